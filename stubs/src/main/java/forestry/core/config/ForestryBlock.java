// Plain stand-in of Forestry (forestry.core.config.ForestryBlock) for running this mod; not that mod's code.
package forestry.core.config;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.ItemBlock;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.common.IPlantable;

/**
 * Forestry's blocks that this mod reads by name: the soil (humus, on which plants stand), the
 * beehives and the glass.
 */
public class ForestryBlock
{
	public static Block soil = new Block(3930, Material.field_76248_c)
	{
		@Override
		public boolean canSustainPlant(World world, int x, int y, int z, ForgeDirection direction, IPlantable plant)
		{
			return true;
		}
	}.func_71864_b("soil");
	public static Block beehives = new Block(3931, Material.field_76257_i).func_71864_b("beehives");
	public static Block glass = new Block(3932, Material.field_76264_q).func_71864_b("glass");

	static
	{
		for (Block block : new Block[] { soil, beehives, glass })
			new ItemBlock(block.field_71990_ca - 256);
	}
}
