// Stand-in for Minecraft's RegistryAccess (see README).
package net.minecraft.core;

public interface RegistryAccess {
}
