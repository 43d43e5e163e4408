/*
 * Builds one Ender Dragon bottle stack from DartUtils and gives it to every online player whose
 * name equals the sender's, across all server worlds. The run method walks server.field_71305_c
 * and skips null worlds and null player lists. For each match it adds the stack, sends an FXPacket
 * and plays a sound. Any exception inside the try, such as a failing DartUtils call, ends in a
 * single "Nope" reply. The remaining methods return fixed values and keep no state.
 */
package bluedart.core.cheats;

import bluedart.core.network.DartPacket;
import bluedart.core.network.FXPacket;
import bluedart.core.utils.DartUtils;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.PacketDispatcher;

import java.util.List;

import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatMessageComponent;
import net.minecraft.world.WorldServer;

public class CommandCheatDragon implements ICommand
{
	@Override
	public int compareTo(Object arg0)
	{

		// Returns 0 for any argument, so this command compares equal to every other command.
		return 0;
	}

	@Override
	public String func_71517_b()
	{

		return "dragon";
	}

	@Override
	public String func_71518_a(ICommandSender sender)
	{

		return "/dragon - Gives the cheater a handfull of empty Bottle o' Entity to throw for fun.";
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

		// Any exception ends the command with a "Nope" to the sender.
		try
		{
			// The stack is made once, before any world is searched, so the same ItemStack
			// reference is passed for each match.
			ItemStack bottleStack = DartUtils.getDefaultBottledEntity("EnderDragon");
			WorldServer[] worlds = server.field_71305_c;

			for (WorldServer serv : worlds)
			{
				if (serv != null && serv.field_73010_i != null)
				{
					for (Object playerEntry : serv.field_73010_i)
					{
						EntityPlayerMP player = (EntityPlayerMP) playerEntry;

						// Names are compared with equals, so a match must be exact, case included.
						if (player != null && player.field_71092_bJ.equals(sender.func_70005_c_()))
						{
							player.field_71071_by.func_70441_a(bottleStack);
							// The effect goes to every client within 30 blocks in the player's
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
			sender.func_70006_a(ChatMessageComponent.func_111066_d("Nope"));
		}
	}

	@Override
	public boolean func_71519_b(ICommandSender sender)
	{
		MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
		// The outcome is whatever func_72353_e of server.func_71203_ab() gives for the sender's
		// name; the command adds no check of its own.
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
