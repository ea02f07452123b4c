/*
 * Acts as a single OnSuccessListener that picks one of nine handlers by its type byte. In each
 * branch, payload is cast to the owner object that branch needs and the task result to its
 * matching type. Branches cover storing a document's change time, loading a URI into a web view,
 * paging purchase history from a map result, showing a report message, updating a profile photo
 * and clearing a hints flag. The profile branch, 6, registers a new handler of type 5 that wraps
 * itself, so those two branches run in that order.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TaskResultHandler implements OnSuccessListener {

    /**
     * The owner object for the chosen branch; its concrete type must match type, or the cast in
     * onSuccess throws.
     */
    public final Object payload;
    public final byte type;

    public TaskResultHandler(Object obj, byte type) {
        this.type = type;
        this.payload = obj;
    }
    @Override
    public final void onSuccess(Object obj) {
        switch (this.type) {
            case 0: {
                DocumentSnapshot2 documentSnapshot2 = (DocumentSnapshot2) obj;
                UploadSuccessListener uploadSuccessListener = (UploadSuccessListener) this.payload;
                int i = uploadSuccessListener.courseId;
                Context context = uploadSuccessListener.context;
                // The stored time is updated only when the snapshot exists and has a last_change
                // field.
                if (!(documentSnapshot2 == null || documentSnapshot2.get("last_change") == null)) {
                    ChangeTimestamp changeTimestamp = (ChangeTimestamp) documentSnapshot2.get("last_change");
                    if (changeTimestamp != null) {
                        // Stores the change time as milliseconds since the epoch, taken from
                        // toDate().getTime().
                        AppPreferences.setChallengeLastChanges(i, changeTimestamp.toDate().getTime(), context);
                    }
                }
                // Runs whether or not a timestamp was stored.
                uploadSuccessListener.owner.fetchRecentChanges(context, i, false);
                return;
            }
            // Loads the URI into the target web view and hides the fallback animation.
            case 1: {
                Uri uri = (Uri) obj;
                LoadFailureHandler loadFailureHandler = (LoadFailureHandler) this.payload;
                ((WebView) loadFailureHandler.target).loadUrl(uri.toString());
                LottieAnimationView fallbackTarget = (LottieAnimationView) loadFailureHandler.fallbackTarget;
                fallbackTarget.cancelAnimation();
                fallbackTarget.setVisibility(View.INVISIBLE);
                // The fade also leaves alpha at 0, so showing this view again later also needs its
                // alpha restored.
                fallbackTarget.animate().alpha(0.0f).setDuration(350).start();
                return;
            }
            case 2: {
                Uri uri = (Uri) obj;
                FailureHandler2 failureHandler2 = (FailureHandler2) this.payload;
                // When the activity is finishing, nothing is done: the dialog is not updated and
                // no URL is loaded.
                if (!((StreakBinding) failureHandler2.primary).activity.isFinishing()) {
                    StreakBinding.updateDialog(true, (Dialog) failureHandler2.view);
                    ((WebView) failureHandler2.tertiary).loadUrl(uri.toString());
                }
                return;
            }
            case 3: {
                SnapshotResult snapshotResult = (SnapshotResult) obj;
                HistoryLoadTask historyLoadTask = (HistoryLoadTask) this.payload;
                Context context2 = (Context) historyLoadTask.context;
                TutorialHelper tutorialHelper = (TutorialHelper) historyLoadTask.helper;
                // Only a Map result is parsed; any other result reports onError with code 1 and
                // the unexpected-error string.
                Object data = snapshotResult.data;
                try {
                    if (data instanceof Map) {
                        Map<String, Object> rawMap = (Map<String, Object>) data;

                        JSONObject jsonObject = new JSONObject();
                        for (Map.Entry<String, Object> entry : rawMap.entrySet()) {
                            String key = entry.getKey();
                            Object value = entry.getValue();

                            // Top-level lists become JSONArray, and maps inside them become
                            // JSONObject; every other value is put as it is.
                            if (value instanceof List) {
                                // lists become JSONArray, nested maps JSONObject
                                JSONArray array = new JSONArray();
                                for (Object item : (List<?>) value) {
                                    if (item instanceof Map) {
                                        array.put(new JSONObject((Map<?, ?>) item));
                                    } else {
                                        array.put(item);
                                    }
                                }
                                jsonObject.put(key, array);
                            } else {
                                jsonObject.put(key, value);
                            }
                        }
                        jsonObject.toString(2);

                        // A missing or null size field ends the handler silently, with no
                        // callback.
                        if (jsonObject.isNull("size")) {
                            return;
                        }

                        // A missing or null nextToken is taken as 1; for example {size:5,
                        // data:[...]} with no nextToken saves and reports 1.
                        long nextToken = jsonObject.isNull("nextToken")? 1L : jsonObject.getLong("nextToken");
                        // Throws JSONException when data is missing or is not an array, which goes
                        // to the error path below.
                        JSONArray paidJsonArray = jsonObject.getJSONArray("data");

                        // An empty data array returns without saving anything or calling back.
                        if (paidJsonArray.length() == 0) {
                            return;
                        }

                        // Saves the page token together with the array as JSON text before the
                        // listener is told.
                        TutorialHelper.savePurchaseToken((Context) historyLoadTask.context, historyLoadTask.id, nextToken, paidJsonArray.toString());
                        CallbackHolder listener = (CallbackHolder) tutorialHelper.target;
                        // The page is reported only when both the holder and its callback are set.
                        if (listener != null && listener.callback != null) {
                            ((PurchaseHistoryCallback) listener.callback).onPageLoaded(false, nextToken, paidJsonArray);
                        }
                    } else {
                        CallbackHolder listener = (CallbackHolder) tutorialHelper.target;
                        if (listener != null) {
                            Object wrapper = listener.callback;
                            if (wrapper != null) {
                                ((PurchaseHistoryCallback) wrapper).onError(1, context2.getString(R.string.promo_code_result_unexpected_error_code));
                            }
                        }
                    }
                } catch (JSONException e) {
                    // The JSON error path reports the same code and message as a non-map result,
                    // and also logs the exception.
                    CallbackHolder listener = (CallbackHolder) tutorialHelper.target;
                    if (listener != null) {
                        Object wrapper = listener.callback;
                        if (wrapper != null) {
                            ((PurchaseHistoryCallback) wrapper).onError(1, context2.getString(R.string.promo_code_result_unexpected_error_code));
                        }
                    }
                    Log.e("jnrtbhrvjhtrtvr", "JSON error", e);
                }
                return;
            }
            // Shows the returned message in the report screen and expands the message view if it
            // was hidden.
            case 4: {
                String str = (String) obj;
                ReportResultViews reportViews = (ReportResultViews) this.payload;
                ReportFirstFragment reportFirstFragment = reportViews.fragment;
                TextViewCustom textViewCustom = reportViews.titleView;
                TextViewCustom textViewCustom2 = reportViews.messageView;
                ConstraintLayout constraintLayout = reportViews.container;
                // Runs only while the fragment still has a context, so a detached fragment is left
                // untouched.
                if (reportFirstFragment.getContext() != null) {
                    constraintLayout.animate().alpha(1.0f).setDuration(250).start();
                    reportFirstFragment.fadeOut(constraintLayout, reportViews.loadingView);
                    textViewCustom2.setText(str);
                    // Expands the message only from GONE or INVISIBLE; an already visible message
                    // just gets its new text.
                    if (textViewCustom2.getVisibility() == View.GONE || textViewCustom2.getVisibility() == View.INVISIBLE) {
                        View view = (View) textViewCustom2.getParent();
                        textViewCustom2.setVisibility(View.VISIBLE);
                        // Measures at the parent's exact width with an unspecified height, which
                        // gives the full height the text needs.
                        textViewCustom2.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY), 0);
                        // Height animates from 1 px to the measured height; for example, a
                        // measured 120 px grows from 1 to 120 over 300 ms.
                        int[] iArr = {1, textViewCustom2.getMeasuredHeight()};
                        // Collapses the view to 1 px before the animation starts, so it opens from
                        // nearly closed rather than at full size.
                        textViewCustom2.getLayoutParams().height = 1;
                        textViewCustom2.requestLayout();
                        ValueAnimator ofInt = ValueAnimator.ofInt(iArr);
                        ofInt.setDuration(300L);
                        ofInt.setInterpolator(new AccelerateInterpolator());
                        // The HeightUpdateListener gets each animated height from the running
                        // animator.
                        ofInt.addUpdateListener(new HeightUpdateListener(textViewCustom2, (byte) 0));
                        ofInt.start();
                    }
                    textViewCustom.setVisibility(View.VISIBLE);
                    textViewCustom.setText(reportFirstFragment.getResources().getString(R.string.rep_ba_de_tr_2));
                    // The subscription is closed only after the result is on screen.
                    reportFirstFragment.subscription.close();
                }
                return;
            }
            case 5: {
                Void ignored = (Void) obj;
                // The payload here is the type-6 handler, so its own payload gives the
                // PurchaseSuccessListener.
                PurchaseSuccessListener purchaseSuccessListener = (PurchaseSuccessListener) ((TaskResultHandler) this.payload).payload;
                // Records the upload only while the activity is not finishing.
                if (!((BaseActivity) purchaseSuccessListener.context).isFinishing()) {
                    AppPreferences.setProfileImagesUploaded(3, (BaseActivity) purchaseSuccessListener.context, purchaseSuccessListener.userId, true);
                    return;
                }
                return;
            }
            case 6: {
                Uri uri2;
                Uri uri = (Uri) obj;
                // A null URI gives a null photo string, and the last LinkInfo flag is true only
                // when the URI is null.
                PurchaseSuccessListener purchaseSuccessListener2 = (PurchaseSuccessListener) this.payload;
                if (uri != null) {
                    uri2 = uri;
                } else {
                    uri2 = null;
                }
                ((AccountUser) purchaseSuccessListener2.target).updateProfile(new LinkInfo(null, uri2 != null ? uri2.toString() : null, false, uri == null))
                        .addOnSuccessListener(new TaskResultHandler(this, (byte) 5));
                return;
            }
            case 7: {
                Void ignored = (Void) obj;
                // Clears the free-hints reset flag once the task succeeds.
                AppPreferences.setNeedResetFreeHints((Context) this.payload, false);
                return;
            }
            // Every type not listed above does the same as case 1, but with the web view and
            // animation held by a FailureHandler2.
            default: {
                Uri uri3 = (Uri) obj;
                FailureHandler2 failureHandler22 = (FailureHandler2) this.payload;
                ((WebView) failureHandler22.tertiary).loadUrl(uri3.toString());
                ((LottieAnimationView) failureHandler22.view).cancelAnimation();
                ((LottieAnimationView) failureHandler22.view).setVisibility(View.INVISIBLE);
                ((LottieAnimationView) failureHandler22.view).animate().alpha(0.0f).setDuration(350).start();
                return;
            }
        }
    }
}
