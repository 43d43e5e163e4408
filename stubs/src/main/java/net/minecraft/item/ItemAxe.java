// Plain stand-in of Minecraft 1.6.4 (net.minecraft.item.ItemAxe) for running this mod; not the host's code.
package net.minecraft.item;

public class ItemAxe extends net.minecraft.item.ItemTool
{
}
