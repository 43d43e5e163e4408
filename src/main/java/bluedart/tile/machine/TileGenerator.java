/*
 * Turns burnable items or tank liquid into a stored energy count and offers that count to the IC2
 * energy net as an IEnergySource, while also acting as a fluid handler and a three-slot sided
 * inventory. func_70316_g does all the work while Proxies reports simulating: it joins the net,
 * empties fluid containers from slot 1 into tank, charges an electric item in slot 0 from stored,
 * then burns item fuel or tank liquid into stored until MAX_STORED. The upgrade flags come from
 * the slot 2 item through computeUpgrades, and they change which inputs fill and func_94041_b
 * accept and how fast energy is made and offered. setActive reports state changes to clients, and
 * deNet leaves the net again.
 */
package bluedart.tile.machine;

import bluedart.api.energy.EngineLiquid;
import bluedart.core.network.PacketHelper;
import bluedart.core.utils.DartUtils;
import bluedart.core.utils.upgrades.UpgradeHelper;
import bluedart.energy.ForceEngineLiquids;
import bluedart.integration.ic2.ElectricItemWrapper;
import bluedart.integration.ic2.IC2Integration;
import bluedart.proxy.Proxies;

import ic2.api.energy.event.EnergyTileLoadEvent;
import ic2.api.energy.event.EnergyTileUnloadEvent;
import ic2.api.energy.tile.IEnergySource;
import ic2.api.item.IElectricItem;

import java.util.ArrayList;
import java.util.Iterator;

import net.minecraft.block.Block;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidHandler;

public class TileGenerator extends TileMachine implements IEnergySource, IFluidHandler, ISidedInventory {
   private static final int NET_CHECK = 100;
   /**
    * Once stored reaches this cap, generation stops and timeout is set; charging and drawEnergy
    * are what lower it again.
    */
   public static final int MAX_STORED = 25000;
   private int netCheck;
   private int liquidTime;
   private int soundTime;
   /**
    * Stacks read from the NBT "toDrop" list; the next simulating pass drops them at this position
    * and empties the list.
    */
   private ArrayList<ItemStack> toDrop;
   /**
    * Speed upgrade level; every rate that depends on it is multiplied by speed + 1, so level 0
    * gives the base rate.
    */
   public int speed;
   /**
    * Base energy offered per request, before the freeze halving and the speed scaling in
    * getOfferedEnergy.
    */
   public int outputRate;
   public int stored;
   public int fuel;
   public int maxFuel;
   /**
    * Copy of stored kept while timeout is set, so a pass can tell whether energy is still being
    * drawn.
    */
   public int lastStored;
   public boolean active;
   public boolean onNet;
   public boolean timeout;
   public boolean heat;
   public boolean freeze;
   public boolean grind;
   public boolean rainbow;
   /**
    * Earlier upgrade flags, compared in computeUpgrades to decide when to call func_72845_h at
    * this position.
    */
   private boolean lastHeat;
   private boolean lastFreeze;
   private boolean lastGrind;
   public FluidTank tank;

   /**
    * Slot 0 takes an electric item to charge, slot 1 takes fuel or fluid containers, and slot 2 is
    * the upgrade socket that computeUpgrades reads.
    */
   public TileGenerator() {
      this.outputRate = 16;
      this.netCheck = NET_CHECK;
      this.setSizeInventory(3);
      this.tank = new FluidTank(10000);
      this.toDrop = new ArrayList<>();
      this.socketSlot = 2;
      this.validCores = new String[]{"Speed", "Rainbow", "Freezing", "Grinding", "Heat"};
   }

   public void func_70316_g() {
      super.func_70316_g();
      if(Proxies.common.isSimulating(this.field_70331_k)) {
         // Joining the IC2 energy net is retried every NET_CHECK ticks until it succeeds. It
         // starts at NET_CHECK so the first try happens on the first server tick.
         if(!this.onNet) {
            ++this.netCheck;
            if(this.netCheck >= NET_CHECK) {
               this.netCheck = 0;
               if(IC2Integration.forcePlateAvailable) {
                   MinecraftForge.EVENT_BUS.post(new EnergyTileLoadEvent(this));
                  this.onNet = true;
               }
            }
         }
      }

      FluidStack fluidStack;
      if(Proxies.common.isSimulating(this.field_70331_k)) {
         ++this.liquidTime;
         // Container intake and grinding happen only once every 40 passes.
         if(this.liquidTime >= 40) {
            this.liquidTime = 0;
            int fill;
            FluidStack lavaStack;
            // With grind, each cycle turns one slot 1 item whose id matches Block.field_72012_bb
            // into 100 lava. The dry-run fill must accept all 100 and stored must hold at least
            // 250 before anything is consumed.
            if(this.grind) {
               fill = 100;
               lavaStack = new FluidStack(FluidRegistry.LAVA, fill);
               if(this.func_70301_a(1) != null && this.func_70301_a(1).field_77993_c == Block.field_72012_bb.field_71990_ca && this.fill(ForgeDirection.UP, lavaStack, false) == fill && this.stored >= 250) {
                  this.func_70299_a(1, DartUtils.consumeItem(this.func_70301_a(1)));
                  this.fill(ForgeDirection.UP, lavaStack, true);
                  this.drawEnergy((double)250.0F);
               }
            }

            if(this.tank == null) {
               this.tank = new FluidTank(10000);
            }

            // After that, a filled container in slot 1 is emptied whole into the tank. Its fluid
            // must suit the mode (fuel without freeze, throttle with freeze), match or start the
            // tank's fluid, and fit: with 9500 in the tank, a 1000 container is refused because
            // 10500 exceeds 10000.
            fluidStack = FluidContainerRegistry.getFluidForFilledItem(this.func_70301_a(1));
            boolean isFuel = ForceEngineLiquids.isFuel(fluidStack);
            boolean isThrottle = ForceEngineLiquids.isThrottle(fluidStack);
            // From here on, fill holds the tank's current amount, or 0 when the tank is empty.
            fill = this.tank != null && this.tank.getFluid() != null?this.tank.getFluid().amount:0;
            if((!this.freeze && isFuel || this.freeze && isThrottle) && (this.tank.getFluid() == null || this.tank.getFluid().fluidID == fluidStack.fluidID) && this.tank.getCapacity() >= fill + fluidStack.amount) {
               this.func_70299_a(1, DartUtils.consumeItem(this.func_70301_a(1)));
               this.tank.setFluid(new FluidStack(fluidStack.getFluid(), fill + fluidStack.amount));
            }
         }

         ItemStack chargeStack;
         if(this.toDrop != null && this.toDrop.size() > 0) {
            Iterator<ItemStack> dropIterator = this.toDrop.iterator();

            while(dropIterator.hasNext()) {
               ItemStack dropStack = dropIterator.next();
               if(dropStack != null) {
                  DartUtils.dropItem(dropStack, this.field_70331_k, this.field_70329_l, this.field_70330_m, this.field_70327_n);
               }
            }

            this.toDrop.clear();
         }

         // Charging is capped at getOfferedEnergy(). With outputRate 16, speed 1 and no freeze the
         // cap is 32, so an item missing 100 is charged 32 and stored falls by 32.
         if(this.func_70301_a(0) != null) {
            chargeStack = this.func_70301_a(0);
            if(chargeStack.func_77973_b() instanceof IElectricItem) {
               IElectricItem item = (IElectricItem)chargeStack.func_77973_b();
               int deficit = item.getMaxCharge(chargeStack) - ElectricItemWrapper.getCharge(chargeStack);
               int offered = (int)this.getOfferedEnergy();
               if(deficit > 0) {
                  if(deficit > offered) {
                     deficit = offered;
                  }

                  ElectricItemWrapper.charge(chargeStack, deficit, 4, true, false);
                  this.drawEnergy((double)deficit);
               }
            }
         }

         // While timeout is set, each pass in which stored has changed since the last one returns
         // early and leaves the generator inactive. Only an unchanged pass clears timeout and lets
         // generation resume.
         if(this.timeout) {
            if(this.stored != this.lastStored) {
               this.lastStored = this.stored;
               if(this.active) {
                  this.setActive(false);
               }

               return;
            }

            this.timeout = false;
         }

         // The sound replays every 64 active passes.
         if(this.active) {
            ++this.soundTime;
            if(this.soundTime >= 64) {
               this.soundTime = 0;
               if(this.field_70331_k != null) {
                  this.field_70331_k.func_72908_a((double)this.field_70329_l, (double)this.field_70330_m, (double)this.field_70327_n, "dartcraft:ic2Generator", 0.15F, 1.0F);
               }
            }
         }
      }

      if(Proxies.common.isSimulating(this.field_70331_k)) {
         // With no item fuel and an empty tank the generator goes idle. Outside freeze and grind
         // modes it then consumes one burnable from slot 1 and loads its burn time into fuel and
         // maxFuel.
         if(this.fuel <= 0 && (this.tank == null || this.tank.getFluid() == null || this.tank.getFluid().amount <= 0)) {
            if(this.active) {
               this.setActive(false);
            }

            if(!this.freeze && !this.grind && this.func_70301_a(1) != null) {
               int burnTime = DartUtils.getBurnTime(this.func_70301_a(1));
               if(burnTime > 0) {
                  if(Proxies.common.isSimulating(this.field_70331_k)) {
                     this.func_70299_a(1, DartUtils.consumeItem(this.func_70301_a(1)));
                  }

                  this.fuel = burnTime;
                  this.maxFuel = burnTime;
                  this.setActive(true);
               }
            }
         } else if(this.stored < MAX_STORED) {
            if(!this.active) {
               this.setActive(true);
            }

            if(Proxies.common.isSimulating(this.field_70331_k)) {
               // Item fuel takes priority, and tank liquid burns only once fuel is used up.
               if(this.fuel <= 0) {
                  EngineLiquid liquid;
                  float ratio;
                  boolean isThrottle;
                  try {
                     liquid = ForceEngineLiquids.getEngineLiquid(this.tank.getFluid());
                     isThrottle = liquid.getType() == ForceEngineLiquids.TYPE_THROTTLE;
                     // With speed 0, a liquid with burn time 1000 uses 20 units per pass. For a
                     // non-throttle modifier of 1.5, incr is 40 × 1.5 = 60, or 90 with heat. A
                     // throttle liquid has its modifier lowered by 1.75 and its yield doubled.
                     float decr = 20000.0F / ((float)liquid.getBurnTime() * (isThrottle?1.0F:1.0F)) * (float)(this.speed + 1);
                     int incr = (int)((this.heat?60.0F:40.0F) * (liquid.getModifier() - (isThrottle?1.75F:0.0F)) * (float)(isThrottle?2:1)) * (this.speed + 1);
                     // If less liquid is left than one pass uses, the remainder yields
                     // proportional energy: with decr 20, incr 60 and 5 units left, ratio 3 gives
                     // incr 15.
                     if((float)this.tank.getFluid().amount < decr) {
                        if(this.tank.getFluid().amount <= 0) {
                           return;
                        }

                        ratio = (float)incr / (decr > 0.0F?decr:1.0F);
                        decr = (float)this.tank.getFluid().amount;
                        incr = (int)(decr * ratio);
                     }

                     fluidStack = this.tank.getFluid();
                     // The int cast truncates after a fractional subtraction: 100 − 6.67 leaves
                     // 93, so 7 units are removed.
                     fluidStack.amount = (int)((float)fluidStack.amount - decr);
                     if(this.tank.getFluid().amount <= 0) {
                        this.tank.setFluid(null);
                     }

                     // Heat doubles the liquid yield here, on top of its 60 versus 40 base factor.
                     this.stored += incr + (this.heat?incr:0);
                     return;
                  } catch (Exception e) {
                     return;
                  }
               }

               // Item fuel at speed 0 burns 10 fuel for 25 energy, and at speed 2 burns 30 for 75
               // (heat adds half, 37). The last partial burn pays 2.5 per unit, so 4 fuel gives
               // 10.
               int decr = 10 + (int)(10.0F * (float)this.speed);
               int incr = 25 + (int)(25.0F * (float)this.speed);
               if(this.fuel < decr) {
                  decr = this.fuel;
                  incr = (int)((float)decr * 2.5F);
               }

               this.fuel -= decr;
               this.stored += incr + (this.heat?(int)((float)incr * 0.5):0);
            }
         } else {
            // At the cap, timeout makes later passes wait until stored stops changing before
            // generation starts again.
            this.setActive(false);
            this.timeout = true;
         }
      }

   }

   /**
    * Speed is read as an integer, and the other flags are true when their key is present in the
    * socket item's upgrade compound. An exception stops the reads where it happens and keeps the
    * values already set.
    */
   public void computeUpgrades() {
      try {
         NBTTagCompound upgrades = UpgradeHelper.getUpgradeCompound(this.func_70301_a(2));
         this.speed = upgrades.func_74762_e("Speed");
         this.heat = upgrades.func_74764_b("Heat");
         this.rainbow = upgrades.func_74764_b("Rainbow");
         this.freeze = upgrades.func_74764_b("Freezing");
         this.grind = upgrades.func_74764_b("Grinding");
         if(this.lastFreeze != this.freeze || this.lastGrind != this.grind || this.lastHeat != this.heat) {
            this.lastFreeze = this.freeze;
            this.lastGrind = this.grind;
            this.lastHeat = this.heat;
            if(this.field_70331_k != null && Proxies.common.isSimulating(this.field_70331_k)) {
               this.field_70331_k.func_72845_h(this.field_70329_l, this.field_70330_m, this.field_70327_n);
            }
         }
      } catch (Exception e) {
         ;
      }

   }

   /**
    * Only the simulating side changes active. Only a real change picks a new random colour for
    * rainbow and sends a packet to clients.
    */
   private void setActive(boolean active) {
      if(this.field_70331_k != null && Proxies.common.isSimulating(this.field_70331_k)) {
         boolean prevActive = this.active;
         this.active = active;
         if(prevActive != active) {
            if(this.rainbow) {
               this.setColor(this.field_70331_k.field_73012_v.nextInt(16));
            }

            PacketHelper.sendActiveChangeToClients(this, this.active);
         }

      }
   }

   /**
    * Tank contents are written as a fluid id and an amount, and only when the tank holds fluid.
    */
   public void func_70310_b(NBTTagCompound comp) {
      super.func_70310_b(comp);
      comp.func_74768_a("stored", this.stored);
      comp.func_74768_a("outputRate", this.outputRate);
      comp.func_74768_a("speed", this.speed);
      comp.func_74768_a("fuel", this.fuel);
      comp.func_74768_a("maxFuel", this.maxFuel);
      comp.func_74768_a("lastStored", this.lastStored);
      comp.func_74757_a("active", this.active);
      comp.func_74757_a("heat", this.heat);
      comp.func_74757_a("freeze", this.freeze);
      comp.func_74757_a("grind", this.grind);
      comp.func_74757_a("timeout", this.timeout);
      if(this.tank != null && this.tank.getFluid() != null) {
         comp.func_74768_a("fluidID", this.tank.getFluid().fluidID);
         comp.func_74768_a("liquid", this.tank.getFluid().amount);
      }

   }

   /**
    * Each group of reads has its own try, so a failure in one group still lets the later groups
    * load.
    */
   public void func_70307_a(NBTTagCompound comp) {
      super.func_70307_a(comp);

      try {
         this.stored = comp.func_74762_e("stored");
         this.outputRate = comp.func_74762_e("outputRate");
         this.speed = comp.func_74762_e("speed");
         this.fuel = comp.func_74762_e("fuel");
         this.maxFuel = comp.func_74762_e("maxFuel");
         this.lastStored = comp.func_74762_e("lastStored");
         this.active = comp.func_74767_n("active");
         this.heat = comp.func_74767_n("heat");
         this.freeze = comp.func_74767_n("freeze");
         this.grind = comp.func_74767_n("grind");
         this.timeout = comp.func_74767_n("timeout");
      } catch (Exception e) {
         ;
      }

      try {
         if(this.tank == null) {
            this.tank = new FluidTank(10000);
         }

         if(comp.func_74764_b("fluidID")) {
            this.tank.setFluid(new FluidStack(FluidRegistry.getFluid(comp.func_74762_e("fluidID")), comp.func_74762_e("liquid")));
         }
      } catch (Exception e) {
         ;
      }

      try {
         if(comp.func_74764_b("toDrop")) {
            NBTTagList dropList = comp.func_74761_m("toDrop");
            Iterator dropIterator = dropList.field_74747_a.iterator();

            while(dropIterator.hasNext()) {
               NBTTagCompound dropComp = (NBTTagCompound)dropIterator.next();
               ItemStack dropStack = ItemStack.func_77949_a(dropComp);
               if(dropStack != null) {
                  this.toDrop.add(dropStack);
               }
            }
         }
      } catch (Exception e) {
         ;
      }

      // This runs last, so the upgrade flags are worked out again from the socket item and replace
      // the heat, freeze and grind values just read whenever computeUpgrades gets that far.
      this.computeUpgrades();
   }

   /**
    * These fields are the ones named for client sync.
    */
   public String[] getSyncedNames() {
      return new String[]{"stored", "fuel", "maxFuel", "active"};
   }

   public void func_70313_j() {
      this.deNet();
      super.func_70313_j();
   }

   public void onChunkUnload() {
      this.deNet();
      super.onChunkUnload();
   }

   /**
    * Reverses the join in func_70316_g; onNet is cleared so the next pass can join again.
    */
   private void deNet() {
      if(Proxies.common.isSimulating(this.field_70331_k) && this.onNet) {
          MinecraftForge.EVENT_BUS.post(new EnergyTileUnloadEvent(this));
         this.onNet = false;
      }

   }

   public boolean emitsEnergyTo(TileEntity receiver, ForgeDirection direction) {
      return true;
   }

   /**
    * Offer = outputRate, halved under freeze, times speed + 1, capped at stored: 16 with freeze
    * and speed 3 gives 32.
    */
   public double getOfferedEnergy() {
      int transfer = (int)((float)this.outputRate * (this.freeze?0.5F:1.0F) * (float)(this.speed + 1));
      if(transfer > this.stored) {
         transfer = this.stored;
      }

      return (double)transfer;
   }

   /**
    * Drawing more than is stored clamps stored to 0 rather than going negative.
    */
   public void drawEnergy(double amount) {
      if((float)this.stored >= amount) {
         this.stored = (int)((float)this.stored - amount);
      } else {
         this.stored = 0;
      }

   }

   /**
    * The mode rule matches container intake: only throttle fluids while freeze is set, otherwise
    * only fuel fluids; the side is ignored.
    */
   public int fill(ForgeDirection from, FluidStack resource, boolean doFill) {
      int filled = 0;
      if(this.freeze) {
         if(ForceEngineLiquids.isThrottle(resource)) {
            filled = this.tank.fill(resource, doFill);
         }
      } else if(ForceEngineLiquids.isFuel(resource)) {
         filled = this.tank.fill(resource, doFill);
      }

      return filled;
   }

   public FluidStack drain(ForgeDirection from, FluidStack resource, boolean doDrain) {
      // Only the fluid in the tank is drained, up to the requested amount.
      return resource.isFluidEqual(this.tank.getFluid())?this.tank.drain(resource.amount, doDrain):null;
   }

   public FluidStack drain(ForgeDirection from, int maxDrain, boolean doDrain) {
      return this.tank.drain(maxDrain, doDrain);
   }

   /**
    * Fill rules are tested with a one-unit dry run.
    */
   public boolean canFill(ForgeDirection from, Fluid fluid) {
      return from != null && fluid != null?this.fill(from, new FluidStack(fluid, 1), false) > 0:false;
   }

   public boolean canDrain(ForgeDirection from, Fluid fluid) {
      return true;
   }

   public FluidTankInfo[] getTankInfo(ForgeDirection from) {
      return new FluidTankInfo[]{this.tank.getInfo()};
   }

   /**
    * Slot 1 acceptance follows the mode: grind allows only the Block.field_72012_bb id, freeze
    * allows throttle-liquid containers, and otherwise any item with a burn time is allowed.
    */
   public boolean func_94041_b(int slot, ItemStack stack) {
      if(!super.func_94041_b(slot, stack)) {
         return false;
      } else {
         if(stack != null) {
            if(slot == 0 && stack.func_77973_b() instanceof IElectricItem) {
               return true;
            }

            if(slot == 1) {
               if(this.grind) {
                  return stack.field_77993_c == Block.field_72012_bb.field_71990_ca;
               }

               EngineLiquid liquid = ForceEngineLiquids.getEngineLiquid(FluidContainerRegistry.getFluidForFilledItem(stack));
               if(this.freeze) {
                  return liquid != null && liquid.getType() == ForceEngineLiquids.TYPE_THROTTLE;
               }

               return DartUtils.getBurnTime(stack) > 0;
            }
         }

         return false;
      }
   }

   /**
    * Every side exposes slots 0 and 1 only, never the upgrade socket in slot 2.
    */
   public int[] func_94128_d(int side) {
      return new int[]{0, 1};
   }

   /**
    * Insertion here depends only on the slot number; item contents are checked by func_94041_b.
    */
   public boolean func_102007_a(int slot, ItemStack stack, int side) {
      switch(slot) {
      case 0:
         return true;
      case 1:
         return true;
      default:
         return false;
      }
   }

   /**
    * Extraction from slots 0 and 1 is allowed from any side, whatever the stack.
    */
   public boolean func_102008_b(int slot, ItemStack stack, int side) {
      switch(slot) {
      case 0:
         return true;
      case 1:
         return true;
      default:
         return false;
      }
   }
}
