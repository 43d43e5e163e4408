// Plain stand-in of Forge (net.minecraftforge.common.IPlantable) for running this mod; not the host's code.
package net.minecraftforge.common;

import net.minecraft.world.World;

public interface IPlantable
{
	EnumPlantType getPlantType(World world, int x, int y, int z);
}
