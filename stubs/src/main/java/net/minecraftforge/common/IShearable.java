// Plain stand-in of Forge (net.minecraftforge.common.IShearable) for running this mod; not the host's code.
package net.minecraftforge.common;

public interface IShearable
{
}
