/*
 * Deals PunishDamage to a named online player, by an amount from the second argument, and tells
 * the sender how many hearts that is. One reserved username is refused with a chat reply before
 * any world is searched. Otherwise the first exact name match across all worlds takes the damage
 * and the method returns. With no match the sender is told the player is not online, and a parse
 * failure gives the syntax line.
 */
package bluedart.core.cheats;

import bluedart.core.damage.PunishDamage;

import cpw.mods.fml.common.FMLCommonHandler;

import java.util.Iterator;
import java.util.List;

import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatMessageComponent;
import net.minecraft.world.WorldServer;

public class CommandPunish implements ICommand
{

	@Override
	public int compareTo(Object arg0)
	{

		return 0;
	}

	@Override
	public String func_71517_b()
	{

		return "punish";
	}

	@Override
	public String func_71518_a(ICommandSender sender)
	{

		return "/punish [username] [amount] - Punish a player for their impish ways.";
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
			String name = args[0];
			// The amount is not clamped; the parsed int goes to the damage call as a float.
			int amount = Integer.parseInt(args[1]);

			if (name.equals("exampleadmin"))
			{
				sender.func_70006_a(ChatMessageComponent.func_111066_d("I\'m sorry " + sender.func_70005_c_() + ", I\'m afraid I can\'t let you do that."));
				return;
			}

			WorldServer[] worlds = server.field_71305_c;
			int worldCount = worlds.length;

			for (int worldIndex = 0; worldIndex < worldCount; ++worldIndex)
			{
				WorldServer serv = worlds[worldIndex];

				if (serv != null && serv.field_73010_i != null)
				{
					Iterator playerIterator = serv.field_73010_i.iterator();

					while (playerIterator.hasNext())
					{
						EntityPlayerMP player = (EntityPlayerMP) playerIterator.next();

						if (player != null && player.field_71092_bJ.equals(name))
						{
							player.func_70097_a(new PunishDamage(), (float) amount);
							// Hearts are the amount halved: 7 gives 3.5 and 20 gives 10.0.
							sender.func_70006_a(ChatMessageComponent.func_111066_d("Punishing " + player.field_71092_bJ + " for " + (float) amount / 2.0F + " hearts of damage."));
							return;
						}
					}
				}
			}

			// Reached only after every world has been searched with no match.
			sender.func_70006_a(ChatMessageComponent.func_111066_d("No player named " + name + " is online."));
		}
		catch (Exception e)
		{
			sender.func_70006_a(ChatMessageComponent.func_111066_d("Syntax: /punish [username] [amount]"));
		}
	}

	@Override
	public boolean func_71519_b(ICommandSender sender)
	{
		MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
		// Permission rests on the server's func_72353_e answer for the sender's name.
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
