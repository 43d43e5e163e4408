/*
 * Decodes custom payload packets for the mod. The first byte of each payload picks a handler, and
 * the matching packet class reads the rest of the same stream. Handlers change the sender's
 * DartCraft NBT data, its open container, tile entities, static Config fields or the magic meter,
 * or they spawn effects. Several handlers reply or relay through PacketDispatcher. Some run only
 * on the client (@SideOnly), while others find the target player by name across the server's
 * worlds. Any exception from the dispatch is caught and its stack trace printed, so a bad packet
 * ends only its own handling.
 */
package bluedart.core.network;

import bluedart.DartCraft;
import bluedart.api.IForceConsumer;
import bluedart.api.inventory.ItemInventory;
import bluedart.api.inventory.ItemInventoryUtils;
import bluedart.core.Config;
import bluedart.core.damage.DartFallDamage;
import bluedart.core.utils.DartUtils;
import bluedart.core.utils.DebugUtils;
import bluedart.core.utils.FXUtils;
import bluedart.core.utils.ForceConsumerUtils;
import bluedart.core.utils.MagicUtils;
import bluedart.core.utils.upgrades.SocketHelper;
import bluedart.core.utils.upgrades.UpgradeHelper;
import bluedart.entity.EntityBottle;
import bluedart.entity.EntityChu;
import bluedart.gui.ContainerSocket;
import bluedart.gui.machine.ContainerMachine;
import bluedart.gui.storage.ContainerClipboard;
import bluedart.integration.SOEC;
import bluedart.integration.thaumcraft.ThaumCraftIntegration;
import bluedart.item.DartItem;
import bluedart.item.tool.ItemClipboard;
import bluedart.item.tool.ItemForceBelt;
import bluedart.item.tool.ItemForceFlask;
import bluedart.item.tool.ItemForcePack;
import bluedart.item.tool.ItemForceRod;
import bluedart.item.tool.ItemMemberCard;
import bluedart.proxy.Proxies;
import bluedart.tile.TileForceFrame;
import bluedart.tile.TileStorage;
import bluedart.tile.decor.TileCamo;
import bluedart.tile.machine.TileFurnace;
import bluedart.tile.machine.TileGenerator;
import bluedart.tile.machine.TileGrinder;
import bluedart.tile.machine.TileInfuser;
import bluedart.tile.machine.TileMachine;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.network.Player;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.WorldServer;

/**
 * Registered with the FML network layer as an IPacketHandler; it keeps no fields of its own, and
 * all state it touches lives on players, containers, tiles, entities or Config statics.
 */
public class PacketHandler implements IPacketHandler
{
	/**
	 * Reads one type byte, then hands the same DataInputStream to the packet class for that type,
	 * so each readData call must consume exactly the layout its sender wrote; an unknown type byte
	 * matches no case and the payload is ignored.
	 */
	@Override
	public void onPacketData(INetworkManager manager, Packet250CustomPayload packet, Player user)
	{
		// field_73629_c is the raw payload; wrapping it lets the packet classes read typed values
		// in sequence after the type byte.
		DataInputStream is = new DataInputStream(new ByteArrayInputStream(packet.field_73629_c));

		byte type = 0;

		try
		{
			// This byte must come first; every case below assumes the stream is positioned just
			// after it.
			type = is.readByte();

			// player stays null when the Player argument is not an EntityPlayer; many cases below
			// dereference it without a check, and the outer catch prints whatever that throws.
			EntityPlayer player = null;
			NBTTagCompound dartTag = null;

			if (user instanceof EntityPlayer)
				player = (EntityPlayer) user;

			// dartTag is only set when the entity data already holds a DartCraft compound;
			// FLIGHT_DISABLE and FLIGHT_ENABLE write to it directly.
			if (player != null && player.getEntityData().func_74764_b("DartCraft"))
				dartTag = player.getEntityData().func_74775_l("DartCraft");

			//Generic type packets
			PacketNBT pack = new PacketNBT();
			// pack and intPack are shared scratch objects reused by several cases, since only one
			// case runs per packet.
			PacketInt intPack = new PacketInt();

			switch (type)
			{
				case DartPacket.COMBAT_SYNC://Sync Combat Time
					intPack.readData(is);
					// The int read from the packet is stored as combatTime in the player's dart
					// data by combatSync.
					combatSync(player, intPack.intVal);
					break;
				case DartPacket.FLIGHT_DISABLE://Disable flight
					// Both flight fields are cleared together and isFlying is recorded as false,
					// so the stored flag matches the player's state; field_70143_R is zeroed
					// alongside.
					player.field_71075_bZ.field_75101_c = false;
					player.field_71075_bZ.field_75100_b = false;
					dartTag.func_74757_a("isFlying", false);
					player.field_70143_R = 0.0f;
					break;
				case DartPacket.FLIGHT_ENABLE://Enable flight
					// Enabling is refused unless SocketHelper.canPlayerFly passes or the held
					// item's upgrade compound reports a Wing entry through func_74764_b.
					if (!SocketHelper.canPlayerFly(player, true) && !SocketHelper.getUpgrades(player.func_71045_bC()).func_74764_b("Wing"))
						break;

					// The previous value of field_75101_c is saved as wasFlying before it is
					// overwritten a few statements later; swapping that order would record true
					// every time.
					dartTag.func_74757_a("wasFlying", player.field_71075_bZ.field_75101_c);
					dartTag.func_74757_a("isFlying", true);
					player.field_71075_bZ.field_75101_c = true;
					player.field_71075_bZ.field_75100_b = true;
					player.field_70143_R = 0.0f;
					break;
				case DartPacket.RESET_FALL://Make the player no longer take fall damage
					// Only this case checks for a null player before zeroing field_70143_R.
					if (player != null)
						player.field_70143_R = 0.0f;

					break;
				case DartPacket.FX_WING2://Make wing effects
					FXPacket wing2 = new FXPacket();
					wing2.readData(is);
					// Renders the wing effect at the received position with an amount of 16; this
					// is the relayed form that wingFX sends out.
					FXUtils.makeWingEffects(player.field_70170_p, wing2.x, wing2.y, wing2.z, 16);
					break;
				case DartPacket.FX_WING://Wing effects
					FXPacket wing1 = new FXPacket();
					wing1.readData(is);
					// The first stage of a two-step effect: wingFX plays the sound here and
					// broadcasts FX_WING2, which each receiver turns into particles.
					wingFX(player, wing1);
					break;
				case DartPacket.FX_FLY://Flight effects
					FXPacket flyPack1 = new FXPacket();
					flyPack1.readData(is);
					// flyFX only relays the position as FX_FLY2; the particles themselves come
					// from showFlightParticles on the receivers.
					flyFX(player, flyPack1);
					break;
				case DartPacket.FX_FLY2://Show flight particles
					FXPacket flyPack2 = new FXPacket();
					flyPack2.readData(is);
					showFlightParticles(player, flyPack2);
					break;
				case DartPacket.FX_ENDER://Make the ender line
					FXEnderPacket ender = new FXEnderPacket();
					ender.readData(is);
					// Draws the ender line from the previous coordinates to the new ones with 128
					// as the amount argument.
					FXUtils.makeEnderEffects(player, ender.x, ender.y, ender.z, ender.prevX, ender.prevY, ender.prevZ, 128, false);
					break;
				case DartPacket.FX_CHANGE://Change effects
					FXPacket change = new FXPacket();
					change.readData(is);
					// FX_CHANGE and FX_CHANGE2 share makeChangeEffects but differ in the last two
					// arguments: 1 and 32 here, 2 and 16 for the small variant.
					FXUtils.makeChangeEffects(player.field_70170_p, change.x, change.y, change.z, 1, 32);
					break;
				case DartPacket.FX_CHANGE2://Small change effects
					FXPacket change2 = new FXPacket();
					change2.readData(is);
					FXUtils.makeChangeEffects(player.field_70170_p, change2.x, change2.y, change2.z, 2, 16);
					break;
				case DartPacket.FX_FELL://Fell particles
					TreeFXPacket fell = new TreeFXPacket();
					fell.readData(is);

					// One change effect per block of height, stepping y upward; for height 3 at y
					// 64 the effects appear at 64, 65 and 66.
					for (int i = 0; i < fell.height; i++)
						FXUtils.makeChangeEffects(player.field_70170_p, (float) fell.x, (float) (fell.y + i), (float) fell.z, 1, 16);

					break;
				case DartPacket.FX_BREAK://Break effects
					FXPacket breakPack = new FXPacket();
					breakPack.readData(is);
					FXUtils.makeChangeEffects(player.field_70170_p, (float) breakPack.x, (float) breakPack.y, (float) breakPack.z, 1, 8);
					break;
				case DartPacket.FX_DISNEY3://Shiny effects
					FXPacket disPack2 = new FXPacket();
					disPack2.readData(is);
					FXUtils.makeShiny(player.field_70170_p, disPack2.x, disPack2.y, disPack2.z, 2, 0xFFFF00, 32, false);
					break;
				case DartPacket.FX_DISNEY2://Pipe destroy effects
					FXPacket disPack = new FXPacket();
					disPack.readData(is);
					// Scales the configured pipe particle setting by 16, so a setting of 2 gives
					// 32 particles and a setting of 0 or less spawns nothing.
					int particles = 16 * Config.pipeParticles;

					if (particles > 0)
						FXUtils.makeShiny(player.field_70170_p, disPack.x, disPack.y, disPack.z, 2, 0xFFFF00, particles, true);

					break;
				case DartPacket.FX_DISNEY4://Random color shiny effects
					FXPacket disPack3 = new FXPacket();
					disPack3.readData(is);
					// Picks a new random colour per packet and spawns only 2 particles.
					FXUtils.makeShiny(player.field_70170_p, disPack3.x, disPack3.y, disPack3.z, 2, FXUtils.randomParticleColor(), 2, false);
					break;
				case DartPacket.FX_DISNEY://Shiny effects
					FXPacket flyPack = new FXPacket();
					flyPack.readData(is);
					FXUtils.makeShiny(player.field_70170_p, flyPack.x, flyPack.y, flyPack.z, 0, 0xFFFF00, 3, false);
					break;
				case DartPacket.FX_FIRE://Flame
					FXPacket firePack = new FXPacket();
					firePack.readData(is);
					// The FX coordinates are truncated to ints here because spawnFlameFX takes
					// block positions.
					FXUtils.spawnFlameFX(player.field_70170_p, (int) firePack.x, (int) firePack.y, (int) firePack.z);
					break;
				case DartPacket.CLIP_CLEAR://Clear crafting
					// Only acts when the player's open container (field_71070_bA) is a
					// ContainerClipboard; any other open GUI leaves the packet without effect.
					if (player != null && player.field_71070_bA != null && player.field_71070_bA instanceof ContainerClipboard)
					{
						ContainerClipboard container = (ContainerClipboard) player.field_71070_bA;
						container.clearMatrix();
					}

					break;
				case DartPacket.CLIP_DIST://Distribute items
					if (player != null && player.field_71070_bA instanceof ContainerClipboard)
					{
						ContainerClipboard container = (ContainerClipboard) player.field_71070_bA;
						container.doDistribute();
					}

					break;
				case DartPacket.CLIP_BALANCE://Balance items
					if (player != null && player.field_71070_bA != null && player.field_71070_bA instanceof ContainerClipboard)
					{
						ContainerClipboard container = (ContainerClipboard) player.field_71070_bA;
						container.balanceItems();
					}

					break;
				case DartPacket.DESOCKET://Handle remove slot
					PacketInt intPacket = new PacketInt();
					// The int is read before the container check so the stream is fully consumed
					// even when neither container type is open.
					intPacket.readData(is);
					if (player != null && player.field_71070_bA instanceof ContainerSocket)
						((ContainerSocket) player.field_71070_bA).removeSlot(intPacket.intVal);
					else if (player != null && player.field_71070_bA instanceof ContainerMachine)
						((ContainerMachine) player.field_71070_bA).desocket();
					break;
				case DartPacket.OPEN_BELT://Open gui
					// GUI id 9 is opened at the player's truncated coordinates; OPEN_ENDER below
					// uses id 4 the same way.
					player.openGui(DartCraft.instance, 9, player.field_70170_p, (int) player.field_70165_t, (int) player.field_70163_u, (int) player.field_70161_v);
					break;
				case DartPacket.OPEN_ENDER://Open gui
					player.openGui(DartCraft.instance, 4, player.field_70170_p, (int) player.field_70165_t, (int) player.field_70163_u, (int) player.field_70161_v);
					break;
				case DartPacket.METER_DEPLETE://Handle magic
					// The NBT payload is read from the stream, and then the sender's
					// field_71092_bJ name is what drives the server player lookup in
					// handleMagicDeplete.
					pack.readData(is);
					handleMagicDeplete(player.field_71092_bJ);
					break;
				case DartPacket.RENAME_ROD://Rename Rod
					PacketRenameRod rodPack = new PacketRenameRod();
					rodPack.readData(is);
					handleRenameRod(player, rodPack);
					break;
				case DartPacket.RENAME_SAVE://Rename Pack
					PacketRename rename = new PacketRename();
					rename.readData(is);
					handleRename(rename, player);
					break;
				case DartPacket.RENAME_BELT://Rename Belt
					PacketRename renameBelt = new PacketRename();
					renameBelt.readData(is);
					handleRenameBelt(player, renameBelt);
					break;
				case DartPacket.RENAME_CARD://Rename Card
					PacketRename renameCard = new PacketRename();
					renameCard.readData(is);
					handleRenameCard(player, renameCard);
					break;
				case DartPacket.BELT_USE://Use rod
					PacketBelt beltPack = new PacketBelt();
					beltPack.readData(is);
					// The belt is matched by ID in the hotbar and the rod is taken from the index
					// inside it; see handleUseRod.
					handleUseRod(player, beltPack);
					break;
				case DartPacket.FRAME_UPDATE://Handle frame update
					FramePacket framePack = new FramePacket();
					framePack.readData(is);
					// Applies the facing and colour carried in the packet to the frame at its
					// coordinates.
					handleFrameUpdate(player, framePack);
					break;
				case DartPacket.TRIGGER_FRAME_UPDATE://Handle frame trigger
					PacketCoords frameTrigger = new PacketCoords();
					frameTrigger.readData(is);
					// Answers a coordinate request by sending the current frame state back to the
					// sender only.
					handleFrameTrigger(player, frameTrigger);
					break;
				case DartPacket.OPEN_CLIPBOARD://Handle opening clipboards
					PacketInt clipID = new PacketInt();
					clipID.readData(is);
					openClipboard(player, clipID.intVal);
					break;
				case DartPacket.FX_BREAK2://Block break effects
					PacketDualInt massBreak = new PacketDualInt();
					massBreak.readData(is);
					// val1 indexes the block array and val2 goes to the block's destroy effect;
					// this runs client side only.
					renderBreak(player, massBreak);
					break;
				case DartPacket.CLIP_GRAB://Handle clipboard grabbing
					PacketNBT grabPack = new PacketNBT();
					grabPack.readData(is);
					handleClipGrab(player, grabPack);
					break;
				case DartPacket.OPEN_CONSUMER://Handle consumer gui
					PacketInt consumerPack = new PacketInt();
					consumerPack.readData(is);
					openConsumer(player, consumerPack.intVal);
					break;
				case DartPacket.INFUSER_GO://Open gui packet
					PacketDimCoords coords = new PacketDimCoords();
					coords.readData(is);

					if (player != null)
						openTileGui(coords, player);

					break;
				case DartPacket.FX_SKATE://Handle skateboard
					PacketLocation skatePack = new PacketLocation();
					skatePack.readData(is);

					// The skate sound plays locally only when the sender is in the dimension named
					// by the packet's intVal.
					if (player.field_71093_bK == skatePack.intVal)
						player.field_70170_p.func_72908_a(skatePack.posX, skatePack.posY, skatePack.posZ, "dartcraft:skate", 0.5f, DartUtils.randomPitch());

					// Relays the position as FX_SKATE2 to everyone within 20.0 in that dimension;
					// receivers render it through handleSkatePacket.
					PacketDispatcher.sendPacketToAllAround(skatePack.posX, skatePack.posY, skatePack.posZ, 20.0, skatePack.intVal, new FXPacket(DartPacket.FX_SKATE2, skatePack.posX, skatePack.posY, skatePack.posZ).getPacket());
					break;
				case DartPacket.FX_SKATE2://Make skateboard FX
					FXPacket skatePack2 = new FXPacket();
					skatePack2.readData(is);
					handleSkatePacket(player, skatePack2);
					break;
				case DartPacket.FLIGHT_LOSS://Handle flight loss
					PacketInt lossPack = new PacketInt();
					lossPack.readData(is);
					// Client-side only; subtracts magic and may send a FLIGHT_DAMAGE packet back,
					// which lands in the case below.
					handleFlightLoss(lossPack.intVal);
					break;
				case DartPacket.FLIGHT_DAMAGE://Handle fall damage loss
					PacketRename damagePack = new PacketRename();
					damagePack.readData(is);
					// The packID field of the PacketRename carries the damage amount, applied to
					// the player found by the sender's name.
					handleFallDamage(player.field_71092_bJ, damagePack.packID);
					break;
				case DartPacket.BOTTLE_INFO://Handle bottle packet
					pack.readData(is);
					bottleInfo(player, pack);
					break;
				case DartPacket.BOTTLE_INFO_REQUEST://Handle bottle packet request
					pack.readData(is);
					bottleInfoRequest(player, pack);
					break;
				case DartPacket.ARMOR_DAMAGE://Handle armor packet request
					pack.readData(is);
					damageArmor(player, pack);
					break;
				case DartPacket.DAMAGE_TOOL://Handle tool packet request
					pack.readData(is);
					damageTool(player, pack);
					break;
				case DartPacket.CONFIG_SEND://Handle config packet request
					pack.readData(is);
					// Copies the sender's config values into the local Config, but only where the
					// world is not simulating.
					setConfig(player, pack);
					break;
				case DartPacket.FX_MAKE://Handle effect packet request
					pack.readData(is);
					makeEffects(player, pack);
					break;
				case DartPacket.FREEZE_PLAYER://Handle player frozen packet
					pack.readData(is);
					setPlayerFrozen(player, pack);
					break;
				case DartPacket.CONFIG_GET://Handle server config change packet
					pack.readData(is);
					// The admin override block inside is applied only when the sender passes the
					// server's func_72353_e check.
					setServerConfig(player, pack);
					break;
				case DartPacket.CHANGE_ACCESS://Handle Access change packet
					PacketInt accessPack = new PacketInt();
					accessPack.readData(is);
					handleAccessChange(player, accessPack.intVal);
					break;
				case DartPacket.CHANGE_ACTIVE://Handle machine config change packet
					pack.readData(is);
					setMachineActive(player, pack);
					break;
				case DartPacket.CAMO_MODE:
					pack.readData(is);
					// The CAMO_MODE case and those after it pass the decoded compound straight to
					// their handlers, which read coordinates or ids from it.
					changeCamoMode(player, pack.comp);
					break;
				case DartPacket.STORAGE_UPDATE:
					pack.readData(is);
					updateStorageUnit(player, pack.comp);
					break;
				case DartPacket.DECON_UPDATE:
					pack.readData(is);
					updateDeconstructor(player, pack.comp);
					break;
				case DartPacket.MAGIC_DECR:
					pack.readData(is);
					decreaseMagic(pack.comp);
					break;
				case DartPacket.MAGIC_RESTORE:
					pack.readData(is);
					magicRestore(player, pack.comp);
					break;
				case DartPacket.COLOR_CHU:
					pack.readData(is);
					colorChu(player, pack.comp);
					break;
				case DartPacket.REQUEST_CHU_COLOR:
					pack.readData(is);
					requestChuColor(player, pack.comp);
			}
		} catch (Exception e)
		{
			// Any exception from reading or handling a packet is printed here, and the method then
			// returns normally.
			e.printStackTrace();
		}
	}

	/**
	 * Searches every slot of the player's inventory for an ItemForcePack whose tag holds a
	 * matching ID, then sets its damage value to the new colour and stores the new name; it
	 * returns after the first match, so a duplicated ID renames only the earliest slot.
	 */
	private void handleRename(PacketRename rename, EntityPlayer player)
	{
		for (int i = 0; i < player.field_71071_by.func_70302_i_(); ++i)
		{
			ItemStack tempStack = player.field_71071_by.func_70301_a(i);

			if (tempStack != null && tempStack.func_77973_b() instanceof ItemForcePack)
			{
				if (tempStack.func_77942_o() && tempStack.func_77978_p().func_74764_b("ID"))
				{
					int check = tempStack.func_77978_p().func_74762_e("ID");

					if (check == rename.packID)
					{
						tempStack.func_77964_b(rename.color);
						NBTTagCompound comp = tempStack.func_77978_p();
						comp.func_74778_a("name", rename.name);
						return;
					}
				}
			}
		}
	}

	/**
	 * Searches only the first 9 main inventory slots for a matching ItemForceBelt, then sets its
	 * colour and name; the ID is read from the tag without checking that the stack has one.
	 */
	private void handleRenameBelt(EntityPlayer player, PacketRename pack)
	{
		for (int i = 0; i < 9; ++i)
		{
			ItemStack tempStack = player.field_71071_by.field_70462_a[i];

			if (tempStack != null && tempStack.func_77973_b() instanceof ItemForceBelt)
			{
				if (tempStack.func_77978_p().func_74762_e("ID") == pack.packID)
				{
					tempStack.func_77964_b(pack.color);
					NBTTagCompound comp = tempStack.func_77978_p();
					comp.func_74778_a("name", pack.name);
					break;
				}
			}
		}
	}

	private void makeEffects(FXPacket packet, EntityPlayer player)
	{
		if (packet.id == DartPacket.FX_CHANGE)
		{
			float modifier = 1.0F;
			float velModifier = 0.25f;
			int particles = 32;

			for (int i = 0; i < particles; ++i)
			{
				float x = (float) (packet.x + Proxies.common.rand.nextFloat() * modifier);
				float y = (float) (packet.y + Proxies.common.rand.nextFloat() * modifier);
				float z = (float) (packet.z + Proxies.common.rand.nextFloat() * modifier);
				float velX = (Proxies.common.rand.nextFloat() * 2.0f - 1.0f) * velModifier;
				float velY = (Proxies.common.rand.nextFloat() * 2.0f - 1.0f) * velModifier;
				float velZ = (Proxies.common.rand.nextFloat() * 2.0f - 1.0f) * velModifier;
				player.field_70170_p.func_72869_a("cloud", x, y, z, velX, velY, velZ);
			}
		}
	}

	/**
	 * Looks up the packet's dimension on the server and returns unless that world exists, is the
	 * player's own world, and func_70092_e to the block centre (+0.5 on each axis) is at most
	 * 64.0; only a TileInfuser at that spot gets go(player).
	 */
	private void openTileGui(PacketDimCoords packet, EntityPlayer player)
	{
		MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
		WorldServer world = server.func_71218_a(packet.dimID);

		if (world == null || world != player.field_70170_p || player.func_70092_e(packet.posX + 0.5D, packet.posY + 0.5D, packet.posZ + 0.5D) > 64.0D)
			return;

		TileEntity tile = world.func_72796_p(packet.posX, packet.posY, packet.posZ);

		if (tile == null)
			return;

		if (tile instanceof TileInfuser)
		{
			TileInfuser infuser = (TileInfuser) tile;
			infuser.go(player);
		}
	}

	/**
	 * Plays the fly sound at the sender's location, then broadcasts FX_WING2 to everyone within
	 * 30.0 in the sender's dimension.
	 */
	private void wingFX(EntityPlayer player, FXPacket loc)
	{
		player.field_70170_p.func_72908_a(loc.x, loc.y, loc.z, "dartcraft:fly", 1.0f, DartUtils.randomPitch());
		PacketDispatcher.sendPacketToAllAround(loc.x, loc.y, loc.z, 30.0, player.field_71093_bK, new FXPacket(DartPacket.FX_WING2, loc.x, loc.y, loc.z).getPacket());
	}

	private void flyFX(EntityPlayer player, FXPacket loc)
	{
		PacketDispatcher.sendPacketToAllAround(loc.x, loc.y, loc.z, 30.0, player.field_71093_bK, new FXPacket(DartPacket.FX_FLY2, loc.x, loc.y, loc.z).getPacket());
	}

	/**
	 * Config.flightParticles controls who sees the particles: mode 1 skips when no client or
	 * client player exists, or when the flyer is the local client player; mode 2 skips players
	 * whose field_75098_d is set; 0 and any other value always show them.
	 */
	private void showFlightParticles(EntityPlayer player, FXPacket loc)
	{
		if (player == null)
			return;

		switch (Config.flightParticles)
		{
			case 1:
				if (Proxies.common.getClientInstance() == null || Proxies.common.getClientInstance().field_71439_g == null)
					return;
				else if (player == Proxies.common.getClientInstance().field_71439_g)
					return;
				break;
			case 2:
				// Case 2 falls through to the shared break when the flag is clear, so the
				// particles still spawn.
				if (player.field_71075_bZ.field_75098_d)
					return;
			case 0:
			default:
				break;
		}

		// The y coordinate is lowered by field_70131_O so the particles appear below the received
		// position rather than at it.
		FXUtils.makeShiny(player.field_70170_p, loc.x, loc.y - player.field_70131_O, loc.z, 0, 0xFFFF00, 3, false);
	}

	/**
	 * Acts only on a held ItemForceRod that has the Ender upgrade. With justName set, only the
	 * name is stored; otherwise the dimension, position and init flag are written into the rod's
	 * tag too.
	 */
	private void handleRenameRod(EntityPlayer player, PacketRenameRod pack)
	{
		if (player == null)
			return;

		if (pack == null)
			return;

		ItemStack rod = player.func_71045_bC();

		if (rod != null && rod.func_77973_b() instanceof ItemForceRod)
		{
			NBTTagCompound upgrades = UpgradeHelper.getUpgradeCompound(rod);

			if (upgrades.func_74764_b("Ender"))
			{
				NBTTagCompound enderComp = rod.func_77978_p();

				if (!pack.justName)
				{
					enderComp.func_74768_a("dim", pack.dimID);
					enderComp.func_74780_a("x", pack.posX);
					enderComp.func_74780_a("y", pack.posY);
					enderComp.func_74780_a("z", pack.posZ);
					enderComp.func_74757_a("init", true);
				}

				enderComp.func_74778_a("name", pack.name);
			}
		}
	}

	/**
	 * Finds the hotbar belt whose tag ID equals beltID, opens it as an 8-slot ItemInventory, and
	 * uses the rod at the given index as if it were right-clicked by the player.
	 */
	private void handleUseRod(EntityPlayer player, PacketBelt beltPack)
	{
		if (player == null)
			return;

		ItemStack belt = null;

		for (int i = 0; i < 9; ++i)
		{
			ItemStack tempStack = player.field_71071_by.field_70462_a[i];

			if (tempStack != null && tempStack.func_77973_b() instanceof ItemForceBelt)
			{
				if (tempStack.func_77978_p().func_74762_e("ID") == beltPack.beltID)
				{
					belt = tempStack;
					break;
				}
			}
		}

		if (belt == null)
			return;

		ItemInventory inv = new ItemInventory(8, belt);
		ItemStack rod = inv.func_70301_a(beltPack.index);

		if (rod != null && rod.func_77973_b() instanceof ItemForceRod)
		{
			// shouldBreak is taken before the use call: a rod whose damage already equals its
			// maximum is removed after this use.
			boolean shouldBreak = rod.func_77960_j() == rod.func_77958_k();
			int prevDamage = rod.func_77960_j();
			rod.func_77973_b().func_77659_a(rod, player.field_70170_p, player);
			NBTTagCompound upgrades = UpgradeHelper.getUpgradeCompound(rod);

			// When a Holding rod's damage changed during the use, one ItemForceFlask is taken with
			// func_70298_a(i, 1) from the first flask slot in the belt.
			if (rod != null && upgrades.func_74764_b("Holding") && rod.func_77960_j() != prevDamage)
			{
				for (int i = 0; i < inv.func_70302_i_(); ++i)
				{
					ItemStack tempStack = inv.func_70301_a(i);

					if (tempStack != null && tempStack.func_77973_b() instanceof ItemForceFlask)
					{
						inv.func_70298_a(i, 1);
						break;
					}
				}
			}

			if (shouldBreak)
			{
				// A broken rod leaves an empty slot, drops one force shard at the player and plays
				// the break sound.
				inv.func_70299_a(beltPack.index, null);
				DartUtils.dropItem(new ItemStack(DartItem.forceShard), player.field_70170_p, player.field_70165_t, player.field_70163_u, player.field_70161_v);
				player.field_70170_p.func_72956_a(player, "random.break", 1.0f, DartUtils.randomPitch());
			}

			// Writes the changed belt contents back through onGuiSaved; without it the flask and
			// rod changes would stay in the temporary ItemInventory.
			inv.onGuiSaved(player);
		}
	}

	/**
	 * Replies only to the requesting player with the frame's facing and colour; other tile types
	 * at the position are ignored.
	 */
	private void handleFrameTrigger(EntityPlayer player, PacketCoords pack)
	{
		TileEntity te = player.field_70170_p.func_72796_p(pack.posX, pack.posY, pack.posZ);

		if (te != null && te instanceof TileForceFrame)
		{
			TileForceFrame frame = (TileForceFrame) te;
			PacketDispatcher.sendPacketToPlayer(new FramePacket(pack.posX, pack.posY, pack.posZ, frame.facing, frame.color).getPacket(), (Player) player);
		}
	}

	private void handleFrameUpdate(EntityPlayer player, FramePacket pack)
	{
		TileEntity te = player.field_70170_p.func_72796_p(pack.posX, pack.posY, pack.posZ);

		if (te != null && te instanceof TileForceFrame)
		{
			TileForceFrame frame = (TileForceFrame) te;
			frame.setFacing(pack.facing);
			frame.setColor(pack.color);
		}
	}

	/**
	 * Only hotbar clipboards with a tag are checked. On a match, the id is stored as toOpen in the
	 * DartCraft compound before GUI id 0 opens, and that compound is fetched without a presence
	 * check.
	 */
	private void openClipboard(EntityPlayer player, int id)
	{
		for (int i = 0; i < 9; ++i)
		{
			ItemStack tempStack = player.field_71071_by.field_70462_a[i];

			if (tempStack != null && tempStack.func_77973_b() instanceof ItemClipboard)
			{
				if (!tempStack.func_77942_o())
					continue;

				if (tempStack.func_77978_p().func_74762_e("ID") == id)
				{
					player.getEntityData().func_74775_l("DartCraft").func_74768_a("toOpen", id);
					player.openGui(DartCraft.instance, 0, player.field_70170_p, (int) player.field_70165_t, (int) player.field_70163_u, (int) player.field_70161_v);
					break;
				}
			}
		}
	}

	/**
	 * Guards the block index against the array length before indexing, then sends destroy effects
	 * to the client's particle handler field_71452_i.
	 */
	@SideOnly(Side.CLIENT)
	private void renderBreak(EntityPlayer player, PacketDualInt pack)
	{
		if (pack.val1 < Block.field_71973_m.length)
		{
			Block block = Block.field_71973_m[pack.val1];
			block.addBlockDestroyEffects(player.field_70170_p, pack.posX, pack.posY, pack.posZ, pack.val2, Proxies.common.getClientInstance().field_71452_i);
		}
	}

	/**
	 * Like handleRenameBelt but for ItemMemberCard in the hotbar, and only the name changes, not
	 * the colour.
	 */
	private void handleRenameCard(EntityPlayer player, PacketRename pack)
	{
		for (int i = 0; i < 9; ++i)
		{
			ItemStack tempStack = player.field_71071_by.field_70462_a[i];

			if (tempStack != null && tempStack.func_77973_b() instanceof ItemMemberCard)
			{
				if (tempStack.func_77978_p().func_74762_e("ID") == pack.packID)
				{
					NBTTagCompound comp = tempStack.func_77978_p();
					comp.func_74778_a("name", pack.name);
					break;
				}
			}
		}
	}

	private void handleSkatePacket(EntityPlayer player, FXPacket pack)
	{
		FXUtils.makeSkateEffects(player.field_70170_p, pack.x, pack.y, pack.z, 8);
	}

	/**
	 * Reads the client player's magic before removing amount * 100 of it; if that magic was below
	 * the cost, damage is (int)(amount - 1.5) minus one per 200 remaining magic. Example: amount 5
	 * with 300 magic gives (int)3.5 = 3, minus (int)1.5 = 1, so 2 damage is sent; amount 1 gives
	 * (int)-0.5 = 0 and no packet.
	 */
	@SideOnly(Side.CLIENT)
	private void handleFlightLoss(int amount)
	{
		NBTTagCompound dartTag = null;
		EntityPlayer player = Proxies.common.getClientInstance().field_71439_g;

		if (player != null)
			dartTag = player.getEntityData().func_74775_l("DartCraft");

		if (dartTag == null)
			return;

		int magic = MagicUtils.getPlayerMagic(player);
		MagicUtils.decrPlayerMagic(player, amount * 100);

		if (magic < amount * 100)
		{
			int damage = (int) (amount * 1.0f - 1.5f);

			if (magic > 0)
				damage -= (int) (magic / 200.0f);

			if (damage > 0)
				PacketDispatcher.sendPacketToServer(new PacketRename(DartPacket.FLIGHT_DAMAGE, damage, 0, player.field_71092_bJ).getPacket());
		}
	}

	/**
	 * Zeroes field_70172_ad on the named server player before applying the amount through
	 * func_70097_a with DartFallDamage.instance; getServerPlayer returns null for an unknown name.
	 */
	private void handleFallDamage(String name, int amount)
	{
		EntityPlayer player = getServerPlayer(name);
		player.field_70172_ad = 0;
		player.func_70097_a(DartFallDamage.instance, amount);
	}

	/**
	 * Applies only while a ContainerClipboard is open; the item array read from the NBT is handed
	 * to grabItems unless it comes back null.
	 */
	private void handleClipGrab(EntityPlayer player, PacketNBT packet)
	{
		if (player == null)
			return;

		if (packet == null)
			return;

		if (packet.comp == null)
			return;

		if (player.field_71070_bA == null)
			return;

		if (player.field_71070_bA instanceof ContainerClipboard)
		{
			ContainerClipboard clip = (ContainerClipboard) player.field_71070_bA;
			ItemStack[] items = ItemInventoryUtils.readItemsFromNBT(packet.comp);

			if (items != null)
				clip.grabItems(items);
		}
	}

	/**
	 * Same lookup as openClipboard but for any IForceConsumer item in the hotbar; the id is stored
	 * as toOpen and ForceConsumerUtils opens the GUI for that stack.
	 */
	private void openConsumer(EntityPlayer player, int id)
	{
		for (int i = 0; i < 9; ++i)
		{
			ItemStack tempStack = player.field_71071_by.field_70462_a[i];

			if (tempStack != null && tempStack.func_77973_b() instanceof IForceConsumer)
			{
				if (!tempStack.func_77942_o())
					continue;

				if (tempStack.func_77978_p().func_74762_e("ID") == id)
				{
					player.getEntityData().func_74775_l("DartCraft").func_74768_a("toOpen", id);
					ForceConsumerUtils.openForceConsumerGui(player, tempStack);
					break;
				}
			}
		}
	}

	/**
	 * The entity id comes from bottleID, and the same compound is also read as an ItemStack
	 * through func_77949_a; only an EntityBottle receives it.
	 */
	private void bottleInfo(EntityPlayer player, PacketNBT pack)
	{
		if (player == null || player.field_70170_p == null)
			return;

		if (pack == null || pack.comp == null)
			return;

		int entityID = pack.comp.func_74762_e("bottleID");
		Entity entity = player.field_70170_p.func_73045_a(entityID);
		EntityBottle bottle = null;

		if (entity != null && entity instanceof EntityBottle)
		{
			bottle = (EntityBottle) entity;
			ItemStack bottleStack = ItemStack.func_77949_a(pack.comp);
			bottle.setEntityItem(bottleStack);
		}
	}

	/**
	 * Only answers when the sender's dimension equals the packet's dim value; the bottle then
	 * sends its own description packet.
	 */
	private void bottleInfoRequest(EntityPlayer player, PacketNBT pack)
	{
		if (player != null && player.field_70170_p != null)
			if (pack != null && pack.comp != null)
				if (player.field_71093_bK == pack.comp.func_74762_e("dim"))
				{
					Entity entity = player.field_70170_p.func_73045_a(pack.comp.func_74762_e("bottleID"));

					if (entity != null && entity instanceof EntityBottle)
						((EntityBottle) entity).sendDescriptionPacket();
				}
	}

	private void damageArmor(EntityPlayer player, PacketNBT pack)
	{
		if (player == null || pack == null)
			return;

		if (pack.comp == null)
			return;

		// Passes the received amount with the Wing tag to damageForceArmor.
		DartUtils.damageForceArmor(player, pack.comp.func_74762_e("amount"), "Wing");
	}

	private void damageTool(EntityPlayer player, PacketNBT pack)
	{
		if (player == null || pack == null)
			return;

		if (pack.comp == null)
			return;

		// Damages the first hotbar stack whose tag ID matches the packet's ID by the received
		// damage; stacks without a tag or an ID are skipped.
		for (int i = 0; i < 9; ++i)
		{
			ItemStack stack = player.field_71071_by.field_70462_a[i];

			if (stack != null && stack.func_77942_o() && stack.func_77978_p().func_74764_b("ID"))
				if (stack.func_77978_p().func_74762_e("ID") == pack.comp.func_74762_e("ID"))
				{
					DartUtils.damageTool(player, stack, pack.comp.func_74762_e("damage"));
					break;
				}
		}
	}

	private void setConfig(EntityPlayer player, PacketNBT pack)
	{
		// Returns when Proxies.common reports the world as simulating, so these values only land
		// on the other side.
		if (Proxies.common.isSimulating(player.field_70170_p))
			return;

		Config.pickyBelts = pack.comp.func_74767_n("pickyBelts");
		Config.cruelAdmins = pack.comp.func_74767_n("cruelAdmins");
		Config.fastMagic = pack.comp.func_74767_n("fastMagic");
		Config.freeMagic = pack.comp.func_74767_n("freeMagic");
		// The four disable flags are kept per player in the dart data as well as in Config;
		// disableWingSword is only stored per player.
		NBTTagCompound dartTag = UpgradeHelper.getDartData(player);
		dartTag.func_74757_a("disableArmor", pack.comp.func_74767_n("disableArmorUpgrades"));
		dartTag.func_74757_a("disableSturdyArmor", pack.comp.func_74767_n("disableSturdyArmor"));
		dartTag.func_74757_a("disableWingArmor", pack.comp.func_74767_n("disableWingArmor"));
		dartTag.func_74757_a("disableWingSword", pack.comp.func_74767_n("disableWingSword"));
		Config.disableWingArmor = pack.comp.func_74767_n("disableWingArmor");
		Config.disableSturdyArmor = pack.comp.func_74767_n("disableSturdyArmor");
		Config.disableArmorUpgrades = pack.comp.func_74767_n("disableArmorUpgrades");
		Config.noTwilightFlight = pack.comp.func_74767_n("noTwilightFlight");
		Config.jumpTime = pack.comp.func_74762_e("jumpTime");
		Config.heatMagic = pack.comp.func_74767_n("heatMagic");
		Config.iceMagic = pack.comp.func_74767_n("iceMagic");
		Config.speedMagic = pack.comp.func_74767_n("speedMagic");
		Config.exemptTools = pack.comp.func_74767_n("exemptTools");
		Config.redPotion = pack.comp.func_74767_n("redPotion");
		Config.greenPotion = pack.comp.func_74767_n("greenPotion");
		Config.bluePotion = pack.comp.func_74767_n("bluePotion");
		Config.chateau = pack.comp.func_74767_n("chateau");
		Config.potionTime = pack.comp.func_74762_e("potionTime");
		Config.chateauTime = pack.comp.func_74762_e("chateauTime");
		Config.combatPotions = pack.comp.func_74767_n("combatPotions");
	}

	private void setServerConfig(EntityPlayer player, PacketNBT pack)
	{
		NBTTagCompound dartTag = UpgradeHelper.getDartData(player);
		// grindCobble is stored for every sender, before and independent of the override check.
		dartTag.func_74757_a("grindCobble", pack.comp.func_74767_n("grindCobble"));

		// The override is applied only when the compound contains override and the server's
		// func_71203_ab list passes func_72353_e for the sender's name.
		if (pack.comp.func_74764_b("override") && FMLCommonHandler.instance().getMinecraftServerInstance().func_71203_ab().func_72353_e(player.field_71092_bJ))
		{
			NBTTagCompound override = pack.getTagCompound().func_74775_l("override");
			Config.largeStorageUnits = override.func_74767_n("largeStorage");
			Config.superStorage = override.func_74767_n("superStorage");
			Config.cruelAdmins = override.func_74767_n("cruelAdmins");
			Config.hardHeat = override.func_74767_n("hardHeat");
			Config.toolForceUse = override.func_74760_g("toolForceUse");
			Config.enderTotChance = override.func_74762_e("enderTotChance");
			Config.maxEnderTots = override.func_74762_e("maxEnderTots");
			Config.enderDistance = override.func_74762_e("enderDistance");
			Config.silverSaplings = override.func_74767_n("silverSaplings");
			Config.gergWrench = override.func_74767_n("gergWrench");
			Config.disableSturdyArmor = override.func_74767_n("disableSturdyArmor");
			Config.disableArmorUpgrades = override.func_74767_n("disableArmorUpgrades");
			Config.noTwilightFlight = override.func_74767_n("noTwilightFlight");
			Config.disableRodEnder = override.func_74767_n("disableRodEnder");
			Config.disableRodHeal = override.func_74767_n("disableRodHeal");
			Config.disableRodHeat = override.func_74767_n("disableRodHeat");
			Config.disableRodSpeed = override.func_74767_n("disableRodSpeed");
			Config.disableEnderSword = override.func_74767_n("disableEnderSword");
			Config.redPotion = override.func_74767_n("redPotion");
			Config.greenPotion = override.func_74767_n("greenPotion");
			Config.bluePotion = override.func_74767_n("bluePotion");
			Config.chateau = override.func_74767_n("chateau");
			Config.potionTime = override.func_74762_e("potionTime");
			Config.chateauTime = override.func_74762_e("chateauTime");
			Config.disableSpawners = override.func_74767_n("disableSpawners");
			Config.chuChance = override.func_74762_e("chuChance");
			Config.minChus = override.func_74762_e("minChus");
			Config.maxChus = override.func_74762_e("maxChus");

			// assertBronze and oreChunks call SOEC only when the override turns the option on
			// while Config still has it off; this method does not change those two Config fields.
			if (override.func_74767_n("assertBronze") && !Config.assertBronze)
				SOEC.assertBronze();

			if (override.func_74767_n("oreChunks") && !Config.oreChunks)
				SOEC.assertChunks();

			// Repair needs Thaumcraft loaded and is enabled at most once: the flag is set before
			// loadRepair, so a later override with the same setting skips it.
			if (override.func_74767_n("enableRepair"))
				if (Loader.isModLoaded("Thaumcraft"))
					if (!Config.enableRepair)
					{
						Config.enableRepair = true;
						ThaumCraftIntegration.loadRepair();
					}

			// Monster spawns are reloaded after every accepted override, using the chu values set
			// above.
			DartCraft.proxy.loadMonsterSpawns();
		}
	}

	/**
	 * Reads the effect description (type, subType, colour, amount, area, position) from the
	 * compound and dispatches on type; an unknown type spawns nothing.
	 */
	private void makeEffects(EntityPlayer player, PacketNBT pack)
	{
		if (player == null || pack == null || pack.comp == null)
			return;

		int type = pack.comp.func_74762_e("type");
		int subType = pack.comp.func_74762_e("subType");
		int color = pack.comp.func_74762_e("color");
		int amount = pack.comp.func_74762_e("amount");
		int area = pack.comp.func_74762_e("area");
		double posX = pack.comp.func_74769_h("x");
		double posY = pack.comp.func_74769_h("y");
		double posZ = pack.comp.func_74769_h("z");

		switch (type)
		{
			case DartPacket.FX_TYPE_WW:
				FXUtils.makeWWEffects(player.field_70170_p, posX, posY, posZ, color, subType, amount, area);
				break;
			case DartPacket.FX_TYPE_CURE:
				FXUtils.makeCureEffects(player.field_70170_p, posX, posY, posZ, subType, color, amount);
				break;
			case DartPacket.FX_TYPE_ENDER:
				FXUtils.makeEnderEffects(player.field_70170_p, posX, posY, posZ, amount);
				break;
			case DartPacket.FX_TYPE_CHARGE:
				FXUtils.makeChargeEffects(player.field_70170_p, posX, posY, posZ, subType, color, amount, true);
				break;
			case DartPacket.FX_TYPE_HEAT:
				FXUtils.makeHeatEffects(player.field_70170_p, posX, posY, posZ, amount, area);
				break;
			case DartPacket.FX_TYPE_ICE:
				FXUtils.makeIceEffects(player.field_70170_p, posX, posY, posZ, subType, amount, area);
				break;
			case DartPacket.FX_TYPE_FIREWORK:
				// Fireworks use amount as a count: amount 3 spawns three random fireworks at the
				// same point.
				for (int i = 0; i < amount; ++i)
					FXUtils.randomFireworkAt(player.field_70170_p, posX, posY, posZ);
		}
	}

	/**
	 * Ignored while the world is simulating; otherwise stores the frozen value and the freeze
	 * position in the player's dart data.
	 */
	private void setPlayerFrozen(EntityPlayer player, PacketNBT pack)
	{
		if (pack == null || pack.comp == null || player == null || Proxies.common.isSimulating(player.field_70170_p))
			return;

		int frozen = pack.comp.func_74762_e("frozen");
		double frozenX = pack.comp.func_74769_h("frozenX");
		double frozenY = pack.comp.func_74769_h("frozenY");
		double frozenZ = pack.comp.func_74769_h("frozenZ");
		NBTTagCompound dartTag = UpgradeHelper.getDartData(player);
		dartTag.func_74768_a("frozen", frozen);
		dartTag.func_74780_a("frozenX", frozenX);
		dartTag.func_74780_a("frozenY", frozenY);
		dartTag.func_74780_a("frozenZ", frozenZ);
	}

	private void handleAccessChange(EntityPlayer player, int level)
	{
		if (player == null || player.field_71070_bA == null)
			return;

		if (player.field_71070_bA instanceof ContainerMachine)
		{
			ContainerMachine machine = (ContainerMachine) player.field_71070_bA;
			machine.setAccessLevel(level);
		}
	}

	/**
	 * A tile that is not a TileMachine makes the cast throw, and the catch returns quietly. Only
	 * grinders, furnaces and generators get the active flag, and func_72902_n then runs on those
	 * coordinates.
	 */
	private void setMachineActive(EntityPlayer player, PacketNBT pack)
	{
		try
		{
			NBTTagCompound comp = pack.comp;
			int x = comp.func_74762_e("x");
			int y = comp.func_74762_e("y");
			int z = comp.func_74762_e("z");
			TileMachine machine = (TileMachine) player.field_70170_p.func_72796_p(x, y, z);

			if (machine instanceof TileGrinder)
			{
				TileGrinder grinder = (TileGrinder) machine;
				grinder.active = comp.func_74767_n("active");
			} else if (machine instanceof TileFurnace)
			{
				TileFurnace furnace = (TileFurnace) machine;
				furnace.active = comp.func_74767_n("active");
			} else if (machine instanceof TileGenerator)
			{
				TileGenerator generator = (TileGenerator) machine;
				generator.active = comp.func_74767_n("active");
			}

			player.field_70170_p.func_72902_n(x, y, z);
		} catch (Exception e)
		{
			return;
		}
	}

	/**
	 * The cast or a missing tile throws into the catch, so a wrong or missing tile is skipped
	 * without any output.
	 */
	public void changeCamoMode(EntityPlayer player, NBTTagCompound comp)
	{
		try
		{
			TileCamo camo = (TileCamo) player.field_70170_p.func_72796_p(comp.func_74762_e("x"), comp.func_74762_e("y"), comp.func_74762_e("z"));
			camo.toggleMode();
		} catch (Exception e)
		{
			return;
		}
	}

	public void updateStorageUnit(EntityPlayer player, NBTTagCompound comp)
	{
		try
		{
			TileStorage storage = (TileStorage) player.field_70170_p.func_72796_p(comp.func_74762_e("x"), comp.func_74762_e("y"), comp.func_74762_e("z"));
			// Copies numPlayers from the packet into the storage unit's numUsingPlayers.
			storage.numUsingPlayers = comp.func_74762_e("numPlayers");
		} catch (Exception e)
		{
			return;
		}
	}

	public void updateDeconstructor(EntityPlayer player, NBTTagCompound comp)
	{
		try
		{
			TileEntity tile = player.field_70170_p.func_72796_p(comp.func_74762_e("x"), comp.func_74762_e("y"), comp.func_74762_e("z"));
			// The aspect string is passed through unchanged with the tile; any failure is
			// swallowed.
			ThaumCraftIntegration.setDeconAspect(tile, comp.func_74779_i("aspect"));
		} catch (Exception e)
		{
			return;
		}
	}

	/**
	 * Plays the empty-meter sound only when Config.freeMagic is off, then always depletes the
	 * named player's meter.
	 */
	public void handleMagicDeplete(String name)
	{
		EntityPlayer player = getServerPlayer(name);

		if (!Config.freeMagic)
			player.field_70170_p.func_72956_a(player, "dartcraft:meterEmpty", 1.0f, DartUtils.randomPitch());

		MagicUtils.depleteMeter(player);
	}

	@SideOnly(Side.CLIENT)
	public void decreaseMagic(NBTTagCompound comp)
	{
		// Acts on the local client player, not on any player named in the packet.
		EntityPlayer player = Proxies.common.getClientInstance().field_71439_g;
		MagicUtils.decrPlayerMagic(player, comp.func_74762_e("amount"));
	}

	@SideOnly(Side.CLIENT)
	public void magicRestore(EntityPlayer player, NBTTagCompound comp)
	{
		// Tier 0, 1 and 2 restore an eighth, a quarter and a half of the maximum (1000 gives 125,
		// 250 or 500). Tier 4 also sets freeMagic to chateauTime * 20 and falls into tier 3's full
		// restore; any other tier restores 0.
		int tier = comp.func_74762_e("tier");
		int amount = 0;
		NBTTagCompound dartTag = UpgradeHelper.getDartData(player);

		switch (tier)
		{
			case 2:
				amount = MagicUtils.getMaxPlayerMagic(player) / 2;
				break;
			case 1:
				amount = MagicUtils.getMaxPlayerMagic(player) / 4;
				break;
			case 0:
				amount = MagicUtils.getMaxPlayerMagic(player) / 8;
				break;
			case 4:
				dartTag.func_74768_a("freeMagic", Config.chateauTime * 20);
			case 3:
				amount = MagicUtils.getMaxPlayerMagic(player);
		}

		// The amount is passed negated to decrPlayerMagic.
		MagicUtils.decrPlayerMagic(player, -amount);
	}

	/**
	 * Scans each loaded world's player list and returns the first player whose field_71092_bJ
	 * equals the name; null when none match, or when anything throws, which is logged through
	 * DebugUtils.
	 */
	public static EntityPlayer getServerPlayer(String name)
	{
		try
		{
			MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
			WorldServer[] servers = server.field_71305_c;

			for (WorldServer serv : servers)
			{
				if (serv != null && serv.field_73010_i != null)
					for (Object o : serv.field_73010_i)
					{
						EntityPlayer player = (EntityPlayer) o;

						if (player != null && player.field_71092_bJ.equals(name))
							return player;
					}
			}

			return null;
		} catch (Exception e)
		{
			DebugUtils.printError(e);
			return null;
		}
	}

	/**
	 * Looks the entity up by entityID in the sender's world and sets its colour byte; a non-chu
	 * entity makes the cast throw, which is logged.
	 */
	public static void colorChu(EntityPlayer player, NBTTagCompound comp)
	{
		try
		{
			Entity entity = player.field_70170_p.func_73045_a(comp.func_74762_e("entityID"));
			EntityChu chu = (EntityChu) entity;
			chu.color = comp.func_74771_c("color");
		} catch (Exception e)
		{
			DebugUtils.printError(e);
		}
	}

	public static void requestChuColor(EntityPlayer player, NBTTagCompound comp)
	{
		try
		{
			MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
			WorldServer[] servers = server.field_71305_c;
			WorldServer world = null;

			// Selects the first loaded world whose provider dimension id equals dimID; with no
			// match, world stays null and the lookup below throws into the logging catch.
			for (WorldServer serv : servers)
				if (serv != null && serv.field_73011_w.field_76574_g == comp.func_74762_e("dimID"))
				{
					world = serv;
					break;
				}

			Entity entity = world.func_73045_a(comp.func_74762_e("entityID"));
			EntityChu chu = (entity != null && entity instanceof EntityChu) ? ((EntityChu) entity) : null;

			if (chu != null)
				chu.sendDescriptionPacket();
		} catch (Exception e)
		{
			DebugUtils.printError(e);
		}
	}

	/**
	 * Overwrites combatTime in the player's dart data with the received value.
	 */
	public static void combatSync(EntityPlayer player, int time)
	{
		NBTTagCompound dartTag = UpgradeHelper.getDartData(player);
		dartTag.func_74768_a("combatTime", time);
	}
}
