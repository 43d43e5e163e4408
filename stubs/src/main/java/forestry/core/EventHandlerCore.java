// Plain stand-in of Forestry (forestry.core.EventHandlerCore) for running this mod; not that mod's code.
package forestry.core;

public class EventHandlerCore
{
}
