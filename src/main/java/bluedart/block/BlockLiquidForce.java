/*
 * A classic Forge fluid block for the "liquidforce" fluid that always reports light 15, damps the
 * motion of entities inside it and acts on living entities whenever func_71869_a runs for them.
 * Blazes, and entities for which func_70662_br is true, are harmed; the rest are healed a little,
 * have func_70086_ai raised and lose two potion effects. On the simulating side only, cold animals
 * and sheep have a small random chance to change, and young ageable mobs other than horses are
 * aged toward zero. Icon registration shares its two icons with the registered fluid through
 * IconDirectory.
 */
package bluedart.block;

import bluedart.client.IconDirectory;
import bluedart.core.damage.PunishDamage;
import bluedart.entity.EntityColdChicken;
import bluedart.entity.EntityColdCow;
import bluedart.entity.EntityColdPig;
import bluedart.proxy.Proxies;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityBlaze;
import net.minecraft.entity.passive.EntityHorse;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.Vec3;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fluids.BlockFluidClassic;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;

public class BlockLiquidForce extends BlockFluidClassic
{
	public BlockLiquidForce(int id)
	{
		super(id, FluidRegistry.getFluid("liquidforce"), Material.field_76244_g);
		func_71894_b(2000F);
	}
	
	@Override
	public int getLightValue(IBlockAccess world, int x, int y, int z)
	{
		return 15;
	}
	
    @Override
    public void func_71901_a(World world, int x, int y, int z, Entity entity, Vec3 vector)
    {
    	if(entity == null) return;
    	try
		{
    		// Each call multiplies the three motion fields by 0.85, so 1.0 becomes 0.85 after one
    		// call and 0.7225 after two; exceptions are swallowed.
    		double modifier = 0.85;
			entity.field_70159_w *= modifier;
			entity.field_70181_x *= modifier;
			entity.field_70179_y *= modifier;
		}
		catch(Exception e){}
    }
    
	@Override
	public void func_71869_a(World world, int x, int y, int z, Entity entity)
	{
		try
		{
			if(entity instanceof EntityLivingBase)
			{
				EntityLivingBase living = (EntityLivingBase)entity;
				if(!living.func_70662_br() && !(living instanceof EntityBlaze))
				{
					// Raised by one per call with a cap of 255: 254 becomes 255 and then stays
					// there.
					if(living.func_70086_ai() < 255)
					{
						living.func_70050_g(living.func_70086_ai() + 1);
					}
					living.func_70691_i(0.005F);
					living.func_82170_o(Potion.field_76441_p.func_76396_c());
					living.func_82170_o(Potion.field_82731_v.func_76396_c());
				}
				else
				{
					// Entities that fail the check get an effect built with duration 1 and
					// amplifier 9, plus 2.0F of PunishDamage, on each call.
					living.func_70690_d(new PotionEffect(Potion.field_76437_t.func_76396_c(), 1, 9, false));
					living.func_70097_a(PunishDamage.instance, 2.0F);
				}
				// Everything below runs only on the simulating side, including the ageing step.
				if(!Proxies.common.isSimulating(world)) return;
				// Each check draws its own nextFloat and passes only above 0.9925, about a 0.75%
				// chance per call; a passing cold cow, chicken or pig gets shouldRevert set, and a
				// sheep gets func_70615_aA.
				float chance = 0.9925F;
				if(living instanceof EntityColdCow && living.func_70681_au().nextFloat() > chance)
				{
					EntityColdCow cow = (EntityColdCow)living;
					cow.shouldRevert = true;
				}
				if(living instanceof EntityColdChicken && living.func_70681_au().nextFloat() > chance)
				{
					EntityColdChicken chicken = (EntityColdChicken)living;
					chicken.shouldRevert = true;
				}
				if(living instanceof EntityColdPig && living.func_70681_au().nextFloat() > chance)
				{
					EntityColdPig pig = (EntityColdPig)living;
					pig.shouldRevert = true;
				}
				if(living instanceof EntitySheep && living.func_70681_au().nextFloat() > chance)
				{
					EntitySheep sheep = (EntitySheep)living;
					sheep.func_70615_aA();
				}
				if(living instanceof EntityAgeable && !(living instanceof EntityHorse))
				{
					EntityAgeable animal = (EntityAgeable)living;
					if(animal.func_70874_b() < 0)
					{
						// A negative func_70874_b moves 20 toward zero per call and is clamped at
						// zero, so -100 becomes -80 while -15 becomes 0; zero or positive values
						// are left alone.
						animal.func_70873_a((animal.func_70874_b() < -20 ? animal.func_70874_b() + 20 : 0));
					}
				}
			}
		}
		catch(Exception e){}
	}
	
	@Override
	public Fluid getFluid()
	{
		// Looked up from FluidRegistry by name on every call rather than stored.
		return FluidRegistry.getFluid("liquidforce");
	}
	
	@SideOnly(Side.CLIENT)
	@Override
    public void func_94332_a(IconRegister reggie)
    {
		// Slot 0 holds the still icon and slot 1 the moving one; the fluid receives them only if
		// it is registered, and field_94336_cN always takes the still icon.
		IconDirectory.liquidForce[0] = reggie.func_94245_a("Dartcraft:liquidForceStill");
        IconDirectory.liquidForce[1] = reggie.func_94245_a("Dartcraft:liquidForceMoving");
        Fluid liquidForce = FluidRegistry.getFluid("liquidforce");
        if(liquidForce != null)
        {
        	liquidForce.setIcons(IconDirectory.liquidForce[0], IconDirectory.liquidForce[1]);
        }
        field_94336_cN = IconDirectory.liquidForce[0];
	}
}
