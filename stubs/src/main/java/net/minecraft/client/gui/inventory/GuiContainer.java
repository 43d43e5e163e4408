// Plain stand-in of Minecraft 1.6.4 (net.minecraft.client.gui.inventory.GuiContainer) for running this mod; not the host's code.
package net.minecraft.client.gui.inventory;

public abstract class GuiContainer extends net.minecraft.client.gui.GuiScreen
{
}
