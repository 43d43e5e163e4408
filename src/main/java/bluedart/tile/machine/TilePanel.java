/*
 * Collects energy into an internal store, offers it to the IC2 energy network as an IEnergySource,
 * and charges an IElectricItem held in its single slot. Each call of func_70316_g, while the world
 * is simulating, does four things in order: it registers with the network if needed, drops queued
 * stacks, charges the slot item, and reruns runCheck every CHECK_TIMEOUT calls. It then adds rate
 * to stored. runCheck samples daylight, sky access, rain and nearby liquid blocks, and getRate
 * combines these with TIER. Only stored and TIER persist through NBT, and deNet posts the unload
 * event before the tile goes away.
 */
package bluedart.tile.machine;

import bluedart.block.DartBlock;
import bluedart.core.utils.DartUtils;
import bluedart.integration.ic2.ElectricItemWrapper;
import bluedart.integration.ic2.IC2Integration;
import bluedart.proxy.Proxies;

import buildcraft.api.transport.IPipeConnection;
import buildcraft.api.transport.IPipeTile;

import ic2.api.energy.event.EnergyTileLoadEvent;
import ic2.api.energy.event.EnergyTileUnloadEvent;
import ic2.api.energy.tile.IEnergySource;
import ic2.api.item.IElectricItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.common.MinecraftForge;

public class TilePanel extends TileMachine implements IEnergySource {
	public static final int ERROR_NONE = 0;
	public static final int ERROR_SIGHT = 1;
	/**
	 * Number of calls between registration attempts while onNet is false.
	 */
	private static final int NET_CHECK = 100;

	/**
	 * Check timer for operating conditions
	 */
	private static final int CHECK_TIMEOUT = 100;
	/**
	 * Maximum energy storable internally
	 */
	private static final int MAX_STORED = 25000;
	/**
	 * Base amount of energy collected per tick
	 */
	public static final float BASE_COLLECTION_RATE = 1.0F;
	/**
	 * Amount of energy offered per tick on the network
	 */
	public static final int OUTPUT_RATE = 32;

	/**
	 * Tier of the block. Each level increases collection rate by 8x
	 */
	public int TIER;
	/**
	 * Timer for network registration checks
	 */
	private int netCheck = NET_CHECK;
	private int liquidTime;
	private int soundTime;
	/**
	 * Stacks that need to be dropped
	 */
	private ArrayList<ItemStack> toDrop;

	/**
	 * Internally stored energy
	 */
	public float stored;
	/**
	 * Current rate of energy collection. Based on how many liquid blocks surround, sight of sky, time of day, rain and the tier.
	 */
	public float rate;
	/**
	 * Indicates if the tile is a registered energy source
	 */
	public boolean onNet;
	/**
	 * Set once the tile has had daylight with sight of the sky
	 */
	public boolean hasSun;
	/**
	 * The block above the tile can see the sky
	 */
	public boolean seeSky;
	/**
	 * It is currently raining
	 */
	public boolean raining;
	/**
	 * It is day time in-game
	 */
	public boolean dayTime;
	/**
	 * The number of liquid blocks in the 3x3 area on the tile's level
	 */
	public int liquidBlocks;
	/**
	 * Counter for run checks
	 */
	public int timeout = CHECK_TIMEOUT;
	/**
	 * The current error code to be reported to the sync manager
	 * @see #ERROR_NONE
	 * @see #ERROR_SIGHT
	 */
	public int errorType;

	/**
	 * Slot 0 is the only slot and is used as the charging slot. rate holds BASE_COLLECTION_RATE
	 * until the first runCheck replaces it.
	 */
	public TilePanel() {
		this.setSizeInventory(1);
		this.toDrop = new ArrayList<ItemStack>();
		this.rate = BASE_COLLECTION_RATE;
		this.socketSlot = -1;
		this.validCores = new String[] { "None" };
	}

	@Override
	public void func_70316_g() {
		super.func_70316_g();

		if (Proxies.common.isSimulating(this.field_70331_k)) {
			// netCheck starts at NET_CHECK, so the first call already tries to register. While
			// IC2Integration.forcePlateAvailable is false, nothing is posted and the attempt
			// repeats every NET_CHECK calls.
			if (!this.onNet) {
				this.netCheck++;

				if (this.netCheck >= NET_CHECK) {
					this.netCheck = 0;

					if (IC2Integration.forcePlateAvailable) {
						MinecraftForge.EVENT_BUS.post((new EnergyTileLoadEvent(this)));
						this.onNet = true;
					}
				}
			}
		}

		if (Proxies.common.isSimulating(this.field_70331_k)) {
			// Drop any stacks queued from saved data
			if (this.toDrop != null && this.toDrop.size() > 0) {
				for (ItemStack dropStack : this.toDrop) {
					if (dropStack != null) {
						DartUtils.dropItem(dropStack, this.field_70331_k, this.field_70329_l, this.field_70330_m, this.field_70327_n);
					}
				}
				// Clearing the list after dropping makes each queued stack spawn only once.
				this.toDrop.clear();
			}

			if (this.func_70301_a(0) != null) {
				ItemStack chargeStack = this.func_70301_a(0);

				if (chargeStack.func_77973_b() instanceof IElectricItem) {
					IElectricItem item = (IElectricItem) chargeStack.func_77973_b();

					// The item's missing charge is capped by getOfferedEnergy, and that same
					// amount is drawn from stored. Example: max 10000, charge 9900, TIER 0 with
					// 200 stored gives deficit 100 and offered 32, so 32 is charged and stored
					// falls to 168.
					int deficit = item.getMaxCharge(chargeStack) - ElectricItemWrapper.getCharge(chargeStack);
					int offered = (int) this.getOfferedEnergy();

					if (deficit > 0) {
						if (deficit > offered) {
							deficit = offered;
						}

						ElectricItemWrapper.charge(chargeStack, deficit, 4, true, false);
						this.drawEnergy(deficit);
					}
				}
			}

			// timeout starts at CHECK_TIMEOUT, so runCheck also runs on the very first call.
			this.timeout++;

			if (this.timeout >= CHECK_TIMEOUT) {
				this.runCheck();
				this.timeout = 0;
			}

			// Collection only stops once stored has reached the maximum, so the last addition can
			// pass it by up to one rate; for example, 24999 plus 12 gives 25011.
			if (this.rate > 0 && this.stored < this.getMaxStored()) {
				this.stored += this.rate;
			}
		}
	}

	/**
	 * Refreshes the cached conditions that getRate and the synced fields read, then recomputes
	 * rate from them.
	 */
	public void runCheck() {
		this.dayTime = this.field_70331_k.func_72935_r();
		this.seeSky = this.field_70331_k.func_72937_j(this.field_70329_l, this.field_70330_m + 1, this.field_70327_n);
		this.raining = this.field_70331_k.func_72896_J();

		// hasSun is set here and never cleared in this class, so it stays true once sunlight with
		// sky access has been seen.
		if (this.dayTime && this.seeSky) {
			this.hasSun = true;
		}

		// Only sky access decides the error code; night and rain leave it at ERROR_NONE.
		if (!this.seeSky) {
			this.errorType = ERROR_SIGHT;
		} else {
			this.errorType = ERROR_NONE;
		}

		// Counts DartBlock.liquidBlock in the 3x3 square centred on the tile at its own height, so
		// the result is 0 to 9.
		int liquidBlocks = 0;

		for (int i = -1; i < 2; i++) {
			for (int j = -1; j < 2; j++) {
				if (this.field_70331_k.func_72798_a(this.field_70329_l + i, this.field_70330_m, this.field_70327_n + j) == DartBlock.liquidBlock.field_71990_ca) {
					liquidBlocks++;
				}
			}
		}

		this.liquidBlocks = liquidBlocks;
		this.rate = this.getRate();
	}

	/**
	 * Gets the collection rate for the conditions
	 *
	 * @return Energy collected per tick
	 */
	public float getRate() {
		// The rate is the product of five factors: sky (1 by day, 0.5 by night, 0.1 with no sky),
		// 1 + 0.25 per liquid block, 2 in rain, and 8 to the power TIER. Example: day with sky, 2
		// liquid blocks, dry, TIER 1 gives 1 × 1 × 1.5 × 1 × 8 = 12.
		return BASE_COLLECTION_RATE * (this.seeSky ? (this.dayTime ? 1.0F : 0.5F) : 0.1F) * (1 + 0.25F * this.liquidBlocks) * (this.raining ? 2.0F : 1F) * (float) Math.pow(8.0, this.TIER);
	}

	public float getMaxStored() {
		return MAX_STORED;
	}

	@Override
	public void func_70310_b(NBTTagCompound comp) {
		super.func_70310_b(comp);
		comp.func_74776_a("stored", this.stored);
		comp.func_74768_a("tier", this.TIER);
	}

	@Override
	public void func_70307_a(NBTTagCompound comp) {
		super.func_70307_a(comp);
		this.stored = comp.func_74760_g("stored");
		this.TIER = comp.func_74762_e("tier");

		try {
			// Stacks saved under toDrop are queued for func_70316_g to spawn. An exception while
			// reading is swallowed, which keeps whatever was queued before it.
			if (comp.func_74764_b("toDrop")) {
				NBTTagList dropList = comp.func_74761_m("toDrop");
				for (NBTTagCompound dropComp : (List<NBTTagCompound>) dropList.field_74747_a) {
					ItemStack dropStack = ItemStack.func_77949_a(dropComp);
					if (dropStack != null) {
						this.toDrop.add(dropStack);
					}
				}
			}
		} catch (Exception e) {}

		// runCheck needs the world, so rate is only refreshed here once the world is set;
		// otherwise the next runCheck from func_70316_g does it.
		if (this.field_70331_k != null) {
			this.runCheck();
		}
	}

	@Override
	public ItemStack getDropStack() {
		ItemStack dropStack = super.getDropStack();
		// Damage is 80 + getColor() + 16 × TIER; for example, color 3 at TIER 2 gives 115.
		dropStack.func_77964_b(80 + this.getColor() + 16 * this.TIER);
		return dropStack;
	}

	@Override
	public String[] getSyncedNames() {
		// These must match the field names above.
		return new String[] { "stored", "liquidBlocks", "seeSky", "raining", "dayTime", "TIER" };
	}

	@Override
	public void func_70313_j() {
		this.deNet();
		super.func_70313_j();
	}

	@Override
	public void onChunkUnload() {
		this.deNet();
		super.onChunkUnload();
	}

	private void deNet() {
		// The unload event is only posted when onNet shows that a load event was posted earlier.
		if (Proxies.common.isSimulating(this.field_70331_k) && this.onNet) {
			MinecraftForge.EVENT_BUS.post((new EnergyTileUnloadEvent(this)));
			this.onNet = false;
		}
	}

	@Override
	public boolean emitsEnergyTo(TileEntity receiver, ForgeDirection direction) {
		return true;
	}

	@Override
	public double getOfferedEnergy() {
		// Offer per call is 32 at TIER 0, 128 at TIER 1, 512 at TIER 2 and 2048 above that, capped
		// by stored; TIER 1 with 50 stored offers 50.
		double transfer = this.TIER > 2 ? 2048 : (this.TIER == 2 ? 512 : (this.TIER == 1 ? 128 : 32));

		if (transfer > this.stored) {
			transfer = this.stored;
		}

		return transfer;
	}

	@Override
	public void drawEnergy(double amount) {
		// Asking for more than is stored empties the store to zero instead of going negative.
		if (this.stored >= amount) {
			this.stored -= amount;
		} else {
			this.stored = 0F;
		}
	}

	@Override
	public IPipeConnection.ConnectOverride overridePipeConnection(IPipeTile.PipeType type, ForgeDirection with) {
		// Buildcraft pipes never connect to this tile.
		return IPipeConnection.ConnectOverride.DISCONNECT;
	}
}
