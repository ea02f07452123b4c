/*
 * Dispatches one close event to one of three handlers chosen by the kind byte fixed at
 * construction. Kind 0 queues an ActionTask2 on the background executor of the analyzer reachable
 * from a CachedFrame, if that analyzer is still present. Kind 1 closes the wrapped image; the
 * two-image constructor always sets this kind. Any other kind releases one open reference on a
 * SafeCloseImageReader and forwards the event to its listener.
 */
package unnamed;

import androidx.camera.core.ImageProcessingUtil;

public final class ActionDispatcher3 implements CloseEventListener {
    public final byte kind;
    public final Object payload;

    public ActionDispatcher3(Object obj, byte b) {
        this.kind = b;
        this.payload = obj;
    }

    public ActionDispatcher3(ForwardingImage image, ForwardingImage payload) {
        this.kind = (byte) 1;
        this.payload = payload;
    }

    @Override
    public final void onEvent(CloseEvent event) {
        switch (this.kind) {
            case 0: {
                FrameAnalyzer analyzer = (FrameAnalyzer) ((CachedFrame) this.payload).analyzerRef.get();
                if (analyzer != null) {
                    analyzer.backgroundExecutor.execute(new ActionTask2(analyzer, (byte) 7));
                }
                return;
            }
            case 1: {
                CloseableImage image = (ForwardingImage) this.payload;
                int i = ImageProcessingUtil.a;
                image.close();
                return;
            }
            default: {
                SafeCloseImageReader disposable = (SafeCloseImageReader) this.payload;
                CloseCallback callback;
                // The decrement, the close check and the listener read all happen under one lock,
                // so a reader marked closed with openCount 1 drops to 0 and closes exactly here.
                // The callback itself runs after the lock is released.
                synchronized (disposable.lock) {
                    int remaining = --disposable.openCount;
                    if (disposable.closed && remaining == 0) {
                        disposable.close();
                    }
                    callback = (CloseCallback) disposable.listener;
                }
                if (callback != null) {
                    callback.onEvent(event);
                }
                return;
            }
        }
    }
}
