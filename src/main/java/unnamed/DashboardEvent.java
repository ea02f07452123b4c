package unnamed;

/**
 * Posted on the event bus to the dashboard of one course (appId). type is one of the dashboard
 * events: 101 refresh, 102 item progressed (value is the item id), 103 post update, 104/105 show
 * and hide loading, 106 scroll to top, 107 scroll to a topic, 108 launch a game.
 */
public class DashboardEvent {
    public int appId;
    public int type;
    public int value;
    public int subtopicId;
    public String topicTitle;
    public String subtopicTitle;

    // A refresh of the course's dashboard.
    public DashboardEvent(int appId) {
        this(appId, 101);
    }

    public DashboardEvent(int appId, int type) {
        this.appId = appId;
        this.type = type;
    }

    // The value is the item (102) or topic (107) the event is about.
    public DashboardEvent(int appId, int type, int value) {
        this(appId, type);
        this.value = value;
    }
}
