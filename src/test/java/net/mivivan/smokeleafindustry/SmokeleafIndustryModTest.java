/*
 * Checks that loading the mod puts the blunt item, the stoned effect, and four recipe serializers
 * with matching recipe types into the Forge registries. loadMod is shared with the other test
 * classes. It is synchronized so test classes running at once cannot both load the mod. It sets
 * loaded only after load returns, so a load that throws is tried again by the next caller.
 */
package net.mivivan.smokeleafindustry;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.mivivan.smokeleafindustry.effect.ModEffects;
import net.mivivan.smokeleafindustry.item.custom.BluntItem;
import net.mivivan.smokeleafindustry.recipe.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

public class SmokeleafIndustryModTest {
    private static boolean loaded;

    // The game loads the mod once a run: so do all the tests together.
    public static synchronized void loadMod() throws Exception {
        if (!loaded) {
            FMLJavaModLoadingContext.load(SmokeleafIndustryMod.class);
            loaded = true;
        }
    }

    @Test
    void loadingTheModRegistersItsParts() throws Exception {
        loadMod();
        assertInstanceOf(BluntItem.class, ForgeRegistries.ITEMS.getValue(new ResourceLocation("smokeleafindustry:blunt")));
        assertSame(ModEffects.STONED.get(), ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("smokeleafindustry:stoned")));
        // Recipes built from nulls and zeros, since only their serializer and type are read here.
        for (Recipe<?> recipe : List.of(new HempSpinnerRecipe(null, null, null), new HempWeaverRecipe(null, null, null, 0),
                new HerbEvaporatorRecipe(null, null, null), new HerbGeneratorRecipe(null, 0, null))) {
            ResourceLocation id = ForgeRegistries.RECIPE_SERIALIZERS.getKey(recipe.m_7707_());
            // The type registered under a recipe's serializer key must be that recipe's own type,
            // so each Type.ID has to equal its Serializer.ID path.
            assertSame(recipe.m_6671_(), ForgeRegistries.RECIPE_TYPES.getValue(id));
            assertEquals(SmokeleafIndustryMod.MOD_ID, id.toString().split(":")[0]);
        }
        // Four keys means the registry holds exactly the serializers ModRecipes adds, so adding
        // one there means changing this number.
        assertEquals(4, ForgeRegistries.RECIPE_SERIALIZERS.getKeys().size());
    }
}
