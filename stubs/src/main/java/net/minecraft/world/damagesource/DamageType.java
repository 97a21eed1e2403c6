// Stand-in for Minecraft 1.20.1 (host): a kind of damage, with its message id.
package net.minecraft.world.damagesource;

public record DamageType(String msgId) {
}
