// Stand-in for Minecraft's SimpleContainer (see README).
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public class SimpleContainer {
    private final ItemStack[] items;

    public SimpleContainer(ItemStack... items) {
        this.items = items;
    }

    public ItemStack m_8020_(int slot) {
        // Bad slots throw here, unlike Minecraft's empty stack.
        return items[slot];
    }

    public int m_6643_() {
        return items.length;
    }
}
