// Plain stand-in of Minecraft 1.6.4 (net.minecraft.util.ChatMessageComponent) for running this mod; not the host's code.
package net.minecraft.util;

public class ChatMessageComponent
{
	private final StringBuilder text = new StringBuilder();

	public ChatMessageComponent()
	{
	}

	/** createFromText */
	public static ChatMessageComponent func_111066_d(String text)
	{
		ChatMessageComponent component = new ChatMessageComponent();
		component.func_111079_a(text);
		return component;
	}

	/** addText */
	public ChatMessageComponent func_111079_a(String text)
	{
		this.text.append(text);
		return this;
	}

	/** The plain text of the message. */
	@Override
	public String toString()
	{
		return this.text.toString();
	}
}
