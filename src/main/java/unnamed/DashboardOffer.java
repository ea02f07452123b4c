package unnamed;

import java.time.MonthDay;

/**
 * The offer picked for the dashboard cards. type is the offer id (sent with big-card taps),
 * tapAction the template type that decides what a tap does, actionKey the transaction key.
 */
public final class DashboardOffer {
    public final String type;
    public final int kind;
    public final int tapAction;
    public final MonthDay endDay;
    public final String title, description, smallTitle, endsSoonText;
    public final int icon;
    public final DiscountInfo discount;
    public final String actionKey;

    public DashboardOffer(String type, int kind, int tapAction, MonthDay endDay, String title,
            String description, String smallTitle, String endsSoonText, int icon, DiscountInfo discount,
            String actionKey) {
        this.type = type;
        this.kind = kind;
        this.tapAction = tapAction;
        this.endDay = endDay;
        this.title = title;
        this.description = description;
        this.smallTitle = smallTitle;
        this.endsSoonText = endsSoonText;
        this.icon = icon;
        this.discount = discount;
        this.actionKey = actionKey;
    }
}
