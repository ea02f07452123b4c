// Stand-in for the activity library's back-invoked and back-cancelled handlers (OnBackPressedDispatcher's lambdas,
// shrunk): kinds 0 and 2 deliver the back press, kind 1 cancels it.
package unnamed;

public final class InvokeCallback implements Function0 {
    public final BackPressedDispatcher owner;
    public final byte kind;

    public InvokeCallback(BackPressedDispatcher owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 1) {
            owner.cancelBack();
        } else {
            owner.onBackPressed();
        }
        return KotlinUnit.INSTANCE;
    }
}
