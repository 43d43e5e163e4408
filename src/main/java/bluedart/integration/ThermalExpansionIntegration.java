/*
 * Lets other code recognise four Thermal Expansion blocks: the energy cell, conduit, tank and
 * tesseract. load reads them once by reflection into static fields, and isDismantleTarget then
 * compares a given block's field_71990_ca against each cached block. A failed lookup leaves blocks
 * null, and a null block never matches.
 */
package bluedart.integration;

import bluedart.DartCraft;

import java.lang.reflect.Field;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;

public class ThermalExpansionIntegration
{
	/**
	 * All four stay null until loadDismantleables succeeds, and they stay null if the TEBlocks
	 * class or any of the fields is missing.
	 */
	public static Block cellBlock,conduitBlock,tankBlock,tesseractBlock;
	
	public static void load()
	{
		DartCraft.dartLog.info("Loading Thermal Expansion Integration.");
		loadMillables();
		loadDismantleables();
	}

	private static void loadMillables() 
	{
		
	}

	private static void loadDismantleables() 
	{
		try
		{
			// All four field lookups happen before any read, so a missing field leaves every block
			// null. A read that fails partway keeps the blocks already assigned (conduit first,
			// then cell, tank and tesseract).
			Class teBlocks = Class.forName("thermalexpansion.block.TEBlocks");
			Field cellField = teBlocks.getField("blockEnergyCell");
			Field conduitField = teBlocks.getField("blockConduit");
			Field tankField = teBlocks.getField("blockTank");
			Field tesseractField = teBlocks.getField("blockTesseract");
			conduitBlock = (Block) conduitField.get(new Object());
			cellBlock = (Block) cellField.get(new Object());
			tankBlock = (Block) tankField.get(new Object());
			tesseractBlock = (Block) tesseractField.get(new Object());
		}
		catch(Exception e)
		{
			DartCraft.dartLog.info("Unable to load Thermal Expansion IDismantleable support.");
		}
	}
	
	public static boolean isDismantleTarget(Block block)
	{
		if(block != null)
		{
			// Blocks are matched by field_71990_ca rather than by reference. A null argument
			// returns false, and so does a block that matches only a null cached block.
			if((cellBlock != null && cellBlock.field_71990_ca == block.field_71990_ca) ||
					(conduitBlock != null && conduitBlock.field_71990_ca == block.field_71990_ca) ||
					(tankBlock != null && tankBlock.field_71990_ca == block.field_71990_ca) ||
					(tesseractBlock != null && tesseractBlock.field_71990_ca == block.field_71990_ca))
				return true;
		}
		return false;
		
	}
	
	public static void doDismantle(EntityPlayer player, Block block, TileEntity tile)
	{
	}
}
