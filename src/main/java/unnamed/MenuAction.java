package unnamed;

/**
 * The action of a notification in the notification popup (OfferHandler.handleMenuAction): the
 * notification's id, and the app (course type) it was queued for, which also picks the variant of
 * the screen it opens (2 = the first of a pair of Tools screens), and, for the review notification
 * (24), the subtopic whose items open (the notification's additional data).
 */
public class MenuAction {
    public int id;
    public int appId;
    public String subtopicId;
}
