// Plain stand-in of Minecraft 1.6.4 (net.minecraft.item.crafting.CraftingManager) for running this mod; not the host's code.
package net.minecraft.item.crafting;

public class CraftingManager
{
}
