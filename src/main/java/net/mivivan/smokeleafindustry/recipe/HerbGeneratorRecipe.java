/*
 * Defines a recipe that turns one matching item in slot 0 into an amount of energy instead of an
 * item. The energy is kept as an int and read through getResultEnergy. m_5874_ and m_8043_ return
 * ItemStack.f_41583_, as there is no item result. The Serializer takes the energy from "output" →
 * "amount" in JSON. For the network it writes the ingredient count, the ingredients and the energy
 * int, which m_8005_ reads back in that order.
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
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class HerbGeneratorRecipe implements Recipe<SimpleContainer> {
    private final NonNullList<Ingredient> inputItems;
    /**
     * The energy this recipe yields, for example 400 for JSON "output": {"amount": 400}.
     */
    private final int outputEnergy;
    private final ResourceLocation id;

    public HerbGeneratorRecipe(NonNullList<Ingredient> inputItems, int output, ResourceLocation id) {
        this.inputItems = inputItems;
        this.outputEnergy = output;
        this.id = id;
    }

    @Override
    public boolean m_5818_(SimpleContainer pSimpleContainer, Level pLevel) {
        // On a level where m_5776_ is true the recipe reports no match.
        if (pLevel.m_5776_()) {
            return false;
        }

        // Just the first ingredient against slot 0 decides the match; every other slot is ignored.
        return inputItems.get(0).test(pSimpleContainer.m_8020_(0));
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        return inputItems;
    }

    @Override
    public ItemStack m_5874_(SimpleContainer pContainer, RegistryAccess pRegistryAccess) {
        // Hands back ItemStack.f_41583_ because the result of this recipe is energy, not an item.
        return ItemStack.f_41583_;
    }

    @Override
    public boolean m_8004_(int pWidth, int pHeight) {
        return true;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess pRegistryAccess) {
        // The same f_41583_ constant, for the same reason; the energy is reached only through
        // getResultEnergy.
        return ItemStack.f_41583_;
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

    public int getResultEnergy() {
        return outputEnergy;
    }

    public static class Type implements RecipeType<HerbGeneratorRecipe> {
        public static final Type INSTANCE = new Type();
        public static final String ID = "herb_recipe";
    }

    public static class Serializer implements RecipeSerializer<HerbGeneratorRecipe> {
        public static final HerbGeneratorRecipe.Serializer INSTANCE = new HerbGeneratorRecipe.Serializer();
        public static final ResourceLocation ID = new ResourceLocation("smokeleafindustry", "herb_recipe");

        @Override
        public HerbGeneratorRecipe m_6729_(ResourceLocation pRecipeId, JsonObject pSerializedRecipe) {
            // "output" must be an object holding an integer "amount", unlike the other recipes,
            // where it describes an item stack.
            int output = GsonHelper.m_13930_(pSerializedRecipe, "output").get("amount").getAsInt();
            JsonArray ingredients = GsonHelper.m_13933_(pSerializedRecipe, "ingredients");
            // A single slot filled with Ingredient.f_43901_, overwritten from the first array
            // entry. An empty "ingredients" array makes ingredients.get(0) throw.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(1, Ingredient.f_43901_);

            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43917_(ingredients.get(i)));
            }

            return new HerbGeneratorRecipe(inputs, output, pRecipeId);
        }

        @Override
        public @Nullable HerbGeneratorRecipe m_8005_(ResourceLocation pRecipeId, FriendlyByteBuf pBuffer) {
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(pBuffer.readInt(), Ingredient.f_43901_);
            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43940_(pBuffer));
            }

            // The energy int follows the ingredients, as m_6178_ writes it. No item stack is sent
            // for this recipe.
            int outputEnergy = pBuffer.readInt();
            return new HerbGeneratorRecipe(inputs, outputEnergy, pRecipeId);
        }

        @Override
        public void m_6178_(FriendlyByteBuf pBuffer, HerbGeneratorRecipe pRecipe) {
            pBuffer.writeInt(pRecipe.inputItems.size());
            for (Ingredient ingredient : pRecipe.m_7527_()) {
                ingredient.m_43923_(pBuffer);
            }
            // An int takes the place of the output stack that the other recipes write, and m_8005_
            // reads it with readInt.
            pBuffer.writeInt(pRecipe.getResultEnergy());
        }
    }
}
