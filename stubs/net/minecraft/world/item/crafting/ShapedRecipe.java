// Stand-in for Minecraft's ShapedRecipe (see README).
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class ShapedRecipe {
    public static ItemStack m_151274_(JsonObject json) {
        // Counts below one pass here, while Minecraft rejects them.
        return new ItemStack(item(json), json.has("count") ? json.get("count").getAsInt() : 1);
    }

    static Item item(JsonObject json) {
        JsonElement id = json.get("item");
        Item item = id == null ? null : ForgeRegistries.ITEMS.getValue(new ResourceLocation(id.getAsString()));
        if (item == null) {
            throw new JsonSyntaxException("Unknown item '" + id + "'");
        }
        return item;
    }
}
