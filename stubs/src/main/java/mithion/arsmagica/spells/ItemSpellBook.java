// Plain stand-in of Ars Magica (mithion.arsmagica.spells.ItemSpellBook) for running this mod; not that mod's code.
package mithion.arsmagica.spells;

import net.minecraft.item.Item;

public class ItemSpellBook extends Item
{
	public ItemSpellBook(int id)
	{
		super(id);
		func_77625_d(1);
	}
}
