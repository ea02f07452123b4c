// Stand-in for a renamed Play services / Firebase internal (KeyParts); only the members the code calls.
package unnamed;

import android.widget.RelativeLayout;

import android.content.Context;

import android.view.View;

public class KeyParts {
    public Object build() {
        return null;
    }
    public KeyParts copy() {
        return null;
    }
    public KeyParts createParts() {
        return null;
    }
    public void onButtonAction(View a0, int a1, int a2) {
    }
    public void onShutdown(OperationStatus a0) {
    }
    public void showFeedback(View a0, int a1, int a2) {
    }
    public void showKeyFeedback(View a0, int a1, int a2) {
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
    public Object streams;
    public Object subtopic;
    public Object topic;
    public Object topicView;
    public void markKey(View a0, int a1, int a2) {
    }
    public RelativeLayout newButtonsContainer;
    public byte kind;

    public KeyParts(Context context, RelativeLayout newButtonsContainer) {
        this.context = context;
        this.newButtonsContainer = newButtonsContainer;
    }

    public KeyParts(byte kind) {
        this.kind = kind;
    }
}
