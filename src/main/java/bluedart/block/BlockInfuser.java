/*
 * Places, guards and breaks a machine block whose tile entity is a TileInfuser. On placement the
 * placer's field_71092_bJ is given ACCESS_OPEN, and a tile saved in the stack's tag can replace
 * the fresh one. Right-clicking opens GUI 5 unless the held item is Item.field_77756_aW; with that
 * item only the owner can recolor the tile, and anyone else is punished. Non-owners break it at a
 * near-zero speed. When it is removed, the tile's own drop stack is spawned while getBlockDropped
 * returns nothing, and the client-only methods draw shine in shineColor.
 */
package bluedart.block;

import bluedart.DartCraft;
import bluedart.client.TabDart;
import bluedart.core.utils.DartUtils;
import bluedart.core.utils.FXUtils;
import bluedart.proxy.Proxies;
import bluedart.tile.machine.TileInfuser;
import bluedart.tile.machine.TileMachine;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class BlockInfuser extends BlockContainer
{
	public BlockInfuser(int id)
	{
		super(id, Material.field_76243_f);
		func_71848_c(30F); 
		func_71894_b(2000F);
		func_71849_a(TabDart.instance);
		func_71905_a(0.1F, 0.0F, 0.1F, 0.9F, 0.7F, 0.9F);
	}
	
	@Override
	public String func_71917_a()
	{
		return "block.forceInfuser";
	}
	
	@Override
	public void func_71860_a(World world, int i, int j, int k, EntityLivingBase player, ItemStack stack)
	{
		try
		{
			// Any exception here, such as the tile not being a TileMachine or the placer not being
			// an EntityPlayer, is swallowed, and the two world calls after the catch still run.
			TileMachine machine = (TileMachine)world.func_72796_p(i, j, k);
			machine.setAccessLevel(((EntityPlayer)player).field_71092_bJ, TileMachine.ACCESS_OPEN);
			machine.setColor(0);
			// When the stack carries a tag, a tile rebuilt from it replaces the fresh one; it
			// keeps its own saved access level, which is applied again under the current placer's
			// name.
			if(stack.func_77942_o())
			{
				TileInfuser infuser = (TileInfuser)TileEntity.func_70317_c(stack.func_77978_p());
				if(infuser != null)
				{
					infuser.setAccessLevel(((EntityPlayer)player).field_71092_bJ, infuser.getAccessLevel());
					world.func_72837_a(i, j, k, infuser);
				}
			}
		}
		catch(Exception e){}
		world.func_72845_h(i, j, k);
		world.func_72851_f(i, j, k, field_71990_ca);
	}
	
	@Override
	public boolean func_71926_d(){return false;}
		
	@Override
	public boolean func_71886_c(){return false;}
	
	@Override
	public int func_71857_b(){return -1;}
	
	@Override
	public TileEntity func_72274_a(World world)
	{
		return new TileInfuser();
	}
	
	@Override
	public boolean func_71903_a(World world, int i, int j, int k, EntityPlayer player, int side, float offx, float offy, float offz)
	{
		try
		{
			// Only the simulating side acts, and a player for whom func_70093_af is true gets no
			// action; every path, including a caught exception, returns true.
			if(!Proxies.common.isSimulating(world) || player.func_70093_af()) return true;
			TileEntity te = world.func_72796_p(i, j, k);
			if(te == null || !(te instanceof TileInfuser)) return true;
			TileInfuser infuser = (TileInfuser)te;
			ItemStack dyeStack = player.func_71045_bC();
			// An empty hand or any item other than Item.field_77756_aW opens GUI id 5 instead of
			// recoloring.
			if(dyeStack == null || dyeStack.field_77993_c != Item.field_77756_aW.field_77779_bT)
			{
				player.openGui(DartCraft.instance, 5, world, i, j, k);
				return true;
			}
			// Only the owner may recolor; anyone else holding that item is passed to
			// DartUtils.punishPlayer with 2.0F.
			if(player.field_71092_bJ.equals(infuser.getOwner()))
			{
				// The color comes from the stack's func_77960_j, and one item is used only when it
				// differs from the current color, so using the same value again costs nothing;
				// when the count reaches zero, func_71028_bD is called on the player.
				if(dyeStack.func_77960_j() != infuser.getColor())
				{
					infuser.setColor(dyeStack.func_77960_j());
					world.func_72845_h(i, j, k);
					world.func_72902_n(i, j, k);
					dyeStack.field_77994_a --;
					if(dyeStack.field_77994_a <= 0)
					{
						player.func_71028_bD();
						return true;
					}
				}
			}
			else DartUtils.punishPlayer(player, 2.0F);
		}
		catch(Exception e) {}
		return true;
	}
	
	@Override
	public float func_71908_a(EntityPlayer player, World world, int i, int j, int k)
	{
		float breakSpeed = super.func_71908_a(player, world, i, j, k);
		try
		{
			TileMachine machine = (TileMachine)world.func_72796_p(i,  j, k);
			// The owner and the "dartcraft" owner get the normal speed, and others get 0.000001F.
			// A null owner makes the second equals throw, which is caught and falls back to the
			// normal speed, as does a tile that is not a TileMachine.
			if(player.field_71092_bJ.equals(machine.getOwner()) || machine.getOwner().equals("dartcraft"))
			{
				return breakSpeed;
			}
			return 0.000001F;
		}
		catch(Exception e){}
		return breakSpeed;
	}
	
	/**
	 * Color passed to every FXUtils.makeShiny call in this block.
	 */
	public int shineColor = 0x3C3056;
	@Override
	public void func_71852_a(World world, int i, int j, int k, int id, int data)
	{
		// Runs only on the simulating side with a world present; the drop stack is read before
		// func_72932_q is called at the same position, then spawned through
		// DartUtils.dropInvincibleItem with 6000.
		if(world != null && Proxies.common.isSimulating(world))
		{
			TileEntity tile = world.func_72796_p(i, j, k);
			if(tile != null && tile instanceof TileMachine)
			{
				ItemStack toDrop = ((TileMachine)tile).getDropStack();
				world.func_72932_q(i, j, k);
				if(toDrop != null)
					DartUtils.dropInvincibleItem(toDrop, world, i, j, k, 6000);
			}
		}
	}
	
	@Override
	public ArrayList getBlockDropped(World world, int x, int y, int z, int metadata, int fortune)
	{
		// Always empty, so the only item this block yields is the tile's drop stack spawned in
		// func_71852_a.
		return new ArrayList<ItemStack>();
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public boolean addBlockDestroyEffects(World world, int i, int j, int k, int meta, EffectRenderer effectRenderer)
	{
		FXUtils.makeShiny(world, i, j, k, 2, shineColor, 16, true);
		return true;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public boolean addBlockHitEffects(World world, MovingObjectPosition target, EffectRenderer effectRenderer)
	{
		// A null world or target skips the shine but still returns true.
		if (world == null || target == null)
		{
			return true;
		}
		
		FXUtils.makeShiny(world, target.field_72311_b, target.field_72312_c, target.field_72309_d, 2, shineColor, 3, true);
		return true;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void func_71862_a(World world, int i, int j, int k, Random random)
	{
		TileEntity tile = world.func_72796_p(i, j, k);
		if(tile != null && tile instanceof TileInfuser)
		{
			TileInfuser infuser = (TileInfuser)tile;
			if(infuser.isActive)
			{
				// While the infuser's isActive flag is set, each call emits shine with 10 and
				// plays "dartcraft:sparkle" with 0.5F and a pitch from DartUtils.randomPitch.
				FXUtils.makeShiny(world, i, j, k, 2, shineColor, 10, true);
				Proxies.common.getClientInstance().field_71416_A.func_77364_b("dartcraft:sparkle", i, j, k, 0.5F, DartUtils.randomPitch());
			}
		}
	}
}
