// Stand-in for Minecraft's Ingredient (see README).
package net.minecraft.world.item.crafting;

import java.util.List;
import java.util.function.Predicate;

import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient f_43901_ = new Ingredient(List.of());
    private final List<ItemStack> stacks;

    private Ingredient(List<ItemStack> stacks) {
        this.stacks = stacks;
    }

    public List<Item> items() {
        return stacks.stream().map(ItemStack::m_41720_).toList();
    }

    @Override
    public boolean test(ItemStack stack) {
        return stacks.isEmpty() ? stack.m_41619_()
                : !stack.m_41619_() && stacks.stream().anyMatch(fits -> fits.m_41720_() == stack.m_41720_());
    }

    /**
     * Only a single item object is accepted, while Minecraft also takes arrays and tag entries.
     */
    public static Ingredient m_43917_(JsonElement json) {
        if (!json.isJsonObject()) {
            throw new JsonSyntaxException("Expected item to be object");
        }
        return new Ingredient(List.of(new ItemStack(ShapedRecipe.item(json.getAsJsonObject()))));
    }

    public static Ingredient m_43940_(FriendlyByteBuf buf) {
        ItemStack[] stacks = new ItemStack[buf.readInt()];
        for (int i = 0; i < stacks.length; i++) {
            stacks[i] = buf.m_130267_();
        }
        return new Ingredient(List.of(stacks));
    }

    public void m_43923_(FriendlyByteBuf buf) {
        buf.writeInt(stacks.size());
        stacks.forEach(stack -> buf.writeItemStack(stack, false));
    }
}
