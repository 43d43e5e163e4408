// Plain stand-in of Forge (net.minecraftforge.common.IPlantable) for running this mod; not the host's code.
package net.minecraftforge.common;

public interface IPlantable
{
}
