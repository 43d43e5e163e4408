package bluedart.tile.machine;

import bluedart.TestHost;
import bluedart.block.DartBlock;
import bluedart.item.DartItem;

import cpw.mods.fml.common.ExampleHost;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.Player;

import ic2.core.EnergyNet;

import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.tileentity.TileEntity;

/** What the machine tests do as the game: place, click, tick, send packets. */
public final class Machines
{
	static final ExampleHost host = TestHost.server();

	/** The player places the stack on stone at (x, 63, z); returns the tile at (x, 64, z). */
	public static TileEntity place(ItemStack stack, int x, int z)
	{
		host.world.func_94575_c(x, 63, z, Block.field_71981_t.field_71990_ca);
		stack.func_77973_b().func_77648_a(stack, host.player, host.world, x, 63, z, 1, 0.5F, 1F, 0.5F);
		return host.world.func_72796_p(x, 64, z);
	}

	static TileEntity place(int damage, int x, int z)
	{
		return place(new ItemStack(DartBlock.machine, 1, damage), x, z);
	}

	/** The player right-clicks the block at the tile. */
	static void click(EntityPlayer player, TileEntity tile)
	{
		Block.field_71973_m[host.world.func_72798_a(tile.field_70329_l, tile.field_70330_m, tile.field_70327_n)].func_71903_a(host.world, tile.field_70329_l, tile.field_70330_m, tile.field_70327_n, player, 1, 0.5F, 0.5F, 0.5F);
	}

	static void tick(int ticks)
	{
		for (int i = 0; i < ticks; i++)
		{
			host.world.tick();
			EnergyNet.instance.tick();
		}
	}

	public static ItemStack core(String upgrade, int level)
	{
		ItemStack core = new ItemStack(DartItem.upgradeCore);
		core.func_77982_d(new NBTTagCompound());
		NBTTagCompound upgrades = new NBTTagCompound();
		upgrades.func_74768_a(upgrade, level);
		core.func_77978_p().func_74766_a("upgrades", upgrades);
		return core;
	}

	static void send(Packet packet)
	{
		NetworkRegistry.instance().handlePacket((Packet250CustomPayload) packet, (Player) host.player);
	}

	/** The player puts the core into the machine's socket slot through its GUI. */
	static void socket(TileMachine machine, ItemStack core)
	{
		click(host.player, machine);
		host.player.field_71071_by.func_70437_b(core);
		host.player.field_71070_bA.func_75144_a(machine.socketSlot, 0, 0, host.player);
	}

	/** The stack of the last item entity of the kind dropped in the world, or null. */
	static ItemStack lastDrop(Class<? extends EntityItem> kind)
	{
		for (int i = host.world.field_72996_f.size() - 1; i >= 0; i--)
			if (kind.isInstance(host.world.field_72996_f.get(i)))
				return ((EntityItem) host.world.field_72996_f.get(i)).func_92059_d();
		return null;
	}
}
