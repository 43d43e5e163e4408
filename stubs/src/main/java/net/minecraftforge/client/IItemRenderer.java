// Plain stand-in of Forge (net.minecraftforge.client.IItemRenderer) for running this mod; not the host's code.
package net.minecraftforge.client;

import net.minecraft.item.ItemStack;

/** A custom renderer for an item id. */
public interface IItemRenderer
{
	public enum ItemRenderType
	{
		ENTITY, EQUIPPED, EQUIPPED_FIRST_PERSON, INVENTORY
	}

	/** The helpers a renderer may ask for; nothing here asks which. */
	public enum ItemRendererHelper
	{
	}

	boolean handleRenderType(ItemStack item, ItemRenderType type);

	boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper);

	void renderItem(ItemRenderType type, ItemStack item, Object... data);
}
