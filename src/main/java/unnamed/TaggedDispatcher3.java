/*
 * Implements many unrelated listener and callback interfaces in one class. The type byte set by
 * the constructor picks which behaviour a shared method runs, and the two untyped fields data and
 * owner hold whatever objects that behaviour casts them to. Click, long click and option click
 * route by type to course switching, quiz answers, reports, hint card picks, theme changes and
 * streak goals. The remaining methods serve as HTTP response accessors, installation record
 * persistence, document key sets, view bound searches and small helpers, each assuming the field
 * types its matching constructor stored.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.norvotix.activities.MainActivity;
import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class TaggedDispatcher3 implements OnOptionClickListener, ClickHandler, ResultCallback, PurchaseListener, LongClickHandler,
        RequestResult, WordClickListener, ItemSelectListener, androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener, EntryFilter {

    /**
     * Picks the branch in onClick, onLongClick and toString, and decides whether onOptionClick
     * forwards to onLongClick; the listener methods outside those switches do not read it.
     */
    public final byte type;
    /**
     * Untyped payloads whose meaning is fixed by the constructor and type. Each method that reads
     * them casts without checking, so a dispatcher built for one role fails when called through
     * another role's method. getCacheDirectory, getPersistedFile and buildSubset replace these
     * fields after construction.
     */
    public Object data;
    public Object owner;

    /**
     * The constructors take the same three values in different orders (this one takes type, data,
     * owner), so check the argument order when adding a call.
     */
    public TaggedDispatcher3(byte type, Object data, Object owner, boolean flag) {
        this.type = type;
        this.data = data;
        this.owner = owner;
    }

    @Override
    public final void onRefresh() {
        // owner is the list fragment and data is the view handed back to reload. A refresh is
        // ignored while the fragment has no context or a load is already running; otherwise paging
        // restarts from page 1 before the reload.
        RefreshableListFragment fragment = (RefreshableListFragment) owner;
        if (fragment.getContext() != null && !fragment.loading) {
            fragment.page = 1;
            fragment.reload((View) data);
        }
    }

    @Override
    public final void onError(Throwable error) {
        // data holds the use-case state whose target picks the log path. A CancellationException
        // on target 2 ends after one log check and skips describe; any other error or target goes
        // through describe and a check at level 5.
        byte target = ((UseCaseState) data).target;
        if (target == 2 && error instanceof CancellationException) {
            AppLog.isEnabled(3, "SurfaceProcessorNode");
            return;
        }
        SurfaceTargets.describe(target);
        AppLog.isEnabled(5, "SurfaceProcessorNode");
    }

    // A press released on a view runs the same action as a click on it.
    @Override
    public final boolean onOptionClick(View view) {
        // Kind 0 (a course row's opened card, released): the switch to that course is in onLongClick; so are
        // kinds 15 and 16 (a search phrase's report button, a word's top sound row), 19 and 20 (the hints page's
        // pack picks) and 21 (a store course's add button).
        if (type == 0 || type == 15 || type == 16 || type == 19 || type == 20 || type == 21) {
            // Passes on onLongClick's result, which is always false.
            return onLongClick(view);
        }
        // onClick has no result, so every kind handled there reports false.
        onClick(view);
        return false;
    }

    @Override
    public final void onClick(View view) {
        // Kind 25 forwards to onLongClick and kind 10 expands a report comment. Every other kind
        // falls into the streak-goal branch, so data must be a DayGoalItem and owner a
        // StreakGoalSelectFragment.
        switch (type) {
            case 25:
                // The appearance screen's dark theme press: its action stands in onLongClick.
                onLongClick(view);
                break;
            case 10: {
                // Kind 10: data is the report row holder and owner is its adapter. The comment
                // field is expanded at once, then the add-comment button is grown smoothly inside
                // the adapter's scroll view.
                MultiActionHandler multiActionHandler = new MultiActionHandler((byte) 5, false);
                ReportItemHolder clickListener1 = (ReportItemHolder) data;
                MultiActionHandler.expandView(clickListener1.commentEdit);
                View badge = clickListener1.addCommentButton;
                AppCompatEditText editText = clickListener1.commentEdit;

                // The shift doubles the height: a comment field measured at 48 px gives 96 px.
                int h = editText.getMeasuredHeight() << 1;
                ReportUnitAdapter reportUnitAdapter = (ReportUnitAdapter) owner;

                multiActionHandler.expandViewSmooth(badge, h, reportUnitAdapter.scrollView);

                /* makes soft keyboard see carriage return button as Next or Done button */
                editText.setImeOptions(clickListener1.getBindingAdapterPosition() == reportUnitAdapter.items.size() - 1
                        && badge != null && badge.getVisibility() != View.VISIBLE ? EditorInfo.IME_ACTION_DONE : EditorInfo.IME_ACTION_NEXT);
                break;
            }

            default: {
                // The picked number of days comes from data; owner is the goal selection screen.
                int goal = ((DayGoalItem) data).days;
                StreakGoalSelectFragment streakGoalSelectFragment = (StreakGoalSelectFragment) owner;
                int i = streakGoalSelectFragment.streakData.currentDays;

                // On recommit, current plus extra days are passed to setGoalRange together with
                // the goal, using the screen's own streak data.
                if (streakGoalSelectFragment.recommit) {
                    StreakManager streakManager2 = new StreakManager((byte) 19);
                    Context context = streakGoalSelectFragment.getContext();
                    StreakData streakData = streakGoalSelectFragment.streakData;
                    streakManager2.setGoalRange(streakData.currentDays + streakData.extraDays, context, goal);
                } else {
                    StreakManager streakManager3 = new StreakManager((byte) 19);
                    Context context = streakGoalSelectFragment.getContext();

                    // Otherwise the stored streak data is reloaded and its goalRange array is
                    // edited in place before saving.
                    StreakData streakData = StreakManager.loadStreakData(context);

                    int[] goalRange = streakData.goalRange;
                    int min = goalRange[0];
                    int max = goalRange[1];

                    // Worked cases: a stored range of [3, 7] with goal 14 gives [7, 14], so the
                    // old upper bound becomes the start. Goal 5 with 4 current days gives [4, 5],
                    // and with 1 current day the start is 0, giving [0, 5].
                    if (goal > max) {
                        goalRange[0] = max;
                    } else {
                        int currentDays = streakData.currentDays;
                        goalRange[0] = (currentDays == 1 ? 0 : currentDays);
                    }
                    goalRange[1] = goal;

                    // Without a context the edited range is neither saved nor synced, yet goal
                    // selection still finishes below.
                    if (context != null) {
                        StreakManager.saveStreakState(context, streakData, 0);

                        streakManager3.syncStreakFromCloud(context, true, true, null);
                    }
                }

                // Runs after both branches and closes the selection flow.
                streakGoalSelectFragment.finishGoalSelection();
                break;
            }
        }
    }

    /**
     * Owner-first order: owner, then data, then type.
     */
    public TaggedDispatcher3(Object owner, Object data, byte type) {
        this.type = type;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onPurchase(PurchaseData purchaseData) {
        // owner is an action handler whose target is the offer screen; data is the purchase button
        // view, whose alpha is restored below whether or not analytics runs.
        FragmentScreen fragmentScreen = (FragmentScreen) ((ActionHandler) owner).target;
        PurchaseInfo2 purchaseInfo2 = fragmentScreen.purchaseInfo;

        // The purchase event is logged only when the screen sits in a BaseAuthActivity and both
        // the price info and the offer URI are present.
        if ((fragmentScreen.getActivity() instanceof BaseAuthActivity) && purchaseInfo2 != null && fragmentScreen.offerUri != null) {
            BaseAuthActivity baseAuthActivity = (BaseAuthActivity) fragmentScreen.getActivity();
            Uri uri = fragmentScreen.offerUri;
            String currencyCode = purchaseInfo2.currencyCode;
            String value;
            try {
                // The price in micros becomes units with three decimals, then the last digit is
                // cut. So 4990000 gives 4.990 and then 4.99, while 1234567 gives 1.235 and then
                // 1.23. Locale.US keeps a dot as the separator.
                String formatted = String.format(Locale.US, "%.3f", purchaseInfo2.priceMicros / 1E6f);
                value = formatted.substring(0, formatted.length() - 1);
            } catch (Exception e) {
                // If formatting throws, the priceText value is sent instead.
                value = purchaseInfo2.priceText;
            }
            // ensureAnalytics must run before analytics is read below.
            baseAuthActivity.ensureAnalytics();

            Bundle b = BaseAuthActivity.createUriBundle(uri);
            b.putString("currency", currencyCode);
            b.putString("value", value);
            baseAuthActivity.analytics.logEvent("push_offer_purchase", b);
        }
        ((View) data).setAlpha(1.0f);
        // Every purchase reaching here, logged or not, marks the screen purchased before it is
        // closed.
        fragmentScreen.purchased = true;
        fragmentScreen.closeScreen();
    }

    @Override
    public final void onSuccess(Object value) {
        // value is the produced output and owner wraps the frame renderer.
        OutputHolder outputHolder = (OutputHolder) value;
        FrameRenderer frameRenderer = (FrameRenderer) ((MultiTypeHolder4) owner).primary;
        // Once the renderer is released, the output is closed here and passed to no task.
        if (frameRenderer.released.get()) {
            outputHolder.close();
            return;
        }

        // Otherwise the output goes to execute inside both tasks.
        frameRenderer.execute(
                new ClickEventTask(frameRenderer, outputHolder, (byte) 29),
                new TaskDispatcher2(outputHolder, (byte) 13));
    }

    @Override
    public final void onWordClick(View v, int wordIndex) {
        // owner is the quiz fragment and data is the word list's RecyclerView; presses are dropped
        // while clicks are disabled.
        RulesListenFillWordFragment wordQuizFragment = (RulesListenFillWordFragment) owner;
        if (!wordQuizFragment.clickEnabled) {
            return;
        }

        RecyclerView recyclerView = (RecyclerView) data;
        // wordIndex serves both as a child position in the RecyclerView and as an index into
        // specWordList, so the shown children must line up one to one with that list.
        RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(recyclerView.getChildAt(wordIndex));
        LinearLayout wordBtn = viewHolder.itemView.findViewById(R.id.word_btn);
        TextViewCustom textWord = viewHolder.itemView.findViewById(R.id.word_txt);
        // Choices already disabled ignore presses; a correct choice is disabled below, so it
        // scores only once.
        if (((SpellChoice) wordQuizFragment.specWordList.get(wordIndex)).enabled) {
            // A wrong choice cross-fades the button between two background drawables and passes
            // the expected id to onWrongAnswer, leaving the choice enabled for another try.
            if (((SpellChoice) wordQuizFragment.specWordList.get(wordIndex)).id != wordQuizFragment.currentWordId) {
                AppUtils.crossfadeBackground(wordQuizFragment.activity, wordBtn, 2131230928, 2131230930, 0);
                wordQuizFragment.onWrongAnswer(wordQuizFragment.currentWordId);
                return;
            }

            ((SpellChoice) wordQuizFragment.specWordList.get(wordIndex)).enabled = false;
            // A correct choice reveals the full text from hiddenHtml, records the answer, styles
            // the button and ends the game with code 106.
            wordQuizFragment.writeText.setText(Html.fromHtml(wordQuizFragment.hiddenHtml, 0));
            wordQuizFragment.onCorrectAnswer(wordQuizFragment.currentWordId, 1);

            wordQuizFragment.styleWord(wordBtn, textWord, 1);
            wordQuizFragment.finishGame(106);
        }
    }

    /**
     * Only owner and type are set, so data stays null, which the response accessors below read as
     * no stored error.
     */
    public TaggedDispatcher3(Object owner, byte type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final String getBodyString() {
        // owner is the API response. The whole body is read into memory and decoded as UTF-8, and
        // an OkHttp body can be consumed only once, so call this once per response.
        ApiResponse<ResponseBody> apiResponse = (ApiResponse<ResponseBody>) owner;
        ResponseBody body;
        if (apiResponse != null && (body = apiResponse.body) != null) {
            try {
                return new String(body.bytes(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // A missing UTF-8 charset yields null after an assertion report, while a read
                // error or a missing response or body yields an empty string.
                Logger2.reportAssertion("UTF-8 must be supported");
                return null;
            } catch (IOException e2) {
                return "";
            }
        }
        return "";
    }

    @Override
    public final String getUrl() {
        // An empty string stands for no response or no request URL; rawResponse is assumed
        // non-null whenever a response exists.
        ApiResponse apiResponse = (ApiResponse) owner;
        if (apiResponse != null) {
            Response rawResponse = apiResponse.rawResponse;
            if (rawResponse.request() != null && rawResponse.request().url() != null) {
                return rawResponse.request().url().toString();
            }
        }
        return "";
    }

    @Override
    public final int getHttpCode() {
        // -1 marks that there is no response.
        ApiResponse apiResponse = (ApiResponse) owner;
        if (apiResponse != null) {
            return apiResponse.rawResponse.code();
        }
        return -1;
    }

    public TaggedDispatcher3(byte type) {
        this.type = type;
    }

    @Override
    public final String getContentType() {
        ApiResponse<ResponseBody> apiResponse = (ApiResponse<ResponseBody>) owner;
        ResponseBody body;
        if (apiResponse != null && (body = apiResponse.body) != null) {
            return body.contentType() != null ? body.contentType().toString() : "";
        }
        return "";
    }

    @Override
    public final boolean isUnsuccessful() {
        // True only when no throwable is stored and a response exists whose status is outside 200
        // to 299, so it is never true together with isNetworkError.
        if ((Throwable) data == null) {
            ApiResponse apiResponse = (ApiResponse) owner;
            if (apiResponse != null && !apiResponse.rawResponse.isSuccessful()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean isNetworkError() {
        // Only IOExceptions count as network errors; any other stored throwable makes both this
        // method and isUnsuccessful return false.
        Throwable error = (Throwable) data;
        return error != null && (error instanceof IOException);
    }

    @Override
    public final String getErrorMessage() {
        // Order of precedence: first the throwable's message, which may itself be null. Otherwise
        // the HTTP status message, or the numeric code when that message has no text, so 404 with
        // an empty message gives "404". With neither a throwable nor a response, the result is an
        // empty string.
        ApiResponse apiResponse = (ApiResponse) owner;
        Throwable error = (Throwable) data;
        if (error != null) {
            return error.getMessage();
        }
        StringBuilder builder = new StringBuilder();
        if (apiResponse != null) {
            Response rawResponse = apiResponse.rawResponse;
            if (TextChecks.hasText(rawResponse.message())) {
                builder.append(rawResponse.message());
            } else {
                builder.append(rawResponse.code());
            }
        }
        return builder.toString();
    }

    @Override
    public final boolean onLongClick(View view) {
        // Always returns false. The branch is chosen by type, and kind 25 and any unlisted kind
        // take the appearance branch.
        switch (type) {
            case 0: {
                // Kind 0: owner is the course list adapter, whose context must be a MainActivity,
                // and data names the chosen course.
                CourseListAdapter2 courseListAdapter2 = (CourseListAdapter2) owner;
                BaseActivity activity = courseListAdapter2.context;

                ((MainActivity) activity).showProgress();

                // Clears the selected row before the switch.
                courseListAdapter2.selectedPosition = -1;
                CourseManager courseManager = courseListAdapter2.courseManager;
                Integer num = ((CourseName) data).id;
                // The course is activated and then made current, with a progress indicator shown
                // around both calls.
                courseManager.activateCourse(num);
                courseManager.switchCourse(num);

                ((MainActivity) activity).hideProgress();

                // Reloads the adapter's course data and redraws every row so the new current
                // course shows.
                courseListAdapter2.loadCourseData();
                courseListAdapter2.notifyDataSetChanged();

                FragmentManager2 supportFragmentManager = ((BaseCompatActivity) activity).getSupportFragmentManager();
                MainCoursesFragment mainCoursesFragment = (MainCoursesFragment) supportFragmentManager.findFragmentByTag("courses_main_fragment");
                // If the main courses fragment is found by its tag, it is scrolled to the top,
                // given the new last course id and told to refresh.
                if (mainCoursesFragment != null) {
                    RecyclerView recyclerView = mainCoursesFragment.recyclerView;
                    if (recyclerView != null) {
                        recyclerView.smoothScrollToPosition(0);
                    }

                    CourseManager courseManager2 = new CourseManager(mainCoursesFragment.getActivity());
                    mainCoursesFragment.lastLanguageId = courseManager2.getLastCourseId();
                    mainCoursesFragment.forceRefresh = true;
                }

                AppHelper.scheduleFortyNotification(activity);
                break;
            }
            case 13: {
                // Kind 13: owner is the alphabet quiz and data is its adapter. Presses count only
                // while the quiz is interactive and currentIndex is still inside items.
                AlphabetQuizFragment alphabetQuizFragment = (AlphabetQuizFragment) owner;
                if (alphabetQuizFragment.interactive && alphabetQuizFragment.currentIndex < alphabetQuizFragment.items.size()) {
                    // When the current item's kind is 14, the press is scored with 1 under the
                    // item's group and id, and the next item is shown.
                    if (((AlphabetRuleItem) alphabetQuizFragment.items.get(alphabetQuizFragment.currentIndex)).kind == 14) {
                        alphabetQuizFragment.markAnswer(
                                ((AlphabetRuleItem) alphabetQuizFragment.items.get(alphabetQuizFragment.currentIndex)).groupId,
                                ((AlphabetRuleItem) alphabetQuizFragment.items.get(alphabetQuizFragment.currentIndex)).id, 1);
                        alphabetQuizFragment.showNextItem(alphabetQuizFragment.answerView, (AlphabetAdapter) data);
                    } else {
                        // Otherwise the answer view shows the wrong state and the item and
                        // subtopic ids are stored as a row in alphabetWrongExceptions. The item id
                        // is then reported wrong, and the quiz stays on the same item.
                        alphabetQuizFragment.showWrongState(2131230909, 2131230911, alphabetQuizFragment.answerView, true);

                        int id = ((AlphabetRuleItem) alphabetQuizFragment.items.get(alphabetQuizFragment.currentIndex)).id;
                        int subtopicId = alphabetQuizFragment.subtopicId;
                        AbstractDatabaseHelper dbWrongExceptions = ProgressDatabaseHelper.getInstance(alphabetQuizFragment.context);

                        ContentValues values = new ContentValues();
                        KeyFormatter2.putInts(id, values, "ExcWordID", subtopicId, "ExcSubtopicID");

                        dbWrongExceptions.insert("alphabetWrongExceptions", null, values);
                        alphabetQuizFragment.onWrongAnswer(((AlphabetRuleItem) alphabetQuizFragment.items.get(alphabetQuizFragment.currentIndex)).id);
                    }
                }
                break;
            }
            case 15: {
                // Kind 15: owner is the search adapter and data is the phrase to report. A report
                // needs a logged-in user; without one a login dialog is shown instead.
                SearchAdapter searchAdapter = (SearchAdapter) owner;
                ListItem listItem = (Phrase) data;

                Context context = searchAdapter.context;
                if (AppUtils.isUserLoggedIn(context)) {
                    // Loading the card details sits outside the try. The try covers only building
                    // and committing the report fragment, and exceptions there are printed and
                    // dropped.
                    WordPhraseDescription description = new LessonLoadTask(context).loadCardDetails(3, listItem.id, false);

                    try {
                        Bundle bundle = new Bundle();
                        bundle.putInt("AppID", 3);
                        bundle.putParcelable("wpDescription", description);

                        BaseFragment3 baseFragment3 = new ReportFirstFragment();
                        baseFragment3.setArguments(bundle);

                        FragmentManager2 supportFragmentManager2 = ((MainActivity) context).getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction2 = new FragmentTransaction(supportFragmentManager2);

                        fragmentTransaction2.setCustomAnimations(AppUtils.getEnterAnimation(context), AppUtils.getExitAnimation(context), 0, 0);
                        // The report fragment replaces whatever is in the popup container, under
                        // the tag rapportFragment.
                        fragmentTransaction2.replace(R.id.popup_menu_container, baseFragment3, "rapportFragment");
                        fragmentTransaction2.commit(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    new InfoDialog().show(context, context.getResources().getString(R.string.go_to_login_button), context.getResources().getString(R.string.dialog_login_for_report_message));
                }
                break;
            }
            case 16:
                ((SearchAdapter) owner).openWord(((WordItem) data).wordId);
                break;
            case 18: {
                // Kind 18: the scale is applied only when the view's action handler and its
                // dismiss callback both exist; the context comes from a reference held by the
                // callback's adapter.
                ViewActionHandler batteryOptimizationActionHandler = ((BatteryOptimizationView) owner).actionHandler;
                if (batteryOptimizationActionHandler != null) {
                    DismissCallback cb = (DismissCallback) batteryOptimizationActionHandler.target;
                    if (cb != null) {
                        BatteryGroup batteryGroup = (BatteryGroup) data;
                        new KeyManager().applyScale(
                                (Context) ((PerformanceAdapter) cb.adapter).contextRef.get(),
                                batteryGroup.id,
                                1.0f);
                    }
                }
                break;
            }
            // Kind 19 selects the first card of the list in data.
            case 19:
                ((CallbackDelegate3) ((MultiTypeAdapter) owner).owner).selectItem((HintCard) ((ArrayList) data).get(0));
                break;
            case 20: {
                ArrayList arrayList2 = ((HintGroup) data).cards;
                MultiTypeAdapter seeMoreVMAdapter2 = (MultiTypeAdapter) owner;
                // Kind 20 selects the fourth card, at index 3, only when the delegate exists and
                // the group holds more than three cards; with exactly three nothing happens.
                if ((CallbackDelegate3) seeMoreVMAdapter2.owner != null && arrayList2.size() > 3) {
                    ((CallbackDelegate3) seeMoreVMAdapter2.owner).selectItem((HintCard) arrayList2.get(3));
                }
                break;
            }
            case 21: {
                // Kind 21 reaches the store tab through the delegate's target. A course opens only
                // when the tab's activity is a BaseAuthActivity and the request carries a course
                // id.
                CallbackDelegate3 callbackDelegate3 = (CallbackDelegate3) ((MultiTypeAdapter2) owner).context;
                if (callbackDelegate3 != null) {
                    String moreCourseId = ((ResourceRequest) data).info.courseId;
                    StoreCoursesTab storeCoursesTab = ((StoreUpdateRunnable) callbackDelegate3.target).storeFragment;
                    if (storeCoursesTab.getActivity() instanceof BaseAuthActivity && moreCourseId != null) {
                        storeCoursesTab.openCourse(moreCourseId);
                    }
                }
                break;
            }
            default: {
                // Default branch: stores appearance state 2 and applies the same mode, then
                // restyles the data view. It then marks notification 48 read and tells the
                // fragment the theme changed.
                AppearanceFragment appearanceFragment = (AppearanceFragment) owner;
                AppPreferences.setAppearanceState(appearanceFragment.getContext(), 2);
                LocaleUtils.applyThemeMode(appearanceFragment.getContext(), 2);
                appearanceFragment.applyTheme((View) data);
                AppHelper.markNotificationRead(48, appearanceFragment.getContext(), 0);
                appearanceFragment.notifyThemeChanged();
                break;
            }
        }
        return false;
    }

    @Override
    public final void selectItem(int wordIndex) {
        // data is a progress view holder whose tab pager is moved, and owner is a list of ids.
        // wordIndex is boxed to an Integer for indexOf, so the page is that id's position in the
        // list; an id not in the list leaves the pager where it is.
        ViewPager2 viewPager2 = ((ProgressViewHolder) data).tabPager;
        if (viewPager2 != null) {
            int position = ((ArrayList) owner).indexOf(wordIndex);
            if (position >= 0) {
                viewPager2.setCurrentItem(position);
            }
        }
    }

    @Override
    public final void onPurchaseFailed(StateEvent event) {
        // Same fields as onPurchase: owner's target is the offer screen and data is the purchase
        // button, whose alpha is restored first.
        ActionHandler actionHandler = (ActionHandler) owner;
        ((View) data).setAlpha(1.0f);
        BaseFragment3 baseFragment3 = (FragmentScreen) actionHandler.target;
        // The error dialog, which shows the event's debug message, is skipped when the screen has
        // no context or the response code is 1.
        if (baseFragment3.getContext() != null && event.responseCode != 1) {
            new InfoDialog().show(baseFragment3.getContext(), baseFragment3.getResources().getString(R.string.dialog_wrong_title), baseFragment3.getResources().getString(R.string.dialog_wrong_message, event.debugMessage));
        }
    }

    /**
     * Kind 11 keeps the executor in data and a fresh ObjectMap in owner.
     */
    public TaggedDispatcher3(ExecutorService executorService) {
        this.type = (byte) 11;
        this.owner = new ObjectMap(0);
        this.data = executorService;
    }

    @Override
    public final boolean matchesFilter(Object entry) {
        // entry is a key entry, data lists the excluded ids and owner is the reference key. An
        // entry passes when its id is not excluded and its key and the reference key contain one
        // another in either direction.
        KeyEntry keyEntry = (KeyEntry) entry;
        ChildKey childKey = (ChildKey) owner;
        ChildKey childKey2 = keyEntry.childKey;
        return (!((List) data).contains(keyEntry.id))
                && ((childKey2.contains(childKey)) || childKey.contains(childKey2));
    }

    @Override
    public final String toString() {
        // Kind 7 renders the first nine tempVector values of the solver variable in data, then
        // appends the variable itself, so tempVector must hold at least nine values. With null
        // data the loop is skipped. Other kinds use Object.toString.
        switch (type) {
            case 7: {
                String output = "[ ";
                SolverVariable solverVariable1 = (SolverVariable) data;
                if (solverVariable1 != null) {
                    for (int i = 0; i < 9; i++) {
                        output =
                                new StringBuilder(output)
                                        .append(((SolverVariable) data).tempVector[i])
                                        .append(" ")
                                        .toString();
                    }
                }
                return StringBuilders.concat(output, "] ").append((SolverVariable) data).toString();
            }
            default:
                return super.toString();
        }
    }

    public final boolean containsKey(DocumentKeys key) {
        // Seeks the first reference at or after the probe (key, 0) in the set held in data and
        // checks whether that reference's key is key. This finds a stored key only if the set's
        // ordering places every reference to key at or after that probe.
        KeyReference sentinelKey = new KeyReference(key, 0);
        SortedSetIterator iterator = ((DocumentKeySet) data).iteratorFrom(sentinelKey);
        if (!((Iterator) iterator.delegate).hasNext()) {
            return false;
        }
        return ((KeyReference) iterator.next()).key.equals(key);
    }

    public final boolean isViewAligned(View view) {
        // Loads parent and child bounds into the BoundFlags held in owner and tests them against
        // the fixed flag set 24579. findChildView overwrites the same object, so the two methods
        // share that state.
        BoundFlags boundFlags = (BoundFlags) owner;
        BoundsCallback callback = (BoundsCallback) data;
        int start = callback.getParentStart();
        int end = callback.getParentEnd();
        int childStart = callback.getChildStart(view);
        int childEnd = callback.getChildEnd(view);
        boundFlags.parentStart = start;
        boundFlags.parentEnd = end;
        boundFlags.childStart = childStart;
        boundFlags.childEnd = childEnd;
        boundFlags.flags = 24579;
        return boundFlags.matches();
    }

    public final View findChildView(int start, int end, int preferredBoundsFlag, int acceptableBoundsFlag) {
        BoundFlags boundFlags = (BoundFlags) owner;
        BoundsCallback callback = (BoundsCallback) data;
        int start2 = callback.getParentStart();
        int end2 = callback.getParentEnd();
        // Walks from start toward end, with end excluded, in either direction. Start 5 and end 0
        // visit 5, 4, 3, 2 and 1; equal bounds return null at once.
        int step = end > start ? 1 : -1;
        View acceptableMatch = null;

        for (; start != end; start += step) {
            View child = callback.getChildAt(start);
            int childStart = callback.getChildStart(child);
            int childEnd = callback.getChildEnd(child);
            boundFlags.parentStart = start2;
            boundFlags.parentEnd = end2;
            boundFlags.childStart = childStart;
            boundFlags.childEnd = childEnd;

            // A preferred match returns immediately; a zero flag skips that test.
            if (preferredBoundsFlag != 0) {
                boundFlags.flags = preferredBoundsFlag;
                if (boundFlags.matches()) {
                    return child;
                }
            }

            // Acceptable matches are remembered and overwritten, so the child returned is the last
            // acceptable one met on the walk, and it is used only if no preferred match turns up.
            if (acceptableBoundsFlag != 0) {
                boundFlags.flags = acceptableBoundsFlag;
                if (boundFlags.matches()) {
                    acceptableMatch = child;
                }
            }
        }

        return acceptableMatch;
    }

    /**
     * Kind 2: data is a scheduled call built from the config, and owner is a TaggedTask of kind 1.
     */
    public TaggedDispatcher3(ObjectPool config) {
        this.type = (byte) 2;

        ScheduledCall scheduledCall = new ScheduledCall(config);
        owner = new TaggedTask((byte) 1);
        data = scheduledCall;
    }

    public final File getCacheDirectory() {
        // owner must be a Context. The volley directory under its cache dir is computed on the
        // first call and kept in data; only the File path is built here, and nothing here creates
        // the directory on disk.
        File cacheDir = (File) data;
        if (cacheDir == null) {
            cacheDir = new File(((Context) owner).getCacheDir(), "volley");
            data = cacheDir;
        }
        return cacheDir;
    }

    public final int[] collectUniqueSorted() {
        // Builds a sorted union without duplicates of 1, the ints in data and the ints in owner:
        // data {3, 1} with owner {2, 3} gives [1, 2, 3]. Both arrays must be non-null.
        TreeSet uniqueSet = new TreeSet<>();
        uniqueSet.add(1);

        for (int selected : (int[]) data) {
            uniqueSet.add(selected);
        }

        for (int predicate : (int[]) owner) {
            uniqueSet.add(predicate);
        }

        return uniqueSet.stream().mapToInt(new UnboxingIntFunction()).toArray();
    }

    public final DocumentKeySet buildSubset(int point) {
        // Probes the owner set, which is ordered by id, starting from an empty key with id point.
        // It then collects each following reference with that id and stops at the first other id,
        // so it relies on the empty key sorting before any key with the same id.
        DocumentKeys sentinelKey = DocumentKeys.empty();
        KeyReference sentinelKey2 = new KeyReference(sentinelKey, point);
        SortedSetIterator iterator = ((DocumentKeySet) owner).iteratorFrom(sentinelKey2);

        DocumentKeySet removedKeys = DocumentKeys.EMPTY_SET;
        while (((Iterator) iterator.delegate).hasNext()) {
            KeyReference documentKey = (KeyReference) iterator.next();
            if (documentKey.id != point) {
                break;
            }
            // Each matched reference is removed from both sets and its key is added to the result;
            // the updated sets are stored back into data and owner.
            removedKeys = removedKeys.insert(documentKey.key);
            data = ((DocumentKeySet) data).remove(documentKey);
            owner = ((DocumentKeySet) owner).remove(documentKey);
        }
        return removedKeys;
    }

    /**
     * Kind 27 matches getCacheDirectory: a Context in owner, with data null until the first use.
     */
    public TaggedDispatcher3(Context context) {
        this.type = (byte) 27;
        this.owner = context;
        this.data = null;
    }

    /**
     * Kind 19 for onLongClick: owner is the adapter and data is the card list; position is not
     * stored.
     */
    public TaggedDispatcher3(MultiTypeAdapter adapter, int position, ArrayList cards) {
        this.type = (byte) 19;
        this.owner = adapter;
        this.data = cards;
    }

    /**
     * Kind 26 for the bounds methods: data is the callback and owner is a BoundFlags that starts
     * with no flags.
     */
    public TaggedDispatcher3(BoundsCallback callback) {
        this.type = (byte) 26;
        this.data = callback;
        BoundFlags boundFlags = new BoundFlags();
        boundFlags.flags = 0;
        this.owner = boundFlags;
    }

    /**
     * Kind 20 for onLongClick: owner is the adapter and data is the hint group; position is not
     * stored.
     */
    public TaggedDispatcher3(MultiTypeAdapter adapter, HintGroup group, int position) {
        this.type = (byte) 20;
        this.owner = adapter;
        this.data = group;
    }

    /**
     * Kind 28 for matchesFilter: data holds the excluded ids and owner the reference key.
     */
    public TaggedDispatcher3(boolean flag, List excludedIds, ChildKey childKey) {
        this.type = (byte) 28;
        this.data = excludedIds;
        this.owner = childKey;
    }

    /**
     * Kind 8: two empty key sets built on one empty list. data is ordered by key for containsKey,
     * and owner is ordered by id for buildSubset.
     */
    public TaggedDispatcher3() {
        this.type = (byte) 8;
        List list;
        data = new DocumentKeySet(list = Collections.EMPTY_LIST, KeyReference.BY_KEY);
        owner = new DocumentKeySet(list, KeyReference.BY_ID);
    }

    public final File getPersistedFile() {
        // Resolves the record path lazily, with a check, a lock on this dispatcher and a second
        // check. owner must be the app provider, and checkNotDeleted runs before each read of its
        // context.
        if ((File) data == null) {
            synchronized (this) {
                if ((File) data == null) {
                    String fileName = "PersistedInstallation." + ((FirebaseAppProvider) owner).getPersistenceKey() + ".json";
                    FirebaseAppProvider appInstance = (FirebaseAppProvider) owner;
                    appInstance.checkNotDeleted();
                    File noBackupFilesDir = appInstance.context.getNoBackupFilesDir();
                    // The no-backup path is stored in data before anything else, so it is the path
                    // that later calls return.
                    File file = new File(noBackupFilesDir, fileName);
                    data = file;
                    if (file.exists()) {
                        return (File) data;
                    }
                    FirebaseAppProvider appInstance2 = (FirebaseAppProvider) owner;
                    appInstance2.checkNotDeleted();
                    File filesDir = appInstance2.context.getFilesDir();
                    File oldFile = new File(filesDir, fileName);
                    // move a file left in the backed-up files dir to the no-backup dir
                    if (oldFile.exists() && !oldFile.renameTo((File) data)) {
                        Log.e("PersistedInstallation", "Unable to move the file from back up to non back up directory",
                                new IOException("Unable to move the file from back up to non back up directory"));
                        // When the move fails, only this call returns the old file; data already
                        // holds the no-backup path, which later calls return.
                        return oldFile;
                    }
                }
            }
        }
        return (File) data;
    }

    public final void writeInstallation(InstallationEntry entry) {
        try {
            JSONObject object = new JSONObject();
            object.put("Fid", entry.fid);
            object.put("Status", Analytics.typeOf(entry.registrationStatus));
            object.put("AuthToken", entry.authToken);
            object.put("RefreshToken", entry.refreshToken);
            object.put("TokenCreationEpochInSecs", entry.tokenCreationEpochInSecs);
            object.put("ExpiresInSecs", entry.expiresInSecs);
            object.put("FisError", entry.fisError);
            FirebaseAppProvider appInstance = (FirebaseAppProvider) owner;
            appInstance.checkNotDeleted();
            // The JSON is written to a temporary file in the files dir first and then renamed onto
            // the persisted path, so a failed write leaves the earlier record as it was.
            File file = File.createTempFile("PersistedInstallation", "tmp", appInstance.context.getFilesDir());
            try (FileOutputStream stream = new FileOutputStream(file)) {
                stream.write(object.toString().getBytes("UTF-8"));
            } catch (IOException e) {
                // A failed write deletes the temp file and rethrows. Like JSON and rename
                // failures, it then ends in the empty catch, so the caller gets no signal.
                file.delete();
                throw e;
            }
            if (!file.renameTo(getPersistedFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException | IOException e) {}
    }

    public final InstallationEntry readInstallation() {
        // Reads the persisted file in 16 KiB chunks into memory and parses it as JSON. A missing
        // or unreadable file, or bad JSON, leaves an empty object, so every field takes its
        // default.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384];
        JSONObject object;
        try {
            try (FileInputStream input = new FileInputStream(getPersistedFile())) {
                while (true) {
                    int read = input.read(buffer, 0, 16384);
                    if (read < 0) {
                        object = new JSONObject(stream.toString());
                        break;
                    }
                    stream.write(buffer, 0, read);
                }
            }
        } catch (IOException | JSONException e) {
            object = new JSONObject();
        }
        String fid = object.optString("Fid", null);
        int status = object.optInt("Status", 0);
        String authToken = object.optString("AuthToken", null);
        String refreshToken = object.optString("RefreshToken", null);
        long tokenCreationEpochInSecs = object.optLong("TokenCreationEpochInSecs", 0L);
        long expiresInSecs = object.optLong("ExpiresInSecs", 0L);
        String fisError = object.optString("FisError", null);
        int defaultStatus = InstallationEntry.DEFAULT_STATUS;
        // setFlags and flags are built with both bits set, equal to 3, so the missing-property
        // checks for expiresInSecs and tokenCreationEpochInSecs never add text; registrationStatus
        // alone decides the result.
        byte setFlags = (byte) ((byte) (0 | 2) | 1);
        // The stored status indexes the array from Analytics.ordinalsOf(5). A stored value outside
        // its range throws ArrayIndexOutOfBoundsException, which nothing here catches.
        int registrationStatus = Analytics.ordinalsOf(5)[status];
        if (registrationStatus != 0) {
            byte flags = (byte) ((byte) (setFlags | 2) | 1);
            if (flags == 3 && registrationStatus != 0) {
                // A nonzero registration status returns the full entry built from the stored
                // fields.
                return new InstallationEntry(fid, registrationStatus, authToken, refreshToken, expiresInSecs,
                        tokenCreationEpochInSecs, fisError);
            }
            StringBuilder builder = new StringBuilder();
            if (registrationStatus == 0) {
                builder.append(" registrationStatus");
            }
            if ((flags & 1) == 0) {
                builder.append(" expiresInSecs");
            }
            if ((flags & 2) == 0) {
                builder.append(" tokenCreationEpochInSecs");
            }
            Logger2.reportIllegalState(TextJoiner.prefix(builder, "Missing required properties:"));
            return null;
        }
        // A zero registration status is reported and null is returned.
        Logger2.reportNull("Null registrationStatus");
        return null;
    }
}
