// Plain stand-in of Minecraft 1.6.4 (net.minecraft.item.ItemSword) for running this mod; not the host's code.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class ItemSword extends Item
{
	private final EnumToolMaterial toolMaterial;

	public ItemSword(int id, EnumToolMaterial material)
	{
		super(id);
		this.toolMaterial = material;
		this.field_77777_bU = 1;
		// No attack damage is stored here; the vanilla sword keeps 4 plus the material's entity
		// damage and reports it as an attack damage attribute modifier.
		this.func_77656_e(material.func_77997_a());
	}

	@Override
	public float func_77638_a(ItemStack stack, Block block)
	{
		if (block == Block.field_71955_W)
		{
			return 15.0F;
		}
		Material material = block.field_72018_cp;
		return material == Material.field_76254_j || material == Material.field_76257_i || material == Material.field_76266_z ? 1.5F : 1.0F;
	}

	/** hitEntity: costs one point of durability */
	@Override
	public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker)
	{
		stack.func_77972_a(1, attacker);
		return true;
	}

	/** onBlockDestroyed: costs two points of durability unless the block breaks instantly */
	@Override
	public boolean func_77660_a(ItemStack stack, World world, int blockID, int x, int y, int z, EntityLivingBase entity)
	{
		if (Block.field_71973_m[blockID] != null && Block.field_71973_m[blockID].func_71934_m(world, x, y, z) != 0.0F)
		{
			stack.func_77972_a(2, entity);
		}
		return true;
	}

	@Override
	public EnumAction func_77661_b(ItemStack stack)
	{
		return EnumAction.block;
	}

	@Override
	public int func_77626_a(ItemStack stack)
	{
		return 72000;
	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
		player.func_71008_a(stack, this.func_77626_a(stack));
		return stack;
	}

	@Override
	public boolean func_77641_a(Block block)
	{
		return block == Block.field_71955_W;
	}

	@Override
	public int func_77619_b()
	{
		return this.toolMaterial.func_77995_e();
	}

	/** getToolMaterialName */
	public String func_77825_f()
	{
		return this.toolMaterial.toString();
	}
}
