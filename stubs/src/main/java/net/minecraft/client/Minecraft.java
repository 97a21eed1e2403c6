// Stand-in for Minecraft 1.20.1 (host): the client: its level and local player, joined to that player on an integrated server; a
// keyboard that presses and releases key codes on the registered key mappings; a right-click on an entity, posting the interact
// events here and sending them to the server; a tick that runs queued work and posts ClientTickEvent; a frame that has each
// living entity of the player's level drawn by its renderer (which posts RenderLivingEvent.Pre and Post), frames being one
// client tick apart. There is no entity sync, so the frame draws the server level's entities in place of their client copies. No
// window and no drawing beyond the renderers' events and models.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class Minecraft {
	private static Minecraft instance;
	/** The key mappings registered through RegisterKeyMappingsEvent. */
	public static final List<KeyMapping> KEY_MAPPINGS = new ArrayList<>();
	public LocalPlayer f_91074_;
	public ClientLevel f_91073_;
	public Screen f_91080_;
	private final ServerPlayer serverPlayer;
	private final ClientPacketListener connection;
	private final ItemRenderer itemRenderer = new ItemRenderer();
	private final Map<EntityType<?>, LivingEntityRenderer<?, ?>> renderers = new HashMap<>();
	private final MultiBufferSource buffers = new MultiBufferSource() {
	};
	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
	private int frames;

	private Minecraft(ServerPlayer serverPlayer) {
		this.serverPlayer = serverPlayer;
		this.connection = new ClientPacketListener(serverPlayer.f_8924_);
		this.f_91073_ = new ClientLevel(serverPlayer.m_9236_().m_46472_());
		this.f_91074_ = new LocalPlayer(f_91073_, serverPlayer);
		f_91073_.m_7967_(f_91074_);
	}

	public static Minecraft m_91087_() {
		return instance;
	}

	/** Starts the client of the given player of an integrated server. */
	public static Minecraft start(ServerPlayer player) {
		instance = new Minecraft(player);
		return instance;
	}

	public static void stop() {
		instance = null;
	}

	/** The player this client plays on the server. */
	public ServerPlayer serverPlayer() {
		return serverPlayer;
	}

	public ClientPacketListener m_91403_() {
		return connection;
	}

	public ItemRenderer m_91291_() {
		return itemRenderer;
	}

	public void execute(Runnable task) {
		tasks.add(task);
	}

	public void keyPress(int keyCode) {
		for (KeyMapping k : KEY_MAPPINGS)
			if (k.keyCode() == keyCode)
				k.click();
	}

	public void keyRelease(int keyCode) {
		for (KeyMapping k : KEY_MAPPINGS)
			if (k.keyCode() == keyCode)
				k.m_7249_(false);
	}

	/** The use key on an entity, as the game's startUseItem: for each hand in turn, the click at the target (EntityInteractSpecific) and,
	 * unless that consumed it, the interaction (EntityInteract); each is sent to the server, which handles it on its next tick, and then
	 * posted here with this client's player and its copy of the target. A consumed result ends the click. The held item's own use is not
	 * modelled. */
	public InteractionResult rightClick(Entity target) {
		Entity seen = see(target);
		for (InteractionHand hand : InteractionHand.values()) {
			boolean sneaking = f_91074_.m_6144_();
			serverPlayer.f_8924_.execute(() -> serverPlayer.f_8906_.handleInteract(target, hand, true, sneaking));
			PlayerInteractEvent.EntityInteractSpecific at = new PlayerInteractEvent.EntityInteractSpecific(f_91074_, hand, seen);
			InteractionResult result = MinecraftForge.EVENT_BUS.post(at) ? at.getCancellationResult() : InteractionResult.PASS;
			if (!result.m_19077_()) {
				serverPlayer.f_8924_.execute(() -> serverPlayer.f_8906_.handleInteract(target, hand, false, sneaking));
				result = f_91074_.interactOn(seen, hand);
			}
			if (result.m_19077_())
				return result;
		}
		return InteractionResult.PASS;
	}

	/** The client's copy of an entity of the server (made from its type on first sight), and of its own player, as the server's updates
	 * left them: position, health and equipment. */
	private Entity see(Entity entity) {
		copy(serverPlayer, f_91074_);
		if (entity == serverPlayer)
			return f_91074_;
		Entity seen = f_91073_.entities().stream().filter(e -> e.m_20148_().equals(entity.m_20148_())).findFirst().orElse(null);
		if (seen == null) {
			seen = entity.m_6095_().m_20615_(f_91073_);
			seen.m_20084_(entity.m_20148_());
			f_91073_.m_7967_(seen);
		}
		copy(entity, seen);
		return seen;
	}

	private static void copy(Entity from, Entity to) {
		to.m_6034_(from.m_20185_(), from.m_20186_(), from.m_20189_());
		if (from instanceof LivingEntity living && to instanceof LivingEntity copy) {
			copy.m_21153_(living.m_21223_());
			for (EquipmentSlot slot : EquipmentSlot.values())
				copy.m_8061_(slot, living.m_6844_(slot).m_41777_());
		}
	}

	public void tick() {
		for (Runnable task; (task = tasks.poll()) != null;)
			task.run();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		f_91073_.tick();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
	}

	/** One frame: each living entity of the player's level, moved to its place from the player, drawn by its renderer. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public void renderFrame() {
		frames++;
		PoseStack pose = new PoseStack();
		for (Entity e : new ArrayList<>(serverPlayer.m_9236_().entities()))
			if (e instanceof LivingEntity living && !living.m_213877_()) {
				pose.m_85836_();
				pose.m_85837_(e.m_20185_() - serverPlayer.m_20185_(), e.m_20186_() - serverPlayer.m_20186_(), e.m_20189_() - serverPlayer.m_20189_());
				((LivingEntityRenderer) rendererOf(living)).m_7392_(living, living.m_146908_(), 1F, pose, buffers, 0xF000F0);
				pose.m_85849_();
			}
	}

	/** The frames drawn so far: the client tick of the frame being drawn. */
	public int frames() {
		return frames;
	}

	/** A humanoid type's mobs get a HumanoidMobRenderer; other humanoids (players) a renderer with the armour layer. */
	private LivingEntityRenderer<?, ?> rendererOf(LivingEntity entity) {
		return renderers.computeIfAbsent(entity.m_6095_(),
				type -> !type.humanoid() ? new LivingEntityRenderer<>(false) : entity instanceof Mob ? new HumanoidMobRenderer<>() : new LivingEntityRenderer<>(true));
	}
}
