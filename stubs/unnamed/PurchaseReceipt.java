// Stand-in for the billing library's purchase receipt: the purchase (order, product, time, token) and its signature;
// parcelled field by field so a PurchaseInfo3 can travel in an intent.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Date;

public class PurchaseReceipt implements Parcelable {
    public GooglePlayPurchase purchase;
    public Object signature;

    public PurchaseReceipt() {
        this.purchase = new GooglePlayPurchase();
    }

    public static final Parcelable.Creator<PurchaseReceipt> CREATOR = new Parcelable.Creator<PurchaseReceipt>() {
        @Override
        public PurchaseReceipt createFromParcel(Parcel in) {
            PurchaseReceipt receipt = new PurchaseReceipt();
            receipt.purchase.orderId = in.readString();
            receipt.purchase.productId = in.readString();
            long time = in.readLong();
            receipt.purchase.purchaseTime = time == -1 ? null : new Date(time);
            receipt.purchase.purchaseToken = in.readString();
            receipt.signature = in.readString();
            return receipt;
        }

        @Override
        public PurchaseReceipt[] newArray(int size) {
            return new PurchaseReceipt[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(purchase.orderId);
        dest.writeString(purchase.productId);
        dest.writeLong(purchase.purchaseTime == null ? -1 : purchase.purchaseTime.getTime());
        dest.writeString(purchase.purchaseToken);
        dest.writeString(signature == null ? null : String.valueOf(signature));
    }
}
