package unnamed;

public class VocabularyGroupFragment extends BaseFragment3 {
    public Object groupData;

    public Object topics;
}
