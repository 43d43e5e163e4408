/*
 * Turns the release of named key bindings into actions on the client: opening the clipboard, Ender
 * pack, Force Belt or held force consumer, or using a rod stored in a belt slot. Each action reads
 * the player's first nine inventory slots, sometimes also a belt's 8-slot ItemInventory, and sends
 * a packet to the server. keyUp reads the player fresh on each call and stores it in a field.
 * getBelt and canUseEnder serve as the inventory checks. Nothing runs on keyDown.
 */
package bluedart.client.ticker;

import bluedart.api.IForceConsumer;
import bluedart.api.inventory.ItemInventory;
import bluedart.core.Config;
import bluedart.core.DartCraftClient;
import bluedart.core.network.DartPacket;
import bluedart.core.network.PacketBelt;
import bluedart.core.network.PacketInt;
import bluedart.core.utils.upgrades.UpgradeHelper;
import bluedart.gui.storage.ContainerBelt;
import bluedart.gui.storage.ContainerClipboard;
import bluedart.item.tool.ItemClipboard;
import bluedart.item.tool.ItemEnderPack;
import bluedart.item.tool.ItemForceBelt;
import bluedart.item.tool.ItemForceRod;
import bluedart.proxy.Proxies;

import cpw.mods.fml.client.registry.KeyBindingRegistry;
import cpw.mods.fml.common.TickType;
import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.EnumSet;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

@SideOnly(Side.CLIENT)
public class DartMacroHandler extends KeyBindingRegistry.KeyHandler
{
	/**
	 * Overwritten on every keyUp, so it never holds a player from an earlier key press.
	 */
	private EntityPlayer player;
	private int check;
	private int timeout;

	public DartMacroHandler (KeyBinding[] keyBindings, boolean[] repeatings)
	{
		super(keyBindings, repeatings);
	}

	@Override
	public void keyDown (EnumSet<TickType> types, KeyBinding kb, boolean tickEnd, boolean isRepeat)
	{
	}

	@Override
	public void keyUp (EnumSet<TickType> types, KeyBinding kb, boolean tickEnd)
	{		
		Minecraft mc = Minecraft.func_71410_x();
		player = Proxies.common.getClientInstance().field_71439_g;
		if (player != null && player.field_70170_p != null)
		{
			// These flags are computed before any key is matched, so a key cannot reopen the belt
			// or clipboard container that is already showing.
			boolean isBeltOpen = player.field_71070_bA != null && player.field_71070_bA instanceof ContainerBelt;
			boolean isClipOpen = player.field_71070_bA != null && player.field_71070_bA instanceof ContainerClipboard;
			boolean isGuiOpen = !(mc.field_71462_r == null);

			
			if(!player.field_70128_L)
			{
				// Keys act only at tick end and only while isGuiOpen is false, so typing in any
				// open screen does not fire a macro.
				if(kb != null && tickEnd && !isGuiOpen)
				{
					if (kb.field_74515_c.equals("Clipboard"))
					{
						if (isClipOpen)
							return;

						ItemStack clipboard = null;
						// Only indices 0 to 8 are scanned; an item stored deeper in the inventory
						// is not found.
						for(int i=0;i<9;i++)
						{
							ItemStack tempStack = player.field_71071_by.field_70462_a[i];
							if(tempStack != null && tempStack.func_77973_b() instanceof ItemClipboard)
							{
								// A second clipboard makes the choice ambiguous, so the key does
								// nothing at all.
								if (clipboard != null)
									return;

								clipboard = player.field_71071_by.field_70462_a[i];
							}
						}

						if (clipboard != null && clipboard.func_77942_o())
						{
							// The ID is written under "toOpen" in the player's "DartCraft" entity
							// data before the request packet is sent, keeping the same ID on the
							// client side.
							player.getEntityData().func_74775_l("DartCraft").func_74768_a("toOpen", clipboard.func_77978_p().func_74762_e("ID"));
							PacketDispatcher.sendPacketToServer(new PacketInt(DartPacket.OPEN_CLIPBOARD, clipboard.func_77978_p().func_74762_e("ID")).getPacket());
							this.timeout = 5;
						}
						

						return;
					}



					if (kb.field_74515_c.equals("Ender Pack"))
					{
						if(canUseEnder(player))
						{
							PacketDispatcher.sendPacketToServer(new DartPacket(DartPacket.OPEN_ENDER).getPacket());
							this.timeout = 5;
						}
						return;
					}

					if (kb.field_74515_c.equals("Force Belt"))
					{
						if (!isBeltOpen)
						{
							PacketDispatcher.sendPacketToServer(new DartPacket(DartPacket.OPEN_BELT).getPacket());
							this.timeout = 5;
						}

						return;
					}

					// The held stack must be an IForceConsumer whose tag carries an "ID"; stacks
					// with a Charge or Charge2 upgrade are left alone.
					if(kb.field_74515_c.equals("Force Key"))
					{
						ItemStack stack = player.func_71045_bC();
						if(stack != null && stack.func_77973_b() != null && stack.func_77973_b() instanceof IForceConsumer)
							if(stack.func_77942_o())
							{
								if(stack.func_77978_p().func_74764_b("ID"))
								{
									NBTTagCompound upgrades = UpgradeHelper.getUpgradeCompound(stack);
									if(upgrades.func_74764_b("Charge") || upgrades.func_74764_b("Charge2"))
										return;

									player.getEntityData().func_74775_l("DartCraft").func_74768_a("toOpen", stack.func_77978_p().func_74762_e("ID"));
									PacketDispatcher.sendPacketToServer(new PacketInt(DartPacket.OPEN_CONSUMER, stack.func_77978_p().func_74762_e("ID")).getPacket());
								}
							}

						return;
					}

					if(kb.field_74515_c.contains("Slot"))
					{
						try {
							// Keys from index 4 of DartCraftClient.keys onward are compared
							// pairwise; any exception in the check is printed and the slot key
							// still proceeds.
							if(Config.pickyBelts)
							{
								// Ignore belt slot keys while any two of them share a key code.
								for(int i = 4; i < DartCraftClient.keys.length; i++)
								{
									for(int j = 4; j < DartCraftClient.keys.length; j++)
									{
										if (j == i)
											continue;

										if(DartCraftClient.keys[i].field_74512_d == DartCraftClient.keys[j].field_74512_d)
											return;
									}
								}		
							}
						} catch(Exception e) { e.printStackTrace(); }

						Integer num = null;
						try
						{
							// The slot number is the binding name's last character, e.g. "Slot 3"
							// gives 3 and index 2; a non-digit last character prints the error and
							// aborts.
							num = new Integer(kb.field_74515_c.substring(kb.field_74515_c.length() - 1));
						}
						catch(NumberFormatException e)
						{
							e.printStackTrace();
							return;
						}
						if(num == null)
							return;

						int index = num.intValue() - 1;
						if(isBeltOpen) {
							return;
						}

						ItemStack belt = getBelt(player);
						if(belt != null)
						{
							ItemInventory inv = new ItemInventory(8, belt);
							// The belt inventory has 8 slots, so index 0 to 7 is accepted; "Slot
							// 0" gives index -1 and is ignored.
							if(index >= 0 && index < 8)
							{
								ItemStack toUse = inv.func_70301_a(index);
								// Only a rod in that slot triggers the PacketBelt, which carries
								// the belt's tag "ID" and the slot index.
								if(toUse != null && toUse.func_77973_b() instanceof ItemForceRod)
								{
									PacketDispatcher.sendPacketToServer(new PacketBelt(belt.func_77978_p().func_74762_e("ID"), index).getPacket());
									this.timeout = 5;

								}
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Returns the single Force Belt in slots 0 to 8, or null when there is none or more than one.
	 */
	private ItemStack getBelt(EntityPlayer player)
	{
		ItemStack belt = null;
		for(int i=0;i<9;i++)
		{
			if(player.field_71071_by.field_70462_a[i] != null && player.field_71071_by.field_70462_a[i].func_77973_b() instanceof ItemForceBelt)
			{
				if (belt != null)
					return null;

				belt = player.field_71071_by.field_70462_a[i];
			}
		}
		return belt;
	}
	
	/**
	 * True when an Ender pack sits in slots 0 to 8, or inside the belt returned by getBelt; two
	 * belts mean the belt is not searched.
	 */
	private boolean canUseEnder(EntityPlayer player)
	{
		for(int i=0;i<9;i++)
		{
			ItemStack tempStack = player.field_71071_by.field_70462_a[i];
			if(tempStack != null && tempStack.func_77973_b() instanceof ItemEnderPack)
				return true;
		}
		ItemStack belt = getBelt(player);
		if(belt != null)
		{
			ItemInventory inv = new ItemInventory(8, belt);
			for(int i=0;i<inv.func_70302_i_();i++)
			{
				ItemStack tempStack = inv.func_70301_a(i);
				if(tempStack != null && tempStack.func_77973_b() instanceof ItemEnderPack)
					return true;
			}
		}		
		return false;
	}

	@Override
	public String getLabel ()
	{
		return "DartKeys";
	}

	@Override
	public EnumSet<TickType> ticks ()
	{
		return EnumSet.of(TickType.CLIENT);
	}
}
