/*
 * Exercises combat adaptations through damage calls in a TestHost world, using helpers that spawn
 * armed mobs, fit diamond armour and hit as a player or a mob. Each test seeds a PlayerVariables
 * counter near a stage, lands one or more hits, and checks the counter's new value. It also checks
 * chat lines, the helmet's geckoAnim tag, health, effects, drops or advancements. The boolean a
 * hit returns is read as whether it took effect, so false marks a cancelled or blocked hit.
 */
package net.mcreator.mahoragamod;

import static org.junit.jupiter.api.Assertions.*;

import net.mcreator.mahoragamod.network.MahoragaModModVariables.PlayerVariables;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.GameType;
import org.junit.jupiter.api.Test;

/** The combat adaptations (weapon classes, armour and the weakness, unarmed combat, shields). */
class CombatAdaptationsTest {
	private final TestHost host = new TestHost();

	/**
	 * Adds the mob to the level before equipping it, so it exists in the world when it attacks or
	 * is struck.
	 */
	private Mob mob(EntityType<Mob> type, Item mainHand) {
		Mob mob = type.m_20615_(host.level);
		host.level.m_7967_(mob);
		mob.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(mainHand));
		return mob;
	}

	/**
	 * Maps each diamond piece to its slot; any other item falls through to FEET, where the boots
	 * go.
	 */
	private static void armour(LivingEntity entity, Item... pieces) {
		for (Item piece : pieces)
			entity.m_8061_(piece == Items.DIAMOND_HELMET ? EquipmentSlot.HEAD : piece == Items.DIAMOND_CHESTPLATE ? EquipmentSlot.CHEST
					: piece == Items.DIAMOND_LEGGINGS ? EquipmentSlot.LEGS : EquipmentSlot.FEET, new ItemStack(piece));
	}

	/**
	 * playerHits and mobHits differ only in damage type and return whether the target took the
	 * hit.
	 */
	private boolean playerHits(ServerPlayer attacker, LivingEntity target, float amount) {
		return target.m_6469_(host.source(DamageTypes.f_268464_, attacker), amount);
	}

	private boolean mobHits(Mob attacker, LivingEntity target, float amount) {
		return target.m_6469_(host.source(DamageTypes.f_268566_, attacker), amount);
	}

	@Test
	void aSwordHitGrowsTheWearersSwordCounterAndItsTopStageCancelsTheHit() {
		ServerPlayer wearer = host.wearer("SwordTaker");
		Mob zombie = mob(EntityType.f_20501_, Items.DIAMOND_SWORD);
		PlayerVariables vars = TestHost.vars(wearer);
		mobHits(zombie, wearer, 0.5F);
		mobHits(zombie, wearer, 0.5F);
		assertEquals(2, vars.genericswordadapt, "seeded at 1, then grown by at least 1");
		wearer.m_21153_(20);
		wearer.messages().clear();
		// Going from 3588 to 3678 (90 more) enters stage 1, which is announced in chat and by the
		// rotate tag, while the 2 damage still lands, 20 to 18.
		vars.genericswordadapt = 3588;
		assertTrue(mobHits(zombie, wearer, 2));
		assertEquals(3678, vars.genericswordadapt);
		assertEquals("Adaptation 1 gained for sword damage!", TestHost.said(wearer));
		assertEquals("rotate", wearer.m_6844_(EquipmentSlot.HEAD).m_41784_().m_128461_("geckoAnim"));
		assertEquals(18, wearer.m_21223_());
		// At 720000 the hit is cancelled: health stays at 18 and the counter does not grow.
		vars.genericswordadapt = 720000;
		assertFalse(mobHits(zombie, wearer, 2));
		assertEquals(18, wearer.m_21223_());
		assertEquals(720000, vars.genericswordadapt);
	}

	@Test
	void eachWeaponClassHasItsOwnCounterAndAnEmptyHandLeadsToPerMobImmunity() {
		ServerPlayer wearer = host.wearer("ClassTaker");
		PlayerVariables vars = TestHost.vars(wearer);
		// The pickaxe hit takes 1150 to 1228 and the axe hit takes 1750 to 1829, each on its own
		// counter, while the sword counter stays 0.
		vars.genericpickadapt = 1150;
		vars.genericaxeadapt = 1750;
		vars.mobattackadapt = 150000;
		vars.genericitemadapt = 600;
		// The immunity list holds the zombie's type id between _|_ markers.
		vars.acquiredimmunity = "_|_minecraft:zombie_|_";
		mobHits(mob(EntityType.f_20501_, Items.DIAMOND_PICKAXE), wearer, 1);
		mobHits(mob(EntityType.f_20501_, Items.DIAMOND_AXE), wearer, 1);
		assertEquals(1228, vars.genericpickadapt);
		assertEquals(1829, vars.genericaxeadapt);
		assertEquals(0, vars.genericswordadapt);
		assertEquals("Adaptation 1 gained for pickaxe damage!\nAdaptation 1 gained for axe damage!", TestHost.said(wearer));
		// An empty-handed zombie, whose type the wearer is immune to, is stopped; a skeleton's hit lands.
		assertFalse(mobHits(mob(EntityType.f_20501_, Items.f_41852_), wearer, 1));
		assertEquals(18, wearer.m_21223_());
		assertTrue(mobHits(mob(EntityType.f_20524_, Items.f_41852_), wearer, 1));
		assertEquals(17, wearer.m_21223_());
		// Each empty-handed hit multiplies genericitemadapt by 1.08 and rounds: 600 to 648, then
		// 648 x 1.08 = 699.84, rounded to 700.
		assertEquals(Math.round(1.08 * Math.round(1.08 * 600)), vars.genericitemadapt);
		// The stick is an item of no weapon class: the item counter grows instead.
		vars.genericitemadapt = 580;
		mobHits(mob(EntityType.f_20524_, Items.STICK), wearer, 1);
		// 609 is 580 x 1.05, a smaller factor than the 1.08 seen above.
		assertEquals(609, vars.genericitemadapt);
	}

	@Test
	void aWearerStrikingHeavyArmourGrowsItsCounterQueuesABypassHitAndStripsResistance() {
		ServerPlayer wearer = host.wearer("ArmourBreaker");
		wearer.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.DIAMOND_SWORD));
		PlayerVariables vars = TestHost.vars(wearer);
		// A hit on a knight in full diamond (20 armour) takes 1600 to 1620 and strips the knight's
		// resistance.
		vars.armouradaptSPEC = 1600;
		Mob knight = mob(EntityType.f_20501_, Items.f_41852_);
		armour(knight, Items.DIAMOND_HELMET, Items.DIAMOND_CHESTPLATE, Items.DIAMOND_LEGGINGS, Items.DIAMOND_BOOTS);
		knight.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 200, 0));
		assertEquals(20, knight.m_21230_());
		playerHits(wearer, knight, 8);
		assertEquals(1620, vars.armouradaptSPEC);
		assertFalse(knight.m_21023_(MobEffects.f_19606_));
		// The 8 damage leaves 12 of 20, and the queued bypass hit does nothing for the next 9
		// ticks.
		assertEquals(12, knight.m_21223_());
		host.ticks(9);
		assertEquals(12, knight.m_21223_());
		host.ticks(1);
		assertEquals(11, knight.m_21223_(), "20 armour / 20 = 1 damage, 10 ticks after the hit");
		// Armour below 16 is not counted and queues nothing.
		Mob guard = mob(EntityType.f_20501_, Items.f_41852_);
		// A chestplate and leggings give 14 armour, under 16.
		armour(guard, Items.DIAMOND_CHESTPLATE, Items.DIAMOND_LEGGINGS);
		playerHits(wearer, guard, 8);
		host.ticks(10);
		assertEquals(1620, vars.armouradaptSPEC);
		assertEquals(12, guard.m_21223_());
	}

	@Test
	void onlyANetheriteSwordWithSmiteKnocksTheWheelOffAndSmiteFourteenAlwaysDoes() {
		ServerPlayer wearer = host.wearer("SmiteTarget");
		ItemStack weakSword = new ItemStack(Items.f_42393_), diamond = new ItemStack(Items.DIAMOND_SWORD), holy = new ItemStack(Items.f_42393_);
		weakSword.m_41663_(Enchantments.f_44978_, 2);
		diamond.m_41663_(Enchantments.f_44978_, 14);
		holy.m_41663_(Enchantments.f_44978_, 14);
		Mob zombie = mob(EntityType.f_20501_, Items.f_41852_);
		// Smite 2 on the netherite sword and smite 14 on a diamond sword each leave the wheel on
		// the head.
		for (ItemStack sword : new ItemStack[]{weakSword, diamond}) {
			zombie.m_8061_(EquipmentSlot.MAINHAND, sword);
			mobHits(zombie, wearer, 1);
			assertEquals(TestHost.wheel().m_41720_(), wearer.m_6844_(EquipmentSlot.HEAD).m_41720_());
		}
		zombie.m_8061_(EquipmentSlot.MAINHAND, holy);
		mobHits(zombie, wearer, 1);
		assertTrue(wearer.m_6844_(EquipmentSlot.HEAD).m_41619_());
		// The knocked-off wheel is the only item entity, with a pickup delay of 123.
		ItemEntity[] drops = host.level.entities().stream().filter(e -> e instanceof ItemEntity).toArray(ItemEntity[]::new);
		assertEquals(1, drops.length);
		assertEquals(TestHost.wheel().m_41720_(), drops[0].m_32055_().m_41720_());
		assertEquals(123, drops[0].pickupDelay());
	}

	@Test
	void anUnarmedWearerLearnsTheTypeOfAWoundedTargetAndClimbsToHeianKarate() {
		ServerPlayer wearer = host.wearer("Karateka");
		PlayerVariables vars = TestHost.vars(wearer);
		Mob zombie = mob(EntityType.f_20501_, Items.f_41852_);
		// The chance is ceil(8 x lost health fraction) in 10; at 2 of 20 health it is 8 in 10 each hit.
		for (int i = 0; i < 40 && !vars.assaultadaptedlist.contains("_|_minecraft:zombie_|_"); i++) {
			zombie.m_21153_(2);
			playerHits(wearer, zombie, 1);
		}
		assertEquals("_|_minecraft:zombie_|_", vars.assaultadaptedlist);
		assertTrue(TestHost.said(wearer).contains("Your unarmed attacks have adapted to the general properties of a \"zombie\""));
		assertTrue(vars.handassaultadapt >= 1);
		// A sword in the main hand is not unarmed: nothing moves.
		double before = vars.handassaultadapt;
		wearer.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.DIAMOND_SWORD));
		playerHits(wearer, zombie, 0);
		assertEquals(before, vars.handassaultadapt);
		wearer.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
		// With toggleAdaptUnarmed, a learned type takes a bonus hit: 10 magic damage in the 1000-1500 stage.
		vars.toggleAdaptUnarmed = true;
		vars.handassaultadapt = 1200;
		// 20 health less the 1-point hit and the 10 bonus damage leaves 9.
		zombie.m_21153_(20);
		playerHits(wearer, zombie, 1);
		assertEquals(9, zombie.m_21223_());
		// The hit crossing 2988 is Unarmed Adaptation VIII: the attacker earns heian_karate.
		vars.handassaultadapt = 2987;
		// The crossing hit lands on a fresh skeleton, whose type has not been learned.
		playerHits(wearer, mob(EntityType.f_20524_, Items.f_41852_), 1);
		assertTrue(vars.handassaultadapt >= 2988);
		assertTrue(wearer.m_8960_().m_135996_(host.server.m_129889_().m_136041_(new ResourceLocation("mahoraga_mod:heian_karate"))).m_8193_());
	}

	@Test
	void damageTakenAccumulatesToRegenerationAndCreativeAttackersAreAdaptedTo() {
		ServerPlayer wearer = host.wearer("Regenerator");
		PlayerVariables vars = TestHost.vars(wearer);
		Mob zombie = mob(EntityType.f_20501_, Items.f_41852_);
		// 55 + 10 = 65 does not yet trigger regeneration; the next 1-point hit does, setting the
		// counter to 0 and giving regeneration at amplifier 4 for 46 ticks.
		vars.accumulatedDamageAdapt = 55;
		mobHits(zombie, wearer, 10);
		assertEquals(65, vars.accumulatedDamageAdapt);
		assertFalse(wearer.m_21023_(MobEffects.f_19605_));
		mobHits(zombie, wearer, 1);
		assertEquals(0, vars.accumulatedDamageAdapt);
		assertEquals(4, wearer.m_21124_(MobEffects.f_19605_).m_19564_());
		assertEquals(46, wearer.m_21124_(MobEffects.f_19605_).m_19557_());
		// A creative attacker's hit queues a god-damage sample that lands 100 ticks later.
		ServerPlayer god = host.player("CreativeGod", 0);
		god.m_143403_(GameType.CREATIVE);
		playerHits(god, wearer, 1);
		assertTrue(TestHost.said(wearer).endsWith("Indirect Adaptation Initiated: Extrapolating deific natures from assault..."));
		// After 99 ticks generickilladapt is still 0; the 100th tick lands the sample, 0 to 1.
		host.ticks(99);
		assertEquals(0, vars.generickilladapt);
		host.ticks(1);
		assertEquals(1, vars.generickilladapt);
		// Once adapted to god damage, the wearer's hit puts a creative target in survival.
		vars.generickilladapt = 120000;
		playerHits(wearer, god, 1);
		assertEquals(GameType.SURVIVAL, god.f_8941_.m_9290_());
	}

	@Test
	void blockedHitsGrowTheShieldCounterAndTheTopStageBreaksTheBlock() {
		ServerPlayer wearer = host.wearer("ShieldBreaker");
		ServerPlayer blocker = host.player("ShieldBearer", 0);
		blocker.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(Items.SHIELD));
		blocker.m_6672_(InteractionHand.OFF_HAND);
		PlayerVariables vars = TestHost.vars(wearer);
		// A blocked hit takes 19 to 20, which is stage 1 and is announced to the wearer, while the
		// block still stops all damage.
		vars.shieldadaptSPEC = 19;
		assertFalse(playerHits(wearer, blocker, 4));
		assertEquals(20, blocker.m_21223_());
		assertEquals(20, vars.shieldadaptSPEC);
		assertTrue(TestHost.said(wearer).startsWith("Adaptation 1 gained for shield-blocking!"));
		// From stage 1 the blocker's shield gets a cooldown.
		assertFalse(playerHits(wearer, blocker, 4));
		assertEquals(21, vars.shieldadaptSPEC);
		assertTrue(blocker.m_36335_().m_41519_(Items.SHIELD));
		// At the top the block is cancelled: the hit lands, the shield cools down and wears by 100.
		vars.shieldadaptSPEC = 200;
		ItemStack shield = blocker.m_21206_();
		int worn = shield.m_41773_();
		assertTrue(playerHits(wearer, blocker, 4));
		// At 200 the hit lands, 20 - 4 = 16, the shield wears by 100, and the counter stays at
		// 200.
		assertEquals(16, blocker.m_21223_());
		assertEquals(worn + 100, shield.m_41773_());
		assertEquals(200, vars.shieldadaptSPEC);
	}
}
