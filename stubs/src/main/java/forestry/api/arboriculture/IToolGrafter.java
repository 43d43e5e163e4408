// Plain stand-in of Forestry (forestry.api.arboriculture.IToolGrafter) for running this mod; not that mod's code.
package forestry.api.arboriculture;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public interface IToolGrafter
{
	/**
	 * The chance bonus, in percent, for leaves broken with this tool to drop saplings.
	 */
	float getSaplingModifier(ItemStack stack, World world, EntityPlayer player, int x, int y, int z);
}
