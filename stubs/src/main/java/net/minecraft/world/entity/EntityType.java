// Stand-in for Minecraft 1.20.1 (host): an entity kind: its id, size, whether its renderer is humanoid, and how to make one.
package net.minecraft.world.entity;

import java.util.function.BiFunction;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
	public static final EntityType<net.minecraft.world.entity.player.Player> f_20532_ = new EntityType<>("player", 1.8F, true, null);
	public static final EntityType<Mob> f_20501_ = new EntityType<>("zombie", 1.95F, true, Mob::new);
	public static final EntityType<Mob> f_20524_ = new EntityType<>("skeleton", 1.99F, true, Mob::new);
	public static final EntityType<Mob> f_20479_ = new EntityType<>("spider", 0.9F, false, Mob::new);
	public static final EntityType<Arrow> f_20548_ = new EntityType<>("arrow", 0.5F, false, Arrow::new);
	public static final EntityType<ItemEntity> f_20461_ = new EntityType<>("item", 0.25F, false, null);

	private final String name;
	private final float height;
	private final boolean humanoid;
	private final BiFunction<EntityType<T>, Level, T> factory;

	private EntityType(String name, float height, boolean humanoid, BiFunction<EntityType<T>, Level, T> factory) {
		this.name = name;
		this.height = height;
		this.humanoid = humanoid;
		this.factory = factory;
	}

	public static void bootstrap() {
		for (EntityType<?> t : new EntityType<?>[]{f_20532_, f_20501_, f_20524_, f_20479_, f_20548_, f_20461_})
			ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation(t.name), t);
	}

	/** Makes one in the level, not yet added to it. */
	public T m_20615_(Level level) {
		// A type made with a null factory, the player or the item, throws here; the game's create
		// gives null for a player and a new ItemEntity for an item.
		return factory.apply(this, level);
	}

	public String name() {
		return name;
	}

	public float height() {
		return height;
	}

	public boolean humanoid() {
		return humanoid;
	}
}
