// Stand-in for Firebase Auth: sign-in keeps users on this machine. Anonymous users are made and kept
// locally; sign-in that needs the auth server (tokens, credentials, providers) fails.
package com.google.firebase.auth;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import unnamed.AuthUser;
import unnamed.FirebaseAppProvider;
import unnamed.ProviderWrapper;

public class FirebaseAuth {

    private static final Map<String, FirebaseAuth> instances = new HashMap<>();

    public final FirebaseAppProvider a;
    // Auth state listeners.
    public final List c = new CopyOnWriteArrayList();
    // Tenant id, none by default.
    public String i;
    // Runs listener notifications on the main thread.
    public final Executor t;
    private AuthUser currentUser;

    public FirebaseAuth(FirebaseAppProvider app) {
        this.a = app;
        Handler handler = new Handler(Looper.getMainLooper());
        this.t = handler::post;
        String uid = prefs().getString("uid", null);
        if (uid != null) {
            currentUser = localUser(uid);
        }
    }

    public static FirebaseAuth getInstance() {
        return getInstance(FirebaseAppProvider.getInstance());
    }

    public static FirebaseAuth getInstance(Object app) {
        FirebaseAppProvider provider = app instanceof FirebaseAppProvider ? (FirebaseAppProvider) app : FirebaseAppProvider.getInstance();
        synchronized (instances) {
            FirebaseAuth auth = instances.get(provider.name);
            if (auth == null) {
                auth = new FirebaseAuth(provider);
                instances.put(provider.name, auth);
            }
            return auth;
        }
    }

    public AuthUser getCurrentUser() {
        return currentUser;
    }

    public AuthUser d() {
        return currentUser;
    }

    // signInAnonymously: a user with a new id, kept in this app's preferences.
    public Task f() {
        if (currentUser == null) {
            String uid = UUID.randomUUID().toString().replace("-", "");
            prefs().edit().putString("uid", uid).apply();
            currentUser = localUser(uid);
        }
        return Tasks.forResult(currentUser);
    }

    public Task signInWithCustomToken(String token) {
        return noServer();
    }

    public Task signInWithCredential(Object credential) {
        return noServer();
    }

    // linkWithCredential.
    public Task m(Object user, Object credential) {
        return noServer();
    }

    public Task startActivityForSignInWithProvider(Activity activity, Object provider) {
        return noServer();
    }

    // No sign-in flow runs in the browser, so nothing is ever pending.
    public Task getPendingAuthResult() {
        return null;
    }

    public void signOut() {
        prefs().edit().remove("uid").apply();
        currentUser = null;
    }

    private AuthUser localUser(String uid) {
        List providers = new ArrayList();
        providers.add(new ProviderWrapper(uid, "firebase"));
        AuthUser user = new AuthUser(a, providers);
        user.anonymous = true;
        return user;
    }

    private SharedPreferences prefs() {
        return a.context.getSharedPreferences("local_auth_" + a.name, Context.MODE_PRIVATE);
    }

    private static Task noServer() {
        return Tasks.forException(new IllegalStateException("No auth server: sign-in is kept on this machine"));
    }
}
