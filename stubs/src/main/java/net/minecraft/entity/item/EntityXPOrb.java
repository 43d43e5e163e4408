// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.item.EntityXPOrb) for running this mod; not the host's code.
package net.minecraft.entity.item;

public class EntityXPOrb extends net.minecraft.entity.Entity
{
}
