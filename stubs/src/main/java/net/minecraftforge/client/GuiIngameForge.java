// Plain stand-in of Forge (net.minecraftforge.client.GuiIngameForge) for running this mod; not the host's code.
package net.minecraftforge.client;

public class GuiIngameForge
{
}
