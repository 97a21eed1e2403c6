/*
 * Checks what one loader start leaves behind: the mod instance, the wheel item and sound in the
 * Forge registries, nine game rules at their default values, the toggle message on the packet
 * handler and both command roots.
 */
package net.mcreator.mahoragamod;

import static org.junit.jupiter.api.Assertions.*;

import net.mcreator.mahoragamod.item.WheelItem;
import net.mcreator.mahoragamod.network.ToggleAdaptMessage;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class StartTest {
	@Test
	void theLoaderStartsTheModWithItsRegistriesRulesMessageAndCommands() {
		TestHost host = new TestHost();
		assertInstanceOf(MahoragaModMod.class, ModLoader.modInstance());
		assertInstanceOf(WheelItem.class, ForgeRegistries.ITEMS.getValue(new ResourceLocation("mahoraga_mod:wheel_helmet")));
		assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")));
		GameRules rules = host.level.m_6106_().m_5470_();
		StringBuilder found = new StringBuilder();
		// Each name is looked up in the global rule key map and its value is written as text, so
		// the order of this array fixes the order of the expected string.
		for (String name : new String[]{"keepAdaptationsOnDeath", "keepGoldenWheel", "canAdaptToBlockBreaking", "canAdaptUnarmedDamage", "maxAdaptLevel", "adaptSpeed",
				"adaptationDelayFactor", "allowEnlightment", "GOD_ADAPT"})
			found.append(name).append('=').append(rules.m_46170_((GameRules.Key) GameRules.keys().get(name)).m_5831_()).append(' ');
		assertEquals("keepAdaptationsOnDeath=false keepGoldenWheel=true canAdaptToBlockBreaking=false canAdaptUnarmedDamage=true maxAdaptLevel=5 adaptSpeed=10 "
				+ "adaptationDelayFactor=100 allowEnlightment=true GOD_ADAPT=false ", found.toString());
		assertTrue(MahoragaModMod.PACKET_HANDLER.isRegistered(ToggleAdaptMessage.class));
		assertNotNull(host.server.dispatcher().getRoot("whatIsMahoragasWeakness"));
		assertNotNull(host.server.dispatcher().getRoot("adapttoallphenomena"));
	}
}
