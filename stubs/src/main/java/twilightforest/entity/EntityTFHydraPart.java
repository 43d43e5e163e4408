// Plain stand-in of Twilight Forest (twilightforest.entity.EntityTFHydraPart) for running this mod; not that mod's code.
package twilightforest.entity;

import net.minecraft.entity.monster.EntityMob;
import net.minecraft.world.World;

public class EntityTFHydraPart extends EntityMob
{
	public EntityTFHydraPart(World world)
	{
		super(world);
	}
}
