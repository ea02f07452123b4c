package unnamed;

import java.util.List;

public interface ListTransform {
    /**
     * Created once when the interface initializes and shared by all implementations.
     */
    public static final LockWrapper lock = beginLock();

    static LockWrapper beginLock() {
        Object obj = new Object();
        return new LockWrapper(obj);
    }

    List transform(List list);
}
