/*
 * Shows a course dashboard of topic cards for one app type (1 or 2, read from the "AppID"
 * argument) and keeps it in step with EventBus messages. onViewCreated finds the views, restores
 * saved state and builds a DashboardController. onStart registers the fragment on EventBus and
 * onDestroyView unregisters it. A type 101 DashboardEvent, which onResume posts itself, leads to
 * loadDashboard: it decides between a full and a partial reload, reads topic ids from the app
 * type's database into the controller and starts a DashboardGenerateThread. Other event types
 * gather topic ids for update, scroll or expand a card, toggle the sync animation and open game
 * activities through openGameActivity.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.norvotix.activities.Application;
import com.norvotix.activities.MainActivity;
import com.norvotix.activities.baseGames.AbcActivity;
import com.norvotix.activities.baseGames.RulesActivity;
import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.languages.R;
import com.google.firebase.perf.metrics.Trace;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

/**
 * The host context must be a BaseAuthActivity, because onViewCreated casts getContext() to it, and
 * the type 101 handler casts it to MainActivity as well.
 */
public class DashboardFragment extends HostFragment
{
    //box with data for dashboard generating
    public final ArrayList<DashboardItem> items = new ArrayList<>();
    //app type id for dashboard, 1 - ABC, 2 - WP
    public int appId = 2;
    //dialog state, saved with the instance state
    public boolean dialogShown = true;
    //state of dashboard data loading, saved with the instance state
    public int dashDataState = 0;
    //current course id used for loading
    public int languageId = 16;
    //course access flag from subscription
    public boolean accessAllowed;
    //var to hold scroll view object, stored after dashboard create
    public NestedScrollView scrollView;
    //parent layout for dashboard cards
    public LinearLayout contentLayout;
    //pending topic ids to post as updates
    public ArrayList<Integer> pendingTopicIds;
    /**
     * Created only when appId is 2.
     */
    public HandTutorialOverlay wpSession;
    /**
     * Started in onViewCreated under a name built from "Dashboard:" and the app name for appId.
     */
    public Trace loadTrace;
    /**
     * The view from onViewCreated; every later view lookup goes through it, and the helper methods
     * return early while it is null.
     */
    public View rootView;
    //last known orientation
    public int orientation;
    //controller generating the dashboard cards
    public DashboardController courseGenerator;
    public SyncController dashboardState;

    @Override
    public final void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);

        // Only the stored value changes; no layout is rebuilt here.
        if (orientation != newConfig.orientation)
        {
            orientation = newConfig.orientation;
        }
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
    {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.dashboard_fragment_learn, container, false);
    }


    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();

        // Paired with the EventBus call made in onStart.
        EventBus.getDefault().unregister(this);

        // Null when onViewCreated returned before creating the controller, such as when no context
        // was present.
        if (courseGenerator != null)
        {
            courseGenerator.destroy();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);

        // Kept before the context check so the view-based helpers can still find views once the
        // fragment has a view.
        rootView = view;

        // Without a context nothing below runs, so courseGenerator stays null and no trace is
        // started.
        if (getContext() == null)
        {
            return;
        }

        SharedPreferences preferences = AppPreferences.getPreferences(getContext());

        if (preferences != null)
        {
            boolean firstFlag = preferences.getBoolean("dash_first_start_" + appId, false);
        }

        if (getArguments() != null)
        {
            // Must come before the trace name, wpSession and the controller are set up, as each of
            // them reads appId.
            appId = getArguments().getInt("AppID", 2);
        }

        FirebasePerformance.a();
        // For example appId 2 gives a trace named "Dashboard:" followed by the name ResourceTable
        // returns for 2.
        loadTrace = Trace.b("Dashboard:".concat(ResourceTable.getAppName(appId)));
        loadTrace.start();

        if (bundle != null)
        {
            // Both values come from the bundle written in onSaveInstanceState; a fresh start keeps
            // the field defaults.
            dialogShown = bundle.getBoolean("dialogState", true);
            dashDataState = bundle.getInt("dashDataState", 0);
        }

        // Access is checked against the current course code, the same code later passed to the
        // controller.
        accessAllowed = SubscriptionManager.getInstance(getContext()).hasPremiumAccess(AppUtils.getCurrentCourseCode(getContext()));

        if (appId == 2)
        {
            wpSession = new HandTutorialOverlay();
        }

        if (getContext() != null && view != null)
        {
            scrollView = view.findViewById(R.id.scrollView);
            contentLayout = view.findViewById(R.id.scrollContainer);

            scrollView.setSmoothScrollingEnabled(true);

            //Tag the scroll view with the app id
            scrollView.setTag("scroll_view_" + appId);

            // Content stays hidden until updateLoadingState decides there are cards to show.
            contentLayout.setVisibility(View.INVISIBLE);

            // The controller receives both the scroll view and the card container, and builds the
            // cards into them.
            courseGenerator = new DashboardController(getContext(), AppUtils.getCurrentCourseCode(getContext()), appId, scrollView, contentLayout);
        }

        if (view != null)
        {
            SwipeRefreshLayout swipeRefreshLayout = view.findViewById(R.id.swipeLayoutDashboard);

            if (swipeRefreshLayout != null)
            {
                swipeRefreshLayout.setColorSchemeResources(R.color.words_toolbar_background_color);
                swipeRefreshLayout.setRefreshing(false);
                // The listener is handed this fragment and the layout, so a pull to refresh can
                // reach the dashboard; the spinner starts stopped.
                swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this, swipeRefreshLayout, (byte) 15));
            }
        }

        // This cast throws a ClassCastException if the fragment is hosted anywhere other than a
        // BaseAuthActivity.
        Application application = (Application) ((BaseAuthActivity) getContext()).getApplication();
        boolean native_language_checked = application.nativeLanguageChecked;

        // The sync animation is only started when the network type is non-zero and the application
        // has marked the native language as checked.
        if (AppUtils.getNetworkType(getContext()) != 0)
        {
            if (application.nativeLanguageChecked)
            {
                showSyncLoading();
            }
        }

        //No content layout => contain message info about unavailable level in app
        LinearLayout noContent = view.findViewById(R.id.no_content);

        if (noContent != null)
        {
            // The no-content message starts hidden, whatever its layout default is.
            noContent.setVisibility(View.INVISIBLE);
        }

        if (bundle != null)
        {
            // Without a default, a missing key reads as 0, the same as the earlier read. The new
            // card layout is empty after recreation, so a saved state 1 starts again from 0.
            dashDataState = bundle.getInt("dashDataState") == 1 ? 0 : bundle.getInt("dashDataState");
        }
    }


    /**
     * Shows the cloud animation only while it is INVISIBLE, so repeated calls do not restart it;
     * when the network type is 0 it hands over to hideSyncLoading.
     */
    public final void showSyncLoading()
    {
        if (getContext() == null || rootView == null)
        {
            return;
        }

        int net = AppUtils.getNetworkType(getContext());

        if (net != 0)
        {
            LottieAnimationView sync = rootView.findViewById(R.id.syncLoadingView);

            if (sync != null)
            {
                if (sync.getVisibility() == View.INVISIBLE)
                {
                    // The dark or light animation file is picked from the current dark-mode
                    // setting.
                    String animationFile = AppUtils.isDarkMode(getContext()) ? "loading_data_cloud_dark.json" : "loading_data_cloud_light.json";

                    sync.setAnimation(animationFile);
                    sync.playAnimation();
                    sync.setVisibility(View.VISIBLE);
                    // Visibility is set first, then alpha is animated to 1 over 450 ms.
                    sync.animate().alpha(1f).setDuration(450).start();
                }
            }
        }
        else
        {
            hideSyncLoading();
        }
    }


    /**
     * Sends the collected topic ids as one ProgressEvent of type 4 with forceUpdate false; an
     * empty or null list sends nothing, and the list is not cleared here.
     */
    public final void postTopicsRequest()
    {
        if (pendingTopicIds != null && !pendingTopicIds.isEmpty())
        {
            Objects.toString(pendingTopicIds.get(0));
            Objects.toString(pendingTopicIds.get(0));

            // The event gets its own copy, so clearing or adding to pendingTopicIds later does not
            // change an event already posted.
            ArrayList<Integer> updateCopy = new ArrayList<>(pendingTopicIds);

            ProgressEvent event = new ProgressEvent();
            event.type = 4;
            event.appId = appId;
            event.forceUpdate = false;
            event.topicIds = updateCopy;
            EventBus.getDefault().post(event);
        }
    }


    //Dashboard events, only the ones sent for this app id are handled
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DashboardEvent event)
    {
        if (event == null)
        {
            return;
        }

        int value = event.value;
        // This local appId is the event's value and hides the field, so inside the switch the
        // fragment's id is written this.appId; the two are equal once the check below passes.
        int appId = event.appId;

        if (getContext() == null)
        {
            return;
        }

        if (appId == this.appId)
        {
            boolean checkedApp = AppPreferences.isDashboardUpToDate(getContext(), this.appId);
            switch (event.type)
            {
                // Collects a changed item for a later update: apps other than 1 turn the event
                // value into a topic id first, and a duplicate id is not added again.
                case 102:
                {
                    if (this.appId != 1)
                    {
                        value = AppUtils.getTopicIdForItem(this.appId, getContext(), value);
                    }
                    if (pendingTopicIds == null)
                    {
                        pendingTopicIds = new ArrayList<>();
                    }
                    if (!pendingTopicIds.contains(value))
                    {
                        pendingTopicIds.add(value);

                        // A new id also sets showWelcomeOnStart on the hosting MainActivity.
                        if (getContext() instanceof MainActivity)
                        {
                            ((MainActivity) getContext()).showWelcomeOnStart = true;
                        }
                    }
                    break;
                }

                case 103: //DASHBOARD_EVENT_POST_UPDATE
                {
                    // Posts the ids gathered by earlier type 102 events.
                    postTopicsRequest();
                    break;
                }

                case 104: //DASHBOARD_EVENT_LOADING_SHOW
                {
                    showSyncLoading();
                    break;
                }

                case 105: //DASHBOARD_EVENT_LOADING_HIDE
                {
                    hideSyncLoading();
                    break;
                }

                case 106: //DASHBOARD_EVENT_SCROLL_TOP
                {
                    //Scroll to top card in dash
                    if (appId == 2 && contentLayout != null && scrollView != null)
                    {
                        scrollView.scrollTo(0, 0);
                    }

                    break;
                }

                // Finds the card for the topic id in event.value; items and contentLayout children
                // are matched by index, so item i must be shown by child i.
                case 107:
                {
                    contentLayout.getChildCount();

                    ArrayList<DashboardItem> cachedItems = this.items;

                    if (!cachedItems.isEmpty())
                    {
                        if (contentLayout != null)
                        {
                            contentLayout.getChildCount();

                            for (int i = 0; i < cachedItems.size(); i++)
                            {
                                if (cachedItems.get(i).topicId == event.value && i < contentLayout.getChildCount())
                                {
                                    View view = contentLayout.getChildAt(i);

                                    if (courseGenerator != null && view != null)
                                    {
                                        View holder = contentLayout.getChildAt(i);
                                        DashboardItem ownerItem = cachedItems.get(i);
                                        // A collapsed card is handed to the controller as if
                                        // tapped; an expanded one only has its position scrolled
                                        // into view.
                                        if (!ownerItem.expanded)
                                        {
                                            ownerItem.expanded = false;
                                            courseGenerator.onTopicClick(holder, ownerItem, i);
                                        }
                                        else
                                        {
                                            // The target is the card's top plus 7 dp in pixels;
                                            // for a card top of 1200 the scroll animates to 1200
                                            // plus that offset over 400 ms.
                                            courseGenerator.savedScrollY = holder.getTop() + AppUtils.dpToPx(7.0f);
                                            ObjectAnimator animator = ObjectAnimator.ofInt(courseGenerator.scrollViewRef.get(), "scrollY", courseGenerator.savedScrollY);
                                            animator.setInterpolator(new TutorialInterpolator((byte) 1));
                                            animator.setDuration(400);
                                            animator.start();
                                        }
                                        // The handler ends once the matching card is handled; the
                                        // break below stops the search when the controller or view
                                        // is missing.
                                        return;
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    break;
                }

                case 108: //DASHBOARD_EVENT_GAME_LAUNCH
                {
                    // Game type 8 is opened with the event's titles and ids, and openNextSubtopic
                    // set to true.
                    openGameActivity(8, event.topicTitle, event.subtopicTitle, event.value, event.subtopicId, false, 0, true);
                    break;
                }

                // Acts only while MainActivity's selected menu item is dash_menu_learn; the Event3
                // post further down runs whatever the menu.
                case 101:
                {
                    if (((MainActivity) getContext()).selectedMenuId == R.id.dash_menu_learn)
                    {
                        // With state 2, a reload runs only when the preferences report the
                        // dashboard as out of date.
                        if (dashDataState == 2)
                        {
                            if (!AppPreferences.isDashboardUpToDate(getContext(), this.appId))
                            {
                                loadDashboard();
                            }
                        }
                        else if (dashDataState == 0)
                        {
                            //Nothing loaded yet, show the wait state and load
                            showWaitState();

                            loadDashboard();
                        }
                        else if (courseGenerator != null)
                        {
                            if (!AppPreferences.isDashboardUpToDate(getContext(), this.appId))
                            {
                                courseGenerator.destroy();
                                loadDashboard();
                            }
                        }
                    }

                    if (AppPreferences.getLastApp(getContext()) == this.appId)
                    {
                        // The posted value is chosen per app: 48 for app 1, 49 for app 2 and 50
                        // for any other id.
                        EventBus.getDefault().post(new Event3(this.appId == 1 ? 48 : this.appId == 2 ? 49 : 50));
                    }
                    break;
                }
            }
        }
    }

    /**
     * onStart has registered the fragment before this runs, so the type 101 event it may post
     * reaches its own onMessageEvent.
     */
    @Override
    public final void onResume()
    {
        super.onResume();

        if (getContext() == null)
        {
            return;
        }

        int lastVisibility = contentLayout.getVisibility();
        boolean checkedApp = AppPreferences.isDashboardUpToDate(getContext(), appId);

        //Avoid double creation of dashboard cards
        if (AppPreferences.isDashboardUpToDate(getContext(), appId) || dashDataState == 1)
        {
            if (contentLayout == null || contentLayout.getVisibility() != View.INVISIBLE || dashDataState == 1)
            {
                postTopicsRequest();
                return;
            }
        }

        EventBus.getDefault().post(new DashboardEvent(appId, 101));
    }

    @Override
    public final void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        // The keys match those read back in onViewCreated.
        outState.putBoolean("dialogState", dialogShown);
        outState.putInt("dashDataState", dashDataState);
    }


    @Override
    public final void onStart()
    {
        super.onStart();
        // The check stops a second registration, which EventBus rejects with an exception, when
        // onStart runs again without onDestroyView in between.
        if (!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }
    }


    /**
     * Hides the sync animation at once, then plays a 450 ms fade from 1 to 0 over it; nothing
     * happens unless the view is VISIBLE.
     */
    public final void hideSyncLoading()
    {
        if (getContext() == null || rootView == null)
        {
            return;
        }

        final LottieAnimationView sync = rootView.findViewById(R.id.syncLoadingView);

        if (sync == null)
        {
            return;
        }

        if (sync.getVisibility() == View.VISIBLE)
        {
            sync.setVisibility(View.INVISIBLE);

            // Fade out
            Animation anim = new AlphaAnimation(1f, 0f);
            anim.setDuration(450);
            anim.setInterpolator(new AccelerateDecelerateInterpolator());
            sync.startAnimation(anim);

            anim.setAnimationListener(new FadeOutListener(sync, (byte) 1));
        }
    }


    /**
     * Starts a new card generation; it needs rootView and courseGenerator from onViewCreated, and
     * runs under the state 1 it sets first.
     */
    public final void loadDashboard()
    {
        if (getContext() == null)
        {
            return;
        }

        if (rootView == null)
        {
            return;
        }

        // Marked before the work below, so onResume and a restored state treat the dashboard as
        // loading from this point.
        dashDataState = 1;

        accessAllowed = SubscriptionManager.getInstance(getContext()).hasPremiumAccess(AppUtils.getCurrentCourseCode(getContext()));

        languageId = AppUtils.getCurrentCourseCode(getContext());

        // For app 1, a first level state other than 2 lets updateLoadingState show the wait screen
        // or no-content message before generation starts.
        if (appId == 1 && new LevelStateStore(getContext()).getFirstLevelState(languageId, accessAllowed) != 2)
        {
            updateLoadingState(appId);
        }

        DashboardController controller = courseGenerator;
        StreamCacheHelper listenerHolder = controller.tabHolder;

        // The helper is created once per controller, and its target is reset on every load so it
        // points at this fragment instance.
        if (listenerHolder == null)
        {
            listenerHolder = new StreamCacheHelper((byte) 24, false);
            controller.tabHolder = listenerHolder;
        }

        listenerHolder.target = this;

        // Cached cards are offered only when items exist, and pending ids are used only alongside
        // them; with no cards the reload is always full.
        ArrayList<DashboardItem> cachedItems = !items.isEmpty() ? new ArrayList<>(items) : null;
        ArrayList<Integer> topicIds;

        if (!items.isEmpty() && pendingTopicIds != null)
        {
            topicIds = new ArrayList<>(pendingTopicIds);
        }
        else
        {
            topicIds = null;
        }

        int controllerAppId = controller.courseType;
        Reference contextRef = controller.contextRef;

        //Stop a generation that is still running
        DashboardGenerateThread runningThread = controller.generateThread;

        // The thread still running is only flagged as cancelled; the field is replaced by a new
        // thread further down.
        if (runningThread != null)
        {
            int runningAppId = runningThread.controller.courseType;
            runningThread.cancelled = true;
        }

        int courseId = AppUtils.getCurrentCourseCode((Context) contextRef.get());
        int nativeLanguageId = AppPreferences.getNativeLanguageCode((Context) contextRef.get());
        String stateKey = AppUtils.getAppStateKey((Context) contextRef.get(), controllerAppId);
        boolean courseAccess = SubscriptionManager.getInstance((Context) contextRef.get()).hasPremiumAccess(courseId);
        boolean courseUnlocked = SubscriptionManager.getInstance((Context) contextRef.get()).isActiveForCourse(courseId);
        KdSettings settings = AppPreferences.getSettings((Context) contextRef.get());
        controller.settings = settings;

        // The cache stays valid only when access, course, native language, display setting and
        // state key (ignoring case) all match, and lastAdultFilter is -1 or matches; switching
        // course 16 to 17 makes this false.
        boolean unchanged = courseAccess == controller.accessAllowed
                && courseId == controller.courseId
                && nativeLanguageId == controller.nativeLanguageId
                && (controller.lastAdultFilter == -1 || controller.lastAdultFilter == settings.ch)
                && controller.lastDisplayMode == settings.dm
                && controller.stateKey.equalsIgnoreCase(stateKey);

        //Course or settings changed, drop the cached data
        if (!unchanged)
        {
            // A change clears the stored topic ids and throws away both the cached cards and the
            // pending ids, so the new course gets a full reload.
            controller.allTopicIds = null;
            controller.courseId = courseId;
            controller.nativeLanguageId = nativeLanguageId;
            controller.stateKey = stateKey;
            topicIds = null;
            cachedItems = null;
        }

        KdSettings currentSettings = controller.settings;
        controller.lastAdultFilter = currentSettings.ch;
        controller.lastDisplayMode = currentSettings.dm;
        controller.cachedItems = cachedItems;
        // fullReload is true whenever no partial list of topic ids survived the steps above.
        controller.fullReload = topicIds == null;

        try
        {
            ArrayList<Integer> allTopicIds = controller.allTopicIds;

            // Topic ids are kept on the controller between loads, so the database is queried only
            // when the list is null or empty.
            if (allTopicIds == null || allTopicIds.isEmpty())
            {
                // When the settings value ch is 1 the topics query gets a filter clause; otherwise
                // a single space keeps the query text valid.
                String adultFilter = controller.settings.ch == 1 ? "where Adult != 1" : " ";
                AbstractDatabaseHelper database;

                // App 2 reads the words database, app 1 the media database and any other id the
                // phrase database.
                if (controllerAppId == 2)
                {
                    database = WordsDatabaseHelper.getInstance((Context) contextRef.get());
                }
                else if (controllerAppId == 1)
                {
                    database = MediaDatabase.getInstance((Context) contextRef.get());
                }
                else
                {
                    database = PhraseDatabase.getInstance((Context) contextRef.get());
                }

                StringBuilder query;

                if (controllerAppId == 1)
                {
                    // For app 1 the ids are the children of the course's type 5 rows with infoN1
                    // 1, unioned with the course's type 5 rows with infoN1 2; only column 0, the
                    // MediaID, is read.
                    query = new StringBuilder("Select MediaID, OrderID from Media where ParentMediaID in (Select MediaID from Media where LanguageID = ");
                    query.append(controller.courseId);
                    query.append(" and TypeID = 5 and infoN1 = 1 order by orderID) Union Select MediaID, OrderID from Media where LanguageID = ");
                    query.append(controller.courseId);
                    query.append(" and TypeID = 5 and infoN1 = 2 order by orderID");
                }
                else
                {
                    query = new StringBuilder("Select TopicID from Topics ");
                    query.append(adultFilter);
                    query.append(" order by OrderID");
                }

                Cursor cursor = database.rawQuery(query.toString());

                if (cursor != null)
                {
                    // Ids are collected only when the database is open and rows were returned;
                    // otherwise the stored list stays as it was, and the cursor is closed either
                    // way.
                    if (database.isDatabaseOpen() && cursor.getCount() > 0)
                    {
                        controller.allTopicIds = new ArrayList<>();
                        cursor.moveToFirst();

                        while (!cursor.isAfterLast())
                        {
                            controller.allTopicIds.add(Integer.valueOf(cursor.getInt(0)));
                            cursor.moveToNext();
                        }
                    }

                    cursor.close();
                }
            }

            if (topicIds == null && controller.allTopicIds != null)
            {
                // A full reload works on a copy, so the generator cannot change the controller's
                // stored id list.
                topicIds = new ArrayList<>(controller.allTopicIds);
            }
        }
        catch (Exception e)
        {
            //Loading failed, generate with what is available
        }

        controller.topicIds = topicIds;
        controller.accessAllowed = courseAccess;
        controller.courseUnlocked = courseUnlocked;
        // The progress loader for the course is created and loaded before the thread starts.
        controller.progressLoader = new CourseProgressLoader((Context) contextRef.get(), controller.courseId);
        controller.progressLoader.load((Context) contextRef.get(), controller.courseId);
        AppLogger.getInstance().log("jrenioregtrekv", "start generate dashboard course: " + controller.courseId + ", app:" + controllerAppId);
        // generationFinished is cleared before the new thread starts, and the new thread takes the
        // place of the cancelled one.
        controller.generationFinished = false;
        controller.generateThread = new DashboardGenerateThread(controller);
        controller.generateThread.start();

        //Post updates not save in controller, clear this list on dashboard generate request
        pendingTopicIds = null;
    }

    /**
     * Chooses between the cards, the wait fragment and the no-content message; the argument only
     * feeds the language check, while appId decides the rest. Nothing runs if the activity is
     * finishing or rootView is missing.
     */
    public final void updateLoadingState(int app)
    {
        if (getActivity() == null || getActivity().isFinishing())
        {
            return;
        }

        if (getContext() == null)
        {
            return;
        }

        if (rootView == null)
        {
            return;
        }

        LottieAnimationView progressLottie = rootView.findViewById(R.id.progressLottie);

        if (progressLottie != null)
        {
            if (progressLottie.getVisibility() == View.VISIBLE)
            {
                progressLottie.setVisibility(View.INVISIBLE);
                // The progress animation is hidden, then faded to 0 over 650 ms.
                progressLottie.animate().alpha(0f).setDuration(650).start();
            }
        }

        //No content layout => contain message info about unavailable level in app
        LinearLayout noContent = rootView.findViewById(R.id.no_content);

        if (noContent != null)
        {
            TextView noContentText = noContent.findViewById(R.id.no_content_text_view);

            if (noContentText != null)
            {
                // The message text is always set to app_no_content_text before the layout is
                // shown.
                noContentText.setText(getResources().getString(R.string.app_no_content_text));
            }
        }

        final int currentCourse = AppUtils.getCurrentCourseCode(getContext());

        View waitIndicatorLayout = rootView.findViewById(R.id.dashboard_wait_layout);

        // All the visibility changes below are skipped when the wait layout is absent from the
        // view.
        if (waitIndicatorLayout != null)
        {
            // The course's first level (the alphabet's, whose download the wait fragment shows).
            boolean condition_5_3 = shouldShowWait(1, currentCourse);
            // App types other than 2 and 3 always count as available; those two ask AppUtils for
            // the current course.
            boolean isLanguageAvailable = (app != 2 && app != 3) || AppUtils.isLanguageEnabledForApp(getContext(), app, currentCourse);

            // Cards are shown only when items exist and, for app 1, no wait is needed, or for
            // other apps the language is available; for example app 1 with no items and first
            // level state 3 takes the wait branch.
            if (!items.isEmpty() && ((appId != 1 && isLanguageAvailable) || (appId == 1 && !condition_5_3)))
            {
                //Show dashboard content (new or old)
                if (noContent != null)
                {
                    noContent.setVisibility(View.INVISIBLE);
                }

                removeWaitFragment();

                if (contentLayout != null)
                {
                    contentLayout.setVisibility(View.VISIBLE);
                }
            }
            else
            {
                //Hide dashboard content
                if (contentLayout != null)
                {
                    contentLayout.setVisibility(View.INVISIBLE);
                }

                if (condition_5_3)
                {
                    if (noContent != null)
                    {
                        noContent.setVisibility(View.INVISIBLE);
                    }

                    // Resetting the state to 0 makes the next type 101 event show the wait state
                    // and load again.
                    dashDataState = 0;

                    addWaitFragment(currentCourse);
                }
                else
                {
                    if (noContent != null)
                    {
                        noContent.setVisibility(View.VISIBLE);
                    }

                    //Hide wait fragment
                    removeWaitFragment();
                }
            }
        }
    }

    /**
     * Hides the wait container with GONE and, when a child fragment tagged
     * "dashboard_wait_fragment" exists, runs a BackStackRecord on the child fragment manager for
     * it.
     */
    public final void removeWaitFragment()
    {
        if (rootView == null)
        {
            return;
        }

        View waitIndicatorLayout = rootView.findViewById(R.id.dashboard_wait_layout);

        if (waitIndicatorLayout != null)
        {
            waitIndicatorLayout.setVisibility(View.GONE);
        }

        HostFragment _downloadWaitFragment = getChildFragmentManager().D("dashboard_wait_fragment");

        if (_downloadWaitFragment != null)
        {
            FragmentHost fragmentManager = getChildFragmentManager();
            BackStackRecord ft = new BackStackRecord(fragmentManager);
            ft.i(_downloadWaitFragment);
            ft.e(true);
        }
    }

    /**
     * Opens the game for a tapped subtopic; subtopic id -145 takes the other branch, which opens
     * game 2 for the second sub item.
     */
    public final void onTopicSelected(DashboardItem item, DashSubtopicRowData subtopic, int topicPosition, ArrayList<DashSubtopicRowData> subItems)
    {
        if (getContext() == null)
        {
            return;
        }

        if (subtopic.subtopicId != -145)
        {
            //Store the sub items on the matching local item
            for (int i = 0; i < items.size(); i++)
            {
                // Only the first item with the same topic id gets the sub items, which are later
                // passed to the game inside items.
                if (items.get(i).topicId == item.topicId)
                {
                    items.get(i).subItems = subItems;
                    break;
                }
            }

            int gameType;

            if (appId == 1)
            {
                // App 1 uses game 1 for position 0, and otherwise game 1 only for course codes 35
                // and 3 and game 2 for the rest; every other app uses game 8.
                if (topicPosition == 0)
                {
                    gameType = 1;
                }
                else
                {
                    int courseCode = AppUtils.getCurrentCourseCode(getContext());
                    gameType = courseCode == 35 || courseCode == 3 ? 1 : 2;
                }
            }
            else
            {
                gameType = 8;
            }

            String title = item.title;

            if (appId == 1)
            {
                if (gameType == 2)
                {
                    // Game 2 in app 1 takes the first half of the subtitle as the title, rounding
                    // down: "AaBb" gives "Aa", and a five-letter subtitle gives two letters.
                    title = subtopic.subTitle.substring(0, subtopic.subTitle.length() / 2);
                }

                openGameActivity(gameType, title, subtopic.subTitle, item.topicId, subtopic.subtopicId, false, topicPosition, false);
            }
            else
            {
                openGameActivity(gameType, title, subtopic.subTitle, item.topicId, subtopic.subtopicId, false, topicPosition, false);
            }
        }
        else
        {
            final int skipNextSubtopicID = 1;
            // At least two sub items are needed; with fewer nothing opens. Both titles are empty
            // and tutorialAlphabet is true.
            if (subItems.size() > skipNextSubtopicID)
            {
                String title = "";

                openGameActivity(2, title, title, item.topicId, subItems.get(skipNextSubtopicID).subtopicId, true, topicPosition, false);
            }
        }
    }


    /**
     * Builds the game intent, records the last session progress and launches it; app 1 opens
     * RulesActivity for game 2 and AbcActivity otherwise, and the other apps open wpActivity.
     */
    public final void openGameActivity(int currentGame, String title, String subTitle, int topicId, int subtopicId, boolean tutorialAlphabet, int position, boolean openNextSubtopic)
    {
        HostActivity activity = getActivity();

        if (activity == null)
        {
            return;
        }

        Intent gameIntent;

        if (appId == 1)//RP
        {
            gameIntent = new Intent(activity, currentGame == 2 ? RulesActivity.class : AbcActivity.class);
        }
        else
        {
            gameIntent = new Intent(activity, wpActivity.class);
        }

        //Data to start the game
        Bundle dataToGame = new Bundle();

        dataToGame.putInt("gameTypeFlag", currentGame);
        dataToGame.putInt("reviewAppID", appId);
        dataToGame.putInt("TopicID", topicId);
        dataToGame.putInt("SubtopicID", subtopicId);
        dataToGame.putString("TopicTitleGame", title);
        dataToGame.putString("SubtopicTitleGame", subTitle);
        AppUtils.setLastSessionProgress(activity, appId, topicId, subtopicId);

        if (openNextSubtopic)
        {
            dataToGame.putBoolean("openNextSubtopicFlag", true);
        }

        // The game's item list is loaded here before launch, from the current course, native
        // language, unlocked levels of this app and settings.
        dataToGame.putParcelable("listWordsID", new GameItemsContainer(new LessonLoadTask(activity, currentGame, AppUtils.getCurrentCourseCode(activity), AppPreferences.getNativeLanguageCode(activity),
                new LevelStateStore(activity).getUnlockedLevelIds(appId), topicId, subtopicId, AppPreferences.getSettings(activity)).loadItemsByIds(appId, null)));

        if (appId != 1)
        {
            // Only apps other than 1 get the position and the current dashboard items; only app 1
            // gets the tutorialAlphabet flag.
            dataToGame.putInt("topicPosition", position);

            dataToGame.putParcelable("wpDashboardListData", new ParcelableSettingsGroup(items));
        }

        if (appId == 1)
        {
            dataToGame.putBoolean("tutorialAlphabet", tutorialAlphabet);
        }

        gameIntent.putExtras(dataToGame);
        // Request code 777 is what the activity receives back when the game returns a result.
        activity.startActivityForResult(gameIntent, 777);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        {
            // From TIRAMISU on, the overload with a background color is used, passing
            // app_background.
            activity.overridePendingTransition(AppUtils.getBackAnimation(getContext()), AppUtils.getCloseAnimation(getContext()), activity.getColor(R.color.app_background));
        }
        else
        {
            activity.overridePendingTransition(AppUtils.getBackAnimation(getContext()), AppUtils.getCloseAnimation(getContext()));
        }
    }


    /**
     * Sets up the screen while a load runs: the wait fragment when shouldShowWait holds for appId,
     * otherwise the progress animation. Cards and the no-content message are hidden in both cases.
     */
    public final void showWaitState()
    {
        if (rootView == null)
        {
            return;
        }

        // Without a context the course is 0, and shouldShowWait then returns false, so the
        // progress animation path is taken.
        final int currentCourse = getContext() != null ? AppUtils.getCurrentCourseCode(getContext()) : 0;

        boolean condition_5_3 = shouldShowWait(appId, currentCourse);

        LottieAnimationView progressLottie = rootView.findViewById(R.id.progressLottie);

        if (condition_5_3)
        {
            if (progressLottie != null)
            {
                if (progressLottie.getVisibility() == View.VISIBLE)
                {
                    progressLottie.setVisibility(View.INVISIBLE);
                    progressLottie.cancelAnimation();
                }
            }

            addWaitFragment(currentCourse);
        }
        else
        {
            if (progressLottie != null)
            {
                // The animation is restarted only when hidden, then faded to 1 over 650 ms.
                if (progressLottie.getVisibility() == View.INVISIBLE)
                {
                    progressLottie.setAnimation(AppUtils.getLoadingAnimationFile(getContext()));
                    progressLottie.playAnimation();

                    progressLottie.setVisibility(View.VISIBLE);
                    progressLottie.animate().alpha(1f).setDuration(650).start();
                }
            }
        }

        if (contentLayout != null)
        {
            contentLayout.setVisibility(View.INVISIBLE);
        }

        LinearLayout no_content = rootView.findViewById(R.id.no_content);

        if (no_content != null)
        {
            no_content.setVisibility(View.INVISIBLE);
        }

        View waitIndicatorLayout = rootView.findViewById(R.id.dashboard_wait_layout);

        if (waitIndicatorLayout != null)
        {
            // The wait fragment is removed only when no wait is needed and its layout exists.
            if (!condition_5_3)
            {
                removeWaitFragment();
            }
        }
    }

    /**
     * True only for app 1 when the course language is available and its first level state is 3 or
     * 5; a state of 2, for example, returns false.
     */
    public final boolean shouldShowWait(int appId, int courseCode)
    {
        if (getContext() == null)
        {
            return false;
        }

        if (appId == 1 && AppUtils.isLanguageAvailable(getContext(), courseCode))
        {
            int levelState = new LevelStateStore(getContext()).getFirstLevelState(courseCode, accessAllowed);
            return levelState == 3 || levelState == 5;
        }

        return false;
    }

    public final void addWaitFragment(final int currentCourse)
    {
        if (rootView == null)
        {
            return;
        }

        View waitIndicatorLayout = rootView.findViewById(R.id.dashboard_wait_layout);

        if (waitIndicatorLayout != null)
        {
            waitIndicatorLayout.setVisibility(View.VISIBLE);

            // The tag check keeps repeated calls from adding a second wait fragment; the layout is
            // made visible either way.
            if (getChildFragmentManager().D("dashboard_wait_fragment") == null)
            {
                // Add wait fragment
                FragmentHost fragmentManager = getChildFragmentManager();
                BackStackRecord ft = FragmentTransactionFactory.create(fragmentManager, fragmentManager);

                HostFragment fragment = new DownloadWaitFragment();

                Bundle waitFragment = new Bundle();
                // The wait fragment receives the current course under "resource_arg_5" next to two
                // fixed values.
                waitFragment.putInt("resource_arg_1", 1);
                waitFragment.putInt("resource_arg_4", 5);
                waitFragment.putInt("resource_arg_5", currentCourse);
                fragment.setArguments(waitFragment);

                ft.j(R.id.dashboard_wait_layout, fragment, "dashboard_wait_fragment");
                ft.e(true);
            }
        }
    }
}
