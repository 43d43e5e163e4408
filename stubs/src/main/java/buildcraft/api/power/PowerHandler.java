// Plain stand-in of BuildCraft (buildcraft.api.power.PowerHandler) for running this mod; not that mod's code.
package buildcraft.api.power;

import net.minecraftforge.common.ForgeDirection;

/**
 * Keeps the MJ a receptor holds. Energy offered through the PowerReceiver is stored within the
 * configured bounds, and once the store reaches the activation level the receptor does its work.
 */
public class PowerHandler
{
	public enum Type
	{
		ENGINE, MACHINE
	}

	public class PowerReceiver
	{
		/**
		 * Offers MJ from a source; returns the amount taken.
		 */
		public float receiveEnergy(Type source, float quantity, ForgeDirection from)
		{
			float used = quantity;
			if (used < minEnergyReceived)
				return 0;
			if (used > maxEnergyReceived)
				used = maxEnergyReceived;
			if (used > maxEnergyStored - energyStored)
				used = maxEnergyStored - energyStored;
			if (used <= 0)
				return 0;
			energyStored += used;
			if (energyStored >= activationEnergy)
				receptor.doWork(PowerHandler.this);
			return used;
		}
	}

	public final IPowerReceptor receptor;
	private final PowerReceiver receiver;
	private float minEnergyReceived;
	private float maxEnergyReceived;
	private float activationEnergy;
	private float maxEnergyStored;
	private float energyStored;

	public PowerHandler(IPowerReceptor receptor, Type type)
	{
		this.receptor = receptor;
		this.receiver = new PowerReceiver();
	}

	public void configure(float minEnergyReceived, float maxEnergyReceived, float activationEnergy, float maxStoredEnergy)
	{
		this.minEnergyReceived = minEnergyReceived;
		this.maxEnergyReceived = maxEnergyReceived;
		this.activationEnergy = activationEnergy;
		this.maxEnergyStored = maxStoredEnergy;
		if (energyStored > maxStoredEnergy)
			energyStored = maxStoredEnergy;
	}

	/** Stored energy is never lost here: the mod's only call asks for no loss (0, 0). */
	public void configurePowerPerdition(int lossAmount, int lossTicks)
	{
	}

	/**
	 * Takes between min and max MJ from the store, or nothing when less than min is stored.
	 */
	public float useEnergy(float min, float max, boolean doUse)
	{
		if (energyStored < min)
			return 0;
		float result = Math.min(max, energyStored);
		if (doUse)
			energyStored -= result;
		return result;
	}

	public float getEnergyStored()
	{
		return energyStored;
	}

	public void setEnergy(float quantity)
	{
		energyStored = Math.max(0, Math.min(quantity, maxEnergyStored));
	}

	public PowerReceiver getPowerReceiver()
	{
		return receiver;
	}
}
