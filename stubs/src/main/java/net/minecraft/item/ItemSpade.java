// Plain stand-in of Minecraft 1.6.4 (net.minecraft.item.ItemSpade) for running this mod; not the host's code.
package net.minecraft.item;

public class ItemSpade extends net.minecraft.item.ItemTool
{
}
