// Plain stand-in of BuildCraft (buildcraft.api.power.IPowerReceptor) for running this mod; not that mod's code.
package buildcraft.api.power;

import net.minecraftforge.common.ForgeDirection;

public interface IPowerReceptor
{
	PowerHandler.PowerReceiver getPowerReceiver(ForgeDirection side);

	void doWork(PowerHandler workProvider);
}
