package unnamed;

import java.util.ArrayList;

public class VocabularyGroupFragment extends BaseFragment3 {
    public Object groupData;

    // The names of the group's topics, in the order the topics page shows them.
    public ArrayList<String> topics;
}
