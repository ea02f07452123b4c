/*
 * Memory accessor over sun.misc.Unsafe whose kind byte selects a strategy. Kinds 0 and 1 behave
 * the same way: booleans go through MemoryUtils, by its safe path or by reading the aligned 4-byte
 * word and extracting one byte, while floats and doubles are moved as raw int or long bits. Any
 * other kind calls Unsafe's typed getters and putters directly. checkFastPath and checkMemoryCopy
 * use reflection to probe whether the Unsafe instance has the methods each kind needs, and kinds 0
 * and 1 always report no memory copy.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends BaseMemoryAccessor {
    public final byte kind;

    public UnsafeMemoryAccessor(Unsafe unsafe, byte b) {
        super(unsafe, (byte) 1);
        this.kind = b;
    }

    @Override
    public final boolean getBoolean(Object obj, long j) {
        switch (this.kind) {
            case 0:
                if (MemoryUtils.SAFE_ACCESS) {
                    return MemoryUtils.getBooleanSafe(obj, j);
                }
                // (-4) & j clears the low two bits to find the word. For example, j = 13 reads the
                // word at offset 12, shifts right by (13 & 3) * 8 = 8 bits and keeps the low byte,
                // and any nonzero byte means true.
                return (byte) (MemoryUtils.getWord(obj, (-4) & j) >>> (int) ((j & 3L) << 3) & 0xff) != 0;
            case 1:
                if (MemoryUtils.SAFE_ACCESS) {
                    return MemoryUtils.getBooleanSafe(obj, j);
                }
                return (byte) (MemoryUtils.getWord(obj, (-4) & j) >>> (int) ((j & 3L) << 3) & 0xff) != 0;
            default:
                return this.unsafe.getBoolean(obj, j);
        }
    }

    @Override
    public final double getDouble(Object obj, long j) {
        switch (this.kind) {
            case 0:
                // Doubles are read as raw long bits and converted, so only getLong is needed from
                // Unsafe. For example, bits 0x3FF0000000000000 give 1.0.
                return Double.longBitsToDouble(this.unsafe.getLong(obj, j));
            case 1:
                return Double.longBitsToDouble(this.unsafe.getLong(obj, j));
            default:
                return this.unsafe.getDouble(obj, j);
        }
    }

    @Override
    public final float getFloat(Object obj, long j) {
        switch (this.kind) {
            case 0:
                // Floats are read the same way through int bits, so only getInt is needed.
                return Float.intBitsToFloat(this.unsafe.getInt(obj, j));
            case 1:
                return Float.intBitsToFloat(this.unsafe.getInt(obj, j));
            default:
                return this.unsafe.getFloat(obj, j);
        }
    }

    @Override
    public final void putBoolean(Object obj, long j, boolean z) {
        switch (this.kind) {
            case 0:
                // SAFE_ACCESS is read on every call and selects which of the two MemoryUtils
                // boolean writers is used.
                if (MemoryUtils.SAFE_ACCESS) {
                    MemoryUtils.putBooleanSafe(obj, j, z);
                    return;
                } else {
                    MemoryUtils.putBooleanUnsafe(obj, j, z);
                    return;
                }
            case 1:
                if (MemoryUtils.SAFE_ACCESS) {
                    MemoryUtils.putBooleanSafe(obj, j, z);
                    return;
                } else {
                    MemoryUtils.putBooleanUnsafe(obj, j, z);
                    return;
                }
            default:
                this.unsafe.putBoolean(obj, j, z);
                return;
        }
    }

    @Override
    public final void putDouble(Object obj, long j, double d) {
        switch (this.kind) {
            case 0:
                // doubleToLongBits turns every NaN into the one canonical NaN bit pattern, so the
                // NaN payload is not preserved by this write.
                this.unsafe.putLong(obj, j, Double.doubleToLongBits(d));
                return;
            case 1:
                this.unsafe.putLong(obj, j, Double.doubleToLongBits(d));
                return;
            default:
                this.unsafe.putDouble(obj, j, d);
                return;
        }
    }

    @Override
    public final void putFloat(Object obj, long j, float f) {
        switch (this.kind) {
            case 0:
                // floatToIntBits likewise stores every NaN as the canonical float NaN.
                this.unsafe.putInt(obj, j, Float.floatToIntBits(f));
                return;
            case 1:
                this.unsafe.putInt(obj, j, Float.floatToIntBits(f));
                return;
            default:
                this.unsafe.putFloat(obj, j, f);
                return;
        }
    }

    @Override
    public final boolean checkFastPath() {
        switch (this.kind) {
            case 2:
                // Kind 2 needs the superclass check to pass, and then confirms that Unsafe exposes
                // byte, boolean, float and double accessors taking an Object and a long offset.
                // getMethod throws NoSuchMethodException when one of them is absent.
                if (super.checkFastPath()) {
                    try {
                        Class<?> cls = this.unsafe.getClass();
                        Class<?> cls2 = Long.TYPE;
                        cls.getMethod("getByte", new Class[]{Object.class, cls2});
                        cls.getMethod("putByte", new Class[]{Object.class, cls2, Byte.TYPE});
                        cls.getMethod("getBoolean", new Class[]{Object.class, cls2});
                        cls.getMethod("putBoolean", new Class[]{Object.class, cls2, Boolean.TYPE});
                        cls.getMethod("getFloat", new Class[]{Object.class, cls2});
                        cls.getMethod("putFloat", new Class[]{Object.class, cls2, Float.TYPE});
                        cls.getMethod("getDouble", new Class[]{Object.class, cls2});
                        cls.getMethod("putDouble", new Class[]{Object.class, cls2, Double.TYPE});
                        return true;
                    } catch (Throwable th) {
                        // Any failure, including a missing method, is logged and reported as
                        // false.
                        MemoryUtils.logError(th);
                    }
                }
                return false;
            default:
                // Kinds other than 2 depend only on the superclass check.
                return super.checkFastPath();
        }
    }

    @Override
    public final boolean checkMemoryCopy() {
        boolean z;
        switch (this.kind) {
            // Kinds 0 and 1 break out to the final return false, so they never report memory-copy
            // support.
            case 0:
            case 1:
                break;
            default:
                Unsafe unsafe = this.unsafe;
                if (unsafe == null) {
                    return false;
                }
                try {
                    Class<?> cls = unsafe.getClass();
                    // First confirms that field-offset lookup and object-relative getLong exist.
                    // Only if MemoryUtils.getUnsafe() is non-null does it then require the
                    // address-only get/put methods and both copyMemory overloads; otherwise z
                    // stays false and the second probe is skipped.
                    cls.getMethod("objectFieldOffset", new Class[]{Field.class});
                    cls.getMethod("getLong", new Class[]{Object.class, Long.TYPE});
                    z = MemoryUtils.getUnsafe() != null;
                    if (z) {
                        Class<?> cls2 = unsafe.getClass();
                        Class<?> cls3 = Long.TYPE;
                        cls2.getMethod("getByte", new Class[]{cls3});
                        cls2.getMethod("putByte", new Class[]{cls3, Byte.TYPE});
                        cls2.getMethod("getInt", new Class[]{cls3});
                        cls2.getMethod("putInt", new Class[]{cls3, Integer.TYPE});
                        cls2.getMethod("getLong", new Class[]{cls3});
                        cls2.getMethod("putLong", new Class[]{cls3, cls3});
                        cls2.getMethod("copyMemory", new Class[]{cls3, cls3, cls3});
                        cls2.getMethod("copyMemory", new Class[]{Object.class, cls3, Object.class, cls3, cls3});
                    }
                    return z;
                } catch (Throwable th) {
                    MemoryUtils.logError(th);
                    return false;
                }
        }
        return false;
    }
}
