/*
 * Starts a client against a TestHost player, renders single frames, and checks the GeckoLib draws
 * recorded during each one as "entity model animation" strings. Minecraft.stop runs after every
 * test so the next test can start a new client. Frames are the unit of time here, and a rotate is
 * expected to span ten of them before idle returns.
 */
package net.mcreator.mahoragamod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.mcreator.mahoragamod.client.model.Modelrotating8handwheelmodel;
import net.mcreator.mahoragamod.init.MahoragaModModGameRules;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.renderer.GeoRenderer;

class ClientRenderTest {
	private final TestHost host = new TestHost();

	@AfterEach
	void stopClient() {
		Minecraft.stop();
	}

	/** One frame of the client; what GeckoLib drew, as "entity model animation". */
	private static List<String> frame() {
		// DRAWN is cleared first so the returned list holds only this frame's draws.
		GeoRenderer.DRAWN.clear();
		Minecraft.m_91087_().renderFrame();
		return GeoRenderer.DRAWN.stream().map(d -> d.entity() + " " + d.model().m_135815_() + " " + d.animation()).toList();
	}

	@Test
	void aWornWheelIsDrawnWithWheelModelAndPlaysRotateOnceAfterALadderCrossing() {
		ServerPlayer player = host.wearer("RenderWearer");
		Minecraft.start(player);
		assertEquals(List.of(player + " geo/wheel.geo.json idle"), frame());
		// One hit with arrowadapt at 560 crosses a stage, so the next frame switches from idle to
		// rotate.
		TestHost.vars(player).arrowadapt = 560;
		player.m_6469_(host.source(DamageTypes.f_268739_, null), 1F);
		assertEquals(List.of(player + " geo/wheel.geo.json rotate"), frame());
		GeoRenderer.Drawn drawn = GeoRenderer.DRAWN.get(0);
		assertEquals(new ResourceLocation("mahoraga_mod", "textures/item/mwheel.png"), drawn.renderType().texture());
		assertEquals(new ResourceLocation("mahoraga_mod", "animations/wheel.animation.json"), drawn.animations());
		// rotate is 0.5 s long: ten frames of a tick each.
		for (int frame = 2; frame <= 10; frame++)
			assertEquals(List.of(player + " geo/wheel.geo.json rotate"), frame(), "frame " + frame);
		// The eleventh frame after the hit is back at idle.
		assertEquals(List.of(player + " geo/wheel.geo.json idle"), frame());
	}

	@Test
	void theWheelSpinsWhileGodIsActiveAndIdlesOnceTheRuleIsOff() {
		host.rule(MahoragaModModGameRules.GOD_ADAPT, "true");
		ServerPlayer player = host.wearer("GodWearer");
		Minecraft.start(player);
		DamageSource generic = host.source(DamageTypes.f_268433_, null);
		// Seven hits leave the wheel idle and the eighth starts god_adapt_spin.
		for (int i = 0; i < 7; i++)
			player.m_6469_(generic, 1F);
		assertEquals(List.of(player + " geo/wheel.geo.json idle"), frame());
		player.m_6469_(generic, 1F);
		assertEquals(List.of(player + " geo/wheel.geo.json god_adapt_spin"), frame());
		host.rule(MahoragaModModGameRules.GOD_ADAPT, "false");
		// Turning GOD_ADAPT off returns the wheel to idle on the very next frame, with no further
		// hit.
		assertEquals(List.of(player + " geo/wheel.geo.json idle"), frame());
	}

	@Test
	void aNonHumanoidMobWearingTheWheelGetsTheDisplayWheelAndAHumanoidMobItsArmour() {
		Minecraft.start(host.player("RenderWatcher", 0));
		Mob spider = EntityType.f_20479_.m_20615_(host.level), zombie = EntityType.f_20501_.m_20615_(host.level);
		host.level.m_7967_(spider);
		host.level.m_7967_(zombie);
		TestHost.wear(spider);
		TestHost.wear(zombie);
		// The display wheel is an item draw, with no entity.
		assertEquals(List.of("null geo/wheel_display.geo.json idle", zombie + " geo/wheel.geo.json idle"), frame());
		// Emptying the spider's head slot removes its display draw, and the zombie's armour draw
		// stays.
		spider.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
		assertEquals(List.of(zombie + " geo/wheel.geo.json idle"), frame());
	}

	@Test
	void theWheelModelLayerIsRegisteredAndBakes() {
		// Looks up the wheel model's layer in ModLoader.BAKED and expects a 64 by 64 part.
		assertEquals(new ModelPart(64, 64), ModLoader.BAKED.get(Modelrotating8handwheelmodel.LAYER_LOCATION));
	}
}
