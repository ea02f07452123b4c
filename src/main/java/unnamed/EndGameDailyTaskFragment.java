/*
 * Fills and drives the screen shown after a daily task ends. onViewCreated reads the app id, game
 * type and task id from the arguments, resets that task's stored completion flag, and loads the
 * task record. From the record it picks the reward counts, an icon and a localized description.
 * The next button is wired to an ActionDispatcher6 of kind 9, and resume registers an
 * ActionRunnable4 of kind 11. proceed leaves the screen in the way that appId, gameType and the
 * hosting activity's type call for, so it depends on the fields that onViewCreated set.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvotix.activities.baseGames.AbcActivity;
import com.norvotix.activities.baseGames.RulesActivity;
import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

import org.json.JSONException;
import org.json.JSONObject;

public class EndGameDailyTaskFragment extends BaseFragment4 {
    /**
     * Only the value 1 selects the game-activity branch in proceed. It is read from the "AppID"
     * argument and defaults to 2 when that key is absent.
     */
    public int appId;
    /**
     * Checked only against 1, in proceed, where it makes an AbcActivity host take precedence.
     */
    public int gameType;
    /**
     * Names the daily task whose record is loaded and whose completion key is written. It stays 0
     * when the arguments carry no "taskID".
     */
    public int taskId;

    public EndGameDailyTaskFragment() {
        this.taskId = 0;
    }

    /**
     * For appId 1, game type 1 in an AbcActivity advances that activity's iteration; otherwise a
     * RulesActivity advances its game. For any other appId, a wpActivity shows its next screen.
     * When nothing matches, the context is cast to BaseActivity for replaceFragmentSafely, so the
     * host must be one.
     */
    public final void proceed() {
        if(this.appId == 1) {
            if(this.gameType == 1 && this.getContext() instanceof AbcActivity) {
                ((AbcActivity)this.getContext()).advanceIteration(-1, 0L);
                return;
            }
            if(this.getContext() instanceof RulesActivity) {
                ((RulesActivity)this.getContext()).advanceGame(-1, 0L);
                return;
            }
            AppUtils.replaceFragmentSafely(((BaseActivity)this.getContext()), this);
            return;
        }
        if(this.getContext() instanceof wpActivity) {
            ((wpActivity)this.getContext()).showNextScreen();
            return;
        }
        AppUtils.replaceFragmentSafely(((BaseActivity)this.getContext()), this);
    }

    /**
     * The step posted on resume (ActionRunnable4 kind 11): as the game screens do on resume, the
     * window's bars go back to the app background that an earlier screen (the video ad's black)
     * may have changed.
     */
    public final void navigateBack() {
        // The activity is null once the fragment is detached, and the window can be null as well,
        // so the bar color is changed only when both exist.
        if (getActivity() != null && getActivity().getWindow() != null) {
            EdgeToEdgeHelper.setBarColor(getActivity().getWindow(), getActivity().getColor(R.color.app_background));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.fragment_end_game_daily_task, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentHelper.registerCallback(this, new ActionRunnable4(this, ((byte)11)));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        String message;
        super.onViewCreated(view, bundle);
        // Without a context neither preferences nor resources can be read, so the view is left
        // exactly as it was inflated.
        if(this.getContext() == null) {
            return;
        }
        // Loads the daily task records and supplies the name used inside the preference key.
        PrefixType dailyTasks = new PrefixType(this.getContext());
        // Without arguments the three fields keep their defaults (appId and gameType 0, taskId 0)
        // and no completion key is written.
        if(this.getArguments() != null) {
            this.appId = this.getArguments().getInt("AppID", 2);
            this.gameType = this.getArguments().getInt("gameType");
            this.taskId = this.getArguments().getInt("taskID", 0);
            Context context = this.getContext();
            int courseCode = AppUtils.getCurrentCourseCode(this.getContext());
            int appId = this.appId;
            int taskId = this.taskId;
            // The context is fetched again here, so the null check guards the case where it has
            // become null since the check above.
            SharedPreferences preferences = context == null ? null : context.getSharedPreferences("languages_daily_tasks", Context.MODE_PRIVATE);
            if(preferences != null) {
                SharedPreferences.Editor editor = preferences.edit();
                if(editor != null) {
                    StringBuilder keyBuilder = new StringBuilder();
                    ExceptionFactory.appendKeyParts(courseCode, dailyTasks.name, "_", "_", keyBuilder);
                    // The key is the course-code and name prefix, then appId, "_", taskId and
                    // "_completed". For appId 1 and taskId 3 it ends in "1_3_completed". Writing 0
                    // resets that task's flag.
                    editor.putInt(keyBuilder.append(appId).append("_").append(taskId).append("_completed").toString(), 0);
                    // apply writes in the background, so the reset may not yet be on disk when
                    // this method returns.
                    editor.apply();
                }
            }
        }
        int courseCode = AppUtils.getCurrentCourseCode(this.getContext());
        Context context = this.getContext();
        int taskType = dailyTasks.loadDailyTask(courseCode, context, this.taskId).category;
        // Categories 1, 2 and 3 read their own remote reward counts. Any other category gets four
        // zeros, so every label reads +0 and both hint rows are hidden.
        int[] rewards = taskType == 1 ? RemoteConfigReader.getRewardCounts(context, 1) : (taskType == 2 ? RemoteConfigReader.getRewardCounts(context, 2) : (taskType == 3 ? RemoteConfigReader.getRewardCounts(context, 3) : new int[]{0, 0, 0, 0}));
        int iconType = dailyTasks.loadDailyTask(courseCode, this.getContext(), this.taskId).category;
        // Categories 1 to 3 each map to a fixed drawable id. Any other category gets 0, which
        // leaves the image empty.
        int iconRes = iconType != 1 ? (iconType != 2 ? (iconType == 3 ? 2131231354 : 0) : 2131231352) : 2131231347;
        Context taskContext = this.getContext();
        DailyTaskResult task = dailyTasks.loadDailyTask(courseCode, taskContext, this.taskId);
        int subtopicId = task.subtopic;
        int topicId = task.topic;
        // subcategory decides which review text case 3 uses. appId (variant) picks the strings
        // ending "_wo" when it is 2, and the ones ending "_se" otherwise.
        int category = task.subcategory;
        int variant = task.appId;
        // Category 1 names the subtopic, category 2 gives a count of new units, and category 3
        // describes a review. Any other category leaves the description empty.
        switch(task.category) {
            case 1: {
                String[] titles = AppUtils.getTopicAndSubtopicTitles(taskContext, variant, topicId, subtopicId, AppPreferences.getNativeLanguageCode(taskContext));
                message = taskContext.getResources().getString(R.string.y_t_a_it_eg_de_su, new Object[]{titles[1]});
                break;
            }
            case 2: {
                Resources resources = taskContext.getResources();
                int messageRes = variant == 2 ? R.string.y_t_a_it_eg_de_le_wo : R.string.y_t_a_it_eg_de_le_se;
                // The defaults are new units, review minimum and review maximum. Each one is
                // replaced only when the "YouToday" config has that key with a value that is not
                // null.
                int[] unitCounts = {5, 4, 20};
                String config = AppPreferences.getRemoteConfigJson(taskContext, "YouToday");
                if(config != null) {
                    try {
                        JSONObject object = new JSONObject(config);
                        if(!object.isNull("new_units")) {
                            unitCounts[0] = object.getInt("new_units");
                        }
                        if(!object.isNull("rev_min_units")) {
                            unitCounts[1] = object.getInt("rev_min_units");
                        }
                        if(!object.isNull("rev_max_units")) {
                            unitCounts[2] = object.getInt("rev_max_units");
                        }
                    }
                    catch(JSONException e) {
                        e.getMessage();
                    }
                }
                // Only the new-units count reaches the text. With no config it shows 5.
                message = resources.getString(messageRes, String.valueOf(unitCounts[0]));
                break;
            }
            case 3: {
                String detail = "";
                // Subcategory 7 is the battery review. forgotten 4 shows the discharged text, and
                // any other level is formatted in as a number, so 2 gives the passive text with
                // "2".
                if(category == 7) {
                    int batteryLevel = task.forgotten;
                    String batteryText = batteryLevel == 4 ? taskContext.getResources().getString(R.string.battery_state_passive_discharged) : taskContext.getResources().getString(R.string.battery_state_passive, new Object[]{String.valueOf(batteryLevel)});
                    Resources resources = taskContext.getResources();
                    int messageRes = variant == 2 ? R.string.y_t_a_it_eg_de_re_wo : R.string.y_t_a_it_eg_de_re_se;
                    Object[] args = {taskContext.getResources().getString(R.string.review_words_battery_title), batteryText};
                    message = resources.getString(messageRes, args);
                    break;
                }
                // Subcategories other than 3 and 7 name a review list plus the topic and subtopic.
                // Only 4, 5, 6 and 8 have a list title; any other value leaves it empty.
                if(category != 3) {
                    String[] titles = AppUtils.getTopicAndSubtopicTitles(taskContext, variant, topicId, subtopicId, AppPreferences.getNativeLanguageCode(taskContext));
                    Resources resources = taskContext.getResources();
                    int messageRes = variant == 2 ? R.string.y_t_a_it_eg_de_re_wo_su : R.string.y_t_a_it_eg_de_re_se_su;
                    if(category == 4) {
                        detail = taskContext.getResources().getString(R.string.review_words_learning_title);
                    }
                    if(category == 6) {
                        detail = taskContext.getResources().getString(R.string.review_words_learned_title);
                    }
                    if(category == 5) {
                        detail = taskContext.getResources().getString(R.string.review_words_mistake_title);
                    }
                    if(category == 8) {
                        detail = taskContext.getResources().getString(R.string.review_words_articles_title);
                    }
                    Object[] args = {detail, titles[0], titles[1]};
                    message = resources.getString(messageRes, args);
                    break;
                }
                // Subcategory 3 is the time-based review. task.time 1 to 9 picks one of nine
                // period strings, and any other value leaves the period empty.
                Resources resources = taskContext.getResources();
                int messageRes = variant == 2 ? R.string.y_t_a_it_eg_de_re_wo : R.string.y_t_a_it_eg_de_re_se;
                String timeTitle = taskContext.getResources().getString(R.string.review_words_time_title);
                switch(task.time) {
                    case 1: {
                        detail = taskContext.getResources().getString(R.string.words_time_today);
                        break;
                    }
                    case 2: {
                        detail = taskContext.getResources().getString(R.string.words_time_yesterday);
                        break;
                    }
                    case 3: {
                        detail = taskContext.getResources().getString(R.string.words_time_3_days);
                        break;
                    }
                    case 4: {
                        detail = taskContext.getResources().getString(R.string.words_time_week);
                        break;
                    }
                    case 5: {
                        detail = taskContext.getResources().getString(R.string.words_time_2_weeks);
                        break;
                    }
                    case 6: {
                        detail = taskContext.getResources().getString(R.string.words_time_month);
                        break;
                    }
                    case 7: {
                        detail = taskContext.getResources().getString(R.string.words_time_month_3);
                        break;
                    }
                    case 8: {
                        detail = taskContext.getResources().getString(R.string.words_time_month_6);
                        break;
                    }
                    case 9: {
                        detail = taskContext.getResources().getString(R.string.words_time_life_time);
                    }
                }
                message = resources.getString(messageRes, timeTitle, detail);
                break;
            }
            default: {
                message = "";
            }
        }
        ImageView image = (ImageView)view.findViewById(R.id.image);
        TextViewCustom descriptionTxt = (TextViewCustom)view.findViewById(R.id.descriptionTxt);
        TextViewCustom titleTxt = (TextViewCustom)view.findViewById(R.id.titleTxt);
        TextView flowersTxt = (TextViewCustom)view.findViewById(R.id.flowersTxt);
        TextView beesTxt = (TextViewCustom)view.findViewById(R.id.beesTxt);
        TextView smartHintsTxt = (TextViewCustom)view.findViewById(R.id.smartHintsTxt);
        TextView easyHintsTxt = (TextViewCustom)view.findViewById(R.id.easyHintsTxt);
        View smartHintsContainer = view.findViewById(R.id.smartHintsContainer);
        View easyHintsContainer = view.findViewById(R.id.easyHintsContainer);
        titleTxt.setText(this.getResources().getString(R.string.y_t_a_it_eg_re));
        descriptionTxt.setTextHtml(message);
        // Reward slots are used in this order: bees, flowers, easy hints, smart hints. The array
        // therefore needs at least four entries.
        beesTxt.setText("+" + rewards[0]);
        flowersTxt.setText("+" + rewards[1]);
        easyHintsTxt.setText("+" + rewards[2]);
        smartHintsTxt.setText("+" + rewards[3]);
        // Only the hint rows hide at zero or below. The bee and flower rows always show, even as
        // +0.
        if(rewards[2] <= 0) {
            easyHintsContainer.setVisibility(View.GONE);
        }
        if(rewards[3] <= 0) {
            smartHintsContainer.setVisibility(View.GONE);
        }
        image.setImageResource(iconRes);
        View nextBtn = view.findViewById(R.id.nextBtn);
        // The next button's click goes to an ActionDispatcher6 of kind 9 that is bound to this
        // fragment.
        new PressFeedbackListener(nextBtn, true).setClickHandler(new ActionDispatcher6(this, ((byte)9)));
    }
}
