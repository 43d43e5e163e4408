// Plain stand-in of Minecraft 1.6.4 (net.minecraft.client.renderer.texture.TextureMap) for running this mod; not the host's code.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.Icon;
import net.minecraft.util.ResourceLocation;

/** A texture atlas: registering a name gives its icon (the same one for the same name). */
public class TextureMap implements net.minecraft.client.renderer.texture.IconRegister
{
	/** locationBlocksTexture */
	public static final ResourceLocation field_110575_b = new ResourceLocation("textures/atlas/blocks.png");

	/** mapRegisteredSprites */
	private final Map<String, Icon> field_110574_e = new HashMap<String, Icon>();

	public Icon func_94245_a(String name)
	{
		Icon icon = this.field_110574_e.get(name);

		if (icon == null)
		{
			icon = new Icon() {};
			this.field_110574_e.put(name, icon);
		}

		return icon;
	}
}
