/*
 * Client-side checks run on the Minecraft singleton after TestHost boots the client: mod sounds
 * and their files, ice particles from the effects packet, item and torch renderers, the armour and
 * Ender Tot models, and the screen each GUI id opens. The renderer checks read RenderItem.icons
 * and RenderBlocks.drawn as records of what was drawn, so their last entries show the most recent
 * draws. Player and world are fetched again before each test.
 */
package bluedart.client;

import static org.junit.Assert.*;

import bluedart.DartCraft;
import bluedart.TestHost;
import bluedart.block.DartBlock;
import bluedart.client.fx.FXIce;
import bluedart.client.model.ModelEnderTot;
import bluedart.client.model.ModelForceArmor;
import bluedart.client.renderer.entity.RenderEnderTot;
import bluedart.core.Config;
import bluedart.core.network.PacketNBT;
import bluedart.entity.EntityEnderTot;
import bluedart.item.DartItem;
import bluedart.item.ItemForceArmor;
import bluedart.tile.decor.TileCamo;
import bluedart.tile.decor.TileForceTorch;
import bluedart.tile.machine.TileGenerator;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.particle.EntityFX;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.IItemRenderer.ItemRenderType;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.client.event.sound.SoundLoadEvent;
import net.minecraftforge.common.MinecraftForge;

import org.junit.Before;
import org.junit.Test;

public class ClientRenderTest
{
	private final Minecraft mc = Minecraft.func_71410_x();
	private EntityClientPlayerMP player;
	private World world;

	@Before
	public void boot()
	{
		// TestHost boots only the first time in the JVM, so running this before each test is
		// cheap; later calls return the same host.
		TestHost.boot(Side.CLIENT);
		player = mc.field_71439_g;
		world = mc.field_71441_e;
	}

	// Every sound the mod adds when sounds load has its file.
	@Test
	public void soundsHaveTheirFiles()
	{
		// Posting the load event makes the mod add its sounds; each name loses its "dartcraft:"
		// prefix to find its file under the sound folder.
		MinecraftForge.EVENT_BUS.post(new SoundLoadEvent(mc.field_71416_A));
		assertEquals(38, mc.field_71416_A.field_77379_b.names.size());
		for (String name : mc.field_71416_A.field_77379_b.names)
			assertNotNull(name, getClass().getResource("/assets/dartcraft/sound/" + name.substring("dartcraft:".length())));
	}

	// The ice effects packet makes ice particles of its sub type around its point.
	@Test
	public void iceParticlesFromTheEffectsPacket()
	{
		// The particle list is cleared so that the count covers only the two packets sent below.
		mc.field_71452_i.effects.clear();
		ice(FXIce.TYPE_FREEZE, 6);
		ice(FXIce.TYPE_FALL, 2);
		assertEquals(8, mc.field_71452_i.effects.size());
		for (int i = 0; i < 8; i++)
		{
			EntityFX fx = mc.field_71452_i.effects.get(i);
			// Particles come in packet order: 6 freeze ones rising at 0.01, then 2 fall ones
			// sinking at 0.025, each within 2 of x 10 because area is 2.
			assertTrue(fx instanceof FXIce && fx.field_70170_p == world);
			assertEquals(10.0D, fx.field_70165_t, 2.0D);
			assertEquals(i < 6 ? 0.01D : -0.025D, fx.field_70181_x, 1.0E-6D);
		}
	}

	private void ice(int subType, int amount)
	{
		NBTTagCompound comp = new NBTTagCompound();
		comp.func_74768_a("type", 6);
		comp.func_74768_a("subType", subType);
		comp.func_74768_a("amount", amount);
		comp.func_74768_a("area", 2);
		comp.func_74780_a("x", 10.0D);
		comp.func_74780_a("y", 70.0D);
		comp.func_74780_a("z", 10.0D);
		// The packet is handled as if it had come from the network for this player.
		NetworkRegistry.instance().handlePacket((Packet250CustomPayload) new PacketNBT(54, comp).getPacket(), player);
	}

	// Item renderers and the torch handler are registered and pick their icon or block from damage and NBT.
	@Test
	public void renderersPickFromDamageAndNbt()
	{
		// Every block and item registers its icons into a fresh map, so the icon fields the
		// renderers read are filled before anything is drawn.
		TextureMap icons = new TextureMap();
		for (Block block : Block.field_71973_m)
			if (block != null)
				block.func_94332_a(icons);
		for (Item item : Item.field_77698_e)
			if (item != null)
				item.func_94581_a(icons);

		IItemRenderer machine = MinecraftForgeClient.customItemRenderers.get(DartBlock.machine.field_71990_ca);
		assertFalse(machine.handleRenderType(new ItemStack(DartBlock.machine), ItemRenderType.ENTITY));
		// Two draws in a row: a machine stack with damage 3, then a generator of colour 5 taken as
		// a drop stack; the last two icons recorded must be furnaces[3] and then machines[5].
		machine.renderItem(ItemRenderType.INVENTORY, new ItemStack(DartBlock.machine, 1, 3));
		TileGenerator generator = new TileGenerator();
		generator.setColor(5);
		machine.renderItem(ItemRenderType.INVENTORY, generator.getDropStack());
		assertEquals(IconDirectory.furnaces[3], RenderItem.icons.get(RenderItem.icons.size() - 2));
		assertEquals(IconDirectory.machines[5], RenderItem.icons.get(RenderItem.icons.size() - 1));
		TileCamo camo = new TileCamo();
		camo.func_70299_a(0, new ItemStack(Block.field_71981_t));
		// Damage 128 with NBT written by a camo tile holding stone makes the machine renderer draw
		// the stone block.
		ItemStack camoStack = new ItemStack(DartBlock.machine, 1, 128);
		camoStack.func_77982_d(new NBTTagCompound());
		camo.func_70310_b(camoStack.func_77978_p());
		machine.renderItem(ItemRenderType.INVENTORY, camoStack);
		assertEquals(Block.field_71981_t.field_71990_ca, ((ItemStack) RenderBlocks.drawn.get(RenderBlocks.drawn.size() - 1)).field_77993_c);

		ItemStack box = new ItemStack(DartItem.tileBox);
		IItemRenderer boxes = MinecraftForgeClient.customItemRenderers.get(DartItem.tileBox.field_77779_bT);
		box.func_77982_d(new NBTTagCompound());
		// The tile box renderer takes the stack only once its NBT holds a "tile" compound; an
		// empty tag is refused.
		assertFalse(boxes.handleRenderType(box, ItemRenderType.INVENTORY));
		box.func_77978_p().func_74766_a("tile", new NBTTagCompound());
		assertTrue(boxes.handleRenderType(box, ItemRenderType.EQUIPPED));
		ItemStack core = new ItemStack(DartItem.upgradeCore);
		IItemRenderer cores = MinecraftForgeClient.customItemRenderers.get(DartItem.upgradeCore.field_77779_bT);
		// The upgrade core renderer needs an "entityName" string and handles only INVENTORY
		// rendering.
		assertFalse(cores.handleRenderType(core, ItemRenderType.INVENTORY));
		core.func_77982_d(new NBTTagCompound());
		core.func_77978_p().func_74778_a("entityName", "Pig");
		assertTrue(cores.handleRenderType(core, ItemRenderType.INVENTORY));
		assertFalse(cores.handleRenderType(core, ItemRenderType.EQUIPPED));
		assertTrue(MinecraftForgeClient.customItemRenderers.get(DartBlock.blockInfuser.field_71990_ca).handleRenderType(new ItemStack(DartBlock.blockInfuser), ItemRenderType.ENTITY));

		assertEquals(Config.torchRenderID, DartBlock.forceTorch.func_71857_b());
		// A torch block with a colour 6 tile must render through the configured render id and draw
		// torches[6] last.
		world.func_72832_d(2, 64, 2, DartBlock.forceTorch.field_71990_ca, 5, 3);
		TileForceTorch torch = new TileForceTorch();
		torch.color = 6;
		world.func_72837_a(2, 64, 2, torch);
		assertTrue(RenderingRegistry.blockRenderers.get(Config.torchRenderID).renderWorldBlock(world, 2, 64, 2, DartBlock.forceTorch, Config.torchRenderID, new RenderBlocks(world)));
		assertEquals(IconDirectory.torches[6], RenderBlocks.drawn.get(RenderBlocks.drawn.size() - 1));
	}

	// The Force cap wears the hat model; the Ender Tot's renderer poses its model.
	@Test
	public void armourAndEnderTotModels()
	{
		assertSame(ModelForceArmor.instance, ((ItemForceArmor) DartItem.forceCap).getArmorModel(player, new ItemStack(DartItem.forceCap), 0));
		assertNull(((ItemForceArmor) DartItem.forceBoots).getArmorModel(player, new ItemStack(DartItem.forceBoots), 3));

		// The renderer is looked up before the model checks and asserted not null at the end.
		RenderEnderTot render = (RenderEnderTot) RenderManager.field_78727_a.func_78715_a(EntityEnderTot.class);
		ModelEnderTot model = new ModelEnderTot();
		// The first call passes a real tot with both flags off; the second passes null with
		// carrying and attacking set, and the arm and head values change.
		model.func_78087_a(1.0F, 2.0F, 0.0F, 0.0F, 0.0F, 0.0625F, new EntityEnderTot(world));
		assertEquals(-0.4F, model.field_78112_f.field_78795_f, 0.0F);
		assertEquals(0.4F, model.field_78123_h.field_78795_f, 0.0F);
		assertEquals(6.0F, model.field_78116_c.field_78797_d, 0.0F);
		assertEquals(6.0F, model.field_78114_d.field_78797_d, 0.0F);
		model.isCarrying = model.isAttacking = true;
		model.func_78087_a(1.0F, 2.0F, 0.0F, 0.0F, 0.0F, 0.0625F, null);
		assertEquals(-0.5F, model.field_78113_g.field_78795_f, 0.0F);
		assertEquals(1.0F, model.field_78116_c.field_78797_d, 0.0F);
		assertNotNull(render);
	}

	// Each GUI id opens its screen on the client, with its buttons.
	@Test
	public void guiIdsOpenTheirScreens() throws Exception
	{
		// needs and screens are both indexed by GUI id, 26 entries each. An Item goes into hotbar
		// slot 0 with ID 5, size 8 and a toOpen of 5 in the player's DartCraft data. A String
		// names a tile class placed at (3, 64, 3). Null needs nothing.
		Object[] needs = { DartItem.clipboard, DartItem.forcePack, DartItem.forcePack, DartItem.fortune, null, "machine.TileInfuser", DartItem.powerSaw, "energy.TileEntityForceEngine",
			DartItem.forceRod, DartItem.forceBelt, DartItem.forceBelt, "tile.TileForceFrame", DartItem.memberCard, DartItem.memberCard, DartItem.lootBag, "buildcraft.transport.TileGenericPipe",
			DartItem.forceAxe, "machine.TileFurnace", "machine.TileGenerator", null, "machine.TileGrinder", "machine.TileCrusher", "machine.TileExtractor", "machine.TilePanel", "tile.TileStorage", "tile.decor.TileCamo" };
		String[] screens = { "Clipboard[Clear, Distribute, Balance]", "ForcePack[]", "RenamePack[Color: 0, Save]", "Fortune[]", "EnderPack[]", "ForceInfuser[Infuse]", "Socket[]", "Engine[]",
			"RenameRod[Bind, Rename]", "Belt[]", "RenameBelt[Color: 0, Save]", "Frame[]", "MemberCard[]", "RenameCard[Save]", "LootBag[]", "ForcePipe[]", "Consumer[]", "Furnace[]", "Generator[]",
			"Mudora[<, >]", "Grinder[]", "Crusher[]", "Extractor[]", "Panel[]", "Storage[]", "Camo[Mode]" };
		for (int id = 0; id < needs.length; id++)
		{
			// Closing the screen, clearing slot 0 and selecting it keeps an earlier id's item or
			// screen from affecting this id.
			mc.func_71373_a(null);
			player.field_71071_by.field_70462_a[0] = null;
			player.field_71071_by.field_70461_c = 0;
			if (needs[id] instanceof Item)
			{
				ItemStack stack = new ItemStack((Item) needs[id]);
				stack.func_77982_d(new NBTTagCompound());
				stack.func_77978_p().func_74768_a("ID", 5);
				stack.func_77978_p().func_74768_a("size", 8);
				player.field_71071_by.field_70462_a[0] = stack;
				player.getEntityData().func_74775_l("DartCraft").func_74768_a("toOpen", 5);
			}
			else if (needs[id] != null)
			{
				String name = (String) needs[id];
				// Names starting with "buildcraft" are used as they stand, "machine.TileInfuser"
				// becomes bluedart.tile.machine.TileInfuser, and "tile.decor.TileCamo" becomes
				// bluedart.tile.decor.TileCamo.
				Class<?> tile = Class.forName(name.startsWith("buildcraft") ? name : name.startsWith("machine") ? "bluedart.tile." + name : "bluedart." + name);
				world.func_72837_a(3, 64, 3, (TileEntity) tile.newInstance());
			}
			player.openGui(DartCraft.instance, id, world, 3, 64, 3);
			StringBuilder buttons = new StringBuilder();
			for (Object button : mc.field_71462_r.field_73887_h)
				buttons.append(buttons.length() > 0 ? ", " : "").append(((GuiButton) button).field_73744_e);
			// Button labels are joined with ", ", so id 5 must give "GuiForceInfuser[Infuse]".
			assertEquals("Gui" + screens[id], mc.field_71462_r.getClass().getSimpleName() + "[" + buttons + "]");
		}
		// The last screen is closed so the next test starts without one.
		mc.func_71373_a(null);
	}
}
