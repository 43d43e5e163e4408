package bluedart.client;

import net.minecraft.util.Icon;

/**
 * Icons shared between items, blocks, renderers and screens. The arrays are allocated here and
 * filled by the registering item or block when icons are registered; the array sizes are the
 * number of variants each of them loops over.
 */
public class IconDirectory
{
	// Resources (ItemResource)
	public static Icon[] dusts = new Icon[8];
	public static Icon[] chunks = new Icon[8];
	public static Icon[] mobChunks = new Icon[16];
	public static Icon[] mobEssences = new Icon[16];
	public static Icon[] insaneCores = new Icon[2];
	public static Icon[] storageUpgrades = new Icon[2];
	public static Icon[] magicJars = new Icon[2];
	public static Icon[] chuJelly = new Icon[4];
	public static Icon[] treasureCards = new Icon[3];
	public static Icon glassPowder;
	public static Icon diamondDust;
	public static Icon mealBread;
	public static Icon bacon;
	public static Icon rawBacon;
	public static Icon rocsFeather;
	public static Icon snowWafer;
	public static Icon smallPowder;
	public static Icon forcePlate;
	public static Icon heart;
	public static Icon dartIron;

	// Items
	public static Icon[] cores = new Icon[7];
	public static Icon[] milkContainers = new Icon[3];
	public static Icon[] forceContainers = new Icon[3];
	public static Icon[] flasks = new Icon[5];
	public static Icon mudoraBg;
	public static Icon[] rods = new Icon[4];
	public static Icon dummy;
	public static Icon noSlot;
	public static Icon[] baconator = new Icon[4];
	public static Icon forceAxe;
	public static Icon heatAxe;
	public static Icon[] belts = new Icon[16];
	public static Icon[] packs = new Icon[16];
	public static Icon forceShears;
	public static Icon heatShears;
	public static Icon forceSpade;
	public static Icon heatSpade;
	public static Icon forceSword;
	public static Icon heatSword;
	public static Icon wingSword;
	public static Icon enderSword;
	public static Icon[] magnets = new Icon[2];
	public static Icon[] cards = new Icon[5];
	public static Icon[] forceBow = new Icon[1];

	// Blocks
	public static Icon[] bricks = new Icon[16];
	public static Icon[] torches = new Icon[16];
	public static Icon[] liquidForce = new Icon[2];
	public static Icon[] furnaces = new Icon[16];
	public static Icon[] machines = new Icon[16];
}
