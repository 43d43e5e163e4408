/*
 * Builds the server container or client screen for each numbered GUI request. Block GUIs read the
 * tile entity at x, y, z and open only when it has the expected type. Item GUIs find their stack
 * through helpers that scan hotbar slots 0 to 8 for a tagged item whose "ID" equals the "toOpen"
 * value stored under "DartCraft" in the player's entity data. Those helpers remove "toOpen"
 * whenever the "DartCraft" compound exists. An ID missing from one of the two switches yields null
 * on that side, so both switches must give each ID matching container types.
 */
package bluedart.handlers;

import bluedart.api.IForceConsumer;
import bluedart.api.ISocketableTool;
import bluedart.api.inventory.ItemInventory;
import bluedart.core.mudora.GuiMudora;
import bluedart.core.utils.inventory.ItemCraftingInventory;
import bluedart.energy.TileEntityForceEngine;
import bluedart.energy.gui.ContainerForceEngine;
import bluedart.energy.gui.GuiEngine;
import bluedart.gui.ContainerConsumer;
import bluedart.gui.ContainerFrame;
import bluedart.gui.ContainerSocket;
import bluedart.gui.GuiConsumer;
import bluedart.gui.GuiFortune;
import bluedart.gui.GuiFrame;
import bluedart.gui.GuiSocket;
import bluedart.gui.machine.ContainerCamo;
import bluedart.gui.machine.ContainerForceInfuser;
import bluedart.gui.machine.ContainerFurnace;
import bluedart.gui.machine.GuiCamo;
import bluedart.gui.machine.GuiForceInfuser;
import bluedart.gui.machine.GuiFurnace;
import bluedart.gui.machine.ic2.ContainerCrusher;
import bluedart.gui.machine.ic2.ContainerExtractor;
import bluedart.gui.machine.ic2.ContainerGenerator;
import bluedart.gui.machine.ic2.ContainerGrinder;
import bluedart.gui.machine.ic2.ContainerPanel;
import bluedart.gui.machine.ic2.GuiCrusher;
import bluedart.gui.machine.ic2.GuiExtractor;
import bluedart.gui.machine.ic2.GuiGenerator;
import bluedart.gui.machine.ic2.GuiGrinder;
import bluedart.gui.machine.ic2.GuiPanel;
import bluedart.gui.naming.GuiRenameBelt;
import bluedart.gui.naming.GuiRenameCard;
import bluedart.gui.naming.GuiRenamePack;
import bluedart.gui.naming.GuiRenameRod;
import bluedart.gui.storage.ContainerBelt;
import bluedart.gui.storage.ContainerClipboard;
import bluedart.gui.storage.ContainerEnderPack;
import bluedart.gui.storage.ContainerForcePack;
import bluedart.gui.storage.ContainerLootBag;
import bluedart.gui.storage.ContainerMemberCard;
import bluedart.gui.storage.ContainerStorage;
import bluedart.gui.storage.GuiBelt;
import bluedart.gui.storage.GuiClipboard;
import bluedart.gui.storage.GuiEnderPack;
import bluedart.gui.storage.GuiForcePack;
import bluedart.gui.storage.GuiLootBag;
import bluedart.gui.storage.GuiMemberCard;
import bluedart.gui.storage.GuiStorage;
import bluedart.item.ItemFortune;
import bluedart.item.tool.ItemClipboard;
import bluedart.item.tool.ItemForceBelt;
import bluedart.item.tool.ItemForcePack;
import bluedart.item.tool.ItemForceRod;
import bluedart.item.tool.ItemLootBag;
import bluedart.item.tool.ItemMemberCard;
import bluedart.proxy.Proxies;
import bluedart.tile.TileForceFrame;
import bluedart.tile.TileStorage;
import bluedart.tile.decor.TileCamo;
import bluedart.tile.machine.TileCrusher;
import bluedart.tile.machine.TileExtractor;
import bluedart.tile.machine.TileFurnace;
import bluedart.tile.machine.TileGenerator;
import bluedart.tile.machine.TileGrinder;
import bluedart.tile.machine.TileInfuser;
import bluedart.tile.machine.TilePanel;
import bluedart.transport.gui.ContainerForcePipe;
import bluedart.transport.gui.GuiForcePipe;

import buildcraft.transport.TileGenericPipe;

import cpw.mods.fml.common.network.IGuiHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * Has no fields, so every request is resolved again from the player, world and coordinates passed
 * in.
 */
public class GuiHandler implements IGuiHandler
{
	/**
	 * Returns the container for ID, or null when the ID has no case here or the needed item or
	 * tile is not found. IDs 2, 3, 8, 10, 13 and 19 have no server case, so they always get null
	 * here.
	 */
	@Override
	public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z)
	{
		ItemStack stack = player != null ? player.func_71045_bC() : null;
		// tile is null when world is null, so the tile-type cases below fall through to null
		// instead of throwing.
		TileEntity tile = world != null ? world.func_72796_p(x, y, z) : null;

		switch (ID)
		{
			// The clipboard gets a crafting inventory with the fixed ItemClipboard.SIZE. Its stack
			// comes only from the "toOpen" lookup, not from the held item.
			case 0:
				ItemStack clipStack = getClipboard(player);
				if (clipStack != null)
					return new ContainerClipboard(player, new ItemCraftingInventory(ItemClipboard.SIZE, clipStack));
				break;
			// The slot count comes from the stack's own "size" tag value, so a pack tagged with
			// size 18 gets an 18-slot ItemInventory.
			case 1:
				ItemStack packStack = getForcePack(player);
				if (packStack != null)
					return new ContainerForcePack(player, new ItemInventory(packStack.func_77978_p().func_74762_e("size"), packStack));
				break;
			// No item or tile lookup is done, so this opens for any request with ID 4.
			case 4:
				return new ContainerEnderPack(player);
			case 5:
				// This case reads the tile at x, y, z again instead of using tile. instanceof also
				// rejects null, so a missing tile ends in the final null.
				TileEntity te = world.func_72796_p(x, y, z);
				if (te != null && te instanceof TileInfuser)
				{
					TileInfuser infuser = (TileInfuser) te;
					return new ContainerForceInfuser(player.field_71071_by, infuser);
				}
				break;
			case 6:
				ItemStack socketable = getSocketable(player);
				if (socketable != null)
					return new ContainerSocket(player, new ItemInventory(socketable.func_77978_p().func_74762_e("size"), socketable));
				break;
			// Returns findBelt's result directly, which is null when there is no tagged belt on
			// the hotbar or more than one.
			case 9:
				return findBelt(player);
			case 11:
				if (tile != null && tile instanceof TileForceFrame)
				{
					TileForceFrame frame = (TileForceFrame) tile;
					return new ContainerFrame(player, frame);
				}
				break;
			// The switch matches by value, so placing ID 7 after 11 has no effect.
			case 7:
				te = world.func_72796_p(x, y, z);
				if (te != null && te instanceof TileEntityForceEngine)
				{
					TileEntityForceEngine engine = (TileEntityForceEngine) te;
					return new ContainerForceEngine(player, engine);
				}
				break;
			case 12:
				// Member cards use the fixed ItemMemberCard.SIZE rather than a "size" tag.
				ItemStack cardStack = getCard(player);
				if (cardStack != null)
					return new ContainerMemberCard(player, new ItemInventory(ItemMemberCard.SIZE, cardStack));
				break;
			case 14:
				ItemStack lootStack = getLootBag(player);
				if (lootStack != null)
					return new ContainerLootBag(player, new ItemInventory(lootStack.func_77978_p().func_74762_e("size"), lootStack));
				break;
			case 15:
				if (tile != null && tile instanceof TileGenericPipe)
					return new ContainerForcePipe(player, (TileGenericPipe) tile);
				break;
			case 16:
				ItemStack consumerStack = getConsumer(player);
				// The consumer inventory always has exactly one slot, named "consumerContents"
				// within the stack.
				if (consumerStack != null)
					return new ContainerConsumer(player, new ItemInventory(1, consumerStack, "consumerContents"));
				break;
			case 17:
				// Cases 15 to 25 follow one pattern: the tile fetched at the top must be an
				// instance of the case's type, or the case breaks to the final null.
				if (tile != null && tile instanceof TileFurnace)
					return new ContainerFurnace(player, (TileFurnace) tile);
				break;
			case 18:
				if (tile != null && tile instanceof TileGenerator)
					return new ContainerGenerator(player, (TileGenerator) tile);
				break;
			case 20:
				if (tile != null && tile instanceof TileGrinder)
					return new ContainerGrinder(player, (TileGrinder) tile);
				break;
			case 21:
				if (tile != null && tile instanceof TileCrusher)
					return new ContainerCrusher(player, (TileCrusher) tile);
				break;
			case 22:
				if (tile != null && tile instanceof TileExtractor)
					return new ContainerExtractor(player, (TileExtractor) tile);
				break;
			case 23:
				if (tile != null && tile instanceof TilePanel)
					return new ContainerPanel(player, (TilePanel) tile);
				break;
			case 24:
				if (tile != null && tile instanceof TileStorage)
					return new ContainerStorage(player, (TileStorage) tile);
				break;
			case 25:
				if (tile != null && tile instanceof TileCamo)
					return new ContainerCamo(player, (TileCamo) tile);
				break;
		}
		// Reached by every unmatched ID and every failed item or tile lookup.
		return null;
	}

	/**
	 * The client counterpart: most cases wrap a newly built container of the same kind and with
	 * the same inventory size as the server case, so both sides build the same slot layout.
	 */
	@Override
	public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z)
	{
		// Unlike the server method, this does not check player for null. The held stack feeds the
		// rename, fortune and socket cases.
		ItemStack stack = player.func_71045_bC();

		TileEntity tile = world != null ? world.func_72796_p(x, y, z) : null;

		switch (ID)
		{
			case 0:
				ItemStack clipStack = getClipboard(player);
				if (clipStack != null)
					return new GuiClipboard(new ContainerClipboard(player, new ItemCraftingInventory(ItemClipboard.SIZE, clipStack)));
				break;
			case 1:
				ItemStack packStack = getForcePack(player);
				if (packStack != null)
					return new GuiForcePack(new ContainerForcePack(player, new ItemInventory(packStack.func_77978_p().func_74762_e("size"), packStack)));
				break;
			// IDs 2, 3, 8, 10 and 13 open screens over the held stack alone, with no container and
			// no "toOpen" lookup. Each one first checks the held item's type.
			case 2:
				if (stack != null && stack.func_77973_b() instanceof ItemForcePack)
					return new GuiRenamePack(player, stack);
				break;
			case 3:
				if (stack != null && stack.func_77973_b() instanceof ItemFortune)
					return new GuiFortune(player, stack);
				break;
			case 4:
				return new GuiEnderPack(new ContainerEnderPack(player));
			case 5:
				TileEntity te = world.func_72796_p(x, y, z);
				if (te != null && te instanceof TileInfuser)
				{
					TileInfuser infuser = (TileInfuser) te;
					return new GuiForceInfuser(new ContainerForceInfuser(player.field_71071_by, infuser));
				}
				break;
			// Unlike server case 6, this takes the held stack directly and requires it to be
			// tagged. It never calls getSocketable, so "toOpen" is left in place on this side.
			case 6:
				if (stack != null && stack.func_77973_b() instanceof ISocketableTool && stack.func_77942_o())
					return new GuiSocket(new ContainerSocket(player, new ItemInventory(stack.func_77978_p().func_74762_e("size"), stack)));
				break;
			case 8:
				if (stack != null && stack.func_77973_b() instanceof ItemForceRod)
					return new GuiRenameRod(player, stack);
				break;
			case 9:
				// The hotbar is scanned again here, so the duplicate-belt check and its chat
				// message also run for client requests.
				ContainerBelt belt = findBelt(player);
				if (belt != null)
					return new GuiBelt(belt);
				break;
			case 10:
				if (stack != null && stack.func_77973_b() instanceof ItemForceBelt)
					return new GuiRenameBelt(player, stack);
				break;
			case 11:
				te = world.func_72796_p(x, y, z);
				if (te != null && te instanceof TileForceFrame)
				{
					TileForceFrame frame = (TileForceFrame) te;
					return new GuiFrame(new ContainerFrame(player, frame));
				}
				break;
			case 7:
				te = world.func_72796_p(x, y, z);
				if (te != null && te instanceof TileEntityForceEngine)
				{
					TileEntityForceEngine engine = (TileEntityForceEngine) te;
					return new GuiEngine(new ContainerForceEngine(player, engine));
				}
				break;
			case 12:
				ItemStack cardStack = getCard(player);
				if (cardStack != null)
					return new GuiMemberCard(new ContainerMemberCard(player, new ItemInventory(ItemMemberCard.SIZE, cardStack)));
				break;
			case 13:
				if (stack != null && stack.func_77973_b() instanceof ItemMemberCard)
					return new GuiRenameCard(player, stack);
				break;
			case 14:
				ItemStack lootStack = getLootBag(player);
				if (lootStack != null)
					return new GuiLootBag(new ContainerLootBag(player, new ItemInventory(lootStack.func_77978_p().func_74762_e("size"), lootStack)));
				break;
			case 15:
				if (tile != null && tile instanceof TileGenericPipe)
					return new GuiForcePipe(new ContainerForcePipe(player, (TileGenericPipe) tile));
				break;
			case 16:
				ItemStack consumerStack = getConsumer(player);
				if (consumerStack != null)
					return new GuiConsumer(new ContainerConsumer(player, new ItemInventory(1, consumerStack, "consumerContents")));
				break;
			case 17:
				if (tile != null && tile instanceof TileFurnace)
					return new GuiFurnace(new ContainerFurnace(player, (TileFurnace) tile));
				break;
			case 18:
				if (tile != null && tile instanceof TileGenerator)
					return new GuiGenerator(new ContainerGenerator(player, (TileGenerator) tile));
				break;
			case 19:
				// This screen takes no player, stack or tile and opens for any request with ID 19.
				return new GuiMudora();
			case 20:
				if (tile != null && tile instanceof TileGrinder)
					return new GuiGrinder(new ContainerGrinder(player, (TileGrinder) tile));
				break;
			case 21:
				if (tile != null && tile instanceof TileCrusher)
					return new GuiCrusher(new ContainerCrusher(player, (TileCrusher) tile));
				break;
			case 22:
				if (tile != null && tile instanceof TileExtractor)
					return new GuiExtractor(new ContainerExtractor(player, (TileExtractor) tile));
				break;
			case 23:
				if (tile != null && tile instanceof TilePanel)
					return new GuiPanel(new ContainerPanel(player, (TilePanel) tile));
				break;
			case 24:
				if (tile != null && tile instanceof TileStorage)
					return new GuiStorage(new ContainerStorage(player, (TileStorage) tile));
				break;
			case 25:
				if (tile != null && tile instanceof TileCamo)
					return new GuiCamo(new ContainerCamo(player, (TileCamo) tile));
				break;
		}

		return null;
	}

	/**
	 * Scans hotbar slots 0 to 8 for tagged Force Belts and wraps the single one found. Unlike the
	 * other item helpers, it ignores "toOpen" and any "ID" tag.
	 */
	private ContainerBelt findBelt(EntityPlayer player)
	{
		int count = 0;
		ItemStack belt = null;

		for (int i = 0; i < 9; i++)
		{
			ItemStack tempStack = player.field_71071_by.field_70462_a[i];
			// Untagged belts are not counted, so one tagged and one untagged belt still open the
			// tagged one.
			if (tempStack != null && tempStack.func_77973_b() instanceof ItemForceBelt && tempStack.func_77942_o())
			{
				count++;
				// A second tagged belt ends the scan. With belts in slots 2 and 5, slot 5 makes
				// count 2, the player is told there are too many, and null is returned even though
				// slot 2 matched.
				if (count > 1)
				{
					Proxies.common.sendChatToPlayer(player, "Too many Force Belts on the hotbar.");
					return null;
				}

				belt = player.field_71071_by.field_70462_a[i];
			}
		}

		if (belt != null)
		{
			// The inventory is always 8 slots, whatever the belt's tag holds.
			return new ContainerBelt(player, new ItemInventory(8, belt));
		}
		return null;
	}

	// Finds the hotbar item whose "ID" matches the player's pending "toOpen" value; duplicates lose their ID.
	private ItemStack getClipboard(EntityPlayer player)
	{
		// With no "DartCraft" compound in the player's entity data, this returns null without
		// reading or changing any tag.
		if ((player.getEntityData() != null) && (player.getEntityData().func_74764_b("DartCraft")))
		{
			int location = -1;

			NBTTagCompound dartTag = player.getEntityData().func_74775_l("DartCraft");
			if (dartTag != null)
			{
				for (int i = 0; i < 9; i++)
				{
					ItemStack tempStack = player.field_71071_by.field_70462_a[i];
					if (tempStack != null)
					{
						// An untagged clipboard is skipped. A tagged stack with no "ID" reads 0, so
						// it matches when "toOpen" is also absent or 0.
						if ((tempStack.func_77973_b() instanceof ItemClipboard) && tempStack.func_77942_o() && (tempStack.func_77978_p().func_74762_e("ID") == dartTag.func_74762_e("toOpen")))
						{
							// A second match ends the search. With ID 7 in slots 1 and 4 and
							// "toOpen" 7, slot 1 is recorded first. Then slot 4 has its "ID"
							// removed, "toOpen" is cleared and null is returned, so slot 1 alone
							// matches on the next request.
							if (location != -1)
							{
								player.field_71071_by.field_70462_a[i].func_77978_p().func_82580_o("ID");
								dartTag.func_82580_o("toOpen");
								return null;
							}
							location = i;
						}
					}
				}
			}
			// Runs whether or not a match was found, so each "toOpen" value serves a single
			// lookup.
			dartTag.func_82580_o("toOpen");

			// location stays -1 when nothing matched, which gives null.
			if (location > -1)
			{
				return player.field_71071_by.field_70462_a[location];
			}
			return null;
		}

		return null;
	}

	/**
	 * The same lookup as getClipboard, limited to ItemForcePack stacks. The first matching slot
	 * wins unless a second slot matches, and "toOpen" is consumed once "DartCraft" exists.
	 */
	private ItemStack getForcePack(EntityPlayer player)
	{
		if ((player.getEntityData() != null) && (player.getEntityData().func_74764_b("DartCraft")))
		{
			int location = -1;

			NBTTagCompound dartTag = player.getEntityData().func_74775_l("DartCraft");
			if (dartTag != null)
			{
				for (int i = 0; i < 9; i++)
				{
					ItemStack tempStack = player.field_71071_by.field_70462_a[i];
					if (tempStack != null)
					{
						if ((tempStack.func_77973_b() instanceof ItemForcePack) && tempStack.func_77942_o() && (tempStack.func_77978_p().func_74762_e("ID") == dartTag.func_74762_e("toOpen")))
						{
							if (location != -1)
							{
								player.field_71071_by.field_70462_a[i].func_77978_p().func_82580_o("ID");
								dartTag.func_82580_o("toOpen");
								return null;
							}
							location = i;
						}
					}
				}
			}
			dartTag.func_82580_o("toOpen");

			if (location > -1)
			{
				return player.field_71071_by.field_70462_a[location];
			}
			return null;
		}

		return null;
	}

	/**
	 * The same lookup and duplicate handling as getClipboard, limited to ItemMemberCard stacks.
	 */
	private ItemStack getCard(EntityPlayer player)
	{
		if (player.getEntityData() != null && player.getEntityData().func_74764_b("DartCraft"))
		{
			int location = -1;

			NBTTagCompound dartTag = player.getEntityData().func_74775_l("DartCraft");
			if (dartTag != null)
			{
				for (int i = 0; i < 9; i++)
				{
					ItemStack tempStack = player.field_71071_by.field_70462_a[i];
					if (tempStack != null)
					{
						if ((tempStack.func_77973_b() instanceof ItemMemberCard) && tempStack.func_77942_o() && tempStack.func_77978_p().func_74762_e("ID") == dartTag.func_74762_e("toOpen"))
						{
							if (location != -1)
							{
								player.field_71071_by.field_70462_a[i].func_77978_p().func_82580_o("ID");
								dartTag.func_82580_o("toOpen");
								return null;
							}
							location = i;
						}
					}
				}
			}

			dartTag.func_82580_o("toOpen");

			if (location > -1)
			{
				return player.field_71071_by.field_70462_a[location];
			}

			return null;
		}
		return null;
	}

	/**
	 * The same lookup, limited to ItemLootBag stacks. When nothing matches, control falls through
	 * to the shared final return instead of an inner one.
	 */
	private ItemStack getLootBag(EntityPlayer player)
	{
		if (player.getEntityData() != null && player.getEntityData().func_74764_b("DartCraft"))
		{
			int location = -1;

			NBTTagCompound dartTag = player.getEntityData().func_74775_l("DartCraft");
			if (dartTag != null)
			{
				for (int i = 0; i < 9; i++)
				{
					ItemStack tempStack = player.field_71071_by.field_70462_a[i];
					if (tempStack != null)
					{
						if ((tempStack.func_77973_b() instanceof ItemLootBag) && tempStack.func_77942_o() && (tempStack.func_77978_p().func_74762_e("ID") == dartTag.func_74762_e("toOpen")))
						{
							if (location != -1)
							{
								player.field_71071_by.field_70462_a[i].func_77978_p().func_82580_o("ID");
								dartTag.func_82580_o("toOpen");
								return null;
							}
							location = i;
						}
					}
				}
			}
			dartTag.func_82580_o("toOpen");

			if (location > -1)
			{
				return player.field_71071_by.field_70462_a[location];
			}
		}

		return null;
	}

	/**
	 * Matches any item implementing ISocketableTool, so tagged tools of different kinds on the
	 * hotbar all compete for the same "toOpen" value.
	 */
	private ItemStack getSocketable(EntityPlayer player)
	{
		if (player.getEntityData() != null && player.getEntityData().func_74764_b("DartCraft"))
		{
			int location = -1;

			NBTTagCompound dartTag = player.getEntityData().func_74775_l("DartCraft");
			if (dartTag != null)
			{
				for (int i = 0; i < 9; i++)
				{
					ItemStack tempStack = player.field_71071_by.field_70462_a[i];
					if (tempStack != null)
					{
						if ((tempStack.func_77973_b() instanceof ISocketableTool) && tempStack.func_77942_o() && (tempStack.func_77978_p().func_74762_e("ID") == dartTag.func_74762_e("toOpen")))
						{
							if (location != -1)
							{
								player.field_71071_by.field_70462_a[i].func_77978_p().func_82580_o("ID");
								dartTag.func_82580_o("toOpen");
								return null;
							}
							location = i;
						}
					}
				}
			}
			dartTag.func_82580_o("toOpen");

			if (location > -1)
			{
				return player.field_71071_by.field_70462_a[location];
			}
		}

		return null;
	}

	/**
	 * Matches any item implementing IForceConsumer. A duplicate match removes the later stack's
	 * "ID" exactly as in the other helpers.
	 */
	private ItemStack getConsumer(EntityPlayer player)
	{
		if (player.getEntityData() != null && player.getEntityData().func_74764_b("DartCraft"))
		{
			int location = -1;

			NBTTagCompound dartTag = player.getEntityData().func_74775_l("DartCraft");
			if (dartTag != null)
			{
				for (int i = 0; i < 9; i++)
				{
					ItemStack tempStack = player.field_71071_by.field_70462_a[i];
					if (tempStack != null)
					{
						if ((tempStack.func_77973_b() instanceof IForceConsumer) && tempStack.func_77942_o() && (tempStack.func_77978_p().func_74762_e("ID") == dartTag.func_74762_e("toOpen")))
						{
							if (location != -1)
							{
								player.field_71071_by.field_70462_a[i].func_77978_p().func_82580_o("ID");
								dartTag.func_82580_o("toOpen");
								return null;
							}
							location = i;
						}
					}
				}
			}
			dartTag.func_82580_o("toOpen");

			if (location > -1)
			{
				return player.field_71071_by.field_70462_a[location];
			}
		}

		return null;
	}
}
