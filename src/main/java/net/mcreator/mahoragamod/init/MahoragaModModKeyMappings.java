/*
 * Defines the client key mapping that toggles adaptation and registers it on the mod bus. Each
 * release of the key sends the time it was held to the server and runs the same action on the
 * local player. A tick listener also touches the mapping while no screen is open.
 */
package net.mcreator.mahoragamod.init;

import net.mcreator.mahoragamod.MahoragaModMod;
import net.mcreator.mahoragamod.network.ToggleAdaptMessage;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class MahoragaModModKeyMappings {
	/**
	 * Uses default key code 92 under the gameplay category; the name is a translation key.
	 */
	public static final KeyMapping TOGGLE_ADAPT = new KeyMapping("key.mahoraga_mod.toggle_adapt", 92, "key.categories.gameplay") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			// Only a press edge, where the key changes from up to down, records the time. A
			// repeated down signal changes nothing.
			if (isDownOld != isDown && isDown) {
				TOGGLE_ADAPT_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				// The hold time in milliseconds: for example, pressed at 1000 and released at 1250
				// gives dt = 250. The cast to int cuts off longer spans.
				int dt = (int) (System.currentTimeMillis() - TOGGLE_ADAPT_LASTPRESS);
				MahoragaModMod.PACKET_HANDLER.sendToServer(new ToggleAdaptMessage(1, dt));
				// The same action runs on the client with the local player, so the client responds
				// without waiting for the server.
				ToggleAdaptMessage.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Shared by the anonymous mapping; it is read only after a press edge has set it.
	 */
	private static long TOGGLE_ADAPT_LASTPRESS = 0;

	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(TOGGLE_ADAPT);
	}

	@Mod.EventBusSubscriber(Dist.CLIENT)
	public static class KeyEventListener {
		@SubscribeEvent
		public static void onClientTick(TickEvent.ClientTickEvent event) {
			// This runs only while no GUI screen is open, so typing in menus does not reach the
			// mapping.
			if (Minecraft.m_91087_().f_91080_ == null) {
				TOGGLE_ADAPT.m_90859_();
			}
		}
	}
}
