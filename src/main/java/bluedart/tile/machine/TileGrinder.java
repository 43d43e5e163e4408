/*
 * Runs a powered grinding machine: each server tick it drains its energy buffer, ramps a speed
 * value up or down with redstone power, and draws charge from an electric item in slot 1. While
 * active it advances progress until a cycle ends, then takes grinding results for the stack in
 * slot 0 and places them in slots 2 and 3, a nearby inventory, or the world. Energy also arrives
 * from the IC2 energy net, which the tile joins and leaves through Forge bus events. Activation is
 * switched only on the server, and clients are told through a packet.
 */
package bluedart.tile.machine;

import bluedart.api.recipe.IForceGrindRecipe;
import bluedart.core.network.PacketHelper;
import bluedart.core.plugin.DartPluginGrinding;
import bluedart.core.utils.DartUtils;
import bluedart.integration.ic2.ElectricItemWrapper;
import bluedart.integration.ic2.IC2Integration;
import bluedart.proxy.Proxies;

import ic2.api.energy.event.EnergyTileLoadEvent;
import ic2.api.energy.event.EnergyTileUnloadEvent;
import ic2.api.energy.tile.IEnergySink;
import ic2.api.item.IElectricItem;

import java.util.ArrayList;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.common.MinecraftForge;

public class TileGrinder extends TileMachine implements IEnergySink, ISidedInventory
{
	/**
	 * Ticks between attempts to register with the IC2 energy net while the tile is not yet on it.
	 */
	private static final int NET_CHECK=20*5;
	public static final int MAX_STORED=10000;
	public static final int MIN_PACKET=128;
	public static final int BASE_TIME=10;
	public static final int MAX_SPEED=10000;
	public static final int MAX_PROGRESS=200;

	/**
	 * Energy buffer kept between 0 and MAX_STORED; it is written to NBT as an int, so any fraction
	 * is lost on save.
	 */
	public double stored;
	/**
	 * Rises by 1 per tick while powered with energy stored and falls by 1 otherwise, bounded by 0
	 * and MAX_SPEED; it sets the progress step.
	 */
	public float speed;
	public int progress;
	private int netCheck;
	private int invCheck;
	public boolean active;

	public boolean onNet;

	public TileGrinder()
	{
		active=false;
		// Starting at NET_CHECK means the first server tick counts past the threshold, so
		// registration is tried at once.
		netCheck=NET_CHECK;
		progress=MAX_PROGRESS;
		setSizeInventory(4);
		// -1 is outside the range that TileMachine's bounds-checked slot accessors accept, so
		// desocket touches no slot for this machine.
		socketSlot=-1;
		validCores=new String[]{("None")};
	}

	@Override
	public void func_70310_b(NBTTagCompound comp)
	{
		super.func_70310_b(comp);
		comp.func_74757_a("active", active);
		comp.func_74768_a("stored", (int) stored);
		comp.func_74768_a("progress", progress);
		comp.func_74776_a("speed", speed);
	}
	@Override
	public void func_70307_a(NBTTagCompound comp)
	{
		super.func_70307_a(comp);
		active=comp.func_74767_n("active");
		stored=comp.func_74762_e("stored");
		progress=comp.func_74762_e("progress");
		speed=comp.func_74760_g("speed");
	}

	@Override
	public void func_70316_g()
	{
		super.func_70316_g();

		if(Proxies.common.isSimulating(field_70331_k)&&!onNet)
		{
			netCheck++;
			if(netCheck>=NET_CHECK)
			{
				netCheck=0;

				// If the IC2 integration is unavailable, onNet stays false and the check repeats
				// every NET_CHECK ticks.
				if(IC2Integration.forcePlateAvailable)
				{
					MinecraftForge.EVENT_BUS.post(new EnergyTileLoadEvent(this));
					onNet=true;
				}
			}
		}
		if(Proxies.common.isSimulating(field_70331_k))
		{
			boolean powered=field_70331_k.func_72864_z(field_70329_l, field_70330_m, field_70327_n);
			// An active machine spends 16 units per tick and an idle powered one spends 1; this
			// matches the demand reported by demandedEnergyUnits.
			stored-=active?16:(powered?1:0);
			if(stored<=0)
				stored=0;
			if(powered&&stored>0)
			{
				if(speed<MAX_SPEED)
					speed+=1;
			}
			else
			{
				if(speed>0)
					speed-=1;
			}

			if(func_70301_a(1)!=null)
			{
				ItemStack chargeStack=func_70301_a(1);
				if(chargeStack.func_77973_b() instanceof IElectricItem)
				{
					IElectricItem item=(IElectricItem) chargeStack.func_77973_b();
					if(item.canProvideEnergy(chargeStack))
					{
						// The room left in the buffer is capped by the item's charge and by
						// getMaxSafeInput, so at most 512 units move per tick.
						int deficit=(int) (MAX_STORED-(float) stored);
						int offered=ElectricItemWrapper.getCharge(chargeStack);

						if(offered>getMaxSafeInput())
							offered=getMaxSafeInput();

						if(deficit>0)
						{
							if(deficit>offered)
								deficit=offered;
							ElectricItemWrapper.discharge(chargeStack, deficit, 4, true, false);
							stored+=(float) deficit;
						}
					}
				}
			}
			// Every 40 ticks, finished items in slots 2 and 3 are pushed to the nearby inventory.
			invCheck++;
			if(invCheck>=40)
			{
				invCheck=0;
				if(func_70301_a(2)!=null||func_70301_a(3)!=null)
					addToNearbyTileEntity(null);
			}

			if(active)
			{

				// Cycles stop when energy runs out or slot 0 no longer has a grinding result.
				if(stored<=0||getFirstResult(func_70301_a(0))==null)
				{
					setActive(false);
					return;
				}

				// The divisor is 10000/200*10 = 500, so speed 0 gives a step of 1 and takes 200
				// ticks per cycle, while speed 10000 gives 20 and takes 10 ticks.
				int incr=(int) (speed/(float) (MAX_SPEED/MAX_PROGRESS*BASE_TIME));
				if(incr<1)
					incr=1;
				progress+=incr;
				if(progress>=MAX_PROGRESS)
				{
					// Passing true consumes one item from slot 0, and an emptied stack is cleared
					// from the slot just after.
					ArrayList<ItemStack> result=getResult(func_70301_a(0), true);
					boolean smelted=false;
					if(func_70301_a(0)!=null&&func_70301_a(0).field_77994_a<1)
						func_70299_a(0, null);

					if(result!=null&&result.size()>0)
					{

						for(ItemStack resultStack:result)
						{
							if(resultStack==null)
								continue;
							ItemStack toAdd=resultStack.func_77946_l();
							smelted=true;
							// Each result is copied first; a copy that fits in no slot and no
							// nearby inventory is dropped in the world.
							if(!addResult(toAdd))
								DartUtils.dropInvincibleItem(toAdd, field_70331_k, field_70329_l, field_70330_m, field_70327_n, 20*60*5);
						}
					}

					if(smelted&&Proxies.common.isSimulating(field_70331_k))
					{
						float volume=0.1f;
						// A TileCrusher plays the compressor sound and a TileExtractor the
						// extractor sound, both at volume 0.5; any other machine plays brickBreak
						// at 0.1.
						String sound=this instanceof TileCrusher?"ic2Compressor":(this instanceof TileExtractor?"ic2Extractor":"brickBreak");
						if(!sound.equals("brickBreak"))
							volume=0.5f;

						field_70331_k.func_72908_a(field_70329_l, field_70330_m, field_70327_n, "dartcraft:"+sound, volume, DartUtils.randomPitch());

					}
					// The next cycle starts only if there is input, there is energy, and slot 2 or
					// 3 can take the first result.
					boolean nextActive=false;
					if(func_70301_a(0)!=null&&stored>0)
					{
						ItemStack res=getFirstResult(func_70301_a(0));
						if(canAddToResultSlot(2, res)||canAddToResultSlot(3, res))
							nextActive=true;
					}

					setActive(nextActive);
					progress=0;
				}

			}
			else
			{
				if(func_70301_a(0)!=null&&stored>0)
				{
					ItemStack result=getFirstResult(func_70301_a(0));
					if(canAddToResultSlot(2, result)||canAddToResultSlot(3, result))
					{
						progress=0;
						setActive(true);
					}
				}
			}
		}
	}

	/**
	 * A Force grinding recipe is checked first, adding its bonus output when a random float falls
	 * below the recipe's chance. Otherwise the IC2 macerator output is used. Any exception, or no
	 * output at all, gives null.
	 */
	public ArrayList<ItemStack> getResult(ItemStack stack, boolean change)
	{
		try
		{
			IForceGrindRecipe recipe=DartPluginGrinding.getForceGrindable(stack);
			ArrayList<ItemStack> grindStacks=new ArrayList<ItemStack>();
			ItemStack grindStack=recipe!=null?recipe.getOutput(stack):null;
			if(grindStack!=null)
			{
				grindStacks.add(grindStack.func_77946_l());
				if(recipe.getBonus()!=null)
					if(field_70331_k.field_73012_v.nextFloat()<recipe.getChance())
						grindStacks.add(recipe.getBonus().func_77946_l());

				// The item is always taken from slot 0, whichever stack was passed in.
				if(change)
					func_70298_a(0, 1);
				return grindStacks;
			}

			IC2Integration.getMaceratorOutput(grindStacks, stack, change);

			if(grindStacks.size()>0)
				return grindStacks;
		}
		catch(Exception e)
		{}
		return null;
	}

	/**
	 * Used to test for a result without using up input, so the random bonus does not matter here.
	 */
	public ItemStack getFirstResult(ItemStack stack)
	{
		ArrayList<ItemStack> results=getResult(stack, false);
		if(results!=null&&results.size()>0&&results.get(0)!=null)
			return results.get(0);
		return null;
	}

	/**
	 * An empty slot accepts anything. Otherwise the stacks must match and their combined count
	 * must stay within the result's max stack size; a null result throws, which is caught and
	 * gives false.
	 */
	private boolean canAddToResultSlot(int slot, ItemStack result)
	{
		try
		{
			if(func_70301_a(slot)==null)
				return true;
			boolean same=DartUtils.areStacksSame(func_70301_a(slot), result);
			int size=result.field_77994_a+(func_70301_a(slot)!=null?func_70301_a(slot).field_77994_a:0);

			return same&&size<=result.func_77976_d();
		}
		catch(Exception e)
		{}
		return false;
	}

	/**
	 * With a null stack, both output slots are pushed and each accepted slot is cleared, and true
	 * comes back only when both were cleared. With a stack, only that stack is pushed.
	 */
	public boolean addToNearbyTileEntity(ItemStack stack)
	{
		IInventory inv=getNearbyIInventory();

		if(inv!=null)
			try
			{
				int cleared=0;
				if(stack!=null)
					return DartUtils.addItemStackToInventory(inv, stack);

				for(int i=2;i<4;i++)
					if(func_70301_a(i)!=null&&DartUtils.addItemStackToInventory(inv, func_70301_a(i)))
					{
						func_70299_a(i, null);
						cleared++;
					}
				return cleared==2;
			}
			catch(Exception e)
			{
				return false;
			}
		else
			return false;
	}

	/**
	 * Outputs are flushed before merging to make room. The result's count becomes the combined
	 * total and it replaces the slot's stack; if neither slot fits, the result goes to the nearby
	 * inventory directly.
	 */
	private boolean addResult(ItemStack result)
	{
		if(result==null)
			return false;

		addToNearbyTileEntity(null);

		for(int i=2;i<4;i++)
			if(canAddToResultSlot(i, result))
			{
				int size=(func_70301_a(i)!=null?func_70301_a(i).field_77994_a:0)+result.field_77994_a;
				result.field_77994_a=size;
				func_70299_a(i, result);
				addToNearbyTileEntity(null);
				return true;
			}

		return addToNearbyTileEntity(result);
	}

	/**
	 * Does nothing on a client or without a world, and sends a packet only when the value actually
	 * changes.
	 */
	private void setActive(boolean active)
	{
		if(field_70331_k==null||!Proxies.common.isSimulating(field_70331_k))
			return;

		boolean prevActive=this.active;
		this.active=active;
		if(prevActive!=active)
			PacketHelper.sendActiveChangeToClients(this, this.active);
	}

	@Override
	public String[] getSyncedNames()
	{
		// Names the fields kept in sync with clients.
		return new String[]{"stored", "progress", "speed"};
	}

	@Override
	public void func_70313_j()
	{
		deNet();
		super.func_70313_j();
	}

	@Override
	public void onChunkUnload()
	{
		deNet();
		super.onChunkUnload();
	}

	private void deNet()
	{
		// onNet is cleared here, so a tile that was unloaded and then reused rejoins the net.
		if(Proxies.common.isSimulating(field_70331_k)&&onNet)
		{
			MinecraftForge.EVENT_BUS.post(new EnergyTileUnloadEvent(this));
			onNet=false;
		}
	}

	@Override
	public boolean acceptsEnergyFrom(TileEntity emitter, ForgeDirection direction)
	{
		return true;
	}

	@Override
	public double demandedEnergyUnits()
	{
		// Asks for 16 while active and 1 while idle, matching the per-tick drain, and 0 once the
		// buffer is full.
		return stored<MAX_STORED?(active?16:1):0;
	}

	@Override
	public double injectEnergyUnits(ForgeDirection directionFrom, double amount)
	{
		// Input above 512 empties the buffer, drops the machine as an item, and makes an explosion
		// of strength 0.005 per unit over the limit (712 gives 1.0). It then invalidates the tile
		// and removes the block.
		if(amount>getMaxSafeInput())
		{
			float strength=0.005f*((float) amount-getMaxSafeInput());
			stored=0;
			ItemStack dropStack=getDropStack();
			DartUtils.dropInvincibleItem(dropStack, field_70331_k, field_70329_l, field_70330_m, field_70327_n, 20*60*5);
			field_70331_k.func_72876_a(null, field_70329_l, field_70330_m, field_70327_n, strength, true);
			func_70313_j();
			field_70331_k.func_72932_q(field_70329_l, field_70330_m, field_70327_n);

			field_70331_k.func_94571_i(field_70329_l, field_70330_m, field_70327_n);

			return 0;
		}
		double deficit=MAX_STORED-stored;

		// Only the room left is filled; the return value reports how much of the amount was
		// beyond it.
		stored+=Math.max(0, Math.min(amount, deficit));

		// Example: with 9900 stored, 200 offered gives a deficit of 100, so the buffer fills to
		// 10000 and 100 is returned.
		if(deficit>amount)
			return 0;
		if(deficit<0)
			return amount;

		return amount-deficit;
	}

	@Override
	public int getMaxSafeInput()
	{
		return 512;
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack stack)
	{
		// The base check refuses every item unless access is open.
		if(!super.func_94041_b(slot, stack))
			return false;
        if(stack==null)
        	return false;
		switch(slot)
		{
			case 0:
				// The test copy keeps the item, damage and NBT, at its max stack size.
				ItemStack tryStack=new ItemStack(stack.func_77973_b(), stack.func_77976_d(), stack.func_77960_j());
				if(stack.func_77942_o())
					tryStack.func_77982_d((NBTTagCompound) stack.func_77978_p().func_74737_b());
				if(getFirstResult(tryStack)!=null)
					return true;
				break;
			case 1:
				if(stack.func_77973_b() instanceof IElectricItem)
					return true;
				break;
			case 2:
			case 3:
			case 4:
				return false;
		}
		return false;
	}

	/**
	 * Every side exposes slots 0 to 3; the two methods below limit insertion to input and charge
	 * slots, and extraction to output slots.
	 */
	@Override
	public int[] func_94128_d(int side) {
	    return new int[] {0,1,2,3};
	}

	@Override
	public boolean func_102007_a(int slot, ItemStack stack, int side) {
	    switch(slot)
	    {
	    case 0:
	    return true;
	    case 1:
	    return true;
	    default:
	    return false;
	    }
	}

	@Override
	public boolean func_102008_b(int slot, ItemStack stack, int side) {
	    switch(slot)
	    {
	    case 2:
	    case 3:
	    	return true;
	    default:
	    	return false;
	    }
	}
}
