package unnamed;

/**
 * Download request. kind is 0 only from the no-argument constructor and 1 from the plan, URL and
 * progressInfo forms; the callback form lets the caller choose it.
 */
public final class ResourceRequest {
    public final int kind;
    public boolean retryable;
    public boolean allowMobileData;
    public PricePlan plan;
    public String url;
    public String path;
    public String checksum;
    public CoursePack callback;
    public String title;
    public String subtitle;
    public String tag;
    public boolean autoStart;

    public TreeNode progressInfo;

    // As a pack row of the store list (MultiTypeAdapter2 kind 6, kind = the pack id): what the row shows. A row of
    // kind 1 shows a lifetime product or a subscription offer, kind 4 the active subscription bought with flowers,
    // other kinds an existing purchase (activeSubscription).
    public String description;
    public boolean discounted;
    public LifetimeProduct lifetimeProduct;
    public ActiveSubscription activeSubscription;
    public SubscriptionProduct subscription;
    public boolean purchased;
    public String offerTitle;
    public String discountText;
    public String topDiscountText;
    public String additionalPrice;
    public boolean selected;
    // As a purchase history row: the purchase it shows.
    public PurchaseInfo2 purchase;
    // As a pack row that opens a course: that course.
    public PackCourse info;

    /**
     * Fields that are not set stay false or null.
     */
    public ResourceRequest() {
        this.kind = 0;
        this.autoStart = false;
    }

    public ResourceRequest(PricePlan plan, boolean allowedMobileData) {
        this.kind = 1;
        this.plan = plan;
        this.allowMobileData = allowedMobileData;
        this.autoStart = false;
        this.retryable = false;
    }

    public ResourceRequest(PricePlan plan, String url, String path, boolean allowMobileData, boolean autoStart, boolean retryable) {
        this.kind = 1;
        this.plan = plan;
        this.url = url;
        this.path = path;
        this.allowMobileData = allowMobileData;
        this.autoStart = autoStart;
        this.retryable = retryable;
    }

    /**
     * The checksum form always starts automatically, may be retried, and never allows mobile data.
     */
    public ResourceRequest(PricePlan plan, String url, String path, String checksum) {
        this.kind = 1;
        this.plan = plan;
        this.url = url;
        this.path = path;
        this.checksum = checksum;
        this.allowMobileData = false;
        this.autoStart = true;
        this.retryable = true;
    }

    public ResourceRequest(TreeNode progressInfo, boolean allowMobileData, boolean autoStart, boolean retryable) {
        this.kind = 1;
        this.progressInfo = progressInfo;
        this.allowMobileData = allowMobileData;
        this.autoStart = autoStart;
        this.retryable = retryable;
    }

    public ResourceRequest(int kind, CoursePack callback, boolean allowMobileData, boolean automaticStart) {
        this.kind = kind;
        this.callback = callback;
        // As a pack row: the pack is the purchase that the row shows (kind 4 bought with flowers, others existing).
        if (callback != null) {
            activeSubscription = new ActiveSubscription();
            activeSubscription.state = callback.state;
            activeSubscription.price = callback.price;
            activeSubscription.expiryTime = callback.renewalDate;
            activeSubscription.planType = callback.type;
            activeSubscription.productId = callback.extraText != null ? callback.extraText : "";
        }
        this.allowMobileData = allowMobileData;
        this.autoStart = automaticStart;
    }
}
