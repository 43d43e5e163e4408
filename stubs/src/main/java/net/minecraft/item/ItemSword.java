// Plain stand-in of Minecraft 1.6.4 (net.minecraft.item.ItemSword) for running this mod; not the host's code.
package net.minecraft.item;

public class ItemSword extends net.minecraft.item.Item
{
}
