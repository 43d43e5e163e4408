// Plain stand-in of Twilight Forest (twilightforest.entity.EntityTFLichMinion) for running this mod; not that mod's code.
package twilightforest.entity;

import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.world.World;

public class EntityTFLichMinion extends EntityZombie
{
	public EntityTFLichMinion(World world)
	{
		super(world);
	}
}
