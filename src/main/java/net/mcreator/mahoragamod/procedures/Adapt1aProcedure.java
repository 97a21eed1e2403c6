/*
 * Grows damage-type adaptation counters for any entity wearing the WHEEL_HELMET head item each
 * time it is hurt, and gives effects, chat messages, a sound and a helmet animation flag as each
 * counter crosses fixed thresholds. A LivingHurtEvent enters through onEntityAttacked, which drops
 * events whose entity level reports m_5776_ true. It then passes through onEntityAttackedLegacy
 * and the private four-argument execute guard into executeLegacy; the public execute takes the
 * same path with a null event. Counters live on the PlayerVariables capability and are written
 * only through the start and grow helpers, each of which assigns one field and then calls
 * syncPlayerVariables. Non-player wearers also keep a string of recorded damage sources in
 * persistent data, appended after a random delay.
 */
package net.mcreator.mahoragamod.procedures;

import javax.annotation.Nullable;

import net.mcreator.mahoragamod.MahoragaModMod;
import net.mcreator.mahoragamod.init.MahoragaModModGameRules;
import net.mcreator.mahoragamod.init.MahoragaModModItems;
import net.mcreator.mahoragamod.item.WheelItem;
import net.mcreator.mahoragamod.network.MahoragaModModVariables;
import net.mcreator.mahoragamod.upgrade.MahoragaMobWheelBuffGuard;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib.animatable.GeoItem;

@Mod.EventBusSubscriber
public class Adapt1aProcedure {
    /**
     * Adapter between the event and the private four-argument execute. It takes the hurt entity,
     * its level from m_9236_ and the damage source out of the event, and passes the event itself
     * along so the full-adaptation bands can cancel it. Only onEntityAttacked calls it, after its
     * own null checks and its m_5776_ test.
     */
    private static void onEntityAttackedLegacy(LivingHurtEvent event) {
        // Repeats the null checks made by onEntityAttacked, so the method also does nothing when
        // given a null event or an event without an entity, before any level or source is read.
        if (event == null || event.getEntity() == null)
            return;

        // The level passed on is the same m_9236_() value that onEntityAttacked has already tested
        // with m_5776_. On this path the sound code further down therefore takes its m_5594_
        // branch.
        execute(event, event.getEntity().m_9236_(), event.getSource(), event.getEntity());
    }

    /**
     * Public entry for callers that have no event. It passes a null event, so when a counter is at
     * or above 120000 and MAX_ADAPT_LEVEL is 5 there is nothing to cancel or deny, and the hit
     * goes through. Every effect, message, counter update and sound still happens as on the event
     * path.
     */
    public static void execute(LevelAccessor world, DamageSource damagesource, Entity entity) {
        // Resolves to the private four-argument overload, so the MahoragaMobWheelBuffGuard check
        // also applies to this entry.
        execute(null, world, damagesource, entity);
    }

    /**
     * Core of the procedure. It first requires a WHEEL_HELMET in the head slot, then handles the
     * non-player source log, then runs one separate block for each of nine damage types: anvil,
     * arrow, bad respawn point, cactus, cramming, dragon breath, drown, dry out and explosion.
     * Each block is an else-if ladder on one capability counter, with bands below 1, 600, 3600,
     * 12000, 48000 and 120000 and a last band at or above 120000. Because it is an else-if chain,
     * one hit runs a single band per block, so a counter moves by at most one step per hit.
     */
    private static void executeLegacy(@Nullable Event event, LevelAccessor world, DamageSource damagesource,
            Entity entity) {
        // Either null would make the head-slot lookup or the m_276093_ type checks throw, so the
        // method returns without doing anything.
        if (damagesource == null || entity == null) {
            return;
        }

        // Entities that are not LivingEntity are compared through ItemStack.f_41583_ instead of a
        // head-slot stack. All the rest of the method, including every player counter ladder, sits
        // inside this check, so an entity without the helmet gets no counter growth, no effects
        // and no messages.
        if (MahoragaModModItems.WHEEL_HELMET.get() == (entity instanceof LivingEntity _entGetArmor
                ? _entGetArmor.m_6844_(EquipmentSlot.HEAD)
                : ItemStack.f_41583_).m_41720_()) {

            // Only non-player wearers keep this persistent-data log. Players skip it, and both
            // kinds still fall through to the capability ladders below.
            if (!(entity instanceof Player)) {
                // Each recorded source is stored as a bar-wrapped token, bar,
                // damagesource.toString(), bar, so one contains test tells whether this source is
                // already known. The bars on both sides keep one name from matching inside a
                // longer one: a source whose string is a does not match a stored token for ab.
                if (entity.getPersistentData().m_128461_("8WheelAdaptations").contains("|" + damagesource.toString() + "|")) {
                    // A source already in the log gives a 5-tick f_19619_ effect at amplifier 0
                    // with both boolean flags false. It is reapplied on every later hit from that
                    // source. The m_9236_().m_5776_() test keeps the effect change away from the
                    // side that check rejects.
                    if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                        _entity.m_7292_(new MobEffectInstance(MobEffects.f_19619_, (int) 5, (int) 0, (false), (false)));
                    // Then adds f_19606_ at amplifier 4 for only 3 ticks. It is this short because
                    // it is added again on each hit from a logged source rather than held for a
                    // long time.
                    if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                        _entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 3, (int) 4, (false), (false)));
                } else {
                    // non-player wearers record this damage source after a random delay
                    MahoragaModMod.queueServerWork(Mth.m_216271_(RandomSource.m_216327_(), 600, 2400), () -> {
                        // The delay lets several hits from the same source each queue a task
                        // before any of them runs. Repeating the contains test inside the task
                        // means only the first task to run appends, so each source appears in the
                        // log once.
                        if (!entity.getPersistentData().m_128461_("8WheelAdaptations").contains("|" + damagesource.toString() + "|")) {
                            // Appends to whatever is stored when the task runs, not to a value
                            // captured at queue time. With a token for a already stored and source
                            // b, the string becomes the a token followed directly by the b token,
                            // which the contains test above still finds.
                            entity.getPersistentData().m_128359_("8WheelAdaptations",
                                    entity.getPersistentData().m_128461_("8WheelAdaptations") + "|" + damagesource.toString() + "|");
                            // The head slot is read when the task runs, up to the upper random
                            // bound later than the hit, so it tests whatever the entity wears
                            // then. A WheelItem that is not also a GeoItem gets no animation flag.
                            if (((entity instanceof LivingEntity _entGetArmor3 ? _entGetArmor3.m_6844_(EquipmentSlot.HEAD)
                                    : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor1 && armor1 instanceof GeoItem) {
                                {
                                    // Reads the head stack a second time with the same instanceof
                                    // pattern. The flag goes into the tag returned by m_41784_ on
                                    // that stack.
                                    ItemStack _ist = (entity instanceof LivingEntity _entGetArmor4
                                            ? _entGetArmor4.m_6844_(EquipmentSlot.HEAD)
                                            : ItemStack.f_41583_);
                                    // Sets the geckoAnim string to rotate. Every threshold
                                    // crossing below writes the same key and value, so the flag
                                    // does not say which counter moved.
                                    _ist.m_41784_().m_128359_("geckoAnim", "rotate");
                                }
                            }
                            // Only a Level can play the sound. A LevelAccessor that is not a Level
                            // skips the sound, but the effect after it still runs.
                            if (world instanceof Level _level) {
                                // The m_5594_ branch plays the registry sound
                                // mahoraga_mod:wheelturn at the block position of the entity's
                                // coordinates, with a null first argument, the PLAYERS category
                                // and 1 and 1 as volume and pitch.
                                if (!_level.m_5776_()) {
                                    _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                            ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS,
                                            1, 1);
                                } else {
                                    // The other branch calls m_7785_ with the exact coordinates
                                    // instead of a block position and a trailing false.
                                    _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                            ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS,
                                            1, 1, false);
                                }
                            }
                            // Gives a newly recorded source a 50-tick f_19619_ effect, ten times
                            // the 5 ticks that later hits from the same source receive.
                            if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                                _entity.m_7292_(new MobEffectInstance(MobEffects.f_19619_, (int) 50, (int) 0, (false), (false)));
                        }
                    });
                }
            }

            // anvil damage
            if (damagesource.m_276093_(DamageTypes.f_268526_)) {
                // Anvil ladder, first band: a counter below 1 means adaptation to this type has
                // not started. If the entity lacks the capability, orElse supplies a new
                // PlayerVariables, so its default value decides the band and each ifPresent write
                // below is skipped, leaving nothing stored for that entity.
                if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new MahoragaModModVariables.PlayerVariables())).anviladapt < 1) {
                    {
                        // The counter is seeded with exactly 1 rather than a computed value, so
                        // the next hit enters the below-600 band at its smallest input.
                        double _setval = (double) 1;
                        // ifPresent hands the held capability instance to startAnviladapt. When
                        // the capability is absent the lambda never runs, so a non-player without
                        // it sees this band again on every anvil hit.
                        entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .ifPresent(capability -> startAnviladapt(_setval, entity, capability));
                    }
                    // Only players get chat text, and only when m_5776_ is false. The first hit
                    // gives no effect, no sound and no animation flag, just this message.
                    if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                        _player.m_5661_(Component.m_237113_("Adaptation initiated for anvil damage!"), false);
                } else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new MahoragaModModVariables.PlayerVariables())).anviladapt < 600) {
                    {
                        // Below 600 the step is max(v + 1, round(v * 1.08)). The 8 percent term
                        // alone stalls on small values: at v = 6, round(6.48) = 6, so without the
                        // + 1 the counter would stay at 6. The + 1 wins or ties up to v = 18, and
                        // from v = 19 round(20.52) = 21 takes over and growth turns geometric.
                        double _setval = (double) Math.max((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).anviladapt + 1,
                                Math.round((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                        .orElse(new MahoragaModModVariables.PlayerVariables())).anviladapt * 1.08));
                        // The new value is handed to growAnviladaptBelow600 inside ifPresent. The
                        // comparison below reads the capability again, so it sees whatever that
                        // call leaves there.
                        entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .ifPresent(capability -> growAnviladaptBelow600(_setval, entity, capability));
                    }
                    // The strict > test reads the value just written, so crossing 600 within this
                    // hit gives the level-one feedback at once. For example, v = 560 gives
                    // round(604.8) = 605, which passes.
                    if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .orElse(new MahoragaModModVariables.PlayerVariables())).anviladapt > 600) {
                        // Announces level one to players. Non-player wearers get only the
                        // animation flag and sound that follow.
                        if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                            _player.m_5661_(Component.m_237113_("Adaptation 1 gained for anvil damage!"), false);
                        // Threshold feedback starts here: the head stack gets geckoAnim set to
                        // rotate when its item is a WheelItem that is also a GeoItem. The head
                        // slot is read again instead of reusing the stack matched at the top of
                        // the method.
                        if (((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD)
                                : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem) {
                            {
                                // Same head-stack read as in the condition above. Its tag is then
                                // written through m_41784_.
                                ItemStack _ist = (entity instanceof LivingEntity _entGetArmor2
                                        ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD)
                                        : ItemStack.f_41583_);
                                // Writes rotate even if the tag already holds it, so two crossings
                                // in a row leave the same value.
                                _ist.m_41784_().m_128359_("geckoAnim", "rotate");
                            }
                        }
                        // Plays the wheelturn sound when the level is a Level, using the same
                        // two-way split on m_5776_ as the non-player task above.
                        if (world instanceof Level _level) {
                            if (!_level.m_5776_()) {
                                _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1);
                            } else {
                                _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1, false);
                            }
                        }
                    }
                } else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new MahoragaModModVariables.PlayerVariables())).anviladapt < 3600) {
                    // From 600 up to 3600, each anvil hit first gets f_19606_ for a duration of 1
                    // at amplifier 0, and only then is the counter raised. The effect therefore
                    // follows the band of the value before this hit. The literal 0 ignores
                    // MAX_ADAPT_LEVEL, unlike the higher bands.
                    if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                        _entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1, (int) 0, (false), (false)));
                    {
                        // Past 600 the + 1 floor is dropped, since round(v * 1.08) already adds at
                        // least 48 here. For example, 1000 becomes 1080. Math.round gives a long,
                        // which is widened to double for the field.
                        double _setval = (double) Math
                                .round((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                        .orElse(new MahoragaModModVariables.PlayerVariables())).anviladapt * 1.08);
                        // The write goes through growAnviladaptBelow3600, and the read below depends on
                        // it.
                        entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .ifPresent(capability -> growAnviladaptBelow3600(_setval, entity, capability));
                    }
                    // Level two is announced only when the new value is strictly above 3600. For
                    // example, 3400 becomes round(3672.0) = 3672, which passes, while 3300 becomes
                    // 3564, which waits another hit.
                    if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .orElse(new MahoragaModModVariables.PlayerVariables())).anviladapt > 3600) {
                        // Level-two text, again only for players and only where m_5776_ is false.
                        if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                            _player.m_5661_(Component.m_237113_("Adaptation 2 gained for anvil damage!"), false);
                        // Same WheelItem-and-GeoItem test on a fresh head-slot read as at the
                        // level-one crossing.
                        if (((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD)
                                : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem) {
                            {
                                ItemStack _ist = (entity instanceof LivingEntity _entGetArmor2
                                        ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD)
                                        : ItemStack.f_41583_);
                                _ist.m_41784_().m_128359_("geckoAnim", "rotate");
                            }
                        }
                        // Same sound as at level one. Every anvil crossing plays the identical
                        // wheelturn sound.
                        if (world instanceof Level _level) {
                            if (!_level.m_5776_()) {
                                _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1);
                            } else {
                                _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1, false);
                            }
                        }
                    }
                } else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new MahoragaModModVariables.PlayerVariables())).anviladapt < 12000) {
                    // Between 3600 and 12000 the amplifier is min(1, MAX_ADAPT_LEVEL - 1), with
                    // the rule read from the world's game rules through
                    // m_6106_().m_5470_().m_46215_. With the rule at 5 this gives 1; with the rule
                    // at 1 it gives 0. The rule can lower a band below its cap but never raise it
                    // above the cap.
                    if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                        _entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
                                (int) Math.min(1, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false),
                                (false)));
                    {
                        // Same 8 percent step, now unrounded except for the final round. For
                        // example, 10000 becomes 10800. A counter starting at 3601 needs about 16
                        // hits to pass 12000.
                        double _setval = (double) Math
                                .round((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                        .orElse(new MahoragaModModVariables.PlayerVariables())).anviladapt * 1.08);
                        // Stores through growAnviladaptBelow12000. The > 12000 test below re-reads
                        // the capability, so it sees this write.
                        entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .ifPresent(capability -> growAnviladaptBelow12000(_setval, entity, capability));
                    }
                    // Crossing 12000 gives the level-three message, flag and sound.
                    if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .orElse(new MahoragaModModVariables.PlayerVariables())).anviladapt > 12000) {
                        // Level-three text for players.
                        if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                            _player.m_5661_(Component.m_237113_("Adaptation 3 gained for anvil damage!"), false);
                        // Animation flag for the level-three crossing, on the head stack as it is
                        // now.
                        if (((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD)
                                : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem) {
                            {
                                ItemStack _ist = (entity instanceof LivingEntity _entGetArmor2
                                        ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD)
                                        : ItemStack.f_41583_);
                                _ist.m_41784_().m_128359_("geckoAnim", "rotate");
                            }
                        }
                        // Sound for the level-three crossing.
                        if (world instanceof Level _level) {
                            if (!_level.m_5776_()) {
                                _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1);
                            } else {
                                _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1, false);
                            }
                        }
                    }
                } else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new MahoragaModModVariables.PlayerVariables())).anviladapt < 48000) {
                    // Between 12000 and 48000 the cap rises to 2: the amplifier is min(2,
                    // MAX_ADAPT_LEVEL - 1). With the rule at 3 it gives 2, and with the rule at 2
                    // it gives 1.
                    if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                        _entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
                                (int) Math.min(2, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false),
                                (false)));
                    {
                        // For example, 45000 becomes 48600, which passes the 48000 test below on
                        // this same hit.
                        double _setval = (double) Math
                                .round((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                        .orElse(new MahoragaModModVariables.PlayerVariables())).anviladapt * 1.08);
                        // Stores through growAnviladaptBelow48000 before the re-read below.
                        entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .ifPresent(capability -> growAnviladaptBelow48000(_setval, entity, capability));
                    }
                    // Crossing 48000 gives the level-four feedback.
                    if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .orElse(new MahoragaModModVariables.PlayerVariables())).anviladapt > 48000) {
                        // Level-four text for players.
                        if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                            _player.m_5661_(Component.m_237113_("Adaptation 4 gained for anvil damage!"), false);
                        // Animation flag for the level-four crossing.
                        if (((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD)
                                : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem) {
                            {
                                ItemStack _ist = (entity instanceof LivingEntity _entGetArmor2
                                        ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD)
                                        : ItemStack.f_41583_);
                                _ist.m_41784_().m_128359_("geckoAnim", "rotate");
                            }
                        }
                        // Sound for the level-four crossing.
                        if (world instanceof Level _level) {
                            if (!_level.m_5776_()) {
                                _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1);
                            } else {
                                _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1, false);
                            }
                        }
                    }
                } else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new MahoragaModModVariables.PlayerVariables())).anviladapt < 120000) {
                    // Between 48000 and 120000 the cap is 3, the highest value used by any band in
                    // this file.
                    if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                        _entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
                                (int) Math.min(3, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false),
                                (false)));
                    {
                        // Starting from 48001, it takes about 12 hits at 8 percent to pass 120000.
                        double _setval = (double) Math
                                .round((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                        .orElse(new MahoragaModModVariables.PlayerVariables())).anviladapt * 1.08);
                        // Stores through growAnviladaptBelow120000, the last write this ladder
                        // ever makes to anviladapt.
                        entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .ifPresent(capability -> growAnviladaptBelow120000(_setval, entity, capability));
                    }
                    // Crossing 120000 is full adaptation: besides the message, flag and sound, a
                    // ServerPlayer also gets the advancement handling below.
                    if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .orElse(new MahoragaModModVariables.PlayerVariables())).anviladapt > 120000) {
                        // Full-adaptation text for players.
                        if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                            _player.m_5661_(Component.m_237113_("Full adaptation gained for anvil damage!"), false);
                        // Only a ServerPlayer has the f_8924_ reference and the m_8960_ data used
                        // here, so other players and all mobs skip this block.
                        if (entity instanceof ServerPlayer _player) {
                            // Looks up the advancement named
                            // mahoraga_mod:cycle_of_rebirth_and_enlightenment through
                            // f_8924_.m_129889_().m_136041_. Every damage type's full-adaptation
                            // branch uses this same name.
                            Advancement _adv = _player.f_8924_.m_129889_()
                                    .m_136041_(new ResourceLocation("mahoraga_mod:cycle_of_rebirth_and_enlightenment"));
                            // Gets this player's AdvancementProgress for that advancement from
                            // m_8960_.
                            AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
                            // The criteria loop runs only when m_8193_ returns false. Since all
                            // nine ladders share this advancement, this test is what decides
                            // whether a later full adaptation of another type repeats the loop.
                            if (!_ap.m_8193_()) {
                                // Passes each criterion string from m_8219_ to m_8960_().m_135988_
                                // together with the advancement, one call per criterion.
                                for (String criteria : _ap.m_8219_())
                                    _player.m_8960_().m_135988_(_adv, criteria);
                            }
                        }
                        // Animation flag for the full-adaptation crossing.
                        if (((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD)
                                : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem) {
                            {
                                ItemStack _ist = (entity instanceof LivingEntity _entGetArmor2
                                        ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD)
                                        : ItemStack.f_41583_);
                                _ist.m_41784_().m_128359_("geckoAnim", "rotate");
                            }
                        }
                        // Sound for the full-adaptation crossing.
                        if (world instanceof Level _level) {
                            if (!_level.m_5776_()) {
                                _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1);
                            } else {
                                _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1, false);
                            }
                        }
                    }
                } else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new MahoragaModModVariables.PlayerVariables())).anviladapt >= 120000) {
                    // At or above 120000 no band in this ladder writes anviladapt again, so the
                    // counter stays where it is. When MAX_ADAPT_LEVEL is exactly 5 the hit is
                    // cancelled; any other value gives only a capped f_19606_ effect.
                    if ((5 == world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL))) {
                        // Cancelling needs the real event. The public execute entry passes null,
                        // so it fails both tests and the hit goes through. A cancelable event is
                        // cancelled; otherwise, one that has a result is set to DENY.
                        if (event != null && event.isCancelable()) {
                            // For the LivingHurtEvent passed in by onEntityAttacked this is the
                            // branch taken, since that event type is cancelable in Forge.
                            event.setCanceled(true);
                        } else if (event != null && event.hasResult()) {
                            // Only reached for an event that is not cancelable but has a result.
                            event.setResult(Event.Result.DENY);
                        }
                    } else {
                        // Below rule 5 the amplifier is min(3, MAX_ADAPT_LEVEL - 1), so rule 4
                        // gives 3 and rule 2 gives 1, for a duration of 1 on every hit.
                        if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                            _entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
                                    (int) Math.min(3, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1),
                                    (false), (false)));
                    }
                }
            }

            // arrow damage
            if (damagesource.m_276093_(DamageTypes.f_268739_)) {
                // Arrow ladder, built like the anvil one on arrowadapt: seed at 1, grow by max(v +
                // 1, round(v * 1.08)) below 600, then by round(v * 1.08) with a rising f_19606_
                // amplifier until 120000, then cancel or resist.
                if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new MahoragaModModVariables.PlayerVariables())).arrowadapt < 1) {
                    {
                        // The first arrow hit on a wheel wearer seeds the counter with 1.
                        double _setval = (double) 1;
                        // No write happens when the capability is absent, so for such entities
                        // this start band repeats on every arrow hit.
                        entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .ifPresent(capability -> startArrowadapt(_setval, entity, capability));
                    }
                    // Arrow start message for players.
                    if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                        _player.m_5661_(Component.m_237113_("Adaptation initiated for arrow damage!"), false);
                } else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new MahoragaModModVariables.PlayerVariables())).arrowadapt < 600) {
                    {
                        // Worked steps from the seed: the counter gains 1 per hit up to 19, then
                        // goes 19 to 21, 21 to 23 (round 22.68), 23 to 25 (round 24.84). Reaching
                        // 600 from the seed takes about 60 hits.
                        double _setval = (double) Math.max((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).arrowadapt + 1,
                                Math.round((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .orElse(new MahoragaModModVariables.PlayerVariables())).arrowadapt * 1.08));
                        // The write goes through growArrowadaptBelow600, and the > 600 test below
                        // re-reads the capability to see it.
                        entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .ifPresent(capability -> growArrowadaptBelow600(_setval, entity, capability));
                    }
                    // For example, 590 becomes round(637.2) = 637 and passes this test.
                    if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .orElse(new MahoragaModModVariables.PlayerVariables())).arrowadapt > 600) {
                        // Arrow level-one text.
                        if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                            _player.m_5661_(Component.m_237113_("Adaptation 1 gained for arrow damage!"), false);
                        // Arrow level-one animation flag, on a fresh head-slot read.
                        if (((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD)
                                : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem) {
                            {
                                ItemStack _ist = (entity instanceof LivingEntity _entGetArmor2
                                        ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD)
                                        : ItemStack.f_41583_);
                                _ist.m_41784_().m_128359_("geckoAnim", "rotate");
                            }
                        }
                        // Arrow level-one sound.
                        if (world instanceof Level _level) {
                            if (!_level.m_5776_()) {
                                _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1);
                            } else {
                                _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1, false);
                            }
                        }
                    }
                } else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new MahoragaModModVariables.PlayerVariables())).arrowadapt < 3600) {
                    // Arrow hits in the 600 to 3600 band get f_19606_ at amplifier 0 for a
                    // duration of 1, whatever the game rules say.
                    if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                        _entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1, (int) 0, (false), (false)));
                    {
                        // For example, 2000 becomes 2160. From 600, about 24 hits reach past 3600.
                        double _setval = (double) Math.round((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .orElse(new MahoragaModModVariables.PlayerVariables())).arrowadapt * 1.08);
                        // Stores through growArrowadaptBelow3600.
                        entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .ifPresent(capability -> growArrowadaptBelow3600(_setval, entity, capability));
                    }
                    // For example, 3500 becomes 3780, which passes.
                    if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .orElse(new MahoragaModModVariables.PlayerVariables())).arrowadapt > 3600) {
                        // Arrow level-two text.
                        if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                            _player.m_5661_(Component.m_237113_("Adaptation 2 gained for arrow damage!"), false);
                        // Arrow level-two animation flag.
                        if (((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD)
                                : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem) {
                            {
                                ItemStack _ist = (entity instanceof LivingEntity _entGetArmor2
                                        ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD)
                                        : ItemStack.f_41583_);
                                _ist.m_41784_().m_128359_("geckoAnim", "rotate");
                            }
                        }
                        // Arrow level-two sound.
                        if (world instanceof Level _level) {
                            if (!_level.m_5776_()) {
                                _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1);
                            } else {
                                _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1, false);
                            }
                        }
                    }
                } else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new MahoragaModModVariables.PlayerVariables())).arrowadapt < 12000) {
                    // The amplifier is capped at 1 in this band. As in each capped band,
                    // MAX_ADAPT_LEVEL minus one can lower it.
                    if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                        _entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
                                (int) Math.min(1, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false),
                                (false)));
                    {
                        // For example, 5000 becomes 5400.
                        double _setval = (double) Math.round((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .orElse(new MahoragaModModVariables.PlayerVariables())).arrowadapt * 1.08);
                        // Stores through growArrowadaptBelow12000.
                        entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .ifPresent(capability -> growArrowadaptBelow12000(_setval, entity, capability));
                    }
                    // For example, 11500 becomes 12420, which passes.
                    if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .orElse(new MahoragaModModVariables.PlayerVariables())).arrowadapt > 12000) {
                        // Arrow level-three text.
                        if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                            _player.m_5661_(Component.m_237113_("Adaptation 3 gained for arrow damage!"), false);
                        // Arrow level-three animation flag.
                        if (((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD)
                                : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem) {
                            {
                                ItemStack _ist = (entity instanceof LivingEntity _entGetArmor2
                                        ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD)
                                        : ItemStack.f_41583_);
                                _ist.m_41784_().m_128359_("geckoAnim", "rotate");
                            }
                        }
                        // Arrow level-three sound.
                        if (world instanceof Level _level) {
                            if (!_level.m_5776_()) {
                                _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1);
                            } else {
                                _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1, false);
                            }
                        }
                    }
                } else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new MahoragaModModVariables.PlayerVariables())).arrowadapt < 48000) {
                    // Cap of 2 for the 12000 to 48000 arrow band.
                    if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                        _entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
                                (int) Math.min(2, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false),
                                (false)));
                    {
                        // For example, 20000 becomes 21600.
                        double _setval = (double) Math.round((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .orElse(new MahoragaModModVariables.PlayerVariables())).arrowadapt * 1.08);
                        // Stores through growArrowadaptBelow48000.
                        entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .ifPresent(capability -> growArrowadaptBelow48000(_setval, entity, capability));
                    }
                    // Arrow level-four crossing test.
                    if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .orElse(new MahoragaModModVariables.PlayerVariables())).arrowadapt > 48000) {
                        // Arrow level-four text.
                        if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                            _player.m_5661_(Component.m_237113_("Adaptation 4 gained for arrow damage!"), false);
                        // Arrow level-four animation flag.
                        if (((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD)
                                : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem) {
                            {
                                ItemStack _ist = (entity instanceof LivingEntity _entGetArmor2
                                        ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD)
                                        : ItemStack.f_41583_);
                                _ist.m_41784_().m_128359_("geckoAnim", "rotate");
                            }
                        }
                        // Arrow level-four sound.
                        if (world instanceof Level _level) {
                            if (!_level.m_5776_()) {
                                _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1);
                            } else {
                                _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1, false);
                            }
                        }
                    }
                } else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new MahoragaModModVariables.PlayerVariables())).arrowadapt < 120000) {
                    // Cap of 3 for the last growing arrow band.
                    if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                        _entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
                                (int) Math.min(3, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false),
                                (false)));
                    {
                        // For example, 100000 becomes 108000, and 112000 becomes 120960.
                        double _setval = (double) Math.round((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .orElse(new MahoragaModModVariables.PlayerVariables())).arrowadapt * 1.08);
                        // Stores through growArrowadaptBelow120000.
                        entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .ifPresent(capability -> growArrowadaptBelow120000(_setval, entity, capability));
                    }
                    // Arrow full-adaptation test on the value just stored.
                    if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .orElse(new MahoragaModModVariables.PlayerVariables())).arrowadapt > 120000) {
                        // Arrow full-adaptation text.
                        if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                            _player.m_5661_(Component.m_237113_("Full adaptation gained for arrow damage!"), false);
                        // Same advancement handling as the anvil ladder, again only for a
                        // ServerPlayer.
                        if (entity instanceof ServerPlayer _player) {
                            // Same advancement name as every other full-adaptation branch.
                            Advancement _adv = _player.f_8924_.m_129889_()
                                    .m_136041_(new ResourceLocation("mahoraga_mod:cycle_of_rebirth_and_enlightenment"));
                            // Progress for this player on the shared advancement.
                            AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
                            // The loop is skipped once m_8193_ returns true.
                            if (!_ap.m_8193_()) {
                                // One m_135988_ call per criterion string.
                                for (String criteria : _ap.m_8219_())
                                    _player.m_8960_().m_135988_(_adv, criteria);
                            }
                        }
                        // Arrow full-adaptation animation flag.
                        if (((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD)
                                : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem) {
                            {
                                ItemStack _ist = (entity instanceof LivingEntity _entGetArmor2
                                        ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD)
                                        : ItemStack.f_41583_);
                                _ist.m_41784_().m_128359_("geckoAnim", "rotate");
                            }
                        }
                        // Arrow full-adaptation sound.
                        if (world instanceof Level _level) {
                            if (!_level.m_5776_()) {
                                _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1);
                            } else {
                                _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1, false);
                            }
                        }
                    }
                } else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new MahoragaModModVariables.PlayerVariables())).arrowadapt >= 120000) {
                    // The arrow cap band uses the same MAX_ADAPT_LEVEL == 5 test, written with the
                    // operands in the other order.
                    if ((world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) == 5)) {
                        // Needs a non-null event, as in the anvil ladder.
                        if (event != null && event.isCancelable()) {
                            event.setCanceled(true);
                        } else if (event != null && event.hasResult()) {
                            event.setResult(Event.Result.DENY);
                        }
                    } else {
                        // Like the anvil ladder, this band reads MAX_ADAPT_LEVEL for the
                        // amplifier: min(3, rule - 1).
                        if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                            _entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
                                    (int) Math.min(3, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1),
                                    (false), (false)));
                    }
                }
            }

            // bad respawn point damage
            if (damagesource.m_276093_(DamageTypes.f_268650_)) {
                // Bad respawn point ladder on badrespawnadapt. The player text calls this
                // Intentional Game Design damage. It has the same bands and 8 percent step as the
                // anvil ladder.
                if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new MahoragaModModVariables.PlayerVariables())).badrespawnadapt < 1) {
                    {
                        // Seeds badrespawnadapt with 1.
                        double _setval = (double) 1;
                        // Writes through startBadrespawnadapt only when the capability is present.
                        entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .ifPresent(capability -> startBadrespawnadapt(_setval, entity, capability));
                    }
                    // Start message for this type.
                    if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                        _player.m_5661_(Component.m_237113_("Adaptation initiated for Intentional Game Design damage!"), false);
                } else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new MahoragaModModVariables.PlayerVariables())).badrespawnadapt < 600) {
                    {
                        // Below 600 the + 1 term keeps the counter moving; for example, 3 becomes
                        // max(4, round(3.24) = 3) = 4.
                        double _setval = (double) Math.max((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).badrespawnadapt + 1,
                                Math.round((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                        .orElse(new MahoragaModModVariables.PlayerVariables())).badrespawnadapt * 1.08));
                        // Stores through growBadrespawnadaptBelow600 before the re-read below.
                        entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .ifPresent(capability -> growBadrespawnadaptBelow600(_setval, entity, capability));
                    }
                    // Level-one crossing test on the stored value.
                    if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .orElse(new MahoragaModModVariables.PlayerVariables())).badrespawnadapt > 600) {
                        // Level-one text for this type.
                        if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                            _player.m_5661_(Component.m_237113_("Adaptation 1 gained for Intentional Game Design damage!"), false);
                        // Level-one animation flag.
                        if (((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD)
                                : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem) {
                            {
                                ItemStack _ist = (entity instanceof LivingEntity _entGetArmor2
                                        ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD)
                                        : ItemStack.f_41583_);
                                _ist.m_41784_().m_128359_("geckoAnim", "rotate");
                            }
                        }
                        // Level-one sound.
                        if (world instanceof Level _level) {
                            if (!_level.m_5776_()) {
                                _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1);
                            } else {
                                _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1, false);
                            }
                        }
                    }
                } else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new MahoragaModModVariables.PlayerVariables())).badrespawnadapt < 3600) {
                    // Fixed amplifier 0 in the 600 to 3600 band.
                    if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                        _entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1, (int) 0, (false), (false)));
                    {
                        // For example, 700 becomes 756.
                        double _setval = (double) Math
                                .round((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                        .orElse(new MahoragaModModVariables.PlayerVariables())).badrespawnadapt * 1.08);
                        // Stores through growBadrespawnadaptBelow3600.
                        entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .ifPresent(capability -> growBadrespawnadaptBelow3600(_setval, entity, capability));
                    }
                    // Level-two crossing test.
                    if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .orElse(new MahoragaModModVariables.PlayerVariables())).badrespawnadapt > 3600) {
                        // Level-two text.
                        if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                            _player.m_5661_(Component.m_237113_("Adaptation 2 gained for Intentional Game Design damage!"), false);
                        // Level-two animation flag.
                        if (((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD)
                                : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem) {
                            {
                                ItemStack _ist = (entity instanceof LivingEntity _entGetArmor2
                                        ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD)
                                        : ItemStack.f_41583_);
                                _ist.m_41784_().m_128359_("geckoAnim", "rotate");
                            }
                        }
                        // Level-two sound.
                        if (world instanceof Level _level) {
                            if (!_level.m_5776_()) {
                                _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1);
                            } else {
                                _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1, false);
                            }
                        }
                    }
                } else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new MahoragaModModVariables.PlayerVariables())).badrespawnadapt < 12000) {
                    // Amplifier min(1, MAX_ADAPT_LEVEL - 1).
                    if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                        _entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
                                (int) Math.min(1, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false),
                                (false)));
                    {
                        // For example, 4000 becomes 4320.
                        double _setval = (double) Math
                                .round((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                        .orElse(new MahoragaModModVariables.PlayerVariables())).badrespawnadapt * 1.08);
                        // Stores through growBadrespawnadaptBelow12000.
                        entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .ifPresent(capability -> growBadrespawnadaptBelow12000(_setval, entity, capability));
                    }
                    // Level-three crossing test.
                    if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .orElse(new MahoragaModModVariables.PlayerVariables())).badrespawnadapt > 12000) {
                        // Level-three text.
                        if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                            _player.m_5661_(Component.m_237113_("Adaptation 3 gained for Intentional Game Design damage!"), false);
                        // Level-three animation flag.
                        if (((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD)
                                : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem) {
                            {
                                ItemStack _ist = (entity instanceof LivingEntity _entGetArmor2
                                        ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD)
                                        : ItemStack.f_41583_);
                                _ist.m_41784_().m_128359_("geckoAnim", "rotate");
                            }
                        }
                        // Level-three sound.
                        if (world instanceof Level _level) {
                            if (!_level.m_5776_()) {
                                _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1);
                            } else {
                                _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1, false);
                            }
                        }
                    }
                } else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new MahoragaModModVariables.PlayerVariables())).badrespawnadapt < 48000) {
                    // Amplifier min(2, MAX_ADAPT_LEVEL - 1).
                    if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                        _entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
                                (int) Math.min(2, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false),
                                (false)));
                    {
                        // For example, 30000 becomes 32400.
                        double _setval = (double) Math
                                .round((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                        .orElse(new MahoragaModModVariables.PlayerVariables())).badrespawnadapt * 1.08);
                        // Stores through growBadrespawnadaptBelow48000.
                        entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .ifPresent(capability -> growBadrespawnadaptBelow48000(_setval, entity, capability));
                    }
                    // Level-four crossing test.
                    if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .orElse(new MahoragaModModVariables.PlayerVariables())).badrespawnadapt > 48000) {
                        // Level-four text.
                        if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                            _player.m_5661_(Component.m_237113_("Adaptation 4 gained for Intentional Game Design damage!"), false);
                        // Level-four animation flag.
                        if (((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD)
                                : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem) {
                            {
                                ItemStack _ist = (entity instanceof LivingEntity _entGetArmor2
                                        ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD)
                                        : ItemStack.f_41583_);
                                _ist.m_41784_().m_128359_("geckoAnim", "rotate");
                            }
                        }
                        // Level-four sound.
                        if (world instanceof Level _level) {
                            if (!_level.m_5776_()) {
                                _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1);
                            } else {
                                _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1, false);
                            }
                        }
                    }
                } else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new MahoragaModModVariables.PlayerVariables())).badrespawnadapt < 120000) {
                    // Amplifier min(3, MAX_ADAPT_LEVEL - 1).
                    if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                        _entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
                                (int) Math.min(3, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false),
                                (false)));
                    {
                        // For example, 60000 becomes 64800.
                        double _setval = (double) Math
                                .round((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                        .orElse(new MahoragaModModVariables.PlayerVariables())).badrespawnadapt * 1.08);
                        // Stores through growBadrespawnadaptBelow120000.
                        entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .ifPresent(capability -> growBadrespawnadaptBelow120000(_setval, entity, capability));
                    }
                    // Full-adaptation crossing test.
                    if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .orElse(new MahoragaModModVariables.PlayerVariables())).badrespawnadapt > 120000) {
                        // Full-adaptation text.
                        if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                            _player.m_5661_(Component.m_237113_("Full adaptation gained for Intentional Game Design damage!"), false);
                        // Advancement handling for a ServerPlayer, as in the other ladders.
                        if (entity instanceof ServerPlayer _player) {
                            // Looks up the shared advancement by name.
                            Advancement _adv = _player.f_8924_.m_129889_()
                                    .m_136041_(new ResourceLocation("mahoraga_mod:cycle_of_rebirth_and_enlightenment"));
                            // Gets the player's progress on it.
                            AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
                            // Skips the loop when m_8193_ is true.
                            if (!_ap.m_8193_()) {
                                // Hands each criterion to m_135988_.
                                for (String criteria : _ap.m_8219_())
                                    _player.m_8960_().m_135988_(_adv, criteria);
                            }
                        }
                        // Full-adaptation animation flag.
                        if (((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD)
                                : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem) {
                            {
                                ItemStack _ist = (entity instanceof LivingEntity _entGetArmor2
                                        ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD)
                                        : ItemStack.f_41583_);
                                _ist.m_41784_().m_128359_("geckoAnim", "rotate");
                            }
                        }
                        // Full-adaptation sound.
                        if (world instanceof Level _level) {
                            if (!_level.m_5776_()) {
                                _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1);
                            } else {
                                _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1, false);
                            }
                        }
                    }
                } else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new MahoragaModModVariables.PlayerVariables())).badrespawnadapt >= 120000) {
                    // The cancel test still reads MAX_ADAPT_LEVEL.
                    if ((world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) == 5)) {
                        // Cancels or denies only a real event.
                        if (event != null && event.isCancelable()) {
                            event.setCanceled(true);
                        } else if (event != null && event.hasResult()) {
                            event.setResult(Event.Result.DENY);
                        }
                    } else {
                        // This last band reads ADAPT_SPEED, not MAX_ADAPT_LEVEL, for its
                        // amplifier: min(3, ADAPT_SPEED - 1). With ADAPT_SPEED at 2 the amplifier
                        // is 1 whatever MAX_ADAPT_LEVEL holds, while the cancel test above depends
                        // on MAX_ADAPT_LEVEL alone. The cactus, cramming, dragon breath, drown,
                        // dry out and explosion ladders read it the same way.
                        if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                            _entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
                                    (int) Math.min(3, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.ADAPT_SPEED) - 1),
                                    (false), (false)));
                    }
                }
            }

            // cactus damage
            if (damagesource.m_276093_(DamageTypes.f_268585_)) {
                // Cactus ladder on cactusadapt, with the same bands and 8 percent step as the
                // anvil ladder.
                if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new MahoragaModModVariables.PlayerVariables())).cactusadapt < 1) {
                    {
                        // Seeds cactusadapt with 1.
                        double _setval = (double) 1;
                        // Writes through startCactusadapt when the capability is present.
                        entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .ifPresent(capability -> startCactusadapt(_setval, entity, capability));
                    }
                    // Cactus start message.
                    if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                        _player.m_5661_(Component.m_237113_("Adaptation initiated for cactus damage!"), false);
                } else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new MahoragaModModVariables.PlayerVariables())).cactusadapt < 600) {
                    {
                        // For example, 100 becomes max(101, 108) = 108.
                        double _setval = (double) Math.max((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).cactusadapt + 1,
                                Math.round((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .orElse(new MahoragaModModVariables.PlayerVariables())).cactusadapt * 1.08));
                        // Stores through growCactusadaptBelow600.
                        entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .ifPresent(capability -> growCactusadaptBelow600(_setval, entity, capability));
                    }
                    // Cactus level-one crossing test.
                    if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .orElse(new MahoragaModModVariables.PlayerVariables())).cactusadapt > 600) {
                        // Cactus level-one text.
                        if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                            _player.m_5661_(Component.m_237113_("Adaptation 1 gained for cactus damage!"), false);
                        // Cactus level-one animation flag.
                        if (((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD)
                                : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem) {
                            {
                                ItemStack _ist = (entity instanceof LivingEntity _entGetArmor2
                                        ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD)
                                        : ItemStack.f_41583_);
                                _ist.m_41784_().m_128359_("geckoAnim", "rotate");
                            }
                        }
                        // Cactus level-one sound.
                        if (world instanceof Level _level) {
                            if (!_level.m_5776_()) {
                                _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1);
                            } else {
                                _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1, false);
                            }
                        }
                    }
                } else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new MahoragaModModVariables.PlayerVariables())).cactusadapt < 3600) {
                    // Fixed amplifier 0 for cactus hits from 600 to 3600.
                    if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                        _entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1, (int) 0, (false), (false)));
                    {
                        // For example, 1500 becomes 1620.
                        double _setval = (double) Math.round((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .orElse(new MahoragaModModVariables.PlayerVariables())).cactusadapt * 1.08);
                        // Stores through growCactusadaptBelow3600.
                        entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .ifPresent(capability -> growCactusadaptBelow3600(_setval, entity, capability));
                    }
                    // Cactus level-two crossing test.
                    if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .orElse(new MahoragaModModVariables.PlayerVariables())).cactusadapt > 3600) {
                        // Cactus level-two text.
                        if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                            _player.m_5661_(Component.m_237113_("Adaptation 2 gained for cactus damage!"), false);
                        // Cactus level-two animation flag.
                        if (((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD)
                                : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem) {
                            {
                                ItemStack _ist = (entity instanceof LivingEntity _entGetArmor2
                                        ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD)
                                        : ItemStack.f_41583_);
                                _ist.m_41784_().m_128359_("geckoAnim", "rotate");
                            }
                        }
                        // Cactus level-two sound.
                        if (world instanceof Level _level) {
                            if (!_level.m_5776_()) {
                                _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1);
                            } else {
                                _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1, false);
                            }
                        }
                    }
                } else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new MahoragaModModVariables.PlayerVariables())).cactusadapt < 12000) {
                    // Amplifier capped at 1, lowered by MAX_ADAPT_LEVEL below 2.
                    if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                        _entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
                                (int) Math.min(1, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false),
                                (false)));
                    {
                        // For example, 8000 becomes 8640.
                        double _setval = (double) Math.round((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .orElse(new MahoragaModModVariables.PlayerVariables())).cactusadapt * 1.08);
                        // Stores through growCactusadaptBelow12000.
                        entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .ifPresent(capability -> growCactusadaptBelow12000(_setval, entity, capability));
                    }
                    // Cactus level-three crossing test.
                    if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .orElse(new MahoragaModModVariables.PlayerVariables())).cactusadapt > 12000) {
                        // Cactus level-three text.
                        if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                            _player.m_5661_(Component.m_237113_("Adaptation 3 gained for cactus damage!"), false);
                        // Cactus level-three animation flag.
                        if (((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD)
                                : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem) {
                            {
                                ItemStack _ist = (entity instanceof LivingEntity _entGetArmor2
                                        ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD)
                                        : ItemStack.f_41583_);
                                _ist.m_41784_().m_128359_("geckoAnim", "rotate");
                            }
                        }
                        // Cactus level-three sound.
                        if (world instanceof Level _level) {
                            if (!_level.m_5776_()) {
                                _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1);
                            } else {
                                _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1, false);
                            }
                        }
                    }
                } else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new MahoragaModModVariables.PlayerVariables())).cactusadapt < 48000) {
                    // Amplifier capped at 2.
                    if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                        _entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
                                (int) Math.min(2, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false),
                                (false)));
                    {
                        // For example, 40000 becomes 43200.
                        double _setval = (double) Math.round((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .orElse(new MahoragaModModVariables.PlayerVariables())).cactusadapt * 1.08);
                        // Stores through growCactusadaptBelow48000.
                        entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .ifPresent(capability -> growCactusadaptBelow48000(_setval, entity, capability));
                    }
                    // Cactus level-four crossing test.
                    if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .orElse(new MahoragaModModVariables.PlayerVariables())).cactusadapt > 48000) {
                        // Cactus level-four text.
                        if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                            _player.m_5661_(Component.m_237113_("Adaptation 4 gained for cactus damage!"), false);
                        // Cactus level-four animation flag.
                        if (((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD)
                                : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem) {
                            {
                                ItemStack _ist = (entity instanceof LivingEntity _entGetArmor2
                                        ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD)
                                        : ItemStack.f_41583_);
                                _ist.m_41784_().m_128359_("geckoAnim", "rotate");
                            }
                        }
                        // Cactus level-four sound.
                        if (world instanceof Level _level) {
                            if (!_level.m_5776_()) {
                                _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1);
                            } else {
                                _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1, false);
                            }
                        }
                    }
                } else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new MahoragaModModVariables.PlayerVariables())).cactusadapt < 120000) {
                    // Amplifier capped at 3.
                    if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                        _entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
                                (int) Math.min(3, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false),
                                (false)));
                    {
                        // For example, 90000 becomes 97200.
                        double _setval = (double) Math.round((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .orElse(new MahoragaModModVariables.PlayerVariables())).cactusadapt * 1.08);
                        // Stores through growCactusadaptBelow120000.
                        entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .ifPresent(capability -> growCactusadaptBelow120000(_setval, entity, capability));
                    }
                    // Cactus full-adaptation crossing test.
                    if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .orElse(new MahoragaModModVariables.PlayerVariables())).cactusadapt > 120000) {
                        // Cactus full-adaptation text.
                        if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                            _player.m_5661_(Component.m_237113_("Full adaptation gained for cactus damage!"), false);
                        // ServerPlayer-only advancement handling.
                        if (entity instanceof ServerPlayer _player) {
                            // Same advancement name as the other ladders.
                            Advancement _adv = _player.f_8924_.m_129889_()
                                    .m_136041_(new ResourceLocation("mahoraga_mod:cycle_of_rebirth_and_enlightenment"));
                            // Player progress on that advancement.
                            AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
                            // Skipped when m_8193_ is true.
                            if (!_ap.m_8193_()) {
                                // One m_135988_ call per criterion.
                                for (String criteria : _ap.m_8219_())
                                    _player.m_8960_().m_135988_(_adv, criteria);
                            }
                        }
                        // Cactus full-adaptation animation flag.
                        if (((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD)
                                : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem) {
                            {
                                ItemStack _ist = (entity instanceof LivingEntity _entGetArmor2
                                        ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD)
                                        : ItemStack.f_41583_);
                                _ist.m_41784_().m_128359_("geckoAnim", "rotate");
                            }
                        }
                        // Cactus full-adaptation sound.
                        if (world instanceof Level _level) {
                            if (!_level.m_5776_()) {
                                _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1);
                            } else {
                                _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1, false);
                            }
                        }
                    }
                } else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new MahoragaModModVariables.PlayerVariables())).cactusadapt >= 120000) {
                    // Cancel test on MAX_ADAPT_LEVEL == 5.
                    if ((world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) == 5)) {
                        // Needs a real event.
                        if (event != null && event.isCancelable()) {
                            event.setCanceled(true);
                        } else if (event != null && event.hasResult()) {
                            event.setResult(Event.Result.DENY);
                        }
                    } else {
                        // Amplifier from ADAPT_SPEED, as in the bad respawn ladder.
                        if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                            _entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
                                    (int) Math.min(3, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.ADAPT_SPEED) - 1), (false),
                                    (false)));
                    }
                }
            }

            // cramming damage
            if (damagesource.m_276093_(DamageTypes.f_268613_)) {
                // Cramming ladder on crammingadapt. The player text calls it crush damage. It has
                // the same bands and 8 percent step as the anvil ladder.
                if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new MahoragaModModVariables.PlayerVariables())).crammingadapt < 1) {
                    {
                        // Seeds crammingadapt with 1.
                        double _setval = (double) 1;
                        // Writes through startCrammingadapt when present.
                        entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .ifPresent(capability -> startCrammingadapt(_setval, entity, capability));
                    }
                    // Crush start message.
                    if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                        _player.m_5661_(Component.m_237113_("Adaptation initiated for crush damage!"), false);
                } else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new MahoragaModModVariables.PlayerVariables())).crammingadapt < 600) {
                    {
                        // For example, 50 becomes max(51, 54) = 54.
                        double _setval = (double) Math.max((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).crammingadapt + 1,
                                Math.round((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                        .orElse(new MahoragaModModVariables.PlayerVariables())).crammingadapt * 1.08));
                        // Stores through growCrammingadaptBelow600.
                        entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .ifPresent(capability -> growCrammingadaptBelow600(_setval, entity, capability));
                    }
                    // Level-one crossing test.
                    if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .orElse(new MahoragaModModVariables.PlayerVariables())).crammingadapt > 600) {
                        // Level-one crush text.
                        if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                            _player.m_5661_(Component.m_237113_("Adaptation 1 gained for crush damage!"), false);
                        // Level-one animation flag.
                        if (((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD)
                                : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem) {
                            {
                                ItemStack _ist = (entity instanceof LivingEntity _entGetArmor2
                                        ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD)
                                        : ItemStack.f_41583_);
                                _ist.m_41784_().m_128359_("geckoAnim", "rotate");
                            }
                        }
                        // Level-one sound.
                        if (world instanceof Level _level) {
                            if (!_level.m_5776_()) {
                                _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1);
                            } else {
                                _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1, false);
                            }
                        }
                    }
                } else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new MahoragaModModVariables.PlayerVariables())).crammingadapt < 3600) {
                    // Fixed amplifier 0 from 600 to 3600.
                    if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                        _entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1, (int) 0, (false), (false)));
                    {
                        // For example, 2500 becomes 2700.
                        double _setval = (double) Math
                                .round((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                        .orElse(new MahoragaModModVariables.PlayerVariables())).crammingadapt * 1.08);
                        // Stores through growCrammingadaptBelow3600.
                        entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .ifPresent(capability -> growCrammingadaptBelow3600(_setval, entity, capability));
                    }
                    // Level-two crossing test.
                    if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .orElse(new MahoragaModModVariables.PlayerVariables())).crammingadapt > 3600) {
                        // Level-two crush text.
                        if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                            _player.m_5661_(Component.m_237113_("Adaptation 2 gained for crush damage!"), false);
                        // Level-two animation flag.
                        if (((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD)
                                : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem) {
                            {
                                ItemStack _ist = (entity instanceof LivingEntity _entGetArmor2
                                        ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD)
                                        : ItemStack.f_41583_);
                                _ist.m_41784_().m_128359_("geckoAnim", "rotate");
                            }
                        }
                        // Level-two sound.
                        if (world instanceof Level _level) {
                            if (!_level.m_5776_()) {
                                _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1);
                            } else {
                                _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1, false);
                            }
                        }
                    }
                } else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new MahoragaModModVariables.PlayerVariables())).crammingadapt < 12000) {
                    // Amplifier min(1, MAX_ADAPT_LEVEL - 1).
                    if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                        _entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
                                (int) Math.min(1, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false),
                                (false)));
                    {
                        // For example, 6000 becomes 6480.
                        double _setval = (double) Math
                                .round((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                        .orElse(new MahoragaModModVariables.PlayerVariables())).crammingadapt * 1.08);
                        // Stores through growCrammingadaptBelow12000.
                        entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .ifPresent(capability -> growCrammingadaptBelow12000(_setval, entity, capability));
                    }
                    // Level-three crossing test.
                    if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .orElse(new MahoragaModModVariables.PlayerVariables())).crammingadapt > 12000) {
                        // Level-three crush text.
                        if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                            _player.m_5661_(Component.m_237113_("Adaptation 3 gained for crush damage!"), false);
                        // Level-three animation flag.
                        if (((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD)
                                : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem) {
                            {
                                ItemStack _ist = (entity instanceof LivingEntity _entGetArmor2
                                        ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD)
                                        : ItemStack.f_41583_);
                                _ist.m_41784_().m_128359_("geckoAnim", "rotate");
                            }
                        }
                        // Level-three sound.
                        if (world instanceof Level _level) {
                            if (!_level.m_5776_()) {
                                _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1);
                            } else {
                                _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1, false);
                            }
                        }
                    }
                } else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new MahoragaModModVariables.PlayerVariables())).crammingadapt < 48000) {
                    // Amplifier min(2, MAX_ADAPT_LEVEL - 1).
                    if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                        _entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
                                (int) Math.min(2, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false),
                                (false)));
                    {
                        // For example, 15000 becomes 16200.
                        double _setval = (double) Math
                                .round((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                        .orElse(new MahoragaModModVariables.PlayerVariables())).crammingadapt * 1.08);
                        // Stores through growCrammingadaptBelow48000.
                        entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .ifPresent(capability -> growCrammingadaptBelow48000(_setval, entity, capability));
                    }
                    // Level-four crossing test.
                    if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .orElse(new MahoragaModModVariables.PlayerVariables())).crammingadapt > 48000) {
                        // Level-four crush text.
                        if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                            _player.m_5661_(Component.m_237113_("Adaptation 4 gained for crush damage!"), false);
                        // Level-four animation flag.
                        if (((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD)
                                : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem) {
                            {
                                ItemStack _ist = (entity instanceof LivingEntity _entGetArmor2
                                        ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD)
                                        : ItemStack.f_41583_);
                                _ist.m_41784_().m_128359_("geckoAnim", "rotate");
                            }
                        }
                        // Level-four sound.
                        if (world instanceof Level _level) {
                            if (!_level.m_5776_()) {
                                _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1);
                            } else {
                                _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1, false);
                            }
                        }
                    }
                } else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new MahoragaModModVariables.PlayerVariables())).crammingadapt < 120000) {
                    // Amplifier min(3, MAX_ADAPT_LEVEL - 1).
                    if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                        _entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
                                (int) Math.min(3, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false),
                                (false)));
                    {
                        // For example, 115000 becomes 124200, which passes 120000 below.
                        double _setval = (double) Math
                                .round((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                        .orElse(new MahoragaModModVariables.PlayerVariables())).crammingadapt * 1.08);
                        // Stores through growCrammingadaptBelow120000.
                        entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .ifPresent(capability -> growCrammingadaptBelow120000(_setval, entity, capability));
                    }
                    // Full-adaptation crossing test.
                    if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .orElse(new MahoragaModModVariables.PlayerVariables())).crammingadapt > 120000) {
                        // Full crush adaptation text.
                        if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                            _player.m_5661_(Component.m_237113_("Full adaptation gained for crush damage!"), false);
                        // ServerPlayer-only advancement handling.
                        if (entity instanceof ServerPlayer _player) {
                            // Shared advancement lookup.
                            Advancement _adv = _player.f_8924_.m_129889_()
                                    .m_136041_(new ResourceLocation("mahoraga_mod:cycle_of_rebirth_and_enlightenment"));
                            // Player progress on it.
                            AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
                            // Skipped when m_8193_ is true.
                            if (!_ap.m_8193_()) {
                                // One m_135988_ call per criterion.
                                for (String criteria : _ap.m_8219_())
                                    _player.m_8960_().m_135988_(_adv, criteria);
                            }
                        }
                        // Full-adaptation animation flag.
                        if (((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD)
                                : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem) {
                            {
                                ItemStack _ist = (entity instanceof LivingEntity _entGetArmor2
                                        ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD)
                                        : ItemStack.f_41583_);
                                _ist.m_41784_().m_128359_("geckoAnim", "rotate");
                            }
                        }
                        // Full-adaptation sound.
                        if (world instanceof Level _level) {
                            if (!_level.m_5776_()) {
                                _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1);
                            } else {
                                _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1, false);
                            }
                        }
                    }
                } else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new MahoragaModModVariables.PlayerVariables())).crammingadapt >= 120000) {
                    // Cancel test on MAX_ADAPT_LEVEL == 5.
                    if ((world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) == 5)) {
                        // Needs a real event.
                        if (event != null && event.isCancelable()) {
                            event.setCanceled(true);
                        } else if (event != null && event.hasResult()) {
                            event.setResult(Event.Result.DENY);
                        }
                    } else {
                        // Amplifier from ADAPT_SPEED.
                        if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                            _entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
                                    (int) Math.min(3, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.ADAPT_SPEED) - 1), (false),
                                    (false)));
                    }
                }
            }

            // dragon breath damage
            if (damagesource.m_276093_(DamageTypes.f_268482_)) {
                // Dragon breath ladder on dragonbreathadapt, with the same bands and 8 percent
                // step as the anvil ladder.
                if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new MahoragaModModVariables.PlayerVariables())).dragonbreathadapt < 1) {
                    {
                        // Seeds dragonbreathadapt with 1.
                        double _setval = (double) 1;
                        // Writes through startDragonbreathadapt when present.
                        entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .ifPresent(capability -> startDragonbreathadapt(_setval, entity, capability));
                    }
                    // Dragon-breath start message.
                    if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                        _player.m_5661_(Component.m_237113_("Adaptation initiated for dragon-breath damage!"), false);
                } else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new MahoragaModModVariables.PlayerVariables())).dragonbreathadapt < 600) {
                    {
                        // For example, 300 becomes max(301, 324) = 324.
                        double _setval = (double) Math.max((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).dragonbreathadapt + 1,
                                Math.round((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                        .orElse(new MahoragaModModVariables.PlayerVariables())).dragonbreathadapt * 1.08));
                        // Stores through growDragonbreathadaptBelow600.
                        entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .ifPresent(capability -> growDragonbreathadaptBelow600(_setval, entity, capability));
                    }
                    // Level-one crossing test.
                    if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .orElse(new MahoragaModModVariables.PlayerVariables())).dragonbreathadapt > 600) {
                        // Level-one dragon-breath text.
                        if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                            _player.m_5661_(Component.m_237113_("Adaptation 1 gained for dragon-breath damage!"), false);
                        // Level-one animation flag.
                        if (((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD)
                                : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem) {
                            {
                                ItemStack _ist = (entity instanceof LivingEntity _entGetArmor2
                                        ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD)
                                        : ItemStack.f_41583_);
                                _ist.m_41784_().m_128359_("geckoAnim", "rotate");
                            }
                        }
                        // Level-one sound.
                        if (world instanceof Level _level) {
                            if (!_level.m_5776_()) {
                                _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1);
                            } else {
                                _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1, false);
                            }
                        }
                    }
                } else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new MahoragaModModVariables.PlayerVariables())).dragonbreathadapt < 3600) {
                    // Fixed amplifier 0 from 600 to 3600.
                    if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                        _entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1, (int) 0, (false), (false)));
                    {
                        // For example, 3000 becomes 3240.
                        double _setval = (double) Math
                                .round((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                        .orElse(new MahoragaModModVariables.PlayerVariables())).dragonbreathadapt * 1.08);
                        // Stores through growDragonbreathadaptBelow3600.
                        entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .ifPresent(capability -> growDragonbreathadaptBelow3600(_setval, entity, capability));
                    }
                    // Level-two crossing test.
                    if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .orElse(new MahoragaModModVariables.PlayerVariables())).dragonbreathadapt > 3600) {
                        // Level-two dragon-breath text.
                        if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                            _player.m_5661_(Component.m_237113_("Adaptation 2 gained for dragon-breath damage!"), false);
                        // Level-two animation flag.
                        if (((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD)
                                : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem) {
                            {
                                ItemStack _ist = (entity instanceof LivingEntity _entGetArmor2
                                        ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD)
                                        : ItemStack.f_41583_);
                                _ist.m_41784_().m_128359_("geckoAnim", "rotate");
                            }
                        }
                        // Level-two sound.
                        if (world instanceof Level _level) {
                            if (!_level.m_5776_()) {
                                _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1);
                            } else {
                                _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1, false);
                            }
                        }
                    }
                } else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new MahoragaModModVariables.PlayerVariables())).dragonbreathadapt < 12000) {
                    // Amplifier min(1, MAX_ADAPT_LEVEL - 1).
                    if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                        _entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
                                (int) Math.min(1, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false),
                                (false)));
                    {
                        // For example, 11200 becomes 12096, which passes 12000 below.
                        double _setval = (double) Math
                                .round((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                        .orElse(new MahoragaModModVariables.PlayerVariables())).dragonbreathadapt * 1.08);
                        // Stores through growDragonbreathadaptBelow12000.
                        entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .ifPresent(capability -> growDragonbreathadaptBelow12000(_setval, entity, capability));
                    }
                    // Level-three crossing test.
                    if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .orElse(new MahoragaModModVariables.PlayerVariables())).dragonbreathadapt > 12000) {
                        // Level-three dragon-breath text.
                        if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                            _player.m_5661_(Component.m_237113_("Adaptation 3 gained for dragon-breath damage!"), false);
                        // Level-three animation flag.
                        if (((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD)
                                : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem) {
                            {
                                ItemStack _ist = (entity instanceof LivingEntity _entGetArmor2
                                        ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD)
                                        : ItemStack.f_41583_);
                                _ist.m_41784_().m_128359_("geckoAnim", "rotate");
                            }
                        }
                        // Level-three sound.
                        if (world instanceof Level _level) {
                            if (!_level.m_5776_()) {
                                _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1);
                            } else {
                                _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1, false);
                            }
                        }
                    }
                } else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new MahoragaModModVariables.PlayerVariables())).dragonbreathadapt < 48000) {
                    // Amplifier min(2, MAX_ADAPT_LEVEL - 1).
                    if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                        _entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
                                (int) Math.min(2, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false),
                                (false)));
                    {
                        // For example, 25000 becomes 27000.
                        double _setval = (double) Math
                                .round((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                        .orElse(new MahoragaModModVariables.PlayerVariables())).dragonbreathadapt * 1.08);
                        // Stores through growDragonbreathadaptBelow48000.
                        entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .ifPresent(capability -> growDragonbreathadaptBelow48000(_setval, entity, capability));
                    }
                    // Level-four crossing test.
                    if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .orElse(new MahoragaModModVariables.PlayerVariables())).dragonbreathadapt > 48000) {
                        // Level-four dragon-breath text.
                        if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                            _player.m_5661_(Component.m_237113_("Adaptation 4 gained for dragon-breath damage!"), false);
                        // Level-four animation flag.
                        if (((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD)
                                : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem) {
                            {
                                ItemStack _ist = (entity instanceof LivingEntity _entGetArmor2
                                        ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD)
                                        : ItemStack.f_41583_);
                                _ist.m_41784_().m_128359_("geckoAnim", "rotate");
                            }
                        }
                        // Level-four sound.
                        if (world instanceof Level _level) {
                            if (!_level.m_5776_()) {
                                _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1);
                            } else {
                                _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1, false);
                            }
                        }
                    }
                } else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new MahoragaModModVariables.PlayerVariables())).dragonbreathadapt < 120000) {
                    // Amplifier min(3, MAX_ADAPT_LEVEL - 1).
                    if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                        _entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
                                (int) Math.min(3, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false),
                                (false)));
                    {
                        // For example, 70000 becomes 75600.
                        double _setval = (double) Math
                                .round((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                        .orElse(new MahoragaModModVariables.PlayerVariables())).dragonbreathadapt * 1.08);
                        // Stores through growDragonbreathadaptBelow120000.
                        entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .ifPresent(capability -> growDragonbreathadaptBelow120000(_setval, entity, capability));
                    }
                    // Full-adaptation crossing test.
                    if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .orElse(new MahoragaModModVariables.PlayerVariables())).dragonbreathadapt > 120000) {
                        // Full dragon-breath adaptation text.
                        if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                            _player.m_5661_(Component.m_237113_("Full adaptation gained for dragon-breath damage!"), false);
                        // ServerPlayer-only advancement handling.
                        if (entity instanceof ServerPlayer _player) {
                            // Shared advancement lookup.
                            Advancement _adv = _player.f_8924_.m_129889_()
                                    .m_136041_(new ResourceLocation("mahoraga_mod:cycle_of_rebirth_and_enlightenment"));
                            // Player progress on it.
                            AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
                            // Skipped when m_8193_ is true.
                            if (!_ap.m_8193_()) {
                                // One m_135988_ call per criterion.
                                for (String criteria : _ap.m_8219_())
                                    _player.m_8960_().m_135988_(_adv, criteria);
                            }
                        }
                        // Full-adaptation animation flag.
                        if (((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD)
                                : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem) {
                            {
                                ItemStack _ist = (entity instanceof LivingEntity _entGetArmor2
                                        ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD)
                                        : ItemStack.f_41583_);
                                _ist.m_41784_().m_128359_("geckoAnim", "rotate");
                            }
                        }
                        // Full-adaptation sound.
                        if (world instanceof Level _level) {
                            if (!_level.m_5776_()) {
                                _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1);
                            } else {
                                _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1, false);
                            }
                        }
                    }
                } else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new MahoragaModModVariables.PlayerVariables())).dragonbreathadapt >= 120000) {
                    // Cancel test on MAX_ADAPT_LEVEL == 5.
                    if ((world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) == 5)) {
                        // Needs a real event.
                        if (event != null && event.isCancelable()) {
                            event.setCanceled(true);
                        } else if (event != null && event.hasResult()) {
                            event.setResult(Event.Result.DENY);
                        }
                    } else {
                        // Amplifier from ADAPT_SPEED.
                        if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                            _entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
                                    (int) Math.min(3, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.ADAPT_SPEED) - 1), (false),
                                    (false)));
                    }
                }
            }

            // drown damage
            if (damagesource.m_276093_(DamageTypes.f_268722_)) {
                // Drown ladder on drownadapt. It grows by 5 percent instead of 8, so each band
                // takes more hits, and its last band adds extra effects.
                if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new MahoragaModModVariables.PlayerVariables())).drownadapt < 1) {
                    {
                        // Seeds drownadapt with 1.
                        double _setval = (double) 1;
                        // Writes through startDrownadapt when present.
                        entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .ifPresent(capability -> startDrownadapt(_setval, entity, capability));
                    }
                    // Drown start message.
                    if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                        _player.m_5661_(Component.m_237113_("Adaptation initiated for drown damage!"), false);
                } else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new MahoragaModModVariables.PlayerVariables())).drownadapt < 600) {
                    {
                        // At 5 percent the + 1 term holds out longer: round(v * 1.05) only beats v
                        // + 1 from v = 30, where round(31.5) = 32. At v = 29, round(30.45) = 30
                        // merely ties.
                        double _setval = (double) Math.max((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).drownadapt + 1,
                                Math.round((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                        .orElse(new MahoragaModModVariables.PlayerVariables())).drownadapt * 1.05));
                        // Stores through growDrownadaptBelow600.
                        entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .ifPresent(capability -> growDrownadaptBelow600(_setval, entity, capability));
                    }
                    // Level-one crossing test. For example, 580 becomes 609 and passes.
                    if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .orElse(new MahoragaModModVariables.PlayerVariables())).drownadapt > 600) {
                        // Level-one drown text.
                        if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                            _player.m_5661_(Component.m_237113_("Adaptation 1 gained for drown damage!"), false);
                        // Level-one animation flag.
                        if (((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD)
                                : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem) {
                            {
                                ItemStack _ist = (entity instanceof LivingEntity _entGetArmor2
                                        ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD)
                                        : ItemStack.f_41583_);
                                _ist.m_41784_().m_128359_("geckoAnim", "rotate");
                            }
                        }
                        // Level-one sound.
                        if (world instanceof Level _level) {
                            if (!_level.m_5776_()) {
                                _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1);
                            } else {
                                _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1, false);
                            }
                        }
                    }
                } else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new MahoragaModModVariables.PlayerVariables())).drownadapt < 3600) {
                    // Fixed amplifier 0 from 600 to 3600.
                    if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                        _entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1, (int) 0, (false), (false)));
                    {
                        // At 5 percent, 600 to 3600 takes about 37 hits, against about 24 at 8
                        // percent. For example, 1000 becomes 1050.
                        double _setval = (double) Math
                                .round((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                        .orElse(new MahoragaModModVariables.PlayerVariables())).drownadapt * 1.05);
                        // Stores through growDrownadaptBelow3600.
                        entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .ifPresent(capability -> growDrownadaptBelow3600(_setval, entity, capability));
                    }
                    // Level-two crossing test. For example, 3500 becomes 3675 and passes.
                    if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .orElse(new MahoragaModModVariables.PlayerVariables())).drownadapt > 3600) {
                        // Level-two drown text.
                        if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                            _player.m_5661_(Component.m_237113_("Adaptation 2 gained for drown damage!"), false);
                        // Level-two animation flag.
                        if (((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD)
                                : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem) {
                            {
                                ItemStack _ist = (entity instanceof LivingEntity _entGetArmor2
                                        ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD)
                                        : ItemStack.f_41583_);
                                _ist.m_41784_().m_128359_("geckoAnim", "rotate");
                            }
                        }
                        // Level-two sound.
                        if (world instanceof Level _level) {
                            if (!_level.m_5776_()) {
                                _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1);
                            } else {
                                _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1, false);
                            }
                        }
                    }
                } else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new MahoragaModModVariables.PlayerVariables())).drownadapt < 12000) {
                    // Amplifier min(1, MAX_ADAPT_LEVEL - 1).
                    if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                        _entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
                                (int) Math.min(1, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false),
                                (false)));
                    {
                        // For example, 10000 becomes 10500.
                        double _setval = (double) Math
                                .round((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                        .orElse(new MahoragaModModVariables.PlayerVariables())).drownadapt * 1.05);
                        // Stores through growDrownadaptBelow12000.
                        entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .ifPresent(capability -> growDrownadaptBelow12000(_setval, entity, capability));
                    }
                    // Level-three crossing test.
                    if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .orElse(new MahoragaModModVariables.PlayerVariables())).drownadapt > 12000) {
                        // Level-three drown text.
                        if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                            _player.m_5661_(Component.m_237113_("Adaptation 3 gained for drown damage!"), false);
                        // Level-three animation flag.
                        if (((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD)
                                : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem) {
                            {
                                ItemStack _ist = (entity instanceof LivingEntity _entGetArmor2
                                        ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD)
                                        : ItemStack.f_41583_);
                                _ist.m_41784_().m_128359_("geckoAnim", "rotate");
                            }
                        }
                        // Level-three sound.
                        if (world instanceof Level _level) {
                            if (!_level.m_5776_()) {
                                _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1);
                            } else {
                                _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1, false);
                            }
                        }
                    }
                } else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new MahoragaModModVariables.PlayerVariables())).drownadapt < 48000) {
                    // Amplifier min(2, MAX_ADAPT_LEVEL - 1).
                    if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                        _entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
                                (int) Math.min(2, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false),
                                (false)));
                    {
                        // For example, 46000 becomes 48300, which passes 48000 below.
                        double _setval = (double) Math
                                .round((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                        .orElse(new MahoragaModModVariables.PlayerVariables())).drownadapt * 1.05);
                        // Stores through growDrownadaptBelow48000.
                        entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .ifPresent(capability -> growDrownadaptBelow48000(_setval, entity, capability));
                    }
                    // Level-four crossing test.
                    if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .orElse(new MahoragaModModVariables.PlayerVariables())).drownadapt > 48000) {
                        // Level-four drown text.
                        if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                            _player.m_5661_(Component.m_237113_("Adaptation 4 gained for drown damage!"), false);
                        // Level-four animation flag.
                        if (((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD)
                                : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem) {
                            {
                                ItemStack _ist = (entity instanceof LivingEntity _entGetArmor2
                                        ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD)
                                        : ItemStack.f_41583_);
                                _ist.m_41784_().m_128359_("geckoAnim", "rotate");
                            }
                        }
                        // Level-four sound.
                        if (world instanceof Level _level) {
                            if (!_level.m_5776_()) {
                                _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1);
                            } else {
                                _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1, false);
                            }
                        }
                    }
                } else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new MahoragaModModVariables.PlayerVariables())).drownadapt < 120000) {
                    // Amplifier min(3, MAX_ADAPT_LEVEL - 1).
                    if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                        _entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
                                (int) Math.min(3, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false),
                                (false)));
                    {
                        // From 48001, about 19 hits at 5 percent pass 120000.
                        double _setval = (double) Math
                                .round((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                        .orElse(new MahoragaModModVariables.PlayerVariables())).drownadapt * 1.05);
                        // Stores through growDrownadaptBelow120000.
                        entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .ifPresent(capability -> growDrownadaptBelow120000(_setval, entity, capability));
                    }
                    // Full-adaptation crossing test.
                    if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .orElse(new MahoragaModModVariables.PlayerVariables())).drownadapt > 120000) {
                        // Full drown adaptation text.
                        if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                            _player.m_5661_(Component.m_237113_("Full adaptation gained for drown damage!"), false);
                        // ServerPlayer-only advancement handling.
                        if (entity instanceof ServerPlayer _player) {
                            // Shared advancement lookup.
                            Advancement _adv = _player.f_8924_.m_129889_()
                                    .m_136041_(new ResourceLocation("mahoraga_mod:cycle_of_rebirth_and_enlightenment"));
                            // Player progress on it.
                            AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
                            // Skipped when m_8193_ is true.
                            if (!_ap.m_8193_()) {
                                // One m_135988_ call per criterion.
                                for (String criteria : _ap.m_8219_())
                                    _player.m_8960_().m_135988_(_adv, criteria);
                            }
                        }
                        // Full-adaptation animation flag.
                        if (((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD)
                                : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem) {
                            {
                                ItemStack _ist = (entity instanceof LivingEntity _entGetArmor2
                                        ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD)
                                        : ItemStack.f_41583_);
                                _ist.m_41784_().m_128359_("geckoAnim", "rotate");
                            }
                        }
                        // Full-adaptation sound.
                        if (world instanceof Level _level) {
                            if (!_level.m_5776_()) {
                                _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1);
                            } else {
                                _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1, false);
                            }
                        }
                    }
                } else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new MahoragaModModVariables.PlayerVariables())).drownadapt >= 120000) {
                    // Drown is the only ladder whose last band adds more effects: f_19608_ at
                    // amplifier 0 here, then f_19593_ and f_19592_ at amplifier 3, each for 600
                    // and built without the two false flags. They are applied before the
                    // cancel-or-resist choice, so they are renewed on every drown hit at this
                    // level, even one that is then cancelled.
                    if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                        _entity.m_7292_(new MobEffectInstance(MobEffects.f_19608_, (int) 600, (int) 0));
                    // Second extra effect, f_19593_ at amplifier 3.
                    if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                        _entity.m_7292_(new MobEffectInstance(MobEffects.f_19593_, (int) 600, (int) 3));
                    // Third extra effect, f_19592_ at amplifier 3.
                    if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                        _entity.m_7292_(new MobEffectInstance(MobEffects.f_19592_, (int) 600, (int) 3));
                    // Cancel test on MAX_ADAPT_LEVEL == 5, made after the three effects above.
                    if ((world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) == 5)) {
                        // Needs a real event.
                        if (event != null && event.isCancelable()) {
                            event.setCanceled(true);
                        } else if (event != null && event.hasResult()) {
                            event.setResult(Event.Result.DENY);
                        }
                    } else {
                        // Amplifier from ADAPT_SPEED.
                        if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                            _entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
                                    (int) Math.min(3, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.ADAPT_SPEED) - 1),
                                    (false), (false)));
                    }
                }
            }

            // dry out damage
            if (damagesource.m_276093_(DamageTypes.f_268752_)) {
                // Dry out ladder on dryoutadapt. The player text calls it dehydration damage. It
                // has the same bands and 8 percent step as the anvil ladder.
                if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new MahoragaModModVariables.PlayerVariables())).dryoutadapt < 1) {
                    {
                        // Seeds dryoutadapt with 1.
                        double _setval = (double) 1;
                        // Writes through startDryoutadapt when present.
                        entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .ifPresent(capability -> startDryoutadapt(_setval, entity, capability));
                    }
                    // Dehydration start message.
                    if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                        _player.m_5661_(Component.m_237113_("Adaptation initiated for dehydration damage!"), false);
                } else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new MahoragaModModVariables.PlayerVariables())).dryoutadapt < 600) {
                    {
                        // For example, 200 becomes max(201, 216) = 216.
                        double _setval = (double) Math.max((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).dryoutadapt + 1,
                                Math.round((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                        .orElse(new MahoragaModModVariables.PlayerVariables())).dryoutadapt * 1.08));
                        // Stores through growDryoutadaptBelow600.
                        entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .ifPresent(capability -> growDryoutadaptBelow600(_setval, entity, capability));
                    }
                    // Level-one crossing test.
                    if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .orElse(new MahoragaModModVariables.PlayerVariables())).dryoutadapt > 600) {
                        // Level-one dehydration text.
                        if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                            _player.m_5661_(Component.m_237113_("Adaptation 1 gained for dehydration damage!"), false);
                        // Level-one animation flag.
                        if (((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD)
                                : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem) {
                            {
                                ItemStack _ist = (entity instanceof LivingEntity _entGetArmor2
                                        ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD)
                                        : ItemStack.f_41583_);
                                _ist.m_41784_().m_128359_("geckoAnim", "rotate");
                            }
                        }
                        // Level-one sound.
                        if (world instanceof Level _level) {
                            if (!_level.m_5776_()) {
                                _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1);
                            } else {
                                _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1, false);
                            }
                        }
                    }
                } else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new MahoragaModModVariables.PlayerVariables())).dryoutadapt < 3600) {
                    // Fixed amplifier 0 from 600 to 3600.
                    if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                        _entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1, (int) 0, (false), (false)));
                    {
                        // For example, 1200 becomes 1296.
                        double _setval = (double) Math
                                .round((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                        .orElse(new MahoragaModModVariables.PlayerVariables())).dryoutadapt * 1.08);
                        // Stores through growDryoutadaptBelow3600.
                        entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .ifPresent(capability -> growDryoutadaptBelow3600(_setval, entity, capability));
                    }
                    // Level-two crossing test.
                    if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .orElse(new MahoragaModModVariables.PlayerVariables())).dryoutadapt > 3600) {
                        // Level-two dehydration text.
                        if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                            _player.m_5661_(Component.m_237113_("Adaptation 2 gained for dehydration damage!"), false);
                        // Level-two animation flag.
                        if (((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD)
                                : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem) {
                            {
                                ItemStack _ist = (entity instanceof LivingEntity _entGetArmor2
                                        ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD)
                                        : ItemStack.f_41583_);
                                _ist.m_41784_().m_128359_("geckoAnim", "rotate");
                            }
                        }
                        // Level-two sound.
                        if (world instanceof Level _level) {
                            if (!_level.m_5776_()) {
                                _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1);
                            } else {
                                _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1, false);
                            }
                        }
                    }
                } else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new MahoragaModModVariables.PlayerVariables())).dryoutadapt < 12000) {
                    // Amplifier min(1, MAX_ADAPT_LEVEL - 1).
                    if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                        _entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
                                (int) Math.min(1, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false),
                                (false)));
                    {
                        // For example, 9000 becomes 9720.
                        double _setval = (double) Math
                                .round((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                        .orElse(new MahoragaModModVariables.PlayerVariables())).dryoutadapt * 1.08);
                        // Stores through growDryoutadaptBelow12000.
                        entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .ifPresent(capability -> growDryoutadaptBelow12000(_setval, entity, capability));
                    }
                    // Level-three crossing test.
                    if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .orElse(new MahoragaModModVariables.PlayerVariables())).dryoutadapt > 12000) {
                        // Level-three dehydration text.
                        if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                            _player.m_5661_(Component.m_237113_("Adaptation 3 gained for dehydration damage!"), false);
                        // Level-three animation flag.
                        if (((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD)
                                : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem) {
                            {
                                ItemStack _ist = (entity instanceof LivingEntity _entGetArmor2
                                        ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD)
                                        : ItemStack.f_41583_);
                                _ist.m_41784_().m_128359_("geckoAnim", "rotate");
                            }
                        }
                        // Level-three sound.
                        if (world instanceof Level _level) {
                            if (!_level.m_5776_()) {
                                _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1);
                            } else {
                                _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1, false);
                            }
                        }
                    }
                } else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new MahoragaModModVariables.PlayerVariables())).dryoutadapt < 48000) {
                    // Amplifier min(2, MAX_ADAPT_LEVEL - 1).
                    if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                        _entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
                                (int) Math.min(2, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false),
                                (false)));
                    {
                        // For example, 35000 becomes 37800.
                        double _setval = (double) Math
                                .round((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                        .orElse(new MahoragaModModVariables.PlayerVariables())).dryoutadapt * 1.08);
                        // Stores through growDryoutadaptBelow48000.
                        entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .ifPresent(capability -> growDryoutadaptBelow48000(_setval, entity, capability));
                    }
                    // Level-four crossing test.
                    if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .orElse(new MahoragaModModVariables.PlayerVariables())).dryoutadapt > 48000) {
                        // Level-four dehydration text.
                        if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                            _player.m_5661_(Component.m_237113_("Adaptation 4 gained for dehydration damage!"), false);
                        // Level-four animation flag.
                        if (((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD)
                                : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem) {
                            {
                                ItemStack _ist = (entity instanceof LivingEntity _entGetArmor2
                                        ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD)
                                        : ItemStack.f_41583_);
                                _ist.m_41784_().m_128359_("geckoAnim", "rotate");
                            }
                        }
                        // Level-four sound.
                        if (world instanceof Level _level) {
                            if (!_level.m_5776_()) {
                                _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1);
                            } else {
                                _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1, false);
                            }
                        }
                    }
                } else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new MahoragaModModVariables.PlayerVariables())).dryoutadapt < 120000) {
                    // Amplifier min(3, MAX_ADAPT_LEVEL - 1).
                    if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                        _entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
                                (int) Math.min(3, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false),
                                (false)));
                    {
                        // For example, 80000 becomes 86400.
                        double _setval = (double) Math
                                .round((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                        .orElse(new MahoragaModModVariables.PlayerVariables())).dryoutadapt * 1.08);
                        // Stores through growDryoutadaptBelow120000.
                        entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .ifPresent(capability -> growDryoutadaptBelow120000(_setval, entity, capability));
                    }
                    // Full-adaptation crossing test.
                    if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .orElse(new MahoragaModModVariables.PlayerVariables())).dryoutadapt > 120000) {
                        // Full dehydration adaptation text.
                        if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                            _player.m_5661_(Component.m_237113_("Full adaptation gained for dehydration damage!"), false);
                        // ServerPlayer-only advancement handling.
                        if (entity instanceof ServerPlayer _player) {
                            // Shared advancement lookup.
                            Advancement _adv = _player.f_8924_.m_129889_()
                                    .m_136041_(new ResourceLocation("mahoraga_mod:cycle_of_rebirth_and_enlightenment"));
                            // Player progress on it.
                            AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
                            // Skipped when m_8193_ is true.
                            if (!_ap.m_8193_()) {
                                // One m_135988_ call per criterion.
                                for (String criteria : _ap.m_8219_())
                                    _player.m_8960_().m_135988_(_adv, criteria);
                            }
                        }
                        // Full-adaptation animation flag.
                        if (((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD)
                                : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem) {
                            {
                                ItemStack _ist = (entity instanceof LivingEntity _entGetArmor2
                                        ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD)
                                        : ItemStack.f_41583_);
                                _ist.m_41784_().m_128359_("geckoAnim", "rotate");
                            }
                        }
                        // Full-adaptation sound.
                        if (world instanceof Level _level) {
                            if (!_level.m_5776_()) {
                                _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1);
                            } else {
                                _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1, false);
                            }
                        }
                    }
                } else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new MahoragaModModVariables.PlayerVariables())).dryoutadapt >= 120000) {
                    // Cancel test on MAX_ADAPT_LEVEL == 5.
                    if ((world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) == 5)) {
                        // Needs a real event.
                        if (event != null && event.isCancelable()) {
                            event.setCanceled(true);
                        } else if (event != null && event.hasResult()) {
                            event.setResult(Event.Result.DENY);
                        }
                    } else {
                        // Amplifier from ADAPT_SPEED.
                        if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                            _entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
                                    (int) Math.min(3, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.ADAPT_SPEED) - 1), (false),
                                    (false)));
                    }
                }
            }

            // explosion damage
            if (damagesource.m_276093_(DamageTypes.f_268565_)) {
                // negligible extra hit while player explosion adaptation has not started
                if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new MahoragaModModVariables.PlayerVariables())).playerexplosionadapt < 1) {
                    // Reads playerexplosionadapt, a counter separate from the explosionadapt
                    // ladder below, which this class never writes. While it is below 1, m_6469_ is
                    // called on the wearer with a new DamageSource of type f_268448_, taken from
                    // the registry lookup under Registries.f_268580_, and an amount of -0.01. This
                    // happens before the ladder, on every explosion hit that meets the test.
                    entity.m_6469_(new DamageSource(
                            world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268448_)), (float) -0.01);
                }
                // Explosion ladder on explosionadapt. It grows by 10 percent, the fastest step in
                // this class.
                if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new MahoragaModModVariables.PlayerVariables())).explosionadapt < 1) {
                    {
                        // Seeds explosionadapt with 1.
                        double _setval = (double) 1;
                        // Writes through startExplosionadapt when present.
                        entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .ifPresent(capability -> startExplosionadapt(_setval, entity, capability));
                    }
                    // Explosion start message.
                    if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                        _player.m_5661_(Component.m_237113_("Adaptation initiated for explosion damage!"), false);
                } else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new MahoragaModModVariables.PlayerVariables())).explosionadapt < 600) {
                    {
                        // At 10 percent, round(v * 1.1) overtakes v + 1 from v = 15, where
                        // round(16.5) = 17. At v = 14, round(15.4) = 15 only ties.
                        double _setval = (double) Math.max((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).explosionadapt + 1,
                                Math.round((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                        .orElse(new MahoragaModModVariables.PlayerVariables())).explosionadapt * 1.1));
                        // Stores through growExplosionadaptBelow600.
                        entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .ifPresent(capability -> growExplosionadaptBelow600(_setval, entity, capability));
                    }
                    // Level-one crossing test. For example, 550 becomes 605 and passes.
                    if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .orElse(new MahoragaModModVariables.PlayerVariables())).explosionadapt > 600) {
                        // Level-one explosion text.
                        if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                            _player.m_5661_(Component.m_237113_("Adaptation 1 gained for explosion damage!"), false);
                        // Level-one animation flag.
                        if (((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD)
                                : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem) {
                            {
                                ItemStack _ist = (entity instanceof LivingEntity _entGetArmor2
                                        ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD)
                                        : ItemStack.f_41583_);
                                _ist.m_41784_().m_128359_("geckoAnim", "rotate");
                            }
                        }
                        // Level-one sound.
                        if (world instanceof Level _level) {
                            if (!_level.m_5776_()) {
                                _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1);
                            } else {
                                _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1, false);
                            }
                        }
                    }
                } else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new MahoragaModModVariables.PlayerVariables())).explosionadapt < 3600) {
                    // Fixed amplifier 0 from 600 to 3600.
                    if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                        _entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1, (int) 0, (false), (false)));
                    {
                        // At 10 percent, 600 to 3600 takes about 19 hits. For example, 1000
                        // becomes 1100.
                        double _setval = (double) Math
                                .round((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                        .orElse(new MahoragaModModVariables.PlayerVariables())).explosionadapt * 1.1);
                        // Stores through growExplosionadaptBelow3600.
                        entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .ifPresent(capability -> growExplosionadaptBelow3600(_setval, entity, capability));
                    }
                    // Level-two crossing test. For example, 3300 becomes 3630 and passes.
                    if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .orElse(new MahoragaModModVariables.PlayerVariables())).explosionadapt > 3600) {
                        // Level-two explosion text.
                        if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                            _player.m_5661_(Component.m_237113_("Adaptation 2 gained for explosion damage!"), false);
                        // Level-two animation flag.
                        if (((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD)
                                : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem) {
                            {
                                ItemStack _ist = (entity instanceof LivingEntity _entGetArmor2
                                        ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD)
                                        : ItemStack.f_41583_);
                                _ist.m_41784_().m_128359_("geckoAnim", "rotate");
                            }
                        }
                        // Level-two sound.
                        if (world instanceof Level _level) {
                            if (!_level.m_5776_()) {
                                _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1);
                            } else {
                                _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1, false);
                            }
                        }
                    }
                } else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new MahoragaModModVariables.PlayerVariables())).explosionadapt < 12000) {
                    // Amplifier min(1, MAX_ADAPT_LEVEL - 1).
                    if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                        _entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
                                (int) Math.min(1, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false),
                                (false)));
                    {
                        // For example, 11000 becomes 12100, which passes 12000 below.
                        double _setval = (double) Math
                                .round((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                        .orElse(new MahoragaModModVariables.PlayerVariables())).explosionadapt * 1.1);
                        // Stores through growExplosionadaptBelow12000.
                        entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .ifPresent(capability -> growExplosionadaptBelow12000(_setval, entity, capability));
                    }
                    // Level-three crossing test.
                    if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .orElse(new MahoragaModModVariables.PlayerVariables())).explosionadapt > 12000) {
                        // Level-three explosion text.
                        if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                            _player.m_5661_(Component.m_237113_("Adaptation 3 gained for explosion damage!"), false);
                        // Level-three animation flag.
                        if (((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD)
                                : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem) {
                            {
                                ItemStack _ist = (entity instanceof LivingEntity _entGetArmor2
                                        ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD)
                                        : ItemStack.f_41583_);
                                _ist.m_41784_().m_128359_("geckoAnim", "rotate");
                            }
                        }
                        // Level-three sound.
                        if (world instanceof Level _level) {
                            if (!_level.m_5776_()) {
                                _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1);
                            } else {
                                _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1, false);
                            }
                        }
                    }
                } else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new MahoragaModModVariables.PlayerVariables())).explosionadapt < 48000) {
                    // Amplifier min(2, MAX_ADAPT_LEVEL - 1).
                    if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                        _entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
                                (int) Math.min(2, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false),
                                (false)));
                    {
                        // For example, 44000 becomes 48400, which passes 48000 below.
                        double _setval = (double) Math
                                .round((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                        .orElse(new MahoragaModModVariables.PlayerVariables())).explosionadapt * 1.1);
                        // Stores through growExplosionadaptBelow48000.
                        entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .ifPresent(capability -> growExplosionadaptBelow48000(_setval, entity, capability));
                    }
                    // Level-four crossing test.
                    if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .orElse(new MahoragaModModVariables.PlayerVariables())).explosionadapt > 48000) {
                        // Level-four explosion text.
                        if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                            _player.m_5661_(Component.m_237113_("Adaptation 4 gained for explosion damage!"), false);
                        // Level-four animation flag.
                        if (((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD)
                                : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem) {
                            {
                                ItemStack _ist = (entity instanceof LivingEntity _entGetArmor2
                                        ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD)
                                        : ItemStack.f_41583_);
                                _ist.m_41784_().m_128359_("geckoAnim", "rotate");
                            }
                        }
                        // Level-four sound.
                        if (world instanceof Level _level) {
                            if (!_level.m_5776_()) {
                                _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1);
                            } else {
                                _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1, false);
                            }
                        }
                    }
                } else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new MahoragaModModVariables.PlayerVariables())).explosionadapt < 120000) {
                    // Amplifier min(3, MAX_ADAPT_LEVEL - 1).
                    if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                        _entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
                                (int) Math.min(3, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false),
                                (false)));
                    {
                        // From 48001, about 10 hits at 10 percent pass 120000.
                        double _setval = (double) Math
                                .round((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                        .orElse(new MahoragaModModVariables.PlayerVariables())).explosionadapt * 1.1);
                        // Stores through growExplosionadaptBelow120000.
                        entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .ifPresent(capability -> growExplosionadaptBelow120000(_setval, entity, capability));
                    }
                    // Full-adaptation crossing test.
                    if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .orElse(new MahoragaModModVariables.PlayerVariables())).explosionadapt > 120000) {
                        // Full explosion adaptation text.
                        if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                            _player.m_5661_(Component.m_237113_("Full adaptation gained for explosion damage!"), false);
                        // ServerPlayer-only advancement handling.
                        if (entity instanceof ServerPlayer _player) {
                            // Shared advancement lookup.
                            Advancement _adv = _player.f_8924_.m_129889_()
                                    .m_136041_(new ResourceLocation("mahoraga_mod:cycle_of_rebirth_and_enlightenment"));
                            // Player progress on it.
                            AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
                            // Skipped when m_8193_ is true.
                            if (!_ap.m_8193_()) {
                                // One m_135988_ call per criterion.
                                for (String criteria : _ap.m_8219_())
                                    _player.m_8960_().m_135988_(_adv, criteria);
                            }
                        }
                        // Full-adaptation animation flag.
                        if (((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD)
                                : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem) {
                            {
                                ItemStack _ist = (entity instanceof LivingEntity _entGetArmor2
                                        ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD)
                                        : ItemStack.f_41583_);
                                _ist.m_41784_().m_128359_("geckoAnim", "rotate");
                            }
                        }
                        // Full-adaptation sound.
                        if (world instanceof Level _level) {
                            if (!_level.m_5776_()) {
                                _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1);
                            } else {
                                _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
                                        1, false);
                            }
                        }
                    }
                } else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new MahoragaModModVariables.PlayerVariables())).explosionadapt >= 120000) {
                    // Cancel test on MAX_ADAPT_LEVEL == 5.
                    if ((world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) == 5)) {
                        // Needs a real event.
                        if (event != null && event.isCancelable()) {
                            event.setCanceled(true);
                        } else if (event != null && event.hasResult()) {
                            event.setResult(Event.Result.DENY);
                        }
                    } else {
                        // Amplifier from ADAPT_SPEED.
                        if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                            _entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
                                    (int) Math.min(3, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.ADAPT_SPEED) - 1), (false),
                                    (false)));
                    }
                }
            }
        }
    }

	/**
	 * Called only from the explosion band between 48000 and 120000, inside ifPresent, so it runs
	 * only when the capability exists. It assigns before syncing. For whole-number counters the
	 * values arriving here run from round(48000 * 1.1) = 52800 to round(119999 * 1.1) = 131999.
	 */
	private static void growExplosionadaptBelow120000(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.explosionadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * Called from the explosion band between 12000 and 48000. Values run from 13200 to round(47999
	 * * 1.1) = 52799, so the name gives the calling band's bound, not a limit on what is written.
	 */
	private static void growExplosionadaptBelow48000(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.explosionadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * Called from the explosion band between 3600 and 12000. Values run from 3960 to 13199.
	 */
	private static void growExplosionadaptBelow12000(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.explosionadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * Called from the explosion band between 600 and 3600. Values run from 660 to 3959.
	 */
	private static void growExplosionadaptBelow3600(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.explosionadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * Called from the explosion band below 600, with the max(v + 1, round(v * 1.1)) result. From v
	 * = 1 it writes 2; from v = 599 it writes 659.
	 */
	private static void growExplosionadaptBelow600(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.explosionadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * Called only from the explosion start band, always with 1.
	 */
	private static void startExplosionadapt(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.explosionadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * Called from the dry out band between 48000 and 120000. At 8 percent, values run from 51840
	 * to 129599.
	 */
	private static void growDryoutadaptBelow120000(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.dryoutadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * Called from the dry out band between 12000 and 48000. Values run from 12960 to 51839.
	 */
	private static void growDryoutadaptBelow48000(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.dryoutadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * Called from the dry out band between 3600 and 12000. Values run from 3888 to 12959.
	 */
	private static void growDryoutadaptBelow12000(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.dryoutadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * Called from the dry out band between 600 and 3600. Values run from 648 to 3887.
	 */
	private static void growDryoutadaptBelow3600(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.dryoutadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * Called from the dry out band below 600. Values run from 2 to round(599 * 1.08) = 647.
	 */
	private static void growDryoutadaptBelow600(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.dryoutadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * Called only from the dry out start band, always with 1.
	 */
	private static void startDryoutadapt(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.dryoutadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * Called from the drown band between 48000 and 120000. At 5 percent, values run from 50400 to
	 * 125999.
	 */
	private static void growDrownadaptBelow120000(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.drownadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * Called from the drown band between 12000 and 48000. Values run from 12600 to 50399.
	 */
	private static void growDrownadaptBelow48000(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.drownadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * Called from the drown band between 3600 and 12000. Values run from 3780 to 12599.
	 */
	private static void growDrownadaptBelow12000(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.drownadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * Called from the drown band between 600 and 3600. Values run from 630 to 3779.
	 */
	private static void growDrownadaptBelow3600(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.drownadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * Called from the drown band below 600. Values run from 2 to round(599 * 1.05) = 629.
	 */
	private static void growDrownadaptBelow600(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.drownadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * Called only from the drown start band, always with 1.
	 */
	private static void startDrownadapt(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.drownadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * Called from the dragon breath band between 48000 and 120000. Values run from 51840 to
	 * 129599.
	 */
	private static void growDragonbreathadaptBelow120000(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.dragonbreathadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * Called from the dragon breath band between 12000 and 48000. Values run from 12960 to 51839.
	 */
	private static void growDragonbreathadaptBelow48000(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.dragonbreathadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * Called from the dragon breath band between 3600 and 12000. Values run from 3888 to 12959.
	 */
	private static void growDragonbreathadaptBelow12000(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.dragonbreathadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * Called from the dragon breath band between 600 and 3600. Values run from 648 to 3887.
	 */
	private static void growDragonbreathadaptBelow3600(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.dragonbreathadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * Called from the dragon breath band below 600. Values run from 2 to 647.
	 */
	private static void growDragonbreathadaptBelow600(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.dragonbreathadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * Called only from the dragon breath start band, always with 1.
	 */
	private static void startDragonbreathadapt(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.dragonbreathadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * Called from the cramming band between 48000 and 120000. Values run from 51840 to 129599.
	 */
	private static void growCrammingadaptBelow120000(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.crammingadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * Called from the cramming band between 12000 and 48000. Values run from 12960 to 51839.
	 */
	private static void growCrammingadaptBelow48000(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.crammingadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * Called from the cramming band between 3600 and 12000. Values run from 3888 to 12959.
	 */
	private static void growCrammingadaptBelow12000(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.crammingadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * Called from the cramming band between 600 and 3600. Values run from 648 to 3887.
	 */
	private static void growCrammingadaptBelow3600(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.crammingadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * Called from the cramming band below 600. Values run from 2 to 647.
	 */
	private static void growCrammingadaptBelow600(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.crammingadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * Called only from the cramming start band, always with 1.
	 */
	private static void startCrammingadapt(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.crammingadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * Called from the cactus band between 48000 and 120000. Values run from 51840 to 129599.
	 */
	private static void growCactusadaptBelow120000(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.cactusadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * Called from the cactus band between 12000 and 48000. Values run from 12960 to 51839.
	 */
	private static void growCactusadaptBelow48000(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.cactusadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * Called from the cactus band between 3600 and 12000. Values run from 3888 to 12959.
	 */
	private static void growCactusadaptBelow12000(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.cactusadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * Called from the cactus band between 600 and 3600. Values run from 648 to 3887.
	 */
	private static void growCactusadaptBelow3600(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.cactusadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * Called from the cactus band below 600. Values run from 2 to 647.
	 */
	private static void growCactusadaptBelow600(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.cactusadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * Called only from the cactus start band, always with 1.
	 */
	private static void startCactusadapt(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.cactusadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * Called from the bad respawn band between 48000 and 120000. Values run from 51840 to 129599.
	 */
	private static void growBadrespawnadaptBelow120000(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.badrespawnadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * Called from the bad respawn band between 12000 and 48000. Values run from 12960 to 51839.
	 */
	private static void growBadrespawnadaptBelow48000(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.badrespawnadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * Called from the bad respawn band between 3600 and 12000. Values run from 3888 to 12959.
	 */
	private static void growBadrespawnadaptBelow12000(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.badrespawnadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * Called from the bad respawn band between 600 and 3600. Values run from 648 to 3887.
	 */
	private static void growBadrespawnadaptBelow3600(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.badrespawnadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * Called from the bad respawn band below 600. Values run from 2 to 647.
	 */
	private static void growBadrespawnadaptBelow600(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.badrespawnadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * Called only from the bad respawn start band, always with 1.
	 */
	private static void startBadrespawnadapt(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.badrespawnadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * Called from the arrow band between 48000 and 120000. Values run from 51840 to 129599.
	 */
	private static void growArrowadaptBelow120000(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.arrowadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * Called from the arrow band between 12000 and 48000. Values run from 12960 to 51839.
	 */
	private static void growArrowadaptBelow48000(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.arrowadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * Called from the arrow band between 3600 and 12000. Values run from 3888 to 12959.
	 */
	private static void growArrowadaptBelow12000(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.arrowadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * Called from the arrow band between 600 and 3600. Values run from 648 to 3887.
	 */
	private static void growArrowadaptBelow3600(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.arrowadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * Called from the arrow band below 600. Values run from 2 to 647.
	 */
	private static void growArrowadaptBelow600(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.arrowadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * Called only from the arrow start band, always with 1.
	 */
	private static void startArrowadapt(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.arrowadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * Called from the anvil band between 48000 and 120000, the last write the anvil ladder makes.
	 * Values run from 51840 to 129599.
	 */
	private static void growAnviladaptBelow120000(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.anviladapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * Called from the anvil band between 12000 and 48000. Values run from 12960 to 51839.
	 */
	private static void growAnviladaptBelow48000(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.anviladapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * Called from the anvil band between 3600 and 12000. Values run from 3888 to 12959.
	 */
	private static void growAnviladaptBelow12000(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.anviladapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * Called from the anvil band between 600 and 3600. Values run from 648 to 3887.
	 */
	private static void growAnviladaptBelow3600(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.anviladapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * Called from the anvil band below 600. Values run from 2 to 647, and the > 600 test in the
	 * caller reads back the value stored here.
	 */
	private static void growAnviladaptBelow600(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.anviladapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * Called only from the anvil start band, always with 1, which moves the next anvil hit into
	 * the below-600 band.
	 */
	private static void startAnviladapt(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.anviladapt = _setval;
		capability.syncPlayerVariables(entity);
	}

	/**
	 * Gate shared by both entry points: executeLegacy runs only when
	 * MahoragaMobWheelBuffGuard.shouldSkipNonPlayerWheelProcedure returns false for this entity;
	 * otherwise the hit is left as it is. The guard sees the entity before executeLegacy's own
	 * null check.
	 */
	private static void execute(Event event, LevelAccessor world, DamageSource damagesource, Entity entity) {
		// A true result from the guard skips every ladder, log update, effect and cancellation for
		// this hit.
		if (!MahoragaMobWheelBuffGuard.shouldSkipNonPlayerWheelProcedure(entity)) {
			executeLegacy(event, world, damagesource, entity);
			return;
		}
	}

	/**
	 * Forge handler for LivingHurtEvent. It drops events with no entity and any whose entity's
	 * m_9236_() level reports m_5776_ true, so counter writes, messages and cancellation only
	 * happen for the remaining events.
	 */
	@SubscribeEvent
	public static void onEntityAttacked(LivingHurtEvent event) {
		// Both null checks come before the level lookup that needs the entity.
		if (event != null && event.getEntity() != null) {
			// Returning here, before any capability read, keeps the counters from being stepped by
			// events whose level reports m_5776_ true.
			if (event.getEntity().m_9236_().m_5776_())
				return;
		} else {
			// A null event or entity ends here.
			return;
		}

		// Hands the checked event on; from here the event reaches executeLegacy unchanged, where
		// the full-adaptation bands may cancel it.
		onEntityAttackedLegacy(event);
	}
	
}
