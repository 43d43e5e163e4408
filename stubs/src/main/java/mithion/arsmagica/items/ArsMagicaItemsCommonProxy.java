// Plain stand-in of Ars Magica (mithion.arsmagica.items.ArsMagicaItemsCommonProxy) for running this mod; not that mod's code.
package mithion.arsmagica.items;

import mithion.arsmagica.spells.ItemSpellBook;

import net.minecraft.item.Item;

public class ArsMagicaItemsCommonProxy
{
	public static Item vinteumDust = new Item(25100).func_77655_b("vinteumDust");
	public static Item spellBook = new ItemSpellBook(25101).func_77655_b("spellBook");
}
