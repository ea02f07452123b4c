package unnamed;

public class TopicsAdapter {
    public Object clickCallback;

    public TopicsAdapter(Object p0, Object p1, Object p2, TopicsPage p3, VocabularyGroupFragment p4) {
    }
}
