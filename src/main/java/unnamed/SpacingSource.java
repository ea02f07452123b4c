/*
 * Adds nothing to SpacingProvider; it is the same contract under another name.
 */
package unnamed;

public interface SpacingSource extends SpacingProvider
{
}
