// Stand-in for the support chat SDK's request callback: told of a request's result, or of its error.
package unnamed;

public abstract class ChatCallback {
    public abstract void onSuccess(Object result);

    public abstract void onError(CallbackError error);
}
