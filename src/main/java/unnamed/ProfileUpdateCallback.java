package unnamed;

/**
 * The sign-in service's answer to a profile change (kind 24): the updated account is handed on
 * with the user's token; a failure message goes to the caller's callback as its failure.
 */
public final class ProfileUpdateCallback implements ApiResponseListener {
    public final byte kind;
    public final DismissCallback service;
    public final TypedHandler handler;
    public final CallbackWrapper callback;
    public final AuthToken authToken;
    public final ProfileUpdateRequest request;

    public ProfileUpdateCallback(DismissCallback service, TypedHandler handler, CallbackWrapper callback, AuthToken authToken, ProfileUpdateRequest request, byte kind, boolean unused) {
        this.kind = kind;
        this.service = service;
        this.handler = handler;
        this.callback = callback;
        this.authToken = authToken;
        this.request = request;
    }

    @Override
    public final void onComplete(Object result) {
        this.service.submitCredential(this.authToken, result, null, Boolean.FALSE, null, this.callback, this.handler);
    }

    @Override
    public final void onLog(String message) {
        this.callback.sendFailure(CharsetUtil.toStatus(message));
    }
}
