/*
 * Spawns up to 50 EntityEnderTot entities around a named online player. The player is picked by
 * the first argument and the count comes from the second. After clamping the count, the run method
 * searches every non-null world's player list. Each player whose name equals the target gets the
 * full batch, with an FXPacket and a sound per tot, followed by one chat line to the sender. Bad
 * or missing arguments get the syntax line, and if no player matches, nothing is sent back.
 */
package bluedart.core.cheats;

import bluedart.core.network.DartPacket;
import bluedart.core.network.FXPacket;
import bluedart.core.utils.DartUtils;
import bluedart.entity.EntityEnderTot;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.PacketDispatcher;

import java.util.Iterator;
import java.util.List;

import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatMessageComponent;
import net.minecraft.world.WorldServer;

public class CommandCheatTots implements ICommand
{

	@Override
	public int compareTo(Object arg0)
	{

		return 0;
	}

	@Override
	public String func_71517_b()
	{

		return "dontdismayjustlookaway";
	}

	@Override
	public String func_71518_a(ICommandSender sender)
	{

		return "/dontdismayjustlookaway [player] [amount] - Spawns a gaggle of Ender Tots around the target player.";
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
			String target = args[0];
			// Both arguments must be present: args[1] throws when fewer than two are given, and
			// the catch answers with the syntax line.
			int amount = Integer.parseInt(args[1]);

			// Clamping: -3 becomes 1 and 80 becomes 50. A value of 0 passes both checks and spawns
			// nothing, yet the chat line is still sent.
			if (amount < 0)
			{
				amount = 1;
			}

			if (amount > 50)
			{
				amount = 50;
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

						if (player != null && player.field_71092_bJ.equals(target))
						{
							for (int i = 0; i < amount; ++i)
							{
								EntityEnderTot tot = new EntityEnderTot(player.field_70170_p);
								// The three coordinates are the player's field_70165_t,
								// field_70163_u and field_70161_v. The first and third are each
								// shifted by nextDouble() * 10 - 5, a value in [-5, 5), so a draw
								// of 0.8 gives +3.
								tot.func_70107_b(player.field_70165_t + player.func_70681_au().nextDouble() * 10.0D - 5.0D, player.field_70163_u, player.field_70161_v + player.func_70681_au().nextDouble() * 10.0D - 5.0D);
								player.field_70170_p.func_72838_d(tot);
								tot.func_70625_a(player, 1.0F, 1.0F);
								// One FX packet and one sound go out per tot, to a 20-block radius
								// rather than the 30 used by the give commands.
								PacketDispatcher.sendPacketToAllAround(player.field_70165_t, player.field_70163_u, player.field_70161_v, 20.0D, player.field_71093_bK, new FXPacket(DartPacket.FX_ENDER, player.field_70165_t, player.field_70163_u, player.field_70161_v).getPacket());
								serv.func_72956_a(player, "mob.endermen.portal", 1.0F, DartUtils.randomPitch());
							}

							// Sent once per matched player, after all of that player's tots.
							sender.func_70006_a(ChatMessageComponent.func_111066_d("Don't look directly at the cuteness."));
						}
					}
				}
			}
		}
		catch (Exception e)
		{
			sender.func_70006_a(ChatMessageComponent.func_111066_d("Syntax: /dontdismayjustlookaway [player] [amount]"));
		}
	}

	@Override
	public boolean func_71519_b(ICommandSender sender)
	{
		MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
		// Same permission rule as the other cheat commands: the server's func_72353_e answer for
		// the sender's name.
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
