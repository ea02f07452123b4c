// A merged shrunk class: the app's review tab subtopic card handler and letter keys' helper, and library holders: Tink's
// AES-CTR-HMAC key parts, a request's parts, a channel's stream registry, the image loader's active resources, the
// billing flow's parameters.
package unnamed;

import android.widget.RelativeLayout;

import android.content.Context;

import android.view.View;

public class KeyParts implements OnOptionClickListener, MacSpec {
    // As the review tab's subtopic card handler (fragment, topicView, topic, subtopic set): the
    // subtopic's review popup opens for its topic's app (the topic's type).
    @Override
    public boolean onOptionClick(View view) {
        ((ReviewTabFragment) fragment).openPopupFragment((View) topicView, ((ItemRecord) topic).type, ((SubtopicItem) subtopic).id);
        return false;
    }

    // The key (AES-CTR-HMAC parameters and key bytes) is these parts themselves.
    public Object build() {
        return this;
    }
    public KeyParts copy() {
        return createParts();
    }
    // A request's parts by key (Firebase's request builder); createParts copies them for a new request.
    public final java.util.HashMap<String, Object> parts = new java.util.HashMap<>();
    public KeyParts createParts() {
        KeyParts copy = new KeyParts(kind);
        copy.parts.putAll(parts);
        copy.partMap = partMap instanceof java.util.Map ? new java.util.HashMap((java.util.Map) partMap) : new java.util.HashMap();
        return copy;
    }
    public void addPart(String key, Object value) {
        parts.put(key, value);
    }
    // The letter keys' helper: action 0 is a control button of the container, 1 a letter key;
    // state 1 pressed, 2 right, 3 wrong. The key flashes in the state's colour, then returns.
    public void onButtonAction(View a0, int a1, int a2) {
        if (a0 == null) return;
        int color = a2 == 2 ? 0xFF4CAF50 : a2 == 3 ? 0xFFE53935 : 0xFFBDBDBD;
        final android.graphics.drawable.Drawable bg = a0.getBackground();
        if (bg != null) bg.mutate().setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_ATOP);
        else a0.setBackgroundColor(color);
        a0.postDelayed(() -> {
            if (bg != null) bg.clearColorFilter();
            else a0.setBackgroundColor(0);
        }, a2 == 1 ? 150 : 400);
    }
    // The channel's stream registry keeps the first shutdown status; later ones are ignored.
    public void onShutdown(OperationStatus a0) {
        synchronized (lock != null ? lock : this) {
            if (shutdownStatus == null) shutdownStatus = a0;
        }
    }
    public OperationStatus shutdownStatus;
    public void showFeedback(View a0, int a1, int a2) {
        onButtonAction(a0, a1, a2);
    }
    public void showKeyFeedback(View a0, int a1, int a2) {
        onButtonAction(a0, a1, a2);
    }
    public Object activity;
    public MultiCallbackHolder aesKeyBytes;
    public Object callbacks;
    public Object context;
    public Object dialogHolder;
    public Object fragment;
    public MultiCallbackHolder hmacKeyBytes;
    public Object holder;
    public Object lock;
    public Object manager;
    public Object offer;
    public Object owner;
    public Object parameters;
    public Object partMap;
    public Object productType;
    public Object queue;
    // As the image loader's active resources: a collected resource's reference leaves the active map (partMap, by key).
    public void release(ResourceReference reference) {
        if (partMap instanceof java.util.Map) {
            synchronized (this) {
                ((java.util.Map) partMap).remove(reference.key);
            }
        }
    }
    public Object streams;
    public Object subtopic;
    public Object topic;
    public Object topicView;
    public void markKey(View a0, int a1, int a2) {
        onButtonAction(a0, a1, a2);
    }
    public RelativeLayout newButtonsContainer;
    public byte kind;
    // A record key's parts, which RecordKey reads.
    public Object label, meta, tag, settings;

    public KeyParts(Context context, RelativeLayout newButtonsContainer) {
        this.context = context;
        this.newButtonsContainer = newButtonsContainer;
    }

    public KeyParts(byte kind) {
        this.kind = kind;
    }

    // The billing flow's parameters (manager, activity, productType, offer) that PurchaseManager2 fills in.
    public KeyParts() {
    }

    // As Tink's HMAC parameters builder (kind 22): key and tag sizes in bytes, the output prefix variant and the
    // hash; build() gives these parts as the parameters.
    public int keySizeBytes;
    public int tagSizeBytes;
    public PrefixType variant;
    public DigestAlgorithm hashKind;

    public void setKeySizeBytes(int keySizeBytes) {
        this.keySizeBytes = keySizeBytes;
    }

    public void setTagSizeBytes(int tagSizeBytes) {
        this.tagSizeBytes = tagSizeBytes;
    }
}
