package unnamed;

import android.content.Context;

public class RateImageDialog {
    public Object callbackHolder;

    public void inflate(int p0, Context p1, int p2) {
    }

    public Object dialog;

    public void show() {
    }
}
