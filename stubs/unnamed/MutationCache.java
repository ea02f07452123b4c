// Stand-in for a renamed Play services / Firebase internal (MutationCache); only the members the code calls.
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class MutationCache {
    // Kind 3, the billing flow params builder: the params of the products, account and update set on it.
    public PurchaseFlowParams build() {
        return new PurchaseFlowParams(productParams == null ? new ArrayList() : productParams, accountId, purchaseJson, updateParams);
    }
    // The remote documents of the given keys; this stand-in keeps no remote documents.
    public java.util.Map fetchByKeys(Set keys) {
        return new java.util.HashMap();
    }
    // The remote documents of the given collections changed after the offset, at most limit of them; this stand-in
    // keeps no remote documents.
    public java.util.Map getAll(java.util.List collections, Offset offset, int limit, Object filter, Object context, Object unused) {
        return new java.util.HashMap();
    }

    // The remote documents of the keys; this stand-in keeps no remote documents.
    public java.util.Map getAll(HashSet keys) {
        return new java.util.HashMap();
    }
    public Object getDocument(DocumentKeys a0) {
        return null;
    }
    public void publishOffers(ArrayList a0) {
    }
    public void reportError(String a0) {
    }
    public Object accountId;
    public Object e;
    public Object indexManager;
    public ArrayList productParams;
    public Object purchaseJson;
    public Object serializer;
    public Object updateParams;
    public Object viewPager;
    public Object owner;
    public String productSku;
    public PurchaseData purchaseData;
    public List list;
    public byte kind;
    public TextView textView;
    public TextView textView2;
    public LinearLayout linearLayout;
    public ProgressViewHolder progressViewHolder;
    public boolean flag;

    public MutationCache(BillingPurchaseListener owner, String productSku, PurchaseData purchaseData, List list, byte kind) {
        this.owner = owner;
        this.productSku = productSku;
        this.purchaseData = purchaseData;
        this.list = list;
        this.kind = kind;
    }

    public MutationCache(PerformanceAdapter owner, TextView textView, TextView textView2, LinearLayout linearLayout, ProgressViewHolder progressViewHolder) {
        this.owner = owner;
        this.textView = textView;
        this.textView2 = textView2;
        this.linearLayout = linearLayout;
        this.progressViewHolder = progressViewHolder;
    }

    public MutationCache(byte kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
