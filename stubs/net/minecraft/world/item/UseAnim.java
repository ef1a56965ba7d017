// Stand-in for Minecraft's UseAnim (see README).
package net.minecraft.world.item;

public enum UseAnim {
    NONE, BOW
}
