// Plain stand-in of Minecraft 1.6.4 (net.minecraft.item.EnumRarity) for running this mod; not the host's code.
package net.minecraft.item;

public enum EnumRarity
{
	common(15, "Common"),
	uncommon(14, "Uncommon"),
	rare(11, "Rare"),
	epic(13, "Epic");

	/** rarityColor: the chat colour index */
	public final int field_77937_e;
	/** rarityName */
	public final String field_77934_f;

	private EnumRarity(int color, String name)
	{
		this.field_77937_e = color;
		this.field_77934_f = name;
	}
}
