/*
 * Reuses the grinder screen with the extractor's title and info text. The title set after super()
 * replaces the grinder default, and the override below supplies the info tab.
 */
package bluedart.gui.machine.ic2;

public class GuiExtractor extends GuiGrinder {
	public ContainerExtractor extractor;
	
	public GuiExtractor(ContainerExtractor extractor) 
	{	
		super(extractor);
		
		this.machineName = "Force Extractor";
	}
	
	/**
	 * Called from the GuiGrinder constructor, before this class's constructor body runs.
	 */
	@Override
	protected void addInfoStrings()
	{			
		this.infoTab.addInfoString("The Force Extractor is an advanced version of the Extractor.  That's about it.");								
		this.infoTab.addInfoString("The Force Extractor is recolorable with IC2 painters.");			
		this.infoTab.addInfoString("The Force Extractor can run on medium voltage and functions much like an Induction Furnace as it idles at 1 EU/t and functions at 16 EU/t.");		
		this.infoTab.addInfoString("This machine may be broken and moved without losing any of the data on it.");						
	}
	
}
