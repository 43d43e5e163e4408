/*
 * Declares an empty handler class with no fields or methods.
 */
package bluedart.handlers.loading;

public class TextureAnimationHandler
{
}
