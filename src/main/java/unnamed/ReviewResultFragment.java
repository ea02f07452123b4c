package unnamed;

import java.util.ArrayList;

public class ReviewResultFragment extends BaseFragment3 {
    public ArrayList correctWords = new ArrayList();

    public ArrayList wrongWords = new ArrayList();

    public ArrayList words;

    public int contentType;

    // The course app the reviewed words belong to (arg_app_id of the screens it opens).
    public int appId;

    public Object state;

    public void render(Object p0) {
    }
}
