// Plain stand-in of Minecraft 1.6.4 (net.minecraft.client.gui.GuiTextField) for running this mod; not the host's code.
package net.minecraft.client.gui;

public class GuiTextField extends net.minecraft.client.gui.Gui
{
}
