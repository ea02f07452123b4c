package unnamed;

// A purchase document of the user as the server keeps it (one per course and product): its id,
// course, product, family type, access (0 lifetime, 1 subscription, 2, 4, 5 other grants), the
// platform it was bought on, its state, period, base plan, auto-renewal and dates.
public final class CoursePurchase {
    public final String documentId;
    public final int courseId;
    public final String productId;
    public final int familyType;
    public final int access;
    public final int platform;
    public final int state;
    public final int period;
    public final String basePlan;
    public final boolean autoRenewing;
    public final long startDate;
    public final long endDate;
    public final long autoResume;

    public CoursePurchase(String documentId, int courseId, String productId, int familyType, int access, int platform,
                          int state, int period, String basePlan, boolean autoRenewing, long startDate, long endDate,
                          long autoResume) {
        this.documentId = documentId;
        this.courseId = courseId;
        this.productId = productId;
        this.familyType = familyType;
        this.access = access;
        this.platform = platform;
        this.state = state;
        this.period = period;
        this.basePlan = basePlan;
        this.autoRenewing = autoRenewing;
        this.startDate = startDate;
        this.endDate = endDate;
        this.autoResume = autoResume;
    }
}
