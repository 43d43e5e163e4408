package bluedart.core.network;

import bluedart.proxy.Proxies;
import bluedart.tile.machine.TileMachine;

import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.network.Player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * Server-side senders. Each builds the packet that PacketHandler reads for its id and sends it to
 * the player or to every player near the spot. Called where the world is not simulated, they send
 * nothing, since the server sends the same thing.
 */
public class PacketHelper
{
	/**
	 * Effects are sent to every player within this many blocks of the spot.
	 */
	private static final double FX_RANGE = 64.0D;

	/**
	 * Magic lives on the client, so the server tells the player's client to remove the amount
	 * (MAGIC_DECR).
	 */
	public static void decreasePlayerMagic(EntityPlayer player, int amount)
	{
		if (!(player instanceof EntityPlayerMP))
			return;

		NBTTagCompound comp = new NBTTagCompound();
		comp.func_74768_a("amount", amount);
		PacketDispatcher.sendPacketToPlayer(new PacketNBT(DartPacket.MAGIC_DECR, comp).getPacket(), (Player) player);
	}

	/**
	 * Tells the player's client to restore magic (MAGIC_RESTORE). Tier 0, 1 and 2 restore an
	 * eighth, a quarter and a half of the maximum, 3 all of it, and 4 all of it plus free magic.
	 */
	public static void restorePlayerMagic(EntityPlayer player, int tier)
	{
		if (!(player instanceof EntityPlayerMP))
			return;

		NBTTagCompound comp = new NBTTagCompound();
		comp.func_74768_a("tier", tier);
		PacketDispatcher.sendPacketToPlayer(new PacketNBT(DartPacket.MAGIC_RESTORE, comp).getPacket(), (Player) player);
	}

	/**
	 * Sends a machine's active state to the clients near it (CHANGE_ACTIVE), which then redraw
	 * the block.
	 */
	public static void sendActiveChangeToClients(TileMachine machine, boolean active)
	{
		World world = machine.field_70331_k;

		if (world == null || !Proxies.common.isSimulating(world))
			return;

		NBTTagCompound comp = new NBTTagCompound();
		comp.func_74768_a("x", machine.field_70329_l);
		comp.func_74768_a("y", machine.field_70330_m);
		comp.func_74768_a("z", machine.field_70327_n);
		comp.func_74757_a("active", active);
		PacketDispatcher.sendPacketToAllAround(machine.field_70329_l, machine.field_70330_m, machine.field_70327_n, FX_RANGE,
				world.field_73011_w.field_76574_g, new PacketNBT(DartPacket.CHANGE_ACTIVE, comp).getPacket());
	}

	public static void sendCureFXToClients(Entity entity, int amount)
	{
		sendFXToClients(entity.field_70170_p, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, DartPacket.FX_TYPE_CURE, 0, 0, amount, 0);
	}

	public static void sendEnderFXToClients(Entity entity, int amount)
	{
		sendFXToClients(entity.field_70170_p, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, DartPacket.FX_TYPE_ENDER, 0, 0, amount, 0);
	}

	public static void sendChargeFXToClients(World world, double x, double y, double z, int amount)
	{
		sendFXToClients(world, x, y, z, DartPacket.FX_TYPE_CHARGE, 0, 0, amount, 0);
	}

	public static void sendHeatFXToClients(Entity entity, int amount, int area)
	{
		sendHeatFXToClients(entity.field_70170_p, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, amount, area);
	}

	public static void sendHeatFXToClients(World world, double x, double y, double z, int amount, int area)
	{
		sendFXToClients(world, x, y, z, DartPacket.FX_TYPE_HEAT, 0, 0, amount, area);
	}

	public static void sendIceFXToClients(World world, double x, double y, double z, int subType, int amount, int area)
	{
		sendFXToClients(world, x, y, z, DartPacket.FX_TYPE_ICE, subType, 0, amount, area);
	}

	/**
	 * Change effects travel as the WW effect type, the one type of FX_MAKE that takes a sub type,
	 * an amount and an area; they are drawn white.
	 */
	public static void sendChangeFXToClients(World world, double x, double y, double z, int subType, int amount, int area)
	{
		sendFXToClients(world, x, y, z, DartPacket.FX_TYPE_WW, subType, 0xFFFFFF, amount, area);
	}

	/**
	 * Builds the FX_MAKE compound in the keys PacketHandler reads and sends it to the players
	 * near the spot in the world's dimension.
	 */
	private static void sendFXToClients(World world, double x, double y, double z, int type, int subType, int color, int amount, int area)
	{
		if (world == null || !Proxies.common.isSimulating(world))
			return;

		NBTTagCompound comp = new NBTTagCompound();
		comp.func_74768_a("type", type);
		comp.func_74768_a("subType", subType);
		comp.func_74768_a("color", color);
		comp.func_74768_a("amount", amount);
		comp.func_74768_a("area", area);
		comp.func_74780_a("x", x);
		comp.func_74780_a("y", y);
		comp.func_74780_a("z", z);
		PacketDispatcher.sendPacketToAllAround(x, y, z, FX_RANGE, world.field_73011_w.field_76574_g, new PacketNBT(DartPacket.FX_MAKE, comp).getPacket());
	}
}
