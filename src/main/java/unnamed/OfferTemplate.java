package unnamed;

import java.time.MonthDay;
import java.util.List;

/**
 * One dashboard offer as defined in code: its kind (1 trial, 2 and 3 subscription offers, 4 the
 * invite), the days it runs (null for always), its texts and icon, the product it sells and the
 * rules for which users see it.
 */
public final class OfferTemplate {
    public final String offerId;
    public final int kind;
    public final int templateTypeId;
    public final MonthDay startDay, endDay;
    public final String title, description, smallTitle, endsSoonText;
    public final MonthDay textEndDay;
    public final int iconRes;
    public final int purchasePriority;
    public final DiscountInfo displayDiscount;
    public final String naturalTransactionKey, actionType;
    public final List<OfferRule> rules;

    public OfferTemplate(String offerId, int kind, int templateTypeId, MonthDay startDay, MonthDay endDay,
            String title, String description, String smallTitle, String endsSoonText, MonthDay textEndDay,
            int iconRes, int purchasePriority, DiscountInfo displayDiscount, String naturalTransactionKey,
            String actionType, List<OfferRule> rules) {
        this.offerId = offerId;
        this.kind = kind;
        this.templateTypeId = templateTypeId;
        this.startDay = startDay;
        this.endDay = endDay;
        this.title = title;
        this.description = description;
        this.smallTitle = smallTitle;
        this.endsSoonText = endsSoonText;
        this.textEndDay = textEndDay;
        this.iconRes = iconRes;
        this.purchasePriority = purchasePriority;
        this.displayDiscount = displayDiscount;
        this.naturalTransactionKey = naturalTransactionKey;
        this.actionType = actionType;
        this.rules = rules;
    }

    /** The selected offer as the cards show it; its countdown runs to textEndDay, else endDay. */
    public DashboardOffer toOffer() {
        return new DashboardOffer(offerId, kind, templateTypeId, textEndDay != null ? textEndDay : endDay,
                title, description, smallTitle, endsSoonText, iconRes, displayDiscount, naturalTransactionKey);
    }
}
