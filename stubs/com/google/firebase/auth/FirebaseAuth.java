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
import unnamed.AuthApiClient;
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
    // The backend client its requests go through (no identity toolkit server here: they complete locally).
    public final AuthApiClient e = new AuthApiClient();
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
        // An email credential links the anonymous user to a new account kept on this machine.
        if (credential instanceof unnamed.EmailCredential) {
            return emailSignIn(((unnamed.EmailCredential) credential).email, ((unnamed.EmailCredential) credential).password, true);
        }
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

    // Values handed to the email operations' run (tenant-specific config and the reCAPTCHA config of
    // the real SDK); nothing reads them on this machine.
    public Object l;
    public Object m;

    /**
     * Email sign-in (create false) and registration (create true) against the accounts kept on this
     * machine, with Firebase's error messages; the result is a SignInResult of the signed-in user.
     */
    public Task emailSignIn(String email, String password, boolean create) {
        if (email == null || !android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return Tasks.forException(new IllegalArgumentException("The email address is badly formatted."));
        }
        String key = email.trim().toLowerCase(java.util.Locale.ROOT);
        SharedPreferences p = prefs();
        String stored = p.getString("account_" + key, null);
        boolean isNew = false;
        if (create) {
            if (stored != null) {
                return Tasks.forException(new IllegalStateException("The email address is already in use by another account."));
            }
            if (password == null || password.length() < 6) {
                return Tasks.forException(new IllegalArgumentException("The given password is too weak, please choose a stronger password."));
            }
            String salt = UUID.randomUUID().toString();
            String uid = currentUser != null && currentUser.isAnonymous() ? currentUser.info.uid : UUID.randomUUID().toString().replace("-", "");
            p.edit().putString("account_" + key, salt + ":" + hash(salt, password)).putString("account_uid_" + key, uid).apply();
            isNew = true;
        } else {
            if (stored == null) {
                return Tasks.forException(new IllegalStateException("There is no user record corresponding to this identifier. The user may have been deleted."));
            }
            int colon = stored.indexOf(':');
            if (password == null || !stored.substring(colon + 1).equals(hash(stored.substring(0, colon), password))) {
                return Tasks.forException(new IllegalStateException("The password is invalid or the user does not have a password."));
            }
        }
        String uid = p.getString("account_uid_" + key, null);
        List providers = new ArrayList();
        ProviderWrapper info = new ProviderWrapper(uid, "password");
        info.email = key;
        providers.add(info);
        AuthUser user = new AuthUser(a, providers);
        p.edit().putString("uid", uid).apply();
        currentUser = user;
        return Tasks.forResult(new unnamed.SignInResult(user, new unnamed.AdditionalUserData(isNew, new HashMap())));
    }

    /**
     * Moves the signed-in local account to a new email address (the password stays); fails with
     * Firebase's messages when no account is signed in, the address is malformed or taken.
     */
    public Task updateEmail(String newEmail) {
        if (currentUser == null || currentUser.info == null || currentUser.info.email == null) {
            return Tasks.forException(new IllegalStateException("There is no user record corresponding to this identifier. The user may have been deleted."));
        }
        if (newEmail == null || !android.util.Patterns.EMAIL_ADDRESS.matcher(newEmail.trim()).matches()) {
            return Tasks.forException(new IllegalArgumentException("The email address is badly formatted."));
        }
        String key = newEmail.trim().toLowerCase(java.util.Locale.ROOT);
        String oldKey = currentUser.info.email;
        SharedPreferences p = prefs();
        if (!key.equals(oldKey) && p.getString("account_" + key, null) != null) {
            return Tasks.forException(new IllegalStateException("The email address is already in use by another account."));
        }
        String stored = p.getString("account_" + oldKey, null);
        if (stored == null) {
            return Tasks.forException(new IllegalStateException("There is no user record corresponding to this identifier. The user may have been deleted."));
        }
        p.edit().remove("account_" + oldKey).remove("account_uid_" + oldKey)
                .putString("account_" + key, stored).putString("account_uid_" + key, currentUser.info.uid).apply();
        currentUser.info.email = key;
        return Tasks.forResult(null);
    }

    private static String hash(String salt, String password) {
        try {
            byte[] d = java.security.MessageDigest.getInstance("SHA-256").digest((salt + password).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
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
