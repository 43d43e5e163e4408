// Plain stand-in of Forge (net.minecraftforge.common.ForgeDirection) for running this mod; not the host's code.
package net.minecraftforge.common;

public enum ForgeDirection
{
}
