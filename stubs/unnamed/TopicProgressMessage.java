// Stand-in for the protobuf message of a topic's progress duration: the topic's id and its value.
package unnamed;

public class TopicProgressMessage extends MessageBase {
    static final TopicProgressMessage DEFAULT_INSTANCE = new TopicProgressMessage();
    public int topicId;
    public long value;

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(DEFAULT_INSTANCE);
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public void setValue(long value) {
        this.value = value;
    }

    @Override
    public Object dynamicMethod(int operation) {
        // 1: initialized (no required fields), 4: a new mutable instance, 6: the default instance
        switch (operation) {
            case 1:
                return (byte) 1;
            case 4:
                return new TopicProgressMessage();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
