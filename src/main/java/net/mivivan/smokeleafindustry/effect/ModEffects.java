/*
 * Declares the stoned mob effect, a neutral effect coloured 0x3C8C3C, in a deferred register under
 * the mod's namespace. register attaches that register to the mod bus, and only after registration
 * has run does STONED.get() resolve.
 */
package net.mivivan.smokeleafindustry.effect;

import net.mivivan.smokeleafindustry.SmokeleafIndustryMod;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEffects {
    public static final DeferredRegister<MobEffect> MOB_EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, SmokeleafIndustryMod.MOD_ID);

    public static final RegistryObject<MobEffect> STONED = MOB_EFFECTS.register("stoned",
            () -> new MobEffect(MobEffectCategory.NEUTRAL, 0x3C8C3C) {});

    public static void register(IEventBus eventBus) {
        MOB_EFFECTS.register(eventBus);
    }
}
