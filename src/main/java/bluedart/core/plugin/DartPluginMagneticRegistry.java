package bluedart.core.plugin;

import bluedart.api.recipe.IMagneticBlock;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;

import net.minecraftforge.oredict.OreDictionary;

/**
 * Blocks the Magnet Glove pulls: metal ores with level 1 and blocks of iron with level 9. The
 * ore dictionary's ores are added on the first lookup, once every mod has registered them.
 */
public class DartPluginMagneticRegistry
{
	public static ArrayList<IMagneticBlock> attractors = new ArrayList<IMagneticBlock>();

	private static final String[] METAL_ORES = { "oreIron", "oreGold", "oreCopper", "oreTin", "oreSilver", "oreLead", "oreNickel", "orePlatinum" };

	private static boolean loaded = false;

	public static boolean addMagneticBlock(IMagneticBlock block)
	{
		if (block == null)
			return false;

		attractors.add(block);
		return true;
	}

	/**
	 * The entry that matches the block, or null if it is not magnetic.
	 */
	public static IMagneticBlock getAttractor(int blockID, int meta)
	{
		load();

		for (IMagneticBlock block : attractors)
		{
			if (block.matches(blockID, meta))
				return block;
		}

		return null;
	}

	private static void load()
	{
		if (loaded)
			return;

		loaded = true;

		addMagneticBlock(new MagneticBlock(Block.field_71949_H.field_71990_ca, OreDictionary.WILDCARD_VALUE, 1.0F));
		addMagneticBlock(new MagneticBlock(Block.field_71941_G.field_71990_ca, OreDictionary.WILDCARD_VALUE, 1.0F));
		addMagneticBlock(new MagneticBlock(Block.field_72083_ai.field_71990_ca, OreDictionary.WILDCARD_VALUE, 9.0F));

		for (String name : METAL_ORES)
		{
			for (ItemStack ore : OreDictionary.getOres(name))
				addMagneticBlock(new MagneticBlock(ore.field_77993_c, ore.func_77960_j(), 1.0F));
		}
	}

	/**
	 * One block id, with one metadata or (OreDictionary.WILDCARD_VALUE) all of them.
	 */
	private static class MagneticBlock implements IMagneticBlock
	{
		private int blockID;
		private int meta;
		private float level;

		public MagneticBlock(int blockID, int meta, float level)
		{
			this.blockID = blockID;
			this.meta = meta;
			this.level = level;
		}

		@Override
		public boolean matches(int blockID, int meta)
		{
			return this.blockID == blockID && (this.meta == OreDictionary.WILDCARD_VALUE || this.meta == meta);
		}

		@Override
		public float getLevel()
		{
			return level;
		}
	}
}
