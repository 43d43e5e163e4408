// Plain stand-in of Minecraft 1.6.4 (net.minecraft.item.ItemBlock) for running this mod; not the host's code.
package net.minecraft.item;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

public class ItemBlock extends Item
{
	/** blockID: the block this item places (id + 256) */
	public final int field_77885_a;

	public ItemBlock(int id)
	{
		super(id);
		this.field_77885_a = id + 256;
	}

	/** onItemUse: places the block against the clicked side */
	@Override
	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		int clicked = world.func_72798_a(x, y, z);
		if (clicked == Block.field_72037_aS.field_71990_ca && (world.func_72805_g(x, y, z) & 7) < 1)
		{
			side = 1;
		}
		else if (clicked != 0 && (Block.field_71973_m[clicked] == null || !Block.field_71973_m[clicked].isBlockReplaceable(world, x, y, z)))
		{
			// Vines, tall grass and dead bushes are not exempted here as they are in Minecraft.
			switch (side)
			{
				case 0: y--; break;
				case 1: y++; break;
				case 2: z--; break;
				case 3: z++; break;
				case 4: x--; break;
				case 5: x++; break;
			}
		}
		Block block = Block.field_71973_m[this.field_77885_a];
		if (stack.field_77994_a == 0 || block == null || y < 0 || y >= 256)
		{
			return false;
		}
		// Minecraft also checks that the player may edit this position; this stub does not.
		if (!block.func_71930_b(world, x, y, z))
		{
			return false;
		}
		int meta = block.func_85104_a(world, x, y, z, side, hitX, hitY, hitZ, this.func_77647_b(stack.func_77960_j()));
		if (this.placeBlockAt(stack, player, world, x, y, z, side, hitX, hitY, hitZ, meta))
		{
			world.func_72908_a(x + 0.5F, y + 0.5F, z + 0.5F, block.field_72020_cn.func_82593_b(), (block.field_72020_cn.func_72677_b() + 1.0F) / 2.0F, block.field_72020_cn.func_72678_c() * 0.8F);
			stack.field_77994_a--;
		}
		return true;
	}

	/** Forge: sets the block and runs its placement callbacks */
	public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int meta)
	{
		if (!world.func_72832_d(x, y, z, this.field_77885_a, meta, 3))
		{
			return false;
		}
		if (world.func_72798_a(x, y, z) == this.field_77885_a)
		{
			Block block = Block.field_71973_m[this.field_77885_a];
			block.func_71860_a(world, x, y, z, player, stack);
			block.func_85105_g(world, x, y, z, meta);
		}
		return true;
	}

	@Override
	public String func_77667_c(ItemStack stack)
	{
		return Block.field_71973_m[this.field_77885_a].func_71917_a();
	}

	@Override
	public String func_77658_a()
	{
		return Block.field_71973_m[this.field_77885_a].func_71917_a();
	}

	/** registerIcons: the block's icons are used */
	@Override
	public void func_94581_a(IconRegister register)
	{
	}

	@Override
	public Icon func_77617_a(int damage)
	{
		// Minecraft shows side 1 at metadata 0 here; this stub passes the item damage on.
		return Block.field_71973_m[this.field_77885_a].func_71858_a(1, damage);
	}

	@Override
	public void func_77633_a(int id, CreativeTabs tab, List list)
	{
		Block.field_71973_m[this.field_77885_a].func_71879_a(id, tab, list);
	}
}
