/*
 * Drives a TestHost world through block breaking, death and respawn, logout and login, and helmet
 * ticks, then checks PlayerVariables counters, effects, chat text, advancements and blocks. JUnit
 * builds a new instance for each test method, so each test gets its own TestHost from the field
 * below. Game rules, placed blocks and players therefore do not carry from one test to the next.
 * Most tests set a counter one short of a limit and at it, act once, and check both sides of the
 * boundary. Wearers come from host.wearer and plain players from host.player, and the helmet-tick
 * tests advance the world with host.ticks(20).
 */
package net.mcreator.mahoragamod;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;

import net.mcreator.mahoragamod.init.MahoragaModModGameRules;
import net.mcreator.mahoragamod.network.MahoragaModModVariables.PlayerVariables;
import net.minecraft.advancements.Advancement;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class BlocksDeathAndHelmetTickTest {
	private final TestHost host = new TestHost();

	/**
	 * Builds a wearer set up for block-breaking adaptation: the rule on, the toggle on, the given
	 * newadaptblock tier, and a block at (0, 60, 0) for the caller to click or break. The tier
	 * passed in decides the case, with 500 giving haste and 499 giving none.
	 */
	private ServerPlayer digger(double newadaptblock) {
		ServerPlayer player = host.wearer("Digger");
		host.rule(MahoragaModModGameRules.CAN_ADAPT_TO_BLOCK_BREAKING, "true");
		TestHost.vars(player).toggleAdaptBlocks = true;
		TestHost.vars(player).newadaptblock = newadaptblock;
		host.level.m_7731_(new BlockPos(0, 60, 0), Blocks.f_50069_.m_49966_(), 3);
		return player;
	}

	/**
	 * Returns the amplifier of the effect this helper calls haste, or -1 when it is absent, so
	 * callers can compare with a plain assertEquals.
	 */
	private static int haste(ServerPlayer player) {
		MobEffectInstance haste = player.m_21124_(MobEffects.f_19598_);
		return haste == null ? -1 : haste.m_19564_();
	}

	/**
	 * True when the mahoraga_mod advancement with this id is complete for the player, looked up
	 * through the server's advancement list.
	 */
	private boolean awarded(ServerPlayer player, String id) {
		return player.m_8960_().m_135996_(host.server.m_129889_().m_136041_(new ResourceLocation("mahoraga_mod", id))).m_8193_();
	}

	@Test
	void leftClickingStoneGivesHasteOnceTheTierReachesItsHardness() {
		// At tier 500 the click must be reported as handled and leave a haste amplifier of 224.
		ServerPlayer player = digger(500);
		assertTrue(player.f_8941_.handleBlockBreakAction(new BlockPos(0, 60, 0)));
		assertEquals(224, haste(player));
	}

	@Test
	void leftClickHasteNeedsTheRuleTheToggleAndTheTier() {
		// 499 is one below the tier that gave haste in the test above, so this first click gives
		// nothing.
		ServerPlayer player = digger(499);
		BlockPos stone = new BlockPos(0, 60, 0);
		player.f_8941_.handleBlockBreakAction(stone);
		assertEquals(-1, haste(player));
		// The tier is now high enough but the toggle is off: still no haste.
		TestHost.vars(player).newadaptblock = 500;
		TestHost.vars(player).toggleAdaptBlocks = false;
		player.f_8941_.handleBlockBreakAction(stone);
		assertEquals(-1, haste(player));
		TestHost.vars(player).toggleAdaptBlocks = true;
		// Toggle back on but rule off: still none, so the rule, the toggle and the tier are each
		// needed.
		host.rule(MahoragaModModGameRules.CAN_ADAPT_TO_BLOCK_BREAKING, "false");
		player.f_8941_.handleBlockBreakAction(stone);
		assertEquals(-1, haste(player));
		host.rule(MahoragaModModGameRules.CAN_ADAPT_TO_BLOCK_BREAKING, "true");
		// With all three met, the first setSurroundings flag and a drownadapt of 120000 together
		// raise the amplifier from 224 to 1124, 900 more.
		player.setSurroundings(true, false, false, false);
		TestHost.vars(player).drownadapt = 120000;
		player.f_8941_.handleBlockBreakAction(stone);
		assertEquals(1124, haste(player));
	}

	@Test
	void breakingBlocksGrowsNewadaptblockWithTheRuleOnAndNotOff() {
		// The toggle is off but the rule is on, so growth of the counter follows the rule and not
		// toggleAdaptBlocks.
		ServerPlayer player = digger(0);
		TestHost.vars(player).toggleAdaptBlocks = false;
		BlockPos stone = new BlockPos(0, 60, 0);
		assertTrue(player.f_8941_.destroyBlock(stone));
		assertSame(Blocks.f_50016_, host.level.m_8055_(stone).m_60734_());
		// The first break moves the counter from 0 to 1 and sends the start message.
		assertEquals(1, TestHost.vars(player).newadaptblock);
		assertEquals("Block-breaking adaptation initiated...", TestHost.said(player));
		// Going from 250 to 251 crosses the soft threshold, and only the end of the chat text is
		// checked for its message.
		TestHost.vars(player).newadaptblock = 250;
		host.level.m_7731_(stone, Blocks.f_50069_.m_49966_(), 3);
		player.f_8941_.destroyBlock(stone);
		assertEquals(251, TestHost.vars(player).newadaptblock);
		assertTrue(TestHost.said(player).endsWith("Your block-breaking adaptation has exceeded the soft threshold..."));
		// With the rule off, a further break leaves the counter at 251.
		host.rule(MahoragaModModGameRules.CAN_ADAPT_TO_BLOCK_BREAKING, "false");
		host.level.m_7731_(stone, Blocks.f_50069_.m_49966_(), 3);
		player.f_8941_.destroyBlock(stone);
		assertEquals(251, TestHost.vars(player).newadaptblock);
	}

	@Test
	void aWearerKilledWithGoldenWheelOnLosesTheWornWheelAndRespawnsWithTheMarker() {
		// KEEP_GOLDEN_WHEEL is left at the host's default, which the test name treats as on; the
		// next test turns it off.
		ServerPlayer player = host.wearer("Fallen");
		player.m_6469_(host.source(DamageTypes.f_286979_, null), 1000);
		assertTrue(player.m_21224_());
		assertTrue(player.m_6844_(EquipmentSlot.HEAD).m_41619_());
		// respawn returns the new player object, so the 8888 marker is read from that object and
		// not from the dead one.
		ServerPlayer respawned = host.server.respawn(player);
		assertEquals(8888, TestHost.vars(respawned).potionOFFENCEadapt);
	}

	@Test
	void goldenWheelOffResetsTheMarkerAndStripsOnlyTheCurseFromTheInventorysWheels() {
		// With the rule off, death sets the 8888 marker back to 0. It removes the level-1
		// enchantment the test name calls the curse from both the carried and the worn wheel, and
		// leaves the level-3 one and the worn wheel in place.
		host.rule(MahoragaModModGameRules.KEEP_GOLDEN_WHEEL, "false");
		ServerPlayer player = host.wearer("Fallen");
		TestHost.vars(player).potionOFFENCEadapt = 8888;
		ItemStack carried = TestHost.wheel();
		carried.m_41663_(Enchantments.f_44963_, 1);
		carried.m_41663_(Enchantments.f_44978_, 3);
		player.m_150109_().m_36054_(carried);
		player.m_6844_(EquipmentSlot.HEAD).m_41663_(Enchantments.f_44963_, 1);
		player.m_6469_(host.source(DamageTypes.f_286979_, null), 1000);
		assertTrue(player.m_21224_());
		assertEquals(0, TestHost.vars(player).potionOFFENCEadapt);
		assertEquals(0, carried.getEnchantmentLevel(Enchantments.f_44963_));
		assertEquals(3, carried.getEnchantmentLevel(Enchantments.f_44978_));
		assertEquals(0, player.m_6844_(EquipmentSlot.HEAD).getEnchantmentLevel(Enchantments.f_44963_));
		assertFalse(player.m_6844_(EquipmentSlot.HEAD).m_41619_());
	}

	@Test
	void keepAdaptationsOnDeathKeepsEveryCounterElseEachIsRolledOrReset() throws IllegalAccessException {
		// Sets every public double of PlayerVariables to 700 and every public String to "zombie"
		// by reflection, so each field is covered without being named.
		host.rule(MahoragaModModGameRules.KEEP_ADAPTATIONS_ON_DEATH, "true");
		ServerPlayer player = host.player("Fallen", 0);
		for (Field f : PlayerVariables.class.getFields())
			if (f.getType() == double.class)
				f.setDouble(TestHost.vars(player), 700);
			else if (f.getType() == String.class)
				f.set(TestHost.vars(player), "zombie");
		player.m_6667_(host.source(DamageTypes.f_286979_, null));
		player = host.server.respawn(player);
		// With the keep rule on, each double except potionOFFENCEadapt, the death marker handled
		// in the tests above, must come back as 700 and each String as "zombie"; player now refers
		// to the respawned object, which dies again below.
		for (Field f : PlayerVariables.class.getFields())
			if (f.getType() == double.class && !f.getName().equals("potionOFFENCEadapt"))
				assertEquals(700, f.getDouble(TestHost.vars(player)), f.getName());
			else if (f.getType() == String.class)
				assertEquals("zombie", f.get(TestHost.vars(player)), f.getName());
		// With keep off the counters are rolled or reset, and the loop checks each one against its
		// own rule.
		host.rule(MahoragaModModGameRules.KEEP_ADAPTATIONS_ON_DEATH, "false");
		player.m_6667_(host.source(DamageTypes.f_286979_, null));
		PlayerVariables vars = TestHost.vars(host.server.respawn(player));
		for (Field f : PlayerVariables.class.getFields()) {
			String name = f.getName();
			// accumulatedDamageAdapt and newadaptblock keep 700, handassaultadapt drops to at most
			// 27, and generickilladapt lands between 350 and 700 or at exactly 150000. Every other
			// double ends at most 500, and Strings not starting with "search" become a single
			// space; the search ones are not checked.
			if (f.getType() == double.class && name.matches("accumulatedDamageAdapt|newadaptblock"))
				assertEquals(700, f.getDouble(vars), name);
			else if (name.equals("handassaultadapt"))
				assertTrue(vars.handassaultadapt <= 27, name);
			else if (name.equals("generickilladapt"))
				assertTrue(vars.generickilladapt >= 350 && vars.generickilladapt <= 700 || vars.generickilladapt == 150000, name);
			else if (f.getType() == double.class)
				assertTrue(f.getDouble(vars) <= 500, name);
			else if (f.getType() == String.class && !name.startsWith("search"))
				assertEquals(" ", f.get(vars), name);
		}
		// newdarkadapt must be exactly 0, tighter than the at-most-500 bound the loop applied to
		// it.
		assertEquals(0, vars.newdarkadapt);
	}

	@Test
	void countersAndListsSurviveALogoutAndALaterLogin() {
		// Calling host.player again with the same name after logout gives the player for the later
		// login, whose counter and list string must be restored.
		ServerPlayer player = host.player("Returning", 0);
		TestHost.vars(player).arrowadapt = 5000;
		TestHost.vars(player).assaultadaptedlist = "zombie";
		host.server.logout(player);
		PlayerVariables vars = TestHost.vars(host.player("Returning", 0));
		assertEquals(5000, vars.arrowadapt);
		assertEquals("zombie", vars.assaultadaptedlist);
	}

	@Test
	void helmetTickClearsACobwebAtTheFeetOfAWearerAdaptedToIt() {
		// sweetberryadapt at 50000 is enough for the block placed at the feet to be gone after 20
		// ticks, and the worn stack's geckoAnim tag then reads rotate.
		ServerPlayer player = host.wearer("Caught");
		TestHost.vars(player).sweetberryadapt = 50000;
		host.level.m_7731_(player.m_20183_(), Blocks.f_50033_.m_49966_(), 3);
		host.ticks(20);
		assertSame(Blocks.f_50016_, host.level.m_8055_(player.m_20183_()).m_60734_());
		assertEquals("rotate", player.m_6844_(EquipmentSlot.HEAD).m_41784_().m_128461_("geckoAnim"));
	}

	@Test
	void helmetTickClimbsDarknessAdaptationOnlyInTheDarkAndGivesNightVisionByTier() {
		// Both wearers start at 11999.5, but only the one moved and given light level 3 reaches
		// exactly 12000 and gets the night-vision effect; the lit wearer stays at 11999.5 without
		// it.
		ServerPlayer dark = host.wearer("Dark"), lit = host.wearer("Lit");
		dark.m_6034_(10.5, 64, 10.5);
		host.level.setLight(dark.m_20183_(), 3);
		TestHost.vars(dark).newdarkadapt = TestHost.vars(lit).newdarkadapt = 11999.5;
		host.ticks(20);
		assertEquals(12000, TestHost.vars(dark).newdarkadapt);
		assertTrue(dark.m_21023_(MobEffects.f_19611_));
		assertEquals(11999.5, TestHost.vars(lit).newdarkadapt);
		assertFalse(lit.m_21023_(MobEffects.f_19611_));
	}

	@Test
	void helmetTickPutsOutABurningWearerOnlyOnceFullyAdaptedToFire() {
		// 120000 puts the fire out within 20 ticks, while 119999, one short, leaves the wearer
		// burning.
		ServerPlayer adapted = host.wearer("Adapted"), learning = host.wearer("Learning");
		TestHost.vars(adapted).onfireadapt = 120000;
		TestHost.vars(learning).onfireadapt = 119999;
		adapted.m_20254_(8);
		learning.m_20254_(8);
		host.ticks(20);
		assertFalse(adapted.m_6060_());
		assertTrue(learning.m_6060_());
	}

	@Test
	void helmetTickStripsPoisonAndAwardsTheDivineGeneralOnceEveryThresholdIsMet() throws ReflectiveOperationException {
		// Both wearers get every listed counter set; tridentadapt is one short for player and met
		// for saved, and saved is given save_me_mahoraga by code beforehand.
		ServerPlayer player = host.wearer("General"), saved = host.wearer("Saved");
		player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 600, 0));
		for (ServerPlayer p : new ServerPlayer[]{player, saved}) {
			PlayerVariables vars = TestHost.vars(p);
			// The named counters are set to 120000 through reflection, looked up by field name.
			for (String name : ("fireworkadapt fireballadapt fallingstaladapt drownadapt playerexplosionadapt falladapt lightningadapt crammingadapt cactusadapt "
					+ "badrespawnadapt arrowadapt anviladapt indirectmagicadapt inwalladapt infireadapt hotflooradapt lavaadapt genericitemadapt freezeadapt "
					+ "flyintowalladapt thrownadapt thornsadapt sweetberryadapt stingadapt starveadapt stalagmiteadapt mobattackadapt magicadapt witheradapt").split(" "))
				PlayerVariables.class.getField(name).setDouble(vars, 120000);
			vars.genericaxeadapt = vars.sonicboomadapt = 510000;
			vars.generichoeadapt = vars.genericshoveladapt = vars.genericpickadapt = vars.outofworldadapt = vars.onfireadapt = vars.mobprojectileadapt = 144000;
			vars.genericswordadapt = vars.mobattnoaggroadapt = vars.witherskulladapt = 720000;
			vars.potionDEFadapt = 1200000;
		}
		TestHost.vars(player).tridentadapt = 119999;
		TestHost.vars(saved).tridentadapt = 120000;
		Advancement saveMe = host.server.m_129889_().m_136041_(new ResourceLocation("mahoraga_mod:save_me_mahoraga"));
		saved.m_8960_().m_135988_(saveMe, "granted_by_code");
		// The first 20 ticks strip the poison from player even though its trident counter is one
		// short, and neither wearer is awarded the advancement, saved because it already holds
		// save_me_mahoraga.
		host.ticks(20);
		assertFalse(player.m_21023_(MobEffects.f_19614_));
		assertFalse(awarded(player, "eight_handled_sword_divergent_divine_general_sila"));
		assertFalse(awarded(saved, "eight_handled_sword_divergent_divine_general_sila"));
		// Once tridentadapt reaches 120000, the next 20 ticks award the advancement to player.
		TestHost.vars(player).tridentadapt = 120000;
		host.ticks(20);
		assertTrue(awarded(player, "eight_handled_sword_divergent_divine_general_sila"));
	}

	@Test
	void aWearingMobGetsOnlyTheLegacyMigrationFromTheHelmetTick() {
		// A wearing zombie with the Enlightened status, 60 max health, two effects and the cobweb
		// block at its feet gets only the cleanup after 20 ticks. The v126 flag is set, the status
		// is emptied, one effect is removed and health reads 20. The procedure returns when the
		// guard reports true, so the poison and the block stay.
		Mob zombie = EntityType.f_20501_.m_20615_(host.level);
		host.level.m_7967_(zombie);
		TestHost.wear(zombie);
		zombie.getPersistentData().m_128359_("MahoragaStatus", "Enlightened");
		zombie.m_21051_(Attributes.f_22276_).m_22100_(60);
		zombie.m_21153_(60);
		zombie.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 600, 1));
		zombie.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 600, 0));
		host.level.m_7731_(zombie.m_20183_(), Blocks.f_50033_.m_49966_(), 3);
		host.ticks(20);
		assertTrue(zombie.getPersistentData().m_128471_("mahoraga_mod:wheel_mob_legacy_cleanup_v126"));
		assertEquals("", zombie.getPersistentData().m_128461_("MahoragaStatus"));
		assertFalse(zombie.m_21023_(MobEffects.f_19600_));
		assertEquals(20, zombie.m_21223_());
		assertTrue(zombie.m_21023_(MobEffects.f_19614_));
		assertSame(Blocks.f_50033_, host.level.m_8055_(zombie.m_20183_()).m_60734_());
	}
}
