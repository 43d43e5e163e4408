/*
 * A plain item that returns a fixed string from func_77666_t and true from func_77632_u.
 */
package bluedart.item;

public class ItemTear extends DartItem
{

	public ItemTear(int id)
	{
		super(id);
	}

	@Override
	public String func_77666_t()
	{
		return "+0-1-2-3&4-4+13";
	}

	@Override
	public boolean func_77632_u()
	{
		return true;
	}

}
