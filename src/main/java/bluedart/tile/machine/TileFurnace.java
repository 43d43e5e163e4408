/*
 * A fuel-burning furnace tile that turns slot 0 into slot 2 using fuel from slot 1, while upgrades
 * read from slot 3 switch it to freezing or grinding recipes, change cycle length and fuel cost,
 * and boost experience. On each simulating tick, func_70316_g runs runSmeltLogic, and every
 * CHECK_TIMEOUT ticks it also pushes slot 2 into a nearby inventory. computeUpgrades sets
 * maxCookTime and the mode flags that getResult, func_94041_b and the fuel cost read, and
 * func_70307_a calls it after loading. Output goes through addResult, which banks experience that
 * addToNearbyTileEntity later writes into an experience tome.
 */
package bluedart.tile.machine;

import bluedart.api.recipe.IForceGrindRecipe;
import bluedart.api.recipe.IFreezeRecipe;
import bluedart.core.network.PacketHelper;
import bluedart.core.plugin.DartPluginFreezables;
import bluedart.core.plugin.DartPluginGrinding;
import bluedart.core.utils.DartUtils;
import bluedart.core.utils.upgrades.TomeUtils;
import bluedart.core.utils.upgrades.UpgradeHelper;
import bluedart.proxy.Proxies;

import java.util.ArrayList;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.nbt.NBTTagCompound;

public class TileFurnace extends TileMachine implements ISidedInventory {
	
	/**
	 * Serves both as the fuel multiplier (BASE_CYCLE_TIME * RATIO spread over a cycle) and as the
	 * divisor or factor for Speed and Grinding cycle lengths.
	 */
	public static final float RATIO = 2.0F;
	public static final int BASE_CYCLE_TIME = 100;
	private static final int CHECK_TIMEOUT = 100;
	public int maxFuel;
	public int fuel;
	public int cookTime;
	public int maxCookTime;
	public int heat;
	public float storedXP;
	public boolean active;
	public boolean freeze;
	public boolean grind;
	public boolean expBoost;
	private int speed;
	/**
	 * Tick counter that wraps to zero at CHECK_TIMEOUT to space out output pushes.
	 */
	private int insertCheck;
	private boolean rainbow;
	@SuppressWarnings("unused")
	private int checkTime;

	public TileFurnace() {
		super();
		// Four slots: 0 input, 1 fuel, 2 output, 3 the socket that computeUpgrades reads.
		super.setSizeInventory(4);
		this.speed = 0;
		this.fuel = 0;
		this.maxCookTime = BASE_CYCLE_TIME;
		// cookTime equal to maxCookTime is the idle state; runSmeltLogic starts a new cycle only
		// from there.
		this.cookTime = this.maxCookTime;
		this.socketSlot = 3;
		this.validCores = new String[] { "Speed","Rainbow","Freezing","Grinding", "Heat", "Experience"};
	}

	@Override
	public void func_70316_g() {
		super.func_70316_g();
		// Smelting, pushing and fuel use run only when a world is set and Proxies.common reports
		// it as simulating.
		if (field_70331_k == null || !Proxies.common.isSimulating(field_70331_k)) return;

		this.insertCheck++;
		if(this.insertCheck >= CHECK_TIMEOUT){
			this.insertCheck = 0;
			if(this.func_70301_a(2)!=null){
				this.addToNearbyTileEntity(this.func_70301_a(2));
			}
		}
		this.runSmeltLogic();
	}

	@Override
	public String[] getSyncedNames() {
		return new String[] { "cookTime","fuel", "maxFuel", "maxCookTime", "active", "freeze", "grind" };
	}

	/**
	 * With fuel left, an idle machine restarts when the first result of slot 0 fits slot 2, and
	 * each running tick burns fuel; on the tick cookTime reaches maxCookTime, it emits results and
	 * consumes one input. Without fuel, it refuels from slot 1.
	 */
	public void runSmeltLogic() {
		if (this.fuel > 0) {
			if (cookTime >= maxCookTime && this.func_70301_a(0) !=null) {
				ItemStack result = getFirstResult(this.func_70301_a(0));
				if (this.canAddToResultSlot(result)) {
					this.cookTime = 0;
					setActive((true));
				}
			}
			if (this.cookTime < this.maxCookTime) {
				this.cookTime++;
				// Fuel per tick is 200 / maxCookTime, truncated: 2 at the default cycle of 100, 8
				// with Speed 1 (cycle 25), 4 for freezing (50), and 1 for grinding (200). The
				// guard handles a high Speed rounding maxCookTime down to 0.
				int decrement = (int)( (BASE_CYCLE_TIME * RATIO) / (this.maxCookTime>0 ? this.maxCookTime : 1.0F));

		        if (this.freeze) {
		            // Compound assignment truncates back to int, so freezing's 4 per tick becomes
		            // 1.
		            decrement *= 0.25F;
		        }

		        if (this.grind) {
		            // Grinding doubles the cost, so the default grinding cycle's 1 becomes 2 per
		            // tick.
		            decrement *= RATIO;
		        }
		        if (this.heat>0) {
		            // Any Heat level halves the cost with truncation, so a cost of 1 becomes 0 and
		            // the tick burns no fuel.
		            decrement *= 0.5F;
		        }
		        this.fuel -= decrement;

				if (this.fuel < 0) {
					this.fuel = 0;
				}
				this.setActive((true));

				// An emptied input resets the machine to idle, after this tick's fuel has already
				// been spent.
				if (this.func_70301_a(0) ==null) {
					this.cookTime = this.maxCookTime;
					this.setActive((false));
					return;
				}

				if (this.cookTime >= this.maxCookTime) {
					// getResult is called again here, so freeze and grind bonus chances are rolled
					// fresh rather than reused from the start-of-cycle check.
					ArrayList<ItemStack> result = getResult(this.func_70301_a(0));
					boolean smelted = false;
					if (result !=null && result.size()>0) {
						for(ItemStack resultStack:result){
							if(resultStack==null){
								continue;
							}
							// Each result is copied because addResult rewrites its stack size;
							// whatever addResult cannot place is dropped at the tile's position
							// through DartUtils.dropInvincibleItem.
							ItemStack toAdd = resultStack.func_77946_l();
							smelted=true;
							if (!addResult(toAdd)) {
								DartUtils.dropInvincibleItem(toAdd, this.field_70331_k, this.field_70329_l, this.field_70330_m, this.field_70327_n, 6000);
							}
						}
					}

					if (smelted) {
						// One input item is consumed per completed cycle, and only when at least
						// one non-null result came out.
						this.func_70298_a(0, 1);
						this.setActive((this.func_70301_a(0) !=null));
						if (Proxies.common.isSimulating(field_70331_k)) {
							String sound = freeze ? "dartcraft:freeze" : "dartcraft:ignite";
							if (freeze) {
								this.field_70331_k.func_72908_a(this.field_70329_l, this.field_70330_m, this.field_70327_n, "dartcraft:freeze", 0.35F, DartUtils.randomPitch());
							} else if (grind) {
								this.field_70331_k.func_72908_a(this.field_70329_l, this.field_70330_m, this.field_70327_n, "dartcraft:brickBreak", 0.1F, DartUtils.randomPitch());
							} else {
								this.field_70331_k.func_72908_a(this.field_70329_l, this.field_70330_m, this.field_70327_n, "dartcraft:ignite", 0.25F, DartUtils.randomPitch());
							}
							if(this.rainbow){
								this.setColor(this.field_70331_k.field_73012_v.nextInt(16));
							}
						}
					}
				}
			}
		}else {
			if (this.active) {
				this.setActive((false));
			}

			// Refuelling needs a fuel item, an input and room for that input's result, so no fuel
			// item is consumed for input that could not be processed.
			if (this.func_70301_a(1) !=null && this.func_70301_a(0) !=null && this.canAddToResultSlot(getFirstResult(this.func_70301_a(0)))) {
				int burnTime = DartUtils.getBurnTime(this.func_70301_a(1));
				if (burnTime > 0) {
					this.func_70299_a(1, DartUtils.consumeItem(this.func_70301_a(1)));
					// fuel and maxFuel both take the burn time of the one item consumed.
					this.fuel= burnTime;
					this.maxFuel= burnTime;
					setActive((true));
				}
			}
		}
	}

	@Override
	public void computeUpgrades() {
		try {
			NBTTagCompound upgrades = UpgradeHelper.getUpgradeCompound(this.func_70301_a(3));

			if ((upgrades.func_74764_b("Speed")) && (upgrades.func_74762_e("Speed") > 0)) {
				this.maxCookTime = (int) (BASE_CYCLE_TIME / ((upgrades.func_74762_e("Speed")+1) * RATIO));
				this.speed = upgrades.func_74762_e("Speed");
			} else if(upgrades.func_74764_b("Freezing")) {
				this.maxCookTime = BASE_CYCLE_TIME / 2;
			} else if (upgrades.func_74764_b("Grinding")) {
				this.maxCookTime = (int) (BASE_CYCLE_TIME * RATIO);
			} else { 
				this.maxCookTime = BASE_CYCLE_TIME;
				this.speed = 0;
			}
			this.freeze = upgrades.func_74764_b("Freezing");
			this.rainbow = upgrades.func_74764_b("Rainbow");
			this.grind = upgrades.func_74764_b("Grinding");
			this.heat = upgrades.func_74762_e("Heat");
			this.expBoost = upgrades.func_74764_b("Experience");
			// This check uses the flags just set, so after a mode change an input with no result
			// in the new mode is dropped out of slot 0.
			ItemStack result = getFirstResult(this.func_70301_a(0));
			if(field_70331_k!=null && result==null){
				this.setActive((false));
				ItemStack dropStack=this.func_70301_a(0);
				if(dropStack!=null){
					DartUtils.dropItem(dropStack, this.field_70331_k, this.field_70329_l, this.field_70330_m, this.field_70327_n);
					this.func_70299_a(0, null);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void setActive(boolean active) {
		// Only the simulating side changes the flag, and a packet goes out only when the value
		// actually flips.
		if (field_70331_k == null || !Proxies.common.isSimulating(field_70331_k)) return;
		boolean prevActive = this.active;
		this.active = active;
		if (prevActive != active) {
			PacketHelper.sendActiveChangeToClients(this, this.active);
		}
	}

	/**
	 * Experience is banked for the whole stack before placement, even if the caller ends up
	 * dropping it: a 0.7-xp result of size 2 adds 1.4, or 14 with expBoost.
	 */
	private boolean addResult(ItemStack result) {
		if(result==null){
			return false;
		}
		float xp = (expBoost ? 10 : 1 ) * FurnaceRecipes.func_77602_a().getExperience(result) * result.field_77994_a;
		if(xp>0){
			storedXP += xp;
		}
		if (canAddToResultSlot(result)) {
			// Merging with slot 2: 3 held plus 2 new makes result a stack of 5, which is then
			// pushed nearby or put into slot 2 whole.
			int size = (this.func_70301_a(2) !=null?this.func_70301_a(2).field_77994_a:0) + result.field_77994_a;
			result.field_77994_a = size;

			if (!addToNearbyTileEntity(result)) {
				this.func_70299_a(2, result);
			}
			return true;
		} else {
			// The push clears the output slot, which still holds its own stack here, so it is put
			// back; what does not fit nearby stays in result for the caller to drop.
			ItemStack output = this.func_70301_a(2);
			boolean added = addToNearbyTileEntity(result);
			this.func_70299_a(2, output);
			return added;
		}
	}
	/**
	 * Pushes a stack to an adjacent inventory; on success the output slot is cleared and whole
	 * stored XP points go into the first experience tome found there.
	 */
	public boolean addToNearbyTileEntity(ItemStack result){
		// Only the whole part of storedXP moves to the first tome found: 5.7 stored adds 5 and
		// leaves 0.7. Any exception during lookup, insert or the tome update is reported as false.
		try{
			IInventory inv = getNearbyIInventory();
			if(inv!=null && DartUtils.addItemStackToInventory(inv,result)){
				if(this.storedXP>0){
					for(int i=0;i<inv.func_70302_i_();i++){
						ItemStack invStack = inv.func_70301_a(i);
						if(TomeUtils.getTomeType(invStack)==TomeUtils.TYPE_EXPERIENCE){
							NBTTagCompound tomeComp = invStack.func_77978_p();
							tomeComp.func_74768_a("stored", tomeComp.func_74762_e("stored")+(int)this.storedXP);
							this.storedXP -= ((int)this.storedXP);
							if(this.storedXP<0){
								this.storedXP=0;
							}
							break;
						}
					}
				}
				// Slot 2 is cleared for any pushed stack, not just its own, which is why addResult
				// merges slot 2 into result first or restores the slot afterwards.
				this.func_70299_a(2, null);
				return true;
			}
		}catch(Exception e){
			return false;
		}
		return false;
	}
	/**
	 * Only the first entry is used for fit checks; any bonus rolled while building the list is
	 * discarded.
	 */
	public ItemStack getFirstResult(ItemStack stack){
		ArrayList<ItemStack> results = getResult(stack);
		if(results!=null && results.size()>0 && results.get(0)!=null){
			return results.get(0);
		}else{
			return null;
		}
	}

	/**
	 * The mode is chosen by freeze, then grind, otherwise vanilla smelting. A freeze stack with no
	 * recipe throws inside the try, so it also ends as null.
	 */
	public ArrayList<ItemStack> getResult(ItemStack stack) {
		try {
			if (this.freeze) {
				IFreezeRecipe recipe = DartPluginFreezables.getFreezable(stack);
				ArrayList<ItemStack> freezeStacks = new ArrayList<ItemStack>();
				ItemStack output =recipe.getOutput(stack);
				
				// The freeze bonus drops when the chance is at least the roll in [0,1), so a
				// chance of 1 always drops.
				ItemStack bonus = (recipe.getBonus() != null && recipe.getChance() >= this.field_70331_k.field_73012_v.nextFloat()) ? recipe.getBonus().func_77946_l() : null;
				if(output !=null){
					freezeStacks.add(output.func_77946_l());
				}
				if(bonus !=null){
					freezeStacks.add(bonus.func_77946_l());
				}
				return freezeStacks !=null && freezeStacks.size()>0?freezeStacks:null;
			}else if(this.grind){
				IForceGrindRecipe recipe = DartPluginGrinding.getForceGrindable(stack);
				ArrayList<ItemStack> grindStacks = new ArrayList<ItemStack>();
				ItemStack grindStack=recipe!=null?recipe.getOutput(stack):null;
				if(grindStack!=null){
					grindStacks.add(grindStack.func_77946_l());
					// Grinding bonus drops when the roll is below the recipe chance.
					if(recipe.getBonus() !=null && this.field_70331_k.field_73012_v.nextFloat() < recipe.getChance()){
						grindStacks.add(recipe.getBonus().func_77946_l());
					}
					return grindStacks;
				}else{
					return null;
				}
				
			}else{
				ArrayList<ItemStack> smeltStacks = new ArrayList<ItemStack>();
				// Single-output list, or null when FurnaceRecipes has no smelting result.
				smeltStacks.add(FurnaceRecipes.func_77602_a().getSmeltingResult(stack));
				return smeltStacks.get(0) !=null?smeltStacks:null;
			}
		}catch(Exception e){
			return null;
		}
	}

	/**
	 * Against a stack of max size 64: 60 held plus 4 new fits, while 61 plus 4 does not; a
	 * different item never fits.
	 */
	private boolean canAddToResultSlot(ItemStack result) {
		if(result==null){
			return false;
		}
		if (this.func_70301_a(2) ==null){
			return true;
		}
		boolean same = DartUtils.areStacksSame(this.func_70301_a(2),result);
		int size = result.field_77994_a + (this.func_70301_a(2) !=null?this.func_70301_a(2).field_77994_a:0);
		return same && size <= result.func_77976_d();
	}

	@Override
	public void func_70310_b(NBTTagCompound comp) {
		super.func_70310_b(comp);
		comp.func_74757_a("active", this.active);
		comp.func_74777_a("fuel", (short)this.fuel);
		comp.func_74777_a("maxFuel", (short)this.maxFuel);
		comp.func_74777_a("cookTime", (short)this.cookTime);
		comp.func_74776_a("storedXP", this.storedXP);
	}

	@Override
	public void func_70307_a(NBTTagCompound comp) {
		super.func_70307_a(comp);
		this.active = comp.func_74767_n("active");
		this.fuel = comp.func_74765_d("fuel");
		this.maxFuel = comp.func_74765_d("maxFuel");
		this.cookTime = comp.func_74765_d("cookTime");
		try{
			// A failed storedXP read falls back to 0 so the rest of loading continues.
			this.storedXP = comp.func_74760_g("storedXP");
		}catch(Exception e){
			this.storedXP = 0;
		}
		// Restores the unsaved mode fields from slot 3; with a world set, this may also drop slot
		// 0 if it has no result in that mode.
		this.computeUpgrades();
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack stack) {
		if (!super.func_94041_b(slot, stack)) {
			return false;
		}
		if (stack != null) {
			if (slot == 0) {
				if(this.freeze){
					IFreezeRecipe recipe = DartPluginFreezables.getFreezable(stack);
					return recipe!=null;
				}else if(this.grind){
					IForceGrindRecipe recipe = DartPluginGrinding.getForceGrindable(stack);
					return recipe!=null;
				}else{
					ItemStack smeltStack = FurnaceRecipes.func_77602_a().getSmeltingResult(stack);
					return smeltStack!=null;
				}
			}
			if (slot == 1) {
				return DartUtils.getBurnTime(stack)> 0;
			}
		}
		return false;
	}

	@Override
	public int[] func_94128_d(int side) {
		return new int[] { 0, 1, 2 };
	}

	/**
	 * Insertion is allowed into slots 0 and 1 regardless of item or side.
	 */
	public boolean func_102007_a(int slot, ItemStack stack, int side) {
		switch (slot) {
		case 0:
			return true;
		case 1:
			return true;
		}
		return false;
	}

	@Override
	public boolean func_102008_b(int slot, ItemStack stack, int side) {
		switch (slot) {
		case 2:
			return true;
		}
		return false;
	}
}
