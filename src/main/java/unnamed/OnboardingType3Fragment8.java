/*
 * Onboarding loading screen that downloads placement resources and waits for two signals before
 * moving on. A ProgressEvent whose first level is in state 2 sets messageReceived, and a
 * "favourite_progress" event in state 1 sets contentReady. Whichever arrives second calls
 * startDataDownload, which either navigates to screen 16 or starts the game activity. When the
 * course has no test data, messageReceived starts true, so only the content signal is awaited.
 * Events arrive through EventBus between onStart and onStop, and the started, dataDownloadStarted
 * and dataRequested flags keep one-time steps from repeating.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.norvotix.languages.R;
import com.norvotix.widgets.expendableLayoutExtends.ExpandableRelativeLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class OnboardingType3Fragment8 extends OnboardingFragment2 {
    public ProgressBar headerProgressBar;
    /**
     * started, dataDownloadStarted and dataRequested guard one-time steps. messageReceived and
     * contentReady are the two readiness signals that must both be set before startDataDownload
     * runs from the event handlers.
     */
    public boolean started = false, dataDownloadStarted = false, messageReceived = false, contentReady = false, dataRequested = false;
    public ExpandableRelativeLayout topLayout, bottomLayout;
    public boolean hasTestData;
    /**
     * Set in onViewCreated before bindViews uses it for the progress bar tag.
     */
    public String progressTag;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.onboarding_type3_screen_layout_15, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // hasTestData depends on whether the current course's language is available.
        hasTestData = AppUtils.isLanguageAvailable(getContext(), AppUtils.getCurrentCourseCode(getContext()));
        // For course code 5 with test data the tag is "1_5_1_1"; without test data it is
        // "favourite_progress".
        progressTag = hasTestData ? "1" + "_" + AppUtils.getCurrentCourseCode(getActivity()) + "_1_1" : "favourite_progress";
        // Without test data there is no level-state message to wait for, so it counts as already
        // received.
        messageReceived = !hasTestData;
        bindViews(view);
    }

    @Override
    public void onContentReady() {
        slideIn();
        configureScreen(false);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A NullPointerException anywhere in the rebuild is swallowed, leaving the view in
        // whatever state the rebuild reached.
        try {
            final ViewGroup view = (ViewGroup) getView();
            if (view != null && getActivity() != null) {
                // Old children are removed and the layout is re-inflated into the same root.
                // bindViews then runs again so the fields point at the new views.
                view.removeAllViewsInLayout();
                View subview = getActivity().getLayoutInflater().inflate(R.layout.onboarding_type3_screen_layout_15, view, false);

                if (subview != null) {
                    bindViews(subview);
                    view.addView(subview);
                }
            }
        } catch (NullPointerException ignore) {
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // started stays true across stop and start. Analytics, screen setup and the download step
        // therefore run once per fragment instance, while the EventBus registration below repeats
        // on every start.
        if (!started) {
            started = true;
            if (getActivity() instanceof BaseAuthActivity) {
                BaseAuthActivity baseActivity = (BaseAuthActivity) getActivity();
                baseActivity.ensureAnalytics();
                baseActivity.analytics.logEvent("onb_type3_lesson_loading", null);

                Analytics.logEvent("screen_name", "screen_onb_type3_lesson_loading", FirebaseAnalytics.getInstance(baseActivity), "screen_view");
            }
            configureScreen(true);
            // When getNetworkType returns 0, nothing is downloaded here; MultiActionRunnable
            // action 15 runs later on the handler's looper instead.
            if (AppUtils.getNetworkType(getActivity()) == 0) {
                new Handler().postDelayed(new MultiActionRunnable(this, (byte) 15), 2000); //start after 2sec
            } else {
                downloadOnboardingData();
            }
        }

        // The isRegistered check keeps a single registration when onStart runs again, and onStop
        // unregisters so no events are handled while stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public final void startDataDownload() {
        BaseActivity activity = getActivity();
        int courseId = AppUtils.getCurrentCourseCode(getActivity());
        // The downloading flag is stored per course id, for example
        // "pref_onboarding_test_data_downloading_5", before any navigation happens.
        SharedPreferences mainPrefs = AppPreferences.getPreferences(activity);
        if (mainPrefs != null) {
            SharedPreferences.Editor editor = mainPrefs.edit();
            if (editor != null) {
                editor.putBoolean("pref_onboarding_test_data_downloading_" + courseId, true);
                editor.apply();
            }
        }
        // dataRequested limits navigation to one time even when both event handlers call here.
        // With a null callback nothing is marked, so a later call can still navigate.
        if (callback != null && !dataRequested) {
            dataRequested = true;
            int courseCode = AppUtils.getCurrentCourseCode(getContext());
            // Screen 16 is used only for an available course language, other than codes 10 and 11,
            // at onboarding level 1; every other case opens the game activity.
            if (AppUtils.isLanguageAvailable(getContext(), courseCode)
                    && courseCode != 10 && courseCode != 11
                    && AppPreferences.getOnboardingLanguageLevel(getActivity()) == 1) {

                callback.navigateForward(16);
            } else {
                callback.startGameActivity();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ProgressEvent event) {
        // Only status 2 counts, and only when the course's first level state is also 2; other
        // events leave messageReceived unchanged.
        if (event != null && event.status == 2) {
            LevelStateStore levelStateStore = new LevelStateStore(getActivity());
            int phaseStatus = levelStateStore.getFirstLevelState(AppUtils.getCurrentCourseCode(getActivity()), false);
            if (phaseStatus == 2) {
                messageReceived = true;
                // If content was ready first, this message is the second signal and triggers the
                // next step.
                if (contentReady) {
                    startDataDownload();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FavouriteProgressEvent event) {
        if (event != null) {
            final byte progress = event.state;
            final String prType = event.key;
            // Events for other keys are ignored. The key is dereferenced, so it must not be null.
            if (prType.equals("favourite_progress")) {
                // State 2 before content is ready runs MultiActionRunnable action 15 on the UI
                // thread.
                if (progress == 2) {
                    if (!contentReady && getActivity() != null) {
                        getActivity().runOnUiThread(new MultiActionRunnable(this, (byte) 15));
                    }
                }
                // State 1 marks content ready and proceeds if the level message already arrived.
                if (progress == 1) {
                    contentReady = true;
                    if (messageReceived) {
                        startDataDownload();
                    }
                }
                // Only without test data does state 3 drive the header bar. It animates linearly
                // from the current progress to event.value over 250 ms, for example from 40 to 70.
                if (!hasTestData) {
                    if (progress == 3) {
                        ProgressBar progressBar = this.headerProgressBar;
                        Animation a = new ProgressBarAnimation(progressBar, progressBar.getProgress(), event.value);
                        a.setDuration(250);
                        a.setInterpolator(new LinearInterpolator());
                        this.headerProgressBar.startAnimation(a);
                    }
                }
            }
        }
    }
    
    public final void bindViews(View view) {
        headerProgressBar = view.findViewById(R.id.on_boarding_header_progressBar);
        // Gives tags such as "favourite_progress_bar", so progressTag must be set before this
        // runs.
        headerProgressBar.setTag(progressTag + "_bar");

        TextView textMessage = view.findViewById(R.id.textMessage);
        // Language tags in the message string are replaced for the current course.
        textMessage.setText(AppUtils.replaceLanguageTags(getActivity(), getString(R.string.n_on_s70)));

        topLayout = view.findViewById(R.id.top_expandable_layout);
        bottomLayout = view.findViewById(R.id.expandable_bottom_layout);
        CardView ok = view.findViewById(R.id.ok_button);
        // The OK card gets press feedback, and its release runs TaggedDelegate4 action 27.
        new PressFeedbackListener(ok, true).setReleaseHandler(new TaggedDelegate4(this, (byte) 27));
    }

    public final void configureScreen(final boolean slideIn) {
        // With no callback, nothing is changed or animated.
        if (callback != null) {
            // All six elements get the same value, 3, before the transition listener is set and
            // the animation starts.
            callback.setIconVisibility(3);
            callback.setSpinnerVisibility(3);
            callback.setLoadingVisibility(3);
            callback.setCardVisibility(3);
            callback.setHeaderVisibility(3);
            callback.setSecondaryVisibility(3);
            ((OnBoardingFragment) callback.target).transitionListener = new Counter(this, (byte) 10);
            callback.animateOnboardingIn(slideIn);
        }
    }

    public final void downloadOnboardingData() {
        // Runs at most once per fragment instance, whichever path calls it.
        if (!dataDownloadStarted) {
            dataDownloadStarted = true;
            // Any tasks already queued on the shared ResourceTable are cancelled before the
            // onboarding batch is built.
            ResourceTable.getInstance(getActivity(), false).cancelAllTasks();

            ResourceTable resourceTable = ResourceTable.getInstance(getActivity(), false);
            Integer phrasesType = 3;
            Integer wordsType = 2;
            // If the table's context reference is empty, no batch is queued, but the alphabet
            // download at the end still starts.
            if (resourceTable.contextRef.get() != null) {
                // wordExclusions is empty, so word sound and image packs are always queued.
                ArrayList wordExclusions = new ArrayList<>();
                // Languages whose phrase packs are not downloaded
                ArrayList phraseExclusions = new ArrayList<>();
                // For a language in this list, such as 8, only the iterations file, the word packs
                // and any missing databases are queued.
                phraseExclusions.add(Integer.valueOf(8));
                phraseExclusions.add(Integer.valueOf(12));
                phraseExclusions.add(Integer.valueOf(13));
                phraseExclusions.add(Integer.valueOf(28));
                phraseExclusions.add(Integer.valueOf(30));
                int languageId = new CourseInfo((Context) resourceTable.contextRef.get()).getLanguageId();
                int nativeLanguageId = AppPreferences.getNativeLanguageCode((Context) resourceTable.contextRef.get());
                // Every step callback shares this results list, and DownloadCompletion and the
                // finish handler receive the same list.
                ArrayList results = new ArrayList<>();
                PlacementDownloadBatch batch = new PlacementDownloadBatch((Context) resourceTable.contextRef.get(), resourceTable.downloadConfig);
                // iterations.json is queued for every language.
                batch.add((Context) resourceTable.contextRef.get(), "/android/allapps/ver2/Onboarding/iterations.json", 1,
                        new DownloadStepCallback(resourceTable, results, (byte) 5));
                if (!wordExclusions.contains(languageId)) {
                    batch.add((Context) resourceTable.contextRef.get(),
                            IntConcat.concat(languageId, "/android/allapps/ver2/PlacementRes/ver2/Words/Sound_", ".zip"), 1,
                            new SoundDownloadCallback(resourceTable, languageId, results, (byte) 5));
                }
                if (!phraseExclusions.contains(languageId)) {
                    batch.add((Context) resourceTable.contextRef.get(),
                            IntConcat.concat(languageId, "/android/allapps/ver2/PlacementRes/ver2/Phrases/Sound_", ".zip"), 1,
                            new SoundDownloadCallback(resourceTable, languageId, results, (byte) 6));
                }
                if (!wordExclusions.contains(languageId)) {
                    batch.add((Context) resourceTable.contextRef.get(),
                            IntConcat.concat(languageId, "/android/allapps/ver2/PlacementRes/ver2/Words/Image_", ".zip"), 1,
                            new DownloadStepCallback(resourceTable, results, (byte) 6));
                }
                if (!phraseExclusions.contains(languageId)) {
                    batch.add((Context) resourceTable.contextRef.get(),
                            IntConcat.concat(languageId, "/android/allapps/ver2/PlacementRes/ver2/Phrases/Image_", ".zip"), 1,
                            new DownloadStepCallback(resourceTable, results, (byte) 8));
                }
                // Databases are queued only when not already available; wordsType 2 and
                // phrasesType 3 select the database folder.
                if (!resourceTable.isDatabaseAvailable(wordsType, languageId)) {
                    String fileName = IntConcat.concat(languageId, "Words_", ".zip");
                    batch.add((Context) resourceTable.contextRef.get(),
                            "/android/allapps/ver2/Temp_DataBase/" + AppUtils.getDatabaseFolder(wordsType) + languageId + "/" + fileName, 1,
                            new DownloadStepCallback(resourceTable, languageId, results, (byte) 9));
                }
                // The native-language database is skipped when it equals the course language, so
                // the same file is not queued twice.
                if (languageId != nativeLanguageId && !resourceTable.isDatabaseAvailable(wordsType, nativeLanguageId)) {
                    String fileName = IntConcat.concat(nativeLanguageId, "Words_", ".zip");
                    batch.add((Context) resourceTable.contextRef.get(),
                            "/android/allapps/ver2/Temp_DataBase/" + AppUtils.getDatabaseFolder(wordsType) + nativeLanguageId + "/" + fileName, 1,
                            new DownloadStepCallback(resourceTable, nativeLanguageId, results, (byte) 10));
                }
                if (!resourceTable.isDatabaseAvailable(phrasesType, languageId)) {
                    String fileName = IntConcat.concat(languageId, "Phrases_", ".zip");
                    batch.add((Context) resourceTable.contextRef.get(),
                            "/android/allapps/ver2/Temp_DataBase/" + AppUtils.getDatabaseFolder(phrasesType) + languageId + "/" + fileName, 1,
                            new DownloadStepCallback(resourceTable, languageId, results, (byte) 11));
                }
                if (languageId != nativeLanguageId && !resourceTable.isDatabaseAvailable(phrasesType, nativeLanguageId)) {
                    String fileName = IntConcat.concat(nativeLanguageId, "Phrases_", ".zip");
                    batch.add((Context) resourceTable.contextRef.get(),
                            "/android/allapps/ver2/Temp_DataBase/" + AppUtils.getDatabaseFolder(phrasesType) + nativeLanguageId + "/" + fileName, 1,
                            new DownloadStepCallback(resourceTable, nativeLanguageId, results, (byte) 12));
                }
                DownloadCompletion completion = new DownloadCompletion(resourceTable, results);
                // Nothing downloads until start is called with the finish handler, after every
                // entry has been added.
                batch.start(new DownloadFinishHandler(resourceTable, results, completion, (byte) 9));
            }
            // Runs whether or not the batch was built.
            ResourceTable.getInstance(getActivity(), false).downloadAlphabet(false);
        }
    }
}
