/*
 * Login handler that gets a token by binding to a platform service through a TokenClient.
 * startLogin creates the client, checks for a supported protocol version, binds the service and
 * attaches a TaggedCallback. It returns 1 when the bind started and 0 otherwise. handleResult
 * turns the returned Bundle into a success or error outcome and completes the login client.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;

public final class GetTokenLoginMethod extends LoginMethodHandler {
    public static final Parcelable.Creator<GetTokenLoginMethod> CREATOR = new TypedParcelableCreator((byte) 27);
    public TokenClient tokenClient;

    public GetTokenLoginMethod() {
    }

    public GetTokenLoginMethod(Parcel source) {
        super(source);
    }

    @Override
    public final String getOperationName() {
        return "get_token";
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void cancel() {
        // Marks the client as not running and removes its callback before dropping it. When no
        // client is held, cancel does nothing.
        TokenClient client = this.tokenClient;
        if (client != null) {
            client.running = false;
            client.callback = null;
            this.tokenClient = null;
        }
    }

    @Override
    public final int startLogin(final LoginRequest loginRequest) {
        Context context = getLoginClient().getContext();
        // Falls back to the application context when the login client has none.
        if (context == null) {
            context = AppConfig.getApplicationContext();
        }
        TokenClient client = new TokenClient(context, loginRequest);
        this.tokenClient = client;
        boolean started = false;
        synchronized (client) {
            if (!client.running) {
                int requestedVersion = client.version;
                int availableVersion;
                // If CrashReporter has flagged PlatformProtocol, or the lookup throws,
                // availableVersion is 0 and the bind is still attempted.
                if (!CrashReporter.reportedObjects.contains(PlatformProtocol.class)) {
                    try {
                        availableVersion = PlatformProtocol.INSTANCE.findVersion(PlatformProtocol.providers, new int[]{requestedVersion}).version;
                    } catch (Throwable th) {
                        CrashReporter.report(PlatformProtocol.class, th);
                        availableVersion = 0;
                    }
                } else {
                    availableVersion = 0;
                }
                // -1 means no installed app supports the requested protocol version
                if (availableVersion != -1) {
                    Intent intent = PlatformProtocol.createIntent(client.context);
                    if (intent != null) {
                        client.running = true;
                        client.context.bindService(intent, client, 1);
                        started = true;
                    }
                }
            }
        }
        // No bind started: the client was already running, no version matched, or no intent was
        // created. In that case 0 is returned, and no progress bar or callback is set up.
        if (!started) {
            return 0;
        }
        LoginProgressListener progressListener = getLoginClient().progressListener;
        if (progressListener != null) {
            View progressBar = ((FbLoginFragment) progressListener.owner).progressBar;
            progressBar.setVisibility(View.VISIBLE);
        }
        TaggedCallback handler = new TaggedCallback(this, loginRequest, (byte) 24);
        // Re-reads tokenClient and attaches the callback only if a client is still held.
        TokenClient current = this.tokenClient;
        if (current != null) {
            current.callback = handler;
        }
        return 1;
    }

    public final void handleResult(LoginRequest request, Bundle result) {
        LoginOutcome outcome;
        try {
            AccessToken accessToken = ResultParser.createAccessToken(request.permissions, result);
            String nonce = request.nonce;
            String idToken = result.getString("com.facebook.platform.extra.ID_TOKEN");
            AuthToken2 authToken;
            // An id token is built only when both the ID_TOKEN extra and the request nonce are
            // non-empty. Otherwise the outcome carries a null id token.
            if (idToken == null || idToken.length() == 0 || nonce == null || nonce.length() == 0) {
                authToken = null;
            } else {
                try {
                    authToken = new AuthToken2(idToken, nonce);
                } catch (Exception e) {
                    // Any failure while building the id token becomes a LoginException, which
                    // leads to the error outcome below.
                    throw new LoginException(e.getMessage());
                }
            }
            outcome = new LoginOutcome(request, 1, accessToken, authToken, null, null);
        } catch (LoginException e2) {
            // The error outcome uses the login client's pendingRequest rather than the request
            // argument. It has status 3 and the exception message as its text, and a null message
            // gives an empty joined string.
            LoginRequest pending = getLoginClient().pendingRequest;
            String message = e2.getMessage();
            ArrayList parts = new ArrayList();
            if (message != null) {
                parts.add(message);
            }
            outcome = new LoginOutcome(pending, 3, null, null, TextUtils.join(": ", parts), null);
        }
        getLoginClient().complete(outcome);
    }
}
