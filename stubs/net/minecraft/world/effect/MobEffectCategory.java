// Stand-in for Minecraft's MobEffectCategory (see README).
package net.minecraft.world.effect;

public enum MobEffectCategory {
    BENEFICIAL, HARMFUL, NEUTRAL
}
