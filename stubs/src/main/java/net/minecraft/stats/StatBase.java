// Plain stand-in of Minecraft 1.6.4 (net.minecraft.stats.StatBase) for running this mod; not the host's code.
package net.minecraft.stats;

public class StatBase
{
	/** statId */
	public final int field_75975_e;
	/** statName */
	private final String statName;

	public StatBase(int id, String name)
	{
		this.field_75975_e = id;
		this.statName = name;
	}

	/** registerStat: adds the stat to the list of all stats */
	public StatBase func_75971_g()
	{
		if (StatList.field_75942_a.containsKey(Integer.valueOf(this.field_75975_e)))
		{
			throw new RuntimeException("Duplicate stat id: \"" + StatList.field_75942_a.get(Integer.valueOf(this.field_75975_e)).statName + "\" and \"" + this.statName + "\" at id " + this.field_75975_e);
		}
		StatList.field_75942_a.put(Integer.valueOf(this.field_75975_e), this);
		return this;
	}

	@Override
	public String toString()
	{
		return this.statName;
	}
}
