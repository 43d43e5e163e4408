// Plain stand-in of Minecraft 1.6.4 (net.minecraft.item.ItemTool) for running this mod; not the host's code.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;

public class ItemTool extends Item
{
	/** blocksEffectiveAgainst */
	public Block[] field_77863_c;
	/** efficiencyOnProperMaterial */
	public float field_77864_a = 4.0F;
	/** damageVsEntity */
	public float field_77865_bY;
	/** toolMaterial */
	public EnumToolMaterial field_77862_b;

	public ItemTool(int id, float baseDamage, EnumToolMaterial material, Block[] effectiveAgainst)
	{
		super(id);
		this.field_77862_b = material;
		this.field_77863_c = effectiveAgainst;
		this.field_77777_bU = 1;
		this.func_77656_e(material.func_77997_a());
		this.field_77864_a = material.func_77998_b();
		// This value is only stored here; vanilla tools also report it as an attack damage
		// attribute modifier, which this stub does not do.
		this.field_77865_bY = baseDamage + material.func_78000_c();
	}

	@Override
	public float func_77638_a(ItemStack stack, Block block)
	{
		for (Block effective : this.field_77863_c)
		{
			if (effective == block)
			{
				return this.field_77864_a;
			}
		}
		return 1.0F;
	}

	@Override
	public float getStrVsBlock(ItemStack stack, Block block, int meta)
	{
		if (ForgeHooks.isToolEffective(stack, block, meta))
		{
			return this.field_77864_a;
		}
		return this.func_77638_a(stack, block);
	}

	/** hitEntity: costs two points of durability */
	@Override
	public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker)
	{
		stack.func_77972_a(2, attacker);
		return true;
	}

	/** onBlockDestroyed: costs one point of durability unless the block breaks instantly */
	@Override
	public boolean func_77660_a(ItemStack stack, World world, int blockID, int x, int y, int z, EntityLivingBase entity)
	{
		if (Block.field_71973_m[blockID] != null && Block.field_71973_m[blockID].func_71934_m(world, x, y, z) != 0.0F)
		{
			stack.func_77972_a(1, entity);
		}
		return true;
	}

	@Override
	public int func_77619_b()
	{
		return this.field_77862_b.func_77995_e();
	}
}
