// Stand-in for CameraX's CaptureConfig, merged with a lite protobuf message (MessageBase) of repeated items, an item
// count, a label, a start and an end time and a flag, which its builder (RepeatedItemBuilder) edits.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class CaptureConfig extends MessageBase {
    public final ArrayList<PreferenceWriter> items = new ArrayList<>();
    public int itemCount;
    public String label = "";
    public long startTime;
    public Long endTime;
    public Boolean flag;

    public List<PreferenceWriter> getItemsList() {
        return items;
    }

    public int getItemsCount() {
        return items.size();
    }

    public PreferenceWriter getItem(int index) {
        return items.get(index);
    }

    public void addItem(PreferenceWriter item) {
        items.add(item);
    }

    public void setItemCount(int count) {
        itemCount = count;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long time) {
        startTime = time;
    }

    public boolean hasEndTime() {
        return endTime != null;
    }

    public void setEndTime(long time) {
        endTime = time;
    }

    public boolean hasFlag() {
        return flag != null;
    }
}
