// Plain stand-in of Twilight Forest (twilightforest.entity.EntityTFLichBolt) for running this mod; not that mod's code.
package twilightforest.entity;

import net.minecraft.entity.monster.EntityMob;
import net.minecraft.world.World;

public class EntityTFLichBolt extends EntityMob
{
	public EntityTFLichBolt(World world)
	{
		super(world);
	}
}
