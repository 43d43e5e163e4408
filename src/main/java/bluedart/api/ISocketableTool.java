/*
 * Contract giving a tool's socket count and an int array from validSockets.
 */
package bluedart.api;

public interface ISocketableTool {

	int socketCount();
	
	int[] validSockets();
}
