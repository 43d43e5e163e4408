// Plain stand-in of Minecraft 1.6.4 (net.minecraft.creativetab.CreativeTabs) for running this mod; not the host's code.
package net.minecraft.creativetab;

public class CreativeTabs
{
}
