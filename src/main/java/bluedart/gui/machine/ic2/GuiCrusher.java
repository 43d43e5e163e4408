/*
 * Reuses the grinder screen with the crusher's title and info text. The parent constructor calls
 * the overridden info method, and the title set here replaces the grinder default.
 */
package bluedart.gui.machine.ic2;

public class GuiCrusher  extends GuiGrinder {
	public ContainerCrusher crusher;

	public GuiCrusher(ContainerCrusher crusher) 
	{	
		super(crusher);
		
		this.machineName = "Force Crusher";
	}
	
	/**
	 * Runs from the GuiGrinder constructor, before this class's constructor body.
	 */
	@Override
	protected void addInfoStrings()
	{			
		this.infoTab.addInfoString("The Force Crusher is an advanced version of the Compressor.  That's about it.");								
		this.infoTab.addInfoString("The Force Crusher is recolorable with IC2 painters.");			
		this.infoTab.addInfoString("The Force Crusher can run on medium voltage and functions much like an Induction Furnace as it idles at 1 EU/t and functions at 16 EU/t.");		
		this.infoTab.addInfoString("This machine may be broken and moved without losing any of the data on it.");						
	}

	
}
