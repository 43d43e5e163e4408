// Plain stand-in of Minecraft 1.6.4 (net.minecraft.entity.player.EntityPlayerMP) for running this mod; not the host's code.
package net.minecraft.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.inventory.Container;
import net.minecraft.network.NetServerHandler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

/** A player on the server; it gets its own NetServerHandler, which keeps the packets sent to it. */
public class EntityPlayerMP extends net.minecraft.entity.player.EntityPlayer
{
	/** playerNetServerHandler */
	public NetServerHandler field_71135_a;
	/** mcServer */
	public final MinecraftServer field_71133_b;

	public EntityPlayerMP(MinecraftServer server, World world, String username)
	{
		super(world, username);
		this.field_71133_b = server;
		new NetServerHandler(server, null, this);
	}

	/** sendContainerToPlayer: nothing to send, the container's slots are the player's own */
	public void func_71120_a(Container container)
	{
	}

	/** attackEntityFrom: no damage from other players while PvP is off */
	public boolean func_70097_a(DamageSource source, float amount)
	{
		Entity attacker = source.func_76346_g();
		if (attacker instanceof EntityArrow && ((EntityArrow)attacker).field_70250_c != null)
		{
			attacker = ((EntityArrow)attacker).field_70250_c;
		}
		if (attacker instanceof EntityPlayer && attacker != this && this.field_71133_b != null && !this.field_71133_b.func_71219_W())
		{
			return false;
		}
		return super.func_70097_a(source, amount);
	}
}
