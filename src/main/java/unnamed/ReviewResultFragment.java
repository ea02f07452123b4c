package unnamed;

import java.util.ArrayList;

public class ReviewResultFragment extends BaseFragment3 {
    public ArrayList correctWords;

    public ArrayList wrongWords;

    public ArrayList words;

    public int contentType;

    public Object state;

    public void render(Object p0) {
    }
}
