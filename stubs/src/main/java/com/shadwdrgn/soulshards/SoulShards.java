// Plain stand-in of Soul Shards (com.shadwdrgn.soulshards.SoulShards) for running this mod; not that mod's code.
package com.shadwdrgn.soulshards;

import net.minecraft.enchantment.Enchantment;

public class SoulShards
{
	public static Enchantment eSoulStealer = new Enchantment(91)
	{
	}.func_77322_b("soulstealer");
}
