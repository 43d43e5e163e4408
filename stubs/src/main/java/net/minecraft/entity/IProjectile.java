// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.IProjectile) for running this mod; not the host's code.
package net.minecraft.entity;

public interface IProjectile
{
	/** setThrowableHeading: moves along the direction at the given speed */
	void func_70186_c(double x, double y, double z, float velocity, float inaccuracy);
}
