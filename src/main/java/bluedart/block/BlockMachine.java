package bluedart.block;

import bluedart.DartCraft;
import bluedart.client.IconDirectory;
import bluedart.core.utils.DartUtils;
import bluedart.proxy.Proxies;
import bluedart.tile.TileForceFrame;
import bluedart.tile.TileStorage;
import bluedart.tile.decor.TileCamo;
import bluedart.tile.machine.TileCrusher;
import bluedart.tile.machine.TileExtractor;
import bluedart.tile.machine.TileFurnace;
import bluedart.tile.machine.TileGenerator;
import bluedart.tile.machine.TileGrinder;
import bluedart.tile.machine.TileMachine;
import bluedart.tile.machine.TilePanel;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.Icon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * The block behind every Force machine. The machine kind lives in the tile entity; the block
 * metadata only mirrors it (TYPE_* below) so a fresh tile of the right kind can be created. The
 * item damage encodes kind and colour the way TileMachine.getDropStack writes it: furnace 0-15,
 * generator 16-31, grinder 32-47, crusher 48-63, extractor 64-79, panel 80 + colour + 16 * tier,
 * camo 128, storage unit 129 and frame 130. An item carrying a saved machine tag rebuilds that
 * machine.
 */
public class BlockMachine extends DartBlock
{
	public static final int TYPE_GENERATOR = 1;
	public static final int TYPE_GRINDER = 2;
	public static final int TYPE_CRUSHER = 3;
	public static final int TYPE_EXTRACTOR = 4;
	public static final int TYPE_PANEL = 5;
	public static final int TYPE_CAMO = 6;
	public static final int TYPE_STORAGE = 7;
	public static final int TYPE_FRAME = 8;

	public static final int CAMO_META = 128;
	public static final int FRAME_META = 130;

	public BlockMachine(int id)
	{
		super(id, Material.field_76243_f);
		this.func_71848_c(3.0F);
		this.func_71894_b(2000F);
		this.func_71884_a(field_71976_h);
		this.func_71864_b("forceMachine");
	}

	/**
	 * Machine kind (TYPE_*) for an item damage.
	 */
	public static int getType(int damage)
	{
		if (damage == TileStorage.DROP_META)
			return TYPE_STORAGE;
		if (damage == FRAME_META)
			return TYPE_FRAME;
		if (damage >= CAMO_META)
			return TYPE_CAMO;
		if (damage >= 80)
			return TYPE_PANEL;
		return damage / 16;
	}

	/**
	 * A new, empty machine of the kind the metadata names.
	 */
	public static TileMachine createMachine(int type)
	{
		switch (type)
		{
			case TYPE_GENERATOR:
				return new TileGenerator();
			case TYPE_GRINDER:
				return new TileGrinder();
			case TYPE_CRUSHER:
				return new TileCrusher();
			case TYPE_EXTRACTOR:
				return new TileExtractor();
			case TYPE_PANEL:
				return new TilePanel();
			case TYPE_CAMO:
				return new TileCamo();
			case TYPE_STORAGE:
				return new TileStorage();
			case TYPE_FRAME:
				return new TileForceFrame();
			default:
				return new TileFurnace();
		}
	}

	/**
	 * The GUI id each machine kind opens.
	 */
	public static int getGuiID(TileMachine machine)
	{
		if (machine instanceof TileFurnace)
			return 17;
		if (machine instanceof TileGenerator)
			return 18;
		// Crusher and extractor are grinders too, so they are tested first.
		if (machine instanceof TileCrusher)
			return 21;
		if (machine instanceof TileExtractor)
			return 22;
		if (machine instanceof TileGrinder)
			return 20;
		if (machine instanceof TilePanel)
			return 23;
		if (machine instanceof TileStorage)
			return 24;
		if (machine instanceof TileCamo)
			return 25;
		if (machine instanceof TileForceFrame)
			return 11;
		return -1;
	}

	@Override
	public boolean hasTileEntity(int meta)
	{
		return true;
	}

	@Override
	public TileEntity createTileEntity(World world, int meta)
	{
		return createMachine(meta);
	}

	/**
	 * A frame keeps the side it is placed on as its metadata until it is placed by someone.
	 */
	@Override
	public int func_85104_a(World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int meta)
	{
		return getType(meta) == TYPE_FRAME ? side : meta;
	}

	/**
	 * The placed tile is replaced by the machine the item describes: its saved tag if it has one,
	 * else a new machine of the kind, colour and tier its damage gives. The placer becomes the
	 * owner and keeps the saved access level; a frame faces the side it was placed on.
	 */
	@Override
	public void func_71860_a(World world, int x, int y, int z, EntityLivingBase entity, ItemStack stack)
	{
		int damage = stack.func_77960_j();
		int type = getType(damage);
		TileMachine machine = null;

		if (stack.func_77942_o())
		{
			try
			{
				TileEntity saved = TileEntity.func_70317_c(stack.func_77978_p());
				if (saved instanceof TileMachine)
					machine = (TileMachine) saved;
			}
			catch (Exception e)
			{}
		}

		if (machine == null)
		{
			machine = createMachine(type);
			if (type == TYPE_PANEL)
			{
				((TilePanel) machine).TIER = (damage - 80) / 16;
				machine.setColor((damage - 80) % 16);
			}
			else if (type < TYPE_PANEL)
				machine.setColor(damage % 16);
		}

		String owner = entity instanceof EntityPlayer ? ((EntityPlayer) entity).field_71092_bJ : "dartcraft";
		machine.setAccessLevel(owner, machine.getAccessLevel());
		if (machine instanceof TileForceFrame)
			((TileForceFrame) machine).setFacing(world.func_72805_g(x, y, z));

		world.func_72921_c(x, y, z, type, 2);
		world.func_72837_a(x, y, z, machine);
		world.func_72845_h(x, y, z);
		world.func_72851_f(x, y, z, this.field_71990_ca);
	}

	@Override
	public boolean func_71903_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		if (player.func_70093_af())
			return false;

		if (!Proxies.common.isSimulating(world))
			return true;

		TileEntity tile = world.func_72796_p(x, y, z);
		if (tile instanceof TileMachine)
		{
			TileMachine machine = (TileMachine) tile;
			int gui = getGuiID(machine);
			if (gui >= 0 && machine.canPlayerAccess(player))
				player.openGui(DartCraft.instance, gui, world, x, y, z);
		}
		return true;
	}

	/**
	 * A camo block adds no collision box for a player its mode lets through.
	 */
	@Override
	public void func_71871_a(World world, int x, int y, int z, AxisAlignedBB mask, List list, Entity entity)
	{
		TileEntity tile = world.func_72796_p(x, y, z);
		if (tile instanceof TileCamo && entity instanceof EntityPlayer && ((TileCamo) tile).canPlayerPass((EntityPlayer) entity))
			return;

		super.func_71871_a(world, x, y, z, mask, list, entity);
	}

	/**
	 * The machine drops as its own item, contents and settings in the tag; the drop list is empty
	 * so nothing drops twice.
	 */
	@Override
	public void func_71852_a(World world, int x, int y, int z, int id, int meta)
	{
		if (Proxies.common.isSimulating(world))
		{
			TileEntity tile = world.func_72796_p(x, y, z);
			if (tile instanceof TileMachine)
			{
				ItemStack toDrop = ((TileMachine) tile).getDropStack();
				world.func_72932_q(x, y, z);
				DartUtils.dropInvincibleItem(toDrop, world, x, y, z, 6000);
			}
		}
	}

	@Override
	public ArrayList getBlockDropped(World world, int x, int y, int z, int metadata, int fortune)
	{
		return new ArrayList();
	}

	/**
	 * A camo block shows the block it holds; furnaces use the furnace icons and every other
	 * machine the machine icons, by colour.
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public Icon func_71895_b(IBlockAccess world, int x, int y, int z, int side)
	{
		TileEntity tile = world.func_72796_p(x, y, z);
		if (tile instanceof TileCamo)
		{
			ItemStack held = ((TileCamo) tile).func_70301_a(0);
			if (held != null && held.field_77993_c > 0 && held.field_77993_c < Block.field_71973_m.length && Block.field_71973_m[held.field_77993_c] != null)
				return Block.field_71973_m[held.field_77993_c].func_71858_a(side, held.func_77960_j());
			return this.field_94336_cN;
		}
		if (tile instanceof TileMachine)
		{
			int color = ((TileMachine) tile).getColor();
			if (color >= 0 && color < 16)
				return tile instanceof TileFurnace ? IconDirectory.furnaces[color] : IconDirectory.machines[color];
		}
		return this.field_94336_cN;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_71879_a(int id, CreativeTabs tab, List list)
	{
		// One of each kind in the default machine colour, 11, and each panel tier.
		for (int i = 0; i < 128; i += 16)
			list.add(new ItemStack(this, 1, i + 11));
		list.add(new ItemStack(this, 1, CAMO_META));
		list.add(new ItemStack(this, 1, TileStorage.DROP_META));
		list.add(new ItemStack(this, 1, FRAME_META));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_94332_a(IconRegister reggie)
	{
		for (int i = 0; i < 16; ++i)
		{
			IconDirectory.furnaces[i] = reggie.func_94245_a("Dartcraft:furnace" + i);
			IconDirectory.machines[i] = reggie.func_94245_a("Dartcraft:machine" + i);
		}
		this.field_94336_cN = reggie.func_94245_a("Dartcraft:camo");
	}
}
