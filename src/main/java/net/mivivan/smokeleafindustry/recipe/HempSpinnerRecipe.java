/*
 * Defines a one-input recipe type whose match tests only slot 0 of a container and whose result is
 * a copy of a stored item stack. The nested Serializer builds recipes from JSON, using the
 * "output" object and the first entry of the "ingredients" array. For the network it writes the
 * ingredient count, each ingredient, and then the output stack. m_8005_ reads these back in
 * exactly that order, so the two methods must change together.
 */
package net.mivivan.smokeleafindustry.recipe;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class HempSpinnerRecipe implements Recipe<SimpleContainer> {
    /**
     * Holds exactly one ingredient when built from JSON. From the network it holds whatever count
     * the buffer states.
     */
    private final NonNullList<Ingredient> inputItems;
    private final ItemStack output;
    private final ResourceLocation id;

    public HempSpinnerRecipe(NonNullList<Ingredient> inputItems, ItemStack output, ResourceLocation id) {
        this.inputItems = inputItems;
        this.output = output;
        this.id = id;
    }

    @Override
    public boolean m_5818_(SimpleContainer pSimpleContainer, Level pLevel) {
        // On a level where m_5776_ is true the recipe never matches, so matching is decided only
        // where that flag is false.
        if (pLevel.m_5776_()) {
            return false;
        }

        // Only the first ingredient and slot 0 are checked. Items in any other slot do not affect
        // the match.
        return inputItems.get(0).test(pSimpleContainer.m_8020_(0));
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        return inputItems;
    }

    @Override
    public ItemStack m_5874_(SimpleContainer simpleContainer, RegistryAccess registryAccess) {
        // Returns a copy, so callers can change the result's count or tag without altering the
        // stored template.
        return output.m_41777_();
    }

    @Override
    public boolean m_8004_(int width, int height) {
        // Any width and height are accepted, as the recipe has no grid shape.
        return true;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess registryAccess) {
        // Also a copy, so m_6178_ can serialize it without touching the field.
        return output.m_41777_();
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return  Serializer.INSTANCE;
    }

    @Override
    public RecipeType<?> m_6671_() {
        return  Type.INSTANCE;
    }

    public static class Type implements RecipeType<HempSpinnerRecipe> {
        public static final Type INSTANCE = new Type();
        public static final String ID = "hemp_spinner";
    }

    public static class Serializer implements RecipeSerializer<HempSpinnerRecipe> {
        public static final Serializer INSTANCE = new Serializer();
        public static final ResourceLocation ID = new ResourceLocation("smokeleafindustry", "hemp_spinner");

        @Override
        public HempSpinnerRecipe m_6729_(ResourceLocation pRecipeId, JsonObject pSerializedRecipe) {
            ItemStack output = ShapedRecipe.m_151274_(GsonHelper.m_13930_(pSerializedRecipe, "output"));

            JsonArray ingredients = GsonHelper.m_13933_(pSerializedRecipe, "ingredients");
            // A one-element list filled with Ingredient.f_43901_, replaced by the loop below.
            // Extra array entries are ignored, and an empty "ingredients" array makes
            // ingredients.get(0) throw.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(1, Ingredient.f_43901_);

            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43917_(ingredients.get(i)));
            }

            return new HempSpinnerRecipe(inputs, output, pRecipeId);
        }

        @Override
        public @Nullable HempSpinnerRecipe m_8005_(ResourceLocation pRecipeId, FriendlyByteBuf pBuffer) {
            // The list size comes from the int that m_6178_ writes first, and each ingredient is
            // read in the same order.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(pBuffer.readInt(), Ingredient.f_43901_);
            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43940_(pBuffer));
            }

            // The output stack is read after the ingredients, matching the write order below.
            ItemStack output = pBuffer.m_130267_();
            return new HempSpinnerRecipe(inputs, output, pRecipeId);
        }

        @Override
        public void m_6178_(FriendlyByteBuf pBuffer, HempSpinnerRecipe pRecipe) {
            pBuffer.writeInt(pRecipe.inputItems.size());
            for (Ingredient ingredient : pRecipe.m_7527_()) {
                ingredient.m_43923_(pBuffer);
            }
            // m_8043_ ignores its argument here, so passing null is enough to get the output copy.
            pBuffer.writeItemStack(pRecipe.m_8043_(null), false);
        }
    }
}
