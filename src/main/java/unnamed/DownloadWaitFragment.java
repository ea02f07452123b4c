/*
 * Shows a wait screen while level, course-language or placement resources download, and reacts to
 * progress, completion and failure events from the event bus. onCreateView reads the arguments and
 * picks the layout. resourceArg4 sets the download mode. onViewCreated then settles the premium
 * flag, the progress bounds and the progressTag that incoming events must match, and either shows
 * the error state or starts loading. The network type decides whether loading starts at once, a
 * no-connection dialog appears, or a mobile-data confirmation comes first. Registration with the
 * bus happens in onStart, and onDestroyView undoes it along with pending runnables and media.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.norvotix.activities.baseGames.AbstractActivity;
import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.languages.R;
import com.norvotix.widgets.CustomProgressBar;
import com.norvotix.widgets.MediaContainerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadWaitFragment extends TranslationQuizFragment {

    /**
     * Runs the delayed resource check posted from onViewCreated on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Set from the fragment arguments. resourceArg4 is the mode: 2 and 4 placement, 5 a
     * first-level state check, 1 and 3 batch level downloads, anything else a single level
     * download. progressMax and progressDefault come from the category file in onViewCreated.
     */
    public int resourceArg1, resourceArg2, resourceArg3, resourceArg5, progressMax, progressDefault;
    /**
     * Defaults to 0, so a fragment without arguments takes the single-level download path.
     */
    public int resourceArg4 = 0;
    public TextView retryView;
    public CustomProgressBar progressBar;
    public MediaContainerView mediaView;
    public ArrayList<Integer> levelList;
    /**
     * Key that a FavouriteProgressEvent must carry to be handled; the progress bar's tag is this
     * key plus "_bar".
     */
    public String progressTag;
    /**
     * Holds only the runnable posted to mediaView, so onDestroyView can remove it before releasing
     * the media.
     */
    public ResourceCheckRunnable loadingRunnable;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(InputState event) {
        if (event == null) return;
        // Type 1 closes the host with its transition, and only when the host is an
        // AbstractActivity.
        if (event.type == 1) {
            if (getActivity() instanceof AbstractActivity) {
                ((AbstractActivity) getActivity()).finishWithTransition();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ProgressEvent event) {
        if (event == null) return;
        // Only mode 5 reacts: on a type 2 event it rechecks the first level state, and state 5
        // switches to the error look. Completion in mode 5 posts exactly this event from the
        // FavouriteProgressEvent handler.
        if (resourceArg4 == 5) {
            if (event.type == 2) {
                if (new LevelStateStore(getActivity()).getFirstLevelState(resourceArg5,premium) == 5) {
                    showDownloadError();
                }
            }
        }
    }

    /**
     * Sets both the normal and the zero-progress drawables to the active style; does nothing once
     * the bar or the activity is gone.
     */
    public final void setActiveProgressDrawables() {
        if (progressBar != null && getActivity() != null) {
            progressBar.setProgressDrawable(getActivity().getDrawable(R.drawable.custom_progress_active));
            progressBar.setZeroProgressDrawable(getActivity().getDrawable(R.drawable.custom_progress_active_zero));
        }
    }

    /**
     * Starts the download for the current mode. Modes 1 and 3 gather DownloadItems and queue their
     * fetches on one DownloadUrlGenerator, then set its listener with the shared task list. They
     * fetch nothing when the table's context is cleared, and show the no-space dialog instead when
     * under 200 MB is free.
     */
    public final void loadLevelResources() {
        switch (resourceArg4) {
            case 0: {
                ResourceTable.getInstance(getActivity(),premium).downloadLevel(resourceArg1, resourceArg5, progressMax, progressDefault, null);
                break;
            }
            case 1: {
                ResourceTable resourceTable = ResourceTable.getInstance(getActivity(),premium);
                // Statuses for the first arguments 2 and 3 are merged into one list for the course
                // in resourceArg5; null or empty item lists add nothing.
                LevelDownloadStatus status = AppUtils.getLevelStatusForLanguage(2, resourceArg5, getActivity(), levelList);
                LevelDownloadStatus status1 = AppUtils.getLevelStatusForLanguage(3, resourceArg5, getActivity(), levelList);
                final ArrayList<DownloadItem> levelList = new ArrayList<>();
                if (status.items != null && !status.items.isEmpty()) {
                    levelList.addAll(status.items);
                }
                if (status1.items != null && !status1.items.isEmpty()) {
                    levelList.addAll(status1.items);
                }
                if (resourceTable.contextRef.get() != null) {
                    if (resourceTable.getFreeSpaceMb() < 200) {
                        resourceTable.showNoSpaceDialog();
                    } else {
                        DownloadUrlGenerator urlGenerator = new DownloadUrlGenerator((Context) resourceTable.contextRef.get(), resourceTable.premium);

                        ArrayList tasks = new ArrayList<>();
                        for (DownloadItem di : levelList) {

                            int languageUid = di.presentationId;
                            // Passed to getLevelState in the position where mode 3 passes the
                            // category's level count.
                            int type = 1;
                            int lastLevel = di.levelId;

                            int levelState = resourceTable.resourceDb.getLevelState(resourceArg5, languageUid, type, lastLevel, resourceTable.premium);
                            // Only levels in state 5 are fetched: the default image zip and the
                            // audio zip for course resourceArg5, both named by level id.
                            if (levelState == 5) {
                                urlGenerator.fetch(resourceTable.contextRef.get(), "/android/allapps/ver2/Images/" + AppUtils.getGroupFolderName(languageUid) + "Default/Level_" + lastLevel + ".zip",
                                        lastLevel,
                                        new StringCollector(resourceTable, lastLevel, languageUid, tasks, (byte) 0)
                                );

                                urlGenerator.fetch(resourceTable.contextRef.get(), "/android/allapps/ver2/Temp_Audio/" + AppUtils.getGroupFolderName(languageUid) + resourceArg5 + "/Level_" + lastLevel + ".zip",
                                        lastLevel,
                                        new BindArgs(resourceTable, resourceArg5, lastLevel, languageUid, tasks, (byte) 0)
                                );
                            }
                        }

                        // The listener receives the same task list every fetch callback was given,
                        // plus the merged items.
                        urlGenerator.setListener(new DownloadListAction(resourceTable, tasks, resourceArg5, levelList, (byte) 1));
                    }
                }

                break;
            }
            case 2: {
                ResourceTable.getInstance(getActivity(), premium).downloadPlacementResources();
                // falls through to case 4
            }
            case 4: {
                ResourceTable.getInstance(getActivity(), premium).downloadPlacementResources();
                break;
            }
            case 3: {
                ResourceTable resourceTable = ResourceTable.getInstance(getActivity(),premium);

                ArrayList<DownloadItem> levelItems = new ArrayList<>();

                // Collects this category's level statuses first; items from every category are
                // merged in after.
                LevelDownloadStatus status = AppUtils.getLevelStatus(getActivity(), resourceArg1, resourceArg5, levelList);

                if (status.items != null && !status.items.isEmpty()) levelItems.addAll(status.items);

                List<DownloadItem> allLeveItems = AppUtils.getAllLevelsStatus(resourceArg1, getActivity(), levelList).items;

                // A null list of all-level items is replaced by an empty one, so the merge loop
                // below simply adds nothing.
                if (allLeveItems == null || allLeveItems.isEmpty()) allLeveItems = new ArrayList<>();

                // adds only the items that are not in the list yet
                for (DownloadItem allItem : allLeveItems) {
                    boolean add = true;
                    for (DownloadItem item : levelItems) {
                        // Items match on both ids. Example: with (7,3) already present, an
                        // incoming (7,3) is skipped and (7,4) appended. Appended items join
                        // levelItems, so duplicates inside the all-levels list are dropped too.
                        if (item.presentationId == allItem.presentationId && item.levelId == allItem.levelId) {
                            add = false;
                            break;
                        }
                    }
                    if (add) levelItems.add(allItem);
                }

                if (resourceTable.contextRef.get() != null) {
                    if (resourceTable.getFreeSpaceMb() < 200) {
                        resourceTable.showNoSpaceDialog();
                    } else {

                        DownloadUrlGenerator urlGenerator = new DownloadUrlGenerator((Context) resourceTable.contextRef.get(), resourceTable.premium);

                        ArrayList tasks = new ArrayList<>();
                        ArrayList<LevelDownload> levelTasks = new ArrayList<>();


                        // Native-language levels are checked for every item; course-language audio
                        // only when the course code differs, so one language is not fetched twice.
                        int nativeLanguage = AppPreferences.getNativeLanguageCode((Context) resourceTable.contextRef.get());
                        int courseKey = AppUtils.getCurrentCourseCode((Context) resourceTable.contextRef.get());

                        for (DownloadItem di : levelItems) {

                            int languageId = di.presentationId;
                            int lastId = di.levelId;

                            //LOAD NATIVE LANGUAGE LEVELS
                            int count;
                            // The level count for getLevelState comes from the category file,
                            // falling back to 1 when none loads.
                            FileInfo fileInfo = AppUtils.loadDefaultCategory(resourceTable.contextRef.get(), languageId, nativeLanguage);
                            if (fileInfo == null) {
                                count = 1;
                            } else {
                                count = fileInfo.count;
                            }

                            int defaultLevelState = resourceTable.resourceDb.getLevelState(nativeLanguage, languageId, count, lastId, resourceTable.premium);
                            if (defaultLevelState == 5) {
                                // The image zip is skipped for levels already unlocked in the
                                // database; the native audio zip is still fetched.
                                if (!resourceTable.resourceDb.isLevelUnlocked(languageId, lastId)) {
                                    urlGenerator.fetch(resourceTable.contextRef.get(),
                                            "/android/allapps/ver2/Images/" + AppUtils.getGroupFolderName(languageId) + "Default/Level_" + lastId + ".zip",
                                            lastId,
                                            new StringCollector(resourceTable, lastId, languageId, tasks, (byte) 4)
                                    );
                                }

                                urlGenerator.fetch(resourceTable.contextRef.get(),
                                        "/android/allapps/ver2/Temp_Audio/" + AppUtils.getGroupFolderName(languageId) + nativeLanguage + "/Level_" + lastId + ".zip",
                                        lastId,
                                        new BindArgs(resourceTable, nativeLanguage, lastId, languageId, tasks, (byte) 2)
                                );

                                // Each fetched level is recorded with language, count, id and
                                // state for the listener set below.
                                levelTasks.add(new LevelDownload(nativeLanguage, languageId, count, lastId, defaultLevelState));
                            }

                            //LOAD COURSE LANGUAGE LEVELS, IF CODE IS DIFFERENT
                            if (courseKey != nativeLanguage) {
                                fileInfo = AppUtils.loadDefaultCategory(resourceTable.contextRef.get(), languageId, courseKey);
                                if (fileInfo == null) {
                                    count = 1;
                                } else {
                                    count = fileInfo.count;
                                }

                                int state = resourceTable.resourceDb.getLevelState(courseKey, languageId, count, lastId, resourceTable.premium);

                                // The course-language pass fetches the audio zip only, never the
                                // image zip.
                                if (state == 5) {

                                    urlGenerator.fetch(resourceTable.contextRef.get(),
                                            "/android/allapps/ver2/Temp_Audio/" + AppUtils.getGroupFolderName(languageId) + courseKey + "/Level_" + lastId + ".zip",
                                            lastId,
                                            new BindArgs(resourceTable, courseKey, lastId, languageId, tasks, (byte) 3)
                                    );

                                    levelTasks.add(new LevelDownload(courseKey, languageId, count, lastId, state));
                                }
                            }
                        }

                        urlGenerator.setListener(new DownloadTaskAction(resourceTable, tasks, levelTasks, (byte) 8));
                    }
                }
                break;
            }
        }
    }

    public final void showDownloadError() {
        if (getActivity() == null) return;
        // Placement modes have no bar or retry view, so they return early. Otherwise the bar drops
        // to 0 with error drawables and the retry view appears tagged download_fail.
        if (resourceArg4 == 2 || resourceArg4 == 4) return;

        progressBar.setProgress(0);

        if (progressBar != null && getActivity() != null) {
            progressBar.setProgressDrawable(getActivity().getDrawable(R.drawable.custom_progress_error));
            progressBar.setZeroProgressDrawable(getActivity().getDrawable(R.drawable.custom_progress_error_zero));
        }

        retryView.setTag("download_fail");
        retryView.setVisibility(View.VISIBLE);
    }

    /**
     * Network type 0 shows a no-connection dialog and starts nothing. Type 1 asks before using
     * mobile data, with an ActionDispatcher5 on the positive button. Any other type starts loading
     * and restores the active bar.
     */
    public final void startDownloadOrPrompt() {
        if (AppUtils.getNetworkType(getActivity()) == 0) {
            InfoDialog infoDialog = new InfoDialog();
            infoDialog.show(getActivity(), getString(R.string.internet_connection_title), getString(R.string.internet_connection_message));
        } else if (AppUtils.getNetworkType(getActivity()) == 1) {
            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(getActivity());
            alertDialogBuilder.configure(getResources().getString(R.string.level_download_on_mobile_data_title), getResources().getString(R.string.level_download_on_mobile_data_message),
                    getResources().getString(R.string.level_download_on_mobile_data_button_cancel), getResources().getString(R.string.level_download_on_mobile_data_button_ok), true);
            alertDialogBuilder.setPositiveListener(new ActionDispatcher5(this, (byte) 2));

        } else if (getActivity() != null) {
            loadLevelResources();
            progressBar.setTag(progressTag + "_bar");
            setActiveProgressDrawables();
            retryView.setVisibility(View.GONE);
        }
    }

    /**
     * Restores the active look and clears the download_fail tag, then asks ResourceTable for the
     * alphabet download; no network check is made here.
     */
    public final void resumeDownload() {
        BaseActivity activity = getActivity();
        if (activity == null) return;

        progressBar.setTag(progressTag + "_bar");
        setActiveProgressDrawables();
        retryView.setTag(null);
        retryView.setVisibility(View.GONE);

        ResourceTable.getInstance(activity,premium).downloadAlphabet(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each value is read only when its key is present, so missing keys keep the field
        // defaults. A missing resource_arg_5 falls back to the current course code; with no bundle
        // at all it stays 0.
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("resource_arg_1")) resourceArg1 = args.getInt("resource_arg_1");
            if (args.containsKey("resource_arg_2")) resourceArg2 = args.getInt("resource_arg_2");
            if (args.containsKey("resource_arg_3")) resourceArg3 = args.getInt("resource_arg_3");
            if (args.containsKey("resource_arg_4")) resourceArg4 = args.getInt("resource_arg_4");

            if (args.containsKey("resource_arg_5")) {
                resourceArg5 = args.getInt("resource_arg_5");
            } else {
                resourceArg5 = AppUtils.getCurrentCourseCode(getActivity());
            }
        }

        // Placement modes get their own layout; otherwise resourceArg1 of 1 selects
        // resources_wait_layout_alphabety.
        if (resourceArg4 == 2 || resourceArg4 == 4) {
            return inflater.inflate(R.layout.resources_wait_layout_placement, container, false);
        } else {
            if (resourceArg1 == 1) {
                return inflater.inflate(R.layout.resources_wait_layout_alphabety, container, false);
            } else {
                return inflater.inflate(R.layout.resources_wait_layout, container, false);
            }
        }
    }

    @Override
    public final void onDestroyView() {
        // The runnable is removed from both the handler and the media view, so a pending check
        // does not run after the view is gone.
        if (loadingRunnable != null) {
            handler.removeCallbacks(loadingRunnable);
            if (mediaView != null) mediaView.removeCallbacks(loadingRunnable);
            loadingRunnable = null;
        }
        EventBus.getDefault().unregister(this);
        if (mediaView != null) {
            mediaView.releaseMedia();
            mediaView = null;
        }
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FavouriteProgressEvent event) {
        // Events for other keys are ignored. In modes 1 to 4 the key is favourite_progress;
        // otherwise it is a tag built from category, course and progress bounds.
        if (event == null || !event.key.equals(progressTag)) return;

        // Type 1 hands off per mode, 2 shows the error state, 3 advances the bar.
        switch (event.type) {
            case 1: {
                AppPreferences.setShowNoSoundPerSession(getActivity(), true);

                // Mode 5 reposts as ProgressEvent(2) so the first-level recheck decides. Other
                // modes call the matching method on the wpActivity held in activityRef.
                if (resourceArg4 == 5) {
                    EventBus.getDefault().post(new ProgressEvent(2));

                } else if (resourceArg4 == 2) {
                    ((wpActivity) activityRef.get()).onPlacementResourcesLoaded();

                } else if (resourceArg4 == 4) {
                    ((wpActivity) activityRef.get()).onAltPlacementResourcesLoaded();

                } else {
                    ((wpActivity) activityRef.get()).onLevelResourcesLoaded(resourceArg2, resourceArg3, false);
                }

                break;
            }
            case 2: {
                showDownloadError();
                break;
            }
            case 3: {
                if (resourceArg4 == 2 || resourceArg4 == 4) break;
                // The bar animates over 250 ms only while enabled and only forward; equal or lower
                // values are dropped.
                if (progressBar != null && progressBar.isEnabled() && event.progress > progressBar.getProgress()) {
                    progressBar.animateProgress(progressBar.getProgress(), event.progress, 250, null);
                }
                break;
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // EventBus throws when a subscriber registers twice, so an onStart that runs again skips
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        // Hosts other than wpActivity skip the superclass setup, so activityRef and premium are
        // set here, premium from the current course's subscription.
        if ((getActivity() instanceof wpActivity)) {
            super.onViewCreated(view, savedInstanceState);
        } else {
            activityRef = new WeakReference<>(null);
            premium = SubscriptionManager.getInstance(getActivity()).isActiveForCourse(AppUtils.getCurrentCourseCode(getActivity()));
        }

        // Mode 3 always downloads as premium.
        if (resourceArg4 == 3) {
            premium = true;
        }

        // Placement modes show a Lottie animation; other modes post a resource check to the media
        // view.
        if (resourceArg4 == 2 || resourceArg4 == 4) {
            LottieAnimationView animation = view.findViewById(R.id.on_boarding_loading_animation);
            if (animation != null) {
                animation.setAnimation(AppUtils.getLoadingAnimationFile(getContext()));
            }
        } else {


            mediaView = view.findViewById(R.id.mediaView);
            if (mediaView != null) {
                loadingRunnable = new ResourceCheckRunnable(this, (byte) 1);
                mediaView.post(loadingRunnable);
            }
        }

        // The max is the category's level count and the default is the first level item's id.
        // Example: count 12 with a first id of 4 gives 12 and 4. With no file or no items, both
        // are 1.
        FileInfo fileInfo = AppUtils.loadDefaultCategory(getActivity(), resourceArg1, resourceArg5);
        if (fileInfo != null && fileInfo.levelItems != null) {
            progressMax = fileInfo.count;
            progressDefault = fileInfo.levelItems.get(0).levelId;
        } else {
            progressMax = 1;
            progressDefault = 1;
        }

        // Category -1 becomes 2 only after the bounds lookup above, which used -1; the later
        // lookup uses 2.
        if (resourceArg1 == -1) resourceArg1 = 2;

        // Mode 5 builds its tag through QueryBuilder. Modes 1 to 4 share favourite_progress.
        // Otherwise the tag joins category, course, max and default: 2, 5, 12, 4 gives "2_5_12_4".
        if (resourceArg4 == 5) {
            StringBuilder builder = new StringBuilder().append(resourceArg1).append("_");
            progressTag = QueryBuilder.buildTag(resourceArg5, "_1_1", builder);
        } else if (resourceArg4 == 1 || resourceArg4 == 2 || resourceArg4 == 4 || resourceArg4 == 3) progressTag = "favourite_progress";
        else progressTag = resourceArg1 + "_" + resourceArg5 + "_" + progressMax + "_" + progressDefault;

        // Non-placement modes get a disabled bar tagged with the progress key, a resource check
        // 500 ms later and a retry click handler.
        if (resourceArg4 != 2 && resourceArg4 != 4) {
            retryView = view.findViewById(R.id.wait_download_retry);
            progressBar = view.findViewById(R.id.wait_progress_download);
            progressBar.setEnabled(false);
            handler.postDelayed(new ResourceCheckRunnable(this, (byte) 0), 500);
            progressBar.setTag(progressTag + "_bar");
            retryView.setOnClickListener(new ExpandOpenListener(this, (byte) 3));
        }

        // Mode 5 decides only from the first level state and always returns here without starting
        // a download.
        if (resourceArg4 == 5) {
            int levelState = new LevelStateStore(getActivity()).getFirstLevelState(resourceArg5,premium);

            if (levelState == 5) {
                showDownloadError();
            } else {
                setActiveProgressDrawables();
                retryView.setTag(null);
                retryView.setVisibility(View.GONE);
            }
            return;
        }

        // The category file is reloaded with the possibly remapped resourceArg1. Any failure
        // reading the state leaves levelState at 0, which does not count as failed.
        FileInfo fileinfo = AppUtils.loadDefaultCategory(getActivity(),resourceArg1, resourceArg5);

        if (fileinfo != null) {
            int levelState = 0;
            try {

                int totalLevels = fileinfo.count;
                int lastLevel = fileinfo.levelItems.get(0).levelId;

                LevelStateStore db = new LevelStateStore(getActivity());

                levelState = db.getLevelState(resourceArg5,resourceArg1, totalLevels, lastLevel,premium);
            } catch (Exception ignored) {

            }

            // Only mode 0 stops at state 5 with the error look; other modes go on to download.
            if (levelState == 5 && resourceArg4 == 0) {
                showDownloadError();
                return;
            }
        }


        // Mode 0 and any unlisted mode cancel all pending tasks before starting. Modes 1 to 4
        // check the network here and also show the error state when offline, which does nothing in
        // modes 2 and 4.
        if (resourceArg4 != 1 && resourceArg4 != 2 && resourceArg4 != 4 && resourceArg4 != 3) {

            ResourceTable.getInstance(getActivity(),premium).cancelAllTasks();
            startDownloadOrPrompt();

        } else if (AppUtils.getNetworkType(getActivity()) == 0) {

            showDownloadError();
            InfoDialog infoDialog = new InfoDialog();
            infoDialog.show(getActivity(), getString(R.string.internet_connection_title), getString(R.string.internet_connection_message));

        } else if (AppUtils.getNetworkType(getActivity()) == 1) {

            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(getActivity());
            alertDialogBuilder.configure(getResources().getString(R.string.level_download_on_mobile_data_title), getResources().getString(R.string.level_download_on_mobile_data_message),
                    getResources().getString(R.string.level_download_on_mobile_data_button_cancel), getResources().getString(R.string.level_download_on_mobile_data_button_ok), true);
            alertDialogBuilder.setPositiveListener(new ClickAndTouchHandler(this, (byte) 6));

        } else if (getActivity() != null) {

            loadLevelResources();

            // Placement modes have no bar or retry view to reset.
            if (resourceArg4 != 2 && resourceArg4 != 4) {
                progressBar.setTag(progressTag + "_bar");
                setActiveProgressDrawables();
                retryView.setVisibility(View.GONE);
            }
        }
    }
}
