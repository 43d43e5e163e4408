// Plain stand-in of BuildCraft (buildcraft.api.core.IIconProvider) for running this mod; not that mod's code.
package buildcraft.api.core;

import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.util.Icon;

public interface IIconProvider
{
	Icon getIcon(int iconIndex);

	void registerIcons(IconRegister iconRegister);
}
