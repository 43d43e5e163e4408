/*
 * Item that reports a custom entity, so its createEntity builds an EntityInvincibleItem at the
 * position of the entity it is given.
 */
package bluedart.item;

import bluedart.entity.EntityInvincibleItem;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemInertCore extends DartItem {

	public ItemInertCore(int id) {
		super(id);
		setUnlocalizedName("inertCore");
	}
	
	@Override
	public boolean hasCustomEntity(ItemStack stack){
		return true;
	}

	@Override
	public Entity createEntity(World world, Entity location, ItemStack stack) {
		// The constructor takes only position, stack and 6000, so setCanBurn and the three other
		// fields copied from location are set afterwards.
		EntityInvincibleItem item = new EntityInvincibleItem(world, location.field_70165_t, location.field_70163_u, location.field_70161_v, stack, 6000);
		item.setCanBurn();
		item.field_70159_w = location.field_70159_w;
		item.field_70181_x = location.field_70181_x;
		item.field_70179_y = location.field_70179_y;
		return item;
	}

}
