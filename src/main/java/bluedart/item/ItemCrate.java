/*
 * Defines a crate item that, when used on the simulating side, uses up one crate and throws nine
 * of the contained item forward from the player. The contents are kept in one field on the item
 * object, so every stack of a given crate item shares what setContained last stored. Once the
 * crate uses them, it keeps only the item id and damage.
 */
package bluedart.item;

import bluedart.proxy.Proxies;

import forestry.api.recipes.IGenericCrate;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class ItemCrate extends DartItem implements IGenericCrate
{
	/**
	 * The field is per item and not per stack; the crate argument in setContained is ignored.
	 */
	private ItemStack contents;

	public ItemCrate(int itemID) {
		super(itemID);
	}

	@Override
	public void setContained(ItemStack crate, ItemStack contained) {
		contents = contained;
	}

	@Override
	public ItemStack func_77659_a(ItemStack itemstack, World world, EntityPlayer entityplayer) {
		if (Proxies.common.isSimulating(world)) {
			// An empty crate does nothing and is not used up.
			if (contents == null)
				return itemstack;

			itemstack.field_77994_a--;

			EntityItem entityitem = new EntityItem(world, entityplayer.field_70165_t, entityplayer.field_70163_u,
					entityplayer.field_70161_v, new ItemStack(contents.field_77993_c, 9, contents.func_77960_j()));

			// Sets field_70293_c to 40, which delays when the dropped items can be picked up.
			entityitem.field_70293_c = 40;
			float speed = 0.3F;
			// Throws along the player's facing at 0.3: yaw 0 and pitch 0 give X = 0, Z = 0.3, and
			// Y = 0 + 0.1, a slight lift.
			entityitem.field_70159_w = -MathHelper.func_76126_a(entityplayer.field_70177_z / 180.0F * 3.141593F)
					* MathHelper.func_76134_b(entityplayer.field_70125_A / 180.0F * 3.141593F)
					* speed;
			entityitem.field_70179_y = MathHelper.func_76134_b(entityplayer.field_70177_z / 180.0F * 3.141593F)
					* MathHelper.func_76134_b(entityplayer.field_70125_A / 180.0F * 3.141593F)
					* speed;
			entityitem.field_70181_x = (-MathHelper.func_76126_a(entityplayer.field_70125_A / 180.0F * 3.141593F)
					* speed + 0.1F);

			// Adds random scatter: up to 0.02 horizontally in a random direction, and between -0.1
			// and 0.1 vertically.
			speed = 0.02F;
			float angle = world.field_73012_v.nextFloat() * 3.141593F * 2.0F;
			speed *= world.field_73012_v.nextFloat();
			entityitem.field_70159_w += Math.cos(angle) * speed;
			entityitem.field_70181_x += ((world.field_73012_v.nextFloat() - world.field_73012_v.nextFloat()) * 0.1F);
			entityitem.field_70179_y += Math.sin(angle) * speed;
			world.func_72838_d(entityitem);
		}
		return itemstack;
	}

	@Override
	public ItemStack getContained(ItemStack crate) {
		return contents;
	}

}
