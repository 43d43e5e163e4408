/*
 * Server-side default proxy that keeps the recipe and chat helpers and answers false or does
 * nothing for client-only queries, which ClientProxyCommon overrides. The recipe helpers wrap
 * their arguments in the mod's shaped or misshapen recipe types and add them to the global
 * crafting list.
 */
package bluedart.proxy;

import bluedart.core.recipes.MisshapenDartCrafting;
import bluedart.core.recipes.ShapedDartCrafting;

import cpw.mods.fml.client.FMLClientHandler;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.util.ChatMessageComponent;
import net.minecraft.world.World;

public class ProxyCommon
{
	/**
	 * Shared static Random that any caller may draw from.
	 */
	public static Random rand = new Random();

	public void addRecipe(ItemStack stack, Object[] obj)
	{
        CraftingManager.func_77594_a().func_77592_b().add(new ShapedDartCrafting(stack, obj));
	}

	public boolean isClientName(String string) {
        return false;
}

    public boolean isClientPlayer(EntityPlayer player) {
        return false;
}

    public void addRecipeFirst(ItemStack itemstack, Object[] obj)
	{
				// Inserting at index 0 puts this recipe ahead of every recipe already listed, so
				// it wins when several recipes match the same grid.
				CraftingManager.func_77594_a().func_77592_b().add(0, new ShapedDartCrafting(itemstack, obj));
	}

	public void addShapelessRecipe(ItemStack itemstack, Object[] obj)
	{
		CraftingManager.func_77594_a().func_77592_b().add(new MisshapenDartCrafting(itemstack, obj));
	}

	public void sendChatToPlayer(EntityPlayer player, String chat)
	{
        player.func_70006_a(ChatMessageComponent.func_111066_d(chat));
    }

    public boolean isSimulating(World world)
    {
        // The server always runs the world logic, so every world counts as simulating here,
        // including null.
        return true;
    }

	public boolean isShiftDown()
	{
		return false;
	}
	
	public boolean isSpaceDown()
	{
		return false;
	}


    public boolean isButtonDown(int button)
    {
       return false;
    }

    public void bindDartTexture(String textureFile) {
}

    public void bindTexture(String textureFile) {
}

    public Minecraft getClientInstance()
    {
        // ClientProxyCommon reaches the running client through this for textures and the local
        // player.
        return FMLClientHandler.instance().getClient();
    }
}
