// Stand-in for Minecraft 1.20.1 (host): an entity in a level. No physics: position, state and flags are set, not simulated; fire is set
// for a time (m_20254_) that its ticks count down, and does no damage. Forge's
// capabilities are gathered through AttachCapabilitiesEvent when it is made; while invalidated (a removed player) none is found.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class Entity {
	private static final AtomicInteger NEXT_ID = new AtomicInteger();
	private final int id = NEXT_ID.incrementAndGet();
	protected UUID uuid = UUID.randomUUID();
	private final EntityType<?> type;
	private Level level;
	private double x, y, z;
	private float yRot, xRot;
	private final CompoundTag persistentData = new CompoundTag();
	private final Map<ResourceLocation, ICapabilityProvider> capabilities = new LinkedHashMap<>();
	private boolean capsValid = true, removed, glowingTag, shiftKeyDown, inWater, inRain, inLava, inWall;
	private int remainingFireTicks;

	protected Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		// Only AttachCapabilitiesEvent is posted here; Forge's Entity also posts
		// EntityEvent.EntityConstructing before it.
		AttachCapabilitiesEvent<Entity> attach = new AttachCapabilitiesEvent<>(this);
		MinecraftForge.EVENT_BUS.post(attach);
		capabilities.putAll(attach.getCapabilities());
	}

	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		if (!capsValid)
			return LazyOptional.empty();
		for (ICapabilityProvider p : capabilities.values()) {
			LazyOptional<T> found = p.getCapability(cap, side);
			if (found.isPresent())
				return found;
		}
		return LazyOptional.empty();
	}

	public void invalidateCaps() {
		capsValid = false;
	}

	public void reviveCaps() {
		capsValid = true;
	}

	/** The serializable capabilities' data under their keys, as saved with the entity. */
	public CompoundTag serializeCaps() {
		CompoundTag caps = new CompoundTag();
		capabilities.forEach((key, p) -> {
			if (p instanceof ICapabilitySerializable<?> s)
				caps.m_128365_(key.toString(), s.serializeNBT());
		});
		return caps;
	}

	@SuppressWarnings("unchecked")
	public void deserializeCaps(CompoundTag caps) {
		capabilities.forEach((key, p) -> {
			if (p instanceof ICapabilitySerializable<?> s && caps.m_128423_(key.toString()) instanceof Tag tag)
				((ICapabilitySerializable<Tag>) s).deserializeNBT(tag);
		});
	}

	public CompoundTag getPersistentData() {
		return persistentData;
	}

	public Level m_9236_() {
		return level;
	}

	public void setLevel(Level level) {
		this.level = level;
	}

	public double m_20185_() {
		return x;
	}

	public double m_20186_() {
		return y;
	}

	public double m_20189_() {
		return z;
	}

	public void m_6034_(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void m_6021_(double x, double y, double z) {
		m_6034_(x, y, z);
	}

	public BlockPos m_20183_() {
		return BlockPos.m_274561_(x, y, z);
	}

	public float m_146908_() {
		return yRot;
	}

	public float m_146909_() {
		return xRot;
	}

	public void m_146922_(float yRot) {
		this.yRot = yRot;
	}

	public void m_146926_(float xRot) {
		this.xRot = xRot;
	}

	public Direction m_6350_() {
		return Direction.m_122364_(yRot);
	}

	public UUID m_20148_() {
		return uuid;
	}

	public void m_20084_(UUID uuid) {
		this.uuid = uuid;
	}

	public int m_19879_() {
		return id;
	}

	public EntityType<?> m_6095_() {
		return type;
	}

	public Component m_5446_() {
		// Gives the type's name as literal text; Minecraft gives the custom name if set, else the
		// type's translatable description.
		return Component.m_237113_(type.name());
	}

	public float m_20206_() {
		return type.height();
	}

	public boolean m_6144_() {
		return shiftKeyDown;
	}

	public void m_20260_(boolean shiftKeyDown) {
		this.shiftKeyDown = shiftKeyDown;
	}

	public boolean m_6084_() {
		return !removed;
	}

	public boolean m_213877_() {
		return removed;
	}

	/** Takes the entity out of its level (discard). */
	public void m_146870_() {
		if (removed)
			return;
		removed = true;
		if (level != null)
			level.removeEntity(this);
	}

	public void unsetRemoved() {
		removed = false;
	}

	/** Hurt: a plain entity takes no damage. */
	public boolean m_6469_(DamageSource source, float amount) {
		return false;
	}

	public ItemEntity m_19983_(ItemStack stack) {
		if (stack.m_41619_() || level.m_5776_())
			return null;
		ItemEntity item = new ItemEntity(level, x, y, z, stack);
		level.m_7967_(item);
		return item;
	}

	public float m_20270_(Entity other) {
		double dx = x - other.x, dy = y - other.y, dz = z - other.z;
		return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
	}

	public boolean m_142038_() {
		// Gives the tag on either side; Minecraft's client reads the synced flag instead.
		return glowingTag;
	}

	public void m_146915_(boolean glowing) {
		glowingTag = glowing;
	}

	public boolean m_20071_() {
		return inWater || inRain;
	}

	public boolean m_20072_() {
		return inWater;
	}

	public boolean m_20077_() {
		return inLava;
	}

	public boolean m_6060_() {
		// Fire immunity is not checked here, unlike Minecraft, where a fire-immune entity is never
		// on fire.
		return remainingFireTicks > 0;
	}

	public boolean m_5830_() {
		return inWall;
	}

	public void m_20095_() {
		remainingFireTicks = 0;
	}

	public void m_20254_(int seconds) {
		// Fire Protection armour does not shorten the time here, as it does in Minecraft for
		// living entities.
		remainingFireTicks = Math.max(remainingFireTicks, seconds * 20);
	}

	/** Freezing is not simulated. */
	public void m_146917_(int ticks) {
	}

	/** Sets where the entity stands, as the world would tell it. */
	public void setSurroundings(boolean inWater, boolean inRain, boolean inLava, boolean inWall) {
		this.inWater = inWater;
		this.inRain = inRain;
		this.inLava = inLava;
		this.inWall = inWall;
	}

	public void m_8119_() {
		// Only counts fire down; standing in water does not put it out here, as it does in
		// Minecraft.
		if (remainingFireTicks > 0)
			remainingFireTicks--;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "['" + type.name() + "'/" + id + ", x=" + x + ", y=" + y + ", z=" + z + "]";
	}
}
