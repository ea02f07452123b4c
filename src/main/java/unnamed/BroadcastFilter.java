/*
 * Concrete final filter that hands both constructor arguments unchanged to FilterBase.
 */
package unnamed;

public final class BroadcastFilter extends FilterBase {

    public BroadcastFilter(Object obj, Object obj2) {
        super(obj, obj2);
    }
}
