// Plain stand-in of Twilight Forest (twilightforest.entity.EntityTFHydraHead) for running this mod; not that mod's code.
package twilightforest.entity;

import net.minecraft.entity.monster.EntityMob;
import net.minecraft.world.World;

public class EntityTFHydraHead extends EntityMob
{
	public EntityTFHydraHead(World world)
	{
		super(world);
	}
}
