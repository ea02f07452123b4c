/*
 * Runs one of fifteen deferred tasks, picked by the byte taskId given at construction; ids 0 to 14
 * have their own branch and every other id goes to the default branch. Each branch casts payload,
 * firstArg and secondArg to the types its task needs, so the creator must pair each id with
 * matching objects or run throws ClassCastException. The branches cover onboarding and dialog view
 * setup, asset database copying and group regeneration, surface request handoff, settings message
 * building, course switching and file fetching. Each branch returns right after its work, so none
 * falls through.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.speech.SpeechRecognizer;
import android.text.Spanned;
import android.util.Size;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.languages.R;
import com.google.firebase.perf.session.SessionManager;

import java.io.File;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import zendesk.core.Callback;

import org.greenrobot.eventbus.EventBus;

public final class TaskRunnable4 implements Runnable {
    public final Object firstArg;
    public final Object payload;
    public final Object secondArg;
    /**
     * Selects the branch in run; what the three object fields hold depends on it.
     */
    public final byte taskId;

    /**
     * Stores route as payload, handler as firstArg and request as secondArg, for any task id.
     */
    public TaskRunnable4(Object route, Object handler, Object request, byte taskId) {
        this.taskId = taskId;
        this.payload = route;
        this.firstArg = handler;
        this.secondArg = request;
    }

    /**
     * Builds task 2, the asset database copy: the listener is the payload, fileName goes in
     * firstArg and context in secondArg.
     */
    public TaskRunnable4(AdapterClickListener listener, Context context, String fileName) {
        this.taskId = 2;
        this.payload = listener;
        this.secondArg = context;
        this.firstArg = fileName;
    }

    @Override
    public final void run() {
        byte tId = this.taskId;
        // Extra animation delay, set only by task 6.
        int i = 0;
        Object secondArg = this.secondArg;
        Object firstArg = this.firstArg;
        Object payload = this.payload;
        switch (tId) {
            case 0:
                BottomSheetController bottomSheetController = (BottomSheetController) payload;
                String hintText = (String) firstArg;
                String requiredPath = (String) secondArg;
                OnBoardingFragment onBoardingFragment = (OnBoardingFragment) bottomSheetController.target;
                // Both calls use the container's measured width less 50dp; at density 2 with a
                // 400px container that is 400 - 100 = 300px. The hint is wrapped from firstArg,
                // while the line count comes from secondArg.
                onBoardingFragment.beeText.setHint(AppUtils.wrapTextToLines(onBoardingFragment.beeText, onBoardingFragment.beeTextContainer.getMeasuredWidth() - AppUtils.dpToPx(50.0f), hintText));
                onBoardingFragment.beeText.setLines(AppUtils.getWrapLineCount(onBoardingFragment.beeText, onBoardingFragment.beeTextContainer.getMeasuredWidth() - AppUtils.dpToPx(50.0f), requiredPath));
                return;
            case 1:
                ((SurfaceRenderer) payload).bindSurface((SurfaceView) firstArg, (DelayedHintRunnable) secondArg);
                return;
            case 2:
                AdapterClickListener adapterClickListener = (AdapterClickListener) payload;
                // The copy runs first, then initialized is cleared whether or not it worked; a
                // failed copy ends the task there.
                boolean copyAssetDatabase = AbstractDatabaseHelper.copyAssetDatabase((Context) this.secondArg, (String) this.firstArg);
                AbstractDatabaseHelper abstractDatabaseHelper = (AbstractDatabaseHelper) adapterClickListener.target;
                Reference reference = abstractDatabaseHelper.contextRef;
                abstractDatabaseHelper.initialized = false;
                if (copyAssetDatabase) {
                    // Only the file named FEL_Words.db takes the words path; any other file name
                    // is treated as the phrases database.
                    if (abstractDatabaseHelper.dbFileName.equals("FEL_Words.db")) {
                        // Both word group preferences are reset to -1 before any regeneration.
                        PrefsHelper.setCourseLanguageGroupsForWords((Context) reference.get(), -1);
                        PrefsHelper.setNativeLanguageGroupsForWords((Context) reference.get(), -1);
                        // Words use database type 2: if downloadMissingDatabases returns false,
                        // the groups are rebuilt at once and event 2, 101 is posted on the default
                        // EventBus; if it returns true, the task stops here.
                        if (!ResourceTable.getInstance((Context) reference.get(), false).downloadMissingDatabases(2, new DayChangeListener(abstractDatabaseHelper, (byte) 7))) {
                            AppUtils.regenerateWordGroups((Context) reference.get(), false);
                            AnalyticsLogger.post(2, 101, EventBus.getDefault());
                            return;
                        }
                        return;
                    }
                    PrefsHelper.setCourseLanguageGroupsForPhrases((Context) reference.get(), -1);
                    PrefsHelper.setNativeLanguageGroupsForPhrases((Context) reference.get(), -1);
                    // Phrases mirror the words path with type 3, the StateCallback listener and
                    // event 3, 101.
                    if (ResourceTable.getInstance((Context) reference.get(), false).downloadMissingDatabases(3, new StateCallback(abstractDatabaseHelper, (byte) 8))) {
                        return;
                    }
                    AppUtils.regeneratePhraseGroups((Context) reference.get(), false);
                    AnalyticsLogger.post(3, 101, EventBus.getDefault());
                    return;
                }
                return;
            case 3:
                OnboardingType3Fragment2 onboardingType3Fragment2 = (OnboardingType3Fragment2) payload;
                RecyclerView recyclerView = (RecyclerView) firstArg;
                ArrayList arrayList = (ArrayList) secondArg;
                // Skipped when the fragment is detached or its activity is finishing, so no
                // adapter is set on a closing screen.
                if (onboardingType3Fragment2.getActivity() == null || onboardingType3Fragment2.getActivity().isFinishing()) {
                    return;
                }
                // Each of seven columns gets a seventh of the measured width: 700px gives 100px,
                // and integer division drops any remainder.
                recyclerView.setAdapter(new MultiModeAdapter((byte) 1, recyclerView.getMeasuredWidth() / 7, onboardingType3Fragment2.getActivity(), arrayList));
                // Layout is then suppressed, so the list stops relayouting until it is
                // unsuppressed.
                recyclerView.suppressLayout(true);
                return;
            case 4:
                SessionManager.b((SessionManager) payload, (Context) firstArg, (SessionData) secondArg);
                return;
            case 5:
                ((SpeechHelper) payload).startListening((SpeechRecognizer) firstArg, (Intent) secondArg);
                return;
            case 6:
                StreakCompletedFragment streakCompletedFragment = (StreakCompletedFragment) payload;
                TextView textView = (TextView) firstArg;
                Spanned spanned = (Spanned) secondArg;
                TextColorFader textColorFader = new TextColorFader((byte) 6);
                // The text fade starts after 200ms when animations are enabled, otherwise at once.
                if (streakCompletedFragment.animationsEnabled) {
                    i = 200;
                }
                textColorFader.animateText(textView, spanned, 0 + i);
                return;
            case 7:
                ((ListItemState) payload).applyEntry((UseCaseState) firstArg, (Map.Entry) secondArg);
                return;
            case 8:
                SurfaceViewController surfaceViewController = (SurfaceViewController) payload;
                SourceProvider2 surfaceRequest = (SourceProvider2) firstArg;
                ChangeCallback releaseListener = (ChangeCallback) secondArg;
                SurfaceCallback surfaceCallback = surfaceViewController.surfaceCallback;
                // Any earlier session is released before the new request is examined.
                surfaceCallback.releaseSession();
                // If a surface was already provided, the flag is cleared and this request is not
                // stored; it ends with no surface and is released instead.
                if (surfaceCallback.surfaceProvided) {
                    surfaceCallback.surfaceProvided = false;
                    surfaceRequest.checkProvided();
                    surfaceRequest.releaser.run();
                    return;
                }
                // The request, its completer and its resolution are stored and the flag is cleared
                // before provideSurface is tried.
                surfaceCallback.session = surfaceRequest;
                surfaceCallback.completer = releaseListener;
                Size size = surfaceRequest.resolution;
                surfaceCallback.requestedSize = size;
                surfaceCallback.surfaceProvided = false;
                // A true result ends the task; otherwise a log line is written and the surface
                // holder is fixed to the requested resolution, for example 1280 by 720.
                if (surfaceCallback.provideSurface()) {
                    return;
                }
                AppLog.log(3, "SurfaceViewImpl");
                surfaceCallback.owner.surfaceView.getHolder().setFixedSize(size.getWidth(), size.getHeight());
                return;
            case 9:
                BaseDialog baseDialog = (BaseDialog) payload;
                Dialog dialog = (Dialog) firstArg;
                View view = (View) secondArg;
                baseDialog.getClass();
                // Runs only while the dialog is showing, is still the base dialog's current one
                // and is not its pending one, so a stale or replaced dialog is left alone.
                if (dialog.isShowing() && dialog == baseDialog.dialog && baseDialog.pendingDialog != dialog) {
                    // The view starts one full height below its place, for example 300px down for
                    // a 300px tall view, then slides to 0 over 200ms with ease in and out.
                    view.setTranslationY(view.getHeight());
                    view.setAlpha(1.0f);
                    view.animate().translationY(0.0f).setDuration(200L).setInterpolator(new AccelerateDecelerateInterpolator()).start();
                    return;
                }
                return;
            case 10:
                SettingsApplier settingsApplier = (SettingsApplier) payload;
                SettingValue settingValue = (SettingValue) firstArg;
                Registry registry = (Registry) secondArg;
                // Tasks 10, 11 and 12 each set one field on a fresh settings message and pass the
                // builder with the registry to the applier.
                SettingsBuilder builder = SettingsMessage.newBuilder();
                // copyOnWrite is called before the message is changed, so the value is set on the
                // builder's own message.
                builder.copyOnWrite();
                ((SettingsMessage) builder.message).setSettingValue(settingValue);
                settingsApplier.apply(builder, registry);
                return;
            case 11:
                SettingsApplier metadataApplier = (SettingsApplier) payload;
                MetadataEditor metadataEditor = (MetadataEditor) firstArg;
                Registry metadataRegistry = (Registry) secondArg;
                SettingsBuilder metadataBuilder = SettingsMessage.newBuilder();
                metadataBuilder.copyOnWrite();
                ((SettingsMessage) metadataBuilder.message).setMetadataEditor(metadataEditor);
                metadataApplier.apply(metadataBuilder, metadataRegistry);
                return;
            case 12:
                SettingsApplier descriptorApplier = (SettingsApplier) payload;
                ItemDescriptor itemDescriptor = (ItemDescriptor) firstArg;
                Registry descriptorRegistry = (Registry) secondArg;
                descriptorApplier.getClass();
                SettingsBuilder descriptorBuilder = SettingsMessage.newBuilder();
                descriptorBuilder.copyOnWrite();
                ((SettingsMessage) descriptorBuilder.message).setItemDescriptor(itemDescriptor);
                descriptorApplier.apply(descriptorBuilder, descriptorRegistry);
                return;
            case 13:
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) payload;
                CourseViewHolder courseViewHolder = (CourseViewHolder) firstArg;
                CourseName courseName = (CourseName) secondArg;
                // The tapped row is scaled back to full size over the onboarding_alpha_delay
                // integer resource; this starts even when the steps below are skipped.
                courseViewHolder.itemView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(((BaseActivity2) multiTypeAdapter.owner).getResources().getInteger(R.integer.onboarding_alpha_delay));
                TaggedDelegate4 clickListener = (TaggedDelegate4) multiTypeAdapter.aux;
                int courseId = courseName.id;
                OnboardingCourseFragment onboardingCourseFragment = (OnboardingCourseFragment) clickListener.target;
                // With no activity or no callback, the course is not switched.
                if (onboardingCourseFragment.getActivity() == null || onboardingCourseFragment.callback == null) {
                    return;
                }
                // Switches to the tapped course, refreshes group data and schedules a notification
                // before navigating forward with 3.
                new CourseManager(onboardingCourseFragment.getActivity()).switchCourse(courseId);
                AppUtils.refreshGroupData(onboardingCourseFragment.getActivity());
                AppHelper.scheduleFortyNotification(onboardingCourseFragment.getActivity());
                onboardingCourseFragment.callback.navigateForward(3);
                return;
            case 14:
                FileResolver fileResolver = (FileResolver) payload;
                ArrayList uriList = (ArrayList) firstArg;
                Callback callback = (FileListCallback) secondArg;
                // The files are fetched on whatever thread runs this task, and the callback hears
                // only of success.
                List<File> fetchFilesFromUris = fileResolver.fileFetcher.fetchFilesFromUris(uriList);
                // With a null callback, the fetched files are dropped.
                if (callback != null) {
                    DebugLogger.debug("Sending to callback success");
                    callback.internalSuccess(fetchFilesFromUris);
                    return;
                }
                return;
            // Any task id outside 0 to 14 lands here.
            default:
                wpActivity wpActivity = (wpActivity) payload;
                BaseFragment3 appFragment = (BaseFragment3) firstArg;
                View view2 = (View) secondArg;
                int state = wpActivity.sharedState;
                FragmentHost supportFragmentManager = wpActivity.getSupportFragmentManager();
                supportFragmentManager.getClass();
                // A new transaction on the activity's fragment manager is given the fragment and
                // then passed true, after which the view is made fully opaque.
                BackStackRecord fragmentTransaction = new BackStackRecord(supportFragmentManager);
                fragmentTransaction.i(appFragment);
                fragmentTransaction.e(true);
                view2.setAlpha(1.0f);
                return;
        }
    }
}
