/*
 * Single-method contract: implementers react to setBaned, which takes and returns nothing.
 */
package bluedart.api;

public interface IBaneable {
	public void setBaned();
}
