/*
 * Immutable card-style in-app message registered with the base as MessageType.CARD. It holds a
 * title, a body, primary and secondary actions, primary and secondary images, and a campaign name.
 * equals and hashCode treat body, secondaryImage and both actions as optional. Title, primaryImage
 * and campaignName are called on directly, so both methods throw if any of them is null.
 */
package unnamed;

import com.google.firebase.inappmessaging.model.MessageType;

public final class CardInAppMessage extends InAppMessageBase {

    public final MessageText title;
    public final MessageText body;
    public final MessageAction primaryAction;
    public final MessageAction secondaryAction;
    public final String campaignName;
    public final MessageImage primaryImage;
    public final MessageImage secondaryImage;

    public CardInAppMessage(
            ImpressionInfo impressionData,
            MessageText title,
            MessageText body,
            MessageAction primaryAction,
            MessageAction secondaryAction,
            String campaignName,
            MessageImage primaryImage,
            MessageImage secondaryImage) {

        super(impressionData, MessageType.CARD);
        this.title = title;
        this.body = body;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.campaignName = campaignName;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
    }

    @Override
    public MessageAction getAction() {
        return primaryAction;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CardInAppMessage)) {
            return false;
        }
        CardInAppMessage object2 = (CardInAppMessage) other;
        // Comparing hash codes first rejects most unequal cards before any field comparison. An
        // optional field matches only when both sides are null or equal. Title, primaryImage and
        // campaignName are compared directly and throw if null on this side.
        if (hashCode() == object2.hashCode()
                && ((this.body == null && object2.body == null) || this.body != null && this.body.equals(object2.body))
                && ((this.secondaryImage == null && object2.secondaryImage == null) || this.secondaryImage != null && this.secondaryImage.equals(object2.secondaryImage))
                && ((this.primaryAction == null && object2.primaryAction == null) || this.primaryAction != null && this.primaryAction.equals(object2.primaryAction))
                && ((this.secondaryAction == null && object2.secondaryAction == null) || this.secondaryAction != null && this.secondaryAction.equals(object2.secondaryAction))
                && this.title.equals(object2.title)
                && this.primaryImage.equals(object2.primaryImage)
                && this.campaignName.equals(object2.campaignName)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hashCode;
        if (this.body != null) {
            hashCode = this.body.hashCode();
        } else {
            hashCode = 0;
        }
        int image;
        if (this.secondaryImage != null) {
            image = this.secondaryImage.hashCode();
        } else {
            image = 0;
        }
        int action;
        if (this.primaryAction != null) {
            // Actions add only their target's hash, so a non-null action with a null target throws
            // here.
            action = this.primaryAction.target.hashCode();
        } else {
            action = 0;
        }
        int actionCode2;
        if (this.secondaryAction != null) {
            actionCode2 = this.secondaryAction.target.hashCode();
        } else {
            actionCode2 = 0;
        }
        // The parts are summed, so swapping values between fields gives the same total. For
        // example, exchanging the title and body hashes leaves the sum unchanged, while equals
        // still tells the two cards apart.
        return this.primaryImage.hashCode() + this.campaignName.hashCode() + hashCode + this.title.hashCode() + actionCode2 + image + action;
    }
}
