/*
 * Parcelable view of a purchase receipt that copies product id, order id, token and time out of
 * its GooglePlayPurchase. Only the receipt is written to a parcel; the Parcel constructor reads it
 * back and re-derives the same four fields, so both constructors must copy alike. Equality and
 * hash use the order id alone.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.Locale;

public final class PurchaseInfo3 implements Parcelable {

    public static final Parcelable.Creator<PurchaseInfo3> CREATOR = new ValidateAccountRequestCreator((byte) 14);

    public final String orderId;
    public final String productId;
    public final String purchaseToken;
    public final Date purchaseTime;
    public final PurchaseReceipt receipt;

    public PurchaseInfo3(PurchaseReceipt receipt) {
        this.receipt = receipt;
        GooglePlayPurchase purchase = receipt.purchase;
        this.productId = purchase.productId;
        this.orderId = purchase.orderId;
        this.purchaseToken = purchase.purchaseToken;
        this.purchaseTime = purchase.purchaseTime;
    }

    public PurchaseInfo3(Parcel in) {
        // Reads the single parcelable that writeToParcel writes; the receipt's class loader is
        // needed to rebuild it.
        this.receipt = (PurchaseReceipt) in.readParcelable(PurchaseReceipt.class.getClassLoader());
        GooglePlayPurchase purchase = receipt.purchase;
        this.productId = purchase.productId;
        this.orderId = purchase.orderId;
        this.purchaseToken = purchase.purchaseToken;
        this.purchaseTime = purchase.purchaseTime;
    }

    @Override
    public final int describeContents() {
        return 0;
    }


    /**
     * Compares by the purchase order id.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;

        if (null == o) return false;
        if (this.getClass() != o.getClass()) return false;

        PurchaseInfo3 purchase = (PurchaseInfo3) o;
        // Two purchases with the same orderId are equal even if their tokens differ; two null
        // orderIds are equal.
        return null == this.orderId ? null == purchase.orderId : this.orderId.equals(purchase.orderId);
    }

    @Override
    public final int hashCode() {
        // Matches equals: a null orderId hashes to 0.
        return null == this.orderId ? 0 : this.orderId.hashCode();
    }

    @Override
    public final String toString() {
        // Locale.US keeps the formatting independent of the device locale.
        return String.format(Locale.US, "%s purchased at %s(%s). Token: %s, Signature: %s",
                this.productId, this.purchaseTime, this.orderId, this.purchaseToken, this.receipt.signature);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.receipt, flags);
    }
}
