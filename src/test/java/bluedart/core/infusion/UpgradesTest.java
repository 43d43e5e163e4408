/*
 * Checks upgrade cores and the items that use them: which materials are registered, how a core's
 * name, rarity and icon follow its upgrade, socketing cores into a power saw through its socket
 * container, removing them with a packet, and the rod crafts that turn tomes and enchanted books
 * into other items.
 */
package bluedart.core.infusion;

import static bluedart.integration.IntegrationTest.craft;
import static bluedart.tile.machine.Machines.core;
import static org.junit.Assert.*;

import bluedart.TestHost;
import bluedart.api.upgrades.IForceUpgradeMaterial;
import bluedart.client.IconDirectory;
import bluedart.core.network.PacketInt;
import bluedart.core.utils.upgrades.SocketHelper;
import bluedart.core.utils.upgrades.TomeUtils;
import bluedart.gui.ContainerSocket;
import bluedart.item.DartItem;

import cpw.mods.fml.common.ExampleHost;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.Player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.util.Icon;

import org.junit.Test;

public class UpgradesTest
{
	/**
	 * Static, so every test in the class shares one host.
	 */
	static final ExampleHost host = TestHost.server();

	@Test
	public void theModsOwnMaterialsAreRegistered()
	{
		// Gathers every material's upgrade ID, then requires DAMAGE, FORCE and BLEED each to have
		// one; the upgrade's name is the failure message.
		List<Integer> ids = new ArrayList<Integer>();
		for (IForceUpgradeMaterial material : ForceUpgradeManager.materials)
			ids.add(material.getUpgradeID());
		for (ForceUpgradeManager.ForceUpgrade upgrade : new ForceUpgradeManager.ForceUpgrade[] { ForceUpgradeManager.DAMAGE, ForceUpgradeManager.FORCE, ForceUpgradeManager.BLEED })
			assertTrue(upgrade.getName(), ids.contains(upgrade.getID()));
	}

	@Test
	public void coresFollowTheirUpgrades()
	{
		// The icon register returns a new empty Icon for any name, and the getIcon checks below
		// compare against IconDirectory.cores.
		DartItem.upgradeCore.func_94581_a(name -> new Icon() {});
		// An Experience level 1 core has no numeral, while Speed level 2 reads Core of Speed II.
		assertEquals("Experience Core", DartItem.upgradeCore.func_77628_j(core("Experience", 1)));
		assertEquals("Core of Speed II", DartItem.upgradeCore.func_77628_j(core("Speed", 2)));
		assertEquals(EnumRarity.uncommon, DartItem.upgradeCore.func_77613_e(core("Experience", 1)));
		assertEquals(EnumRarity.common, DartItem.upgradeCore.func_77613_e(core("Speed", 1)));
		assertSame(IconDirectory.cores[2], DartItem.upgradeCore.getIcon(core("Speed", 1), 0));
		assertSame(IconDirectory.cores[1], DartItem.upgradeCore.getIcon(core("Luck", 1), 0));
		// A core with no tag at all gets cores[0].
		assertSame(IconDirectory.cores[0], DartItem.upgradeCore.getIcon(new ItemStack(DartItem.upgradeCore), 0));
	}

	@Test
	public void coreSocketedIntoThePowerSawUpgradesIt()
	{
		EntityPlayerMP player = host.join("Socketer", false);
		ItemStack saw = new ItemStack(DartItem.powerSaw);
		player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, saw);
		player.func_70071_h_();

		// Using the saw with func_70095_a(true) set and the player on the ground opens a
		// ContainerSocket.
		player.func_70095_a(true);
		player.field_70122_E = true;
		DartItem.powerSaw.func_77659_a(saw, host.world, player);
		assertTrue(player.field_71070_bA instanceof ContainerSocket);
		ContainerSocket socket = (ContainerSocket) player.field_71070_bA;

		// Slot 0 stays empty when clicked with an Experience core on the cursor. A Speed 2 core is
		// taken and empties the cursor, and after closing, the saw's socket compound holds Speed
		// at 2.
		player.field_71071_by.func_70437_b(core("Experience", 1));
		socket.func_75144_a(0, 0, 0, player);
		assertNull(socket.func_75139_a(0).func_75211_c());
		player.field_71071_by.func_70437_b(core("Speed", 2));
		socket.func_75144_a(0, 0, 0, player);
		assertNull(player.field_71071_by.func_70445_o());
		player.func_71053_j();

		assertEquals(2, SocketHelper.getSocketCompound(saw).func_74762_e("Speed"));

		DartItem.powerSaw.func_77659_a(saw, host.world, player);
		// With the socket open again, a PacketInt(18, 0) handled for this player removes Speed
		// from the saw's socket compound.
		NetworkRegistry.instance().handlePacket((Packet250CustomPayload) new PacketInt(18, 0).getPacket(), (Player) player);
		player.func_71053_j();
		assertFalse(SocketHelper.getSocketCompound(saw).func_74764_b("Speed"));
	}

	@Test
	public void rodTransmutesTomesAndBooks()
	{
		// A rod with an experience tome storing 250 crafts into 2 upgrade cores. With 50 stored,
		// or with a core instead of a tome, it crafts nothing.
		ItemStack tome = new ItemStack(DartItem.forceTome);
		tome.func_77982_d(TomeUtils.initExpComp());
		tome.func_77978_p().func_74768_a("stored", 250);
		ItemStack cores = craft(host.world, new ItemStack(DartItem.forceRod), tome);
		assertEquals(DartItem.upgradeCore.field_77779_bT, cores.field_77993_c);
		assertEquals(2, cores.field_77994_a);

		tome.func_77978_p().func_74768_a("stored", 50);
		assertNull(craft(host.world, new ItemStack(DartItem.forceRod), tome));
		assertNull(craft(host.world, new ItemStack(DartItem.forceRod), core("Speed", 1)));

		ItemStack book = new ItemStack(Item.field_92105_bW);
		book.func_77982_d(new NBTTagCompound());
		NBTTagList stored = new NBTTagList();
		// The book holds two stored enchantments of id 16, at levels 3 and 2. With the rod on the
		// right this time, the pair crafts into 6 of Item.field_77809_bD.
		for (int lvl : new int[] { 3, 2 })
		{
			NBTTagCompound ench = new NBTTagCompound();
			ench.func_74777_a("id", (short) 16);
			ench.func_74777_a("lvl", (short) lvl);
			stored.func_74742_a(ench);
		}
		book.func_77978_p().func_74782_a("StoredEnchantments", stored);
		ItemStack bottles = craft(host.world, book, new ItemStack(DartItem.forceRod));
		assertEquals(Item.field_77809_bD.field_77779_bT, bottles.field_77993_c);
		assertEquals(6, bottles.field_77994_a);
	}
}
