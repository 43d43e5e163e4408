// Plain stand-in of Minecraft 1.6.4 (net.minecraft.block.Block) for running this mod; not the host's code.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.StatBase;
import net.minecraft.stats.StatList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.Icon;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.common.IPlantable;

public class Block
{
	/** soundGrassFootstep */
	public static final StepSound field_71965_g = new StepSound("grass", 1.0F, 1.0F);
	/** soundStoneFootstep */
	public static final StepSound field_71976_h = new StepSound("stone", 1.0F, 1.0F);
	/** soundWoodFootstep */
	public static final StepSound field_71967_e = new StepSound("wood", 1.0F, 1.0F);
	private static final StepSound soundGravel = new StepSound("gravel", 1.0F, 1.0F);
	/**
	 * Vanilla glass sound breaks with random.glass; this plain sound breaks as stone, for glass
	 * and ice alike.
	 */
	private static final StepSound soundGlass = new StepSound("stone", 1.0F, 1.0F);
	private static final StepSound soundCloth = new StepSound("cloth", 1.0F, 1.0F);
	private static final StepSound soundSand = new StepSound("sand", 1.0F, 1.0F);
	private static final StepSound soundSnow = new StepSound("snow", 1.0F, 1.0F);
	private static final StepSound soundMetal = new StepSound("stone", 1.0F, 1.5F);

	/** blocksList: every block by id */
	public static final Block[] field_71973_m = new Block[4096];
	/** lightValue: light emitted by each block id (0-15) */
	public static final int[] field_71984_q = new int[4096];

	// Vanilla blocks, at their 1.6.4 ids.
	public static final Block field_71981_t = new Block(1, Material.field_76246_e).func_71848_c(1.5F).func_71894_b(10.0F).func_71884_a(field_71976_h).func_71864_b("stone").setDrop(4);
	public static final Block field_71980_u = new Block(2, Material.field_76247_b).func_71848_c(0.6F).func_71884_a(field_71965_g).func_71864_b("grass").setDrop(3);
	public static final Block field_71979_v = new Block(3, Material.field_76248_c).func_71848_c(0.5F).func_71884_a(soundGravel).func_71864_b("dirt");
	public static final Block field_71978_w = new Block(4, Material.field_76246_e).func_71848_c(2.0F).func_71894_b(10.0F).func_71884_a(field_71976_h).func_71864_b("stonebrick");
	public static final Block field_71988_x = new Block(5, Material.field_76245_d).func_71848_c(2.0F).func_71894_b(5.0F).func_71884_a(field_71967_e).func_71864_b("wood").setMetaDrops();
	public static final Block field_71987_y = new BlockSapling(6).func_71848_c(0.0F).func_71884_a(field_71965_g).func_71864_b("sapling");
	public static final Block field_71986_z = new Block(7, Material.field_76246_e).func_71875_q().func_71894_b(6000000.0F).func_71884_a(field_71976_h).func_71864_b("bedrock");
	/**
	 * Vanilla water flows and spreads; these plain blocks never move.
	 */
	public static final Block field_71942_A = new Block(8, Material.field_76244_g).func_71848_c(100.0F).func_71868_h(3).func_71864_b("water").setNoDrops().setNotCube().setNoCollision();
	public static final Block field_71943_B = new Block(9, Material.field_76244_g).func_71848_c(100.0F).func_71868_h(3).func_71864_b("water").setNoDrops().setNotCube().setNoCollision();
	/**
	 * Unlike the water above, lava here keeps a full collision box, so entities stand on it;
	 * vanilla lava has none.
	 */
	public static final Block field_71944_C = new Block(10, Material.field_76256_h).func_71848_c(100.0F).func_71900_a(1.0F).func_71864_b("lava").setNoDrops().setNotCube();
	public static final Block field_71938_D = new Block(11, Material.field_76256_h).func_71848_c(100.0F).func_71900_a(1.0F).func_71864_b("lava").setNoDrops().setNotCube();
	/**
	 * Vanilla sand falls when unsupported; this does not.
	 */
	public static final Block field_71939_E = new Block(12, Material.field_76251_o).func_71848_c(0.5F).func_71884_a(soundSand).func_71864_b("sand");
	/**
	 * Vanilla gravel falls and may drop flint; this stays and drops itself.
	 */
	public static final Block field_71940_F = new Block(13, Material.field_76251_o).func_71848_c(0.6F).func_71884_a(soundGravel).func_71864_b("gravel");
	public static final Block field_71941_G = new Block(14, Material.field_76246_e).func_71848_c(3.0F).func_71894_b(5.0F).func_71884_a(field_71976_h).func_71864_b("oreGold");
	public static final Block field_71949_H = new Block(15, Material.field_76246_e).func_71848_c(3.0F).func_71894_b(5.0F).func_71884_a(field_71976_h).func_71864_b("oreIron");
	public static final Block field_71951_J = new BlockLog(17).func_71848_c(2.0F).func_71884_a(field_71967_e).func_71864_b("log");
	public static final Block field_71952_K = new BlockLeaves(18).func_71848_c(0.2F).func_71868_h(1).func_71884_a(field_71965_g).func_71864_b("leaves");
	public static final Block field_71946_M = new Block(20, Material.field_76264_q).func_71848_c(0.3F).func_71884_a(soundGlass).func_71864_b("glass").setNoDrops().setNotCube();
	/**
	 * Vanilla cobweb drops string and slows entities; this drops nothing and slows nothing.
	 */
	public static final Block field_71955_W = new Block(30, Material.field_76254_j).func_71868_h(1).func_71848_c(4.0F).func_71864_b("web").setNoDrops().setNotCube().setNoCollision();
	public static final Block field_72101_ab = new Block(35, Material.field_76253_m).func_71848_c(0.8F).func_71884_a(soundCloth).func_71864_b("cloth").setMetaDrops();
	public static final Block field_72083_ai = new Block(42, Material.field_76243_f).func_71848_c(5.0F).func_71894_b(10.0F).func_71884_a(soundMetal).func_71864_b("blockIron");
	public static final Block field_72093_an = new Block(47, Material.field_76245_d).func_71848_c(1.5F).func_71884_a(field_71967_e).func_71864_b("bookshelf");
	public static final Block field_72089_ap = new Block(49, Material.field_76246_e).func_71848_c(50.0F).func_71894_b(2000.0F).func_71884_a(field_71976_h).func_71864_b("obsidian");
	public static final Block field_72069_aq = new BlockTorch(50).func_71848_c(0.0F).func_71900_a(0.9375F).func_71884_a(field_71967_e).func_71864_b("torch");
	/**
	 * Vanilla fire spreads and burns out; this never changes.
	 */
	public static final Block field_72067_ar = new Block(51, Material.field_76250_n).func_71848_c(0.0F).func_71900_a(1.0F).func_71884_a(field_71967_e).func_71864_b("fire").setNoDrops().setNotCube().setNoCollision();
	public static final Block field_72065_as = new BlockMobSpawner(52).func_71848_c(5.0F).func_71884_a(soundMetal).func_71864_b("mobSpawner");
	public static final Block field_72077_au = new BlockChest(54).func_71848_c(2.5F).func_71884_a(field_71967_e).func_71864_b("chest");
	/**
	 * Vanilla opens the crafting screen on click; this keeps the default, which returns false.
	 */
	public static final Block field_72060_ay = new Block(58, Material.field_76245_d).func_71848_c(2.5F).func_71884_a(field_71967_e).func_71864_b("workbench");
	public static final Block field_72037_aS = new Block(78, Material.field_76259_v).func_71848_c(0.1F).func_71884_a(soundSnow).func_71864_b("snow").func_71868_h(0).setNoDrops().setNotCube().setNoCollision();
	/**
	 * Vanilla ice is slippery, melts in light and leaves water when broken; this plain block does
	 * none of that.
	 */
	public static final Block field_72036_aT = new Block(79, Material.field_76260_u).func_71848_c(0.5F).func_71868_h(3).func_71884_a(soundGlass).func_71864_b("ice").setNoDrops().setNotCube();
	/**
	 * Vanilla snow blocks drop four snowballs; this drops itself.
	 */
	public static final Block field_72039_aU = new Block(80, Material.field_76258_w).func_71848_c(0.2F).func_71884_a(soundSnow).func_71864_b("snow");
	public static final Block field_72012_bb = new Block(87, Material.field_76246_e).func_71848_c(0.4F).func_71884_a(field_71976_h).func_71864_b("hellrock");
	public static final Block field_72006_bl = new Block(97, Material.field_76267_y).func_71848_c(0.75F).func_71864_b("monsterStoneEgg").setNoDrops();

	/**
	 * Vanilla gives wool, logs, leaves and others item classes with subtypes; here each gets a
	 * plain ItemBlock.
	 */
	static
	{
		// Every vanilla block gets its item at the block id.
		for (int id = 1; id < 256; id++)
		{
			if (field_71973_m[id] != null && Item.field_77698_e[id] == null)
			{
				new ItemBlock(id - 256);
			}
		}
	}

	/** blockID */
	public final int field_71990_ca;
	/** blockHardness */
	public float field_71989_cb;
	/** blockResistance */
	public float field_72029_cc;
	/** stepSound */
	public StepSound field_72020_cn = field_71976_h;
	/** blockMaterial */
	public final Material field_72018_cp;
	/** blockIcon */
	public Icon field_94336_cN;

	/** minX, minY, minZ, maxX, maxY, maxZ of the block bounds */
	public double field_72026_ch;
	public double field_72023_ci;
	public double field_72024_cj;
	public double field_72021_ck;
	public double field_72022_cl;
	public double field_72019_cm;

	/**
	 * Vanilla starts opacity at 255 only for opaque cubes, else 0; here every block starts at 255,
	 * so glass and fire block all light.
	 */
	private int lightOpacity = 255;
	private String unlocalizedName;

	// Plain settings of the vanilla blocks above (the host uses subclasses for these).
	private int dropID = -1;
	private boolean metaDrops;
	private boolean noDrops;
	private boolean notCube;
	private boolean noCollision;

	public Block(int id, Material material)
	{
		if (field_71973_m[id] != null)
		{
			throw new IllegalArgumentException("Slot " + id + " is already occupied by " + field_71973_m[id] + " when adding " + this);
		}
		this.field_72018_cp = material;
		field_71973_m[id] = this;
		this.field_71990_ca = id;
		this.func_71905_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
	}

	private Block setDrop(int id)
	{
		this.dropID = id;
		return this;
	}

	private Block setMetaDrops()
	{
		this.metaDrops = true;
		return this;
	}

	protected Block setNoDrops()
	{
		this.noDrops = true;
		return this;
	}

	protected Block setNotCube()
	{
		this.notCube = true;
		return this;
	}

	protected Block setNoCollision()
	{
		this.noCollision = true;
		return this;
	}

	/** setStepSound */
	public Block func_71884_a(StepSound sound)
	{
		this.field_72020_cn = sound;
		return this;
	}

	/** setLightOpacity */
	public Block func_71868_h(int opacity)
	{
		this.lightOpacity = opacity;
		return this;
	}

	/** getLightOpacity */
	public int getLightOpacity()
	{
		return this.lightOpacity;
	}

	/** setLightValue: 0..1 of full light */
	public Block func_71900_a(float value)
	{
		field_71984_q[this.field_71990_ca] = (int) (15.0F * value);
		return this;
	}

	/** setResistance */
	public Block func_71894_b(float resistance)
	{
		this.field_72029_cc = resistance * 3.0F;
		return this;
	}

	/** setHardness */
	public Block func_71848_c(float hardness)
	{
		this.field_71989_cb = hardness;
		if (this.field_72029_cc < hardness * 5.0F)
		{
			this.field_72029_cc = hardness * 5.0F;
		}
		return this;
	}

	/** setBlockUnbreakable */
	public Block func_71875_q()
	{
		this.func_71848_c(-1.0F);
		return this;
	}

	/** getBlockHardness */
	public float func_71934_m(World world, int x, int y, int z)
	{
		return this.field_71989_cb;
	}

	/** setTickRandomly (the stand-in world has no random ticks) */
	public Block func_71907_b(boolean random)
	{
		return this;
	}

	/** setBlockBounds */
	public final void func_71905_a(float minX, float minY, float minZ, float maxX, float maxY, float maxZ)
	{
		this.field_72026_ch = minX;
		this.field_72023_ci = minY;
		this.field_72024_cj = minZ;
		this.field_72021_ck = maxX;
		this.field_72022_cl = maxY;
		this.field_72019_cm = maxZ;
	}

	/** setBlockBoundsBasedOnState */
	public void func_71902_a(IBlockAccess world, int x, int y, int z)
	{
	}

	/** setBlockBoundsForItemRender */
	public void func_71919_f()
	{
	}

	/** setUnlocalizedName */
	public Block func_71864_b(String name)
	{
		this.unlocalizedName = name;
		return this;
	}

	/** getUnlocalizedName */
	public String func_71917_a()
	{
		return "tile." + this.unlocalizedName;
	}

	/** setCreativeTab (no creative screen reads it) */
	public Block func_71849_a(CreativeTabs tab)
	{
		// Ignored; vanilla stores the tab for the creative screen.
		return this;
	}

	/** getSubBlocks */
	public void func_71879_a(int id, CreativeTabs tab, List list)
	{
		list.add(new ItemStack(id, 1, 0));
	}

	/** getIcon for a side and metadata */
	public Icon func_71858_a(int side, int meta)
	{
		return this.field_94336_cN;
	}

	/** getBlockTexture in the world */
	public Icon func_71895_b(IBlockAccess world, int x, int y, int z, int side)
	{
		return this.func_71858_a(side, world.func_72805_g(x, y, z));
	}

	/** registerIcons */
	public void func_94332_a(IconRegister register)
	{
		// Vanilla registers the icon under a separate texture name; here the unlocalized name is
		// used, or empty when unset.
		this.field_94336_cN = register.func_94245_a(this.unlocalizedName == null ? "" : this.unlocalizedName);
	}

	/** isOpaqueCube */
	public boolean func_71926_d()
	{
		return !this.notCube;
	}

	/** renderAsNormalBlock */
	public boolean func_71886_c()
	{
		return !this.notCube;
	}

	/** getRenderType */
	public int func_71857_b()
	{
		return 0;
	}

	/** getCollisionBoundingBoxFromPool: null for blocks entities pass through */
	public AxisAlignedBB func_71872_e(World world, int x, int y, int z)
	{
		if (this.noCollision)
		{
			return null;
		}
		return AxisAlignedBB.func_72332_a().func_72299_a(x + this.field_72026_ch, y + this.field_72023_ci, z + this.field_72024_cj, x + this.field_72021_ck, y + this.field_72022_cl, z + this.field_72019_cm);
	}

	/** addCollisionBoxesToList */
	public void func_71871_a(World world, int x, int y, int z, AxisAlignedBB mask, List list, Entity entity)
	{
		this.func_71902_a(world, x, y, z);
		AxisAlignedBB box = this.func_71872_e(world, x, y, z);
		if (box != null && mask.func_72326_a(box))
		{
			list.add(box);
		}
	}

	/** onBlockAdded */
	public void func_71861_g(World world, int x, int y, int z)
	{
	}

	/** onNeighborBlockChange */
	public void func_71863_a(World world, int x, int y, int z, int neighborID)
	{
	}

	/** onBlockPlaced: returns the metadata to place */
	public int func_85104_a(World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int meta)
	{
		return meta;
	}

	/** onBlockPlacedBy */
	public void func_71860_a(World world, int x, int y, int z, EntityLivingBase entity, ItemStack stack)
	{
	}

	/** onPostBlockPlaced */
	public void func_85105_g(World world, int x, int y, int z, int meta)
	{
	}

	/** breakBlock: called when the block is removed or replaced */
	public void func_71852_a(World world, int x, int y, int z, int id, int meta)
	{
	}

	/** updateTick */
	public void func_71847_b(World world, int x, int y, int z, Random rand)
	{
	}

	/** randomDisplayTick (client effects; the stand-in draws nothing) */
	public void func_71862_a(World world, int x, int y, int z, Random rand)
	{
	}

	/** onBlockActivated: true when the click was used */
	public boolean func_71903_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		return false;
	}

	/** onEntityCollidedWithBlock */
	public void func_71869_a(World world, int x, int y, int z, Entity entity)
	{
	}

	/** velocityToAddToEntity */
	public void func_71901_a(World world, int x, int y, int z, Entity entity, Vec3 velocity)
	{
	}

	/** canPlaceBlockAt: the spot is empty or replaceable */
	public boolean func_71930_b(World world, int x, int y, int z)
	{
		int id = world.func_72798_a(x, y, z);
		return id == 0 || field_71973_m[id] == null || field_71973_m[id].isBlockReplaceable(world, x, y, z);
	}

	/** canBlockStay */
	public boolean func_71854_d(World world, int x, int y, int z)
	{
		return true;
	}

	/** Forge's canSustainPlant: the plains plants stand on grass and dirt */
	public boolean canSustainPlant(World world, int x, int y, int z, ForgeDirection direction, IPlantable plant)
	{
		// Forge picks the soil by plant type, such as farmland for crops; this ignores plant and
		// side and accepts only grass and dirt.
		return this == field_71980_u || this == field_71979_v;
	}

	/** getPlayerRelativeBlockHardness: the part of the block broken per tick */
	public float func_71908_a(EntityPlayer player, World world, int x, int y, int z)
	{
		float hardness = this.func_71934_m(world, x, y, z);
		if (hardness < 0.0F)
		{
			return 0.0F;
		}
		int meta = world.func_72805_g(x, y, z);
		ItemStack held = player.func_71045_bC();
		// Only the item's strength counts; vanilla also applies efficiency, haste, mining fatigue
		// and the underwater and airborne slowdowns.
		float strength = held == null ? 1.0F : held.func_77973_b().getStrVsBlock(held, this, meta);
		if (!player.func_71062_b(this))
		{
			// Forge uses 1 here, not the tool strength: strength 2 on hardness 2 gives 0.01 per
			// tick instead of Forge's 0.005.
			return strength / hardness / 100.0F;
		}
		return strength / hardness / 30.0F;
	}

	/** idDropped */
	public int func_71885_a(int meta, Random rand, int fortune)
	{
		return this.dropID >= 0 ? this.dropID : this.field_71990_ca;
	}

	/** quantityDropped */
	public int func_71925_a(Random rand)
	{
		return this.noDrops ? 0 : 1;
	}

	/** quantityDroppedWithBonus */
	public int func_71910_a(int fortune, Random rand)
	{
		return this.func_71925_a(rand);
	}

	/** Forge: quantityDropped with metadata */
	public int quantityDropped(int meta, int fortune, Random rand)
	{
		return this.func_71910_a(fortune, rand);
	}

	/** damageDropped */
	public int func_71899_b(int meta)
	{
		return this.metaDrops ? meta : 0;
	}

	/** Forge: the items this block drops */
	public ArrayList<ItemStack> getBlockDropped(World world, int x, int y, int z, int meta, int fortune)
	{
		ArrayList<ItemStack> drops = new ArrayList<ItemStack>();
		int count = this.quantityDropped(meta, fortune, world.field_73012_v);
		for (int i = 0; i < count; i++)
		{
			int id = this.func_71885_a(meta, world.field_73012_v, fortune);
			if (id > 0)
			{
				drops.add(new ItemStack(id, 1, this.func_71899_b(meta)));
			}
		}
		return drops;
	}

	/** dropBlockAsItem */
	public final void func_71897_c(World world, int x, int y, int z, int meta, int fortune)
	{
		this.func_71914_a(world, x, y, z, meta, 1.0F, fortune);
	}

	/** dropBlockAsItemWithChance */
	public void func_71914_a(World world, int x, int y, int z, int meta, float chance, int fortune)
	{
		if (world.field_72995_K)
		{
			return;
		}
		for (ItemStack drop : this.getBlockDropped(world, x, y, z, meta, fortune))
		{
			if (world.field_73012_v.nextFloat() <= chance)
			{
				this.func_71929_a(world, x, y, z, drop);
			}
		}
	}

	/** dropBlockAsItem_do: spawns the stack as an item entity at the block */
	protected void func_71929_a(World world, int x, int y, int z, ItemStack stack)
	{
		// Vanilla also drops nothing when the doTileDrops game rule is off.
		if (world.field_72995_K)
		{
			return;
		}
		float f = 0.7F;
		double dx = world.field_73012_v.nextFloat() * f + (1.0F - f) * 0.5D;
		double dy = world.field_73012_v.nextFloat() * f + (1.0F - f) * 0.5D;
		double dz = world.field_73012_v.nextFloat() * f + (1.0F - f) * 0.5D;
		EntityItem item = new EntityItem(world, x + dx, y + dy, z + dz, stack);
		item.field_70293_c = 10;
		world.func_72838_d(item);
	}

	/** harvestBlock: the player broke the block; its drops fall */
	public void func_71893_a(World world, EntityPlayer player, int x, int y, int z, int meta)
	{
		StatBase stat = StatList.field_75934_C[this.field_71990_ca];
		if (stat != null)
		{
			player.func_71064_a(stat, 1);
		}
		player.func_71020_j(0.025F);
		ItemStack held = player.func_71045_bC();
		if (this.canSilkHarvest(world, player, x, y, z, meta) && EnchantmentHelper.func_77506_a(33, held) > 0)
		{
			ItemStack stack = this.func_71880_c_(meta);
			if (stack != null)
			{
				this.func_71929_a(world, x, y, z, stack);
			}
			return;
		}
		int fortune = EnchantmentHelper.func_77506_a(Enchantment.field_77346_s.field_77352_x, held);
		this.func_71897_c(world, x, y, z, meta, fortune);
	}

	/** createStackedBlock: the block itself as an item (silk touch) */
	protected ItemStack func_71880_c_(int meta)
	{
		Item item = Item.field_77698_e[this.field_71990_ca];
		int damage = item != null && item.func_77614_k() ? meta : 0;
		return new ItemStack(this.field_71990_ca, 1, damage);
	}

	/** Forge: whether silk touch gives the block itself */
	public boolean canSilkHarvest(World world, EntityPlayer player, int x, int y, int z, int meta)
	{
		// Only renderAsNormalBlock counts here, so silk touch on glass or ice gives nothing,
		// though in vanilla both yield themselves.
		return this.func_71886_c() && !this.hasTileEntity(meta);
	}

	/** Forge: light emitted at a position */
	public int getLightValue(IBlockAccess world, int x, int y, int z)
	{
		return field_71984_q[this.field_71990_ca];
	}

	/** Forge: whether the block is leaves */
	public boolean isLeaves(World world, int x, int y, int z)
	{
		return false;
	}

	/** Forge: whether the block is a log */
	public boolean isWood(World world, int x, int y, int z)
	{
		return false;
	}

	/** Forge: whether growing leaves may replace the block */
	public boolean canBeReplacedByLeaves(World world, int x, int y, int z)
	{
		return !this.func_71926_d();
	}

	/** Forge: whether placing a block may replace this one */
	public boolean isBlockReplaceable(World world, int x, int y, int z)
	{
		return this.field_72018_cp.func_76222_j();
	}

	/** Forge: whether a creature may spawn on the block */
	public boolean canCreatureSpawn(EnumCreatureType type, World world, int x, int y, int z)
	{
		return this.func_71926_d() && this.func_71886_c();
	}

	/** Forge: whether the block has a tile entity for the metadata */
	public boolean hasTileEntity(int meta)
	{
		return this instanceof ITileEntityProvider;
	}

	/** Forge: the tile entity for the metadata */
	public TileEntity createTileEntity(World world, int meta)
	{
		return this instanceof ITileEntityProvider ? ((ITileEntityProvider) this).func_72274_a(world) : null;
	}

	/** Forge: rotates the block around the axis; false when it cannot */
	public boolean rotateBlock(World world, int x, int y, int z, ForgeDirection axis)
	{
		// Forge's default rotates the vanilla blocks it supports; here nothing rotates.
		return false;
	}

	/** Forge: custom break particles; true skips the default ones */
	public boolean addBlockDestroyEffects(World world, int x, int y, int z, int meta, EffectRenderer effectRenderer)
	{
		return false;
	}

	/** Forge: custom hit particles; true skips the default ones */
	public boolean addBlockHitEffects(World world, MovingObjectPosition target, EffectRenderer effectRenderer)
	{
		return false;
	}

	@Override
	public String toString()
	{
		return this.getClass().getSimpleName() + "[" + this.field_71990_ca + "]";
	}
}
