package unnamed;

import java.util.ArrayList;

public class ReviewResultFragment {
    public ArrayList correctWords;

    public ArrayList wrongWords;

    public ArrayList words;

    public boolean getArguments() {
        return false;
    }

    public boolean getActivity() {
        return false;
    }

    public Object getResources() {
        return null;
    }

    public int contentType;

    public Object state;

    public void render(Object p0) {
    }
}
