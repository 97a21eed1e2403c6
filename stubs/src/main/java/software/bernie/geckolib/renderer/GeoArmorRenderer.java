// Stand-in for GeckoLib 4 (host): draws an animated piece of armour on its wearer, through the head bone among others.
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.model.GeoModel;

/**
 * Draws armour through the shared draw and ignores the base model, which GeckoLib uses to pose the
 * bones.
 */
public class GeoArmorRenderer<T extends Item & GeoItem> extends HumanoidModel implements GeoRenderer<T> {
	private final GeoModel<T> model;
	protected GeoBone head, body, rightArm, leftArm, rightLeg, leftLeg, rightBoot, leftBoot;
	private Entity currentEntity;
	private ItemStack currentStack;
	private EquipmentSlot currentSlot;

	public GeoArmorRenderer(GeoModel<T> model) {
		this.model = model;
	}

	@Override
	public GeoModel<T> getGeoModel() {
		return model;
	}

	public void prepForRender(Entity entity, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> baseModel) {
		currentEntity = entity;
		currentStack = stack;
		currentSlot = slot;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void m_7695_(PoseStack pose, Object buffer, int packedLight, int packedOverlay, float r, float g, float b, float a) {
		Drawn drawn = draw((T) currentStack.m_41720_(), currentEntity, currentStack);
		// GeckoLib skips a missing head bone instead of throwing.
		if (currentSlot == EquipmentSlot.HEAD && head != null && !drawn.bones().contains(head.getName()))
			throw new IllegalStateException("The model " + drawn.model() + " has no bone " + head.getName());
	}
}
