// Stand-in for Minecraft 1.20.1 (host): any NBT value.
package net.minecraft.nbt;

public interface Tag {
}
