/*
 * Throttles adapt-toggle packets per player. dispatch drops a press when the same player's last
 * accepted press is too recent, records each accepted press in a shared map keyed by UUID, and
 * forwards it to ToggleAdaptMessage.pressAction.
 */
package net.mcreator.mahoragamod.network;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;

/**
 * Ignores toggle presses that arrive within a second of the previous one from the same player.
 */
public final class MahoragaToggleDebounce {
    /**
     * Holds the millisecond time of each player's last accepted press. Dropped presses never
     * update it, so pressing repeatedly cannot keep pushing the window forward.
     */
    private static final ConcurrentMap<UUID, Long> LAST = new ConcurrentHashMap<>();

    private MahoragaToggleDebounce() {
    }

    /**
     * Synchronized so that reading and writing a player's stamp happen as one step. Example: after
     * a press accepted at 1000, a press at 1900 is dropped (900 < 1000) and one at 2000 passes.
     */
    public static synchronized void dispatch(NetworkEvent.Context ctx, ToggleAdaptMessage msg) {
        if (ctx == null || msg == null) {
            return;
        }

        ServerPlayer player = ctx.getSender();
        if (player == null) {
            return;
        }

        long now = System.currentTimeMillis();
        UUID uuid = player.m_20148_();
        Long prev = LAST.get(uuid);
        if (prev != null && (now - prev) < 1000L) {
            return;
        }

        LAST.put(uuid, now);
        // Prune stale entries once the map grows large
        if (LAST.size() > 256) {
            for (Map.Entry<UUID, Long> entry : LAST.entrySet()) {
                UUID key = entry.getKey();
                Long stamp = entry.getValue();
                // Only entries older than 60 s are removed, and remove(key, stamp) deletes an
                // entry only while it still holds the stamp just read.
                if ((now - stamp) > 60_000L) {
                    LAST.remove(key, stamp);
                }
            }
        }

        ToggleAdaptMessage.pressAction(player, msg.type, msg.pressedms);
    }
}
