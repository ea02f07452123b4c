package unnamed;

/**
 * The action of a notification in the notification popup (OfferHandler.handleMenuAction): the
 * notification's id, the variant of the screen it opens (2 = the first of a pair of Tools screens),
 * and, for the review notification (24), the app and subtopic whose items open.
 */
public class MenuAction {
    public int id;
    public int variant;
    public int appId;
    public String subtopicId;
}
