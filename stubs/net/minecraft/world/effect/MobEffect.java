// Stand-in for Minecraft's MobEffect (see README).
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffect {
    /**
     * Category and colour are dropped; Minecraft keeps both.
     */
    protected MobEffect(MobEffectCategory category, int colour) {
    }

    public String m_19481_() {
        ResourceLocation key = ForgeRegistries.MOB_EFFECTS.getKey(this);
        return "effect." + key.toString().replace(':', '.');
    }
}
