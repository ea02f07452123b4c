package unnamed;

public class VocabularyGroupFragment {
    public Object groupData;

    public Object topics;
}
