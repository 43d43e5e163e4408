// Plain stand-in of Thaumcraft (thaumcraft.common.entities.golems.EntityGolemBase) for running this mod; not that mod's code.
package thaumcraft.common.entities.golems;

import net.minecraft.entity.monster.EntityGolem;
import net.minecraft.world.World;

public class EntityGolemBase extends EntityGolem
{
	public EntityGolemBase(World world)
	{
		super(world);
	}
}
