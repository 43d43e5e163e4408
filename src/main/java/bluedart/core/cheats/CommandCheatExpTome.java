/*
 * Parses a number from the first argument and gives a forceTome holding that value to matching
 * players. The tome's tag sets "type" to TomeUtils.TYPE_EXPERIENCE and "stored" to the parsed
 * number, and it is built once before the search. The search runs through every non-null world and
 * player list on the server. Each match gets the tome, a DISNEY3 FXPacket and a sound. A missing
 * or non-numeric argument throws inside the try and is answered with the syntax line.
 */
package bluedart.core.cheats;

import bluedart.core.network.DartPacket;
import bluedart.core.network.FXPacket;
import bluedart.core.utils.DartUtils;
import bluedart.core.utils.upgrades.TomeUtils;
import bluedart.item.DartItem;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.PacketDispatcher;

import java.util.Iterator;
import java.util.List;

import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatMessageComponent;
import net.minecraft.world.WorldServer;

public class CommandCheatExpTome implements ICommand
{

	@Override
	public int compareTo(Object arg0)
	{

		// A fixed 0 makes every command compare equal to this one.
		return 0;
	}

	@Override
	public String func_71517_b()
	{

		return "freexp4uandme";
	}

	@Override
	public String func_71518_a(ICommandSender sender)
	{

		return "/freexp4uandme - Gives the cheater an Experience Tome with the specified amount of experience.";
	}

	@Override
	public List func_71514_a()
	{

		return null;
	}

	@Override
	public void func_71515_b(ICommandSender sender, String[] args)
	{
		MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();

		try
		{
			// With no arguments args[0] throws ArrayIndexOutOfBoundsException, and "12x" throws
			// NumberFormatException; both land in the catch. A value such as -40 parses and is
			// stored unchanged.
			int amount = Integer.parseInt(args[0]);
			ItemStack tomeStack = new ItemStack(DartItem.forceTome);
			NBTTagCompound comp = new NBTTagCompound();
			comp.func_74768_a("type", TomeUtils.TYPE_EXPERIENCE);
			comp.func_74768_a("stored", amount);
			tomeStack.func_77982_d(comp);
			WorldServer[] worlds = server.field_71305_c;
			int worldCount = worlds.length;

			// worldCount is read once, and the loop covers every slot of the array; null worlds
			// are skipped below.
			for (int worldIndex = 0; worldIndex < worldCount; ++worldIndex)
			{
				WorldServer serv = worlds[worldIndex];

				if (serv != null && serv.field_73010_i != null)
				{
					Iterator playerIterator = serv.field_73010_i.iterator();

					while (playerIterator.hasNext())
					{
						EntityPlayerMP player = (EntityPlayerMP) playerIterator.next();

						if (player != null && player.field_71092_bJ == sender.func_70005_c_())
						{
							player.field_71071_by.func_70441_a(tomeStack);
							// Same effect and 30-block radius as the other give commands.
							PacketDispatcher.sendPacketToAllAround(player.field_70165_t, player.field_70163_u, player.field_70161_v, 30.0D, player.field_71093_bK, new FXPacket(DartPacket.FX_DISNEY3, player.field_70165_t, player.field_70163_u, player.field_70161_v).getPacket());
							serv.func_72956_a(player, "dartcraft:magic", 1.0F, DartUtils.randomPitch());
						}
					}
				}
			}
		}
		catch (Exception e)
		{
			sender.func_70006_a(ChatMessageComponent.func_111066_d("Syntax: /freexp4uandme [number]"));
		}
	}

	@Override
	public boolean func_71519_b(ICommandSender sender)
	{
		MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
		// Defers to the server's func_72353_e check of the sender's name; nothing else is tested
		// here.
		return server.func_71203_ab().func_72353_e(sender.func_70005_c_());
	}

	@Override
	public List func_71516_a(ICommandSender sender, String[] args)
	{

		return null;
	}

	@Override
	public boolean func_82358_a(String[] args, int index)
	{

		return false;
	}

}
