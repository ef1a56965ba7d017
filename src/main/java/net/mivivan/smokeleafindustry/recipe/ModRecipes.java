/*
 * Registers four recipe serializers and four recipe types, one pair for each recipe class, in the
 * mod's namespace. A serializer is named by the path of its class's Serializer.ID and a type by
 * its Type.ID. The test looks a type up under its serializer's key, so the two names must match
 * for each class.
 */
package net.mivivan.smokeleafindustry.recipe;

import net.mivivan.smokeleafindustry.SmokeleafIndustryMod;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModRecipes {
    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, SmokeleafIndustryMod.MOD_ID);
    public static final DeferredRegister<RecipeType<?>> TYPES =
            DeferredRegister.create(ForgeRegistries.RECIPE_TYPES, SmokeleafIndustryMod.MOD_ID);

    public static void register(IEventBus eventBus) {
        // Only the path of ID is used, and the register supplies the namespace, so an ID in any
        // other namespace still ends up under smokeleafindustry.
        SERIALIZERS.register(HempSpinnerRecipe.Serializer.ID.m_135815_(), () -> HempSpinnerRecipe.Serializer.INSTANCE);
        SERIALIZERS.register(HempWeaverRecipe.Serializer.ID.m_135815_(), () -> HempWeaverRecipe.Serializer.INSTANCE);
        SERIALIZERS.register(HerbEvaporatorRecipe.Serializer.ID.m_135815_(), () -> HerbEvaporatorRecipe.Serializer.INSTANCE);
        SERIALIZERS.register(HerbGeneratorRecipe.Serializer.ID.m_135815_(), () -> HerbGeneratorRecipe.Serializer.INSTANCE);

        TYPES.register(HempSpinnerRecipe.Type.ID, () -> HempSpinnerRecipe.Type.INSTANCE);
        TYPES.register(HempWeaverRecipe.Type.ID, () -> HempWeaverRecipe.Type.INSTANCE);
        TYPES.register(HerbEvaporatorRecipe.Type.ID, () -> HerbEvaporatorRecipe.Type.INSTANCE);
        TYPES.register(HerbGeneratorRecipe.Type.ID, () -> HerbGeneratorRecipe.Type.INSTANCE);

        SERIALIZERS.register(eventBus);
        TYPES.register(eventBus);
    }
}
