// Plain stand-in of Minecraft 1.6.4 (net.minecraft.potion.PotionEffect) for running this mod; not the host's code.
package net.minecraft.potion;

public class PotionEffect
{
}
