/*
 * Drives the per-damage-type adaptation counters of a wheel wearer by hurting it through the host,
 * then reads back the counters, chat lines, wheel sound, head-item animation tag and the f_19606_
 * effect. A counter starts at 1 and grows by a fixed rate per hit, rounded to the nearest whole
 * number. Crossing 600, 3600 or 120000 gives a message, the sound, the "rotate" tag and a one-tick
 * effect whose amplifier is capped by the maxAdaptLevel rule. At the top stage the hit may be
 * cancelled. Each test gets its own host, wearer and variables record through the field
 * initialisers.
 */
package net.mcreator.mahoragamod;

import static org.junit.jupiter.api.Assertions.*;

import net.mcreator.mahoragamod.init.MahoragaModModGameRules;
import net.mcreator.mahoragamod.network.MahoragaModModVariables.PlayerVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.game.ClientboundGameEventPacket;
import net.minecraft.network.protocol.game.ClientboundLevelEventPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

/** The damage ladders of Adapt1a/1b/1c/2a/2b/2c/3a/3b, run by hurting a wearer through the host. */
class DamageLaddersTest {
	private final TestHost host = new TestHost();
	private final ServerPlayer player = host.wearer("Wearer");
	private final PlayerVariables vars = TestHost.vars(player);

	/**
	 * The source has no causing entity, so only the damage type drives the ladder; false means the
	 * hit was cancelled.
	 */
	private boolean hurt(LivingEntity entity, ResourceKey<DamageType> type, float amount) {
		return entity.m_6469_(host.source(type, null), amount);
	}

	private String last() {
		// Gives null when no message has arrived, so assertions on the latest line fail instead of
		// throwing.
		return player.messages().isEmpty() ? null : player.messages().get(player.messages().size() - 1).text();
	}

	private long wheelturns(Level level) {
		// The sound is matched by identity with the registered object, and only plays in the
		// PLAYERS category are counted.
		Object wheelturn = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn"));
		return level.sounds().stream().filter(s -> s.sound() == wheelturn && s.source() == SoundSource.PLAYERS).count();
	}

	private String anim(LivingEntity entity) {
		return entity.m_6844_(EquipmentSlot.HEAD).m_41784_().m_128461_("geckoAnim");
	}

	private static int resistance(LivingEntity entity) {
		MobEffectInstance r = entity.m_21124_(MobEffects.f_19606_);
		// -1 stands for no effect, which keeps it apart from amplifier 0.
		return r == null ? -1 : r.m_19564_();
	}

	/** A fresh counter is seeded at 1 and then grows by at least 1 a hit; one hit moves it from one value to the next and gains
	 * Adaptation 1. */
	private void climbs(String counter, double from, ResourceKey<DamageType> type, double to, String damage) throws ReflectiveOperationException {
		for (int hit = 1; hit <= 3; hit++) {
			hurt(player, type, 1);
			// The first three hits give 1, 2 and 3, so a small counter grows by at least one a
			// hit.
			assertEquals(hit, PlayerVariables.class.getField(counter).getDouble(vars));
		}
		// Sets the counter by reflection to just under the first band edge, so one hit crosses it.
		PlayerVariables.class.getField(counter).setDouble(vars, from);
		hurt(player, type, 1);
		assertEquals(to, PlayerVariables.class.getField(counter).getDouble(vars));
		assertEquals("Adaptation 1 gained for " + damage + " damage!", last());
	}

	@Test
	void adapt1aArrow() throws ReflectiveOperationException {
		// 560 times 1.08 is 604.8, rounded to 605; freeze and wither grow at the same rate.
		climbs("arrowadapt", 560, DamageTypes.f_268739_, 605, "arrow");
	}

	@Test
	void adapt1bFreeze() throws ReflectiveOperationException {
		climbs("freezeadapt", 560, DamageTypes.f_268444_, 605, "freeze");
	}

	@Test
	void adapt1cLightning() throws ReflectiveOperationException {
		// 560 times 1.09 is 610.4, rounded to 610; the sonic ladder gives the same.
		climbs("lightningadapt", 560, DamageTypes.f_268450_, 610, "lightning");
	}

	@Test
	void adapt2aMobProjectile() throws ReflectiveOperationException {
		// 560 times 1.085 is 607.6, rounded to 608.
		climbs("mobprojectileadapt", 560, DamageTypes.f_268534_, 608, "mob projectile");
	}

	@Test
	void adapt2bSonicBoom() throws ReflectiveOperationException {
		climbs("sonicboomadapt", 560, DamageTypes.f_268679_, 610, "sonic");
	}

	@Test
	void adapt2cSting() throws ReflectiveOperationException {
		// 550 times 1.15 is 632.5, which becomes 633, so halves round up.
		climbs("stingadapt", 550, DamageTypes.f_268656_, 633, "sting");
	}

	@Test
	void adapt3aTrident() throws ReflectiveOperationException {
		// 580 times 1.04 is 603.2, rounded to 603.
		climbs("tridentadapt", 580, DamageTypes.f_268714_, 603, "trident");
	}

	@Test
	void adapt3bWither() throws ReflectiveOperationException {
		climbs("witheradapt", 560, DamageTypes.f_268493_, 605, "wither");
	}

	@Test
	void aCounterBelowOneIsInitiatedWithoutGrowthResistanceOrSound() {
		// A negative counter counts as not started: the hit sets it to 1 and reports "initiated"
		// instead of growing from -3.
		vars.cactusadapt = -3;
		hurt(player, DamageTypes.f_268585_, 1);
		assertEquals(1, vars.cactusadapt);
		assertEquals("Adaptation initiated for cactus damage!", last());
		hurt(player, DamageTypes.f_268441_, 1);
		assertEquals(1, vars.starveadapt);
		assertEquals("Adaptation initiated for starve damage!", last());
		assertEquals(-1, resistance(player));
		assertEquals(0, wheelturns(host.level));
		assertEquals("", anim(player));
	}

	@Test
	void aBandCrossingAnnouncesTagsTheHelmetPlaysTheWheelAndResistsForOneTick() {
		vars.arrowadapt = 500;
		hurt(player, DamageTypes.f_268739_, 1);
		// 500 times 1.08 is exactly 540, still below 600, so no band is crossed.
		assertEquals(540, vars.arrowadapt);
		assertEquals(-1, resistance(player), "no Resistance below 600");
		assertEquals(0, wheelturns(host.level));

		vars.arrowadapt = 3340;
		hurt(player, DamageTypes.f_268739_, 1);
		// 3340 times 1.08 is 3607.2, rounded to 3607, which passes 3600 and gives the second
		// message.
		assertEquals(3607, vars.arrowadapt);
		assertEquals("Adaptation 2 gained for arrow damage!", last());
		assertEquals("rotate", anim(player));
		assertEquals(1, wheelturns(host.level));
		MobEffectInstance r = player.m_21124_(MobEffects.f_19606_);
		assertEquals(1, r.m_19557_());
		assertEquals(0, r.m_19564_());
		host.ticks(1);
		assertFalse(player.m_21023_(MobEffects.f_19606_));

		hurt(player, DamageTypes.f_268739_, 1);
		assertEquals(1, resistance(player), "3600 band: min(1, maxAdaptLevel - 1)");
		// Lowering maxAdaptLevel to 1 drops the cap to min(1, 0) = 0; the tick clears the previous
		// one-tick effect first.
		host.rule(MahoragaModModGameRules.MAX_ADAPT_LEVEL, "1");
		host.ticks(1);
		hurt(player, DamageTypes.f_268739_, 1);
		assertEquals(0, resistance(player));
		assertEquals(1, wheelturns(host.level), "no sound without a crossing");
	}

	@Test
	void passing120000GivesFullAdaptationAndTheAdvancement() {
		vars.arrowadapt = 111112;
		hurt(player, DamageTypes.f_268739_, 1);
		// 111112 times 1.08 is 120000.96, rounded to 120001, which passes the top edge.
		assertEquals(120001, vars.arrowadapt);
		assertEquals("Full adaptation gained for arrow damage!", last());
		assertTrue(player.m_8960_().m_135996_(host.server.m_129889_().m_136041_(new ResourceLocation("mahoraga_mod:cycle_of_rebirth_and_enlightenment"))).m_8193_());
		assertEquals("rotate", anim(player));
		assertEquals(3, resistance(player));
	}

	@Test
	void atTheTopTheHitIsCancelledOnlyWhenMaxAdaptLevelIsFive() {
		vars.arrowadapt = 120000;
		vars.cactusadapt = 120000;
		// At 120000 with the default maxAdaptLevel of 5 the hit is cancelled: false is returned,
		// m_21223_ stays at 20 and the counter stays put.
		assertFalse(hurt(player, DamageTypes.f_268739_, 4));
		assertEquals(20, player.m_21223_());
		assertEquals(120000, vars.arrowadapt);

		host.rule(MahoragaModModGameRules.MAX_ADAPT_LEVEL, "2");
		assertTrue(hurt(player, DamageTypes.f_268739_, 4));
		// With the rule at 2 the hit lands in full: 20 minus 4 is 16.
		assertEquals(16, player.m_21223_());
		assertEquals(1, resistance(player), "min(3, maxAdaptLevel - 1)");
		host.ticks(1);
		// The cactus top stage (like every Adapt1a ladder but anvil and arrow) reads adaptSpeed (10) here.
		assertTrue(hurt(player, DamageTypes.f_268585_, 4));
		assertEquals(3, resistance(player));
	}

	@Test
	void aPlayerWithoutTheWheelAndANonPlayerWearerAreLeftAlone() {
		ServerPlayer bare = host.player("Bare", 0);
		TestHost.vars(bare).arrowadapt = 560;
		hurt(bare, DamageTypes.f_268739_, 1);
		// Without the wheel the counter is not touched and nothing is said.
		assertEquals(560, TestHost.vars(bare).arrowadapt);
		assertTrue(bare.messages().isEmpty());

		Mob zombie = EntityType.f_20501_.m_20615_(host.level);
		host.level.m_7967_(zombie);
		TestHost.wear(zombie);
		hurt(zombie, DamageTypes.f_268739_, 1);
		// 2400 ticks give any delayed tag or effect time to appear on the zombie.
		host.ticks(2400);
		assertFalse(zombie.getPersistentData().m_128441_("8WheelAdaptations"));
		assertFalse(zombie.m_21023_(MobEffects.f_19619_));
		assertEquals("", anim(zombie));
		assertEquals(0, wheelturns(host.level));
	}

	@Test
	void fullyAdaptedToTheVoidAWearerBelowMinus65IsLiftedToTheSurfaceOrSentToTheSpawn() {
		vars.outofworldadapt = 120000;
		host.level.m_7731_(new BlockPos(3, 40, 7), Blocks.f_50069_.m_49966_(), 3);
		player.m_6034_(3.5, -70, 7.5);
		assertFalse(hurt(player, DamageTypes.f_268724_, 4));
		// The column's only block is at y 40, so the player is set on its top at 41, with x kept.
		assertEquals(41, player.m_20186_());
		assertEquals(3.5, player.m_20185_());
		assertEquals(1, wheelturns(host.level));
		assertEquals("rotate", anim(player));

		player.m_6034_(3.5, -65, 7.5);
		hurt(player, DamageTypes.f_268724_, 4);
		assertEquals(-65, player.m_20186_(), "no rescue at -65");

		// In another dimension over an empty column: to the overworld, at the spawn.
		host.server.levelData().m_7250_(10, 70, -4);
		ServerLevel nether = host.server.m_129880_(Level.f_46429_);
		// Moves the player into the nether at y -80, over a column with no blocks.
		player.m_8999_(nether, 0.5, -80, 0.5, 0, 0);
		hurt(player, DamageTypes.f_268724_, 4);
		assertSame(host.level, player.m_9236_());
		assertEquals(10, player.m_20185_());
		assertEquals(70, player.m_20186_());
		assertEquals(-4, player.m_20189_());
		// The change of dimension sends a game-event packet first and a level-event packet of type
		// 1032 last.
		assertTrue(player.f_8906_.sent().get(0) instanceof ClientboundGameEventPacket);
		assertEquals(1032, ((ClientboundLevelEventPacket) player.f_8906_.sent().get(player.f_8906_.sent().size() - 1)).type());

		// In the overworld over an empty column: to the spawn.
		player.m_6034_(-20.5, -80, -20.5);
		hurt(player, DamageTypes.f_268724_, 4);
		assertEquals(70, player.m_20186_());

		// At a negative x the column is the one the player stands in, x = -1.
		host.level.m_7731_(new BlockPos(-1, 40, 7), Blocks.f_50069_.m_49966_(), 3);
		// -0.5 floors to block column -1, so the block placed at x -1 is the one found.
		player.m_6034_(-0.5, -70, 7.5);
		hurt(player, DamageTypes.f_268724_, 4);
		assertEquals(41, player.m_20186_());
	}

	@Test
	void starveGrowsByOneAndAHalfBelow600AndByOnePointSixAbove() {
		vars.starveadapt = 3;
		hurt(player, DamageTypes.f_268441_, 1);
		// 3 times 1.5 is 4.5, which rounds to 5.
		assertEquals(5, vars.starveadapt);
		vars.starveadapt = 473;
		hurt(player, DamageTypes.f_268441_, 1);
		// 473 times 1.5 is 709.5, which becomes 710 and passes 600.
		assertEquals(710, vars.starveadapt);
		assertEquals("Adaptation 1 gained for starve damage!", last());
		hurt(player, DamageTypes.f_268441_, 1);
		// Above 600 the rate is 1.6: 710 times 1.6 is 1136, and this band gives amplifier 0.
		assertEquals(1136, vars.starveadapt);
		assertEquals(0, resistance(player));
	}

	@Test
	void fullFreezeAdaptationBreaksAdjacentPowderSnow() {
		vars.freezeadapt = 120000;
		player.m_6034_(0.5, 64, 0.5);
		BlockPos east = new BlockPos(1, 64, 0), below = new BlockPos(0, 63, 0), west = new BlockPos(-1, 64, 0);
		host.level.m_7731_(east, Blocks.f_152499_.m_49966_(), 3);
		host.level.m_7731_(below, Blocks.f_152499_.m_49966_(), 3);
		host.level.m_7731_(west, Blocks.f_50069_.m_49966_(), 3);
		// At full freeze adaptation the hit is cancelled, and the f_152499_ blocks next to the
		// player become f_50016_; the f_50069_ block is left as is.
		assertFalse(hurt(player, DamageTypes.f_268444_, 2));
		assertSame(Blocks.f_50016_, host.level.m_8055_(east).m_60734_());
		assertSame(Blocks.f_50016_, host.level.m_8055_(below).m_60734_());
		assertSame(Blocks.f_50069_, host.level.m_8055_(west).m_60734_());
	}

	@Test
	void adapt3bTracksANonVanillaDamageTypeThroughItsLevels() {
		ResourceKey<DamageType> acid = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("datapack:acid"));
		// Registers a damage type outside the vanilla set while the test runs, so the custom
		// tracking path is used.
		host.level.m_9598_().m_175515_(Registries.f_268580_).register(acid, new DamageType("acid"));
		// A custom type is stored as this text key wrapped in "_|_", one slot per level from L0 to
		// L5.
		String key = "_|_DamageSource (acid)_|_";

		hurt(player, acid, 1);
		assertEquals("New specialised damage-type detected. Atemporal adaptation process initiated for \"DamageSource (acid)\" damage...", last());
		assertEquals(key, vars.L0customadapt);
		assertEquals("", vars.L1customadapt);

		// This 8-point hit moves the key from L0 to L1 and gives the f_19605_ effect for 13 ticks
		// at amplifier 4, along with the tag and the sound.
		hurt(player, acid, 8);
		assertEquals("Rudimentary analysis complete. Adaptation I acquired for \"DamageSource (acid)\" damage...", last());
		assertEquals(key, vars.L1customadapt);
		MobEffectInstance regen = player.m_21124_(MobEffects.f_19605_);
		assertEquals(13, regen.m_19557_());
		assertEquals(4, regen.m_19564_());
		assertEquals("rotate", anim(player));
		assertEquals(1, wheelturns(host.level));

		vars.L5customadapt = key;
		// Once the key sits in L5, a hit of that type is cancelled.
		assertFalse(hurt(player, acid, 1));
		vars.arrowadapt = 5;
		hurt(player, DamageTypes.f_268739_, 1);
		assertEquals(key, vars.L0customadapt, "a vanilla type is not tracked");
	}

	@Test
	void aCompletedLadderSeedsItsRelatedCounter() {
		host.rule(MahoragaModModGameRules.MAX_ADAPT_LEVEL, "4");
		vars.onfireadapt = 120000;
		hurt(player, DamageTypes.f_268468_, 1);
		// The f_268468_ hit on the full burning ladder raises the related flame counter from 0 to
		// 1.
		assertEquals(1, vars.infireadapt);
		assertEquals("Advancing completed \"burning damage\" adaptation into more general adaptation: flame damage", last());

		vars.anviladapt = 120000;
		vars.fallingblockadapt = 500;
		hurt(player, DamageTypes.f_268526_, 1);
		assertEquals(500, vars.fallingblockadapt, "progress already made is kept");
	}
}
