/*
 * Two static helpers: one reaches a CameraInfo2 view of an object, and the other makes a list
 * field writable in place.
 */
package unnamed;

public abstract class ListUtil {

    /**
     * An Unwrappable answers directly. A ViewController is followed through asDefault()
     * recursively, and the search yields null once asDefault() returns the same object or the
     * target is of any other type.
     */
    public static Object unwrapTarget(Object target) {
        if (target instanceof Unwrappable) {
            return ((Unwrappable)target).unwrap(CameraInfo2.class);
        }
        if (target instanceof ViewController)
        {
            final ViewController view = (ViewController)target;
            if (view.asDefault() != target) {
                return unwrapTarget(view.asDefault());
            }
        }
        return null;
    }

    public static final ManagedTaskBase getMutableList(Object obj, long j) {
        // Reads the list at field offset j of obj and swaps an immutable list for a mutable copy,
        // written back to the same offset. The capacity is double the size, or 10 when the list is
        // empty; size 6 gives 12.
        ManagedTaskBase list = (ManagedTaskBase) UnsafeAccess.getObject(obj, j);
        if (!((ProtoList) list).isMutable) {
            int size = list.size();
            list = list.mutableCopyWithCapacity(size == 0 ? 10 : size << 1);
            UnsafeAccess.putObject(obj, j, list);
        }
        return list;
    }
}
