/*
 * Play services client for the sign-in service. The constructor rebuilds the given
 * GoogleSignInOptions through a builder, or starts from empty ones, adds the app's required scopes
 * and a freshly generated log session id, applies two scope rules, and stores the result. The
 * overrides supply the start action, minimum APK version and service descriptor, and wrap the
 * service binder in a BinderSession.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class SignInClient2 extends RemoteServiceClient {
    public final GoogleSignInOptions signInOptions;

    public SignInClient2(Context context,
                         Looper looper,
                         AppInfo appInfo,
                         GoogleSignInOptions signInOptions,
                         ApiCallbackManager connectionCallback,
                         ApiCallbackManager connectionFailedCallback) {

        super(context,
                looper,
                91,
                appInfo,
                connectionCallback,
                connectionFailedCallback);

        // Unchecked cast; requiredScopes must hold only Scope objects.
        Set<Scope> requestedScopes = (Set<Scope>) appInfo.requiredScopes;

        SignInOptionsBuilder optionsBuilder;

        if (signInOptions != null) {
            optionsBuilder = new SignInOptionsBuilder();

            // Copy fields from the existing options
            optionsBuilder.scopes = new HashSet<>();
            optionsBuilder.extensions = new HashMap<>();

            // Replaces the empty set made above with a copy, so edits here do not touch the source
            // options' collection.
            optionsBuilder.scopes = new HashSet<>(signInOptions.b);
            optionsBuilder.serverAuthCodeRequested = signInOptions.e;
            optionsBuilder.forceCodeForRefreshToken = signInOptions.f;
            optionsBuilder.idTokenRequested = signInOptions.d;
            optionsBuilder.serverClientId = signInOptions.g;
            optionsBuilder.account = signInOptions.c;
            optionsBuilder.hostedDomain = signInOptions.A;
            optionsBuilder.extensions = GoogleSignInOptions.p(signInOptions.B);
            optionsBuilder.logSessionId = signInOptions.I;
        } else {
            optionsBuilder = new SignInOptionsBuilder();
            optionsBuilder.scopes = new HashSet<>();
            optionsBuilder.extensions = new HashMap<>();
        }

        // Always replaces the copied log session id with a newly generated one.
        optionsBuilder.logSessionId = LogSessionIds.generate();

        if (!requestedScopes.isEmpty()) {
            // Each required scope is added; duplicates collapse because scopes is a set.
            for (Scope scope : requestedScopes) {
                Scope[] scopes = new Scope[0];
                optionsBuilder.scopes.add(scope);
                optionsBuilder.scopes.addAll(Arrays.asList(scopes));
            }
        }

        // When both GoogleSignInOptions.Y and X are present, X is dropped so only Y remains.
        if (optionsBuilder.scopes.contains(GoogleSignInOptions.Y)
                && optionsBuilder.scopes.contains(GoogleSignInOptions.X)) {
            optionsBuilder.scopes.remove(GoogleSignInOptions.X);
        }

        // If an id token is requested and there is no account or at least one scope, U is added as
        // well.
        if (optionsBuilder.idTokenRequested
                && (optionsBuilder.account == null || !optionsBuilder.scopes.isEmpty())) {
            optionsBuilder.scopes.add(GoogleSignInOptions.U);
        }

        // The scope set is copied into a new list, so the stored options do not share the
        // builder's set.
        this.signInOptions = new GoogleSignInOptions(
                3,
                new ArrayList<>(optionsBuilder.scopes),
                optionsBuilder.account,
                optionsBuilder.idTokenRequested,
                optionsBuilder.serverAuthCodeRequested,
                optionsBuilder.forceCodeForRefreshToken,
                optionsBuilder.serverClientId,
                optionsBuilder.hostedDomain,
                optionsBuilder.extensions,
                optionsBuilder.logSessionId
        );
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.auth.api.signin.service.START";
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.auth.api.signin.internal.ISignInService";
    }

    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        // A null binder yields null.
        if (binder == null) {
            return null;
        }

        // A binder from this process returns its local interface; an existing BinderSession is
        // reused, otherwise a new BinderSession proxies the binder.
        IInterface remote =
                binder.queryLocalInterface(
                        "com.google.android.gms.auth.api.signin.internal.ISignInService");

        if (remote instanceof BinderSession) {
            return (BinderSession) remote;
        }

        // Uses the same descriptor string as getServiceDescriptor and the local lookup above.
        return new BinderSession(
                binder,
                "com.google.android.gms.auth.api.signin.internal.ISignInService",
                (byte) 2);
    }
}
