package unnamed;

public class SpeechFragment {
    public boolean getContext() {
        return false;
    }

    public Object appId;

    public Object description;

    public Object getActivity() {
        return null;
    }

    public void checkConnectionAndStart(Object p0) {
    }
}
