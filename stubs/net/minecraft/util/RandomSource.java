// Stand-in for Minecraft's RandomSource (see README).
package net.minecraft.util;

import java.util.Random;

/**
 * Minecraft's RandomSource is an interface, but this stub is a class seeded directly through its
 * constructor.
 */
public class RandomSource {
    private final Random random;

    public RandomSource(long seed) {
        random = new Random(seed);
    }

    public boolean m_188499_() {
        return random.nextBoolean();
    }

    public double m_188583_() {
        return random.nextGaussian();
    }

    public double m_188500_() {
        return random.nextDouble();
    }
}
