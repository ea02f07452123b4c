/*
 * Routes many unrelated UI and library callbacks through one object: the kind byte picks which
 * behaviour a shared interface method runs, and target holds the object that behaviour casts and
 * acts on, such as a fragment, a SplashActivity, a RecyclerView, a ByteBuffer, an UPCEANWriter or
 * a MutableOptionsBundle. Kind and target must therefore match, since a target of another type
 * fails with a ClassCastException at the cast. Static helpers read and write cached report pages,
 * read cached report details in the "languages_reports" preferences under keys tied to the current
 * user id, and open the report fragments. fetchReport, fetchRemoteReport and loadReportPage serve
 * stored data first, then go to the network when a connection exists, passing data and status
 * codes to listeners held in a SqliteSchemaHelper target.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.activities.MainActivity;
import com.norvotix.activities.SplashActivity;
import com.norvotix.activities.baseGames.AbstractActivity;
import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.firebase.auth.FirebaseAuth;

import java.lang.ref.WeakReference;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MultiActionHandler implements Dismissable, ClickListener3, ClickHandler, OnOptionClickListener, ProgressTracker, ViewClickListener, TransitionListener2, ConfigSource, RequestSource, LifecycleListener, EncoderSource, DigestUpdater, ProgressSource, Resettable, MigrationListener, AccessCallback {

    /**
     * Fixed at construction. Every switch on it has a default branch, so an unlisted kind runs
     * that method's default behaviour; in onPause the default does nothing.
     */
    public final byte kind;
    /**
     * Public and mutable: fetchReport replaces a fresh handler's null target with a
     * SqliteSchemaHelper. Only the report-fetching methods test it for null; every other method
     * casts and uses it directly.
     */
    public Object target;

    public MultiActionHandler(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 28 gets the 4-byte buffer that updateDigest writes into. Every other kind gets the UPCEANWriter
     * writer that encode casts to.
     */
    public MultiActionHandler(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 28:
                // One buffer per handler, reused by every updateDigest call. ByteBuffer.allocate
                // gives big-endian order, so a digested int goes in most significant byte first.
                ByteBuffer buffer = ByteBuffer.allocate(4 /* Integer.SIZE / Byte.SIZE */);
                this.target = buffer;
                break;
            default:
                UPCEANWriter writer = new UPCEANWriter((byte) 0);
				this.target = writer;
				break;
        }
    }
    /**
     * The flag is not stored and target stays null; fetchReport checks for that null and installs
     * its own SqliteSchemaHelper.
     */
    public MultiActionHandler(byte kind, boolean enabled) {
        this.kind = kind;
    }
    
    @Override
    public final void onClick(View v) {
        // Kinds 2, 10 and 20 are matched explicitly; any other kind treats target as a
        // StreakCalendarFragment.
        switch (kind) {
            case 2:
                final PurchaseHistoryFragment purchaseHistoryFragment = (PurchaseHistoryFragment) target;
                AppUtils.replaceFragmentSafely(purchaseHistoryFragment.getActivity(), purchaseHistoryFragment);
                break;
            case 10:
                final GameFragment gameFragment = (GameFragment) target;
                // Both the weak reference and its referent are checked, so a collected activity
                // turns the click into a no-op; a live referent must be a wpActivity.
                if (gameFragment.activityRef != null && gameFragment.activityRef.get() != null) {
                    ((wpActivity) gameFragment.activityRef.get()).openGame(gameFragment.indexGame, true);
                }
                break;
            case 20:
                final StorePremiumDiscoverFragment storePremiumDiscoverFragment = (StorePremiumDiscoverFragment) target;
                storePremiumDiscoverFragment.sendResult(-1);
                break;
            default:
                final StreakCalendarFragment streakCalendarFragment = (StreakCalendarFragment) target;
                streakCalendarFragment.applyStreakReminder(true);
                break;
        }
    }

    /**
     * Kind 22 wraps a configuration bundle, which getConfig and getRequest later return or wrap.
     */
    public MultiActionHandler(final MutableOptionsBundle config) {
        this.kind = 22;
        this.target = config;
        final ry targetClassOption = TargetConfig.Q;
        final Class<?> clazz = (Class<?>) config.b(targetClassOption, null);
        // The value b returns for the target-class option must be null or exactly
        // StreamSharing.class; anything else is logged, and throw null then raises a
        // NullPointerException, so the constructor never completes.
        if (clazz != null && !clazz.equals(StreamSharing.class)) {
            ErrorLogger.fail("Invalid target class configuration for ", this, ": ", clazz);
            throw null;
        }
        // The capture type and the target class are passed to m unconditionally, so a null class
        // from the check above ends up as StreamSharing.class.
        final CaptureType captureType = CaptureType.STREAM_SHARING;
        config.m(UseCaseConfig.i0, captureType);
        config.m(targetClassOption, StreamSharing.class);
        final ry targetNameOption = TargetConfig.O;
        // A name is generated only when b returns null for the name option, so a caller-set name
        // is kept. The generated form is StreamSharing's canonical name, a hyphen, then a random
        // UUID, which differs on every construction.
        if (config.b(targetNameOption, null) == null) {
            config.m(targetNameOption, String.valueOf(StreamSharing.class.getCanonicalName()) + "-" + UUID.randomUUID());
        }
    }

    /**
     * A null context does nothing. Any exception is swallowed, including one from a context that
     * is neither an AbstractActivity nor a MainActivity, and then no fragment opens.
     */
    public static void showAllReportsFragment(final Context activity, final int resId) {
        if (activity != null) {
            try {
                final Bundle arguments = new Bundle();
                final HostFragment reportAllFragment = new ReportAllFragment();
                reportAllFragment.setArguments(arguments);
                // Both branches call getSupportFragmentManager; the ternary only picks which cast
                // applies.
                final FragmentHost supportFragmentManager = ((activity instanceof AbstractActivity ? ((AbstractActivity) activity) : ((MainActivity) activity))).getSupportFragmentManager();
                final BackStackRecord transaction = new BackStackRecord(supportFragmentManager);
                final int backAnimation = AppUtils.getBackAnimation(activity);
                final int closeAnimation = AppUtils.getCloseAnimation(activity);
                // k receives the back and close animations from AppUtils plus two zeros. f
                // receives the container id, the new fragment, its tag and 1. e(false) is called
                // last, after both.
                transaction.k(backAnimation, closeAnimation, 0, 0);
                transaction.f(resId, reportAllFragment, "ReportAllFragment", 1);
                transaction.e(false);
            }
            catch (Exception ex) {}
        }
    }

    /**
     * There is no null check on activity here: a null context reaches a cast and a call that throw
     * inside the try, so the method quietly does nothing.
     */
    public static void showReportDetailFragment(final Context activity, final int resId, final boolean fromServer, final String reportDetail, final ReportData serializable) {
        try {
            final Bundle arguments = new Bundle();
            arguments.putSerializable("ReportAllData", serializable);
            arguments.putBoolean("isFromServer", fromServer);
            arguments.putString("reportDetail", reportDetail);
            final ReportDetailFragment reportDetailFragment = new ReportDetailFragment();
            reportDetailFragment.setArguments(arguments);
            final FragmentHost supportFragmentManager = ((activity instanceof AbstractActivity ? ((AbstractActivity) activity) : ((MainActivity) activity))).getSupportFragmentManager();
            final BackStackRecord transaction = new BackStackRecord(supportFragmentManager);
            final int backAnimation = AppUtils.getBackAnimation(activity);
            final int closeAnimation = AppUtils.getCloseAnimation(activity);
            transaction.k(backAnimation, closeAnimation, 0, 0);
            transaction.f(resId, reportDetailFragment, "ReportDetailFragment", 1);
            transaction.e(false);
            // Runs after the transaction calls. If the fragment has no ListenerHolder yet, one of
            // kind 10 is created, and its listener becomes an ExceptionSettings carrying the same
            // container id.
            final ExceptionSettings settings = new ExceptionSettings(resId, false);
            ListenerHolder holder = reportDetailFragment.listenerHolder;
            if (holder == null) {
                holder = new ListenerHolder((byte) 10);
                reportDetailFragment.listenerHolder = holder;
            }
            holder.listener = settings;
        }
        catch (Exception ex) {}
    }

    /**
     * Stores one page of reports: i under a "_count" key and str under a key ending in j. Both
     * keys share the builder from buildKey(n, ...) with the user id, followed by n2.
     * loadReportPage reads them back as (secret=n, n=n2, userID=j).
     */
    public static void saveReportPage(final Context context, final int n, final int n2, final int i, final int j, final String str) {
        SharedPreferences sharedPreferences;
        if (context != null) {
            sharedPreferences = context.getSharedPreferences("languages_reports", Context.MODE_PRIVATE);
        }
        else {
            sharedPreferences = null;
        }
        if (sharedPreferences != null) {
            final SharedPreferences.Editor edit = sharedPreferences.edit();
            if (edit != null) {
                final String userKey = AppPreferences.getCurrentUserId(context);
                // With n2 = 3 and j = 7, the two keys end in "3_count" and "3_7" after the shared
                // prefix. The count is therefore per page group, not per j.
                edit.putInt(TypingConstants.buildKey(n, "reports_page_", userKey, "_", "_").append(n2).append("_count").toString(), i);
                edit.putString(TypingConstants.buildKey(n, "reports_page_", userKey, "_", "_").append(n2).append("_").append(j).toString(), str);
                // apply writes asynchronously, so an immediate read in the same process still sees
                // the new values through the same SharedPreferences object.
                edit.apply();
            }
        }
    }

    /**
     * jsonArray must be non-null, since only JSONException is caught. The result keeps every
     * object, minus those removed by the ActivePurchaseFilter(3) predicate when both statuses
     * occur, ordered by ReportStatusOrder(21).
     */
    public static JSONArray filterReports(final JSONArray jsonArray) {
        final JSONArray jsonArray2 = new JSONArray();
        try {
            final ArrayList list = new ArrayList();
            int i = 0;
            int n = 0;
            int n2 = 0;
            while (i < jsonArray.length()) {
                // If any element is not a JSON object, getJSONObject throws before anything is
                // copied into jsonArray2, and the method returns an empty array.
                final JSONObject jsonObject = jsonArray.getJSONObject(i);
                final String optString = jsonObject.optString("status");
                if (optString.equals("RECEIVED")) {
                    n = 1;
                }
                if (optString.equals("IN_PROGRESS")) {
                    n2 = 1;
                }
                list.add(jsonObject);
                ++i;
            }
            // Only filtered when both statuses are present
            if (n != 0 && n2 != 0) {
                list.removeIf(new ActivePurchaseFilter((byte)3));
            }
            // The sort runs whether or not filtering happened, so the output order never simply
            // mirrors the input order.
            list.sort(new ReportStatusOrder((byte)21));
            final Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                jsonArray2.put((Object)iterator.next());
            }
        }
        catch (JSONException ex) {}
        return jsonArray2;
    }

    /**
     * Returns "" when context is null or the key is unknown. With a non-null context, a null s
     * throws a NullPointerException from the string switch. Keys match case-sensitively.
     */
    public static String getReportLabel(final Context context, final String s) {
        if (context != null) {
            switch (s) {
                case "gender":
                    return context.getResources().getString(R.string.rep_unit_na_ge);
                case "number":
                    return context.getResources().getString(R.string.rep_unit_na_nu);
                case "transcription":
                    return context.getResources().getString(R.string.rep_unit_na_cri);
                case "pos":
                    return context.getResources().getString(R.string.rep_unit_na_pa);
                case "word":
                    return context.getResources().getString(R.string.rep_ba_it_ca_wo);
                case "audio":
                    return context.getResources().getString(R.string.rep_unit_na_au);
                case "illustration":
                    return context.getResources().getString(R.string.rep_ba_il_na);
                case "sentence":
                    return context.getResources().getString(R.string.rep_ba_it_ca_se);
                case "transliteration":
                    return context.getResources().getString(R.string.rep_unit_na_lit);
                default:
                    break;
            }
        }
        return "";
    }

    /**
     * Reads the detail stored for report i under the "report_detail_id_" key for the current user.
     * The result is null when context is null or nothing is stored.
     */
    public static String loadReportDetail(final int n, final Context context, final int i) {
        SharedPreferences sharedPreferences;
        if (context != null) {
            sharedPreferences = context.getSharedPreferences("languages_reports", Context.MODE_PRIVATE);
        }
        else {
            sharedPreferences = null;
        }
        if (sharedPreferences != null) {
            return sharedPreferences.getString(TypingConstants.buildKey(n, "report_detail_id_", AppPreferences.getCurrentUserId(context), "_", "_").append(i).toString(), (String)null);
        }
        return null;
    }

    /**
     * Returns the first entry equal to "audio" or "illustration" ignoring case, with its original
     * casing; otherwise it returns the first entry. A null or empty array, or a non-string entry,
     * yields "word".
     */
    public static String pickReportType(final JSONArray jsonArray) {
        try {
            if (jsonArray != null) {
                boolean b = false;
                if (jsonArray.length() > 0) {
                    int n = 0;
                    while (true) {
                        final int length = jsonArray.length();
                        b = false;
                        if (n >= length) {
                            break;
                        }
                        // For ["word", "Audio", "illustration"], the loop stops at n = 1 and
                        // returns "Audio". For ["word", "sentence"], b stays false and "word"
                        // comes from index 0.
                        if (jsonArray.getString(n).equalsIgnoreCase("audio") || jsonArray.getString(n).equalsIgnoreCase("illustration")) {
                            b = true;
                            break;
                        }
                        ++n;
                    }
                    if (b) {
                        return jsonArray.getString(n);
                    }
                    return jsonArray.getString(0);
                }
            }
        }
        catch (JSONException ex) {
			return "word";
        }
		return "word";
    }
	
	/**
	 * The view's parent must already be laid out, because its current width fixes the measuring
	 * width. A parent of width 0 measures the view at width 0.
	 */
	public static void expandView(View v) {
        v.setVisibility(View.VISIBLE);

        final int widthSpec = View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY);
        // A height spec of 0 is UNSPECIFIED with size 0, so the measured height is the content's
        // natural height at the parent's exact width.
        v.measure(widthSpec, 0);
        final int targetHeight = v.getMeasuredHeight();

        // Starting at 1 pixel hides the content before the first frame. The animator then climbs
        // from 1 to the measured height over 300 ms, speeding up, with each frame going to
        // HeightUpdateListener kind 1.
        v.getLayoutParams().height = 1;
        v.requestLayout();

        ValueAnimator va = ValueAnimator.ofInt(1,targetHeight);
        va.setDuration(300);
        va.setInterpolator(new AccelerateInterpolator());
        va.addUpdateListener(new HeightUpdateListener(v, (byte) 1));
        va.start();
	}
	

	private final void reset2() {
	}

    /**
     * Order: a cached detail opens the detail fragment at once with fromServer false. Otherwise,
     * with a network, a progress dialog is shown and a remote fetch starts. With no network, an
     * info dialog is shown. A null context does nothing, but serializable must be non-null, since
     * its id is read first.
     */
    public final void fetchReport(final Context context, final int i, final int n, final ReportData serializable) {
        final int id = serializable.id;
        if (context != null) {
            final MultiActionHandler detector = new MultiActionHandler((byte) 5, false);
            final String detail = loadReportDetail(i, context, id);
            if (detail != null) {
                showReportDetailFragment(context, n, false, detail, serializable);
            }
            else if (AppUtils.getNetworkType(context) != 0) {
                final StateHolder3 dialogHelper = new StateHolder3((byte) 14);
                dialogHelper.postShow(context);
                final CourseProgressStore target = new CourseProgressStore(this, dialogHelper, context, n, serializable);
                // detector was built with the (byte, boolean) constructor, so its target is always
                // null here and a new SqliteSchemaHelper of kind 11 is installed.
                SqliteSchemaHelper holder = (SqliteSchemaHelper) detector.target;
                if (holder == null) {
                    holder = new SqliteSchemaHelper((byte) 11, false);
                    detector.target = holder;
                }
                holder.secondary = target;
                // CourseProgressStore sits in the holder's secondary slot, where fetchRemoteReport
                // delivers onResult and onStatus calls. Its cache check finds nothing, because
                // loadReportDetail just returned null for the same keys.
                detector.fetchRemoteReport(i, context, id);
            }
            else {
                new InfoDialog().show(context, context.getResources().getString(R.string.internet_connection_title), context.getResources().getString(R.string.internet_connection_message));
            }
        }
    }

    /**
     * Target must be a FirebaseAppProvider. checkNotDeleted runs before its context is read. The
     * flag is stored asynchronously through apply in the "com.google.firebase.inappmessaging"
     * preferences.
     */
    public final void saveInAppFlag(final String s, final boolean b) {
        final FirebaseAppProvider firebaseApp = (FirebaseAppProvider) target;
        firebaseApp.checkNotDeleted();
        final SharedPreferences.Editor edit = ((Application) firebaseApp.context).getSharedPreferences("com.google.firebase.inappmessaging", Context.MODE_PRIVATE).edit();
        edit.putBoolean(s, b);
        edit.apply();
    }
	
	/**
	 * Unlike expandView, nothing is measured: the caller supplies the final height to.
	 */
	public final void expandViewSmooth(View v, int to, NestedScrollView mainNestedPanel) {
        
        // A view that is already visible is left alone, so repeated calls do not restart the
        // animation from 1 pixel.
        if (v.getVisibility() == View.GONE ||  v.getVisibility() == View.INVISIBLE) {
        
        v.setVisibility(View.VISIBLE);

        v.getLayoutParams().height = 1;
        v.requestLayout();

        ValueAnimator va = ValueAnimator.ofInt(1,to);
        va.setDuration(300);
        va.setInterpolator(new AccelerateInterpolator());
        va.addUpdateListener(new HeightUpdateListener(v, (byte) 2));

        // The AlphaEndListener of kind 6 is attached only when a scroll panel is given; without
        // one, only the height animates.
        if (mainNestedPanel != null) {
            va.addListener(new AlphaEndListener(this, v, mainNestedPanel, (byte) 6));
        }

        va.start();
        
        }
    }
	
	
    // The splash's streak move was done before: the main activity opens.
    @Override
    public final void onAlreadyMigrated() {
        ((SplashActivity) target).openMainActivity();
    }

    // The move has just been made: the launch goes on as after an earlier one.
    @Override
    public final void onMigrated() {
        ((SplashActivity) target).openMainActivity();
    }

    /**
     * Any value other than 1 opens the main activity; 1 leaves the splash where it is.
     */
    @Override
    public final void onResult(final int n) {
        if (n != 1) {
            ((SplashActivity) target).openMainActivity();
        }
    }

    /**
     * A letter-matching tap handler. Tapping the letter at position n counts only when input is
     * enabled, that letter's visible item is marked checked, and unmatched targets remain. A match
     * advances targetIndex; a miss clears firstTry.
     */
    @Override
    public final void onViewClick(final View view, final int n) {
        final ListHost rulesLearnWordsFragment = (ListHost) this.target;
        if (rulesLearnWordsFragment.inputEnabled) {
            // getChildAt indexes the RecyclerView's attached children, so n must be a child
            // position that lines up with the visibleItems index.
            final LinearLayout linearLayout = rulesLearnWordsFragment.recyclerView.getChildViewHolder(rulesLearnWordsFragment.recyclerView.getChildAt(n)).itemView.findViewById(R.id.letter_container);
            if (((LetterItem) rulesLearnWordsFragment.visibleItems.get(n)).checked && rulesLearnWordsFragment.targetIndex < rulesLearnWordsFragment.items.size()) {
                // Only the first character is compared after lowercasing, so each text must be
                // non-empty. "Apple" matches a target "a".
                if (((LetterItem) rulesLearnWordsFragment.visibleItems.get(n)).text.toLowerCase().charAt(0) == ((LetterItem) rulesLearnWordsFragment.items.get(rulesLearnWordsFragment.targetIndex)).text.toLowerCase().charAt(0)) {
                    ((LetterItem) rulesLearnWordsFragment.items.get(rulesLearnWordsFragment.targetIndex)).checked = true;
                    rulesLearnWordsFragment.markLetter(linearLayout, (TextViewCustom) linearLayout.findViewById(R.id.letter_text), 1);
                    // Advance to the next target letter that is not yet matched
                    if (++rulesLearnWordsFragment.targetIndex < rulesLearnWordsFragment.items.size()) {
                        // Example: items a, b, c with b already checked. Matching a moves
                        // targetIndex to 1, and the scan from 1 skips b and stops at 2. If every
                        // later item is checked, the scan leaves -1, which the next step turns
                        // into items.size().
                        final int startIndex = rulesLearnWordsFragment.targetIndex;
                        rulesLearnWordsFragment.targetIndex = -1;
                        for (int i = startIndex; i < rulesLearnWordsFragment.items.size(); ++i) {
                            if (!((LetterItem) rulesLearnWordsFragment.items.get(i)).checked) {
                                rulesLearnWordsFragment.targetIndex = i;
                                break;
                            }
                        }
                    }
                    if (rulesLearnWordsFragment.targetIndex == -1) {
                        rulesLearnWordsFragment.targetIndex = rulesLearnWordsFragment.items.size();
                    }
                    rulesLearnWordsFragment.updateProgress();
                    rulesLearnWordsFragment.notifyResult(1);
                    // Reaching items.size() ends the round. The result is saved only when no miss
                    // happened, and finishGame(107) runs either way.
                    if (rulesLearnWordsFragment.targetIndex >= rulesLearnWordsFragment.items.size()) {
                        if (rulesLearnWordsFragment.firstTry == 1) {
                            rulesLearnWordsFragment.saveResult(rulesLearnWordsFragment.currentItem, rulesLearnWordsFragment.firstTry);
                        }
                        rulesLearnWordsFragment.finishGame(107);
                    }
                    else if (++rulesLearnWordsFragment.tapCount >= rulesLearnWordsFragment.visibleItems.size()) {
                        rulesLearnWordsFragment.inputEnabled = false;
                        rulesLearnWordsFragment.showResult(rulesLearnWordsFragment.roundResult);
                        new Handler().postDelayed((Runnable)new ScrollToItemRunnable(rulesLearnWordsFragment, (byte)1), 700L);
                    }
                }
                else {
                    // Clearing firstTry means the finishing match in this round skips saveResult.
                    rulesLearnWordsFragment.firstTry = 0;
                    rulesLearnWordsFragment.onWrongAnswer(rulesLearnWordsFragment.currentItem);
                    rulesLearnWordsFragment.animateBackground(2131230928, 2131230930, linearLayout, true);
                }
            }
        }
    }
	
    /**
     * A null value leaves the digest untouched, and input is not fed either. Otherwise input is
     * digested, then the value's four bytes.
     */
    @Override
    public final void updateDigest(final byte[] input, final Object o, final MessageDigest messageDigest) {
        final Integer value = (Integer) o;
        if (value == null) {
            return;
        }
        messageDigest.update(input);
        // The buffer is shared by all calls on this handler, so the lock keeps one thread's
        // position reset and putInt from interleaving with another's. Position 0 makes putInt fill
        // the whole 4-byte array; for example, 258 digests as 00 00 01 02.
        synchronized (((ByteBuffer) target)) {
            ((Buffer) ((ByteBuffer) target)).position(0);
            messageDigest.update(((ByteBuffer) target).putInt(value.intValue()).array());
        }
    }

    /** Kind 15: the onboarding course-amount page's sign-in check is done (ActionDispatcher2.verifyAuthentication). */
    @Override
    public final void onCallback(final String token, final boolean accessOperationCanceled) {
        onDone(token, accessOperationCanceled);
    }

    /**
     * Does nothing if the activity is gone or finishing. signupFenbelor is called only outside
     * separate mode, and then the activity must be a BaseAuthActivity.
     */
    public final void onDone(final String s, final boolean b) {
        final OnboardingCourseAmountFragment onboardingCourseAmountFragment = (OnboardingCourseAmountFragment) target;
        if (onboardingCourseAmountFragment.getActivity() != null && !onboardingCourseAmountFragment.getActivity().isFinishing()) {
            if (!AppUtils.isSeparateMode(onboardingCourseAmountFragment.getActivity())) {
                ((BaseAuthActivity) onboardingCourseAmountFragment.getActivity()).signupFenbelor();
            }
            // The MultiTypeHolder4 of kind 5 is constructed in both modes, and the instance is not
            // kept.
            new MultiTypeHolder4((Context) onboardingCourseAmountFragment.getActivity(), (byte)5);
        }
    }

    /**
     * Without an activity, nothing happens. With photoMode 1, the take-photo fragment is refreshed
     * first, then this fragment is replaced.
     */
    public final void onProfileUpdated() {
        final PerformanceShowPhotoFragment performanceShowPhotoFragment = (PerformanceShowPhotoFragment) target;
        if (performanceShowPhotoFragment.getActivity() != null) {
            if (performanceShowPhotoFragment.photoMode == 1) {
                AppUtils.refreshFragmentByTag(performanceShowPhotoFragment.getActivity(), "performance_take_photo_fragment_tag", false);
            }
            AppUtils.replaceFragmentSafely(performanceShowPhotoFragment.getActivity(), performanceShowPhotoFragment);
            // If D returns non-null for the edit-profile tag, the result must be an
            // EditProfileFragment, which gets a DispatchTask4 of kind 16 registered.
            final HostFragment h = performanceShowPhotoFragment.getActivity().getSupportFragmentManager().D("performance_edit_profile_fragment_tag");
            if (h != null) {
                final EditProfileFragment editProfileFragment = (EditProfileFragment) h;
                FragmentHelper.registerCallback(editProfileFragment, new DispatchTask4(editProfileFragment, (byte)16));
            }
        }
    }

    /**
     * Target must be a DayChangeListener whose owner is an OnboardingStepFragment; its host is
     * asked to navigate forward with 27.
     */
    public final void onRefresh() {
        ((OnboardingStepFragment) ((DayChangeListener) target).owner).host.navigateForward(27);
    }

    /**
     * Each branch returns false.
     */
    public final boolean onLongClick(final View view) {
        switch (this.kind) {
            case 1:
                final AccountFragment accountFragment = (AccountFragment) target;
                accountFragment.onLongPressed(accountFragment.getActivity());
                return false;
            case 4:
                ((ReportDetailFragment) target).onLongPressed();
                return false;
            case 6:
                ((ReportListFragment) target).onLongPressed();
                return false;
            case 7:
                final SpellingGameFragment spellingGameFragment = (SpellingGameFragment) target;
                // Acts only while input is enabled and canAnswer agrees. layoutMode 1 picks the
                // first option view and any other mode the second. Result 2 is saved, and
                // finishWithResult waits for the duration of the item's audio played with a 500 ms
                // value.
                if (spellingGameFragment.inputEnabled && spellingGameFragment.canAnswer()) {
                    spellingGameFragment.animateBackground(2131230928, 2131230932, (spellingGameFragment.layoutMode == 1) ? spellingGameFragment.firstOptionView : spellingGameFragment.secondOptionView, false);
                    spellingGameFragment.saveResult(spellingGameFragment.currentItem, 2);
                    spellingGameFragment.finishWithResult(102, spellingGameFragment.audioHelper.playItem(spellingGameFragment.currentItem, 500L, false).getDuration());
                }
                return false;
            case 8:
                final HintController hintController = (HintController) target;
                final View c = hintController.hintView;
                // hintVisible is cleared before animating, so a second long press while the hint
                // is hidden does nothing.
                if (c != null && hintController.hintVisible) {
                    hintController.hintVisible = false;
                    c.setVisibility(View.INVISIBLE);
                    final View c2 = hintController.hintView;
                    final ArrayList list = new ArrayList();
                    final ArrayList list2 = new ArrayList();
                    final AnimatorBuilder animatorBuilder = new AnimatorBuilder((byte)1);
                    animatorBuilder.durationMillis = 300;
                    animatorBuilder.factor = 2;
                    if (!list2.contains(animatorBuilder)) {
                        list2.add(animatorBuilder);
                        list.addAll(Arrays.asList(animatorBuilder.createAnimators(c2)));
                    }
                    final ArrayList list3 = new ArrayList();
                    final ArrayList list4 = new ArrayList();
                    final AnimatorSet set = new AnimatorSet();
                    set.setStartDelay(0L);
                    list4.addAll(list2);
                    list3.addAll(list);
                    // Rotations are cleared and the pivot is centred on the measured size before
                    // the set starts, so the animators run from an upright, centred state.
                    c2.setRotation(0.0f);
                    c2.setRotationY(0.0f);
                    c2.setRotationX(0.0f);
                    c2.setPivotX(c2.getMeasuredWidth() / 2.0f);
                    c2.setPivotY(c2.getMeasuredHeight() / 2.0f);
                    set.playTogether(list3);
                    set.start();
                }
                return false;
            case 14:
                final PasswordResetOnboardingFragment passwordResetOnboardingFragment = (PasswordResetOnboardingFragment) target;
                AppUtils.hideKeyboard(passwordResetOnboardingFragment.getActivity(), passwordResetOnboardingFragment.emailEditText);
                final ViewActionHandler2 b = passwordResetOnboardingFragment.callback;
                if (b != null) {
                    b.hideContent();
                }
                return false;
            case 17:
                final HighlightController highlightController = (HighlightController) target;
                final SearchWordViewHolder searchWordViewHolder = (SearchWordViewHolder) highlightController.holder;
                final SearchAdapter searchAdapter = (SearchAdapter) highlightController.state;
                final WordItem wordItem = (WordItem) highlightController.data;
                // Toggles the word's favourite state. Removing it sets the first icon and calls
                // refreshParents(2, id); adding it sets the second icon and calls addLesson(2,
                // id).
                if (searchAdapter.selectedIds.contains((Object)wordItem.id)) {
                    searchAdapter.selectedIds.remove((Object)wordItem.id);
                    searchWordViewHolder.topFavouriteImage.setImageResource(2131232135);
                    searchAdapter.favoritesStore.refreshParents(2, wordItem.id);
                }
                else {
                    searchAdapter.selectedIds.add((Object)wordItem.id);
                    searchWordViewHolder.topFavouriteImage.setImageResource(2131232136);
                    searchAdapter.favoritesStore.addLesson(2, wordItem.id);
                }
                return false;
            case 23:
                ((OptionsPanel) target).setVisible(false);
                return false;
            default:
                // Inverts the select-all checkbox if the fragment has one.
                final CompoundButton selectAllCheckBox = ((TransferProgressFragment) target).selectAllCheckBox;
                if (selectAllCheckBox != null) {
                    selectAllCheckBox.setChecked(!selectAllCheckBox.isChecked());
                }
                return false;
        }
    }

    @Override
    public final void onShow() {
    }
	
    @Override
    public final void onHide() {
    }
	
    public final MutableOptionsBundle getConfig() {
        return (MutableOptionsBundle) target;
    }
	
    /**
     * Builds a new StreamSharingConfig on each call from OptionsBundle.e of the wrapped bundle, so
     * target must be the MutableOptionsBundle set by the kind-22 constructor.
     */
    public final UseCaseConfig getRequest() {
        return new StreamSharingConfig(OptionsBundle.e((MutableOptionsBundle) target));
    }
	
    @Override
    public final void onClose() {
        ((SplashActivity) target).openMainActivity();
    }

    /**
     * The velocity goes to the scrolling axis, vertical first. With a layout manager that scrolls
     * both ways, a horizontal fling is never requested.
     */
    @Override
    public final boolean shouldStart(float f) {	
        final RecyclerView recyclerView = (RecyclerView) target;
        int velocityY;
        int velocityX;
        if (recyclerView.getLayoutManager().canScrollVertically()) {
            // The cast truncates toward zero: 1234.9 becomes 1234, and anything strictly between
            // -1 and 1 becomes 0, which makes the method return false without touching the scroll.
            velocityY = (int)f;
            velocityX = 0;
        }
        else if (recyclerView.getLayoutManager().canScrollHorizontally()) {
            velocityX = (int)f;
            velocityY = 0;
        }
        else {
            velocityX = 0;
            velocityY = 0;
        }
        if (velocityX == 0 && velocityY == 0) {
            return false;
        }
        // The running scroll is stopped first, and the result is whatever fling reports.
        recyclerView.stopScroll();
        return recyclerView.fling(velocityX, velocityY);
    }
	
    /**
     * Target must be a SqliteSchemaHelper or null; only its secondary listener is used, and it
     * must be a ResponseListener. Parsed cached detail is delivered first; then the network path
     * runs even when the cache was delivered.
     */
    public final void fetchRemoteReport(final int n, final Context context, final int userID) {
        if (context != null) {
            try {
                final String detail = loadReportDetail(n, context, userID);
                // If the cached text is not valid JSON, the JSONObject constructor throws, and the
                // catch reports onStatus(1) instead of the cached result.
                if (detail != null && !detail.isEmpty()) {
                    final SqliteSchemaHelper holder = (SqliteSchemaHelper) target;
                    if (holder != null && holder.secondary != null) {
                        ((ResponseListener) holder.secondary).onResult(new JSONObject(detail));
                    }
                }
                // Online, the ReportLoadListener is attached only when d() returns non-null. It
                // receives the context through a WeakReference as well as directly. If d() returns
                // null, no status is reported.
                if (AppUtils.getNetworkType(context) != 0) {
                    final AccountUser user = FirebaseAuth.getInstance().d();
                    if (user != null) {
                        final WeakReference<Context> weakReference = new WeakReference<Context>(context);
                        user.k().addOnCompleteListener(new ReportLoadListener(this, userID, weakReference, context, n));
                    }
                }
                else {
                    // Offline is reported as status 2.
                    final SqliteSchemaHelper holder2 = (SqliteSchemaHelper) target;
                    if (holder2 != null && holder2.secondary != null) {
                        ((ResponseListener) holder2.secondary).onStatus(2);
                    }
                }
            }
            catch (Exception ex) {
                // Any exception is reported as status 1. The string lookup's result is not used.
                final SqliteSchemaHelper holder3 = (SqliteSchemaHelper) target;
                if (holder3 != null && holder3.secondary != null) {
                    context.getString(R.string.promo_code_result_unexpected_error_code);
                    ((ResponseListener) holder3.secondary).onStatus(1);
                }
            }
        }
    }

    /**
     * Only kind 11 acts: its fragment's callback navigates back with 18.
     */
    @Override
    public final void onPause() {
        switch (this.kind) {
            case 11:
                ((OnboardingType3Fragment) target).callback.navigateBack(18);
                break;
            default:
                break;
        }
    }

    /**
     * Reads a page written by saveReportPage with (n=secret, n2=n, j=userID). The cached page is
     * delivered through the holder's primary slot as a JsonCallback, unlike fetchRemoteReport,
     * which uses secondary.
     */
    public final void loadReportPage(final Context context, final int secret, final int n, final int userID) {
        if (context != null) {
            String string = null;
            try {
                SharedPreferences sharedPreferences;
                if (context != null) {
                    sharedPreferences = context.getSharedPreferences("languages_reports", Context.MODE_PRIVATE);
                }
                else {
                    sharedPreferences = null;
                }
                int int1 = 0;
                if (sharedPreferences != null) {
                    // A missing count reads as 0, and the cached page is then not delivered even
                    // if its string exists.
                    int1 = sharedPreferences.getInt(TypingConstants.buildKey(secret, "reports_page_", AppPreferences.getCurrentUserId(context), "_", "_").append(n).append("_count").toString(), 0);
                }
                SharedPreferences sharedPreferences2;
                if (context != null) {
                    sharedPreferences2 = context.getSharedPreferences("languages_reports", Context.MODE_PRIVATE);
                }
                else {
                    sharedPreferences2 = null;
                }
                if (sharedPreferences2 != null) {
                    string = sharedPreferences2.getString(TypingConstants.buildKey(secret, "reports_page_", AppPreferences.getCurrentUserId(context), "_", "_").append(n).append("_").append(userID).toString(), (String)null);
                }
                // Cached data reaches onData(10, count, array) only when the count is positive and
                // the page string is non-empty; a string that is not a JSON array throws and goes
                // to the catch.
                if (int1 > 0 && string != null && !string.isEmpty()) {
                    final SqliteSchemaHelper holder = (SqliteSchemaHelper) target;
                    if (holder != null) {
                        final JsonCallback callback = (JsonCallback) holder.primary;
                        if (callback != null) {
                            callback.onData(10, int1, new JSONArray(string));
                        }
                    }
                }
                // After any cached delivery, an online device registers a MistakeReportListener
                // carrying userID, secret and n. Offline, it reports onPageSelected(2).
                if (AppUtils.getNetworkType(context) != 0) {
                    final AccountUser user = FirebaseAuth.getInstance().d();
                    if (user != null) {
                        final WeakReference<Context> weakReference = new WeakReference<Context>(context);
                        user.k().addOnCompleteListener(new MistakeReportListener(this, userID, secret, n, weakReference, context));
                    }
                }
                else {
                    final SqliteSchemaHelper holder2 = (SqliteSchemaHelper) target;
                    if (holder2 != null) {
                        final JsonCallback callback2 = (JsonCallback) holder2.primary;
                        if (callback2 != null) {
                            callback2.onPageSelected(2);
                        }
                    }
                }
            }
            catch (Exception ex) {
                // Any failure, including bad cached JSON, is reported as onPageSelected(1).
                final SqliteSchemaHelper holder3 = (SqliteSchemaHelper) target;
                if (holder3 != null) {
                    final JsonCallback callback3 = (JsonCallback) holder3.primary;
                    if (callback3 != null) {
                        context.getString(R.string.promo_code_result_unexpected_error_code);
                        callback3.onPageSelected(1);
                    }
                }
            }
        }
    }
	
    /**
     * Kind 11 hides the content of an OnboardingType3Fragment; every other kind hides that of an
     * OnboardingSignInFragment.
     */
    public final void onReset() {
        switch (this.kind) {
            case 11:
                ((OnboardingType3Fragment) target).callback.hideContent();
                break;
            default:
                ((OnboardingSignInFragment) target).callback.hideContent();
                break;
        }
    }

    /**
     * Only format 15 is encoded. Target must be the UPCEANWriter set by the single-byte
     * constructor.
     */
    @Override
    public final BitMatrix encode(final String contents, final int format, final EnumMap enumMap) {
        // Format 15 is encoded as a 13-digit code with a leading zero
        if (format == 15) {
            // A 12-digit input such as "036000291452" becomes "0036000291452" before r is called
            // with 8. String.valueOf turns a null contents into "null", giving "0null".
            return ((UPCEANWriter) target).r("0".concat(String.valueOf(contents)), 8, enumMap);
        }
        // Every other format goes to ArgumentErrors.raise with the name Analytics.formatName
        // gives; if raise returns, the result is null.
        ArgumentErrors.raise("Can only encode UPC-A, but got ".concat(Analytics.formatName(format)));
        return null;
    }

    /**
     * Mirrors shouldStart's axis choice: the negated scaled scroll factor of the vertical axis
     * first, then the horizontal one, and 0 when the layout manager scrolls neither way.
     */
    @Override
    public final float getProgress() {
        final RecyclerView recyclerView = (RecyclerView) target;
        if (recyclerView.getLayoutManager().canScrollVertically()) {
            return -ViewConfiguration.get(recyclerView.getContext()).getScaledVerticalScrollFactor();
        }
        if (recyclerView.getLayoutManager().canScrollHorizontally()) {
            return -ViewConfiguration.get(recyclerView.getContext()).getScaledHorizontalScrollFactor();
        }
        return 0.0f;
    }

    @Override
    public final void reset() {
        ((RecyclerView) target).stopScroll();
    }
	
    /**
     * Records today's epoch day as the last day the repair-streak dialog was shown. The
     * preferences file is named from "languages_streak_" and the user id, so each user has a
     * separate record. A null dialog context stores nothing.
     */
    public final void saveRepairStreakDialogShown() {
        final Context e = ((RepairStreakDialog) target).context;
        final int n = AppUtils.getTodayEpochDay();
        final String string = StringHelper.concat("languages_streak_", AppPreferences.getCurrentUserId(e));
        SharedPreferences sharedPreferences;
        if (e != null) {
            sharedPreferences = e.getSharedPreferences(string, Context.MODE_PRIVATE);
        } else {
            sharedPreferences = null;
        }
        if (sharedPreferences != null) {
            final SharedPreferences.Editor edit = sharedPreferences.edit();
            if (edit != null) {
                edit.putInt("last_show_repair_streak_dialog", n);
                edit.apply();
            }
        }
    }

    /** As an onboarding sheet's listener: the header icon goes back, the footer button goes on. */
    @Override
    public final void onHeaderIconClicked() {
        // Through onReset, kind 11 hides OnboardingType3Fragment content and any other kind hides
        // the sign-in fragment's.
        onReset();
    }

    @Override
    public final void onFooterButtonClicked() {
        // onPause acts only for kind 11, so for other kinds the footer press does nothing here.
        onPause();
    }

    /** As a press's release handler it does what its long press does (the kinds' release actions). */
    @Override
    public final boolean onOptionClick(View view) {
        // onLongClick returns false on every branch, so this does too.
        return onLongClick(view);
    }
}
