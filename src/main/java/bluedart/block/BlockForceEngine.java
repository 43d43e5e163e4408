/*
 * Each engine block gets a fresh TileEntityForceEngine. Placement reads that tile back to store
 * the placing player's facing. A right-click opens the engine GUI only on the simulating side, and
 * only while the tile there is still an engine.
 */
package bluedart.block;

import bluedart.DartCraft;
import bluedart.core.utils.DartUtils;
import bluedart.energy.TileEntityForceEngine;
import bluedart.proxy.Proxies;

import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * Force Engine block: holds a TileEntityForceEngine, opens its GUI (7) and faces the way its placer
 * looked, so the engine powers the block in front of it.
 */
public class BlockForceEngine extends DartBlock
{
	public BlockForceEngine(int id)
	{
		super(id, Material.field_76243_f);
		this.func_71848_c(3.0F);
		this.func_71894_b(2000F);
		this.func_71884_a(field_71976_h);
		this.func_71864_b("forceEngine");
	}

	@Override
	public boolean func_71926_d()
	{
		return false;
	}

	@Override
	public boolean func_71886_c()
	{
		return false;
	}

	@Override
	public boolean hasTileEntity(int meta)
	{
		return true;
	}

	@Override
	public TileEntity createTileEntity(World world, int meta)
	{
		return new TileEntityForceEngine();
	}

	@Override
	public void func_71860_a(World world, int x, int y, int z, EntityLivingBase entity, ItemStack stack)
	{
		TileEntity tile = world.func_72796_p(x, y, z);
		// The facing is stored only when the tile exists and the placer is a player; any other
		// placer leaves the tile's default facing.
		if (tile instanceof TileEntityForceEngine && entity instanceof EntityPlayer)
		{
			((TileEntityForceEngine) tile).setFacing(DartUtils.getEntityFacing((EntityPlayer) entity));
			world.func_72845_h(x, y, z);
		}
	}

	@Override
	public boolean func_71903_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		// When this player check holds, false is returned before any GUI work, so the click is not
		// taken by this block.
		if (player.func_70093_af())
			return false;

		if (Proxies.common.isSimulating(world) && world.func_72796_p(x, y, z) instanceof TileEntityForceEngine)
			player.openGui(DartCraft.instance, 7, world, x, y, z);
		// True is returned on both sides, even where no GUI opens, so the click counts as handled
		// everywhere.
		return true;
	}
}
