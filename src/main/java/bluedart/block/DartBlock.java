package bluedart.block;

import bluedart.client.TabDart;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IconRegister;

/**
 * Base block for the mod. Every instance is placed in the mod's creative tab and keeps its own icon
 * name. The class also holds the mod's block registry, filled by the core when the blocks are
 * created.
 */
public class DartBlock extends Block
{
	public static Block blockInfuser;
	public static Block forceBrick;
	public static Block forceEngine;
	public static Block forceLeaves;
	public static Block forceLog;
	public static Block forceSapling;
	public static Block forceSlab;
	public static Block forceStairs;
	public static Block forceTorch;
	public static Block liquidBlock;
	public static Block machine;
	public static Block powerOre;

	public String iconName;

	public DartBlock(int id, Material material)
	{
		super(id, material);
		this.func_71849_a(TabDart.instance);
	}

	/**
	 * The name is kept as the icon name before the superclass call, so func_94332_a can build the
	 * texture path from it.
	 */
	@Override
	public Block func_71864_b(String name)
	{
		this.iconName = name;
		return super.func_71864_b(name);
	}

	/**
	 * The texture path is "Dartcraft:" plus the unlocalized name, as for DartItem.
	 */
	@SideOnly(Side.CLIENT)
	@Override
	public void func_94332_a(IconRegister reggie)
	{
		this.field_94336_cN = reggie.func_94245_a("Dartcraft:" + this.iconName);
	}
}
