package bluedart.block;

import bluedart.tile.decor.TileEntityStairs;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * Force Slab, a half block with the looks of the Force Stairs: colours 0-15 are brick, 16 is Force
 * wood, kept in a TileEntityStairs. Metadata bit TOP marks a slab in the upper half of its block,
 * placed against a ceiling or the upper half of a side.
 */
public class BlockForceSlab extends DartBlock
{
	public static final int TOP = 8;

	public BlockForceSlab(int id)
	{
		super(id, Material.field_76246_e);
		this.func_71848_c(2.0F);
		this.func_71894_b(2000F);
		this.func_71884_a(field_71976_h);
		this.func_71864_b("forceSlab");
		this.func_71905_a(0.0F, 0.0F, 0.0F, 1.0F, 0.5F, 1.0F);
	}

	@Override
	public int func_85104_a(World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int meta)
	{
		return side == 0 || side != 1 && hitY > 0.5F ? TOP : 0;
	}

	@Override
	public void func_71902_a(IBlockAccess world, int x, int y, int z)
	{
		if ((world.func_72805_g(x, y, z) & TOP) != 0)
			this.func_71905_a(0.0F, 0.5F, 0.0F, 1.0F, 1.0F, 1.0F);
		else
			this.func_71905_a(0.0F, 0.0F, 0.0F, 1.0F, 0.5F, 1.0F);
	}

	@Override
	public void func_71919_f()
	{
		this.func_71905_a(0.0F, 0.0F, 0.0F, 1.0F, 0.5F, 1.0F);
	}

	@Override
	public boolean func_71926_d()
	{
		return false;
	}

	@Override
	public boolean func_71886_c()
	{
		return false;
	}

	@Override
	public boolean hasTileEntity(int meta)
	{
		return true;
	}

	@Override
	public TileEntity createTileEntity(World world, int meta)
	{
		return new TileEntityStairs();
	}

	@Override
	public void func_71860_a(World world, int x, int y, int z, EntityLivingBase entity, ItemStack stack)
	{
		BlockForceStairs.placeLook(world, x, y, z, stack);
	}

	@Override
	public void func_71852_a(World world, int x, int y, int z, int id, int meta)
	{
		BlockForceStairs.dropLook(world, x, y, z, this.field_71990_ca);
		super.func_71852_a(world, x, y, z, id, meta);
	}

	@Override
	public ArrayList getBlockDropped(World world, int x, int y, int z, int metadata, int fortune)
	{
		return new ArrayList();
	}

	@Override
	@SideOnly(Side.CLIENT)
	public Icon func_71895_b(IBlockAccess world, int x, int y, int z, int side)
	{
		TileEntity tile = world.func_72796_p(x, y, z);
		return BlockForceStairs.getLookIcon(side, tile instanceof TileEntityStairs ? ((TileEntityStairs) tile).getColor() : 0);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public Icon func_71858_a(int side, int meta)
	{
		// Only the item is drawn through here, with its look as meta.
		return BlockForceStairs.getLookIcon(side, meta);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_71879_a(int id, CreativeTabs tab, List list)
	{
		for (int i = 0; i <= BlockForceStairs.WOOD; ++i)
			list.add(new ItemStack(this, 1, i));
	}
}
