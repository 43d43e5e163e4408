// Plain stand-in of Minecraft 1.6.4 (net.minecraft.item.ItemShears) for running this mod; not the host's code.
package net.minecraft.item;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.common.IShearable;

public class ItemShears extends Item
{
	public ItemShears(int id)
	{
		super(id);
		this.func_77625_d(1);
		this.func_77656_e(238);
	}

	/** onBlockDestroyed: leaves and webs cost one point of durability */
	@Override
	public boolean func_77660_a(ItemStack stack, World world, int blockID, int x, int y, int z, EntityLivingBase entity)
	{
		// Only leaves, webs and IShearable blocks cost durability here; vanilla also counts tall
		// grass, vines and tripwire, which this stub passes to the base item instead.
		if (blockID != Block.field_71952_K.field_71990_ca && blockID != Block.field_71955_W.field_71990_ca && !(Block.field_71973_m[blockID] instanceof IShearable))
		{
			return super.func_77660_a(stack, world, blockID, x, y, z, entity);
		}
		stack.func_77972_a(1, entity);
		return true;
	}

	@Override
	public boolean func_77641_a(Block block)
	{
		// Only webs are harvestable here; vanilla shears also harvest redstone wire and tripwire.
		return block == Block.field_71955_W;
	}

	@Override
	public float func_77638_a(ItemStack stack, Block block)
	{
		if (block == Block.field_71955_W || block == Block.field_71952_K)
		{
			return 15.0F;
		}
		return block == Block.field_72101_ab ? 5.0F : super.func_77638_a(stack, block);
	}

	/** Forge: shearable blocks drop their sheared items instead of breaking normally */
	@Override
	public boolean onBlockStartBreak(ItemStack stack, int x, int y, int z, EntityPlayer player)
	{
		World world = player.field_70170_p;
		if (world.field_72995_K)
		{
			return false;
		}
		int id = world.func_72798_a(x, y, z);
		if (Block.field_71973_m[id] instanceof IShearable)
		{
			IShearable target = (IShearable) Block.field_71973_m[id];
			if (target.isShearable(stack, world, x, y, z))
			{
				int fortune = EnchantmentHelper.func_77506_a(Enchantment.field_77346_s.field_77352_x, stack);
				ArrayList<ItemStack> drops = target.onSheared(stack, world, x, y, z, fortune);
				for (ItemStack drop : drops)
				{
					float f = 0.7F;
					double dx = field_77697_d.nextFloat() * f + (1.0F - f) * 0.5D;
					double dy = field_77697_d.nextFloat() * f + (1.0F - f) * 0.5D;
					double dz = field_77697_d.nextFloat() * f + (1.0F - f) * 0.5D;
					EntityItem item = new EntityItem(world, x + dx, y + dy, z + dz, drop);
					item.field_70293_c = 10;
					world.func_72838_d(item);
				}
				stack.func_77972_a(1, player);
			}
		}
		return false;
	}
}
