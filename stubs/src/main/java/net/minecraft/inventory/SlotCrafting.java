// Plain stand-in of Minecraft 1.6.4 (net.minecraft.inventory.SlotCrafting) for running this mod; not the host's code.
package net.minecraft.inventory;

public class SlotCrafting extends net.minecraft.inventory.Slot
{
}
