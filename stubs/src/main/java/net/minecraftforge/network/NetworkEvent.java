// Stand-in for Forge 47 (host): a message's delivery context.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
	public static class Context {
		private final NetworkDirection direction;
		private final ServerPlayer sender;
		private final Consumer<Runnable> executor;

		public Context(NetworkDirection direction, ServerPlayer sender, Consumer<Runnable> executor) {
			this.direction = direction;
			this.sender = sender;
			this.executor = executor;
		}

		public NetworkDirection getDirection() {
			return direction;
		}

		/** The player who sent it, or null when the server sent it. */
		public ServerPlayer getSender() {
			return sender;
		}

		/** Runs the work on the receiving side's main thread, at its next tick. */
		public CompletableFuture<Void> enqueueWork(Runnable work) {
			CompletableFuture<Void> f = new CompletableFuture<>();
			executor.accept(() -> {
				work.run();
				f.complete(null);
			});
			return f;
		}

		public void setPacketHandled(boolean handled) {
		}
	}
}
