package unnamed;

public class TopicInflateCallback {
    public TopicInflateCallback(DashboardController p0, int p1, DashboardItem p2, int p3, BindArgs p4, byte p5) {
    }

    public TopicInflateCallback(DashboardController p0, DashboardItem p1, int p2, int p3, BindArgs p4) {
    }
}
