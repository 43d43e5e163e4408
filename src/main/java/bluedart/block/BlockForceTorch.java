/*
 * A torch block whose colour and upgrade live in a TileForceTorch rather than in metadata. On
 * placement, the item damage becomes the colour. If the damage matches an entry in the upgrades
 * map, the mapped colour is used instead and the upgrade name is flagged in the tile's NBT. On
 * break, func_71852_a rebuilds the item from the tile, restoring the upgrade damage, and drops it
 * itself; getBlockDropped returns nothing so there is no second drop. The icon comes from the
 * tile's colour, and a Camo upgrade suppresses the random display tick.
 */
package bluedart.block;

import bluedart.client.IconDirectory;
import bluedart.client.TabDart;
import bluedart.core.Config;
import bluedart.core.utils.DartUtils;
import bluedart.tile.decor.TileForceTorch;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import net.minecraft.block.BlockTorch;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

public class BlockForceTorch extends BlockTorch
{

	/**
	 * Indexed by item damage; entries 16 to 20 are the upgrade torches.
	 */
	public static final String[] names = new String[] { "Black Force Torch", "Red Force Torch", "Green Force Torch", "Brown Force Torch", "Blue Force Torch", "Purple Force Torch", "Cyan Force Torch", "Light Gray Force Torch", "Gray Force Torch", "Pink Force Torch", "Lime Force Torch", "Yellow Force Torch", "Light Blue Force Torch", "Magenta Force Torch", "Orange Force Torch", "White Force Torch", "Heat Torch", "Healing Torch", "Bane Torch", "Camo Torch", "Aspect Torch" };

	// upgrade name -> { item damage, torch color }
	public static HashMap<String, int[]> upgrades = new HashMap<String, int[]>();

	static
	{
		// Each value is {item damage, colour}, and the damages 16–20 are distinct, so a damage
		// maps to at most one upgrade.
		upgrades.put("Heat", new int[] { 16, 1 });
		upgrades.put("Healing", new int[] { 17, 6 });
		upgrades.put("Bane", new int[] { 18, 14 });
		upgrades.put("Camo", new int[] { 19, 0 });
		upgrades.put("Repair", new int[] { 20, 4 });
	}

	public BlockForceTorch(int id)
	{
		super(id);
		func_71864_b("forceTorch");
		func_71849_a(TabDart.instance);
		func_71894_b(2000f);
		func_71900_a(1.0f);
	}

	public int func_71857_b()
	{
		return Config.torchRenderID;
	}
	
	@Override
	public boolean func_71886_c()
	{
		return false;
	}

	@Override
	public int getLightValue(IBlockAccess world, int x, int y, int z)
	{
		// Always full brightness, whatever the tile holds.
		return 15;
	}

	@Override
	public boolean hasTileEntity(int meta)
	{
		return true;
	}

	@Override
	public TileEntity createTileEntity(World world, int metadata)
	{
		return new TileForceTorch();
	}

	@Override
	public void func_71860_a(World world, int x, int y, int z, EntityLivingBase entity, ItemStack stack)
	{

		// The parent placement runs first, before the tile is filled in.
		super.func_71860_a(world, x, y, z, entity, stack);
		NBTTagCompound nbt = new NBTTagCompound();
		// For example, damage 5 gives colour 5 and no upgrade, while damage 17 gives colour 6 with
		// "Healing" set to 1.
		int color = stack.func_77960_j();
		TileEntity tile = world.func_72796_p(x, y, z);
		if (tile instanceof TileForceTorch)
		{
			try{
			for (String name : upgrades.keySet())
			{
				int[] entry = upgrades.get(name);
				if (stack.func_77960_j() == entry[0])
				{
					color = entry[1];
					nbt.func_74768_a(name, 1);
					break;
				}
			}
			}catch(Exception e0){}
			TileForceTorch torch = (TileForceTorch) tile;
			// Replaces the tile's whole upgrade compound with the freshly built one.
			torch.upgrades = nbt;
			torch.color = (byte)color;
		}

	}

	public void func_71852_a(World world, int x, int y, int z, int par5, int par6)
	{
		TileEntity tile = world.func_72796_p(x, y, z);
		if (tile instanceof TileForceTorch)
		{
			TileForceTorch torch = (TileForceTorch) tile;
			// Starts from the plain colour item, then swaps in the upgrade damage if a known flag
			// is set.
			ItemStack stack = new ItemStack(this.field_71990_ca, 1, torch.color);
			if (torch.upgrades != null && !torch.upgrades.func_82582_d())
			{try{
				int upgradeDamage = -1;
				for (String key : upgrades.keySet())
					if (torch.upgrades.func_74764_b(key))
					{
						upgradeDamage = upgrades.get(key)[0];
						break;
					}
				// upgradeDamage stays -1 when no key matches, so the colour damage is kept; a
				// "Healing" flag yields damage 17.
				if (upgradeDamage > 0) stack.func_77964_b(upgradeDamage);
			}catch(Exception e){}
		}
			// Dropping happens before the tile entity is removed on the next line, because the
			// stack is built from the tile's fields.
			DartUtils.dropItem(stack, world, x, y, z);
		world.func_72932_q(x, y, z);
		}

	
	}

	@Override
	public boolean rotateBlock(World worldObj, int x, int y, int z, ForgeDirection axis)
	{
		return false;
	}

	@Override
	public ArrayList getBlockDropped(World world, int x, int y, int z, int metadata, int fortune)
	{
		// Empty because func_71852_a already drops the item.
		return new ArrayList();
	}

	/**
	 * Returns the icon for the torch's color as stored in its tile entity.
	 */
	public Icon func_71895_b(IBlockAccess world, int x, int y, int z, int par5)
	{

		try
		{
			// A missing or different tile, or a colour outside the icon array, throws; the
			// exception is printed and the default icon is used.
			TileForceTorch torch = (TileForceTorch) world.func_72796_p(x, y, z);
			return IconDirectory.torches[torch.color];
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return this.field_94336_cN;
	}

	@SideOnly(Side.CLIENT)
	public void func_71879_a(int id, CreativeTabs tab, List list)
	{
		// Only the sixteen plain colours are listed; the upgrade torches are not.
		for (int i = 0; i < 16; ++i)
		{
			list.add(new ItemStack(this, 1, i));
		}
	}

	@SideOnly(Side.CLIENT)
	public void func_94332_a(IconRegister reggie)
	{
		for (int i = 0; i < 16; ++i)
			IconDirectory.torches[i] = reggie.func_94245_a("Dartcraft:forceTorch" + i);

		// The default icon is the colour-0 torch.
		this.field_94336_cN = IconDirectory.torches[0];
	}
	
	@Override
	 public void func_71862_a(World par1World, int x, int y, int z, Random rand)
	    {
		 try{
		 // A Camo flag returns before the parent's display tick runs; a missing tile or null
		 // upgrades throws, is swallowed, and falls through to the parent.
		 TileForceTorch torch = (TileForceTorch)par1World.func_72796_p(x, y, z);
		 
		 if(torch.upgrades.func_74764_b("Camo"))
			 return;
		 }catch(Exception e0){}
		super.func_71862_a(par1World, x, y, z, rand);
	    }
}
