/*
 * Fieldless value type: all instances are equal, share one hash and print strict mode as disabled.
 */
package unnamed;

public final class StrictModeFlags
{
    public final boolean equals(Object o)
    {
        if (this != o)
        {
            if (!(o instanceof StrictModeFlags))
            {
                return false;
            }
        }

        return true;
    }

    public final int hashCode()
    {
        return 1237;
    }

    public final String toString()
    {
        return "Flags(strictModeEnabled=false)";
    }
}
