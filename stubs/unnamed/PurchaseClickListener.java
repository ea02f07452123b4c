// Stand-in for a renamed Play services / Firebase internal (PurchaseClickListener); only the members the code calls.
package unnamed;

import com.norvotix.activities.baseGames.wpActivity;

public class PurchaseClickListener {
    public Object callback;
    public Object clickListener;
    public Object contextHolder;
    public Object holder;
    public Object owner;
    public Object source;
    public BaseActivity activity;
    public byte kind;
    public StoreCoursesTab arg0;
    public wpActivity a;

    public PurchaseClickListener(BaseActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public PurchaseClickListener(PerformanceAdapter owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public PurchaseClickListener(ReviewLevelFragment owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public PurchaseClickListener(StoreCoursesTab arg0, byte kind) {
        this.arg0 = arg0;
        this.kind = kind;
    }

    public PurchaseClickListener(YouProfileFragment owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public PurchaseClickListener(byte kind) {
        this.kind = kind;
    }

    public PurchaseClickListener(wpActivity a, byte kind) {
        this.a = a;
        this.kind = kind;
    }
}
