package unnamed;

// A course subscription as the store's courses tab shows it: the product type, the payment state,
// the subscription state (6 subscribed, 7 type 4 subscription, 5 expired or none), the course
// language, its title, the renewal date and price, and the purchase's details and product id texts.
public final class CoursePack {
    public int type;
    public int paymentState;
    public int state;
    public int languageId;
    public String title;
    public long renewalDate;
    public int price;
    public String detailsText;
    public String extraText;

    public CoursePack() {
    }

    public CoursePack(int type, int paymentState, int state, int languageId, String title, long renewalDate, int price) {
        this.type = type;
        this.paymentState = paymentState;
        this.state = state;
        this.languageId = languageId;
        this.title = title;
        this.renewalDate = renewalDate;
        this.price = price;
    }
}
