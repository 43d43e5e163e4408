// Plain stand-in of Forge (net.minecraftforge.common.Configuration) for running this mod; not the host's code.
package net.minecraftforge.common;

public class Configuration
{
}
