/*
 * Signs users in to an account by email and password, microsoft.com and yahoo.com OAuth, the
 * Android credential manager and a hand-built Facebook login request, then sets up the local
 * session. Each sign-in entry point records loginType and isLoginInProgress, checks connectivity
 * and input, shows progress and hands the auth task to a listener object. handleUserReload,
 * completeSignIn and handleAuthErrorMessage take a result or an error text and carry it on.
 * completeSignIn stores the user id, creation time and analytics identity and resets local data,
 * then either asks to confirm a pending account removal or runs completeLoginFlow, which starts
 * the post-login sync. logout undoes the session and restarts the splash screen; the class also
 * holds analytics helpers, course download checks and password-reset and verification requests.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.KeyEvent;

import com.facebook.FacebookActivity;
import com.norvotix.activities.SplashActivity;
import com.norvotix.languages.R;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;

import io.fenbelor.sdk.FenbelorJava;
import io.fenbelor.sdk.models.request.UserDataRequest;

import java.io.File;
import java.lang.ref.WeakReference;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract base for screens that sign users in. Its shared state is created lazily: auth and
 * analytics by ensureAuthInitialized and ensureAnalytics, loadingDialog by showProgress or
 * hideProgressIndicator, and callbackManager and credentialHelper by initLoginCallbacks.
 */
public abstract class BaseAuthActivity extends BaseActivity2 {
    /**
     * Filled by ensureAuthInitialized on its first call; isUserSignedIn, getSignedInUser and the
     * sign-in methods that read it call that first, while signInWithEmailPassword instead returns
     * while it is still null.
     */
    public FirebaseAuth auth;
    /**
     * Created on demand by ensureAnalytics; each log helper here calls that before using the
     * field, since it starts out null.
     */
    public FirebaseAnalytics analytics;
    /**
     * Set by initLoginCallbacks with the result callback for the Facebook request code;
     * onActivityResult forwards every activity result to it while it is non-null.
     */
    public CallbackRegistry callbackManager;

    /**
     * Created lazily by showProgress and hideProgressIndicator; hideProgress does nothing while it
     * is still null.
     */
    public LoadingDialog loadingDialog;
    /**
     * Left null when its constructor throws in initLoginCallbacks; signInWithCredentialManager
     * then returns at once, and clearCredentialState signs out without clearing credential state.
     */
    public CredentialClient credentialHelper;
    /**
     * completeSignIn reads its delegate as a SplashAuthCallback to move the splash screen on
     * during an automatic sign-in that cannot finish online.
     */
    public ChallengeWords splashHolder;
    /**
     * Static, so every instance sees the same value; completeSignIn clears it whenever it runs
     * with a connection, whether or not the signed-in uid matches the stored one.
     */
    public static boolean removeAccountPending; // set while an account removal awaits confirmation

    /**
     * Flag indicating whether a login flow is in progress.
     * Set to true when login starts, false when login completes/fails.
     */
    public boolean isLoginInProgress = false;

    /**
     * Set from the argument by initLoginCallbacks, signInWithEmailAndPassword and
     * signInWithCredentialManager, and to 1 by the Microsoft, Yahoo and Facebook starters;
     * completeLoginFlow passes it to the post-login sync, so the starting value 2 applies only
     * until one of them runs.
     */
    public byte loginType = 2;
    /**
     * startFacebookLogin stores its behavior argument here.
     */
    public byte loginBehavior = 0;

    /**
     * Copies only six named query parameters into the bundle, skipping each one that is absent; a
     * null uri gives an empty bundle. For example ?flow_id=a&discount_pct=20&x=1 yields flow_id=a
     * and discount_pct=20, and x is dropped. For a repeated name getQueryParameter returns the
     * first value, and unlike createUriBundle there is no isHierarchical check, so the uri must be
     * hierarchical.
     */
    public static Bundle getDeepLinkParams(Uri uri) {
        Bundle bundle = new Bundle();
        if (uri != null) {
            String flowId = uri.getQueryParameter("flow_id");
            if (flowId != null) {
                bundle.putString("flow_id", flowId);
            }
            String stepId = uri.getQueryParameter("step_id");
            if (stepId != null) {
                bundle.putString("step_id", stepId);
            }
            String eventTrigger = uri.getQueryParameter("event_trigger");
            if (eventTrigger != null) {
                bundle.putString("event_trigger", eventTrigger);
            }
            String sourcePlan = uri.getQueryParameter("source_plan");
            if (sourcePlan != null) {
                bundle.putString("source_plan", sourcePlan);
            }
            String targetPlan = uri.getQueryParameter("target_plan");
            if (targetPlan != null) {
                bundle.putString("target_plan", targetPlan);
            }
            String discountPct = uri.getQueryParameter("discount_pct");
            if (discountPct != null) {
                bundle.putString("discount_pct", discountPct);
            }
        }
        return bundle;
    }

    /**
     * Logs the registered event, then a screen view through Analytics.logScreenView; the screen
     * name is the same one logRegisterAccount reports, so both events point at one screen.
     */
    public final void logRegisteredNewAccount() {
        ensureAnalytics();
        analytics.logEvent("onb_type3_registered_new_account", null);
        Analytics.logScreenView("screen_name", "screen_onb_type3_register_account", FirebaseAnalytics.getInstance(this), "screen_view");
    }

    /**
     * Logs the reviews-step event and a screen view for its screen; ensureAnalytics runs first
     * because the analytics field starts null.
     */
    public final void logUserReviews() {
        ensureAnalytics();
        analytics.logEvent("onb_type3_user_reviews", null);
        Analytics.logScreenView("screen_name", "screen_onb_type3_user_reviews", FirebaseAnalytics.getInstance(this), "screen_view");
    }

    /**
     * course maps 1 to Alphabet, 2 to Words and every other value, such as 0 or 3, to Phrases. For
     * example course 2 with topic food logs COURSE=Words and TOPIC=food. Null topic, subtopic or
     * game values are put into the bundle as they are.
     */
    public final void logSelectContent(int course, String topic, String subtopic, String game) {
        ensureAnalytics();
        Bundle bundle = new Bundle();
        bundle.putString("COURSE", course == 1 ? "Alphabet" : course == 2 ? "Words" : "Phrases");
        bundle.putString("TOPIC", topic);
        bundle.putString("SUBTOPIC", subtopic);
        bundle.putString("GAME", game);
        analytics.logEvent("select_content", bundle);
    }

    /**
     * Sends the standard share event with item_name as its only parameter.
     */
    public final void logShare(String itemName) {
        ensureAnalytics();
        Bundle bundle = new Bundle();
        bundle.putString("item_name", itemName);
        analytics.logEvent("share", bundle);
    }

    /**
     * Does its work only while auth is null: the assignment inside the condition stores the auth
     * instance even when no user is signed in, so later calls skip it. On that first call, a
     * signed-in non-anonymous user with metadata gets a creation timestamp above zero saved
     * against the uid; 0 or negative values are not stored. A user who signs in later gets the
     * timestamp from completeSignIn instead.
     */
    public final void ensureAuthInitialized() {
        if (this.auth == null
                && (this.auth = FirebaseAuth.getInstance()).getCurrentUser() != null
                && this.auth.getCurrentUser().metadata != null
                && !this.auth.getCurrentUser().isAnonymous()) {
            long creationTime = this.auth.getCurrentUser().metadata.creationTimestamp;
            if (creationTime > 0L) {
                PreferenceUtils.setUserCreationTime(this,
                        this.auth.getCurrentUser().info.uid, creationTime);
            }
        }
    }

    /**
     * Creates the analytics instance on first use and keeps it for later calls.
     */
    public final void ensureAnalytics() {
        if (this.analytics == null) {
            this.analytics = FirebaseAnalytics.getInstance(this);
        }
    }

    /**
     * Must run before a Facebook login result comes back, because onActivityResult reaches the
     * FacebookLoginCallback only through the registry built here. Client creation and callback
     * registration each sit in their own try block, so a failure in one can leave credentialHelper
     * null, or callbackManager null or without the callback, while the rest still runs.
     */
    public final void initLoginCallbacks(int loginType) {
        this.loginType = (byte) loginType;
        try {
            this.credentialHelper = new CredentialClient(this);
        } catch (Exception e) {
        }

        ensureAuthInitialized();

        try {
            this.callbackManager = new CallbackRegistry();
            FbLoginManager loginManager = FbLoginManager.getInstance();
            CallbackRegistry registry = this.callbackManager;
            FacebookLoginCallback callback = new FacebookLoginCallback(this, (byte) 4);
            if (registry == null) {
                throw new FbException("Unexpected CallbackManager, please use the provided Factory.");
            }
            // startFacebookLogin starts FacebookActivity with this same request code, which is how
            // its result finds this callback through onActivityResult.
            int requestCode = Analytics.requestCodeFor(1);
            LoginResultCallback resultCallback = new LoginResultCallback(loginManager, callback);
            registry.callbacks.put(requestCode, resultCallback);
        } catch (Exception e) {
        }
    }

    /**
     * True only when all of these hold: auth exists, a non-anonymous user is signed in, that
     * user's email is not verified, and the stored sign-in type is 5, the value
     * handleUserInfoByProvider stores for loginType 5. A missing preference reads as 3, so it is
     * false until a type has been saved.
     */
    public final boolean isSignedInWithSpecificType() {
        int signInType = PreferenceUtils.getPreferences(this).getInt("pref_user_sign_in_type", 3);
        return (auth != null && auth.getCurrentUser() != null && !auth.getCurrentUser().isAnonymous() && !auth.getCurrentUser().info.emailVerified && signInType == 5);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AuthStateManager manager = AuthStateManager.getInstance();
        // The lock makes the listener creation and the registered check one step when several
        // activities are created. The manager keeps the application context, not this activity.
        synchronized (manager) {
            manager.context = getApplicationContext();
            AuthStateListenerImpl listener = (AuthStateListenerImpl) manager.listener;
            if (listener == null) {
                listener = new AuthStateListenerImpl(manager);
                manager.listener = listener;
            }
            boolean registered = manager.registered;
            FirebaseAuth firebaseAuth = (FirebaseAuth) manager.auth;
            // Only the first registration attaches the listener to the manager's auth instance and
            // queues a task that notifies it; every later onCreate, from any subclass, just passes
            // the current user to onUserChanged.
            if (!registered) {
                firebaseAuth.c.add(listener);
                ListenerNotifyTask notifyTask = new ListenerNotifyTask(firebaseAuth, listener);
                firebaseAuth.t.execute(notifyTask);
                manager.registered = true;
            } else {
                manager.onUserChanged(firebaseAuth.getCurrentUser());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // isUserSignedIn runs first and initializes auth, which isSignedInWithSpecificType needs
        // non-null; the refresh happens only for a non-anonymous user with an unverified email and
        // stored type 5.
        if (isUserSignedIn() && isSignedInWithSpecificType()) {
            if (this.auth != null && this.auth.getCurrentUser() != null) {
                this.auth.getCurrentUser().refresh();
            }
        }
    }

    /**
     * After ensureAuthInitialized the auth field is always set, so the result is false for no user
     * or an anonymous one.
     */
    public final boolean isUserSignedIn() {
        if (this.auth == null) {
            ensureAuthInitialized();
        }
        return (this.auth.getCurrentUser() != null && !this.auth.getCurrentUser().isAnonymous());
    }

    /**
     * The base context is the one returned by LocaleUtils.applyLocale rather than the incoming
     * one, so resource lookups in this activity go through that wrapped context.
     */
    @Override
    public final void attachBaseContext(Context context) {
        PreferenceUtils.getNativeLanguageCode(context);
        super.attachBaseContext(LocaleUtils.applyLocale(context));
    }

    /**
     * Order matters here. The restart task is set as the sync callback and Fenbelor data is sent
     * before startSync runs, so the callback is in place when the sync reports back.
     */
    public final void completeLoginFlow(boolean isFirstLogin, boolean isAutoSignIn) {
        // The value read as the native language code is what AppRestartTask receives as its size
        // argument.
        int tabbarSize = PreferenceUtils.getNativeLanguageCode(this);

        // Only a first login refreshes the id token; repeat logins skip it.
        if (isFirstLogin) {
            AppUtils.refreshIdToken(this);
        }

        ensureAnalytics();
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.METHOD, AppUtils.getSignInTypeName(this));
        this.analytics.logEvent(FirebaseAnalytics.Event.LOGIN, params);

        AppEventBus.getDefault().post(new Event3(22));

        PostLoginHelper pb = new PostLoginHelper();
        AppRestartTask task = new AppRestartTask(this, tabbarSize, isAutoSignIn);
        // The holder is created with tag 7 only when PostLoginHelper has none; either way the
        // restart task becomes its callback.
        SyncCallbackHolder holder = pb.callbackHolder;
        if (holder == null) {
            holder = new SyncCallbackHolder((byte) 7);
            pb.callbackHolder = holder;
        }
        holder.callback = task;

        setFenbelorUserData();

        pb.startSync(this, isFirstLogin, this.loginType);

        NotificationUtils.setNotification(52, this, 0);
    }

    // parse sign in result by provider type:
    public final void handleUserInfoByProvider(SignInResult signInResult, int loginType) {
        // A null result does nothing; a null user skips both the nickname and the sign-in type.
        if (signInResult == null) return;

        AuthUser user = signInResult.user;
        AdditionalUserData result = signInResult.additionalInfo;

        if (user != null) {
            // Each loginType tries its own chain of sources and keeps the first non-empty one; for
            // loginType 1 with an empty display name and email, the profile displayName and then
            // userPrincipalName are tried. An exception, such as reading the profile of a null
            // additionalInfo, ends the chain with whatever was found so far. Types outside 1 to 7
            // leave it null.
            String nickname = null;

            switch (loginType) {
                case 1:
                    try {
                        nickname = user.info.displayName;
                        if (nickname == null || nickname.isEmpty()) {
                            nickname = user.info.email;
                        }

                        if (nickname == null || nickname.isEmpty()) {
                            // Profile values are cast to String, so a non-string entry throws
                            // ClassCastException, which the catch swallows.
                            nickname = (String) result.profile.get("displayName");
                        }

                        if (nickname == null || nickname.isEmpty()) {
                            nickname = (String) result.profile.get("userPrincipalName");
                        }
                    } catch (Exception e) {
                    }
                    break;
                case 2:
                    try {
                        // Type 2 reads the profile name before the account's own email, unlike
                        // types 4 and 7 which start from the display name.
                        nickname = (String) result.profile.get("name");
                        if (nickname == null || nickname.isEmpty()) {
                            nickname = user.info.email;
                        }
                    } catch (Exception e) {
                    }
                    break;
                case 3:
                // Types 3, 5 and 6 use only the display name, with no fallback.
                case 5:
                case 6:
                    try {
                        nickname = user.info.displayName;
                    } catch (Exception e) {
                    }
                    break;
                case 4:
                    try {
                        nickname = user.info.displayName;
                        if (nickname == null || nickname.isEmpty()) {
                            nickname = user.info.email;
                        }
                    } catch (Exception e) {
                    }
                    break;
                case 7:
                    try {
                        nickname = user.info.displayName;
                        if (nickname == null || nickname.isEmpty()) {
                            nickname = (String) result.profile.get("name");
                        }

                        if (nickname == null || nickname.isEmpty()) {
                            nickname = user.info.email;
                        }
                    } catch (Exception e) {
                    }
                    break;
            }
            // A null or empty result leaves the stored nickname as it was.
            if (nickname != null && !nickname.isEmpty()) {
                PreferenceUtils.setUserNickName(this, nickname);
            }

            // The stored sign-in type is loginType itself for 1 to 7, and nothing is stored for
            // any other value. Only 3 and 5 also save the account email, and only when it is
            // non-null.
            switch (loginType) {
                case 1:
                    PreferenceUtils.setUserSignInType(this, 1);
                    break;
                case 2:
                    PreferenceUtils.setUserSignInType(this, 2);
                    break;
                case 3:
                    PreferenceUtils.setUserSignInType(this, 3);
                    if (user != null) {
                        if (user.info.email != null) {
                            PreferenceUtils.setUserMail(this, user.info.email);
                        }
                    }
                    break;
                case 4:
                    PreferenceUtils.setUserSignInType(this, 4);
                    break;
                case 5:
                    PreferenceUtils.setUserSignInType(this, 5);
                    if (user != null) {
                        if (user.info.email != null) {
                            PreferenceUtils.setUserMail(this, user.info.email);
                        }
                    }
                    break;
                case 6:
                    PreferenceUtils.setUserSignInType(this, 6);
                    break;
                case 7:
                    PreferenceUtils.setUserSignInType(this, 7);
                    break;

            }
        }
    }

    // *************************************  LOGIN FLOW  **************************************************

    public final void signInWithCredential(Credential2 credential, final boolean isAutoSignIn) {

        // The flag is set before anything else; the same listener receives the outcome whichever
        // branch runs.
        isLoginInProgress = true;

        ensureAuthInitialized();

        CredentialAuthListener listener = new CredentialAuthListener(this, credential, (byte) 0);

        // Only an automatic sign-in over an anonymous current user takes the first branch, which
        // goes through the auth instance of that user's own app; an anonymous user with
        // isAutoSignIn false, and every other case, signs in with the credential directly.
        if (isAutoSignIn && this.auth.getCurrentUser() != null && this.auth.getCurrentUser().isAnonymous()) {
            // anonymous user will be converted to this user
            AuthUser user = this.auth.getCurrentUser();
            FirebaseAuth.getInstance(FirebaseAppProvider.getApp(user.appName)).m(user, credential).addOnCompleteListener(listener);
        } else {
            this.auth.signInWithCredential(credential).addOnCompleteListener(listener);
        }
    }

    public final void signInWithEmailAndPassword(final int signInType, String email, String password) {
        // loginType and the in-progress flag are set before the connection check, so they are
        // already recorded when an offline attempt returns.
        this.loginType = (byte) signInType;

        isLoginInProgress = true;

        ensureAuthInitialized();

        if (checkInternetConnection()) return; // No internet connection

        // loginType 1 goes through hideProgressIndicator and any other value through showProgress;
        // both create loadingDialog when it is missing.
        if (signInType == 1) {
            hideProgressIndicator();
        } else {
            showProgress();
        }

        // Check for empty fields (both null and empty string cases)
        if ((email == null || email.isEmpty()) && (password == null || password.isEmpty())) {
            // The order of checks decides which dialog appears: both empty, then email missing,
            // then bad format, then password missing. For example email abc with an empty password
            // reports the bad format, not the missing password.
            String errorTitle = getString(R.string.sign_in_dialog_empty_email_password_title);
            String errorMessage = getString(R.string.sign_in_dialog_empty_email_password_message);
            showErrorDialog(errorTitle, errorMessage);
            return;
        }

        // Check for missing email
        if (email == null || email.isEmpty()) {
            String errorTitle = getString(R.string.sign_in_dialog_missing_email_title);
            String errorMessage = getString(R.string.sign_in_dialog_missing_email_message);
            showErrorDialog(errorTitle, errorMessage);
            return;
        }

        // Check email format
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            String errorTitle = getString(R.string.wrong_email_title);
            String errorMessage = getString(R.string.wrong_email_message);
            showErrorDialog(errorTitle, errorMessage);
            return;
        }

        // Check password
        if (password == null || password.isEmpty()) {
            String errorTitle = getString(R.string.password_null_title);
            String errorMessage = getString(R.string.password_null_message);
            showErrorDialog(errorTitle, errorMessage);
            return;
        }

        // EmailAuthListener is built with variant 0 here and variant 1 in signInWithEmailPassword.
        EmailAuthListener listener = new EmailAuthListener(this, email, password, (byte) 0);
        FirebaseAuth firebaseAuth = this.auth;
        Checks.notEmpty(email);
        Checks.notEmpty(password);
        // The operation runs with the tenant and another value read from the auth instance, and
        // the listener is added with the activity-scoped overload, so it is removed when this
        // activity stops.
        String tenant = firebaseAuth.i;
        new EmailSignInOperation(firebaseAuth, email, false, null, password, tenant)
                .run(firebaseAuth, tenant, firebaseAuth.l)
                .addOnCompleteListener(this, listener);
    }

    /**
     * Returns silently when the activity is finishing or auth has not been initialized. Unlike
     * signInWithEmailAndPassword it does not initialize auth, check the email format, touch the
     * progress dialog or set the in-progress flag.
     */
    public final void signInWithEmailPassword(String email, String password) {
        if (this.isFinishing()) return;
        if (this.auth == null) return;

        if (checkInternetConnection()) return; // No internet connection

        EmailAuthListener listener = new EmailAuthListener(this, email, password, (byte) 1);

        // With an anonymous current user, an email credential is built and passed to the auth
        // instance of that user's app; otherwise CreateUserOperation runs with the email and
        // password. Both paths report to the same listener.
        if (this.auth.getCurrentUser() != null && this.auth.getCurrentUser().isAnonymous()) {
            // Link the anonymous user with the email credential
            Checks.notEmpty(email);
            Checks.notEmpty(password);
            EmailCredential credential = new EmailCredential(email, password, null, null, false);

            AuthUser user = this.auth.getCurrentUser();
            FirebaseAuth.getInstance(FirebaseAppProvider.getApp(user.appName)).m(user, credential).addOnCompleteListener(listener);
        } else {
            FirebaseAuth firebaseAuth = this.auth;
            Checks.notEmpty(email);
            Checks.notEmpty(password);
            new CreateUserOperation(firebaseAuth, email, password, (byte) 1)
                    .run(firebaseAuth, firebaseAuth.i, firebaseAuth.m)
                    .addOnCompleteListener(this, listener);
        }
    }

    /**
     * Clears the in-progress flag, then reuses handleAuthErrorMessage with empty email and
     * password, so any provider lookup or account dialog it opens works with empty strings.
     */
    public final void handleSignInErrorMessage(String errorMessage) {
        isLoginInProgress = false;
        handleAuthErrorMessage(errorMessage, "", "");
    }

    /**
     * Maps auth error texts to dialogs in a fixed order where the first match wins. A null message
     * gets the generic unknown-error dialog; a message matching none of the texts shows nothing,
     * though progress has already been hidden. email and pwd are used only by the provider lookup,
     * the wrong-password listener and the account-not-exist dialog.
     */
    public final void handleAuthErrorMessage(String errorMessage, String email, String pwd) {

        hideProgress();

        if (null == errorMessage) {
            String message = getResources().getString(R.string.authentication_unknown_exception_text);
            AppUtils.showWrongDialog(this, message);
            return;
        }

        // contains is case-sensitive, so the equalsIgnoreCase half adds only whole messages that
        // differ in letter case.
        if (errorMessage.contains("The supplied auth credential is incorrect, malformed or has expired.")
                || errorMessage.equalsIgnoreCase("The supplied auth credential is incorrect, malformed or has expired.")) {
            String message = getResources().getString(R.string.l_r_e_i_c2);
            AppUtils.showWrongDialog(this, message);
        } else if (errorMessage.contains("The email address is badly formatted.")
                || errorMessage.equalsIgnoreCase("The email address is badly formatted.")) {

            String title = getString(R.string.wrong_email_title);
            String message = getString(R.string.wrong_email_message);
            showErrorDialog(title, message);
        } else if (errorMessage.contains("The password is invalid or the user does not have a password.")
                || errorMessage.equalsIgnoreCase("The password is invalid or the user does not have a password.")) {

            hideProgress();

            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.show(
                    getString(R.string.sign_in_dialog_wrong_password_title),
                    getResources().getString(R.string.sign_in_dialog_wrong_password_message),
                    getResources().getString(R.string.d_w_e_b),
                    getResources().getString(R.string.dialog_button_ok_text), false);

            // The listener keeps the email that the failed attempt used.
            WrongPasswordListener listener = new WrongPasswordListener(email, (byte) 3);
            dialog.setListener(listener);
        } else if (errorMessage.contains("An account already exists with the same email address but different sign-in credentials. Sign in using a provider associated with this email address.")
                || errorMessage.equalsIgnoreCase("An account already exists with the same email address but different sign-in credentials. Sign in using a provider associated with this email address.")) {
            // This message and the next two all lead to the same server lookup of the sign-in
            // provider for the email, which shows progress again.
            fetchSignInProvider(email);
        } else if (errorMessage.contains("The email address is already in use by another account.")
                || errorMessage.equalsIgnoreCase("The email address is already in use by another account.")) {
            fetchSignInProvider(email);
        } else if (errorMessage.contains("This credential is already associated with a different user account.")
                || errorMessage.equalsIgnoreCase("This credential is already associated with a different user account.")) {
            fetchSignInProvider(email);
        } else if (errorMessage.contains("The user account has been disabled by an administrator.")
                || errorMessage.equalsIgnoreCase("The user account has been disabled by an administrator.")) {
            // Both a disabled account and a missing user record open the account-not-exist dialog
            // with the same email and password.
            showAccountNotExistDialog(email, pwd);
        } else if (errorMessage.contains("There is no user record corresponding to this identifier. The user may have been deleted.")
                || errorMessage.equalsIgnoreCase("There is no user record corresponding to this identifier. The user may have been deleted.")) {
            showAccountNotExistDialog(email, pwd);
        } else if (errorMessage.contains("We have blocked all requests from this device due to unusual activity. Try again later.")
                || errorMessage.equalsIgnoreCase("We have blocked all requests from this device due to unusual activity. Try again later.")) {
            String message = getResources().getString(R.string.l_r_e_t_m_r);
            AppUtils.showWrongDialog(this, message);
        } else if (errorMessage.contains("The given password is too weak, please choose a stronger password.")
                || errorMessage.equalsIgnoreCase("The given password is too weak, please choose a stronger password.")) {
            String message = getResources().getString(R.string.l_r_e_w_p);
            AppUtils.showWrongDialog(this, message);
        } else if (errorMessage.contains("The email corresponding to this action failed to send as the provided recipient email address is invalid.")
                || errorMessage.equalsIgnoreCase("The email corresponding to this action failed to send as the provided recipient email address is invalid.")) {
            String message = getResources().getString(R.string.l_r_e_i_c_e);
            AppUtils.showWrongDialog(this, message);
        } else if (errorMessage.contains("The API that you are calling is not available on devices without Google Play Services.")
                || errorMessage.equalsIgnoreCase("The API that you are calling is not available on devices without Google Play Services.")) {
            String message = getResources().getString(R.string.l_r_e_a_n_a);
            AppUtils.showWrongDialog(this, message);
        } else if (errorMessage.contains("The user's credential has expired. The user must sign in again.")
                || errorMessage.equalsIgnoreCase("The user's credential has expired. The user must sign in again.")) {
            // An expired credential reuses the forgot-password wrong-email title and message.
            String title = getString(R.string.forgot_password_wrong_email_title);
            String message = getString(R.string.forgot_password_wrong_email_message);
            showErrorDialog(title, message);
        }
    }

    /**
     * Hides progress, then shows a two-button dialog whose listener is ActionTask variant 0 with
     * the email and password; showDeleteAccountDialog uses variant 1 of the same class.
     */
    public final void showAccountNotExistDialog(String email, String pwd) {

        hideProgress();

        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.show(
                getResources().getString(R.string.sign_in_dialog_account_not_exist_title),
                getResources().getString(R.string.sign_in_dialog_account_not_exist_message),
                getResources().getString(R.string.sign_in_dialog_account_not_exist_button_create),
                getResources().getString(R.string.sign_in_dialog_account_not_exist_button_cancel), false);

        ActionTask listener = new ActionTask(this, email, pwd, (byte) 0);
        dialog.setListener(listener);
    }

    /**
     * Clears the in-progress flag first, so it is cleared even for a null result or user, where
     * nothing else happens. A uid that fails isValidUsername is reported, the user is reloaded,
     * and the reload listeners receive the same result and flag; a valid uid goes straight to
     * completeSignIn.
     */
    public final void handleUserReload(SignInResult signInResult, final boolean isAutoSignIn) {

        isLoginInProgress = false;

        if (signInResult != null) {
            AuthUser user = signInResult.user;

            if (user != null) {
                String uid = user.info.uid;

                if (!AppUtils.isValidUsername(uid)) {
                    CrashReporter.getInstance().recordException(new Throwable("Incorrect userId for user: " + uid));

                    user.reload().addOnSuccessListener(new UserReloadSuccessListener(this, signInResult, isAutoSignIn)).addOnFailureListener(new UserReloadFailureListener(this, signInResult, isAutoSignIn));
                    return;
                }

                completeSignIn(signInResult, user.info.uid, isAutoSignIn);
            }
        }
    }

    /**
     * Runs the local part of a sign-in. With a result, the id is stored everywhere, local data is
     * reset and the login flow or removal confirmation follows when online. With a null result it
     * only moves the splash screen on or posts a refresh.
     */
    public final void completeSignIn(SignInResult signInResult, String uid, final boolean isAutoSignIn) {
        if (signInResult != null) {
            AuthUser currentUser = signInResult.user;

            if (currentUser != null) {
                String userNickname;
                // A non-null uid argument is used in place of the uid carried by the result.
                if (uid != null) {
                    userNickname = uid;
                } else {
                    userNickname = currentUser.info.uid;
                }

                PreferenceUtils.setCurrentUserId(this, userNickname);

                ensureAnalytics();
                // The analytics user id is set by a task executed on the analytics host, and the
                // crash logger's user id by a task on its worker queue, both with the same id.
                AnalyticsHost analyticsClient = this.analytics.a;
                analyticsClient.execute(new AnalyticsAction(analyticsClient, userNickname, (byte) 0));

                CrashCore crashCore = CrashLogger.getInstance().core;
                ((TaskQueue) crashCore.worker.queue).execute(new CrashUserIdTask(crashCore, userNickname));

                AuthUser user = signInResult.user;
                // The creation timestamp is saved only for a non-anonymous user with metadata and
                // a value above zero, the same rule as ensureAuthInitialized.
                if (user.metadata != null && !user.isAnonymous()) {
                    long creationTime = signInResult.user.metadata.creationTimestamp;
                    if (creationTime > 0L) {
                        PreferenceUtils.setUserCreationTime(this, userNickname, creationTime);
                    }
                }
            }
            NotificationUtils.setNotification(52, this, 0);
            // Only additionalInfo.isNewUser makes this a first login; a null additionalInfo counts
            // as not first.
            boolean isFirstLogin = false;
            if (signInResult.additionalInfo != null) {
                if (signInResult.additionalInfo.isNewUser) {
                    isFirstLogin = true;
                }
            }

            // signupFenbelor reads the current user from FirebaseAuth.getInstance() itself, not
            // from signInResult.
            signupFenbelor();

            AppUtils.uploadUserProgress(this);

            // reset chat data
            SharedPreferences pref = getSharedPreferences("languages_preferences",Context.MODE_PRIVATE);
            if (pref != null) {
                SharedPreferences.Editor editor = pref.edit();
                if (editor != null) {
                    // The stored instance id is overwritten with an empty string rather than
                    // removed.
                    editor.putString("firebase_instance_id", "");
                    editor.apply();
                }
            }

            // The downloader is taken with the premium state of the current course; its context
            // reference gives the network type here and the files directory below.
            SubscriptionManager sm = SubscriptionManager.getInstance(this);
            boolean premium = sm.isActiveForCourse(AppUtils.getCourseId(this));
            ResourceDownloader xo = ResourceDownloader.getInstance(this, premium);

            int inet = AppUtils.getNetworkType((Context) xo.contextRef.get());

            // Only network type 2 tries the avatar download; any other type skips it.
            if (inet == 2) {
                try {
                    AuthUser user = getSignedInUser();
                    if (user != null && !user.isAnonymous()) {
                        ProviderWrapper userInfo = user.info;
                        String uRL = userInfo.photoUrl;
                        // When photoUri is missing but photoUrl is not empty, the parsed URL is
                        // cached on the user info before use.
                        if (!TextUtils.isEmpty(uRL) && userInfo.photoUri == null) {
                            userInfo.photoUri = Uri.parse(uRL);
                        }
                        Uri userPhotoUri = userInfo.photoUri;
                        if (userPhotoUri != null) {
                            String url = userPhotoUri.toString();
                            // The download goes to the app's files directory, the same place from
                            // which logout deletes avatar.jpg and big.png.
                            String folder = ((Context) xo.contextRef.get()).getFilesDir().getAbsolutePath() + "/";
                            AvatarDownloadListener downloadListener = new AvatarDownloadListener();
                            DownloadRequest request = new DownloadRequest(url, folder);
                            request.prepare();
                            request.build().start(downloadListener);
                        }
                    }
                } catch (Exception avatarException) {
                    // Any failure is reported with a fixed prefix and the exception message, or
                    // NULL when it has none, and the sign-in goes on.
                    CrashReporter.getInstance().recordException(new Throwable("FileDownloaderError_4:" + (avatarException.getMessage() != null ? avatarException.getMessage() : "NULL")));
                }
            }

            // checkInternetConnection also treats network type 0 as offline, so this branch runs
            // with some connection.
            if (AppUtils.getNetworkType(this) != 0) {
                // If we have a pending remove account row, check if it matches the current user
                if (removeAccountPending) {

                    SharedPreferences prefs = getSharedPreferences("languages_preferences",Context.MODE_PRIVATE);
                    // Missing preferences or a missing key read as an empty string; the current
                    // uid is compared only after AppUtils.sanitizeUid. For example a stored uid
                    // abc matches only when the sanitized current uid is exactly abc.
                    String removingUid = prefs != null ? prefs.getString("remove_account_uid", "") : "";
                    String currentUid = AppUtils.sanitizeUid(signInResult.user.info.uid);

                    // On a match the pending flag is cleared and this method returns without
                    // running the login flow; the dialog listener is given the result and both
                    // flags for what follows.
                    if (removingUid.equals(currentUid)) {
                        removeAccountPending = false;
                        ConfirmDialog dialog = new ConfirmDialog(this);
                        dialog.show(
                                getString(R.string.remove_account_third_dialog_title),
                                getString(R.string.remove_account_third_dialog_message),
                                getString(R.string.remove_account_third_dialog_button_cancel),
                                getString(R.string.remove_account_third_dialog_button_ok),
                                true);

                        RemoveAccountDialogListener listener = new RemoveAccountDialogListener();
                        listener.activity = this;
                        listener.isFirstLogin = isFirstLogin;
                        listener.isAutoSignIn = isAutoSignIn;
                        listener.result = signInResult;
                        dialog.setListener(listener);
                        return;
                    }
                }

                // A pending removal stored for another account is dropped before the login flow
                // starts.
                removeAccountPending = false;
                completeLoginFlow(isFirstLogin, isAutoSignIn);
            } else {
                // Offline, the login flow is not run: progress is hidden and either the splash
                // screen moves on or a refresh event is posted.
                hideProgress();

                // The splash screen moves on only when splashHolder and its delegate are both set;
                // otherwise an automatic offline sign-in ends here with nothing further.
                if (isAutoSignIn) {
                    // Finish SplashActivity and go to MainActivity
                    ChallengeWords holder = splashHolder;
                    if (holder != null) {
                        SplashAuthCallback callback = (SplashAuthCallback) holder.delegate;
                        if (callback != null) {
                            SplashActivity splash = callback.activity;
                            ChallengeWords splashCallbackHolder = splash.splashHolder;
                            if (splashCallbackHolder == null) {
                                splashCallbackHolder = new ChallengeWords((byte) 7, false);
                                splash.splashHolder = splashCallbackHolder;
                            }
                            // The splash screen's own holder is created with tag 7 when missing so
                            // that its delegate can be cleared before navigateNext(false).
                            splashCallbackHolder.delegate = null;
                            splash.navigateNext(false);
                        }
                    }
                } else {
                    AppEventBus.getDefault().post(new RefreshEvent(0, 0));
                }
            }
        } else {
            // A null result skips all user setup and does not hide progress; the non-automatic
            // case posts the same refresh event as the offline path.
            if (!isAutoSignIn) {
                AppEventBus.getDefault().post(new RefreshEvent(0, 0));
            } else {
                // Finish SplashActivity and go to MainActivity
                ChallengeWords holder = splashHolder;
                if (holder != null) {
                    SplashAuthCallback callback = (SplashAuthCallback) holder.delegate;
                    if (callback != null) {
                        SplashActivity splash = callback.activity;
                        ChallengeWords splashCallbackHolder = splash.splashHolder;
                        if (splashCallbackHolder == null) {
                            splashCallbackHolder = new ChallengeWords((byte) 7, false);
                            splash.splashHolder = splashCallbackHolder;
                        }
                        splashCallbackHolder.delegate = null;
                        splash.navigateNext(false);
                    }
                }
            }
        }

    }

    /**
     * Treats code 100 as success and branches on type: 1 posts a refresh and either completes the
     * login or shows a dialog with a new CredentialClient listener, 2 shows a dialog with a
     * CredentialProviderFactory listener, 3 shows a plain dialog, and any other type does nothing.
     * Codes 101, 103, 105 and 106 each get their own message, every other code the
     * unexpected-error message. code must be non-null.
     */
    public final void handleEmailVerificationResult(int type, Context context, String code) {
        if (code.equalsIgnoreCase("100")) {
            InfoDialog dialog = new InfoDialog();
            if (type != 1) {
                if (type != 2) {
                    if (type != 3) {
                        return;
                    }
                    dialog.show(context, context.getResources().getString(R.string.em_v_d_t),
                            getResources().getString(R.string.em_v_d_m));
                    return;
                }
                dialog.show(context, context.getResources().getString(R.string.acc_s_h_t),
                        getResources().getString(R.string.acc_s_h_m));
                dialog.setListener(new CredentialProviderFactory(this));
                return;
            }
            AppEventBus.getDefault().post(new RefreshEvent(2));
            // With onboarding active at step 3, signup is sent and completeLoginFlow runs as a
            // first, non-automatic login, so the id token is refreshed and no dialog is shown.
            if (PreferenceUtils.isOnboardingActive(this) && AppUtils.getOnboardingStep(this) == 3) {
                signupFenbelor();
                completeLoginFlow(true, false);
                return;
            }
            dialog.show(context, context.getResources().getString(R.string.acc_s_c_t),
                    getResources().getString(R.string.acc_s_c_m));
            dialog.setListener(new CredentialClient(this));
            return;
        }
        if (code.equalsIgnoreCase("101")) {
            AppUtils.showWrongDialog(context, context.getResources().getString(R.string.d_e_v_e_m1));
            return;
        }
        if (code.equalsIgnoreCase("103")) {
            AppUtils.showWrongDialog(context, context.getResources().getString(R.string.d_e_v_e_m2));
            return;
        }
        if (code.equalsIgnoreCase("105")) {
            AppUtils.showWrongDialog(context, context.getResources().getString(R.string.d_e_v_e_m3));
            return;
        }
        if (code.equalsIgnoreCase("106")) {
            AppUtils.showWrongDialog(context, context.getResources().getString(R.string.d_e_v_e_m4));
            return;
        }
        AppUtils.showWrongDialog(context, context.getResources().getString(R.string.promo_code_result_unexpected_error_code));
    }

    /**
     * Decides whether course resources must be downloaded. It works out whether the alphabet needs
     * a download and reads the state of the first level of the default Words and Phrases
     * categories, going on only when either state is 5 or the alphabet is needed. Network type 1
     * then hands off to a UiTask; other connected types start the download and sync both
     * categories. logout calls this as well.
     */
    public final void checkCourseProgress() {
        // These are the dictionary kinds passed to loadDefaultCategory and syncCourseState: 3 for
        // the phrases category and 2 for the words category.
        Integer phrasesKind = 3;
        Integer wordsKind = 2;
        int course = AppUtils.getCourseId(this);
        boolean premium = SubscriptionManager.getInstance(this).isActiveForCourse(course);

        // Nothing happens offline or when the course id is 0 or less.
        if (AppUtils.getNetworkType(this) != 0) {
            int currentCourse = AppUtils.getCourseId(this);

            LevelStateStore progressChecker = new LevelStateStore(this);

            if (currentCourse > 0) {
                ResourceDownloader xo = ResourceDownloader.getInstance(this, premium);
                // Whether the alphabet resources still need downloading
                boolean needAlphabetDownload;
                // The alphabet counts as not needed when the downloader's context has been
                // collected or the language is not available for the current course id.
                if (xo.contextRef.get() != null) {
                    int alphabetId = new CourseManager((Context) xo.contextRef.get()).getCurrentCourseId();
                    if (AppUtils.isLanguageAvailable((Context) xo.contextRef.get(), alphabetId)) {
                        boolean alphabetReady = xo.isAlphabetReady();
                        boolean downloaderPremium = xo.premium;
                        int folderState = xo.resourceDb.checkAndInsertFolder(alphabetId, 1, 1, 1, downloaderPremium);
                        // Folder states 1 and 2 count as ready; any other value forces a download.
                        boolean folderReady = folderState == 1 || folderState == 2;
                        boolean needHellosSoundsDownload = xo.needsHelloSounds();
                        boolean needFullSounds;
                        // Full sounds are needed only for a premium downloader with a ready
                        // folder, when pref_new_alphabet_sound_full is unset or preferences are
                        // missing, and the course has new alphabet sounds.
                        if (xo.premium && folderReady) {
                            SharedPreferences preferences = PreferenceUtils.getPreferences((Context) xo.contextRef.get());
                            needFullSounds = (preferences == null || !preferences.getBoolean("pref_new_alphabet_sound_full", false))
                                    && AppUtils.hasNewAlphabetSounds((Context) xo.contextRef.get(), alphabetId);
                        } else {
                            needFullSounds = false;
                        }
                        // Example: alphabet ready, folder state 2 and no full or hello sounds
                        // needed gives false; folder state 0 alone gives true.
                        needAlphabetDownload = !alphabetReady || !folderReady || needFullSounds || needHellosSoundsDownload;
                    } else {
                        needAlphabetDownload = false;
                    }
                } else {
                    needAlphabetDownload = false;
                }

                try {
                    int stateWords;
                    FileInfo wordsCat = AppUtils.loadDefaultCategory(this, wordsKind, currentCourse);
                    if (wordsCat != null) {
                        int groupIndex = wordsCat.code;
                        // Only the first item's level is checked; an empty items list throws, and
                        // the catch records it and returns without downloading.
                        int groupId = wordsCat.items.get(0).levelId;
                        stateWords = progressChecker.getLevelState(currentCourse, 2, groupIndex, groupId, premium);
                        CrashReporter.getInstance().log("ferefrre", "stateWords: " + groupId + " " + stateWords);
                    } else {
                        // -1 marks a missing category so it can never count as 5.
                        stateWords = -1;
                    }

                    int statePhrases;
                    FileInfo phrasesCat = AppUtils.loadDefaultCategory(this, phrasesKind, currentCourse);
                    if (phrasesCat != null) {
                        int groupIndex = phrasesCat.code;
                        int groupId = phrasesCat.items.get(0).levelId;
                        statePhrases = progressChecker.getLevelState(currentCourse, 3, groupIndex, groupId, premium);
                        CrashReporter.getInstance().log("ferefrre", "statePhrases: " + groupId + " " + statePhrases);
                    } else {
                        statePhrases = -1;
                    }

                    // Example: stateWords 5, statePhrases -1 and no alphabet need still goes on;
                    // states 2 and 3 with no alphabet need return here.
                    if (stateWords != 5 && statePhrases != 5 && !needAlphabetDownload) {
                        return;
                    }
                } catch (Exception resources) {
                    CrashReporter.getInstance().recordException(resources);
                    return;
                }

                // Network type 1 runs a UiTask on the main thread with the premium flag and stops;
                // the download and syncs below run for any other connected type.
                if (AppUtils.getNetworkType(this) == 1) {
                    runOnUiThread(new UiTask((byte) 0, this, premium));
                    return;
                }
                ResourceDownloader.getInstance(this, premium).startDownload(false);

                // syncCourseState reads each category's state again, so each kind downloads its
                // level only when its own state is 5.
                syncCourseState(wordsKind, premium);
                syncCourseState(phrasesKind, premium);
            }
        }
    }

    /**
     * Loads the default category for the kind and downloads its first level only when that level's
     * state is 5. A missing category does nothing, and exceptions such as an empty items list are
     * recorded. isYearly is passed through as the premium flag to both the state check and the
     * downloader.
     */
    public final void syncCourseState(Integer dictionaryKind, boolean isYearly) {

        int course = AppUtils.getCourseId(this);
        LevelStateStore progressChecker = new LevelStateStore(this);
        FileInfo lastGroupCat = AppUtils.loadDefaultCategory(this, dictionaryKind, course);
        if (lastGroupCat != null) {
            try {
                int groupIndex = lastGroupCat.code;
                int groupId = lastGroupCat.items.get(0).levelId;
                int state = progressChecker.getLevelState(course, dictionaryKind, groupIndex, groupId, isYearly);
                CrashReporter.getInstance().log("ferefrre", "" + groupId + " " + state);
                if (state == 5) {
                    ResourceDownloader.getInstance(this, isYearly).downloadLevel(dictionaryKind, course,
                            groupIndex, groupId, null);
                    return;
                }
            } catch (Exception resources) {
                CrashReporter.getInstance().recordException(resources);
            }
        }
    }

    /**
     * Runs only when a referrer id is stored and ReferralHandler.isValid accepts it. A
     * ReferralCallback is installed in the handler's holder, created with tag 1 when absent,
     * before process gets the referrer id read again, the device id and the stored
     * refer_deep_link, or an empty string when preferences are missing.
     */
    public final void processReferral() {
        ReferralHandler handler = new ReferralHandler();
        String referrerId = PreferenceUtils.getReferrerId(this);
        if (referrerId != null) {
            ReferralHandler.isValid(referrerId);
            if (ReferralHandler.isValid(referrerId)) {
                ReferralCallback callback = new ReferralCallback((byte) 4);
                ReferralCallbackHolder holder = handler.callbackHolder;
                if (holder == null) {
                    holder = new ReferralCallbackHolder((byte) 1);
                    handler.callbackHolder = holder;
                }
                holder.callback = callback;
                String currentReferrerId = PreferenceUtils.getReferrerId(this);
                String deviceId = ReferralHandler.getDeviceId(this);
                SharedPreferences preferences = PreferenceUtils.getPreferences(this);
                handler.process(this, currentReferrerId, deviceId,
                        preferences != null ? preferences.getString("refer_deep_link", "") : "");
            }
        }
    }

    /**
     * Shows progress, then calls the EMAIL_get_provider callable with a map holding only the
     * email; the completion and failure listeners both keep the email. A null email is sent as a
     * null map value.
     */
    public final void fetchSignInProvider(final String email) {
        showProgress();

        Map<String, Object> data = new HashMap<>();
        data.put("email", email);

        CloudFunctions.getInstance()
                .getCallable("EMAIL_get_provider")
                .call(data)
                .addOnCompleteListener(new ProviderLookupCompleteListener(this, email, (byte) 1))
                .addOnFailureListener(new ProviderLookupFailureListener(this, email, (byte) 0));
    }

    /**
     * The validation failures of the email methods land here, so the in-progress flag is cleared
     * and progress hidden before the message shows.
     */
    public final void showErrorDialog(final String title, final String message) {
        isLoginInProgress = false;
        hideProgress();

        AppUtils.showMessageDialog(this, title, message);
    }

    /**
     * Does nothing when no dialog was ever created or the activity is finishing.
     */
    public final void hideProgress() {
        if (loadingDialog != null && !isFinishing()) {
            CrashReporter.getInstance().log("fefrefe", "hide progress");
            loadingDialog.enabled = false; // a show still waiting for its delay is dropped
            loadingDialog.dismissDialog();
        }
    }

    /** Whether this screen is still alive for background work to report to. */
    public final boolean isActive() {
        return !isFinishing() && !isDestroyed();
    }

    /** Documents of the store are for signed-in (not anonymous) accounts. */
    public final boolean hasAccess() {
        // Reads the auth singleton directly, so it does not depend on the auth field having been
        // initialized.
        AuthUser user = FirebaseAuth.getInstance().getCurrentUser();
        return user != null && !user.isAnonymous();
    }

    /** The offer link's query parameters as analytics parameters (name to value). */
    public static Bundle createUriBundle(Uri uri) {
        Bundle bundle = new Bundle();
        // Null and opaque URIs such as mailto:x give an empty bundle, because
        // getQueryParameterNames works only on hierarchical ones. For a repeated name
        // getQueryParameter keeps the first value, so a=1&a=2 gives a=1.
        if (uri != null && uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                bundle.putString(name, uri.getQueryParameter(name));
            }
        }
        return bundle;
    }

    /**
     * enabled is set true before showDelayed so that the delayed show is allowed to appear; a
     * later hideProgress clears it again.
     */
    public final void showProgress() {
        LoadingDialog dialog = this.loadingDialog;
        if (dialog == null) {
            dialog = new LoadingDialog((byte) 14);
            this.loadingDialog = dialog;
        }

        dialog.enabled = true;
        dialog.showDelayed(this);
    }

    /**
     * Takes the same delayed path as showProgress but with enabled false, the state hideProgress
     * uses to drop a show still waiting; it also makes sure loadingDialog exists for a later
     * hideProgress.
     */
    public final void hideProgressIndicator() {
        LoadingDialog dialog = this.loadingDialog;
        if (dialog == null) {
            dialog = new LoadingDialog((byte) 14);
            this.loadingDialog = dialog;
        }

        dialog.enabled = false;
        dialog.showDelayed(this);
    }

    // ************************ Login with Email  ***************************

    public final void sendPasswordReset(String email) {
        // Checks connectivity and the email, then posts a JSON body holding the email and lang_id,
        // the native language code, as a single request.
        ensureAuthInitialized();

        // An offline call shows the connection dialog and returns before the progress state
        // changes.
        if (checkInternetConnection()) return; // No internet connection

        hideProgressIndicator();

        if (email == null || email.isEmpty()) {
            String title = getString(R.string.sign_in_dialog_missing_email_title);
            String message = getString(R.string.sign_in_dialog_missing_email_message);
            showErrorDialog(title, message);
            return;
        }

        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            String title = getString(R.string.wrong_email_title);
            String message = getString(R.string.wrong_email_message);
            showErrorDialog(title, message);
            return;
        }

        // A JSON error is swallowed, so nothing is sent and no dialog appears when the body cannot
        // be built.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("email", email);
            jsonObject.put("lang_id", PreferenceUtils.getNativeLanguageCode(this));

            String data = jsonObject.toString();

            // Both listeners reach the activity through this weak reference, so the queued request
            // does not keep the activity from being collected.
            WeakReference weakReference = new WeakReference(this);

            BaseRequest jsonRequest = new JsonPostRequest(new PasswordResetResponseListener(this, weakReference, email, (byte) 6),
                    new TaskHolder(this, weakReference, (byte) 4), data);

            RequestQueue requestQueue = RequestQueues.getInstance(this);
            jsonRequest.retryPolicy = new RequestRetryPolicy(0);
            requestQueue.add(jsonRequest);
        } catch (Exception e) {
        }
    }

    /**
     * Grants all four consent types at once: analytics storage, ad storage, ad user data and ad
     * personalization. Nothing in this class sets any of them to denied.
     */
    public final void grantAnalyticsConsent() {
        EnumMap<ConsentCategory, ConsentState> consent = new EnumMap<>(ConsentCategory.class);
        ConsentState granted = ConsentState.GRANTED;
        consent.put(ConsentCategory.ANALYTICS_STORAGE, granted);
        consent.put(ConsentCategory.AD_STORAGE, granted);
        consent.put(ConsentCategory.AD_USER_DATA, granted);
        consent.put(ConsentCategory.AD_PERSONALIZATION, granted);
        FirebaseAnalytics.getInstance(this).setConsent(consent);
    }

    /**
     * Returns before hiding progress when the activity is finishing. The email is formatted into
     * the message string, and ActionTask variant 1 keeps the email and password for the dialog's
     * action.
     */
    public final void showDeleteAccountDialog(final String email, final String pwd) {

        if (isFinishing()) return;

        hideProgress();

        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.show(
                getResources().getString(R.string.d_d_y_m_t),
                getResources().getString(R.string.d_d_y_m_c, email),
                getResources().getString(R.string.d_d_y_m_b1),
                getResources().getString(R.string.d_d_y_m_b2), false);

        ActionTask listener = new ActionTask(this, email, pwd, (byte) 1);
        dialog.setListener(listener);
    }

    /**
     * Returns true when there is no connection, after showing the connection dialog, and false
     * otherwise; callers return on true. Only network type 0 counts as no connection.
     */
    public final boolean checkInternetConnection() {
        if (AppUtils.getNetworkType(this) == 0) {
            InfoDialog d = new InfoDialog();
            d.show(this,
                    getResources().getString(R.string.internet_connection_title),
                    getResources().getString(R.string.internet_connection_message)
            );

            return true;
        } else {
            return false;
        }
    }

    /**
     * Resumes a pending provider result with listener variant 0 when one exists; otherwise starts
     * a new microsoft.com provider sign-in with prompt set to consent and variant 1. loginType 1
     * and the in-progress flag are set before the connection check.
     */
    public final void startMicrosoftLogin() {
        ensureAuthInitialized();

        this.loginType = 1;

        isLoginInProgress = true;

        if (checkInternetConnection()) return; // No internet connection

        hideProgressIndicator();

        // Resume a pending sign-in if one exists
        Task pendingResult = this.auth.getPendingAuthResult();
        if (pendingResult != null) {
            pendingResult
                    .addOnSuccessListener(new ProviderSignInSuccessListener(this, (byte) 0))
                    .addOnFailureListener(new ProviderSignInFailureListener(this, (byte) 0));
        } else {
            OAuthProviderBuilder builder = OAuthProviderConfig.newBuilder("microsoft.com");
            ((Bundle) builder.customParams).putString("prompt", "consent");

            this.auth.startActivityForSignInWithProvider(this, new OAuthProviderConfig((Bundle) builder.params, (byte) 22))
                    .addOnSuccessListener(new ProviderSignInSuccessListener(this, (byte) 1))
                    .addOnFailureListener(new ProviderSignInFailureListener(this, (byte) 1));
        }
    }

    /**
     * Mirrors startMicrosoftLogin for the yahoo.com provider with prompt set to login and listener
     * variants 2 and 3, but looks for the pending result on FirebaseAuth.getInstance() rather than
     * the auth field.
     */
    public final void startYahooLogin() {
        this.loginType = 1;
        isLoginInProgress = true;

        ensureAuthInitialized();

        if (checkInternetConnection()) return; // No internet connection

        hideProgressIndicator();

        Task pendingResultTask = FirebaseAuth.getInstance().getPendingAuthResult();
        if (pendingResultTask != null) {
            pendingResultTask
                    .addOnSuccessListener(new ProviderSignInSuccessListener(this, (byte) 2))
                    .addOnFailureListener(new ProviderSignInFailureListener(this, (byte) 2));
        } else {
            OAuthProviderBuilder yahooProvider = OAuthProviderConfig.newBuilder("yahoo.com");
            ((Bundle) yahooProvider.customParams).putString("prompt", "login");

            auth.startActivityForSignInWithProvider(this, new OAuthProviderConfig((Bundle) yahooProvider.params, (byte) 22))
                    .addOnSuccessListener(new ProviderSignInSuccessListener(this, (byte) 3))
                    .addOnFailureListener(new ProviderSignInFailureListener(this, (byte) 3));
        }
    }

    /**
     * Builds and launches a Facebook login request by hand with the email and public_profile
     * permissions plus openid, a random nonce, a code verifier and its challenge. The result comes
     * back through onActivityResult under the request code registered in initLoginCallbacks. It
     * does not set isLoginInProgress or call ensureAuthInitialized. If FacebookActivity cannot be
     * resolved or started, the failure is logged and thrown.
     */
    public final void startFacebookLogin(final int behavior) {
        this.loginType = 1;
        this.loginBehavior = (byte) behavior;

        if (checkInternetConnection()) return; // No internet connection

        // Setup errors are swallowed, and automatic event logging is switched on after init.
        try {
            AppConfig.initialize();
            SdkSetup.init();
            AppConfig.autoLogEnabled = true;
        } catch (Exception e) {
        }

        hideProgressIndicator();
        FbLoginManager instance = FbLoginManager.getInstance();
        Collection<String> permissions = Arrays.asList("email", "public_profile");
        if (permissions != null) {
            // A publish or manage permission in the list throws before any request is built.
            for (String permission : permissions) {
                if (PermissionChecker.isPublishPermission(permission)) {
                    throw new FbException(Analytics.concat3("Cannot pass a publish or manage permission (", permission, ") to a request for read authorization"));
                }
            }
        }
        String nonce = UUID.randomUUID().toString();

        // Build a PKCE code verifier from the unreserved character set
        Random random = new SecureRandom();
        // nextInt(86) gives 0 to 85, so the verifier is 43 to 128 characters long.
        int verifierLength = random.nextInt(86) + 43;
        CharSpan lowerCase = new CharSpan('a', 'z');
        CharSpan upperCase = new CharSpan('A', 'Z');
        ArrayList letters;
        if ((Object) lowerCase instanceof Collection) {
            letters = CollectionUtils3.plusAll((Collection) (Object) lowerCase, upperCase);
        } else {
            letters = new ArrayList<>();
            IterableUtils.addAll(letters, lowerCase);
            IterableUtils.addAll(letters, upperCase);
        }
        // The allowed set is 26 lower-case letters, 26 upper-case letters, 10 digits and the four
        // symbols - . _ ~, 66 characters in all.
        ArrayList allowedChars = CollectionUtils3.plusElement(CollectionUtils3.plusElement(CollectionUtils3.plusElement(
                CollectionUtils3.plusElement(CollectionUtils3.plusAll(letters, new CharSpan('0', '9')), '-'), '.'), '_'), '~');
        ArrayList verifierChars = new ArrayList<>(verifierLength);
        // Each character is drawn independently from the SecureRandom, so characters can repeat.
        for (int index = 0; index < verifierLength; index++) {
            Character character = (Character) allowedChars.get(random.nextInt(allowedChars.size()));
            verifierChars.add(character);
        }
        String codeVerifier = CollectionUtils3.joinToString(verifierChars, "", null, null, null, 62);

        // The request is built only when the nonce is non-empty, StringSearch finds no space in it
        // and the verifier passes isValidVerifier; otherwise the method ends in an
        // illegal-argument error.
        if (nonce.length() != 0 && StringSearch.indexOf(nonce, ' ', 0, 6) < 0 && PkceUtils.isValidVerifier(codeVerifier)) {
            HashSet<String> permissionSet;
            if (permissions != null) {
                permissionSet = new HashSet<>(permissions);
            } else {
                permissionSet = new HashSet<>();
            }
            // openid is added on top of the requested permissions before the set is made
            // read-only.
            permissionSet.add("openid");
            Set<String> unmodifiableSet = Collections.unmodifiableSet(permissionSet);

            // The method code stays 2 and the verifier itself is sent as the challenge when
            // deriving the challenge throws; a successful derivation sets 1.
            int codeChallengeMethod = 2;
            String codeChallenge;
            try {
                codeChallenge = PkceUtils.deriveCodeChallenge(codeVerifier);
                codeChallengeMethod = 1;
            } catch (FbException e) {
                codeChallenge = codeVerifier;
            }

            Set requestPermissions = CollectionUtils3.toSet(unmodifiableSet);
            String applicationId = AppConfig.getApplicationId();
            String authId = UUID.randomUUID().toString();

            AppConfig.initialize();
            // A missing cached locale or client id is sent as an empty string; initialize is
            // called again before each read.
            String cachedLocale = AppConfig.cachedLocale;
            String cachedLocaleStr = cachedLocale == null ? "" : cachedLocale;

            AppConfig.initialize();
            String cachedClientId = AppConfig.cachedClientId;
            String cachedClientIdStr = cachedClientId == null ? "" : cachedClientId;

            LoginRequest request = new LoginRequest(
                    requestPermissions,
                    applicationId,
                    authId,
                    nonce,
                    codeVerifier,
                    codeChallenge,
                    codeChallengeMethod,
                    cachedLocaleStr,
                    cachedClientIdStr);

            // isRerequest follows whether a token is currently active; the messenger, family and
            // deduplication options are fixed off.
            request.isRerequest = TokenState.isTokenActive();
            request.messengerPageId = null;
            request.resetMessengerState = false;
            request.isFamilyLogin = false;
            request.shouldSkipAccountDeduplication = false;

            LoginLogger eventsFrom = LoggerProvider.shared.getLogger(this);
            // isFamilyLogin was just set false, so the start event here is always
            // fb_mobile_login_start.
            String eventName = request.isFamilyLogin ? "foa_mobile_login_start" : "fb_mobile_login_start";

            // Logging is skipped for a logger in CrashShield's blocked set, and any throwable
            // while logging goes to CrashShield instead of stopping the login.
            if (!CrashShield.blocked.contains(eventsFrom)) {
                try {
                    Bundle params = LoginBundles.create(authId);
                    try {
                        JSONObject extras = new JSONObject();
                        extras.put("login_behavior", "NATIVE_WITH_FALLBACK");
                        extras.put("request_code", Analytics.requestCodeFor(1));
                        extras.put("permissions", TextUtils.join(",", request.permissions));
                        extras.put("default_audience", AudienceNames.nameOf(3));
                        extras.put("isReauthorize", request.isRerequest);
                        String facebookVersion = eventsFrom.facebookVersion;
                        if (facebookVersion != null) {
                            extras.put("facebookVersion", facebookVersion);
                        }
                        extras.put("target_app", StringUtils.targetAppName(1));
                        // The extras JSON is stored under 6_extras; a JSON error only loses the
                        // extras, and the event is still logged.
                        params.putString("6_extras", extras.toString());
                    } catch (JSONException e) {
                    }
                    eventsFrom.logEvent(eventName, params);
                } catch (Throwable e) {
                    CrashShield.handleThrowable(eventsFrom, e);
                }
            }

            LockObject synchronizedInstance = CallbackRegistry.staticCallbacksLock;
            int nativeRequestCode = Analytics.requestCodeFor(1);
            LoginCallbackAdapter nativeManuallyLoginCallback = new LoginCallbackAdapter(instance);

            // Under the static lock, an adapter is stored for the request code only when none is
            // there, so repeated logins keep the first one.
            synchronized (synchronizedInstance) {
                HashMap callbackMap = CallbackRegistry.staticCallbacks;
                if (!callbackMap.containsKey(nativeRequestCode)) {
                    callbackMap.put(nativeRequestCode, nativeManuallyLoginCallback);
                }
            }

            Intent requestCodeIntent = new Intent();
            requestCodeIntent.setClass(AppConfig.getContext(), FacebookActivity.class);
            requestCodeIntent.setAction(StringUtils.loginAction(request.loginBehavior));

            Bundle extras = new Bundle();
            extras.putParcelable("request", request);
            requestCodeIntent.putExtra("com.facebook.LoginFragment:Request", extras);

            // The intent must resolve through the package manager before it is started; an
            // ActivityNotFoundException from starting it falls through to the failure below.
            if (AppConfig.getContext().getPackageManager().resolveActivity(requestCodeIntent, 0) != null) {
                try {
                    startActivityForResult(requestCodeIntent, Analytics.requestCodeFor(1));
                    return;
                } catch (ActivityNotFoundException e) {
                }
            }

            // Reached when the activity does not resolve or cannot start: completion is logged
            // with the request and this exception, then the exception is thrown to the caller.
            FbException facebookException = new FbException("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.");
            FbLoginManager.logCompleteLogin(this, 3, null, facebookException, false, request);
            throw facebookException;
        }
        // Reached only when the nonce or verifier check failed.
        ErrorUtils.illegalArgument("Failed requirement.");
    }

    // ************************ Login with Google  ***************************

    // Step 1. Call CredentialManager `clearCredentialState()`
    public final void clearCredentialState(final boolean isAutoSignIn) {
        // Offline shows the same connection strings as checkInternetConnection and returns before
        // anything else.
        if (AppUtils.getNetworkType(this) == 0) {
            InfoDialog d = new InfoDialog();
            d.show(this,
                    getString(R.string.internet_connection_title),
                    getString(R.string.internet_connection_message)
            );
            return;
        }

        ensureAuthInitialized();
        // No user or an anonymous one leaves everything as it is; a signed-in account is signed
        // out first, even when credentialHelper is null and no state clearing follows.
        if (auth != null
                && auth.getCurrentUser() != null
                && !auth.getCurrentUser().isAnonymous()) {
            auth.signOut();
            if (credentialHelper != null) {
                ClearStateRequest clearCredRequest = new ClearStateRequest();
                CredentialClient helper = this.credentialHelper;
                CancellationSignal signal = new CancellationSignal();
                ExecutorService executor = Executors.newSingleThreadExecutor();
                AppRestartTask callback = new AppRestartTask(this, isAutoSignIn, (byte) 0);
                // The provider is looked up for the clear-credential type; when none is found the
                // method returns without invoking the callback, so the AppRestartTask never runs.
                CredentialProviderBridge provider = CredentialProviderFactory.findProviderForType(
                        new CredentialProviderFactory(helper.context), "androidx.credentials.TYPE_CLEAR_CREDENTIAL_STATE");
                if (provider == null) {
                    new ClearStateError();
                    return;
                }
                // The callback runs on a new single-thread executor created for this call.
                provider.onClearCredential(clearCredRequest, signal, executor, callback);
            }
        }
    }

    // Step 2. Call CredentialManager `getCredential()`
    public final void signInWithCredentialManager(final int loginType, final boolean isAutoSignIn) {
        // loginType and the in-progress flag are set before the early returns, so an offline
        // attempt or a null credentialHelper returns with them already set.
        this.loginType = (byte) loginType;

        isLoginInProgress = true;

        if (checkInternetConnection()) return; // No internet connection
        if (credentialHelper == null) return;

        // loginType 1 goes through hideProgressIndicator and any other value through showProgress,
        // the same rule as the email sign-in.
        if (loginType == 1) {
            hideProgressIndicator();
        } else {
            showProgress();
        }

        String serverClientId = getString(R.string.default_web_client_id);
        // An empty default_web_client_id skips the request and raises an illegal-argument error
        // instead.
        if (serverClientId.length() > 0) {
            // The session nonce uniquely identifies an authentication session to mitigate replay attacks
            String nonce = NonceGenerator.generate(true, true, null, RandomProvider.instance.local.get());
            // The ID token option carries the server client id and this nonce, and it is the only
            // option in the request.
            IdTokenOption googleIdOption = new IdTokenOption(serverClientId, nonce);

            ArrayList googleIdOptionsList = new ArrayList();
            googleIdOptionsList.add(googleIdOption);
            CredentialRequest credentialRequest = new CredentialRequest(CollectionUtils3.toImmutableList(googleIdOptionsList));

            CancellationSignal signal = new CancellationSignal();
            ExecutorService executor = Executors.newSingleThreadExecutor();
            AppRestartTask callback = new AppRestartTask(this, isAutoSignIn, (byte) 1);
            CredentialProviderBridge provider = CredentialProviderFactory.findProviderForRequest(
                    new CredentialProviderFactory(this), credentialRequest);
            // With no provider, the callback receives error variant 3 with the message, so this
            // failure reaches the same callback as a real result.
            if (provider == null) {
                callback.onError(new CredentialError("getCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added",
                        (byte) 3));
                return;
            }
            // The request runs with a new CancellationSignal that nothing in this class cancels,
            // on a new single-thread executor.
            provider.onGetCredential(this, credentialRequest, signal, executor, callback);
            return;
        }
        ErrorUtils.illegalArgument("serverClientId should not be empty");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first; any exception thrown while the registry handles the result is
        // swallowed, so it does not propagate out of this callback.
        super.onActivityResult(requestCode, resultCode, data);

        try {
            if (this.callbackManager != null) {
                this.callbackManager.onActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes one auth fragment per press, checked in the order forgot-password, sign-in,
        // register, and consumes the key. With both forgot-password and sign-in open, the first
        // press closes forgot-password and the second sign-in; only when none is found does the
        // default handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SupportFragmentManager fragmentManager = getSupportFragmentManager();
            HostFragment forgotFragment = fragmentManager.findByTag("performance_password_forgot_fragment_tag");
            if (forgotFragment != null) {
                AppUtils.closeFragment(this, forgotFragment);
                return true;
            }
            HostFragment signInFragment = fragmentManager.findByTag("performance_sign_in_fragment_tag");
            if (signInFragment != null) {
                AppUtils.closeFragment(this, signInFragment);
                return true;
            }
            HostFragment registerFragment = fragmentManager.findByTag("performance_register_fragment_tag");
            if (registerFragment != null) {
                AppUtils.closeFragment(this, registerFragment);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns only a non-anonymous user. With no user at all and a stored user database name other
     * than languages_user_data.db, logout(false) runs, which finishes this activity and restarts
     * the splash screen; an anonymous user just gives null.
     */
    public final AuthUser getSignedInUser() {
        ensureAuthInitialized();

        if (this.auth != null) {
            if (this.auth.getCurrentUser() != null) {
                boolean anonymousUser = auth.getCurrentUser().isAnonymous();
                if (!anonymousUser) {
                    return this.auth.getCurrentUser();
                }
            } else {
                if (!PreferenceUtils.getCurrentUserDb(this).equalsIgnoreCase("languages_user_data.db")) {
                    logout(false);
                }
            }
        }
        return null;
    }

    // ************************* Logout ************************

    public final void logout(boolean isAutoSignIn) {
        // close all databases
        ProgressDatabaseHelper.getInstance(this);
        // Clears the session in order: databases, user id and database name, course data and
        // progress check, dashboard events, profile fields and avatar files, favorites database,
        // notifications and free hints. Only when isAutoSignIn is false does it also finish this
        // activity and restart the splash screen.
        ProgressDatabaseHelper.closeAll();

        ProgressDatabaseHelper.getUserDataInstance(this);
        ProgressDatabaseHelper userDatabase = ProgressDatabaseHelper.userDataInstance;
        if (userDatabase != null) {
            userDatabase.close();
            ProgressDatabaseHelper.userDataInstance = null;
        }

        CourseDatabaseHelper.getInstance(this);
        CourseDatabaseHelper courseDatabase = CourseDatabaseHelper.instance;
        if (courseDatabase != null) {
            courseDatabase.close();
            CourseDatabaseHelper.instance = null;
        }

        // The user id and database name are reset before refreshGroupData and checkCourseProgress
        // run.
        PreferenceUtils.setCurrentUserId(this, null);

        PreferenceUtils.setCurrentUserDb(this, "languages_user_data");

        PreferenceUtils.setLevelWarningShow(this, true);
        PreferenceUtils.setUserAge(this, 0);

        CourseManager cm = new CourseManager(this);
        int resourcesCourse = cm.getCurrentCourseId();
        CrashReporter.getInstance().log("fewfwfew", "logout course: " + resourcesCourse);

        AppUtils.refreshGroupData(this);
        // checkCourseProgress can start resource downloads for the course that remains selected
        // after logout.
        checkCourseProgress();

        AppEventBus.getDefault().post(new Event3(9));
        AppEventBus.getDefault().post(new Event3(8));

        // Dashboard tabs are cleared before the three dashboard events are posted.
        PreferenceUtils.clearDashTabs(this);
        AppEventBus.getDefault().post(new DashboardEvent(1));
        AppEventBus.getDefault().post(new DashboardEvent(2));
        AppEventBus.getDefault().post(new DashboardEvent(3));

        // set user nick
        PreferenceUtils.setUserNickName(this, "");
        // set user normal name
        PreferenceUtils.setUserNormalName(this, "");

        // remove user avatar images
        File normalAvatar = new File(this.getFilesDir().getAbsolutePath() + "/avatar.jpg");
        // Each avatar file is deleted only if it exists, and the result of delete is not checked.
        if (normalAvatar.exists()) {
            normalAvatar.delete();
        }
        File bigAvatar = new File(this.getFilesDir().getAbsolutePath() + "/big.png");
        if (bigAvatar.exists()) {
            bigAvatar.delete();
        }

        PreferenceUtils.setUserMail(this, "");

        AppEventBus.getDefault().post(new RefreshEvent(4));

        AppEventBus.getDefault().post(new RefreshEvent(6));

        Analytics.postEvent(39, AppEventBus.getDefault());

        // The favorites database is rebuilt as a static instance using the course database name
        // from the application context.
        FavoritesDatabase.userDataTable = AppUtils.getCourseDbName(getApplicationContext());
        FavoritesDatabase.userDataDatabase = new FavoritesDatabase(getApplicationContext());

        SubscriptionManager.getInstance(this);

        NotificationUtils.setNotification(7, this, 0);
        NotificationUtils.setNotification(8, this, 0);
        NotificationUtils.setNotification(9, this, 0);

        // reset free hints:
        SharedPreferences pref = getSharedPreferences("languages_preferences",Context.MODE_PRIVATE);
        if (pref != null) {
            SharedPreferences.Editor editor = pref.edit();
            if (editor != null) {
                editor.putInt("free_hints_values_1", 0);
                editor.putInt("free_hints_values_2", 0);
                editor.apply();
            }
        }
        // Both free-hint counters were just set to 0, and the reset-needed flag is cleared with
        // them.
        PreferenceUtils.setNeedResetFreeHints(this, false);

        ProgressDatabaseHelper.getInstance(this);

        NotificationUtils.setNotification(12, this, 0);

        Analytics.postEvent(25, AppEventBus.getDefault());

        // An automatic sign-in keeps this activity; otherwise the locale is applied again, the
        // activity finishes, and SplashActivity starts with NEW_TASK and CLEAR_TOP and the
        // RESTARTED extra set true.
        if (!isAutoSignIn) {
            PreferenceUtils.getNativeLanguageCode(this);
            LocaleUtils.applyLocale(this);
            this.finish();

            Intent intent = new Intent(this, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("RESTARTED", true);
            this.startActivity(intent);
        }
    }

    public final void signInWithEmailValidated(final String email, final String pwd) {

        ensureAuthInitialized();

        hideProgressIndicator();

        if (checkInternetConnection()) return; // No internet connection

        if (email != null && (!email.isEmpty() || (pwd != null && !pwd.isEmpty()))) {
            if (email.isEmpty()) {
                String title = getString(R.string.sign_in_dialog_missing_email_title);
                String message = getString(R.string.sign_in_dialog_missing_email_message);
                showErrorDialog(title, message);
                return;
            }

            if (pwd == null || pwd.isEmpty()) {
                String title = getString(R.string.password_null_title);
                String message = getString(R.string.password_null_message);
                showErrorDialog(title, message);
                return;
            }

            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                String title = getString(R.string.wrong_email_title);
                String message = getString(R.string.wrong_email_message);
                showErrorDialog(title, message);
                return;
            }

            // Length is counted in chars, so 6 is the shortest accepted password; valid input then
            // goes to AppUtils.verifyEmail with listeners holding both values.
            if (pwd.length() < 6) {
                String title = getString(R.string.p_t_s_t);
                String message = getString(R.string.p_t_s_m);
                showErrorDialog(title, message);
                return;
            }

            AppUtils.verifyEmail(this, email,
                    new EmailVerifySuccessListener(this, email, pwd, (byte) 5),
                    new SignInEmailFailureListener((byte) 6, this, email, pwd, false));
        } else {
            String title = getString(R.string.sign_in_dialog_empty_email_password_title);
            String message = getString(R.string.sign_in_dialog_empty_email_password_message);
            showErrorDialog(title, message);
        }
    }

    /**
     * Builds the email and lang_id JSON body, reloads the current user and lets
     * EmailVerificationListener carry the body, email, isForgotPassword and hideProgress. With no
     * current user nothing is sent, and JSON errors are swallowed.
     */
    public final void sendVerificationEmail(final boolean hideProgress, final boolean isForgotPassword, final String email) {
        try {
            if (hideProgress) {
                hideProgressIndicator();
            }

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("email", email);
            jsonObject.put("lang_id", PreferenceUtils.getNativeLanguageCode(this));

            final String data = jsonObject.toString();

            final AuthUser user = FirebaseAuth.getInstance().getCurrentUser();
            if (user != null) {
                final WeakReference weakReference = new WeakReference(this);

                user.reload().addOnCompleteListener(new EmailVerificationListener(this, weakReference, isForgotPassword, data, email, hideProgress));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Skipped when tracking is disabled or no one is signed in. It reads
     * FirebaseAuth.getInstance() directly, so it works before this.auth is set. It sends the same
     * payload as setFenbelorUserData, but as a signup.
     */
    public final void signupFenbelor() {
        if (!AppUtils.isTrackingDisabled(this)) {
            if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                final AuthUser user = FirebaseAuth.getInstance().getCurrentUser();
                final String userId = AppUtils.getUserUid(this, user);
                final String name = user.info.displayName;
                final String phone = user.info.phoneNumber;
                final String userEmail = user.info.email;
                // userId comes from AppUtils.getUserUid; display name, phone and email follow, and
                // the remaining nine fields are null.
                final UserDataRequest requestData =
                        new UserDataRequest(userId, name, phone, userEmail, null, null, null, null, null, null, null, null, null);
                FenbelorJava.getInstance().signup(requestData);
            }
        }
    }

    /**
     * Sends the same payload as signupFenbelor, but as user data; completeLoginFlow calls this.
     */
    public final void setFenbelorUserData() {
        if (!AppUtils.isTrackingDisabled(this)) {
            if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                final AuthUser user = FirebaseAuth.getInstance().getCurrentUser();
                final String userId = AppUtils.getUserUid(this, user);
                final String name = user.info.displayName;
                final String phone = user.info.phoneNumber;
                final String userEmail = user.info.email;
                // Same request fields as in signupFenbelor, sent through setUserData instead of
                // signup.
                final UserDataRequest requestData =
                        new UserDataRequest(userId, name, phone, userEmail, null, null, null, null, null, null, null, null, null);
                FenbelorJava.getInstance().setUserData(requestData);
            }
        }
    }

    /**
     * Same body and reload as sendVerificationEmail, but the finished reload goes to
     * PasswordResetTokenListener with the email and body, and progress is not touched.
     */
    public final void sendVerificationEmailForUser(final String email) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("email", email);
            jsonObject.put("lang_id", PreferenceUtils.getNativeLanguageCode(this));

            final String data = jsonObject.toString();

            final AuthUser user = FirebaseAuth.getInstance().getCurrentUser();
            if (user != null) {
                final WeakReference weakReference = new WeakReference(this);

                user.reload().addOnCompleteListener(new PasswordResetTokenListener(this, weakReference, email, data, (byte) 0));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shows progress before the connection check and hides it again when offline; validation
     * failures hide it through showErrorDialog. A valid email goes to AppUtils.verifyEmail with
     * the reset listeners, variant 4.
     */
    public final void resetPasswordForEmail(final String email) {
        showProgress();

        if (checkInternetConnection()) { // No internet connection
            hideProgress();
            return;
        }

        if (email == null || email.isEmpty()) {
            String title = getString(R.string.sign_in_dialog_missing_email_title);
            String message = getString(R.string.sign_in_dialog_missing_email_message);
            showErrorDialog(title, message);
            return;
        }

        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            String errorTitle = getString(R.string.wrong_email_title);
            String errorMessage = getString(R.string.wrong_email_message);
            showErrorDialog(errorTitle, errorMessage);
            return;
        }

        AppUtils.verifyEmail(this, email,
                new ResetEmailSuccessListener((byte) 4, this, email, false),
                new ResetEmailFailureListener(this, email, (byte) 4));
    }

    /**
     * typeid comes from the deep link when deep_link_onboarding_catched is set, defaulting to 1,
     * otherwise from the offerscreen key of the Onboarding remote config. A missing config, a
     * missing or non-numeric key, or an empty string gives 11; {"offerscreen":"7"} gives 7 because
     * getInt converts numeric strings. hardpaywall is true only when the stored value is 1.
     */
    public final void logOnboardingPaywall() {
        ensureAnalytics();
        Bundle bundle = new Bundle();
        SharedPreferences sharedPreferences = getSharedPreferences("languages_preferences", 0);
        int offerScreen;
        // Missing preferences count as the deep link not having been caught.
        if (sharedPreferences != null ? sharedPreferences.getBoolean("deep_link_onboarding_catched", false) : false) {
            SharedPreferences deepLinkPreferences = getSharedPreferences("languages_preferences", 0);
            offerScreen = deepLinkPreferences != null ? deepLinkPreferences.getInt("deep_link_param_onboardtype", 1) : 1;
        } else {
            String onboardingConfig = PreferenceUtils.getRemoteConfigJson(this, "Onboarding");
            if (onboardingConfig != null) {
                try {
                    JSONObject object = new JSONObject(onboardingConfig);
                    if (!object.getString("offerscreen").isEmpty()) {
                        offerScreen = object.getInt("offerscreen");
                    } else {
                        offerScreen = 11;
                    }
                } catch (JSONException e) {
                    offerScreen = 11;
                }
            } else {
                offerScreen = 11;
            }
        }
        bundle.putInt("typeid", offerScreen);
        bundle.putString("hardpaywall", PreferenceUtils.getHardPayValue(this) == 1 ? "true" : "false");
        analytics.logEvent("onboarding_paywall", bundle);
    }

    /**
     * Logs the purchase event with no parameters.
     */
    public final void logOnboardingPaywallPurchase() {
        ensureAnalytics();
        analytics.logEvent("onboarding_paywall_purchase", null);
    }

    /**
     * Reports the same screen name as logRegisteredNewAccount, under a different event name.
     */
    public final void logRegisterAccount() {
        ensureAnalytics();
        analytics.logEvent("onb_type3_register_account", null);
        Analytics.logScreenView("screen_name", "screen_onb_type3_register_account", FirebaseAnalytics.getInstance(this), "screen_view");
    }

    // A deep link's query parameters, for the events that report it.
    public static Bundle buildDeepLinkBundle(android.net.Uri uri) {
        // Every query parameter is copied, with the first value kept for a repeated name. Unlike
        // createUriBundle there is no null or hierarchy check, so the uri must be non-null and
        // hierarchical.
        Bundle bundle = new Bundle();
        for (String name : uri.getQueryParameterNames()) {
            bundle.putString(name, uri.getQueryParameter(name));
        }
        return bundle;
    }
}
