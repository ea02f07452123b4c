/*
 * Dispatches many unrelated callbacks through one class: the type code fixed at construction picks
 * the behaviour, and the target object holds whatever that behaviour works on, cast afresh in each
 * method that uses it. Cancel-flow methods drive footer buttons, hint animation and offer logging
 * on a CancelFlowFragment. The notification getters read typed values from a copied Bundle.
 * addChange folds document changes into a HashMap keyed by document key, and
 * onInstallReferrerSetupFinished records install-referrer results. A method that casts the target
 * may only be called on an instance built with a matching target, otherwise a ClassCastException
 * follows.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.norvotix.languages.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.MissingFormatArgumentException;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Shared callback implementation; what it does depends on the type code and the target object.
public final class FamilyOfferPresenter implements OnOptionClickListener, Dismissable, ClickListener3, ValueAccessor, InstallReferrerStateListener, FutureSetter, ValueMapper2 {
    public final byte type;
    public Object target;

    /**
     * General form: the caller supplies both the target and the type code that decides which
     * target type later casts expect.
     */
    public FamilyOfferPresenter(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    public FamilyOfferPresenter(Object objectWrapper) {
        this.type = (byte) 12;
        Preconditions4.checkNotNull(objectWrapper, "object");
        this.target = objectWrapper;
    }

    /**
     * Leaves target null, so only members that don't read the target work on such an instance.
     */
    public FamilyOfferPresenter(byte type, boolean flag) {
        this.type = type;
    }

    public FamilyOfferPresenter(ReferrerClient referrerClient, ReferrerCallback callback) {
        this.type = (byte) 18;
        // Only the referrer client is kept as target, and onInstallReferrerSetupFinished reads it
        // back.
        this.target = referrerClient;
    }

    public FamilyOfferPresenter(Bundle bundle) {
        this.type = (byte) 27;
        // Copies the bundle, so later changes to the caller's bundle don't alter what the getters
        // below read.
        this.target = new Bundle(bundle);
    }

    public final void onClick(View view) {
        FamilyFragment familyFragment = (FamilyFragment) this.target;
        // Counts this dismissal towards the ad-show counter in AppPreferences before closing the
        // fragment.
        AppPreferences.incrementShowAdCount(familyFragment.getContext());
        familyFragment.close();
    }

    public FamilyOfferPresenter(byte type) {
        this.type = type;
        // Type 13 starts with no target; every other code gets an empty HashMap, which addChange
        // uses as its key-to-change map.
        switch (type) {
            case 13:
                this.target = null;
                return;
            default:
                this.target = new HashMap();
                return;
        }
    }

    // The stripped key is computed but not used.
    public static void stripNotificationPrefix(String key) {
        if (key.startsWith("gcm.n.")) {
            key.substring(6);
        }
    }

    public static boolean hasNotificationEventFlag(Bundle bundle) {
        // True when the flag under the short 'gcm.n.e' key or its long 'gcm.notification.e' form
        // is exactly the string '1'; a missing key gives false.
        return "1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    public final void setCancelReason(String str, boolean z) {
        CancelFlowFragment cancelFlowFragment = (CancelFlowFragment) this.target;
        ArrayList offers = CancelFlowFragment.subscriptionOffers;
        // An empty reason is recorded as 'skipped', so this path never stores or logs an empty
        // code.
        if (str.isEmpty()) {
            str = "skipped";
        }
        cancelFlowFragment.reasonCode = str;
        cancelFlowFragment.logEvent("reason_select", "reason_code", str);
        // The analytics event is sent only when the flag is set and carries the mapped reason,
        // whereas reason_select above logs the raw code.
        if (z) {
            Bundle bundle = new Bundle();
            bundle.putString("reason_code", CancelFlowFragment.mapCancelReason(cancelFlowFragment.reasonCode));
            cancelFlowFragment.logAnalyticsEvent("cancel_reason_select", bundle);
        }
    }

    public final void setChoiceListener(ChoiceListener choiceListener) {
        CancelFlowFragment cancelFlowFragment = (CancelFlowFragment) this.target;
        cancelFlowFragment.experiments = choiceListener;
        // A listener set while the fragment is resumed gets the current learning stats at once; a
        // null listener just clears the field.
        if (choiceListener != null && cancelFlowFragment.isResumed) {
            choiceListener.onStatsLoaded(CancelFlowFragment.learningStats);
        }
    }

    public final void setResultSink(OfferAdapter offerAdapter) {
        CancelFlowFragment cancelFlowFragment = (CancelFlowFragment) this.target;
        cancelFlowFragment.offerAdapter = offerAdapter;
        if (offerAdapter != null) {
            ArrayList offers = CancelFlowFragment.subscriptionOffers;
            // The adapter receives a new list copied from the shared static offers, so later
            // changes to that list don't reach the adapter; an empty list submits nothing.
            if (!offers.isEmpty()) {
                offerAdapter.submitList(new ArrayList(offers));
            }
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Wraps the single argument in a one-element array for the LocalValue held by the target's
        // ValueHolder and returns its result.
        return ((LocalValue) ((ValueHolder) this.target).value).apply(new Object[]{obj});
    }

    @Override
    public final Object getValue() {
        return this.target;
    }

    // Merges a new change for a document with the change already recorded for it.
    public final void addChange(DocumentChange change) {
        Document document = change.document;
        DocumentKey key = document.key;
        HashMap changes = (HashMap) this.target;
        DocumentChange oldChange = (DocumentChange) changes.get(key);
        if (oldChange == null) {
            changes.put(key, change);
            return;
        }
        ChangeType oldType = oldChange.type;
        ChangeType newType = change.type;
        // A stored metadata-only change is replaced outright by any later change except ADDED.
        if (newType != ChangeType.ADDED && oldType == ChangeType.METADATA) {
            changes.put(key, change);
            return;
        }
        // New metadata over a live change keeps the old type with the newer document; e.g. ADDED
        // then METADATA stays ADDED.
        if (newType == ChangeType.METADATA && oldType != ChangeType.REMOVED) {
            changes.put(key, new DocumentChange(oldType, document));
            return;
        }
        if (newType == ChangeType.MODIFIED) {
            if (oldType == ChangeType.MODIFIED) {
                changes.put(key, new DocumentChange(ChangeType.MODIFIED, document));
                return;
            }
            // MODIFIED after ADDED stays ADDED, so one addition carrying the latest document is
            // reported.
            if (oldType == ChangeType.ADDED) {
                changes.put(key, new DocumentChange(ChangeType.ADDED, document));
                return;
            }
        }
        if (newType == ChangeType.REMOVED) {
            if (oldType == ChangeType.ADDED) {
                // ADDED then REMOVED cancels out: the key's entry is dropped entirely.
                changes.remove(key);
                return;
            }
            if (oldType == ChangeType.MODIFIED) {
                // MODIFIED then REMOVED becomes REMOVED and reports the earlier document.
                changes.put(key, new DocumentChange(ChangeType.REMOVED, oldChange.document));
                return;
            }
        }
        // Only REMOVED then ADDED passes this test and becomes MODIFIED; any other pair, such as
        // ADDED twice or MODIFIED after REMOVED, reaches the failure.
        if (newType != ChangeType.ADDED || oldType != ChangeType.REMOVED) {
            // fail always throws
            Assert.fail("Unsupported combination of changes %s after %s", newType, oldType);
            throw null;
        }
        changes.put(key, new DocumentChange(ChangeType.MODIFIED, document));
    }

    @Override
    public final void setValue(Object obj) {
    }

    // PressFeedbackListener's release handler (the hands-free settings rows): the same kinds as
    // onLongClick.
    @Override
    public final boolean onOptionClick(View view) {
        return onLongClick(view);
    }

    /**
     * Performs the type code's action and returns false every time, so the long press is not
     * reported as consumed.
     */
    public final boolean onLongClick(View view) {
        switch (this.type) {
            case 4:
                AlertDialogBuilder alertDialogBuilder = (AlertDialogBuilder) this.target;
                // Marks the dialog dismissed and non-cancelable first, then cancels the runner's
                // pending work before finishing it; each step is skipped when the runner or that
                // part of it is null.
                alertDialogBuilder.dismissed = true;
                alertDialogBuilder.setCancelable(false);
                if (alertDialogBuilder.runner != null) {
                    CancelableHandle cancelableHandle = (CancelableHandle) alertDialogBuilder.runner.cancelable;
                    if (cancelableHandle != null) {
                        cancelableHandle.cancel();
                    }
                }
                if (alertDialogBuilder.runner != null) {
                    Finishable finishable = (Finishable) alertDialogBuilder.runner.finishable;
                    if (finishable != null) {
                        finishable.finish2();
                    }
                }
                break;
            case 7:
                ((SwitchHolder) this.target).switchView.toggle();
                break;
            case 15:
                ((HandsFreeSettingsFragment) this.target).openSettings(53, new HandsFreeRepeatSettingsFragment());
                break;
            case 16:
                HandsFreeSettingsFragment handsFreeSettingsFragment = (HandsFreeSettingsFragment) this.target;
                handsFreeSettingsFragment.openSettings(50, HandsFreePronunciationFragment.newInstance(handsFreeSettingsFragment.appId));
                break;
            case 19:
                ActivityFragment activityFragment = (ActivityFragment) this.target;
                activityFragment.openActivity(activityFragment.getActivity());
                break;
            // Every type code not listed above expects a FragmentScreen target and closes it.
            default:
                ((FragmentScreen) this.target).close();
                break;
        }
        return false;
    }

    /**
     * Enables or disables the footer and restyles it to match: 2dp elevation and the normal
     * colours when enabled, no elevation and the disabled colours otherwise. Each view is
     * null-checked, and colour changes need the fragment's activity, so they are skipped while it
     * is detached.
     */
    public final void setButtonsEnabled(boolean z) {
        CancelFlowFragment cancelFlowFragment = (CancelFlowFragment) this.target;
        View view = cancelFlowFragment.footerButton;
        if (view != null) {
            view.setEnabled(z);
        }
        if (!(cancelFlowFragment.footerCard == null || cancelFlowFragment.getActivity() == null)) {
            cancelFlowFragment.footerCard.setCardElevation(z ? AppUtils.dpToPx(2.0f) : 0.0f);
            cancelFlowFragment.footerCard.setCardBackgroundColor(cancelFlowFragment.getActivity().getColor(z ? R.color.on_boarding_button_background_color : R.color.on_boarding_button_background_color_disabled2));
        }
        if (cancelFlowFragment.footerButtonText != null && cancelFlowFragment.getActivity() != null) {
            cancelFlowFragment.footerButtonText.setTextColor(cancelFlowFragment.getActivity().getColor(z ? R.color.on_boarding_button_text_color : R.color.on_boarding_button_text_color2));
        }
    }

    public final void setPrimaryText(String str) {
        TextView textView = ((CancelFlowFragment) this.target).footerButtonText;
        if (textView != null) {
            textView.setText(str);
        }
    }

    public final void setVisibilityMode(int i) {
        CancelFlowFragment cancelFlowFragment = (CancelFlowFragment) this.target;
        View view = cancelFlowFragment.footerButton;
        if (view != null) {
            int visibilityCode = Analytics.toVisibilityCode(i);
            // Maps the visibility code: 1 hides the button but keeps its space (INVISIBLE), 2
            // removes it from layout (GONE), anything else shows it; e.g. a code of 2 gives GONE.
            view.setVisibility(visibilityCode != 1 ? visibilityCode != 2 ? View.VISIBLE : View.GONE : View.INVISIBLE);
        }
        View view2 = cancelFlowFragment.noThanksButton;
        if (view2 != null) {
            int visibilityCode2 = Analytics.toVisibilityCode(i);
            // The no-thanks button follows the same mapping, computed again from the same input.
            view2.setVisibility(visibilityCode2 != 1 ? visibilityCode2 != 2 ? View.VISIBLE : View.GONE : View.INVISIBLE);
        }
    }

    public final void setSecondaryText(String str) {
        TextView textView = ((CancelFlowFragment) this.target).noThanksButton;
        if (textView != null) {
            textView.setText(str);
        }
    }

    public final TaskSourceWrapper createWrapper() {
        return new TaskSourceWrapper((TaskSource) this.target);
    }

    public final boolean getBoolean(String key) {
        String value = getString(key);
        // True for '1' or for 'true' in any letter case; a missing value or any other text gives
        // false.
        return "1".equals(value) || Boolean.parseBoolean(value);
    }

    public final Integer getInteger(String key) {
        String value = getString(key);
        // Missing or empty values give null, and so does text that isn't a base-10 int, such as
        // '12.5' or a number past the int range.
        if (!TextUtils.isEmpty(value)) {
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                stripNotificationPrefix(key);
                return null;
            }
        }
        return null;
    }

    public final JSONArray getJSONArray(String key) {
        String value = getString(key);
        // Missing, empty or malformed JSON all give null rather than an exception.
        if (!TextUtils.isEmpty(value)) {
            try {
                return new JSONArray(value);
            } catch (JSONException e) {
                stripNotificationPrefix(key);
                return null;
            }
        }
        return null;
    }

    public final int[] getLightSettings() {
        JSONArray array = getJSONArray("gcm.n.light_settings");
        if (array == null) {
            return null;
        }
        int[] settings = new int[3];
        try {
            // Requires exactly three entries: a colour string, then two numbers read with optInt,
            // which yields 0 for a non-numeric entry.
            if (array.length() != 3) {
                throw new JSONException("lightSettings don't have all three fields");
            }
            int parseColor = Color.parseColor(array.optString(0));
            // Color.parseColor throws IllegalArgumentException for an unknown colour string; this
            // one value is rejected the same way, so both end in the null result below.
            if (parseColor == -16777216) {
                throw new IllegalArgumentException("Transparent color is invalid");
            }
            settings[0] = parseColor;
            settings[1] = array.optInt(1);
            settings[2] = array.optInt(2);
            return settings;
        } catch (JSONException e) {
            array.toString();
        } catch (IllegalArgumentException e) {
            array.toString();
            e.getMessage();
        }
        // Reached after either failure, so callers see null for absent and invalid settings alike.
        return null;
    }

    public final Object[] getFormatArgs(String key) {
        JSONArray array = getJSONArray(key.concat(""));
        if (array == null) {
            return null;
        }
        int length = array.length();
        String[] args = new String[length];
        // Each entry is taken as text via optString, so numbers in the array become their string
        // forms for use as format arguments.
        for (int i = 0; i < length; i++) {
            args[i] = array.optString(i);
        }
        return args;
    }

    public final String getResourceKey(String key) {
        return getString(key.concat(""));
    }

    public final String getLocalizedString(Resources resources, String packageName, String key) {
        // A literal value stored under the key takes precedence over any resource lookup.
        String value = getString(key);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        String resourceKey = getResourceKey(key);
        if (TextUtils.isEmpty(resourceKey)) {
            return null;
        }
        // getIdentifier returns 0 when no string resource of that name exists in the package,
        // which gives null.
        int identifier = resources.getIdentifier(resourceKey, "string", packageName);
        if (identifier == 0) {
            stripNotificationPrefix(key.concat(""));
            return null;
        }
        Object[] args = getFormatArgs(key);
        if (args == null) {
            // Without a format-argument array the resource string is returned unformatted.
            return resources.getString(identifier);
        }
        try {
            // A format needing more arguments than the array provides throws
            // MissingFormatArgumentException, which becomes null.
            return resources.getString(identifier, args);
        } catch (MissingFormatArgumentException e) {
            stripNotificationPrefix(key);
            Arrays.toString(args);
            return null;
        }
    }

    // Falls back to the "gcm.notification." form of a "gcm.n." key.
    public final String getString(String key) {
        BaseBundle data = (Bundle) this.target;
        if (!data.containsKey(key) && key.startsWith("gcm.n.")) {
            String altKey;
            if (!key.startsWith("gcm.n.")) {
                altKey = key;
            } else {
                altKey = key.replace("gcm.n.", "gcm.notification.");
            }
            // The long form is read only when the short key is absent and the long one exists;
            // otherwise the original key is read, and a missing value gives null.
            if (data.containsKey(altKey)) {
                key = altKey;
            }
        }
        return data.getString(key);
    }

    public final long[] getVibrateTimings() {
        JSONArray array = getJSONArray("gcm.n.vibrate_timings");
        if (array == null) {
            return null;
        }
        try {
            // At least two timings are required, so one or none yields null; entries go through
            // optLong, which turns a non-numeric entry into 0.
            if (array.length() <= 1) {
                throw new JSONException("vibrateTimings have invalid length");
            }
            int length = array.length();
            long[] timings = new long[length];
            for (int i = 0; i < length; i++) {
                timings[i] = array.optLong(i);
            }
            return timings;
        } catch (JSONException | NumberFormatException e) {
            array.toString();
            return null;
        }
    }

    // Copy of the data holding only the "google.c.a." keys and "from".
    public final Bundle getAnalyticsData() {
        Bundle data = (Bundle) this.target;
        Bundle bundle = new Bundle(data);
        // Walks the original's keys while removing from the copy, so the key set being iterated is
        // never changed during the loop.
        for (String key : data.keySet()) {
            if (!key.startsWith("google.c.a.") && !key.equals("from")) {
                bundle.remove(key);
            }
        }
        return bundle;
    }

    public final void setStep(int i) {
        CancelFlowFragment cancelFlowFragment = (CancelFlowFragment) this.target;
        ArrayList offers = CancelFlowFragment.subscriptionOffers;
        cancelFlowFragment.showScreen(i);
    }

    @Override
    public final Object setFuture(FutureCompleter futureCompleter) {
        FutureHolder futureHolder = (FutureHolder) this.target;
        // A second call on the same holder fails this state check, so the completer can be set
        // only once.
        Preconditions2.checkState("The result can only set once!", futureHolder.completer == null);
        futureHolder.completer = futureCompleter;
        return "ListFuture[" + this + "]";
    }

    public final void animateHint() {
        CancelFlowFragment cancelFlowFragment = (CancelFlowFragment) this.target;
        // Runs only while the bee layout is visible and both the text container and bee text
        // exist; otherwise nothing changes, including hintScheduled.
        if (cancelFlowFragment.beeLayout != null && cancelFlowFragment.beeLayout.getVisibility() == View.VISIBLE) {
            View view = cancelFlowFragment.beeTextContainer;
            if (view != null) {
                if (cancelFlowFragment.beeText != null) {
                    // Fades the container in after the configured delay and duration; the type-0
                    // OfferRunnable runs once the fade ends.
                    view.animate().alpha(1.0f).setStartDelay((long) cancelFlowFragment.getResources().getInteger(R.integer.onboarding_alpha_delay)).setDuration((long) cancelFlowFragment.getResources().getInteger(R.integer.onboarding_alpha_animation)).withEndAction(new OfferRunnable(this, (byte) 0));
                    if (cancelFlowFragment.beeText.getHint() != null) {
                        String charSequence = cancelFlowFragment.beeText.getHint().toString();
                        // The delay depends on the hint text: a positive delay schedules the
                        // type-1 OfferRunnable and sets hintScheduled, while zero or less, or no
                        // hint at all, leaves hintScheduled false.
                        int onboardingDelay = AppUtils.getOnboardingDelay(cancelFlowFragment.getActivity(), charSequence, false);
                        if (onboardingDelay > 0) {
                            cancelFlowFragment.hintScheduled = true;
                            new Handler().postDelayed(new OfferRunnable(this, (byte) 1), onboardingDelay);
                            return;
                        }
                        cancelFlowFragment.hintScheduled = false;
                        return;
                    }
                    cancelFlowFragment.hintScheduled = false;
                }
            }
        }
    }

    public final void resetWithText(String str) {
        CancelFlowFragment cancelFlowFragment = (CancelFlowFragment) this.target;
        cancelFlowFragment.eventLogger.enabled = false;
        View view = cancelFlowFragment.beeTextContainer;
        if (!(view == null || cancelFlowFragment.beeText == null)) {
            // The task holding the new text is posted to the container's queue, so it runs after
            // the text, hint colour and alpha below have been cleared on this pass.
            view.post(new DispatchTask3(this, str, (byte) 25));
            cancelFlowFragment.beeText.setText("");
            cancelFlowFragment.beeText.setHintTextColor(0);
            cancelFlowFragment.beeTextContainer.setAlpha(0.0f);
        }
    }

    public final void logOfferView(String str, String str2) {
        CancelFlowFragment cancelFlowFragment = (CancelFlowFragment) this.target;
        ArrayList offers = CancelFlowFragment.subscriptionOffers;
        String buildKey = Analytics.buildKey(str, ":", str2);
        // Each screen-and-offer-type pair is logged once; the key joins them with ':', e.g.
        // 'intro:trial', and a repeat call with the same pair does nothing.
        if (!cancelFlowFragment.uniqueOffers.contains(buildKey)) {
            cancelFlowFragment.uniqueOffers.add(buildKey);
            // offerTypes keeps each distinct offer type once, across all screens.
            if (!cancelFlowFragment.offerTypes.contains(str2)) {
                cancelFlowFragment.offerTypes.add(str2);
            }
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put("name", "offer_view");
                jSONObject.put("timestamp", CancelFlowFragment.formatTimestamp(System.currentTimeMillis()));
                jSONObject.put("screen_id", str);
                jSONObject.put("offer_type", str2);
                jSONObject.put("reason_code", cancelFlowFragment.reasonCode);
                jSONObject.put("offer", CancelFlowFragment.buildOfferJson(str2));
            } catch (JSONException unused) {
            }
            // A put that threw leaves the object partly filled, and it is still appended here.
            cancelFlowFragment.events.put(jSONObject);
            Bundle bundle = new Bundle();
            bundle.putString("screen_id", str);
            bundle.putString("offer_type", str2);
            // The analytics bundle carries the mapped reason code, while the JSON event above
            // holds the raw one.
            bundle.putString("reason_code", CancelFlowFragment.mapCancelReason(cancelFlowFragment.reasonCode));
            cancelFlowFragment.logAnalyticsEvent("cancel_offer_view", bundle);
        }
    }

    public final void onEvent(int i, Bundle bundle) {
        // Only event code 2 is handled, passing its 'events' string to the sink; other codes are
        // ignored.
        if (i == 2) {
            ((AnalyticsEventsSink) this.target).logEvents(bundle.getString("events"));
        }
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
    }

    @Override
    public final void onInstallReferrerSetupFinished(int i) {
        ReferrerClient referrerClient = (ReferrerClient) this.target;
        Set set = CrashReporter.reportedObjects;
        // Does nothing if this listener is already in the crash reporter's set of reported
        // objects.
        if (!set.contains(this)) {
            try {
                // Code 0 is the referrer library's OK response; a RemoteException while reading
                // the details returns without marking the referrer updated or ending the
                // connection.
                if (i == 0) {
                    ReferrerDetails details;
                    try {
                        details = referrerClient.getReferrerDetails();
                    } catch (RemoteException unused) {
                        return;
                    }
                    String string = details.a.getString("install_referrer");
                    // The referrer is processed only when it matches one of the two substrings and
                    // EventsLoggerCore hasn't been reported; a failure inside is reported against
                    // that class and doesn't stop the steps below.
                    if (string != null && (StringMatcher.contains(string, "", false) || StringMatcher.contains(string, "facebook", false))
                            && !set.contains(EventsLoggerCore.class)) {
                        try {
                            InstallReferrerStore.processReferrer(string);
                        } catch (Throwable th) {
                            CrashReporter.report(EventsLoggerCore.class, th);
                        }
                    }
                    // Both OK and code 2 (feature not supported) record the referrer as handled in
                    // the preferences file; any other code leaves the flag untouched.
                    AppConfig.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences",Context.MODE_PRIVATE).edit().putBoolean("is_referrer_updated", true).apply();
                } else if (i == 2) {
                    AppConfig.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences",Context.MODE_PRIVATE).edit().putBoolean("is_referrer_updated", true).apply();
                }
                try {
                    // The connection is ended for every code that gets this far, and an exception
                    // from endConnection is ignored.
                    referrerClient.endConnection();
                } catch (Exception unused) {
                }
            } catch (Throwable th2) {
                // Any other throwable is reported against this listener instead of propagating.
                CrashReporter.report(this, th2);
            }
        }
    }
}
