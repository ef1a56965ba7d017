/*
 * Mod entry point: the constructor takes the mod event bus and hands it to the effect, item and
 * recipe deferred registers, whose entries then appear in the Forge registries under MOD_ID as
 * their namespace.
 */
package net.mivivan.smokeleafindustry;

import net.mivivan.smokeleafindustry.effect.ModEffects;
import net.mivivan.smokeleafindustry.item.ModItems;
import net.mivivan.smokeleafindustry.recipe.ModRecipes;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(SmokeleafIndustryMod.MOD_ID)
public class SmokeleafIndustryMod {
    public static final String MOD_ID = "smokeleafindustry";

    public SmokeleafIndustryMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModEffects.register(modEventBus);
        ModItems.register(modEventBus);
        ModRecipes.register(modEventBus);
    }
}
