package bluedart.block;

import bluedart.client.IconDirectory;
import bluedart.client.TabDart;
import bluedart.core.utils.DartUtils;
import bluedart.tile.decor.TileEntityStairs;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.BlockStairs;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * Force Stairs, modelled on the Force Brick. The block metadata is the stairs' facing as for
 * vanilla stairs; the look is kept in a TileEntityStairs: colours 0-15 are brick stairs (the IC2
 * painter may recolour them) and WOOD is Force wood stairs. The item damage is that look.
 */
public class BlockForceStairs extends BlockStairs
{
	public static final int WOOD = 16;

	/**
	 * DartBlock.forceBrick must exist first: the stairs take its hardness, resistance and sound.
	 */
	public BlockForceStairs(int id)
	{
		super(id, DartBlock.forceBrick, 0);
		this.func_71864_b("forceStairs");
		this.func_71849_a(TabDart.instance);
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
		super.func_71860_a(world, x, y, z, entity, stack);
		placeLook(world, x, y, z, stack);
	}

	/**
	 * Gives the tile the look of the placed item.
	 */
	public static void placeLook(World world, int x, int y, int z, ItemStack stack)
	{
		TileEntity tile = world.func_72796_p(x, y, z);
		if (tile instanceof TileEntityStairs)
		{
			int look = stack.func_77960_j();
			((TileEntityStairs) tile).setColor(look >= 0 && look <= WOOD ? look : 0);
			world.func_72845_h(x, y, z);
		}
	}

	/**
	 * The drop is rebuilt from the tile, so the look survives breaking; the normal drop list is
	 * empty.
	 */
	@Override
	public void func_71852_a(World world, int x, int y, int z, int id, int meta)
	{
		dropLook(world, x, y, z, this.field_71990_ca);
		super.func_71852_a(world, x, y, z, id, meta);
	}

	/**
	 * Drops the block with the tile's look as damage, then removes the tile.
	 */
	public static void dropLook(World world, int x, int y, int z, int blockID)
	{
		TileEntity tile = world.func_72796_p(x, y, z);
		if (tile instanceof TileEntityStairs)
		{
			DartUtils.dropItem(new ItemStack(blockID, 1, ((TileEntityStairs) tile).getColor()), world, x, y, z);
			world.func_72932_q(x, y, z);
		}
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
		return getLookIcon(side, tile instanceof TileEntityStairs ? ((TileEntityStairs) tile).getColor() : 0);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public Icon func_71858_a(int side, int meta)
	{
		// Only the item is drawn through here, with its damage (the look) as meta; placed stairs
		// use the tile above.
		return getLookIcon(side, meta);
	}

	/**
	 * Brick icon of a colour, or the Force log's bark for wood.
	 */
	@SideOnly(Side.CLIENT)
	public static Icon getLookIcon(int side, int look)
	{
		if (look == WOOD)
			return DartBlock.forceLog.func_71858_a(2, 0);
		return IconDirectory.bricks[look >= 0 && look < 16 ? look : 0];
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_71879_a(int id, CreativeTabs tab, List list)
	{
		for (int i = 0; i <= WOOD; ++i)
			list.add(new ItemStack(this, 1, i));
	}
}
