// Stand-in for GeckoLib 4 (host): what the GeckoLib renderers share: they resolve the model, texture and animation files of the
// model from the mod's assets (a missing one is an error, as in GeckoLib), run the animatable's
// controllers for the frame and keep what they drew.
package software.bernie.geckolib.renderer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.model.GeoModel;

/**
 * Parses the model, animation and texture files on each draw and appends each finished draw to a
 * shared list, whereas GeckoLib uses models baked at resource reload and keeps no such list.
 */
public interface GeoRenderer<T extends GeoAnimatable> {
	/** One draw: the files used, the render type, the bones of the model and the animation played (or null). */
	record Drawn(Entity entity, ResourceLocation model, ResourceLocation animations, RenderType renderType, Set<String> bones, String animation) {
	}

	List<Drawn> DRAWN = Collections.synchronizedList(new ArrayList<>());

	GeoModel<T> getGeoModel();

	default RenderType getRenderType(T animatable, ResourceLocation texture, net.minecraft.client.renderer.MultiBufferSource bufferSource, float partialTick) {
		return RenderType.m_110473_(texture);
	}

	default ResourceLocation getTextureLocation(T animatable) {
		return getGeoModel().getTextureResource(animatable);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	default Drawn draw(T animatable, Entity entity, ItemStack stack) {
		GeoModel<T> model = getGeoModel();
		JsonObject geo = read(model.getModelResource(animatable));
		JsonObject animations = read(model.getAnimationResource(animatable)).getAsJsonObject("animations");
		read(getTextureLocation(animatable));
		Set<String> bones = new java.util.TreeSet<>();
		for (JsonElement g : geo.getAsJsonArray("minecraft:geometry"))
			for (JsonElement b : g.getAsJsonObject().getAsJsonArray("bones"))
				bones.add(b.getAsJsonObject().get("name").getAsString());
		String played = null;
		for (AnimationController controller : animatable.getAnimatableInstanceCache().controllers()) {
			AnimationState state = new AnimationState();
			state.setData(DataTickets.ENTITY, entity);
			state.setData(DataTickets.ITEMSTACK, stack);
			state.withController(controller);
			RawAnimation raw = controller.process(state, animations, Minecraft.m_91087_().frames());
			if (raw != null)
				played = raw.getAnimationStages().get(0).animationName();
		}
		Drawn drawn = new Drawn(entity, model.getModelResource(animatable), model.getAnimationResource(animatable),
				getRenderType(animatable, getTextureLocation(animatable), null, 0), bones, played);
		DRAWN.add(drawn);
		return drawn;
	}

	private static JsonObject read(ResourceLocation location) {
		Path file = ModLoader.resource("assets/" + location.m_135827_() + "/" + location.m_135815_());
		if (file == null)
			throw new IllegalStateException("Resource not found: " + location);
		// A file that is not JSON, such as the texture, is only checked for existence and gives an
		// empty object.
		if (!location.m_135815_().endsWith(".json"))
			return new JsonObject();
		try {
			return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
		} catch (IOException e) {
			throw new IllegalStateException("Unable to read " + location, e);
		}
	}
}
