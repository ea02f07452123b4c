/*
 * A builder front for MetadataEditor. Each mutator calls copyOnWrite before it touches instance
 * and then passes the change on to the editor. A new mutator should keep that same order.
 */
package unnamed;

import java.util.Objects;

public final class MetadataWriter extends ForwardingBase {
    public MetadataWriter(Delegate delegate) {
        super(delegate);
    }

    public final void addItem(MetadataEditor metadataEditor) {
        copyOnWrite();
        ((MetadataEditor) this.instance).addItem(metadataEditor);
    }

    /**
     * The value comes first and the key second; the pair goes into the editor's long map.
     */
    public final void putLong(long j, String str) {
        // A null key fails here, before copyOnWrite runs.
        Objects.requireNonNull(str);
        copyOnWrite();
        ((MetadataEditor) this.instance).mutableLongMap().put(str, j);
    }

    public final void setStartTime(long j) {
        copyOnWrite();
        ((MetadataEditor) this.instance).setStartTime(j);
    }

    public final void setEndTime(long j) {
        copyOnWrite();
        ((MetadataEditor) this.instance).setEndTime(j);
    }

    public final void setTag(String str) {
        copyOnWrite();
        ((MetadataEditor) this.instance).setTag(str);
    }
}
