package unnamed;

import java.util.ArrayList;

/**
 * Event bus message that progress changed. type (also read as status): 1 progress changed and
 * screens reload, 2 a download ended, 4 the dashboard topics in topicIds of app appId changed.
 * key names the download that the event is about.
 */
public class ProgressEvent {
    public int type;
    public int status;
    public int appId;
    public boolean forceUpdate = true;
    public ArrayList<Integer> topicIds;
    public String key;

    public ProgressEvent() {
    }

    public ProgressEvent(int type) {
        this.type = type;
        this.status = type;
    }

    public ProgressEvent(int type, boolean forceUpdate) {
        this(type);
        this.forceUpdate = forceUpdate;
    }

    public ProgressEvent(String key, int type) {
        this(type);
        this.key = key;
    }
}
