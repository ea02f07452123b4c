// Stand-in for the renamed base of the raw memory accessor (sun.misc.Unsafe wrapper) chosen by kind.
package unnamed;

import sun.misc.Unsafe;

public abstract class BaseMemoryAccessor {
    public final Unsafe unsafe;
    public final byte kind;

    public BaseMemoryAccessor(Unsafe unsafe, byte kind) {
        this.unsafe = unsafe;
        this.kind = kind;
    }

    public abstract boolean getBoolean(Object obj, long offset);

    public abstract double getDouble(Object obj, long offset);

    public abstract float getFloat(Object obj, long offset);

    public abstract void putBoolean(Object obj, long offset, boolean value);

    public abstract void putDouble(Object obj, long offset, double value);

    public abstract void putFloat(Object obj, long offset, float value);

    // The basic accessors are usable when Unsafe offers its field-offset and get/put methods.
    public boolean checkFastPath() {
        if (unsafe == null) {
            return false;
        }
        try {
            Class<?> cls = unsafe.getClass();
            cls.getMethod("objectFieldOffset", java.lang.reflect.Field.class);
            cls.getMethod("getLong", Object.class, long.class);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    public abstract boolean checkMemoryCopy();
}
