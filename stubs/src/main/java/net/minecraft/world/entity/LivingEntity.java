// Stand-in for Minecraft 1.20.1 (host): a living entity: health, effects, attributes and equipment. Its hurt posts Forge's living events
// as the game does: attack, then the shield block (a blocked hit goes on with nothing left), hurt and
// damage, then death when health reaches 0.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.ShieldBlockEvent;

public abstract class LivingEntity extends Entity {
	private final AttributeMap attributes = new AttributeMap();
	private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private final Map<EquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlot.class);
	private float health;
	private boolean dead;
	private InteractionHand usedHand = InteractionHand.MAIN_HAND;
	private boolean usingItem;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		for (EquipmentSlot slot : EquipmentSlot.values()) {
			equipment.put(slot, ItemStack.f_41583_);
			lastEquipment.put(slot, ItemStack.f_41583_);
		}
		health = m_21233_();
	}

	public ItemStack m_6844_(EquipmentSlot slot) {
		return equipment.get(slot);
	}

	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		equipment.put(slot, stack);
	}

	public ItemStack m_21205_() {
		return m_6844_(EquipmentSlot.MAINHAND);
	}

	public ItemStack m_21206_() {
		return m_6844_(EquipmentSlot.OFFHAND);
	}

	public ItemStack m_21120_(InteractionHand hand) {
		return hand == InteractionHand.MAIN_HAND ? m_21205_() : m_21206_();
	}

	public void m_21008_(InteractionHand hand, ItemStack stack) {
		m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
	}

	public InteractionHand m_7655_() {
		return usedHand;
	}

	/** Starts using the item in the hand, such as raising a shield. */
	public void m_6672_(InteractionHand hand) {
		usedHand = hand;
		usingItem = true;
	}

	public boolean m_21254_() {
		// A raised shield counts as blocking at once; the game waits until the item has been in
		// use for five ticks.
		return usingItem && m_21120_(usedHand).m_41720_() instanceof ShieldItem;
	}

	public boolean m_21023_(MobEffect effect) {
		return effects.containsKey(effect);
	}

	public MobEffectInstance m_21124_(MobEffect effect) {
		return effects.get(effect);
	}

	/** Adds the effect, or replaces a weaker or shorter one of the same kind. */
	public boolean m_7292_(MobEffectInstance inst) {
		MobEffectInstance old = effects.get(inst.m_19544_());
		if (old != null && (old.m_19564_() > inst.m_19564_() || old.m_19564_() == inst.m_19564_() && old.m_19557_() >= inst.m_19557_()))
			return false;
		effects.put(inst.m_19544_(), inst);
		return true;
	}

	public boolean m_21195_(MobEffect effect) {
		return effects.remove(effect) != null;
	}

	public Collection<MobEffectInstance> m_21220_() {
		return effects.values();
	}

	public float m_21223_() {
		return health;
	}

	public float m_21233_() {
		return (float) attributes.m_22146_(Attributes.f_22276_).m_22135_();
	}

	public void m_21153_(float health) {
		this.health = Math.max(0, Math.min(health, m_21233_()));
	}

	public int m_21230_() {
		double armor = attributes.m_22146_(Attributes.f_22284_).m_22135_();
		for (EquipmentSlot slot : EquipmentSlot.values())
			if (m_6844_(slot).m_41720_() instanceof ArmorItem a)
				armor += a.m_40404_();
		return (int) Math.floor(armor);
	}

	public AttributeMap m_21204_() {
		return attributes;
	}

	public AttributeInstance m_21051_(Attribute attribute) {
		// Gives null only for a null attribute, because this AttributeMap answers for every
		// attribute; the game gives null for an attribute the entity does not have.
		return attributes.m_22171_(attribute) ? attributes.m_22146_(attribute) : null;
	}

	@Override
	public boolean m_6084_() {
		return !m_213877_() && health > 0;
	}

	public boolean m_21224_() {
		return dead;
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (m_9236_().m_5776_() || MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source)))
			return false;
		if (dead || health <= 0)
			return false;
		// Any hit with an attacker is blocked in full, whatever the attacker's direction; the game
		// checks that direction and lets ShieldBlockEvent lower how much is blocked.
		if (amount > 0 && m_21254_() && source.m_7639_() != null) {
			ShieldBlockEvent block = new ShieldBlockEvent(this, source);
			if (!MinecraftForge.EVENT_BUS.post(block)) {
				m_7909_(amount);
				amount = 0;
			}
		}
		LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
		if (MinecraftForge.EVENT_BUS.post(hurt) || hurt.getAmount() <= 0)
			return false;
		LivingDamageEvent damage = new LivingDamageEvent(this, source, hurt.getAmount());
		if (MinecraftForge.EVENT_BUS.post(damage))
			return false;
		if (damage.getAmount() != 0)
			m_21153_(health - damage.getAmount());
		if (health <= 0)
			m_6667_(source);
		return true;
	}

	/** Wears the raised shield (hurtCurrentlyUsedShield); only a player's shield wears. */
	protected void m_7909_(float amount) {
	}

	/** Dies, unless LivingDeathEvent is cancelled. */
	public void m_6667_(DamageSource source) {
		if (m_213877_() || dead || MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this)))
			return;
		dead = true;
		onDied();
	}

	/** What the host does once a death stands: a mob leaves the level, a player waits for its respawn. */
	protected void onDied() {
		m_146870_();
	}

	@Override
	public void m_8119_() {
		if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this)))
			return;
		super.m_8119_();
		effects.values().removeIf(e -> !e.m_19552_());
		if (!m_9236_().m_5776_())
			for (EquipmentSlot slot : EquipmentSlot.values()) {
				ItemStack now = m_6844_(slot), before = lastEquipment.get(slot);
				if (!ItemStack.m_41728_(before, now)) {
					MinecraftForge.EVENT_BUS.post(new LivingEquipmentChangeEvent(this, slot, before, now));
					lastEquipment.put(slot, now.m_41777_());
				}
			}
	}
}
