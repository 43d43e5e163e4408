// Plain stand-in of Minecraft 1.6.4 (net.minecraft.client.gui.GuiScreen) for running this mod; not the host's code.
package net.minecraft.client.gui;

public class GuiScreen extends net.minecraft.client.gui.Gui
{
}
