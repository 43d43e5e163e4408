// Plain stand-in of Forge (net.minecraftforge.client.event.RenderGameOverlayEvent) for running this mod; not the host's code.
package net.minecraftforge.client.event;

import net.minecraftforge.event.Cancelable;

/** Posted around each part of the HUD: Pre before it (cancel to skip the part), Post after it. */
public class RenderGameOverlayEvent extends net.minecraftforge.event.Event
{
	public static enum ElementType
	{
		ALL, HELMET, PORTAL, CROSSHAIRS, BOSSHEALTH, ARMOR, HEALTH, FOOD, AIR, HOTBAR, EXPERIENCE, TEXT, HEALTHMOUNT, JUMPBAR, CHAT, PLAYER_LIST
	}

	public final float partialTicks;
	public final int mouseX;
	public final int mouseY;
	public final ElementType type;

	public RenderGameOverlayEvent(float partialTicks, int mouseX, int mouseY)
	{
		this.partialTicks = partialTicks;
		this.mouseX = mouseX;
		this.mouseY = mouseY;
		this.type = null;
	}

	private RenderGameOverlayEvent(RenderGameOverlayEvent parent, ElementType type)
	{
		this.partialTicks = parent.partialTicks;
		this.mouseX = parent.mouseX;
		this.mouseY = parent.mouseY;
		this.type = type;
	}

	@Cancelable
	public static class Pre extends RenderGameOverlayEvent
	{
		public Pre(RenderGameOverlayEvent parent, ElementType type)
		{
			super(parent, type);
		}
	}

	public static class Post extends RenderGameOverlayEvent
	{
		public Post(RenderGameOverlayEvent parent, ElementType type)
		{
			super(parent, type);
		}
	}
}
