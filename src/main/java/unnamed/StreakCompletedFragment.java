/*
 * Shows the end-of-game streak screen, choosing one of five screen types, a layout, texts and a
 * week strip from the saved streak data. onCreateView picks the type from the helper's pending
 * flags and the streak count, or restores it from saved state. onViewCreated fills the views and
 * parks the animated ones off their final place, then hands them to a layout listener and to
 * DelayedAnimation runs posted on the shared main-thread handler. onStop cancels those runs and
 * snaps every view to its final state through refreshViews. The continue button leads to a
 * follow-up screen or closes this one through the host activity.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.activities.baseGames.AbcActivity;
import com.norvotix.activities.baseGames.RulesActivity;
import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.fragments.streak.utils.AnimatedDigitView;
import com.norvotix.languages.R;
import com.norvotix.utils.SpeedyLinearLayoutManager;
import com.norvotix.widgets.MediaContainerView;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.TextStyle;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class StreakCompletedFragment extends BaseFragment4 {

    /**
     * Multiplier for the delay in animateIn; while true, the given delay is used as is.
     */
    public final boolean useDelay = true;
    /**
     * Main-thread handler shared by the goal sound and the staged animations, so onStop can cancel
     * all of them with one call.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int pendingCount;
    /**
     * Media view found in onViewCreated; released in onDestroyView and switched to a still image
     * in refreshViews.
     */
    public MediaContainerView mediaView;
    public boolean repairPurchased;
    public int repairedStreakCount;
    /**
     * Set in onStop; onResume and animateIn read it to show final states instead of running
     * animations.
     */
    public boolean stopped;
    /**
     * One of the Type constants; 0 only before onCreateView assigns it.
     */
    public int type;
    /** The goal screen's own background colour; 0 keeps the layout's. */
    public int backgroundColor;
    /**
     * Read once per view creation; when false, digits, texts and buttons are drawn in place
     * without staged movement.
     */
    public boolean animationsEnabled;
    public StreakManager helper;
    /**
     * Loaded once in onCreateView and read by every later step, so all views show the same counts.
     */
    public StreakData streakState;

    /**
     * Cancels both property and view animations, then puts translation, scale and alpha back to
     * identity, leaving the view where its layout puts it; null views are ignored.
     */
    public static void resetView(View view) {
        if (view == null) return;

        view.animate().cancel();
        view.clearAnimation();
        view.setTranslationY(0f);
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.setAlpha(1f);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Helper for streak preferences and rules used throughout the fragment.
        helper = new StreakManager((byte) 19);

        streakState = StreakManager.loadStreakData(getContext());

        animationsEnabled = AppPreferences.areAnimationsEnabled(getContext());

        // Only a fresh creation decides the type and records the pending day 2 state; a recreated
        // fragment restores what onSaveInstanceState stored, so the screen cannot change type on
        // rotation.
        if (savedInstanceState == null) {
            boolean goalReached = helper.isGoalReached(getContext());

            boolean day2Pending = helper.hasPendingDay2(getContext());
            boolean repairPending = helper.needsShield(streakState);

            // The first match wins: goal, then day 2, then repair, then a streak of 1 to 3, else
            // default. For example a streak of 2 with no pending flags gives TYPE_FIRST_3_DAYS,
            // and a goal reached on day 2 still gives TYPE_GOAL.
            if (goalReached) {
                type = Type.TYPE_GOAL;
            } else if (day2Pending) {
                type = Type.TYPE_DAY_2;
            } else if (repairPending) {
                type = Type.TYPE_REPAIR;
            } else if (streakState.currentStreak >= 1 && streakState.currentStreak <= 3) {
                type = Type.TYPE_FIRST_3_DAYS;
            } else {
                type = Type.TYPE_DEFAULT;
            }

            // Stores today's epoch day through setPendingDay2; this runs only on a fresh creation.
            if (day2Pending) {
                helper.setPendingDay2(getContext(), AppUtils.getTodayEpochDay());
            }
        } else {
            repairPurchased = savedInstanceState.getBoolean("repairIsPurchased", false);
            repairedStreakCount = savedInstanceState.getInt("repairedStreakCount", 0);
            // The type is stored under its constant's name; a missing entry falls back to
            // TYPE_DEFAULT and an unknown name throws.
            String streakType = savedInstanceState.getString("StreakType");
            if (streakType != null) {
                if (streakType.equals("TYPE_GOAL")) {
                    type = Type.TYPE_GOAL;
                } else if (streakType.equals("TYPE_REPAIR")) {
                    type = Type.TYPE_REPAIR;
                } else if (streakType.equals("TYPE_DAY_2")) {
                    type = Type.TYPE_DAY_2;
                } else if (streakType.equals("TYPE_DEFAULT")) {
                    type = Type.TYPE_DEFAULT;
                } else if (streakType.equals("TYPE_FIRST_3_DAYS")) {
                    type = Type.TYPE_FIRST_3_DAYS;
                } else {
                    throw new IllegalArgumentException(
                            "No enum constant com.norvotix.fragments.streak.fragments.StreakCompletedFragment.Type."
                                    .concat(streakType));
                }
            } else {
                type = Type.TYPE_DEFAULT;
            }
        }

        if (getContext() != null) {
            if (type == Type.TYPE_GOAL) {
                backgroundColor = getContext().getColor(R.color.streak_club_unl_bg_color);
            }
        }

        // The layout depends on both type and count: TYPE_DAY_2 at 7 and TYPE_REPAIR at 1 have
        // their own layouts, counts 1 to 3 share one, and all other cases, including 0, use the
        // default layout.
        int streakDay = streakState.currentStreak;

        View view;

        if (type == Type.TYPE_GOAL) {
            view = inflater.inflate(R.layout.streak_completed_goal_fragment, container, false);
        } else if (type == Type.TYPE_DAY_2) {
            view = streakDay == 7
                    ? inflater.inflate(R.layout.streak_completed_day_2_str_7_fragment, container, false)
                    : inflater.inflate(R.layout.streak_completed_day_2_fragment, container, false);
        } else if (streakDay == 1) {
            view = type == Type.TYPE_REPAIR
                    ? inflater.inflate(R.layout.streak_completed_1_repair_fragment, container, false)
                    : inflater.inflate(R.layout.streak_completed_1_2_3_fragment, container, false);
        } else if (streakDay == 2 || streakDay == 3) {
            view = inflater.inflate(R.layout.streak_completed_1_2_3_fragment, container, false);
        } else {
            view = inflater.inflate(R.layout.streak_completed_default_fragment, container, false);
        }
        if (backgroundColor != 0) {
            view.setBackgroundColor(backgroundColor);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Frees the media player state so it does not outlive the view hierarchy.
        if (mediaView != null) mediaView.releaseMedia();
    }

    /**
     * Delivered on the main thread while the fragment is between onStart and onStop; only events
     * with type 4 continue the streak, others are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(InputState o) {
        if (o != null && o.type == 4) continueStreak();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Returning after onStop: staged animations were cancelled, so views are set straight to
        // their final state.
        if (getView() != null && stopped) refreshViews(getView());

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "screen_end_game_streak");
        mFirebaseAnalytics.logEvent("screen_view", bundle);

        // Registers a callback with FragmentHelper that calls AppUtils.showED with the host
        // activity.
        FragmentHelper.registerCallback(this, () -> AppUtils.showED(getActivity()));

    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Saves what onCreateView reads back on recreation; the key names must match those used
        // there.
        bundle.putBoolean("repairIsPurchased", repairPurchased);
        String streakType;
        switch (type) {
            // The unset value 0 is stored as null, which the restore path turns into TYPE_DEFAULT;
            // any value outside 0 to 5 throws.
            case 0:
                streakType = null;
                break;
            case Type.TYPE_GOAL:
                streakType = "TYPE_GOAL";
                break;
            case Type.TYPE_REPAIR:
                streakType = "TYPE_REPAIR";
                break;
            case Type.TYPE_DAY_2:
                streakType = "TYPE_DAY_2";
                break;
            case Type.TYPE_DEFAULT:
                streakType = "TYPE_DEFAULT";
                break;
            case Type.TYPE_FIRST_3_DAYS:
                streakType = "TYPE_FIRST_3_DAYS";
                break;
            default:
                throw new NullPointerException();
        }
        bundle.putString("StreakType", streakType);
        bundle.putInt("repairedStreakCount", repairedStreakCount);
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus rejects registering the same subscriber twice, so registration is skipped when
        // it is already active.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Order matters: the flag is set first so any animateIn that still runs snaps to final
        // state, then every posted sound and animation is dropped before views are reset.
        stopped = true;
        handler.removeCallbacksAndMessages(null);

        if (getView() != null) refreshViews(getView());

        // Paired with the registration in onStart; no events are received while stopped.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getContext() != null) {

            // Each view creation clears the stored pending end-game streak day.
            SharedPreferences prefs = helper.streakPrefs(getContext());
            if (prefs != null) {
                SharedPreferences.Editor e = prefs.edit();
                if (e != null) {
                    e.remove("pending_end_game_streak_day");
                    e.apply();
                }
            }

            mediaView = view.findViewById(R.id.mediaView);

            // After a restored repair purchase the screen switches straight to screen 42 with the
            // repaired count and skips all view setup below.
            if (repairPurchased) {
                Bundle bundle = new Bundle();
                bundle.putInt("RepairedStreakCount", repairedStreakCount);
                launchScreen(42, bundle);
                return;
            }

            // The goal sound plays 200 ms after setup; onStop removes it if the screen stops
            // first.
            if (type == Type.TYPE_GOAL) handler.postDelayed(delayRunnable, 200);

            if (getContext() != null) {
                View messageImageContainerView = (view.findViewById(R.id.messageImageContainer));
                ImageView imageView = view.findViewById(R.id.imageImg);
                TextView topMessageTxt = view.findViewById(R.id.topMessageTxt);
                AnimatedDigitView digitView = view.findViewById(R.id.digitView);

                TextView streakDescTxt = view.findViewById(R.id.streakDescTxt);
                RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                TextViewCustom bottomMessageTxt = view.findViewById(R.id.bottomMessageTxt);
                View buttonTopBtn = view.findViewById(R.id.buttonTopBtn);
                TextView btn = view.findViewById(R.id.continueBtn);

                boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
                // A zero value of the tablet integer resource marks a phone; staged vertical
                // movement is used on phones in any orientation and on tablets only in portrait.
                boolean isPhone = getResources().getInteger(R.integer.tablete) == 0;
                boolean showAnimHorizontal = isPhone || isPortrait;

                // A pixel value: the dimension's pixel size times 1.5, truncated, so 40 px gives
                // 60.
                int animationHeightDp = (int) (getResources().getDimensionPixelSize(R.dimen.end_game_streak) * 1.5f);

                int textColor, bgColor;

                // The highlight colour for changing digits depends on whether shieldsUsed is
                // exactly one below shieldCount; each choice has a goal-screen variant.
                if (streakState.shieldsUsed == streakState.shieldCount - 1) {
                    textColor = type == Type.TYPE_GOAL ? R.color.streak_previous_shield_goal : R.color.streak_previous_shield;
                } else {
                    textColor = type == Type.TYPE_GOAL ? R.color.streak_previous_gray_goal : R.color.streak_previous_gray;
                }

                // Colour for digits that stay the same and for the final digits.
                bgColor = type == Type.TYPE_GOAL ? R.color.text_color_9 : R.color.text_color_26;

                if (digitView != null) {
                    int goalBg = type == Type.TYPE_GOAL
                            ? R.color.streak_club_unl_bg_color
                            : R.color.app_background;

                    if (animationsEnabled) {
                        // Start from yesterday's value; digits that will change use the previous-day colour.
                        digitView.backgroundColorRes = goalBg;
                        // Example: a streak of 15 compares "14" with "15"; the first cell shows 1
                        // in bgColor, the second shows 4 in textColor, ready to roll over to 5.
                        String previous = String.valueOf(streakState.currentStreak - 1);
                        String current = String.valueOf(streakState.currentStreak);
                        int length = Math.max(previous.length(), current.length());
                        String paddedPrevious = AnimatedDigitView.padLeft(length, previous);
                        String paddedCurrent = AnimatedDigitView.padLeft(length, current);
                        digitView.ensureCellCount(length);
                        for (int index = 0; index < length; index++) {
                            ItemViewHolder2 slot = digitView.digitCells.get(index);
                            char previousChar = paddedPrevious.charAt(index);
                            char currentChar = paddedCurrent.charAt(index);
                            if (previousChar == currentChar) {
                                digitView.showDigit(slot, bgColor, currentChar);
                            } else {
                                digitView.showDigit(slot, textColor, previousChar);
                            }
                        }
                    } else {
                        // Without animations the final count is drawn at once in its final
                        // colours.
                        digitView.setDigits(goalBg, bgColor, streakState.currentStreak);
                    }
                }

                // Wording chosen by count: 1, 2 to 4, 5 to 9, and any other value, such as 0 or
                // 12, takes the last string.
                if (streakDescTxt != null)
                    streakDescTxt.setText(getResources().getString(streakState.currentStreak == 1 ? R.string.str_eg_str_desc_1 :
                            (streakState.currentStreak >= 2 && streakState.currentStreak <= 4) ? R.string.str_eg_str_desc_2_4 :
                                    ((streakState.currentStreak >= 5 && streakState.currentStreak <= 9) ? R.string.str_eg_str_desc_5_9 : R.string.str_eg_str_desc_10)));

                // For day 2 the reference is tomorrow's epoch day; collectWeekData gives the entry
                // on that day its own drawable.
                int todayEpochDay = type == Type.TYPE_DAY_2 ? AppUtils.getTodayEpochDay() + 1 : AppUtils.getTodayEpochDay();
                List<DayItem> data = collectWeekData(
                        getContext(),
                        streakState,
                        type == Type.TYPE_GOAL,
                        todayEpochDay,
                        type == Type.TYPE_DAY_2
                );

                if (bottomMessageTxt != null) {
                    // A bottom message is only possible for repair, default and day 2 screens, and
                    // not for day 2 at a streak of 7.
                    if (type != Type.TYPE_GOAL && type != Type.TYPE_FIRST_3_DAYS && !(type == Type.TYPE_DAY_2 && streakState.currentStreak == 7)) {
                        String[] messages = null;

                        if (type == Type.TYPE_DAY_2) {
                            messages = new String[]{
                                    getResources().getString(R.string.str_eg_str_be_top_day_2_tip),
                                    getResources().getString(R.string.str_eg_str_ok)
                            };
                        } else if (type == Type.TYPE_REPAIR) {
                            // The repair message is formatted with the text colour in hex and the
                            // previous streak from a fresh load of the streak data.
                            messages = new String[]{
                                    getResources().getString(
                                            R.string.str_eg_str_be_mes_repair,
                                            AppUtils.getTextColorHex(getContext()),
                                            AppUtils.formatNumber(helper.loadStreakData(getContext()).previousStreak,
                                                    true)),
                                    getResources().getString(R.string.str_eg_str_ok)
                            };
                        } else if (streakState.currentStreak == 4) {
                            messages = new String[]{
                                    getResources().getString(R.string.str_eg_str_be_mes_a),
                                    getResources().getString(R.string.str_eg_str_ok)
                            };
                        } else if (streakState.currentStreak == 5) {
                            messages = new String[]{
                                    getResources().getString(R.string.str_eg_str_be_mes_b, AppUtils.getTextColorHex(getContext())),
                                    getResources().getString(R.string.str_eg_str_ok)
                            };
                        } else if (streakState.currentStreak == 6) {
                            messages = new String[]{
                                    getResources().getString(R.string.str_eg_str_be_mes_c),
                                    getResources().getString(R.string.str_eg_str_ok)
                            };
                        } else {
                            // Walks the week up to and including today's item: cnt becomes today's
                            // position in the strip, hasMissed notes any status 3 item on the way,
                            // and hasPrevMissBeforeToday notes that the item just before today has
                            // status 3.
                            if (!data.isEmpty()) {
                                int cnt = 0;
                                boolean hasMissed = false;
                                boolean hasPrevMissBeforeToday = false;
                                boolean prevEmpty = false;
                                for (DayItem item : data) {
                                    cnt++;
                                    if (item.status == 3) {
                                        hasMissed = true;
                                    }
                                    if (item.selected && prevEmpty) {
                                        hasPrevMissBeforeToday = true;
                                    }
                                    prevEmpty = item.status == 3;
                                    if (item.selected) {
                                        break;
                                    }
                                }

                                // Example: a streak of 3 with no extra days gives a strip starting
                                // two days ago, so today is third and cnt is 3. The first matching
                                // position picks the message; a strip with a status 3 day only
                                // matches cnt 7 or the previous-day case.
                                if (cnt == 1 && !hasMissed) {
                                    int weekType = 1; // 1 = week starts on Sunday, 2 = on Monday

                                    try {
                                        String json = AppPreferences.getRemoteConfigJson(getContext(), "startweek");
                                        if (json != null) {
                                            JSONObject defTimeFormat = new JSONObject(json);
                                            if (!defTimeFormat.isNull("startweek")) {
                                                // Any value other than "monday", ignoring case,
                                                // keeps weekType 1; JSON errors also keep it.
                                                weekType = defTimeFormat.getString("startweek").equalsIgnoreCase("monday") ? 2 : 1;
                                            }
                                        }
                                    } catch (JSONException ignored) {
                                    }

                                    messages = new String[]{
                                            getResources().getString(weekType == 1 ? R.string.str_eg_str_be_mes_e_sun : R.string.str_eg_str_be_mes_e_sat,
                                                    AppUtils.getTextColorHex(getContext())),
                                            getResources().getString(R.string.str_eg_str_do)
                                    };
                                } else if (cnt == 2 && !hasMissed) {
                                    messages = new String[]{
                                            getResources().getString(R.string.str_eg_str_be_mes_f, AppUtils.getTextColorHex(getContext())),
                                            getResources().getString(R.string.str_eg_str_do)
                                    };
                                } else if (cnt == 3 && !hasMissed) {
                                    // Picks one of three texts at random, 1 to 3; only the first
                                    // shows the next day's count.
                                    int variant = (new Random().nextInt(3)) + 1;
                                    if (variant == 1) {
                                        messages = new String[]{
                                                getResources().getString(R.string.str_eg_str_be_mes_g, AppUtils.formatNumber(streakState.currentStreak + 1, true)),
                                                getResources().getString(R.string.str_eg_str_do)
                                        };
                                    } else {
                                        messages = new String[]{
                                                getResources().getString(variant == 2 ? R.string.str_eg_str_be_mes_h : R.string.str_eg_str_be_mes_i),
                                                getResources().getString(R.string.str_eg_str_do)
                                        };
                                    }
                                } else if (cnt == 4 && !hasMissed) {
                                    messages = new String[]{
                                            getResources().getString(R.string.str_eg_str_be_mes_j),
                                            getResources().getString(R.string.str_eg_str_do)
                                    };
                                } else if (cnt == 5 && !hasMissed) {
                                    messages = new String[]{
                                            getResources().getString(R.string.str_eg_str_be_mes_k),
                                            getResources().getString(R.string.str_eg_str_do)
                                    };
                                } else if (cnt == 6 && !hasMissed) {
                                    // Picks one of two texts at random, 1 or 2.
                                    int variant = new Random().nextInt(2) + 1;
                                    if (variant == 1) {
                                        messages = new String[]{
                                                getResources().getString(R.string.str_eg_str_be_mes_l, AppUtils.formatNumber(streakState.currentStreak + 1, true)),
                                                getResources().getString(R.string.str_eg_str_do)
                                        };
                                    } else {
                                        messages = new String[]{
                                                getResources().getString(R.string.str_eg_str_be_mes_m),
                                                getResources().getString(R.string.str_eg_str_do)
                                        };
                                    }
                                } else if (cnt == 7) {
                                    // Position 7 wins whether or not a day was missed.
                                    messages = new String[]{
                                            getResources().getString(R.string.str_eg_str_be_mes_d),
                                            getResources().getString(R.string.str_eg_str_cont)
                                    };
                                } else if (hasPrevMissBeforeToday) {
                                    messages = new String[]{
                                            getResources().getString(R.string.str_eg_str_be_mes_n),
                                            getResources().getString(R.string.str_eg_str_do)
                                    };
                                }
                            }
                        }
                        // Either the message shows with its button label or the text is hidden; a
                        // null messages array hides it.
                        if (messages != null) {
                            bottomMessageTxt.setVisibility(View.VISIBLE);
                            bottomMessageTxt.setTextHtml(messages[0]);
                            btn.setText(messages[1]);

                            // With animations the text starts hidden and shifted down by
                            // animationHeightDp; day 2 screens keep it in place.
                            if (type != Type.TYPE_DAY_2 && showAnimHorizontal) {
                                if (animationsEnabled) {
                                    bottomMessageTxt.animate()
                                            .translationY(animationHeightDp)
                                            .alpha(0)
                                            .setDuration(0)
                                            .start();
                                }
                            }
                        } else {
                            bottomMessageTxt.setVisibility(View.GONE);
                        }
                    } else {
                        bottomMessageTxt.setVisibility(View.GONE);
                    }
                }

                // These instant moves put the views in their start state for the staged entrance;
                // resetView in refreshViews undoes them.
                if (showAnimHorizontal) {
                    if (animationsEnabled && digitView != null) {
                        digitView.animate()
                                .translationY(animationHeightDp)
                                .setDuration(0)
                                .start();
                    }

                    if (animationsEnabled && streakDescTxt != null) {
                        streakDescTxt.animate()
                                .translationY(animationHeightDp)
                                .alpha(0)
                                .setDuration(0)
                                .start();
                    }

                    // The top button starts transparent and at 90% size even when animations are
                    // off.
                    if (buttonTopBtn != null) {
                        buttonTopBtn.animate()
                                .alpha(0f)
                                .scaleX(0.9f)
                                .scaleY(0.9f)
                                .setDuration(0)
                                .start();
                    }
                }

                if (topMessageTxt != null && type == Type.TYPE_FIRST_3_DAYS) {
                    // The first-days text is set as a hint here; refreshViews later sets it as the
                    // text.
                    topMessageTxt.setHint(getTopMessage(streakState.currentStreak));
                }

                recyclerView.setLayoutManager(new SpeedyLinearLayoutManager(0, false));

                // The listener receives the week items, the views and both digit colours; it is
                // attached to the list's global layout so it runs once the list has been measured.
                StreakWeekLayoutListener listener = new StreakWeekLayoutListener(
                        this,
                        recyclerView,
                        data,
                        view,
                        imageView,
                        showAnimHorizontal,
                        btn,
                        animationHeightDp,
                        topMessageTxt,
                        messageImageContainerView,
                        digitView,
                        textColor,
                        bgColor
                );

                ViewTreeObserver observer = recyclerView.getViewTreeObserver();
                observer.addOnGlobalLayoutListener(listener);
            }
            View topBtn = view.findViewById(R.id.buttonTopBtn);
            View bottomBtn = view.findViewById(R.id.continueBtn);
            // Releasing the top button opens the streak club screen constant; releasing the bottom
            // button runs continueStreak.
            if (topBtn != null)
                new PressFeedbackListener(topBtn, true).setReleaseHandler(v -> { launchScreen(SCREEN_streak_club_upsell_from_completed_streak_end_top_button, new Bundle()); return false; });
            if (bottomBtn != null)
                new PressFeedbackListener(bottomBtn, true).setReleaseHandler(v -> { continueStreak(); return false; });
        }
    }

    /**
     * Builds one item per day of a seven-day window around today, taking each day's value from
     * StreakManager.getYearDurations. Any exception ends the work and returns the items gathered
     * so far, and a null context gives an empty list.
     */
    private List<DayItem> collectWeekData(
            Context context,
            StreakData streakState,
            boolean isGoalReached,
            int weekReference,
            boolean dayTwo
    ) {
        List<DayItem> result = new ArrayList<>();
        if (context == null) return result;

        try {
            int defTimeFormat = 1; // 1 = week starts on Sunday, 2 = on Monday

            try {
                String json = AppPreferences.getRemoteConfigJson(context, "startweek");
                if (json != null) {
                    JSONObject j = new JSONObject(json);
                    if (!j.isNull("startweek")) {
                        defTimeFormat = j.getString("startweek").equalsIgnoreCase("monday") ? 2 : 1;
                    }
                }
            } catch (JSONException ignored) {
            }

            // Day names are shown in the locale of the user's native language.
            Locale locale = AppUtils.parseLocale(AppUtils.getLanguageCode(context, AppPreferences.getNativeLanguageCode(context)));

            // Today is derived from the app's epoch day through the system time zone, so it
            // matches the day values used by the preferences.
            LocalDate today = Instant.ofEpochMilli(AppUtils.epochDayToMillis(AppUtils.getTodayEpochDay()))
                    .atZone(ZoneId.systemDefault())
                    .toLocalDate();

            // A span of up to seven days starts the window so today sits at position span; a
            // streak of 3 starts it two days ago and ends it four days ahead. Longer spans align
            // the window to the configured first day of the week. A span below 1 counts as 1.
            int spanDays = Math.max(1, streakState.currentStreak + streakState.extraDays);
            LocalDate startOfWeek = spanDays <= 7
                    ? today.minusDays(spanDays - 1)
                    : today.with(TemporalAdjusters.previousOrSame((defTimeFormat == 1 ? DayOfWeek.SUNDAY : DayOfWeek.MONDAY)));
            LocalDate endOfWeek = startOfWeek.plusDays(6);

            int startInt = AppUtils.toEpochDays(startOfWeek.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
            int endInt = AppUtils.toEpochDays(endOfWeek.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());

            ArrayList<long[]> durations = StreakManager.getYearDurations(startInt, context, endInt); //[0]=day, [1]=value

            // The expected day advances once per entry; an entry only becomes an item when its day
            // equals the expected day, so a skipped or out-of-order day drops that entry.
            for (long[] entry : durations) {

                LocalDate d = LocalDate.ofEpochDay(entry[0]);

                if (d.equals(startOfWeek)) {

                    String dayName = AppUtils.getDayOfWeekName(context, d);
                    String dayNameFull = d.getDayOfWeek().getDisplayName(TextStyle.FULL, locale);

                    long v = entry[1];

                    int status, elementColor;

                    // A positive value gives status 2, -1 gives status 3, and any other value
                    // gives status 1.
                    if (v > 0) {
                        status = 2;
                        elementColor = isGoalReached
                                ? R.drawable.streak_icon_day_filled_unreached_goal
                                : R.drawable.streak_icon_day_completed;
                    } else {
                        status = v == -1 ? 3 : 1;
                        if (v == -1) {
                            elementColor = isGoalReached
                                    ? R.drawable.streak_icon_day_frozen_missed
                                    : R.drawable.streak_icon_day_missed;
                        } else {
                            // Only on day 2 screens, the entry matching the reference day gets the
                            // pending drawable instead of the plain one.
                            if (dayTwo && (int) entry[0] == weekReference) {
                                elementColor = R.drawable.streak_icon_day_pending;
                            } else {
                                elementColor = isGoalReached
                                        ? R.drawable.streak_icon_day_filled_goal
                                        : R.drawable.streak_icon_day_filled;
                            }
                        }
                    }
                    // The item for today is marked selected; the message logic stops counting at
                    // it.
                    result.add(new DayItem(dayName, status, elementColor, d.equals(today)));
                }
                startOfWeek = startOfWeek.plusDays(1);
            }
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * Puts every view in its final state without animation: used after onStop, on resume and when
     * animateIn runs while stopped.
     */
    public void refreshViews(View view) {
        if (getContext() != null) {
            View messageImageContainerView = (view.findViewById(R.id.messageImageContainer));
            TextView topMessageTxt = view.findViewById(R.id.topMessageTxt);
            AnimatedDigitView digitView = view.findViewById(R.id.digitView);

            TextView streakDescTxt = view.findViewById(R.id.streakDescTxt);
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            TextViewCustom bottomMessageTxt = view.findViewById(R.id.bottomMessageTxt);
            View buttonTopBtn = view.findViewById(R.id.buttonTopBtn);
            TextView btn = view.findViewById(R.id.continueBtn);

            // Cancel running animations and restore every view to its final state.
            resetView(messageImageContainerView);
            resetView(mediaView);
            resetView(digitView);
            resetView(streakDescTxt);
            resetView(recyclerView);
            resetView(bottomMessageTxt);
            resetView(buttonTopBtn);
            resetView(btn);

            // Final digit colours: goal screens use their own background and text colours, all
            // others the app background.
            int textColor = R.color.text_color_26;
            int streakDigitBackground = R.color.app_background;

            if (digitView != null) {
                if (type == Type.TYPE_GOAL) {
                    streakDigitBackground = R.color.streak_club_unl_bg_color;
                    textColor = R.color.text_color_9;
                }

                digitView.setDigits(streakDigitBackground, textColor, streakState.currentStreak);
            }

            if (topMessageTxt != null) {

                // Only streaks 1 to 3 have a first-days text; getTopMessage returns null otherwise
                // and the view is left as it is.
                if (type == Type.TYPE_FIRST_3_DAYS) {
                    String message = getTopMessage(streakState.currentStreak);

                    if (message != null) {
                        topMessageTxt.setText(Html.fromHtml(message, 0));
                        topMessageTxt.setVisibility(View.VISIBLE);
                    }
                } else if (type == Type.TYPE_DAY_2) {
                    // Day 2 text by count: 7 and 1 and 4 have their own strings, every other count
                    // uses the last one.
                    topMessageTxt.setText(streakState.currentStreak == 7
                            ? getResources().getString(R.string.str_eg_str_be_top_day_2_str_7_me)
                            : getResources().getString(streakState.currentStreak == 1
                            ? R.string.str_eg_str_be_top_day_2_str_1_me
                            : (streakState.currentStreak == 4
                            ? R.string.str_eg_str_be_top_day_2_str_4_me
                            : R.string.str_eg_str_be_top_day_2_str_6_me)));

                    topMessageTxt.setVisibility(View.VISIBLE);
                }
            }

            // Playing media is released and replaced by a still icon chosen from the streak data
            // and type.
            if (mediaView != null) {
                mediaView.releaseMedia();
                mediaView.showImage(helper.streakIconRes(streakState, type));
            }

            if (recyclerView != null) {
                // Turns layout back on for the list in case it was suppressed.
                recyclerView.suppressLayout(false);
            }
        }
    }

    /**
     * Plays the completion sound; checks the context because it runs 200 ms later and the fragment
     * may be detached.
     */
    final Runnable delayRunnable = () -> {
        if (getContext() != null) AppUtils.playSound(getContext(), R.raw.sound_complete_heroes, 5);
    };

    /**
     * Decides where the screen leads. Day 2 screens always close; otherwise the first matching
     * rule picks the next screen.
     */
    public void continueStreak() {
        if (getContext() != null) {
            if (type == Type.TYPE_DAY_2) {
                closeStreak();
                return;
            }

            // On a streak day, a pending day 2 is recorded unless the stored day equals today and
            // the stored streak equals the current count; a missing preferences object counts as
            // not recorded.
            if (helper.isStreakDay(streakState.currentStreak)) {
                SharedPreferences prefs = helper.streakPrefs(getContext());

                int todayEpochDay = AppUtils.getTodayEpochDay();
                boolean pending = false;

                if (prefs != null) {
                    int lastDay = prefs.getInt("pending_day_2_day", 0);
                    int lastStreak = prefs.getInt("pending_day_2_streak", 0);

                    pending = lastDay == todayEpochDay && lastStreak == streakState.currentStreak;
                }

                if (!pending) {
                    helper.setPendingDay2(getContext(), streakState.currentStreak);
                }
            }

            // Fixed counts first: 1, 7, 14 with fewer than two available shields, and counts
            // ending in 51 in each hundred, such as 51 or 151. A count of 14 with two or more
            // shields falls through.
            if (streakState.currentStreak == 1) {
                launchScreen(37, new Bundle());
            } else if (streakState.currentStreak == 7) {
                launchScreen(40, new Bundle());
            } else if (streakState.currentStreak == 14 && streakState.getAvailableShields() < 2) {
                launchScreen(41, new Bundle());
            } else if ((streakState.currentStreak % 100 == 51)) {
                launchScreen(43, new Bundle());
            } else {
                StreakData data = helper.loadStreakData(getContext());
                SharedPreferences prefs = helper.streakPrefs(getContext());
                // Reloads the streak data; a multiple of 100 opens screen 44 unless the stored
                // "free_shield_100" day is today. A count of 0 never does.
                int lastFreeShieldDay = prefs == null ? 0 : prefs.getInt("free_shield_100", 0);

                if (lastFreeShieldDay != AppUtils.getTodayEpochDay() && data.currentStreak % 100 == 0 && data.currentStreak != 0) {
                    launchScreen(44, new Bundle());
                } else if (helper.isGoalReached(getContext())) {
                    launchScreen(38, new Bundle());
                } else if (helper.hasUnreachedGoal(getContext())) {
                    launchScreen(39, new Bundle());
                } else {
                    closeStreak();
                }
            }
        }
    }

    /**
     * Schedules one DelayedAnimation step for the given views; the delay in milliseconds is the
     * last argument when animations are on, zero otherwise.
     */
    public void animateIn(View view, int step, int textColor, boolean showAnimHorizontal, StreakAdapter adapter, int streakDigitBackground) {
        View messageImageContainerView = (view.findViewById(R.id.messageImageContainer));
        AnimatedDigitView digitView = view.findViewById(R.id.digitView);
        TextView topMessageTxt = view.findViewById(R.id.topMessageTxt);
        TextView streakDescTxt = view.findViewById(R.id.streakDescTxt);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        TextViewCustom bottomMessageTxt = view.findViewById(R.id.bottomMessageTxt);
        View buttonTopBtn = view.findViewById(R.id.buttonTopBtn);
        TextView btn = view.findViewById(R.id.continueBtn);

        // After onStop no new steps are posted; the views are set to their final state instead.
        if (stopped) {
            refreshViews(view);
            return;
        }

        Runnable runnable = new DelayedAnimation(this, view, digitView, step, textColor, showAnimHorizontal, topMessageTxt, messageImageContainerView, streakDescTxt, recyclerView, bottomMessageTxt, buttonTopBtn, btn, adapter);

        long run = animationsEnabled ? (long) streakDigitBackground * (useDelay ? 1 : 0) : 0;

        handler.postDelayed(runnable, run);
    }

    /**
     * Texts exist only for streaks 1, 2 and 3; any other count returns null, which callers check
     * before use.
     */
    public String getTopMessage(int streak) {
        if (streak == 1) return getResources().getString(R.string.str_eg_str_be_top_mes_1);
        else if (streak == 2) return getResources().getString(R.string.str_eg_str_be_top_mes_2);
        else if (streak == 3) return getResources().getString(R.string.str_eg_str_be_top_mes_3);

        return null;
    }

    /**
     * Opens a screen through whichever host activity holds the fragment; other hosts do nothing.
     */
    public void launchScreen(int screen, Bundle bundle) {
        if (getActivity() instanceof AbcActivity)
            ((AbcActivity) getActivity()).showScreenFragment(screen, bundle);
        else if (getActivity() instanceof RulesActivity)
            ((RulesActivity) getActivity()).showGameFragment(screen, bundle);
        else if (getActivity() instanceof wpActivity) {
            wpActivity app = (wpActivity) getActivity();
            // The wpActivity path passes its current screen along with the target and the bundle.
            app.openScreen(app.currentScreen, screen, -1, 1, true, bundle);
        }
    }

    /**
     * Leaves this screen through the host's next-screen call, finishing any other activity as a
     * last resort.
     */
    public void closeStreak() {
        if (getActivity() instanceof AbcActivity) ((AbcActivity) getActivity()).showNextScreen();
        else if (getActivity() instanceof RulesActivity)
            ((RulesActivity) getActivity()).launchNextQueued();
        else if (getActivity() instanceof wpActivity) ((wpActivity) getActivity()).closeCurrentScreen();
        else if (getActivity() != null) getActivity().finish();
    }

    // Screen id of the streak club offer opened by the top button. No host (AbcActivity,
    // RulesActivity, wpActivity) has a screen under this id yet, so the press leaves this screen showing.
    public static final int SCREEN_streak_club_upsell_from_completed_streak_end_top_button = 46;

    /**
     * Plain int constants rather than an enum; the values 1 to 5 are the ones saved and restored
     * by name.
     */
    public static class Type {
        public static final int TYPE_GOAL = 1;
        public static final int TYPE_REPAIR = 2;
        public static final int TYPE_DAY_2 = 3;
        public static final int TYPE_DEFAULT = 4;
        public static final int TYPE_FIRST_3_DAYS = 5;
    }
}
