/*
 * Registers one item with three damage variants, each loading its own icon into the shared
 * IconDirectory.forceContainers array. The icon lookup, display name and creative list all work
 * from the damage value, bounded by KINDS.
 */
package bluedart.item;

import bluedart.client.IconDirectory;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Icon;

/**
 * Forestry containers filled with Liquid Force: damage 0 is the can, 1 the wax capsule and 2 the
 * refractory capsule, matching the empty containers ForestryIntegration registers them with.
 */
public class ItemForceContainer extends DartItem
{
	public static final int KINDS = 3;

	public ItemForceContainer(int id)
	{
		super(id);
		this.func_77627_a(true);
		this.setUnlocalizedName("forceContainer");
	}

	@Override
	@SideOnly(Side.CLIENT)
	public Icon func_77617_a(int damage)
	{
		// Any damage outside 0 to 2 falls back to the default icon, which registration sets to the
		// can's icon.
		if (damage >= 0 && damage < KINDS)
			return IconDirectory.forceContainers[damage];
		return this.field_77791_bV;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_94581_a(IconRegister reggie)
	{
		for (int i = 0; i < KINDS; ++i)
			IconDirectory.forceContainers[i] = reggie.func_94245_a("Dartcraft:forceCan" + i);

		this.field_77791_bV = IconDirectory.forceContainers[0];
	}

	@Override
	public String func_77628_j(ItemStack stack)
	{
		// Only damage 0 is named a can; damages 1 and 2, and any other value, share the capsule
		// name.
		return stack.func_77960_j() == 0 ? "Liquid Force Can" : "Liquid Force Capsule";
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_77633_a(int id, CreativeTabs tab, List subItems)
	{
		for (int i = 0; i < KINDS; ++i)
			subItems.add(new ItemStack(this, 1, i));
	}
}
