// Stand-in for Minecraft's Inventory (see README).
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final NonNullList<ItemStack> items = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public int selected;

    /**
     * No hotbar range check, unlike Minecraft.
     */
    public ItemStack m_36056_() {
        return items.get(selected);
    }
}
