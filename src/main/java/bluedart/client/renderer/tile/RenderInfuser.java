package bluedart.client.renderer.tile;

import bluedart.proxy.Proxies;
import bluedart.tile.machine.TileInfuser;

import net.minecraft.client.model.ModelBook;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;

/**
 * Draws the infuser's book, opened by the tile's bookSpread and turned by its pageFlip. A null
 * tile, as the item renderer may pass, shows the book closed.
 */
public class RenderInfuser extends TileEntitySpecialRenderer
{
	private final ModelBook book = new ModelBook();

	@Override
	public void func_76894_a(TileEntity tile, double x, double y, double z, float partialTicks)
	{
		render((TileInfuser) tile, x, y, z, partialTicks);
	}

	public void render(TileInfuser infuser, double x, double y, double z, float partialTicks)
	{
		float spread = infuser != null ? infuser.bookSpread : 0.0F;
		float flip = infuser != null ? infuser.pageFlip : 0.0F;

		Proxies.common.bindTexture("textures/entity/enchanting_table_book.png");
		book.func_78088_a(null, 0.0F, flip, flip, spread, 0.0F, 0.0625F);
	}
}
