// Stand-in for the protobuf message of course progress: the set and true flags (bit sets as 64-bit words), the topics'
// durations and the subtopics' timestamps.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ProgressMessage extends MessageBase {
    static final ProgressMessage DEFAULT_INSTANCE = new ProgressMessage();
    public List booleanFlags = new ArrayList();
    public List setFlags = new ArrayList();
    public List<TopicProgressMessage> durations = new ArrayList<>();
    public List<SubtopicProgressMessage> timestamps = new ArrayList<>();

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(DEFAULT_INSTANCE);
    }

    public void setBooleanFlags(List flags) {
        booleanFlags = flags;
    }

    public void setSetFlags(List flags) {
        setFlags = flags;
    }

    public void setDurations(List<TopicProgressMessage> durations) {
        this.durations = durations;
    }

    public void setTimestamps(List<SubtopicProgressMessage> timestamps) {
        this.timestamps = timestamps;
    }

    @Override
    public Object dynamicMethod(int operation) {
        // 1: initialized (no required fields), 4: a new mutable instance, 6: the default instance
        switch (operation) {
            case 1:
                return (byte) 1;
            case 4:
                return new ProgressMessage();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
