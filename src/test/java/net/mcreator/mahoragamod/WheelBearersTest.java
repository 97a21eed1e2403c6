/*
 * Covers the wheel in the hand and the wheel worn by players and mobs. Clicks go through a started
 * client and take effect on the next server tick. A bare-headed mob takes the wheel as
 * enlightenment, and a sneaking click moves the wheel onto a mob and drops the mob's helmet. Hits
 * on worn wheels are then traced: repeated hits from one source entity are reduced or stopped, a
 * player's record is lost on logout, and god adapt keeps the wearer at one point or more. A
 * wearing mob also adds the damage it took to its next blow and drops the wheel on death.
 */
package net.mcreator.mahoragamod;

import static org.junit.jupiter.api.Assertions.*;

import net.mcreator.mahoragamod.init.MahoragaModModGameRules;
import net.mcreator.mahoragamod.init.MahoragaModModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Right-clicks with the wheel, the adaptation sessions of players, god adapt, and the wheel on mobs. */
class WheelBearersTest {
	private final TestHost host = new TestHost();

	@AfterEach
	void stopClient() {
		Minecraft.stop();
	}

	private Mob mob(double distance) {
		Mob mob = EntityType.f_20501_.m_20615_(host.level);
		// The player clicking stands at the origin, so this distance along x is the reach the
		// click must span.
		mob.m_6034_(distance, 64, 0);
		host.level.m_7967_(mob);
		return mob;
	}

	private ServerPlayer holder(String name, ItemStack mainHand) {
		ServerPlayer player = host.player(name, 0);
		player.m_6034_(0, 64, 0);
		player.m_21008_(InteractionHand.MAIN_HAND, mainHand);
		return player;
	}

	/** The player's client right-clicks the target, sneaking or not; the server handles the click on its next tick. */
	private InteractionResult click(ServerPlayer player, LivingEntity target, boolean sneaking) {
		// Reuses a running client so that one test can click several times.
		Minecraft mc = Minecraft.m_91087_() != null ? Minecraft.m_91087_() : Minecraft.start(player);
		mc.f_91074_.m_20260_(sneaking);
		InteractionResult result = mc.rightClick(target);
		// One server tick applies the click before the caller checks its effect.
		host.ticks(1);
		return result;
	}

	/** The host's arrow, shot by the owner; its hit names the arrow alone, as direct and causing entity. */
	private DamageSource arrowFrom(LivingEntity owner) {
		Arrow arrow = EntityType.f_20548_.m_20615_(host.level);
		arrow.m_5602_(owner);
		return host.source(DamageTypes.f_268739_, arrow);
	}

	private static Item head(LivingEntity entity) {
		return entity.m_6844_(EquipmentSlot.HEAD).m_41720_();
	}

	private boolean dropped(Item item) {
		return host.level.entities().stream().anyMatch(e -> e instanceof ItemEntity drop && drop.m_32055_().m_41720_() == item);
	}

	private boolean advanced(ServerPlayer player, String id) {
		return player.m_8960_().m_135996_(host.server.m_129889_().m_136041_(new ResourceLocation(id))).m_8193_();
	}

	@Test
	void rightClickingABareHeadedMobWithTheWheelEnlightensIt() {
		ServerPlayer player = holder("Ritualist", TestHost.wheel());
		Mob mob = mob(2);
		// This click returns PASS even though the wheel goes on the mob; only the sneaking move
		// returns SUCCESS.
		assertEquals(InteractionResult.PASS, click(player, mob, false));
		assertSame(MahoragaModModItems.WHEEL_HELMET.get(), head(mob));
		// The wheel leaves the main hand, so the stack moves rather than being copied.
		assertTrue(player.m_21205_().m_41619_());
		assertEquals(59, player.m_21124_(MobEffects.f_216964_).m_19557_()); // 60, one tick gone
		assertTrue(advanced(player, "mahoraga_mod:forbidden_ritual"));
	}

	@Test
	void enlightenmentNeedsTheRuleTheWheelInTheMainHandAndAnEmptyHead() {
		ServerPlayer player = holder("Refused", TestHost.wheel());
		Mob helmeted = mob(2);
		helmeted.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.DIAMOND_HELMET));
		click(player, helmeted, false);
		assertSame(Items.DIAMOND_HELMET, head(helmeted));
		Mob bare = mob(2);
		// The wheel in the off hand alone is not enough.
		player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
		player.m_21008_(InteractionHand.OFF_HAND, TestHost.wheel());
		click(player, bare, false);
		assertTrue(bare.m_6844_(EquipmentSlot.HEAD).m_41619_());
		player.m_21008_(InteractionHand.MAIN_HAND, TestHost.wheel());
		host.rule(MahoragaModModGameRules.ALLOW_ENLIGHTMENT, "false");
		click(player, bare, false);
		assertTrue(bare.m_6844_(EquipmentSlot.HEAD).m_41619_());
		assertNull(player.m_21124_(MobEffects.f_216964_));
		assertFalse(advanced(player, "mahoraga_mod:forbidden_ritual"));
	}

	@Test
	void aSneakingClickMovesTheHeldWheelOntoTheMobWhoseHelmetDrops() {
		ServerPlayer player = holder("Giver", TestHost.wheel());
		Mob mob = mob(2);
		mob.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.DIAMOND_HELMET));
		assertEquals(InteractionResult.SUCCESS, click(player, mob, true));
		assertTrue(player.m_6144_());
		assertSame(MahoragaModModItems.WHEEL_HELMET.get(), head(mob));
		assertTrue(player.m_21205_().m_41619_());
		assertTrue(dropped(Items.DIAMOND_HELMET));
		// A sneaking move is not enlightenment, so the f_216964_ effect is not given.
		assertNull(player.m_21124_(MobEffects.f_216964_));
	}

	@Test
	void theWheelMovesFromTheHeadButNotWithoutSneakingBeyondSixBlocksOrOntoAWheeledMob() {
		ServerPlayer player = holder("Mover", TestHost.wheel());
		Mob near = mob(2), far = mob(6.5), wheeled = mob(2);
		near.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.DIAMOND_HELMET));
		far.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.DIAMOND_HELMET));
		TestHost.wear(wheeled);
		assertEquals(InteractionResult.PASS, click(player, near, false));
		// 6.5 blocks is beyond the six-block reach.
		assertEquals(InteractionResult.PASS, click(player, far, true));
		assertEquals(InteractionResult.PASS, click(player, wheeled, true));
		assertSame(Items.DIAMOND_HELMET, head(near));
		assertSame(Items.DIAMOND_HELMET, head(far));
		assertSame(MahoragaModModItems.WHEEL_HELMET.get(), player.m_21205_().m_41720_());
		assertFalse(dropped(Items.DIAMOND_HELMET));

		player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
		// With an empty hand and the wheel on the player's head, the sneaking click moves the
		// wheel from the head.
		TestHost.wear(player);
		Mob bare = mob(2);
		assertEquals(InteractionResult.SUCCESS, click(player, bare, true));
		assertSame(MahoragaModModItems.WHEEL_HELMET.get(), head(bare));
		assertTrue(player.m_6844_(EquipmentSlot.HEAD).m_41619_());
	}

	@Test
	void aPlayerWearerAdaptsToAnAttackerOnTheEighthHitAndLosesItOnLogout() {
		ServerPlayer player = host.wearer("Adapter");
		Mob zombie = mob(1), other = mob(1);
		host.ticks(1); // the wheel going on is seen, as an equipment change, on the next tick
		DamageSource bite = host.source(DamageTypes.f_268566_, zombie);
		for (int i = 0; i < 8; i++)
			assertTrue(player.m_6469_(bite, 1F));
		// All eight hits of 1 land: 20 minus 8 is 12.
		assertEquals(12F, player.m_21223_());
		// The ninth hit from the same zombie is cancelled and takes nothing.
		assertFalse(player.m_6469_(bite, 1F));
		assertEquals(12F, player.m_21223_());
		// A different mob is tracked on its own and still hits in full.
		assertTrue(player.m_6469_(host.source(DamageTypes.f_268566_, other), 1F));
		assertEquals(11F, player.m_21223_());

		host.server.logout(player);
		ServerPlayer back = host.wearer("Adapter");
		assertTrue(back.m_6469_(bite, 1F));
		// After logout the new player starts with no record, so the same zombie hits in full
		// again: 20 to 19.
		assertEquals(19F, back.m_21223_());
	}

	@Test
	void godAdaptGlowsSendsDustKeepsOneHealthAndCancelsDeathWhileTheRuleIsOn() {
		host.rule(MahoragaModModGameRules.GOD_ADAPT, "true");
		ServerPlayer player = host.wearer("Divine");
		Mob zombie = mob(1), other = mob(1);
		host.ticks(1);
		DamageSource bite = host.source(DamageTypes.f_268566_, zombie);
		for (int i = 0; i < 7; i++)
			player.m_6469_(bite, 1F);
		assertFalse(player.m_142038_());
		player.m_6469_(bite, 1F);
		// The eighth hit from one source turns on the flag read by m_142038_.
		assertTrue(player.m_142038_());

		host.ticks(4);
		assertTrue(host.level.particles().stream().noneMatch(p -> p.particle() instanceof DustParticleOptions));
		host.ticks(1);
		// Dust first appears on the fifth tick, 1.35 above the player, in a burst of 8.
		ServerLevel.Particles dust = host.level.particles().stream().filter(p -> p.particle() instanceof DustParticleOptions).findFirst().orElseThrow();
		assertEquals(player.m_20186_() + 1.35, dust.y(), 1e-6);
		assertEquals(8, dust.count());

		assertTrue(player.m_6469_(host.source(DamageTypes.f_268566_, other), 100F));
		assertEquals(1F, player.m_21223_());
		player.m_6667_(host.source(DamageTypes.f_268566_, other));
		// While the rule is on, the death call is cancelled.
		assertFalse(player.m_21224_());

		host.rule(MahoragaModModGameRules.GOD_ADAPT, "false");
		host.ticks(1);
		assertFalse(player.m_142038_());
	}

	@Test
	void aWearingMobTakesFourFullSwordHitsThenFortyPercentAndThreeFromAMob() {
		Mob mob = mob(1);
		TestHost.wear(mob);
		ServerPlayer player = holder("Smiter", new ItemStack(Items.f_42393_));
		player.m_21205_().m_41663_(Enchantments.f_44978_, 14);
		DamageSource slash = host.source(DamageTypes.f_268464_, player);
		for (int i = 0; i < 4; i++)
			mob.m_6469_(slash, 2F);
		// Four sword hits of 2 land in full: 20 minus 8 is 12.
		assertEquals(12F, mob.m_21223_());
		mob.m_6469_(slash, 2F);
		// The fifth hit takes 40 percent of 2, that is 0.8, leaving 11.2.
		assertEquals(11.2F, mob.m_21223_(), 1e-4);
		// Smite 14 on a netherite sword would knock the wheel off a player; a mob is skipped by the guard.
		assertSame(MahoragaModModItems.WHEEL_HELMET.get(), head(mob));

		DamageSource bite = host.source(DamageTypes.f_268566_, mob(1));
		for (int i = 0; i < 3; i++)
			mob.m_6469_(bite, 1F);
		mob.m_6469_(bite, 1F);
		// A mob's bites are reduced sooner: three bites of 1 take 11.2 to 8.2, and the fourth
		// takes 0.4, leaving 7.8.
		assertEquals(7.8F, mob.m_21223_(), 1e-4);
	}

	@Test
	void aWearingMobAdaptsToAPlayersArrowsCreditedToTheArcherApartFromItsMeleeAndOtherArchers() {
		Mob mob = mob(1);
		TestHost.wear(mob);
		ServerPlayer archer = host.player("Archer", 0);
		DamageSource shot = arrowFrom(archer);
		for (int i = 0; i < 3; i++)
			mob.m_6469_(shot, 1F);
		// Three arrows of 1 land in full, 20 to 17; the fourth takes 40 percent, leaving 16.6.
		assertEquals(17F, mob.m_21223_());
		mob.m_6469_(shot, 1F);
		assertEquals(16.6F, mob.m_21223_(), 1e-4);
		mob.m_6469_(arrowFrom(host.player("OtherArcher", 0)), 1F);
		mob.m_6469_(host.source(DamageTypes.f_268464_, archer), 1F);
		// Another archer's arrow and this archer's melee each land in full: 16.6 minus 2 is 14.6.
		assertEquals(14.6F, mob.m_21223_(), 1e-4);
	}

	@Test
	void aWearingMobAddsTheDamageItTookToItsNextHitOrArrowOnThatAttackerOnce() {
		Mob mob = mob(1);
		TestHost.wear(mob);
		ServerPlayer player = host.player("Provoker", 0);
		mob.m_6469_(host.source(DamageTypes.f_268464_, player), 3F);
		DamageSource bite = host.source(DamageTypes.f_268566_, mob);
		player.m_6469_(bite, 2F);
		// The 3 the mob took is added to its 2-point bite: 20 minus 5 is 15.
		assertEquals(15F, player.m_21223_());
		player.m_6469_(bite, 2F);
		// The bonus is used up, so the second bite takes only 2.
		assertEquals(13F, player.m_21223_());
		mob.m_6469_(host.source(DamageTypes.f_268464_, player), 3F);
		player.m_6469_(arrowFrom(mob), 2F);
		// After another 3 taken, the mob's arrow carries the bonus too: 13 minus 5 is 8.
		assertEquals(8F, player.m_21223_());
	}

	@Test
	void aWearingMobDropsTheWheelOnDeath() {
		Mob mob = mob(1);
		TestHost.wear(mob);
		mob.m_6469_(host.source(DamageTypes.f_268464_, host.player("Slayer", 0)), 100F);
		assertTrue(mob.m_21224_());
		assertTrue(mob.m_6844_(EquipmentSlot.HEAD).m_41619_());
		assertTrue(dropped(MahoragaModModItems.WHEEL_HELMET.get()));
	}
}
