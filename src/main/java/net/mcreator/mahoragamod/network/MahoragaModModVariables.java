/*
 * Keeps one PlayerVariables record per real player as a Forge capability, saves it with the
 * player, carries it across player cloning and mirrors it to that player's client. The provider
 * attaches the record. The Forge-bus handlers copy it on clone and push snapshots on login,
 * respawn and dimension change. The single channel message carries a snapshot to the client, where
 * it overwrites the local copy. writeNBT and readNBT are the one format used for saving, cloning
 * and the network, so a new field must be added to both under the same key and type. Changing a
 * field does not sync anything by itself; callers must call syncPlayerVariables afterwards.
 */
package net.mcreator.mahoragamod.network;

import java.util.function.Supplier;

import net.mcreator.mahoragamod.MahoragaModMod;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MahoragaModModVariables {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Runs on the mod bus during common setup and registers the sync message through
		// addNetworkMessage, which gives it the next free id. It is the only message this class
		// adds, and it must be registered on both sides so the ids line up.
		MahoragaModMod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
	}

	@Mod.EventBusSubscriber
	public static class EventBusVariableHandlers {
		/**
		 * A player lacking the capability falls back to a fresh record, so its client is sent all
		 * defaults. Otherwise login pushes the values loaded from the player's save.
		 */
		@SubscribeEvent
		public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
			((PlayerVariables) event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables())).syncPlayerVariables(event.getEntity());
		}

		/**
		 * The respawned player is a new entity. The sync sends whatever that entity's own record
		 * holds when this event fires.
		 */
		@SubscribeEvent
		public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
			((PlayerVariables) event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables())).syncPlayerVariables(event.getEntity());
		}

		/**
		 * Sent again after a dimension change so the client's copy matches the server's record.
		 */
		@SubscribeEvent
		public static void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
			((PlayerVariables) event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables())).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			// The old player's capabilities are invalidated when it is removed. Without reviving
			// them, the lookup below would return the fallback and the clone would receive all
			// defaults.
			event.getOriginal().reviveCaps();
			PlayerVariables original = ((PlayerVariables) event.getOriginal().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()));
			PlayerVariables clone = ((PlayerVariables) event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()));
			// The NBT round trip gives the new player its own values instead of sharing the old
			// record. It runs for every Clone event, whether or not it follows a death, so the
			// counters carry over death.
			clone.readNBT(original.writeNBT());
		}
	}

	/**
	 * Token-based handle for the record type. getCapability in the provider compares against it by
	 * identity.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilitySerializable<CompoundTag> {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Only players that are not FakePlayer instances get a record. For any other entity
			// the lookup yields empty, so ifPresent callers skip it and orElse callers get a
			// throwaway default.
			if (event.getObject() instanceof Player && !(event.getObject() instanceof FakePlayer))
				event.addCapability(new ResourceLocation("mahoraga_mod", "player_variables"), new PlayerVariablesProvider());
		}

		private final PlayerVariables playerVariables = new PlayerVariables();
		/**
		 * The LazyOptional always hands out the same record that this provider serializes, so
		 * edits made through getCapability are what gets saved.
		 */
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// The side argument is ignored, and any other capability gets an empty optional.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}

		@Override
		public CompoundTag serializeNBT() {
			// Forge stores this tag with the entity under the mahoraga_mod:player_variables key
			// given at attach time and passes it back to deserializeNBT on load.
			return playerVariables.writeNBT();
		}

		@Override
		public void deserializeNBT(CompoundTag nbt) {
			playerVariables.readNBT(nbt);
		}
	}

	/**
	 * Plain mutable record that procedures read and write through its public fields. Numbers start
	 * at 0, strings empty and toggles false, which is also what readNBT yields for any key missing
	 * from a tag.
	 */
	public static class PlayerVariables {
		public String AdvancedAssaultAdaptlist = "";
		public String L0customadapt = "";
		public String L1customadapt = "";
		public String L2customadapt = "";
		public String L3customadapt = "";
		public String L4customadapt = "";
		public String L5customadapt = "";
		public double accumulatedDamageAdapt = 0;
		public String acquiredimmunity = "";
		public double anviladapt = 0;
		public double armouradaptSPEC = 0;
		public double arrowadapt = 0;
		public String assaultadaptedlist = "";
		public double badrespawnadapt = 0;
		public double cactusadapt = 0;
		public double crammingadapt = 0;
		public double dragonbreathadapt = 0;
		public double drownadapt = 0;
		public double dryoutadapt = 0;
		public double enchantAdaptSPEC = 0;
		public double explosionadapt = 0;
		public double falladapt = 0;
		public double fallingblockadapt = 0;
		public double fallingstaladapt = 0;
		public double fireballadapt = 0;
		public double fireworkadapt = 0;
		public double flyintowalladapt = 0;
		public double freezeadapt = 0;
		public double genericadapt = 0;
		public double genericaxeadapt = 0;
		public double generichoeadapt = 0;
		public double genericitemadapt = 0;
		public double generickilladapt = 0;
		public double genericpickadapt = 0;
		public double genericshoveladapt = 0;
		public double genericswordadapt = 0;
		public double handassaultadapt = 0;
		public double hotflooradapt = 0;
		public double indirectmagicadapt = 0;
		public double infireadapt = 0;
		public double inwalladapt = 0;
		public double lavaadapt = 0;
		public double lightningadapt = 0;
		public double magicadapt = 0;
		public double mobattackadapt = 0;
		public double mobattnoaggroadapt = 0;
		public double mobprojectileadapt = 0;
		public double newadaptblock = 0;
		public double newdarkadapt = 0;
		public double onfireadapt = 0;
		public double outofworldadapt = 0;
		public double outsideborderadapt = 0;
		public double playerattackadapt = 0;
		public double playerexplosionadapt = 0;
		public double potionDEFadapt = 0;
		public double potionOFFENCEadapt = 0;
		public String searchtarget = "";
		public String searchtext = "";
		public double shieldadaptSPEC = 0;
		public double sonicboomadapt = 0;
		public double stalagmiteadapt = 0;
		public double starveadapt = 0;
		public double stingadapt = 0;
		public double sweetberryadapt = 0;
		public double thornsadapt = 0;
		public double thrownadapt = 0;
		public boolean toggleAdaptBlocks = false;
		public boolean toggleAdaptUnarmed = false;
		public double tridentadapt = 0;
		public double unattributedfireballadapt = 0;
		public double witheradapt = 0;
		public double witherskulladapt = 0;

		public void syncPlayerVariables(Entity entity) {
			// Only a ServerPlayer has a connection to send to, so a call on the client side or for
			// another entity does nothing. Each call sends the full record, not just the field
			// that changed; setting three fields with a sync after each sends three complete
			// snapshots.
			if (entity instanceof ServerPlayer serverPlayer)
				MahoragaModMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}

		public CompoundTag writeNBT() {
			// Each key is spelled exactly like its field. Each value is written as a string,
			// double or boolean to match the getter readNBT uses for that key.
			CompoundTag nbt = new CompoundTag();
			nbt.m_128359_("AdvancedAssaultAdaptlist", AdvancedAssaultAdaptlist);
			nbt.m_128359_("L0customadapt", L0customadapt);
			nbt.m_128359_("L1customadapt", L1customadapt);
			nbt.m_128359_("L2customadapt", L2customadapt);
			nbt.m_128359_("L3customadapt", L3customadapt);
			nbt.m_128359_("L4customadapt", L4customadapt);
			nbt.m_128359_("L5customadapt", L5customadapt);
			nbt.m_128347_("accumulatedDamageAdapt", accumulatedDamageAdapt);
			nbt.m_128359_("acquiredimmunity", acquiredimmunity);
			nbt.m_128347_("anviladapt", anviladapt);
			nbt.m_128347_("armouradaptSPEC", armouradaptSPEC);
			nbt.m_128347_("arrowadapt", arrowadapt);
			nbt.m_128359_("assaultadaptedlist", assaultadaptedlist);
			nbt.m_128347_("badrespawnadapt", badrespawnadapt);
			nbt.m_128347_("cactusadapt", cactusadapt);
			nbt.m_128347_("crammingadapt", crammingadapt);
			nbt.m_128347_("dragonbreathadapt", dragonbreathadapt);
			nbt.m_128347_("drownadapt", drownadapt);
			nbt.m_128347_("dryoutadapt", dryoutadapt);
			nbt.m_128347_("enchantAdaptSPEC", enchantAdaptSPEC);
			nbt.m_128347_("explosionadapt", explosionadapt);
			nbt.m_128347_("falladapt", falladapt);
			nbt.m_128347_("fallingblockadapt", fallingblockadapt);
			nbt.m_128347_("fallingstaladapt", fallingstaladapt);
			nbt.m_128347_("fireballadapt", fireballadapt);
			nbt.m_128347_("fireworkadapt", fireworkadapt);
			nbt.m_128347_("flyintowalladapt", flyintowalladapt);
			nbt.m_128347_("freezeadapt", freezeadapt);
			nbt.m_128347_("genericadapt", genericadapt);
			nbt.m_128347_("genericaxeadapt", genericaxeadapt);
			nbt.m_128347_("generichoeadapt", generichoeadapt);
			nbt.m_128347_("genericitemadapt", genericitemadapt);
			nbt.m_128347_("generickilladapt", generickilladapt);
			nbt.m_128347_("genericpickadapt", genericpickadapt);
			nbt.m_128347_("genericshoveladapt", genericshoveladapt);
			nbt.m_128347_("genericswordadapt", genericswordadapt);
			nbt.m_128347_("handassaultadapt", handassaultadapt);
			nbt.m_128347_("hotflooradapt", hotflooradapt);
			nbt.m_128347_("indirectmagicadapt", indirectmagicadapt);
			nbt.m_128347_("infireadapt", infireadapt);
			nbt.m_128347_("inwalladapt", inwalladapt);
			nbt.m_128347_("lavaadapt", lavaadapt);
			nbt.m_128347_("lightningadapt", lightningadapt);
			nbt.m_128347_("magicadapt", magicadapt);
			nbt.m_128347_("mobattackadapt", mobattackadapt);
			nbt.m_128347_("mobattnoaggroadapt", mobattnoaggroadapt);
			nbt.m_128347_("mobprojectileadapt", mobprojectileadapt);
			nbt.m_128347_("newadaptblock", newadaptblock);
			nbt.m_128347_("newdarkadapt", newdarkadapt);
			nbt.m_128347_("onfireadapt", onfireadapt);
			nbt.m_128347_("outofworldadapt", outofworldadapt);
			nbt.m_128347_("outsideborderadapt", outsideborderadapt);
			nbt.m_128347_("playerattackadapt", playerattackadapt);
			nbt.m_128347_("playerexplosionadapt", playerexplosionadapt);
			nbt.m_128347_("potionDEFadapt", potionDEFadapt);
			nbt.m_128347_("potionOFFENCEadapt", potionOFFENCEadapt);
			nbt.m_128359_("searchtarget", searchtarget);
			nbt.m_128359_("searchtext", searchtext);
			nbt.m_128347_("shieldadaptSPEC", shieldadaptSPEC);
			nbt.m_128347_("sonicboomadapt", sonicboomadapt);
			nbt.m_128347_("stalagmiteadapt", stalagmiteadapt);
			nbt.m_128347_("starveadapt", starveadapt);
			nbt.m_128347_("stingadapt", stingadapt);
			nbt.m_128347_("sweetberryadapt", sweetberryadapt);
			nbt.m_128347_("thornsadapt", thornsadapt);
			nbt.m_128347_("thrownadapt", thrownadapt);
			nbt.m_128379_("toggleAdaptBlocks", toggleAdaptBlocks);
			nbt.m_128379_("toggleAdaptUnarmed", toggleAdaptUnarmed);
			nbt.m_128347_("tridentadapt", tridentadapt);
			nbt.m_128347_("unattributedfireballadapt", unattributedfireballadapt);
			nbt.m_128347_("witheradapt", witheradapt);
			nbt.m_128347_("witherskulladapt", witherskulladapt);
			return nbt;
		}

		public void readNBT(CompoundTag nbt) {
			// Every field is reassigned, so a read fully replaces the record. A key that is absent
			// or of another type reads as an empty string, 0 or false, so older saves without a
			// newer key load with defaults.
			AdvancedAssaultAdaptlist = nbt.m_128461_("AdvancedAssaultAdaptlist");
			L0customadapt = nbt.m_128461_("L0customadapt");
			L1customadapt = nbt.m_128461_("L1customadapt");
			L2customadapt = nbt.m_128461_("L2customadapt");
			L3customadapt = nbt.m_128461_("L3customadapt");
			L4customadapt = nbt.m_128461_("L4customadapt");
			L5customadapt = nbt.m_128461_("L5customadapt");
			accumulatedDamageAdapt = nbt.m_128459_("accumulatedDamageAdapt");
			acquiredimmunity = nbt.m_128461_("acquiredimmunity");
			anviladapt = nbt.m_128459_("anviladapt");
			armouradaptSPEC = nbt.m_128459_("armouradaptSPEC");
			arrowadapt = nbt.m_128459_("arrowadapt");
			assaultadaptedlist = nbt.m_128461_("assaultadaptedlist");
			badrespawnadapt = nbt.m_128459_("badrespawnadapt");
			cactusadapt = nbt.m_128459_("cactusadapt");
			crammingadapt = nbt.m_128459_("crammingadapt");
			dragonbreathadapt = nbt.m_128459_("dragonbreathadapt");
			drownadapt = nbt.m_128459_("drownadapt");
			dryoutadapt = nbt.m_128459_("dryoutadapt");
			enchantAdaptSPEC = nbt.m_128459_("enchantAdaptSPEC");
			explosionadapt = nbt.m_128459_("explosionadapt");
			falladapt = nbt.m_128459_("falladapt");
			fallingblockadapt = nbt.m_128459_("fallingblockadapt");
			fallingstaladapt = nbt.m_128459_("fallingstaladapt");
			fireballadapt = nbt.m_128459_("fireballadapt");
			fireworkadapt = nbt.m_128459_("fireworkadapt");
			flyintowalladapt = nbt.m_128459_("flyintowalladapt");
			freezeadapt = nbt.m_128459_("freezeadapt");
			genericadapt = nbt.m_128459_("genericadapt");
			genericaxeadapt = nbt.m_128459_("genericaxeadapt");
			generichoeadapt = nbt.m_128459_("generichoeadapt");
			genericitemadapt = nbt.m_128459_("genericitemadapt");
			generickilladapt = nbt.m_128459_("generickilladapt");
			genericpickadapt = nbt.m_128459_("genericpickadapt");
			genericshoveladapt = nbt.m_128459_("genericshoveladapt");
			genericswordadapt = nbt.m_128459_("genericswordadapt");
			handassaultadapt = nbt.m_128459_("handassaultadapt");
			hotflooradapt = nbt.m_128459_("hotflooradapt");
			indirectmagicadapt = nbt.m_128459_("indirectmagicadapt");
			infireadapt = nbt.m_128459_("infireadapt");
			inwalladapt = nbt.m_128459_("inwalladapt");
			lavaadapt = nbt.m_128459_("lavaadapt");
			lightningadapt = nbt.m_128459_("lightningadapt");
			magicadapt = nbt.m_128459_("magicadapt");
			mobattackadapt = nbt.m_128459_("mobattackadapt");
			mobattnoaggroadapt = nbt.m_128459_("mobattnoaggroadapt");
			mobprojectileadapt = nbt.m_128459_("mobprojectileadapt");
			newadaptblock = nbt.m_128459_("newadaptblock");
			newdarkadapt = nbt.m_128459_("newdarkadapt");
			onfireadapt = nbt.m_128459_("onfireadapt");
			outofworldadapt = nbt.m_128459_("outofworldadapt");
			outsideborderadapt = nbt.m_128459_("outsideborderadapt");
			playerattackadapt = nbt.m_128459_("playerattackadapt");
			playerexplosionadapt = nbt.m_128459_("playerexplosionadapt");
			potionDEFadapt = nbt.m_128459_("potionDEFadapt");
			potionOFFENCEadapt = nbt.m_128459_("potionOFFENCEadapt");
			searchtarget = nbt.m_128461_("searchtarget");
			searchtext = nbt.m_128461_("searchtext");
			shieldadaptSPEC = nbt.m_128459_("shieldadaptSPEC");
			sonicboomadapt = nbt.m_128459_("sonicboomadapt");
			stalagmiteadapt = nbt.m_128459_("stalagmiteadapt");
			starveadapt = nbt.m_128459_("starveadapt");
			stingadapt = nbt.m_128459_("stingadapt");
			sweetberryadapt = nbt.m_128459_("sweetberryadapt");
			thornsadapt = nbt.m_128459_("thornsadapt");
			thrownadapt = nbt.m_128459_("thrownadapt");
			toggleAdaptBlocks = nbt.m_128471_("toggleAdaptBlocks");
			toggleAdaptUnarmed = nbt.m_128471_("toggleAdaptUnarmed");
			tridentadapt = nbt.m_128459_("tridentadapt");
			unattributedfireballadapt = nbt.m_128459_("unattributedfireballadapt");
			witheradapt = nbt.m_128459_("witheradapt");
			witherskulladapt = nbt.m_128459_("witherskulladapt");
		}
	}

	/**
	 * Carries one record snapshot. On the sending side it wraps the live record without copying
	 * it; the copy is made when buffer turns it into NBT.
	 */
	public static class PlayerVariablesSyncMessage {
		private final PlayerVariables data;

		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this.data = new PlayerVariables();
			// Decoding side: builds a fresh record from the compound tag read off the buffer, so
			// the handler never touches an object shared with the sender.
			this.data.readNBT(buffer.m_130260_());
		}

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.data = data;
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			// The whole record goes as one compound tag, so the packet grows with the list and
			// text strings it holds.
			buffer.m_130079_(message.data.writeNBT());
		}

		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// Network handlers run off the main game thread, so the copy is queued onto that
			// thread.
			context.enqueueWork(() -> {
				// A copy of this message that arrives at the server is ignored; only the client
				// applies it.
				if (!context.getDirection().getReceptionSide().isServer()) {
					PlayerVariables variables = ((PlayerVariables) Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()));
					// Copying through NBT overwrites every field of the client's record. If the
					// client's player lacks the capability, the values land in a throwaway record
					// and are lost.
					variables.readNBT(message.data.writeNBT());
				}
			});
			// Marked as handled at once, before the queued work runs, so Forge does not treat the
			// message as unhandled.
			context.setPacketHandled(true);
		}
	}
}
