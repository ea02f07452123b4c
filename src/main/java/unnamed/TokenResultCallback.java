/*
 * Passes token responses to DismissCallback.processToken and failures to
 * CallbackWrapper.sendFailure, with mode choosing the response type. Mode 0 casts the result to
 * BearerTokenResponse, and any other mode casts it to TokenResponse. Both paths build an AuthToken
 * from the refresh token, id token and expiry, then pass this callback along.
 */
package unnamed;

public final class TokenResultCallback implements ResponseCallback {
    public final byte mode;
    public final CallbackWrapper callback;
    public final DismissCallback handler;

    public TokenResultCallback(DismissCallback linphoneManager, CallbackWrapper callbackWrapper, byte b) {
        this.mode = b;
        this.callback = callbackWrapper;
        this.handler = linphoneManager;
    }

    @Override
    public final void onResult(ChainedBuilder result) {
        switch (this.mode) {
            case 0:
                // A result of any other type throws ClassCastException here.
                BearerTokenResponse bearerTokenResponse = (BearerTokenResponse) result;
                // expiresIn is boxed to a Long for AuthToken, and the new-user flag is taken from
                // the response.
                this.handler.processToken(new AuthToken(bearerTokenResponse.refreshToken, bearerTokenResponse.idToken, Long.valueOf(bearerTokenResponse.expiresIn), "Bearer"), null, null, bearerTokenResponse.isNewUser, null, this.callback, this);
                return;
            default:
                TokenResponse tokenResponse = (TokenResponse) result;
                // Here the token type is always "Bearer".
                this.handler.processToken(new AuthToken(tokenResponse.refreshToken, tokenResponse.idToken, Long.valueOf(tokenResponse.expiresIn), "Bearer"), null, null, tokenResponse.newUser, null, this.callback, this);
                return;
        }
    }

    @Override
    public final void onFailure(String str) {
        switch (this.mode) {
            case 0:
                // CharsetUtil.toStatus turns the failure string into a status before it is sent.
                this.callback.sendFailure(CharsetUtil.toStatus(str));
                return;
            default:
                this.callback.sendFailure(CharsetUtil.toStatus(str));
                return;
        }
    }
}
