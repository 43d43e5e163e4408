/*
 * Gives a forceTome, whose tag comes from TomeUtils.initUpgradeComp(true), to players matching the
 * sender in every server world. The stack and tag are built once before the search. Each match
 * gets the stack, a DISNEY3 FXPacket and a sound. No arguments are read, and any exception during
 * the build or the search produces a single "Nope" reply. The other ICommand methods return
 * constants.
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

public class CommandCheatUpgradeTome implements ICommand
{

	@Override
	public int compareTo(Object arg0)
	{

		// Always 0, so no ordering among commands is defined by this class.
		return 0;
	}

	@Override
	public String func_71517_b()
	{

		return "dartcraftishard";
	}

	@Override
	public String func_71518_a(ICommandSender sender)
	{

		return "/dartcraftishard - Gives the cheater a fully-mastered Upgrade Tome.";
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
			ItemStack tomeStack = new ItemStack(DartItem.forceTome);
			// The whole tag comes from initUpgradeComp(true), so nothing from args reaches the
			// item and extra arguments are ignored.
			NBTTagCompound comp = TomeUtils.initUpgradeComp(true);
			tomeStack.func_77982_d(comp);
			WorldServer[] worlds = server.field_71305_c;
			int worldCount = worlds.length;

			for (int worldIndex = 0; worldIndex < worldCount; ++worldIndex)
			{
				WorldServer serv = worlds[worldIndex];

				// Worlds that are null or have a null player list are skipped rather than failing
				// the run.
				if (serv != null && serv.field_73010_i != null)
				{
					Iterator playerIterator = serv.field_73010_i.iterator();

					while (playerIterator.hasNext())
					{
						EntityPlayerMP player = (EntityPlayerMP) playerIterator.next();

						if (player != null && player.field_71092_bJ == sender.func_70005_c_())
						{
							player.field_71071_by.func_70441_a(tomeStack);
							// The effect goes to clients within 30 blocks in the player's
							// dimension.
							PacketDispatcher.sendPacketToAllAround(player.field_70165_t, player.field_70163_u, player.field_70161_v, 30.0D, player.field_71093_bK, new FXPacket(DartPacket.FX_DISNEY3, player.field_70165_t, player.field_70163_u, player.field_70161_v).getPacket());
							serv.func_72956_a(player, "dartcraft:magic", 1.0F, DartUtils.randomPitch());
						}
					}
				}
			}
		}
		catch (Exception e)
		{
			// Unlike the commands that parse arguments, failures here report only "Nope" and no
			// syntax hint.
			sender.func_70006_a(ChatMessageComponent.func_111066_d("Nope"));
		}
	}

	@Override
	public boolean func_71519_b(ICommandSender sender)
	{
		MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
		// Permission is left entirely to the server's func_72353_e check on the sender's name.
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
