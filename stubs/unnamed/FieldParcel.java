// Stand-in for androidx's renamed versioned parcel base: the caches of read and write methods and classes that a
// parcel and its sub-parcels share, and the field navigation that each parcel implements.
package unnamed;

public abstract class FieldParcel {
    public final ObjectMap readMethodCache;
    public final ObjectMap writeMethodCache;
    public final ObjectMap classCache;

    public FieldParcel(ObjectMap readMethodCache, ObjectMap writeMethodCache, ObjectMap classCache) {
        this.readMethodCache = readMethodCache;
        this.writeMethodCache = writeMethodCache;
        this.classCache = classCache;
    }

    public abstract FieldParcel createSubParcel();

    // Moves to the field; false when the parcel has no such field.
    public abstract boolean readField(int fieldId);

    public abstract void setOutputField(int fieldId);
}
