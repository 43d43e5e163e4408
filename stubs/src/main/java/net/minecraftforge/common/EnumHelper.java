// Plain stand-in of Forge (net.minecraftforge.common.EnumHelper) for running this mod; not the host's code.
package net.minecraftforge.common;

public class EnumHelper
{
}
