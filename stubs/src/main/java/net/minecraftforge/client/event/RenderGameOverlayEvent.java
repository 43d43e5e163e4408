// Plain stand-in of Forge (net.minecraftforge.client.event.RenderGameOverlayEvent) for running this mod; not the host's code.
package net.minecraftforge.client.event;

import net.minecraftforge.event.Cancelable;

/** Posted before each part of the HUD as Pre; cancel it to skip the part. */
public class RenderGameOverlayEvent extends net.minecraftforge.event.Event
{
	public static enum ElementType
	{
		HEALTH, TEXT
	}

	public final ElementType type;

	/** The whole frame's event; nothing here reads its partial ticks or mouse position. */
	public RenderGameOverlayEvent(float partialTicks, int mouseX, int mouseY)
	{
		this.type = null;
	}

	private RenderGameOverlayEvent(RenderGameOverlayEvent parent, ElementType type)
	{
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
}
