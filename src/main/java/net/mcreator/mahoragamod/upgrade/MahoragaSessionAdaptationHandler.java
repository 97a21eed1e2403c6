/*
 * Counts damaging hits on each wearer of the wheel helmet, grouped by a key for each damage
 * source, and after eight such hits makes that source harmless to the wearer. Forge events drive
 * it: the attack and hurt handlers block hits from adapted sources, the lowest-priority damage
 * handler counts final damage, and the death, equipment-change, tick and logout handlers discard a
 * session once the wheel comes off. For players, adapting while the GOD_ADAPT game rule is on
 * unlocks a god state. That state keeps them glowing with a particle aura and stops lethal damage.
 * All state sits in static concurrent maps keyed by entity UUID, and the damage and equipment
 * handlers first offer each event to MobStagedAdaptation.
 */
package net.mcreator.mahoragamod.upgrade;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import net.mcreator.mahoragamod.init.MahoragaModModGameRules;
import net.mcreator.mahoragamod.init.MahoragaModModItems;
import net.mcreator.mahoragamod.item.WheelItem;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.storage.LevelData;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Vector3f;

@Mod.EventBusSubscriber(modid = "mahoraga_mod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class MahoragaSessionAdaptationHandler {
    /**
     * Threshold for adaptation: the eighth hit with positive final damage from the same source key
     * marks that key adapted. Only onLivingDamage counts hits.
     */
    private static final int HITS_TO_ADAPT = 8;
    /**
     * Farthest distance, in blocks, between a sneaking player and a mob at which
     * MahoragaWheelTransferSafe will move the wheel.
     */
    static final float TRANSFER_DISTANCE = 6F;

    /**
     * One session per wearer UUID. activeSession creates it on demand and clearSession removes it.
     */
    private static final ConcurrentMap<UUID, Session> SESSIONS = new ConcurrentHashMap<>();
    /**
     * UUIDs of players who adapted to a source while the god rule was on. isGodActive also needs
     * the rule to be on now, so switching the rule off suspends the state without forgetting the
     * unlock.
     */
    private static final Set<UUID> GOD_UNLOCKED = ConcurrentHashMap.newKeySet();
    /**
     * The glow flag a player had before the god glow. It is stored with putIfAbsent, so calling
     * setGodGlow every tick never overwrites the original value with true.
     */
    private static final ConcurrentMap<UUID, Boolean> PREVIOUS_GLOW = new ConcurrentHashMap<>();
    /**
     * Per-player count of ticks spent in the god state. Aura particles spawn when it is a multiple
     * of 5.
     */
    private static final ConcurrentMap<UUID, Integer> AURA_TICKS = new ConcurrentHashMap<>();

    private MahoragaSessionAdaptationHandler() {
    }

    /**
     * Adaptation progress for one wearer: hits counts hits per source key, and adapted holds keys
     * that reached the threshold until the whole session is discarded.
     */
    private static final class Session {
        final ConcurrentMap<String, Integer> hits = new ConcurrentHashMap<>();
        final Set<String> adapted = ConcurrentHashMap.newKeySet();
    }

    /**
     * True only for a non-null entity that has not been removed and whose level is server side.
     * Any exception yields false, so the handlers skip the entity.
     */
    private static boolean serverSide(Entity entity) {
        try {
            return entity != null && !entity.m_213877_() && entity.m_9236_() != null && !entity.m_9236_().m_5776_();
        } catch (RuntimeException | LinkageError ignored) {
            return false;
        }
    }

    /**
     * Resolves the registered helmet item. It yields null if the registry entry is absent or
     * fails, and isWheelStack then reports false for every stack.
     */
    private static WheelItem wheelItem() {
        try {
            return MahoragaModModItems.WHEEL_HELMET == null ? null : (WheelItem) MahoragaModModItems.WHEEL_HELMET.get();
        } catch (RuntimeException | LinkageError ignored) {
            return null;
        }
    }

    static boolean isWheelStack(ItemStack stack) {
        try {
            WheelItem wheel = wheelItem();
            return stack != null && !stack.m_41619_() && wheel != null && stack.m_41720_() == wheel;
        } catch (RuntimeException | LinkageError ignored) {
            return false;
        }
    }

    public static boolean wearsWheel(Entity entity) {
        if (!(entity instanceof LivingEntity living)) {
            return false;
        }
        try {
            return isWheelStack(living.m_6844_(EquipmentSlot.HEAD));
        } catch (RuntimeException | LinkageError ignored) {
            return false;
        }
    }

    /**
     * Only players and Mob subclasses can carry a session. Other living entities are ignored even
     * if they wear the wheel.
     */
    private static boolean eligibleBearer(LivingEntity living) {
        return living instanceof Player || living instanceof Mob;
    }

    /**
     * Reads the GOD_ADAPT boolean rule from the entity's level data. It is false on the client
     * side, when the rule key or level data is missing, or on any error.
     */
    private static boolean godRuleEnabled(Entity entity) {
        try {
            if (entity == null || entity.m_9236_() == null || entity.m_9236_().m_5776_()) {
                return false;
            }
            GameRules.Key<GameRules.BooleanValue> rule = MahoragaModModGameRules.GOD_ADAPT;
            if (rule == null) {
                return false;
            }
            LevelData data = entity.m_9236_().m_6106_();
            return data != null && data.m_5470_().m_46207_(rule);
        } catch (RuntimeException | LinkageError ignored) {
            return false;
        }
    }

    /**
     * Returns the wearer's session, creating it if needed. An eligible entity that is not wearing
     * the wheel has any leftover session, unlock or stored glow discarded, and gets null.
     */
    private static Session activeSession(LivingEntity entity) {
        if (entity == null || !eligibleBearer(entity)) {
            return null;
        }
        UUID id = entity.m_20148_();
        if (!wearsWheel(entity)) {
            if (SESSIONS.containsKey(id) || GOD_UNLOCKED.contains(id) || PREVIOUS_GLOW.containsKey(id)) {
                clearSession(entity);
            }
            return null;
        }
        return SESSIONS.computeIfAbsent(id, ignored -> new Session());
    }

    /**
     * An attacking entity gives a key of the form "E|class|uuid", so every attacker is adapted to
     * separately. A removed or dead attacker gives null, so its hit is neither counted nor
     * blocked. Without an attacker, the damage type id is used, or the source's class name if the
     * id is blank, so all hits of one type share a key.
     */
    private static String sourceKey(DamageSource source) {
        if (source == null) {
            return null;
        }
        try {
            Entity actual = source.m_7639_();
            if (actual != null) {
                if (actual.m_213877_() || !actual.m_6084_()) {
                    return null;
                }
                return "E|" + actual.getClass().getName() + "|" + actual.m_20148_();
            }
            String type = source.m_19385_();
            return "D|" + (type != null && !type.isBlank() ? type : source.getClass().getName());
        } catch (RuntimeException | LinkageError ignored) {
            return null;
        }
    }

    private static void setGodGlow(Player player) {
        UUID id = player.m_20148_();
        PREVIOUS_GLOW.putIfAbsent(id, player.m_142038_());
        player.m_146915_(true);
    }

    /**
     * Puts back the stored glow flag only if one was saved, then resets the aura counter.
     */
    private static void restoreGodGlow(Player player) {
        UUID id = player.m_20148_();
        Boolean previous = PREVIOUS_GLOW.remove(id);
        if (previous != null) {
            player.m_146915_(previous);
        }
        AURA_TICKS.remove(id);
    }

    /**
     * Calls MobStagedAdaptation.clear first, even when the entity is null, then drops the entity
     * from all four maps. Players also get their original glow restored, and errors there are
     * ignored so the cleanup still completes.
     */
    private static void clearSession(LivingEntity entity) {
        MobStagedAdaptation.clear(entity);
        if (entity == null) {
            return;
        }
        UUID id = entity.m_20148_();
        SESSIONS.remove(id);
        GOD_UNLOCKED.remove(id);
        AURA_TICKS.remove(id);
        if (entity instanceof Player player) {
            try {
                restoreGodGlow(player);
            } catch (RuntimeException | LinkageError ignored) {
            }
            return;
        }
        PREVIOUS_GLOW.remove(id);
    }

    private static boolean isAdapted(LivingEntity victim, DamageSource source) {
        String key = sourceKey(source);
        if (key == null) {
            return false;
        }
        Session session = activeSession(victim);
        return session != null && session.adapted.contains(key);
    }

    /**
     * On the client it reports the glow flag, because the unlock set is filled only by server-side
     * handlers. On the server it needs both the unlock and the rule being on right now.
     */
    public static boolean isGodActive(Entity entity) {
        if (!(entity instanceof Player player)) {
            return false;
        }
        try {
            if (player.m_213877_() || !wearsWheel(player) || player.m_9236_() == null) {
                return false;
            }
            if (player.m_9236_().m_5776_()) {
                return player.m_142038_();
            }
            UUID id = player.m_20148_();
            return GOD_UNLOCKED.contains(id) && godRuleEnabled(player);
        } catch (RuntimeException | LinkageError ignored) {
            return false;
        }
    }

    /**
     * Runs first, even on already-cancelled events, and cancels any attack whose source key is
     * adapted. It uses SESSIONS.get rather than activeSession, so no session is created here.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST, receiveCanceled = true)
    public static void onLivingAttack(LivingAttackEvent event) {
        if (MobStagedAdaptation.handleMobAttack(event)) {
            return;
        }
        try {
            if (event == null) {
                return;
            }
            LivingEntity victim = event.getEntity();
            if (victim == null || !serverSide(victim) || !eligibleBearer(victim) || !wearsWheel(victim)) {
                return;
            }
            String key = sourceKey(event.getSource());
            if (key == null) {
                return;
            }
            Session session = SESSIONS.get(victim.m_20148_());
            if (session != null && session.adapted.contains(key)) {
                event.setCanceled(true);
            }
        } catch (RuntimeException | LinkageError ignored) {
        }
    }

    /**
     * Same check as the attack handler at the hurt stage: a hit from an adapted source that gets
     * this far has its amount set to zero.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST, receiveCanceled = true)
    public static void onLivingHurt(LivingHurtEvent event) {
        if (MobStagedAdaptation.handleMobHurt(event)) {
            return;
        }
        try {
            if (event == null) {
                return;
            }
            LivingEntity victim = event.getEntity();
            if (victim == null || !serverSide(victim) || !eligibleBearer(victim) || !wearsWheel(victim)) {
                return;
            }
            String key = sourceKey(event.getSource());
            if (key == null) {
                return;
            }
            Session session = SESSIONS.get(victim.m_20148_());
            if (session != null && session.adapted.contains(key)) {
                event.setAmount(0F);
            }
        } catch (RuntimeException | LinkageError ignored) {
        }
    }

    /**
     * Runs last so only the final amount counts toward adaptation. A cancelled hit is not delivered.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onLivingDamage(LivingDamageEvent event) {
        if (MobStagedAdaptation.handleMobDamage(event)) {
            return;
        }
        try {
            if (event == null) {
                return;
            }
            LivingEntity victim = event.getEntity();
            if (victim == null || !serverSide(victim) || !eligibleBearer(victim) || !wearsWheel(victim)) {
                return;
            }
            String key = sourceKey(event.getSource());
            if (key == null) {
                return;
            }
            Session session = activeSession(victim);
            if (session == null) {
                return;
            }
            // God cap example: with health 5 and an incoming 7, the amount becomes 4, leaving 1
            // health. With health 0.5 it becomes 0.
            float amount = event.getAmount();
            if (victim instanceof Player player && isGodActive(player)) {
                float health = player.m_21223_();
                if (health > 0F && amount >= health) {
                    event.setAmount(Math.max(0F, health - 1F));
                    amount = event.getAmount();
                }
            }
            // Hits with no damage left, including NaN amounts, are not counted. Neither are hits
            // from keys already adapted, so a key's count stops at 8.
            if (!(amount > 0F) || session.adapted.contains(key)) {
                return;
            }

            // merge increments the count atomically. For example, the eighth hit from one zombie's
            // key returns 8 and adapts that zombie.
            int hits = session.hits.merge(key, 1, Integer::sum);
            if (hits >= HITS_TO_ADAPT) {
                session.adapted.add(key);
                // The unlock is granted only if the rule is on at the moment of adaptation. Later
                // adaptations re-add the same UUID harmlessly.
                if (victim instanceof Player player && godRuleEnabled(player)) {
                    GOD_UNLOCKED.add(player.m_20148_());
                    setGodGlow(player);
                }
            }
        } catch (RuntimeException | LinkageError ignored) {
        }
    }

    /**
     * A player in god state has the death cancelled and health raised to at least 1. Any other
     * player loses the session. A mob wearing the wheel has its head slot emptied and a copy
     * dropped where it stands, so the helmet leaves the mob only as that one item.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onLivingDeath(LivingDeathEvent event) {
        try {
            if (event == null) {
                return;
            }
            LivingEntity victim = event.getEntity();
            if (victim == null || !serverSide(victim)) {
                return;
            }
            if (victim instanceof Player player) {
                if (isGodActive(player) && wearsWheel(player)) {
                    event.setCanceled(true);
                    player.m_21153_(Math.max(1F, player.m_21223_()));
                    return;
                }
                clearSession(player);
                return;
            }
            if (victim instanceof Mob mob) {
                ItemStack head = mob.m_6844_(EquipmentSlot.HEAD);
                if (isWheelStack(head)) {
                    ItemStack wheel = head.m_41777_();
                    mob.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
                    if (!wheel.m_41619_() && !mob.m_213877_()) {
                        mob.m_19983_(wheel);
                    }
                }
                clearSession(mob);
            }
        } catch (RuntimeException | LinkageError ignored) {
        }
    }

    /**
     * Discards the session of any tracked entity that no longer wears the wheel. This reaches
     * mobs, which the player tick never sees.
     */
    private static void checkUnequipped(LivingEvent.LivingTickEvent event) {
        try {
            if (event == null) {
                return;
            }
            LivingEntity living = event.getEntity();
            if (living == null || !serverSide(living)) {
                return;
            }
            UUID id = living.m_20148_();
            if (SESSIONS.containsKey(id) && !wearsWheel(living)) {
                clearSession(living);
            }
        } catch (RuntimeException | LinkageError ignored) {
        }
    }

    /**
     * Only head-slot changes matter, and the session resets only when wheel status flips: taking
     * the wheel off or putting it on. Swapping one wheel for another keeps progress.
     */
    @SubscribeEvent
    public static void onEquipmentChange(LivingEquipmentChangeEvent event) {
        MobStagedAdaptation.handleEquipmentChange(event);
        try {
            if (event == null || event.getSlot() != EquipmentSlot.HEAD) {
                return;
            }
            LivingEntity living = event.getEntity();
            if (living == null || !eligibleBearer(living) || !serverSide(living)) {
                return;
            }
            boolean wasWheel = isWheelStack(event.getFrom());
            boolean isWheel = isWheelStack(event.getTo());
            if (wasWheel != isWheel) {
                clearSession(living);
            }
        } catch (RuntimeException | LinkageError ignored) {
        }
    }

    /**
     * Runs at the end of each server-side player tick. It reapplies the god glow every tick and,
     * every fifth tick, sends 8 gold-coloured dust particles around three quarters of the player's
     * height (at least 0.5 blocks up). Otherwise it restores the original glow, so turning the
     * rule off also ends the glow.
     */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        try {
            if (event == null || event.phase != TickEvent.Phase.END) {
                return;
            }
            Player player = event.player;
            if (player == null || !serverSide(player)) {
                return;
            }
            UUID id = player.m_20148_();
            if (!wearsWheel(player)) {
                if (SESSIONS.containsKey(id) || GOD_UNLOCKED.contains(id) || PREVIOUS_GLOW.containsKey(id)) {
                    clearSession(player);
                }
                return;
            }
            if (GOD_UNLOCKED.contains(id) && godRuleEnabled(player)) {
                setGodGlow(player);
                int ticks = AURA_TICKS.merge(id, 1, Integer::sum);
                if (ticks % 5 == 0 && player.m_9236_() instanceof ServerLevel level && !player.m_213877_()) {
                    level.m_8767_(new DustParticleOptions(new Vector3f(1F, 0.72F, 0.04F), 1.1F), player.m_20185_(), player.m_20186_() + Math.max(0.5D, player.m_20206_() * 0.75D), player.m_20189_(), 8, 0.35D, 0.5D, 0.35D, 0.01D);
                }
            } else {
                restoreGodGlow(player);
            }
        } catch (RuntimeException | LinkageError ignored) {
        }
    }

    /**
     * Clears state on logout because the same UUID would pick up the old session on the next
     * login.
     */
    @SubscribeEvent
    public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        try {
            if (event != null && event.getEntity() != null) {
                clearSession(event.getEntity());
            }
        } catch (RuntimeException | LinkageError ignored) {
        }
    }

    /**
     * Both interaction variants pass to the same transfer at highest priority, so the transfer can
     * cancel the click before other handlers act on it.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onEntityInteractSpecific(PlayerInteractEvent.EntityInteractSpecific event) {
        if (event == null) {
            return;
        }
        handleWheelTransfer(event.getEntity(), event.getTarget(), event.getHand(), event);
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        if (event == null) {
            return;
        }
        handleWheelTransfer(event.getEntity(), event.getTarget(), event.getHand(), event);
    }

    private static void handleWheelTransfer(Player player, Entity target, InteractionHand hand, PlayerInteractEvent event) {
        MahoragaWheelTransferSafe.handle(player, target, hand, event);
    }

    private static final class TransferSource {
        final ItemStack stack;
        final InteractionHand hand;
        final boolean fromHead;

        TransferSource(ItemStack stack, InteractionHand hand, boolean fromHead) {
            this.stack = stack;
            this.hand = hand;
            this.fromHead = fromHead;
        }
    }

    private static TransferSource findSource(Player player, InteractionHand clicked) {
        try {
            ItemStack clickedStack = player.m_21120_(clicked);
            if (isWheelStack(clickedStack)) {
                return new TransferSource(clickedStack, clicked, false);
            }
            InteractionHand other = clicked == InteractionHand.MAIN_HAND ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND;
            ItemStack otherStack = player.m_21120_(other);
            if (isWheelStack(otherStack)) {
                return new TransferSource(otherStack, other, false);
            }
            ItemStack head = player.m_6844_(EquipmentSlot.HEAD);
            if (isWheelStack(head)) {
                return new TransferSource(head, null, true);
            }
        } catch (RuntimeException | LinkageError ignored) {
        }
        return null;
    }

    private static void noPersist(Mob mob) {
    }

    private static void noGuaranteedDrop(Mob mob, EquipmentSlot slot) {
    }

    /** Force-clear a bearer's adaptation progress. */
    public static void clearSessionForTransfer(LivingEntity entity) {
        clearSession(entity);
    }

    // Runs the unequip cleanup once every 20 ticks per entity, server side only.
    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        // Adding the entity id to the game time staggers the checks across entities. For example,
        // id 7 at game time 13 sums to 20 and runs, while id 8 runs one tick earlier.
        if (event != null && event.getEntity() != null && !event.getEntity().m_9236_().m_5776_()
                && (event.getEntity().m_19879_() + event.getEntity().m_9236_().m_46467_()) % 20L == 0L) {
            checkUnequipped(event);
        }
    }
}
