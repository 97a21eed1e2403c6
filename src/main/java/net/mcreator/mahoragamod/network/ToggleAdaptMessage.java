/*
 * Carries a key press (type, pressedms) from client to server. buffer writes the two ints, and the
 * FriendlyByteBuf constructor reads them back in the same order. handler queues the work through
 * the debounce, which finally calls pressAction to run the toggle procedure. registerMessage hooks
 * the encoder, decoder and handler into the mod's network channel at common setup.
 */
package net.mcreator.mahoragamod.network;

import java.util.function.Supplier;

import net.mcreator.mahoragamod.MahoragaModMod;
import net.mcreator.mahoragamod.procedures.ToggleAdaptOnKeyReleasedProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ToggleAdaptMessage {
	int type, pressedms;

	public ToggleAdaptMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	/**
	 * Must read in the same order that buffer writes, type first, or the two values arrive
	 * swapped.
	 */
	public ToggleAdaptMessage(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(ToggleAdaptMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	/**
	 * The packet is marked handled at once, while the debounce and the procedure run later inside
	 * the queued task.
	 */
	public static void handler(ToggleAdaptMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> MahoragaToggleDebounce.dispatch(context, message));
		context.setPacketHandled(true);
	}

	public static void pressAction(Player entity, int type, int pressedms) {
		Level world = entity.m_9236_();
		double x = entity.m_20185_();
		double y = entity.m_20186_();
		double z = entity.m_20189_();
		// Returns without acting when m_46805_ reports false for the entity's block position.
		if (!world.m_46805_(entity.m_20183_()))
			return;
		// Only type 1 reaches the toggle procedure; any other type is ignored.
		if (type == 1) {
			ToggleAdaptOnKeyReleasedProcedure.execute(world, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		MahoragaModMod.addNetworkMessage(ToggleAdaptMessage.class, ToggleAdaptMessage::buffer, ToggleAdaptMessage::new, ToggleAdaptMessage::handler);
	}
}
