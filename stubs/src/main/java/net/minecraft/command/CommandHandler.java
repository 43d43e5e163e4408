// Plain stand-in of Minecraft 1.6.4 (net.minecraft.command.CommandHandler) for running this mod; not the host's code.
package net.minecraft.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.util.ChatMessageComponent;

/** Keeps the registered commands by name and alias and runs typed command lines. */
public class CommandHandler implements ICommandManager
{
	/** commandMap */
	private final Map<String, ICommand> field_71562_a = new HashMap<String, ICommand>();
	/** commandSet */
	private final Set<ICommand> field_71561_b = new HashSet<ICommand>();

	/**
	 * executeCommand: a leading "/" is dropped and the line is split at spaces. An unknown name or
	 * a sender without permission is told so; otherwise processCommand gets the arguments (an
	 * exception it throws is reported to the sender).
	 */
	public int func_71556_a(ICommandSender sender, String line)
	{
		line = line.trim();
		if (line.startsWith("/"))
		{
			line = line.substring(1);
		}
		String[] parts = line.split(" ");
		String name = parts[0];
		String[] args = Arrays.copyOfRange(parts, 1, parts.length);
		ICommand command = this.field_71562_a.get(name);
		if (command == null)
		{
			sender.func_70006_a(ChatMessageComponent.func_111066_d("Unknown command. Try /help for a list of commands"));
			return 0;
		}
		if (!command.func_71519_b(sender))
		{
			sender.func_70006_a(ChatMessageComponent.func_111066_d("You do not have permission to use this command."));
			return 0;
		}
		try
		{
			command.func_71515_b(sender, args);
			return 1;
		}
		catch (RuntimeException e)
		{
			e.printStackTrace();
			sender.func_70006_a(ChatMessageComponent.func_111066_d("An unknown error occurred while attempting to perform this command"));
			return 0;
		}
	}

	/** registerCommand: by its name and each alias not taken yet */
	public ICommand func_71560_a(ICommand command)
	{
		this.field_71562_a.put(command.func_71517_b(), command);
		this.field_71561_b.add(command);
		List aliases = command.func_71514_a();
		if (aliases != null)
		{
			for (Object alias : aliases)
			{
				if (!this.field_71562_a.containsKey(alias))
				{
					this.field_71562_a.put((String)alias, command);
				}
			}
		}
		return command;
	}

	public Map func_71555_a()
	{
		return this.field_71562_a;
	}
}
