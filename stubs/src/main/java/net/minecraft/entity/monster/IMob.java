// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.monster.IMob) for running this mod; not the host's code.
package net.minecraft.entity.monster;

public interface IMob
{
}
