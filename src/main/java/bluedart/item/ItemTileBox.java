/*
 * Turns a boxed block and its saved tile entity back into a placed block, and describes the box
 * from the same saved data. Each method reads the stack's "tile" and "block" entries
 * independently: the text methods rebuild a throwaway tile entity to count inventory slots and EU,
 * while onItemUseFirst rebuilds one and installs it in the world. Creative-list entries come from
 * IronChestIntegration, and dropped boxes are replaced by EntityInvincibleItem.
 */
package bluedart.item;

import bluedart.core.network.DartPacket;
import bluedart.core.network.FXPacket;
import bluedart.core.utils.DartUtils;
import bluedart.entity.EntityInvincibleItem;
import bluedart.integration.IronChestIntegration;
import bluedart.integration.ic2.ElectricItemWrapper;
import bluedart.proxy.Proxies;

import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

public class ItemTileBox extends DartItem {

	public ItemTileBox(int id) {
		super(id);
		setUnlocalizedName("tileBox");
		func_77637_a(null);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_77624_a(ItemStack par1ItemStack, EntityPlayer par2EntityPlayer, List par3List, boolean par4) {
		if (par1ItemStack != null && par1ItemStack.func_77942_o()) {
			if (par1ItemStack.func_77978_p().func_74764_b("tile")) {
				try {
					@SuppressWarnings("unused")
					ItemStack stack = ItemStack.func_77949_a(par1ItemStack.func_77978_p().func_74775_l("block"));
					TileEntity tile = TileEntity.func_70317_c(par1ItemStack.func_77978_p().func_74775_l("tile"));

					if (tile instanceof IInventory) {
						IInventory inv = (IInventory) tile;
						int free = 0;

						for (int a = 0; a < inv.func_70302_i_(); a++) {
							if (inv.func_70301_a(a) == null) {
								free++;
							}
						}

						par3List.add("" + (inv.func_70302_i_() - free) + "/" + inv.func_70302_i_() + " Slots");
					}
					
					int maxStored = ElectricItemWrapper.getMaxStored(tile);
					int stored = ElectricItemWrapper.getStored(tile);

					if (maxStored > 0) {
						par3List.add("" + stored + "/" + maxStored + " EU");
					}
				} catch (Exception e) {
				}
			}
		}
	}

	@Override
	public String func_77628_j(ItemStack par1ItemStack) {
		if (par1ItemStack.func_77942_o()) {
			if (par1ItemStack.func_77978_p().func_74764_b("tile")) {
				try {
					NBTTagCompound tileComp = par1ItemStack.func_77978_p().func_74775_l("tile");
					ItemStack restore = ItemStack.func_77949_a(par1ItemStack.func_77978_p().func_74775_l("block"));

					if (tileComp != null) {
						TileEntity tile = TileEntity.func_70317_c(tileComp);

						if (tile != null && restore != null) {
							return restore.func_82833_r() + " (TileBox)";
						}
					}
				} catch (Exception e) {

				}
			}
		}

		return super.func_77628_j(par1ItemStack);
	}

	@Override
	public boolean onItemUseFirst(ItemStack stack, EntityPlayer player, World world, int x,
			int y, int z, int side, float xf, float yf, float zf) {
		// Placement runs only where Proxies.common.isSimulating is true; elsewhere it returns
		// false without changing anything.
		if (!Proxies.common.isSimulating(world)) {
			return false;
		}

		// Clicking an inventory tile places the box only while player.func_70093_af() is true;
		// otherwise it returns early.
		if (world.func_72796_p(x, y, z) instanceof IInventory) {
			if (!player.func_70093_af())
				return false;
		}

		if (stack.func_77942_o()) {
			if (stack.func_77978_p().func_74764_b("tile")) {
				// Moves the target to the neighbour on the clicked face: 0/1 step y, 2/3 step z,
				// 4/5 step x, so side 1 at y=64 places at y=65; other values keep the clicked
				// position.
				switch (side) {
				case 0:
					y--;
					break;
				case 1:
					y++;
					break;
				case 2:
					z--;
					break;
				case 3:
					z++;
					break;
				case 4:
					x--;
					break;
				case 5:
					x++;
					break;
				}

				NBTTagCompound tileComp = stack.func_77978_p().func_74775_l("tile");

				if (tileComp != null) {
					TileEntity tile = TileEntity.func_70317_c(tileComp);
					ItemStack blockStack = ItemStack.func_77949_a(stack.func_77978_p().func_74775_l("block"));
					
					// A missing or non-positive block id cannot index Block.field_71973_m, so
					// placement stops here.
					if(blockStack == null || blockStack.field_77993_c <= 0)
						return false;
					
					Block block = Block.field_71973_m[blockStack.field_77993_c];

					if (tile != null && blockStack != null) {
						if (!block.func_71930_b(world, x, y, z)) {
							return false;
						} else {
							// The saved tile's coordinates are overwritten with the target before
							// it is attached and installed, so it takes the new position rather
							// than the one it was read with.
							world.func_72832_d(x, y, z, blockStack.field_77993_c, blockStack.func_77960_j(), 2);
							tile.field_70329_l = x;
							tile.field_70330_m = y;
							tile.field_70327_n = z;
							tile.func_70308_a(world);
							block.func_71860_a(world, x, y, z, player, blockStack);
							world.func_72837_a(x, y, z, tile);

							// Orients the tile from the player's facing;
							// IronChestIntegration.setFacing receives the direction ordinal as a
							// byte.
							ForgeDirection facing = DartUtils.getEntityFacing(player);
							IronChestIntegration.setFacing(tile, (byte) facing.ordinal());

							world.func_72845_h(x, y, z);
							world.func_72902_n(x, y, z);
							world.func_72908_a(x, y, z, "dartcraft:magic", 1F, DartUtils.randomPitch());
							// The effect packet goes to players within 20 blocks in the player's
							// dimension.
							PacketDispatcher.sendPacketToAllAround(x, y, z, 20D, player.field_71093_bK, new FXPacket(DartPacket.FX_DISNEY3, x, y, z).getPacket());
							stack.field_77994_a--;
							
							// One box is consumed per placement; when the count reaches zero,
							// player.func_70062_b(0, null) clears that slot. The method returns
							// false even after a successful placement.
							if(stack.field_77994_a <= 0){
								player.func_70062_b(0, null);
							}
						}
					}
				}
			}
		}
		return false;
	}

	@SideOnly(Side.CLIENT)
	public void func_77633_a(int par1, CreativeTabs par2CreativeTabs, List par3List) {
		if (IronChestIntegration.chestStack != null) {
			try {
				ArrayList<ItemStack> contents = new ArrayList<ItemStack>();
				addToList(par3List,IronChestIntegration.getBoxedTile(3, contents));
				addToList(par3List,IronChestIntegration.getBoxedTile(0, contents));
				addToList(par3List,IronChestIntegration.getBoxedTile(4, contents));
				addToList(par3List,IronChestIntegration.getBoxedTile(1, contents));
				addToList(par3List,IronChestIntegration.getBoxedTile(2, contents));
				addToList(par3List,IronChestIntegration.getBoxedTile(5, contents));
				addToList(par3List,IronChestIntegration.getBoxedTile(6, contents));
			} catch (Exception e) {

			}
		}
	}
	
	@SideOnly(Side.CLIENT)
	private void addToList(List list, ItemStack stack){
		if(stack != null){
			list.add(stack);
		}
	}

	@Override
	public boolean hasCustomEntity(ItemStack stack) {
		return true;
	}

	@Override
	public Entity createEntity(World world, Entity location, ItemStack itemstack) {
		EntityInvincibleItem item = new EntityInvincibleItem(world, location.field_70165_t, location.field_70163_u, location.field_70161_v, itemstack, 0);
		item.field_70159_w = location.field_70159_w;
		item.field_70181_x = location.field_70181_x;
		item.field_70179_y = location.field_70179_y;
		return item;
	}
}
