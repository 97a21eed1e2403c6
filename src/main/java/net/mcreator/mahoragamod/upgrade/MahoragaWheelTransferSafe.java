/*
 * Moves one wheel helmet from a sneaking player onto a nearby mob's head, taking it from the
 * clicked hand, then the other hand, then the player's own head. The click is consumed on both
 * sides, but only the server writes the helmet to the mob and reads it back. On failure the server
 * restores the mob's old head item. On success it makes the mob persistent, resets both adaptation
 * sessions, takes the helmet from the player and drops whatever the mob wore before.
 */
package net.mcreator.mahoragamod.upgrade;

import net.mcreator.mahoragamod.init.MahoragaModModItems;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

/**
 * Wheel transfer from a sneaking player to a mob. The source stack is depleted only after the target
 * accepts the helmet.
 */
public final class MahoragaWheelTransferSafe {
    private MahoragaWheelTransferSafe() {
    }

    private static boolean isWheelStack(ItemStack stack) {
        return stack != null && !stack.m_41619_() && stack.m_41720_() == MahoragaModModItems.WHEEL_HELMET.get();
    }

    /**
     * Drops the stack at the mob, skipping empty stacks and removed mobs. Errors are swallowed so
     * a failed drop cannot undo a transfer already committed.
     */
    private static void safeDrop(Mob mob, ItemStack stack) {
        if (mob == null || stack == null || stack.m_41619_() || mob.m_213877_()) {
            return;
        }
        try {
            mob.m_19983_(stack);
        } catch (RuntimeException | LinkageError ignored) {
        }
    }

    public static void handle(Player player, Entity clickedEntity, InteractionHand clickedHand, PlayerInteractEvent event) {
        if (player == null || clickedEntity == null || event == null || !(clickedEntity instanceof Mob mob) || clickedEntity == player) {
            return;
        }
        // Sneak-transfer only.
        if (!player.m_6144_()) {
            return;
        }
        // With TRANSFER_DISTANCE at 6, a player 6.5 blocks away gets no transfer and the click
        // proceeds normally.
        if (mob.m_213877_() || !mob.m_6084_() || player.m_20270_(mob) > MahoragaSessionAdaptationHandler.TRANSFER_DISTANCE) {
            return;
        }

        ItemStack sourceStack = player.m_21120_(clickedHand);
        InteractionHand sourceHand = clickedHand;
        boolean fromHead = false;
        if (!isWheelStack(sourceStack)) {
            sourceHand = clickedHand == InteractionHand.MAIN_HAND ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND;
            sourceStack = player.m_21120_(sourceHand);
            if (!isWheelStack(sourceStack)) {
                sourceStack = player.m_6844_(EquipmentSlot.HEAD);
                if (!isWheelStack(sourceStack)) {
                    return;
                }
                sourceHand = null;
                fromHead = true;
            }
        }
        // A mob already wearing a wheel leaves the event uncancelled, so the normal interaction
        // still happens.
        if (isWheelStack(mob.m_6844_(EquipmentSlot.HEAD))) {
            return;
        }

        // The click is consumed on both sides; only the server commits the transfer.
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.SUCCESS);

        if (player.m_9236_().m_5776_()) {
            return;
        }

        ItemStack moved = sourceStack.m_41777_();
        if (!isWheelStack(moved)) {
            return;
        }
        ItemStack existing = mob.m_6844_(EquipmentSlot.HEAD);
        if (isWheelStack(existing)) {
            // Re-check the target before touching the source.
            return;
        }
        // The mob's previous head item is copied before it is overwritten, so it can be put back
        // on failure or dropped on success.
        ItemStack oldTargetHead = existing.m_41777_();

        boolean accepted;
        try {
            mob.m_8061_(EquipmentSlot.HEAD, moved);
            // Acceptance is confirmed by reading the slot back, not by assuming the write took
            // effect.
            accepted = isWheelStack(mob.m_6844_(EquipmentSlot.HEAD));
        } catch (RuntimeException | LinkageError ignored) {
            try {
                mob.m_8061_(EquipmentSlot.HEAD, oldTargetHead);
            } catch (RuntimeException | LinkageError ignored2) {
                // Never deplete the source unless acceptance is confirmed.
            }
            return;
        }
        if (!accepted) {
            try {
                mob.m_8061_(EquipmentSlot.HEAD, oldTargetHead);
            } catch (RuntimeException | LinkageError ignored) {
            }
            return;
        }

        // The bearer does not despawn, which would take the wheel with it.
        mob.m_21530_();

        MahoragaSessionAdaptationHandler.clearSessionForTransfer(mob);

        // Taking the helmet from the head means the player no longer wears it, so their session
        // goes too. A hand stack loses one item, and the hand is set to EMPTY once the stack runs
        // out.
        if (fromHead) {
            player.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
            MahoragaSessionAdaptationHandler.clearSessionForTransfer(player);
        } else {
            sourceStack.m_41774_(1);
            if (sourceStack.m_41619_()) {
                player.m_21008_(sourceHand, ItemStack.f_41583_);
            }
        }

        safeDrop(mob, oldTargetHead);
    }
}
