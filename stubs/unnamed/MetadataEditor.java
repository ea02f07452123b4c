// Stand-in for the performance library's trace metric message (renamed MetadataEditor): a trace's name, start and
// end times, counters by name and sub-traces, edited through its builder (MetadataWriter).
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class MetadataEditor extends Delegate {
    private static final MetadataEditor DEFAULT_INSTANCE = new MetadataEditor();
    public String tag = "";
    public long startTime;
    public long endTime;
    private final LinkedHashMap<String, Long> longs = new LinkedHashMap<>();
    public final ArrayList<MetadataEditor> items = new ArrayList<>();

    public static MetadataEditor getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public void addItem(MetadataEditor item) {
        item.getClass();
        items.add(item);
    }

    public Map<String, Long> mutableLongMap() {
        return longs;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setTag(String tag) {
        tag.getClass();
        this.tag = tag;
    }

    // 1 the memoized initialization (no required fields), 4 a new instance, 5 a builder, 6 the default.
    @Override
    public Object dynamicMethod(int operation) {
        switch (operation) {
            case 1:
                return (byte) 1;
            case 4:
                return new MetadataEditor();
            case 5:
                return new MetadataWriter(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException("trace metric operation " + operation);
        }
    }
}
