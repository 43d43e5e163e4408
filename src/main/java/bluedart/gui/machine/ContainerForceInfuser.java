package bluedart.gui.machine;

import bluedart.tile.machine.TileInfuser;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * Force Infuser container (GUI 5): the tool slot, the Upgrade Tome slot, the eight material slots
 * and the Liquid Force container slot of the TileInfuser, then the player's inventory.
 */
public class ContainerForceInfuser extends ContainerMachine
{
	public TileInfuser infuser;

	public ContainerForceInfuser(InventoryPlayer inventory, TileInfuser infuser)
	{
		super(inventory.field_70458_d, infuser);
		this.infuser = infuser;

		this.func_75146_a(new InfuserSlot(infuser, TileInfuser.SLOT_TOOL, 26, 19));
		this.func_75146_a(new InfuserSlot(infuser, TileInfuser.SLOT_BOOK, 26, 49));

		for (int i = 0; i < TileInfuser.MATERIALS; i++)
		{
			this.func_75146_a(new InfuserSlot(infuser, TileInfuser.FIRST_MATERIAL + i, 62 + 18 * (i % 4), 19 + 18 * (i / 4)));
		}

		this.func_75146_a(new InfuserSlot(infuser, TileInfuser.SLOT_FORCE, 152, 49));

		this.addPlayerInventory(8, 98);
	}

	/**
	 * Takes what the infuser takes in that slot: a Force tool, an Upgrade Tome, an upgrade material
	 * or a container of Liquid Force, which the infuser pours into its tank.
	 */
	private static class InfuserSlot extends Slot
	{
		public InfuserSlot(IInventory inv, int slot, int x, int y)
		{
			super(inv, slot, x, y);
		}

		@Override
		public boolean func_75214_a(ItemStack stack)
		{
			return TileInfuser.accepts(this.getSlotIndex(), stack);
		}
	}
}
