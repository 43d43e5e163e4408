package bluedart.item;

import bluedart.entity.EntityBottle;
import bluedart.proxy.Proxies;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Bottle o' Entity. A filled bottle carries the bottled mob's whole NBT as its tag, with the
 * entity name under "id" (DartUtils.bottleEntity builds it). Right-clicking throws the bottle: a
 * filled one sets its mob free where it lands, an empty one catches the mob it hits.
 */
public class ItemEntityBottle extends DartItem
{
	public ItemEntityBottle(int id)
	{
		super(id);
		this.setUnlocalizedName("entityBottle");
		this.func_77625_d(16);
	}

	/**
	 * The entity name of a filled bottle, or null for an empty one.
	 */
	public static String getEntityName(ItemStack stack)
	{
		if (stack == null || !stack.func_77942_o())
			return null;

		String name = stack.func_77978_p().func_74779_i("id");
		return name.equals("") ? null : name;
	}

	@Override
	public String func_77628_j(ItemStack stack)
	{
		String name = getEntityName(stack);
		return "Bottle o' " + (name != null ? name : "Entity");
	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
		world.func_72956_a(player, "dartcraft:throw", 0.5F, 0.4F / (field_77697_d.nextFloat() * 0.4F + 0.8F));

		if (Proxies.common.isSimulating(world))
		{
			ItemStack thrown = stack.func_77946_l();
			thrown.field_77994_a = 1;
			world.func_72838_d(new EntityBottle(world, player, thrown));
		}

		if (!player.field_71075_bZ.field_75098_d)
			--stack.field_77994_a;

		return stack;
	}
}
