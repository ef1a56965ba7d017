// Stand-in for Minecraft's Level (see README).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.RandomSource;

public class Level {
    public final RandomSource f_46441_;
    public final List<double[]> particles = new ArrayList<>();
    private final boolean clientSide;

    public Level(boolean clientSide, long seed) {
        this.clientSide = clientSide;
        this.f_46441_ = new RandomSource(seed);
    }

    public boolean m_5776_() {
        return clientSide;
    }

    /**
     * Records every call, while Minecraft's server level draws no particles.
     */
    public void m_7106_(Object particle, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(new double[] {x, y, z, dx, dy, dz});
    }
}
