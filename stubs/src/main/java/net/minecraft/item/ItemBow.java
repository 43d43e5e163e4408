// Plain stand-in of Minecraft 1.6.4 (net.minecraft.item.ItemBow) for running this mod; not the host's code.
package net.minecraft.item;

public class ItemBow extends net.minecraft.item.Item
{
}
