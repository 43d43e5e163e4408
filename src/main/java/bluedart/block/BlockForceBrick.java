/*
 * A sixteen-colour decorative brick whose metadata (0–15) picks its icon, its dropped item's
 * damage and the colour of its particles. Mobs cannot spawn on it. Entities touching it get a
 * small push along their own horizontal motion, and every velocity component is then capped. Its
 * destroy and hit effects are FXUtils sparkles tinted by DartUtils.getMcColor, not the default
 * particles.
 */
package bluedart.block;

import bluedart.client.IconDirectory;
import bluedart.core.utils.DartUtils;
import bluedart.core.utils.FXUtils;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.block.material.Material;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Icon;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class BlockForceBrick extends DartBlock
{

	/**
	 * Display names indexed by metadata, in the same order as the icons brick0 to brick15.
	 */
	public static final String[] names = new String[] { "Black Force Brick", "Red Force Brick", "Green Force Brick", "Brown Force Brick", "Blue Force Brick", "Purple Force Brick", "Cyan Force Brick", "Light Gray Force Brick", "Gray Force Brick", "Pink Force Brick", "Lime Force Brick", "Yellow Force Brick", "Light Blue Force Brick", "Magenta Force Brick", "Orange Force Brick", "White Force Brick" };

	public BlockForceBrick(int par1)
	{
		super(par1, Material.field_76246_e);
		func_71848_c(2f);
		func_71894_b(2000f);
		this.func_71884_a(field_71976_h);
		this.func_71864_b("forceBrick");
	}

	@Override
	public boolean canCreatureSpawn(EnumCreatureType type, World world, int x, int y, int z)
	{
		return false;
	}

	@Override
	public Icon func_71858_a(int side, int data)
	{
		// Metadata outside 0–15 falls back to the block's default icon instead of indexing past
		// the array.
		if (data < 0 || data >= 16) return field_94336_cN;

		// Relies on func_94332_a having filled IconDirectory.bricks first.
		return IconDirectory.bricks[data];
	}

	@SideOnly(Side.CLIENT)
	/**
	 * returns a list of blocks with the same ID, but different meta (eg: wood returns 4 blocks)
	 */
	public void func_71879_a(int par1, CreativeTabs par2CreativeTabs, List list)
	{
		// Lists one stack per metadata value, so all sixteen colours appear.
		for (int i = 0; i < 16; ++i)
			list.add(new ItemStack(this.field_71990_ca, 1, i));
	}

	public int func_71899_b(int par1)
	{
		// Hands back the metadata unchanged, so a broken brick drops as the item with the same
		// colour.
		return par1;
	}

	/**
	 * Applies the sliding effect to entities touching the block.
	 */
	public void func_71869_a(World world, int x, int y, int z, Entity entity)
	{
		// Delegates to the velocity method below with a null vector, which that method never
		// reads.
		this.func_71901_a(world, x, y, z, entity, null);
	}

	public void func_71901_a(World world, int x, int y, int z, Entity entity, Vec3 vec)
	{

		double skateLimit = 0.5d;
		double step = 0.025d;
		// Adds 2.5% of the current x and z motion and nothing vertical; for example, 0.4 gains
		// 0.01 per call.
		entity.func_70024_g(step * entity.field_70159_w, 0, step * entity.field_70179_y);
		// Each component is clamped to [-0.5, 0.5] after the boost, so 0.49 × 1.025 = 0.50225 is
		// cut back to 0.5.
		if (entity.field_70159_w > skateLimit)
		{
			entity.field_70159_w = skateLimit;
		}
		if (entity.field_70159_w < -skateLimit)
		{
			entity.field_70159_w = -skateLimit;
		}
		if (entity.field_70181_x > skateLimit)
		{
			entity.field_70181_x = skateLimit;
		}
		if (entity.field_70181_x < -skateLimit)
		{
			entity.field_70181_x = -skateLimit;
		}
		if (entity.field_70179_y > skateLimit)
		{
			entity.field_70179_y = skateLimit;
		}
		if (entity.field_70179_y < -skateLimit)
		{
			entity.field_70179_y = -skateLimit;
		}
	}

	@Override
	@SideOnly(Side.CLIENT)
	/**
	 * Add particle effects when the block is destroyed.
	 */
	public boolean addBlockDestroyEffects(World world, int x, int y, int z, int meta, EffectRenderer effectRenderer)
	{
		// Metadata doubles as the colour index for getMcColor.
		int color = world.func_72805_g(x, y, z);
		// Passes 32 here where the hit effect passes 4.
		FXUtils.makeShiny(world, x, y, z, 2, DartUtils.getMcColor(color), 32, true);
		// Returning true tells Forge to skip the default break particles.
		return true;
	}

	@SideOnly(Side.CLIENT)
	/**
	 * Add particle effects when the block is hit by a tool. Called on client.
	 */
	public boolean addBlockHitEffects(World world, MovingObjectPosition target, EffectRenderer effectRenderer)
	{
		int color = world.func_72805_g(target.field_72311_b, target.field_72312_c, target.field_72309_d);
		FXUtils.makeShiny(world, target.field_72311_b, target.field_72312_c, target.field_72309_d, 2, DartUtils.getMcColor(color), 4, true);

		return true;
	}

	@SideOnly(Side.CLIENT)
	public void func_94332_a(IconRegister reggie)
	{
		// Registers one icon per colour index, brick0 to brick15.
		for (int i = 0; i < 16; ++i)
			IconDirectory.bricks[i] = reggie.func_94245_a("Dartcraft:brick" + i);
	}
}
