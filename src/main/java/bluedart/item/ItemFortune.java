package bluedart.item;

import bluedart.DartCraft;
import bluedart.proxy.Proxies;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * The slip of paper inside a Fortune Cookie. The server writes a random fortune into its
 * "fortune" tag the first time the slip is carried; right-clicking reads it (GUI 3, client only).
 */
public class ItemFortune extends DartItem
{
	private static final String[] fortunes = new String[] {
		"A good time to finish old tasks.",
		"Patience is a tree with bitter roots that bears sweet fruit.",
		"You will find what you are looking for in the last place you look.",
		"Curiosity kills boredom. Nothing kills curiosity.",
		"The Force is strong with this one.",
		"Every journey begins with a single block.",
		"Someone is thinking of you right now.",
		"Help! I am being held prisoner in a cookie factory!"
	};

	public ItemFortune(int id)
	{
		super(id);
		this.setUnlocalizedName("fortune");
		this.func_77625_d(1);
	}

	@Override
	public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean held)
	{
		if (!Proxies.common.isSimulating(world))
			return;

		if (!stack.func_77942_o())
			stack.func_77982_d(new NBTTagCompound());

		if (!stack.func_77978_p().func_74764_b("fortune"))
			stack.func_77978_p().func_74778_a("fortune", fortunes[world.field_73012_v.nextInt(fortunes.length)]);
	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
		// The slip is only read: the screen exists on the client alone.
		if (!Proxies.common.isSimulating(world))
			player.openGui(DartCraft.instance, 3, world, (int) player.field_70165_t, (int) player.field_70163_u, (int) player.field_70161_v);
		return stack;
	}
}
