// Plain stand-in of Minecraft 1.6.4 (net.minecraft.item.ItemArmor) for running this mod; not the host's code.
package net.minecraft.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class ItemArmor extends Item
{
	/** armorType: 0 helmet, 1 chestplate, 2 leggings, 3 boots */
	public final int field_77881_a;
	/** material */
	private final EnumArmorMaterial material;

	public ItemArmor(int id, EnumArmorMaterial material, int renderIndex, int armorType)
	{
		super(id);
		this.material = material;
		this.field_77881_a = armorType;
		this.func_77656_e(material.func_78046_a(armorType));
		this.field_77777_bU = 1;
	}

	@Override
	public int func_77619_b()
	{
		return this.material.func_78045_a();
	}

	/** onItemRightClick: puts the piece on when its armor slot is empty */
	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
		int index = 3 - this.field_77881_a;
		if (player.field_71071_by.field_70460_b[index] == null)
		{
			player.field_71071_by.field_70460_b[index] = stack.func_77946_l();
			stack.field_77994_a = 0;
		}
		return stack;
	}
}
