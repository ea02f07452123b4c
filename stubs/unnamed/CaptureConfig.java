// Stand-in for CameraX's CaptureConfig (a camera request: the streams it carries), merged with a lite protobuf message
// (MessageBase) of repeated items, an item count, a label, a start and an end time and a flag, which its builder
// (RepeatedItemBuilder) edits.
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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

    // The camera request's streams (StreamId keys) and what each carries.
    public final LinkedHashMap streamMap = new LinkedHashMap();

    public Map getStreamMap() {
        return streamMap;
    }
}
