/*
 * Drops keep only the low two metadata bits, and icons map those bits onto one of KINDS icon
 * pairs. The icon arrays are filled when icons are registered, so the icon lookups need that
 * registration to have run first.
 */
package bluedart.block;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

/**
 * Force Log, the trunk of a Force tree (GenForceTree). As with vanilla logs the two low metadata
 * bits are the wood kind, here 0 or 1.
 */
public class BlockForceLog extends DartBlock
{
	/**
	 * This sizes the icon arrays and the creative list, and the icon lookup wraps kinds by it.
	 */
	public static final int KINDS = 2;

	@SideOnly(Side.CLIENT)
	private Icon[] sides;
	@SideOnly(Side.CLIENT)
	private Icon[] tops;

	public BlockForceLog(int id)
	{
		super(id, Material.field_76245_d);
		this.func_71848_c(2.0F);
		this.func_71884_a(field_71967_e);
		this.func_71864_b("forceLog");
	}

	@Override
	public int func_71899_b(int meta)
	{
		// Only the low two bits survive as the dropped damage, so meta 6 drops damage 2.
		return meta & 3;
	}

	@Override
	public boolean isWood(World world, int x, int y, int z)
	{
		return true;
	}

	/**
	 * The end grain shows on top and bottom.
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public Icon func_71858_a(int side, int meta)
	{
		// Bit values 2 and 3 wrap onto the two kinds: meta 3 gives 3 % 2 = 1.
		int kind = (meta & 3) % KINDS;
		return side == 0 || side == 1 ? this.tops[kind] : this.sides[kind];
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_71879_a(int id, CreativeTabs tab, List list)
	{
		// Damages 0 and 1 are listed, one per kind.
		for (int i = 0; i < KINDS; ++i)
			list.add(new ItemStack(this, 1, i));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_94332_a(IconRegister reggie)
	{
		this.sides = new Icon[KINDS];
		this.tops = new Icon[KINDS];
		for (int i = 0; i < KINDS; ++i)
		{
			// Names carry the kind index, so kind 1 loads "Dartcraft:forceLog1" and
			// "Dartcraft:forceLogTop1".
			this.sides[i] = reggie.func_94245_a("Dartcraft:forceLog" + i);
			this.tops[i] = reggie.func_94245_a("Dartcraft:forceLogTop" + i);
		}
		// The block's default icon is the side of kind 0.
		this.field_94336_cN = this.sides[0];
	}
}
