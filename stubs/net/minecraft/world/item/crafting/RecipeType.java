// Stand-in for Minecraft's RecipeType (see README).
package net.minecraft.world.item.crafting;

public interface RecipeType<T extends Recipe<?>> {
}
