/*
 * A contract for mapping one list to another, plus a shared LockWrapper constant created once
 * around a fresh Object.
 */
package unnamed;

import java.util.List;

public interface ListTransform {
    public static final LockWrapper lock = beginLock();

    static LockWrapper beginLock() {
        return new LockWrapper(new Object());
    }

    List transform(List list);
}
