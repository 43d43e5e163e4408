// Plain stand-in of Forestry (forestry.api.farming.ICrop) for running this mod; not that mod's code.
package forestry.api.farming;

public interface ICrop
{
}
