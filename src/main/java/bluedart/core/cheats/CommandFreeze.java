/*
 * Freezes a named online player for a clamped number of seconds through DartUtils.iceArrowed and
 * reports the outcome to the sender. The name and seconds come from the first two arguments. After
 * clamping and a check against one reserved username, the run method searches each world's players
 * and stops at the first exact name match. One chat line follows a match, no match or a parse
 * failure; the reserved name returns with no reply.
 */
package bluedart.core.cheats;

import bluedart.core.utils.DartUtils;

import cpw.mods.fml.common.FMLCommonHandler;

import java.util.Iterator;
import java.util.List;

import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatMessageComponent;
import net.minecraft.world.WorldServer;

public class CommandFreeze implements ICommand
{

	@Override
	public int compareTo(Object arg0)
	{

		return 0;
	}

	@Override
	public String func_71517_b()
	{

		return "freezethepunkwhostolemyjunk";
	}

	@Override
	public String func_71518_a(ICommandSender sender)
	{

		return "/freezethepunkwhostolemyjunk [username] [time] - Freeze a player in place for the specified amount of seconds.";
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
			int amount = Integer.parseInt(args[1]);

			// Seconds are held to 5..60, so 100 becomes 60 and 2 becomes 5. The two ranges cannot
			// overlap, so the order of the checks does not change the result.
			if (amount > 60)
			{
				amount = 60;
			}

			if (amount < 5)
			{
				amount = 5;
			}

			// This return happens before any search and sends no message.
			if (name.equals("exampleadmin"))
			{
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
							DartUtils.iceArrowed(player, amount, true);
							sender.func_70006_a(ChatMessageComponent.func_111066_d("Freezing " + player.field_71092_bJ + " for " + amount + " seconds."));
							// Returning here stops the search at the first match and skips the
							// no-player message below.
							return;
						}
					}
				}
			}

			// Reached only when every world has been searched without an exact name match.
			sender.func_70006_a(ChatMessageComponent.func_111066_d("No player named " + name + " is online."));
		}
		catch (Exception e)
		{
			sender.func_70006_a(ChatMessageComponent.func_111066_d("Syntax: /freezethepunkwhostolemyjunk [username] [time]"));
		}
	}

	@Override
	public boolean func_71519_b(ICommandSender sender)
	{
		MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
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
