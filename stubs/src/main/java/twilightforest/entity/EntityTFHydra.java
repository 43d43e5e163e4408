// Plain stand-in of Twilight Forest (twilightforest.entity.EntityTFHydra) for running this mod; not that mod's code.
package twilightforest.entity;

import net.minecraft.entity.monster.EntityMob;
import net.minecraft.world.World;

public class EntityTFHydra extends EntityMob
{
	public EntityTFHydra(World world)
	{
		super(world);
	}
}
