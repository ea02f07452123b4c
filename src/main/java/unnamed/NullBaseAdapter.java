/*
 * Abstract AdapterBase subclass that always passes null to the superclass constructor.
 */
package unnamed;

public abstract class NullBaseAdapter extends AdapterBase
{
    protected NullBaseAdapter()
    {
        super(null);
    }
}
