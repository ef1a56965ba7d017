// Stand-in for Minecraft's MobEffects (see README).
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19620_ = new MobEffect(MobEffectCategory.NEUTRAL, 0);
}
