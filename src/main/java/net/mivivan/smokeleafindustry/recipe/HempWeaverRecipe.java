/*
 * Defines a recipe that needs a set quantity of one ingredient, which may be spread over several
 * container slots. m_5818_ adds up the sizes of every matching slot and compares the total with
 * count. m_5874_ then shrinks those slots in order until count items are gone, and returns a copy
 * of the output. The Serializer takes count from the "count" field of the first ingredient object
 * in JSON. On the network it follows the output stack with count as an extra int, in the order
 * m_8005_ reads it back.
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

public class HempWeaverRecipe implements Recipe<SimpleContainer> {
    private final NonNullList<Ingredient> inputItems;
    private final ItemStack output;
    private final ResourceLocation id;
    /**
     * The total number of matching items that must be present across all slots, and the number
     * removed when the result is built.
     */
    private final int count;

    public HempWeaverRecipe(NonNullList<Ingredient> inputItems, ItemStack output, ResourceLocation id, int count) {
        this.inputItems = inputItems;
        this.output = output;
        this.id = id;
        this.count = count;
    }

    @Override
    public boolean m_5818_(SimpleContainer pSimpleContainer, Level pLevel) {
        // When m_5776_ is true on the level, no match is reported, whatever the slots hold.
        if (pLevel.m_5776_()) {
            return false;
        }

        // Example: count 8, matching stacks of 3 in slot 0 and 5 in slot 2. The total is 3 + 5 =
        // 8, and 8 >= 8 matches. Non-matching slots add nothing.
        int itemCount = 0;
        for (int i = 0; i < pSimpleContainer.m_6643_(); i++) {
            if (inputItems.get(0).test(pSimpleContainer.m_8020_(i)))
                itemCount += pSimpleContainer.m_8020_(i).m_41613_();
        }

        return itemCount >= this.getCount();
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        return inputItems;
    }

    @Override
    public ItemStack m_5874_(SimpleContainer pSimpleContainer, RegistryAccess registryAccess) {
        // This mutates the container. Matching slots are shrunk in order until count items are
        // used, as the total checked in m_5818_ may come from several slots.
        int left = this.getCount();
        // Tracing the example: left starts at 8. Slot 0 gives min(8, 3) = 3, leaving 5, and slot 2
        // gives min(5, 5) = 5, leaving 0. The loop stops before any later slot.
        for (int i = 0; i < pSimpleContainer.m_6643_() && left > 0; i++) {
            if (inputItems.get(0).test(pSimpleContainer.m_8020_(i))) {
                int taken = Math.min(left, pSimpleContainer.m_8020_(i).m_41613_());
                pSimpleContainer.m_8020_(i).m_41774_(taken);
                left -= taken;
            }
        }

        // A fresh copy is returned each time, so the stored output is never handed out or shrunk.
        return this.output.m_41777_();
    }

    @Override
    public boolean m_8004_(int width, int height) {
        return true;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess registryAccess) {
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

    /**
     * Read by m_5818_, m_5874_ and the serializer, so all three use the same quantity.
     */
    public int getCount() {
        return count;
    }

    public static class Type implements RecipeType<HempWeaverRecipe> {
        public static final HempWeaverRecipe.Type INSTANCE = new HempWeaverRecipe.Type();
        public static final String ID = "hemp_weaver";
    }

    public static class Serializer implements RecipeSerializer<HempWeaverRecipe> {
        public static final HempWeaverRecipe.Serializer INSTANCE = new HempWeaverRecipe.Serializer();
        public static final ResourceLocation ID = new ResourceLocation("smokeleafindustry", "hemp_weaver");

        @Override
        public HempWeaverRecipe m_6729_(ResourceLocation pRecipeId, JsonObject pSerializedRecipe) {
            ItemStack output = ShapedRecipe.m_151274_(GsonHelper.m_13930_(pSerializedRecipe, "output"));

            JsonArray ingredients = GsonHelper.m_13933_(pSerializedRecipe, "ingredients");
            // Only the first ingredient entry is used, and later array entries are ignored.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(1, Ingredient.f_43901_);

            int count = 0;
            for (int i = 0; i < inputs.size(); i++) {
                // The entry must be a JSON object. The same object is parsed as the ingredient and
                // also supplies "count". Without a "count" key, get returns null and getAsInt
                // throws.
                JsonObject ingredient = ingredients.get(i).getAsJsonObject();
                inputs.set(i, Ingredient.m_43917_(ingredient));
                count = ingredient.get("count").getAsInt();
            }

            return new HempWeaverRecipe(inputs, output, pRecipeId, count);
        }

        @Override
        public @Nullable HempWeaverRecipe m_8005_(ResourceLocation pRecipeId, FriendlyByteBuf pBuffer) {
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(pBuffer.readInt(), Ingredient.f_43901_);
            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43940_(pBuffer));
            }

            ItemStack output = pBuffer.m_130267_();
            // count is read after the output stack, mirroring the final writeInt in m_6178_.
            int count = pBuffer.readInt();
            return new HempWeaverRecipe(inputs, output, pRecipeId, count);
        }

        @Override
        public void m_6178_(FriendlyByteBuf pBuffer, HempWeaverRecipe pRecipe) {
            pBuffer.writeInt(pRecipe.inputItems.size());
            for (Ingredient ingredient : pRecipe.m_7527_()) {
                ingredient.m_43923_(pBuffer);
            }
            // m_8043_ does not use its argument here, so null still yields the output copy.
            pBuffer.writeItemStack(pRecipe.m_8043_(null), false);

            pBuffer.writeInt(pRecipe.getCount());
        }
    }
}
