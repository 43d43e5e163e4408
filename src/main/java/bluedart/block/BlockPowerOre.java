package bluedart.block;

import bluedart.item.DartItem;

import java.util.ArrayList;

import net.minecraft.block.material.Material;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Power Ore, which the world generator places (and regenerates in old chunks). Mining it gives
 * Force Gems: one, and with Fortune like a diamond ore, up to Fortune + 1 times as many.
 */
public class BlockPowerOre extends DartBlock
{
	public BlockPowerOre(int id)
	{
		super(id, Material.field_76246_e);
		this.func_71848_c(3.0F);
		this.func_71894_b(5.0F);
		this.func_71884_a(field_71976_h);
		this.func_71864_b("powerOre");
	}

	@Override
	public ArrayList<ItemStack> getBlockDropped(World world, int x, int y, int z, int metadata, int fortune)
	{
		ArrayList<ItemStack> drops = new ArrayList<ItemStack>();
		int amount = fortune > 0 ? Math.max(1, world.field_73012_v.nextInt(fortune + 2)) : 1;
		drops.add(new ItemStack(DartItem.gemForce, amount));
		return drops;
	}
}
