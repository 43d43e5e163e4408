/*
 * Supplies three force pipe icons by index. registerIcons fills them in the order BASE, ACTIVE,
 * CLOSED, and getIcon returns them by that index.
 */
package bluedart.transport;

import buildcraft.api.core.IIconProvider;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.util.Icon;

public class PipeIconProvider implements IIconProvider {
	public static PipeIconProvider instance = new PipeIconProvider();

	@SideOnly(Side.CLIENT)
	public static Icon icons[] = new Icon[3];

	final static public int BASE = 0, ACTIVE = 1, CLOSED = 2;

    @Override
    @SideOnly(Side.CLIENT)
    public Icon getIcon(int i) {
		// An index of 3 or more returns null instead of reading past the array.
		if (i < icons.length) {
            return icons[i];
        } else {
            return null;
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void registerIcons(IconRegister reggie) {
        icons[BASE] = reggie.func_94245_a("Dartcraft:forcePipeBase");
        icons[ACTIVE] = reggie.func_94245_a("Dartcraft:forcePipeActive");
        icons[CLOSED] = reggie.func_94245_a("Dartcraft:forcePipeClosed");
    }

}
