// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.boss.EntityDragonPart) for running this mod; not the host's code.
package net.minecraft.entity.boss;

public class EntityDragonPart extends net.minecraft.entity.Entity
{
}
