/*
 * Builder over a CaptureConfig message. Getters read this.message directly, and every mutator
 * calls copyOnWrite before changing it, so any new setter should keep that order.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class RepeatedItemBuilder extends Command {
    public final List getItemsList() {
        // A read-only view: callers cannot add or remove items through the returned list and must
        // use addItem instead.
        return Collections.unmodifiableList(((CaptureConfig) this.message).getItemsList());
    }

    public final int getItemsCount() {
        return ((CaptureConfig) this.message).getItemsCount();
    }

    public final PreferenceWriter getItem(int i) {
        return ((CaptureConfig) this.message).getItem(i);
    }

    public final void addItem(PreferenceWriter item) {
        copyOnWrite();
        ((CaptureConfig) this.message).addItem(item);
    }

    public final void addItemBuilder(PreferenceWriterCommand itemBuilder) {
        // The item builder is built at the time of the call, and the result is added like any
        // other item.
        copyOnWrite();
        ((CaptureConfig) this.message).addItem((PreferenceWriter) itemBuilder.build());
    }

    public final void setItemCount(int i) {
        copyOnWrite();
        ((CaptureConfig) this.message).setItemCount(i);
    }

    public final String getLabel() {
        return ((CaptureConfig) this.message).getLabel();
    }

    public final void setLabel(String str) {
        copyOnWrite();
        ((CaptureConfig) this.message).setLabel(str);
    }

    public final long getStartTime() {
        return ((CaptureConfig) this.message).getStartTime();
    }

    public final void setStartTime(long j) {
        copyOnWrite();
        ((CaptureConfig) this.message).setStartTime(j);
    }

    public final boolean hasEndTime() {
        return ((CaptureConfig) this.message).hasEndTime();
    }

    public final void setEndTime(long j) {
        copyOnWrite();
        ((CaptureConfig) this.message).setEndTime(j);
    }

    public final boolean hasFlag() {
        return ((CaptureConfig) this.message).hasFlag();
    }

    public RepeatedItemBuilder(MessageBase message) {
        super(message);
    }
}
