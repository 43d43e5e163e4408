// Plain stand-in of Forge (net.minecraftforge.common.Property) for running this mod; not the host's code.
package net.minecraftforge.common;

public class Property
{
}
