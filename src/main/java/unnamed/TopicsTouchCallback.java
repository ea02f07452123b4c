package unnamed;

public class TopicsTouchCallback {
    public TopicsTouchCallback(TopicsAdapter p0) {
    }
}
