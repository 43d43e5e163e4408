// Plain stand-in of Forge (net.minecraftforge.common.EnumPlantType) for running this mod; not the host's code.
package net.minecraftforge.common;

public enum EnumPlantType
{
	Plains
}
