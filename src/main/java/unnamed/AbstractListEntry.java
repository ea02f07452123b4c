/*
 * Abstract base that joins ListEntryBase with ProxyManager and builds it with zero and null
 * arguments.
 */
package unnamed;

public abstract class AbstractListEntry extends ListEntryBase
    implements
        ProxyManager {

    protected AbstractListEntry() {
        super(0, null, null, null, 0);
    }
}
