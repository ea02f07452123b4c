package unnamed;

/**
 * Holds what a shake detector tells when the phone is shaken; kind says which owner made it
 * (18: the shake offer screen).
 */
public final class ShakeCallbackHolder {
    public final byte kind;
    public AnimationCallback2 callback;

    public ShakeCallbackHolder(byte kind) {
        this.kind = kind;
    }

    public final void onShake() {
        if (this.callback != null) {
            this.callback.onShake();
        }
    }
}
