// Plain stand-in of Minecraft 1.6.4 (net.minecraft.enchantment.Enchantment) for running this mod; not the host's code.
package net.minecraft.enchantment;

public abstract class Enchantment
{
}
