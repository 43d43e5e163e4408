// Plain stand-in of Minecraft 1.6.4 (net.minecraft.client.entity.EntityClientPlayerMP) for running this mod; not the host's code.
package net.minecraft.client.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.MovementInput;
import net.minecraft.world.World;

/** The client's own player. */
public class EntityClientPlayerMP extends EntityPlayer
{
	/** movementInput */
	public MovementInput field_71158_b = new MovementInput();

	public EntityClientPlayerMP(World world, String username)
	{
		super(world, username);
	}

	/** closeScreen: also closes the open screen. */
	public void func_71053_j()
	{
		super.func_71053_j();
		Minecraft.func_71410_x().func_71373_a(null);
	}
}
