/*
 * Provides a load entry point whose body does no work.
 */
package bluedart.integration;

public class EnderStorageIntegration
{
    public static void load()
    {
    }
}
