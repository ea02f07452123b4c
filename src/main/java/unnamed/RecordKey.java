package unnamed;

import java.util.Arrays;

public final class RecordKey {
    public final String label;

    public final Settings3 settings;

    public final CourseMeta meta;

    public final String tag;


    /**
     * A parts field of the wrong type fails here with ClassCastException.
     */
    public RecordKey(KeyParts parts) {
        label = (String) parts.label;
        meta = (CourseMeta) parts.meta;
        tag = (String) parts.tag;
        settings = (Settings3) parts.settings;
    }

    @Override
    public final boolean equals(Object paramObject) {
        if (paramObject == this) {
            return true;
        }
        if (!(paramObject instanceof RecordKey)) {
            return false;
        }
        RecordKey other = (RecordKey) paramObject;
        // The null-versus-null checks are always true, so equality depends only on label, meta,
        // tag and settings.
        return ObjectsUtil.equal(label, other.label) && ObjectsUtil
                .equal(null, null) && ObjectsUtil.equal(meta, other.meta) && ObjectsUtil.equal(null, null) && ObjectsUtil
                .equal(tag, other.tag) && ObjectsUtil.equal(settings, other.settings) && ObjectsUtil.equal(null, null) && ObjectsUtil
                .equal(null, null) && ObjectsUtil.equal(null, null);
    }


    @Override
    public final int hashCode() {
        // The null slots still feed Arrays.hashCode. Equal keys hash equally as long as both
        // methods keep using the same four fields in fixed positions.
        Object[] values = new Object[9];
        values[0] = label;
        values[1] = null;
        values[2] = meta;
        values[3] = null;
        values[4] = tag;
        values[5] = settings;
        values[6] = null;
        values[7] = null;
        values[8] = null;
        return Arrays.hashCode(values);
    }
}
