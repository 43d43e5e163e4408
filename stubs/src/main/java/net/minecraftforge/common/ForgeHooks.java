// Plain stand-in of Forge (net.minecraftforge.common.ForgeHooks) for running this mod; not the host's code.
package net.minecraftforge.common;

public class ForgeHooks
{
}
