// Stand-in for Minecraft 1.20.1 (host): a player's connection; packets sent to it are kept, clicks on entities from its client handled.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class ServerGamePacketListenerImpl {
	private final ServerPlayer player;
	private final List<Packet<?>> sent = new ArrayList<>();

	public ServerGamePacketListenerImpl(ServerPlayer player) {
		this.player = player;
	}

	public void m_9829_(Packet<?> packet) {
		sent.add(packet);
	}

	public List<Packet<?>> sent() {
		return sent;
	}

	/** A click of the client on an entity (ServerboundInteractPacket): the player takes the shift key state it carries, then either
	 * EntityInteractSpecific is posted (a click at a point of the target) or the player interacts on the target. */
	public InteractionResult handleInteract(Entity target, InteractionHand hand, boolean at, boolean usingSecondaryAction) {
		player.m_20260_(usingSecondaryAction);
		if (!at)
			return player.interactOn(target, hand);
		PlayerInteractEvent.EntityInteractSpecific event = new PlayerInteractEvent.EntityInteractSpecific(player, hand, target);
		return MinecraftForge.EVENT_BUS.post(event) ? event.getCancellationResult() : InteractionResult.PASS;
	}

	/** Moves the player, as the client is told to. */
	public void m_9774_(double x, double y, double z, float yRot, float xRot) {
		player.m_6034_(x, y, z);
		player.m_146922_(yRot);
		player.m_146926_(xRot);
	}
}
