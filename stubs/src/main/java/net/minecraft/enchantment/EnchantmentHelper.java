// Plain stand-in of Minecraft 1.6.4 (net.minecraft.enchantment.EnchantmentHelper) for running this mod; not the host's code.
package net.minecraft.enchantment;

public class EnchantmentHelper
{
}
