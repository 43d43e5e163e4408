// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.passive.EntitySheep) for running this mod; not the host's code.
package net.minecraft.entity.passive;

public class EntitySheep extends net.minecraft.entity.passive.EntityAnimal implements net.minecraftforge.common.IShearable
{
}
