package bluedart.api;

/**
 * Lets a tile report its owner's name and the access level needed to change it.
 */
public interface IOwnedTile {

	/***
	 * This gets the owner of this player entity/block
	 * 
	 * @return The name of the owner
	 ***/
	public String getOwner();

	/***
	 * Gets the level of access required to modify this
	 * 
	 * @return The level of access
	 ***/
	public int getAccessLevel();
}
