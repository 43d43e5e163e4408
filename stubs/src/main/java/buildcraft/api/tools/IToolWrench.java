// Plain stand-in of BuildCraft (buildcraft.api.tools.IToolWrench) for running this mod; not that mod's code.
package buildcraft.api.tools;

import net.minecraft.entity.player.EntityPlayer;

public interface IToolWrench
{
	boolean canWrench(EntityPlayer player, int x, int y, int z);

	void wrenchUsed(EntityPlayer player, int x, int y, int z);
}
