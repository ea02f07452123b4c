// Stand-in for the protobuf message of a subtopic's progress timestamps: the subtopic's id and its times.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SubtopicProgressMessage extends MessageBase {
    static final SubtopicProgressMessage DEFAULT_INSTANCE = new SubtopicProgressMessage();
    public int subtopicId;
    public final List<Long> times = new ArrayList<>();

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(DEFAULT_INSTANCE);
    }

    public void setSubtopicId(int subtopicId) {
        this.subtopicId = subtopicId;
    }

    public void addAllTimes(Collection<Long> values) {
        times.addAll(values);
    }

    @Override
    public Object dynamicMethod(int operation) {
        // 1: initialized (no required fields), 4: a new mutable instance, 6: the default instance
        switch (operation) {
            case 1:
                return (byte) 1;
            case 4:
                return new SubtopicProgressMessage();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
