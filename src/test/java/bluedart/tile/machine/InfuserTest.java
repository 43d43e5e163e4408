/*
 * Exercises the infuser machine on a test server. Helpers place it from a held stack, press its go
 * button by handling a coordinate packet as the player, and build tomes with a chosen level and
 * experience; each test then drives the tile's slots, tank and update method directly. The go
 * helper returns only the chat lines produced by that one press, so each press can be checked on
 * its own. Tests that press more than once run the update method ACTIVE_TIME times between presses
 * so the machine is idle again.
 */
package bluedart.tile.machine;

import static org.junit.Assert.*;

import bluedart.TestHost;
import bluedart.api.inventory.ItemInventory;
import bluedart.block.DartBlock;
import bluedart.core.Config;
import bluedart.core.network.PacketDimCoords;
import bluedart.core.utils.upgrades.TomeUtils;
import bluedart.core.utils.upgrades.UpgradeHelper;
import bluedart.entity.EntityInvincibleItem;
import bluedart.gui.machine.ContainerForceInfuser;
import bluedart.gui.storage.ContainerForcePack;
import bluedart.item.DartItem;

import cpw.mods.fml.common.ExampleHost;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.Player;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

import org.junit.Test;

public class InfuserTest
{
	/**
	 * Shared server world and players; each test places its infuser at a different x (10, 12, 20,
	 * 30, 40).
	 */
	static final ExampleHost host = TestHost.server();
	/**
	 * Raw item ids used as materials: the tests show quartz giving Damage, sugar giving Speed and
	 * ghast tear giving Healing.
	 */
	static final int QUARTZ = 406, SUGAR = 353, GHAST_TEAR = 370;

	static TileInfuser place(EntityPlayer player, ItemStack stack, int x)
	{
		// Equipment slot 0 receives the stack first, so the item-use call below runs with it in
		// the player's hand.
		player.func_70062_b(0, stack);
		stack.func_77973_b().func_77648_a(stack, player, host.world, x, 64, 0, 1, 0.5F, 0.5F, 0.5F);
		// Reads the tile back at (x, 64, 0); the cast fails if no infuser ended up there.
		return (TileInfuser) host.world.func_72796_p(x, 64, 0);
	}

	static List<String> go(EntityPlayerMP player, TileInfuser infuser)
	{
		// The chat size before the press marks where new lines begin, e.g. 3 old lines plus 1 new
		// gives a one-element result.
		int seen = player.chat.size();
		player.func_70107_b(infuser.field_70329_l + 0.5D, 65.0D, 0.5D);
		// The packet carries dimension 0 and the infuser's coordinates and is handled as if this
		// player had sent it.
		NetworkRegistry.instance().handlePacket((Packet250CustomPayload) new PacketDimCoords(5, 0, infuser.field_70329_l, infuser.field_70330_m, infuser.field_70327_n).getPacket(), (Player) player);
		// subList is a live view of the chat list, so callers read it before the player receives
		// more chat.
		return player.chat.subList(seen, player.chat.size());
	}

	static ItemStack tome(int level, int exp)
	{
		ItemStack tome = new ItemStack(DartItem.forceTome);
		// Starts from the tome compound TomeUtils builds with false, then overwrites level and exp
		// so a test can put the tome just short of a level-up.
		tome.func_77982_d(TomeUtils.initUpgradeComp(false));
		tome.func_77978_p().func_74768_a("level", level);
		tome.func_77978_p().func_74768_a("exp", exp);
		return tome;
	}

	@Test
	public void blockOpensRecoloursPunishesAndDropsItself()
	{
		EntityPlayerMP owner = host.join("Owner", false);
		// The placing player becomes the owner.
		TileInfuser infuser = place(owner, new ItemStack(DartBlock.blockInfuser), 10);
		assertEquals("Owner", infuser.getOwner());

		// With an empty hand, right-clicking opens the infuser's container.
		owner.func_70062_b(0, null);
		DartBlock.blockInfuser.func_71903_a(host.world, 10, 64, 0, owner, 0, 0, 0, 0);
		assertTrue(owner.field_71070_bA instanceof ContainerForceInfuser);

		// Holding two of the item at damage 4, the click recolours the infuser to 4 and uses one
		// up, leaving 1 in hand.
		owner.func_70062_b(0, new ItemStack(Item.field_77756_aW, 2, 4));
		DartBlock.blockInfuser.func_71903_a(host.world, 10, 64, 0, owner, 0, 0, 0, 0);
		assertEquals(4, infuser.getColor());
		assertEquals(1, owner.func_71045_bC().field_77994_a);

		// A second player trying damage 1 changes nothing, loses health and gets no container.
		EntityPlayerMP other = host.join("Other", false);
		float health = other.func_110143_aJ();
		other.func_70062_b(0, new ItemStack(Item.field_77756_aW, 1, 1));
		DartBlock.blockInfuser.func_71903_a(host.world, 10, 64, 0, other, 0, 0, 0, 0);
		assertEquals(4, infuser.getColor());
		assertTrue(other.func_110143_aJ() < health);
		assertFalse(other.field_71070_bA instanceof ContainerForceInfuser);

		// A sword in the tool slot lets the drop be checked for carried contents.
		infuser.func_70299_a(TileInfuser.SLOT_TOOL, new ItemStack(DartItem.forceSword));
		host.world.func_94571_i(10, 64, 0);
		ItemStack drop = null;
		// Finds the living invincible item entity left by breaking the block; the last match wins.
		for (Object o : host.world.field_72996_f)
			if (o instanceof EntityInvincibleItem && !((EntityInvincibleItem) o).field_70128_L)
				drop = ((EntityInvincibleItem) o).func_92059_d();
		assertEquals(DartBlock.blockInfuser.field_71990_ca, drop.field_77993_c);

		// Placing a copy of the drop elsewhere makes the placer the owner but keeps colour 4 and
		// the sword, so the dropped block carries its colour and inventory.
		TileInfuser again = place(other, drop.func_77946_l(), 12);
		assertEquals("Other", again.getOwner());
		assertEquals(4, again.getColor());
		assertEquals(DartItem.forceSword.field_77779_bT, again.func_70301_a(TileInfuser.SLOT_TOOL).field_77993_c);
	}

	@Test
	public void goInfusesTheToolWithValidMaterials()
	{
		EntityPlayerMP player = host.join("Infuser", false);
		TileInfuser infuser = place(player, new ItemStack(DartBlock.blockInfuser), 20);
		ItemStack sword = new ItemStack(DartItem.forceSword);
		infuser.func_70299_a(TileInfuser.SLOT_TOOL, sword);
		infuser.func_70299_a(TileInfuser.SLOT_BOOK, tome(1, 0));
		infuser.func_70299_a(TileInfuser.FIRST_MATERIAL, new ItemStack(QUARTZ, 2, 0));
		infuser.func_70299_a(TileInfuser.FIRST_MATERIAL + 1, new ItemStack(SUGAR, 1, 0));

		// Without Liquid Force the press only reports in chat: quartz stays at 2 and the sword
		// gets no Damage tag.
		assertEquals("[Not enough Liquid Force.]", go(player, infuser).toString());
		assertEquals(2, infuser.func_70301_a(TileInfuser.FIRST_MATERIAL).field_77994_a);
		assertFalse(UpgradeHelper.getUpgradeCompound(sword).func_74764_b("Damage"));

		// The update pours the force bucket into the tank, 1000 units, and leaves an empty bucket
		// in the force slot; a second bucket is then loaded the same way.
		infuser.func_70299_a(TileInfuser.SLOT_FORCE, new ItemStack(DartItem.forceBucket));
		infuser.func_70316_g();
		assertEquals(1000, infuser.tank.getFluidAmount());
		assertEquals(FluidContainerRegistry.EMPTY_BUCKET.field_77993_c, infuser.func_70301_a(TileInfuser.SLOT_FORCE).field_77993_c);
		infuser.func_70299_a(TileInfuser.SLOT_FORCE, new ItemStack(DartItem.forceBucket));
		infuser.func_70316_g();

		// A valid press sends no chat. It takes one quartz (2 to 1) for Damage 1, leaves the sugar
		// unused, marks the machine active and gives the tome 1 exp; the tank then reads 1000.
		assertTrue(go(player, infuser).isEmpty());
		NBTTagCompound upgrades = UpgradeHelper.getUpgradeCompound(sword);
		assertEquals(1, upgrades.func_74762_e("Damage"));
		assertFalse(upgrades.func_74764_b("Speed"));
		assertEquals(1, infuser.func_70301_a(TileInfuser.FIRST_MATERIAL).field_77994_a);
		assertEquals(1, infuser.func_70301_a(TileInfuser.FIRST_MATERIAL + 1).field_77994_a);
		assertEquals(1000, infuser.tank.getFluidAmount());
		assertTrue(infuser.isActive);
		assertEquals(1, infuser.func_70301_a(TileInfuser.SLOT_BOOK).func_77978_p().func_74762_e("exp"));

		// The active flag clears after ACTIVE_TIME updates.
		for (int i = 0; i < TileInfuser.ACTIVE_TIME; i++)
			infuser.func_70316_g();
		assertFalse(infuser.isActive);

		// With the tome still at level 1, the remaining quartz and sugar are refused, and the
		// refused press leaves Damage at 1 and the tank at 1000.
		assertEquals("[None of the materials can upgrade this tool.]", go(player, infuser).toString());
		assertEquals(1, UpgradeHelper.getUpgradeCompound(sword).func_74762_e("Damage"));
		assertEquals(1000, infuser.tank.getFluidAmount());
	}

	@Test
	public void upgradesStopAtTheirMaximumAndTheTomeLevels()
	{
		EntityPlayerMP player = host.join("Master", false);
		TileInfuser infuser = place(player, new ItemStack(DartBlock.blockInfuser), 30);
		ItemStack sword = new ItemStack(DartItem.forceSword);
		infuser.func_70299_a(TileInfuser.SLOT_TOOL, sword);
		// The tome sits one exp short of its next level.
		infuser.func_70299_a(TileInfuser.SLOT_BOOK, tome(1, TileInfuser.EXP_PER_LEVEL - 1));
		infuser.func_70299_a(TileInfuser.FIRST_MATERIAL, new ItemStack(GHAST_TEAR, 3, 0));
		// Filling straight to CAPACITY skips the bucket step.
		infuser.fill(ForgeDirection.UP, new FluidStack(FluidRegistry.getFluid("liquidforce"), TileInfuser.CAPACITY), true);

		// Each press is followed by ACTIVE_TIME updates so the next one starts with the machine
		// idle.
		for (int press = 0; press < 2; press++)
		{
			assertTrue(go(player, infuser).isEmpty());
			for (int i = 0; i < TileInfuser.ACTIVE_TIME; i++)
				infuser.func_70316_g();
		}
		// Two presses use two of the three tears for Healing 2; the tome, which began at level 1
		// with exp EXP_PER_LEVEL - 1, ends at level 2 with exp 1.
		assertEquals(2, UpgradeHelper.getUpgradeCompound(sword).func_74762_e("Healing"));
		NBTTagCompound tome = infuser.func_70301_a(TileInfuser.SLOT_BOOK).func_77978_p();
		assertEquals(2, tome.func_74762_e("level"));
		assertEquals(1, tome.func_74762_e("exp"));

		// Swapping in the compound built with true makes the next press refuse the last tear,
		// which stays in its slot.
		infuser.func_70301_a(TileInfuser.SLOT_BOOK).func_77982_d(TomeUtils.initUpgradeComp(true));
		assertEquals("[None of the materials can upgrade this tool.]", go(player, infuser).toString());
		assertEquals(1, infuser.func_70301_a(TileInfuser.FIRST_MATERIAL).field_77994_a);

		// An upgrade core in the tool slot accepts sugar, and its display name then reads as a
		// level I Speed core.
		ItemStack core = new ItemStack(DartItem.upgradeCore);
		infuser.func_70299_a(TileInfuser.SLOT_TOOL, core);
		infuser.func_70299_a(TileInfuser.FIRST_MATERIAL + 1, new ItemStack(SUGAR, 1, 0));
		assertTrue(go(player, infuser).isEmpty());
		assertEquals("Core of Speed I", DartItem.upgradeCore.func_77628_j(core));
	}

	@Test
	public void holdingAddsARowOfSlotsToAForcePack()
	{
		EntityPlayerMP player = host.join("Packer", false);
		TileInfuser infuser = place(player, new ItemStack(DartBlock.blockInfuser), 40);
		ItemStack pack = new ItemStack(DartItem.forcePack);
		// The item's per-tick method runs once while the pack is held, before its contents are
		// written.
		player.func_70062_b(0, pack);
		pack.func_77945_a(host.world, player, player.field_71071_by.field_70461_c, true);
		// Five of one item go into pack slot 0 and are saved into the stack's data, so the
		// contents can be checked after infusing.
		ItemInventory contents = new ItemInventory(Config.packSize, pack);
		contents.func_70299_a(0, new ItemStack(Item.field_77703_o, 5));
		contents.save();
		infuser.func_70299_a(TileInfuser.SLOT_TOOL, pack);
		infuser.func_70299_a(TileInfuser.SLOT_BOOK, tome(1, 0));
		// The material here is a block rather than an item.
		infuser.func_70299_a(TileInfuser.FIRST_MATERIAL, new ItemStack(Block.field_72077_au));
		infuser.fill(ForgeDirection.UP, new FluidStack(FluidRegistry.getFluid("liquidforce"), TileInfuser.CAPACITY), true);
		assertTrue(go(player, infuser).isEmpty());

		player.func_70062_b(0, pack);
		// Using the pack opens a container of Config.packSize slots plus 8 more plus the player's
		// 36, e.g. 16 + 8 + 36 = 60 if packSize were 16, and slot 0 still holds the 5 items.
		pack.func_77973_b().func_77659_a(pack, host.world, player);
		Container open = player.field_71070_bA;
		assertTrue(open instanceof ContainerForcePack);
		assertEquals(Config.packSize + 8 + 36, open.field_75151_b.size());
		assertEquals(5, open.func_75139_a(0).func_75211_c().field_77994_a);
	}
}
