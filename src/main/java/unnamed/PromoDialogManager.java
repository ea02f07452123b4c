/*
 * Decides which promotional, purchase-result and level dialog the main screen sets up, and keeps a
 * reference to it. Each show or check method first asks hasPendingDialog or canShowDialog, then
 * reads preferences or databases, builds its dialog and stores it in a field, often also setting
 * activeCallback. Those non-null fields are what hold back the next dialog. refreshDialogs runs
 * four checks in a fixed order, so a user-levels or placement dialog set up first makes the later
 * checks stop at their guards.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import com.norvotix.activities.MainActivity;
import com.norvotix.languages.R;

public final class PromoDialogManager {
    /**
     * hasPendingDialog counts this like the dialog fields, so while it is true no guarded dialog
     * starts.
     */
    public boolean dialogShown = false;
    public PromoDialog purchaseDialog;
    public DialogController findPairsDialog;
    public LevelUpDialog userLevelsDialog;
    public LevelDialog levelDialog;
    public DialogController yearDialog;
    public DialogController placementDialog;
    public DialogController flowersDialog;
    public DialogController hintsDialog;
    public DialogController hintsPurchaseDialog;
    public InfoDialog purchaseResultDialog;
    public PlacementResultDialog placementResultDialog;
    public DialogController dailyDialog;
    public DialogController extraDialog;
    public DialogController alertBuilder;
    public BuyShieldsDialog pendingTask;
    public RepairStreakDialog queuedDialog;

    /**
     * Set by the purchase-result, level, year, placement and user-levels paths. canShowDialog
     * refuses while it is non-null, whereas hasPendingDialog does not look at it.
     */
    public DialogCallback activeCallback;

    // The main screen's own dialogs, which MainActivity creates and shows.
    public DialogController challengeDialog;
    /**
     * Neither hasPendingDialog nor canShowDialog consults any of these main-screen fields, so they
     * do not hold back the dialogs managed here.
     */
    public DialogController referralDialog;
    public InfoDialog referErrorDialog;
    public AlertDialogBuilder referLoginDialog;
    public BuyShieldsDialog buyShieldsDialog;
    public DialogController referredFriendsDialog;
    public DialogController reverseTrialDialog;
    public DialogController levelWarningDialog;
    public DialogController signUpDialog;
    public boolean adShakeOfferShown;

    // Runs the bonus and level checks again, each of which sets up its dialog when it applies.
    public final void refreshDialogs(MainActivity activity) {
        checkUserLevels(activity);
        checkPlacementLevel(activity);
        // This check only prepares and starts a background request and sets no dialog field
        // itself, so it does not stop checkYearBonus from running after it.
        checkFindPairsBonus(activity);
        checkYearBonus(activity);
    }

    // Shows a purchase result that is waiting (hints, else flowers).
    public final void showQueuedDialog(MainActivity activity) {
        showHintsPurchaseDialog(activity);
    }

    // The trial gift: the three free days dialog.
    public final void showTrialOffer(MainActivity activity) {
        // Unlike the hot offer, this tests only for a pending dialog, not activeCallback or the
        // priority preference, and it sets no activeCallback.
        if (hasPendingDialog()) return;
        extraDialog = new DialogController((byte) 1);
        extraDialog.showBonusDialog(activity);
    }

    // The hot offer, while OfferHandler names it (offer type 7) and no other dialog is open.
    public final void showHotOffer(MainActivity activity) {
        // Thanks to short-circuit evaluation, OfferHandler is only built when both dialog guards
        // pass, and a new one is made on each call.
        if (hasPendingDialog() || !canShowDialog(activity) || new OfferHandler(activity).getActiveOfferType() != 7) return;
        purchaseDialog = new PromoDialog();
        purchaseDialog.context = activity;
        purchaseDialog.showHotOfferDialog(false);
    }

    public final void showPremiumOffer(MainActivity activity) {
        // Shares the hot offer's guards and dialog; no separate premium dialog is built here.
        showHotOffer(activity);
    }

    // The family plan offer has its screen in the store's cancel flow (CancelFlowFragment); the
    // dashboard has none to show.
    public final void showFamilyOffer(MainActivity activity) {
    }

    /**
     * Shows the number of flowers bought, read from the stored count. A count of 0, or missing
     * preferences, shows nothing.
     */
    public final void showPurchaseFlowersDialog(MainActivity activity) {
        if (hasPendingDialog()) return;

        SharedPreferences preferences = AppPreferences.getPreferences(activity);
        int flowers = 0;
        if (preferences != null) {
            flowers = preferences.getInt("purchase_flowers_inform_", 0);
        }
        if (flowers > 0) {
            // Only reached with a positive count. The message shows the count read above, for
            // example 250 passed through formatNumber.
            AppPreferences.clearPurchaseFlowersInform(activity);
            purchaseResultDialog = new InfoDialog();
            String purchaseResultMessage = activity.getString(R.string.store_flowers_by_dialog_success_me, AppUtils.formatNumber(flowers, true));
            purchaseResultDialog.showMessage(activity, activity.getString(R.string.store_flowers_by_dialog_success_ti), purchaseResultMessage);

            // While this field stays set, canShowDialog refuses further dialogs.
            activeCallback = new ActionDispatcher6(purchaseResultDialog, (byte) 27);

            ActionHandler onDismiss = new ActionHandler(this, (byte) 2);
            purchaseResultDialog.setListener(onDismiss);
        }
    }

    public final void showHintsPurchaseDialog(MainActivity activity) {
        if (hasPendingDialog()) return;

        // data[0] and data[1] are the two counts from the stored hint purchase, and both go into
        // the message.
        int[] data = AppPreferences.getPurchaseHintInform(activity);

        // When neither count is positive, for example {0, 0}, the flowers result is tried instead,
        // so a waiting flowers purchase still gets its dialog.
        if (data[0] <= 0 && data[1] <= 0) {
            showPurchaseFlowersDialog(activity);
            return;
        }

        AppPreferences.clearPurchaseHintInform(activity);

        purchaseResultDialog = new InfoDialog();

        int firstParam = R.string.store_hints_by_dialog_success_message_buy;

        String purchaseResultMessage = activity.getString(firstParam, AppUtils.formatNumber(data[0], true), AppUtils.formatNumber(data[1], true));
        String errorTitle = activity.getString(R.string.store_hints_by_dialog_success_title);
        purchaseResultDialog.showMessage(activity, errorTitle, purchaseResultMessage);

        activeCallback = new ActionDispatcher6(purchaseResultDialog, (byte) 27);

        // Unlike the flowers path, this registers a dismiss listener that also holds the activity.
        PurchaseResultListener onDismiss = new PurchaseResultListener(this, activity);
        purchaseResultDialog.setDismissListener(onDismiss);
    }

    public final void showLevelDialog(MainActivity activity) {
        // Needs the challenge alphabet. Unlike most methods here, it checks neither pending
        // dialogs nor canShowDialog before showing.
        if (!AppUtils.hasChallengeAlphabet(activity)) return;

        levelDialog = new LevelDialog();

        FragmentHost alphaType = activity.getSupportFragmentManager();
        levelDialog.mode = 1;
        levelDialog.show(alphaType, null);

        PurchaseResultListener buttonClickListener = new PurchaseResultListener(this, activity);
        TaggedDispatcher dispatcher = levelDialog.dispatcher;
        // The dispatcher is created only when the dialog has none, and an existing one is reused.
        // Either way, its payload is then pointed at the click listener.
        if (dispatcher == null) {
            dispatcher = new TaggedDispatcher((byte) 15, false);
            levelDialog.dispatcher = dispatcher;
        }
        dispatcher.payload = buttonClickListener;

        activeCallback = new ActivityListener(this, activity);
    }

    public final void checkYearBonus(MainActivity activity) {
        if (hasPendingDialog()) return;
        if (!AppUtils.hasChallengeAlphabet(activity)) return;
        // Continues only when getRemainingMillis returns exactly 0; any other value ends the
        // check.
        long birthday = ChallengeWords.getRemainingMillis(activity);
        if (birthday != 0) return;
        int[] days = AppUtils.getDefaultTimes(true);
        byte defaultValue = 0;
        // Only the first of the four entries with a positive value is acted on. Every path inside
        // the if either returns or breaks, so later entries are never looked at.
        for (int i = 0; i < 4; i++) {
            if (days[i] > 0) {
                String stateKey = "challenge_dialog_state_";
                SharedPreferences dayPreferences = activity.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
                int language = AppUtils.getCurrentCourseCode(activity);
                // The stored bonus day is read under a key that KeyFormatter2 builds from the
                // course code and the state prefix. When the preferences are missing, it is 0.
                long today = dayPreferences != null
                        ? dayPreferences.getLong(KeyFormatter2.buildKey(language, stateKey, "_bonus_day"), defaultValue)
                        : defaultValue;
                long todayStart = AppUtils.getTodayStartUtc();
                // The bonus is open when the stored value is earlier than the start of today from
                // getTodayStartUtc.
                boolean available = today < todayStart;
                if (available) {
                    SharedPreferences sessionPreferences = activity.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
                    int courseCode = AppUtils.getCurrentCourseCode(activity);
                    String sessionParam = "_bonus_skip_session";
                    long sessionBonus = sessionPreferences != null
                            ? sessionPreferences.getLong(KeyFormatter2.buildKey(courseCode, stateKey, sessionParam), defaultValue)
                            : defaultValue;
                    long sessionKey = AppPreferences.getAppSessionId(activity);
                    // When the stored session value equals the current app session id, the check
                    // ends without a dialog.
                    boolean sameSession = sessionBonus == sessionKey;
                    if (!sameSession) {
                        // today is reused: it now holds the epoch day used as the yearDuration row
                        // key, not the stored value compared above.
                        today = AppUtils.getTodayEpochDay();

                        int[] yearData = new int[]{0, 0};
                        DatabaseHelper db = DatabaseHelper.getInstance(activity);
                        // The day is concatenated into the query, and only the first matching row
                        // is read.
                        String select = "Select duration, xp from yearDuration where day = " + today + " Limit 1";
                        Cursor cursor = db.rawQuery(select);
                        if (cursor != null) {
                            boolean found = cursor.getCount() > 0;
                            if (found) {
                                int i10 = 0;
                                cursor.moveToFirst();
                                // Column 0 is duration and column 1 is xp, with xp floored at 0 by
                                // Math.max. With no row, both stay 0.
                                yearData = new int[]{cursor.getInt(i10), Math.max(i10, cursor.getInt(1))};
                            }
                            cursor.close();
                        }
                        // The dialog needs a duration of at least 600 for the day: 600 or 750 show
                        // it, 599 does not.
                        boolean connected = (long) yearData[0] >= 600;
                        if (connected) {
                            yearDialog = new DialogController((byte) 0);
                            YearBonusListener onClose = new YearBonusListener(this, activity);
                            // A listener holder is created only if the controller has none, and
                            // then both its action slot and its dismiss slot are filled.
                            DialogListeners listeners = (DialogListeners) yearDialog.listeners;
                            if (listeners == null) {
                                listeners = new DialogListeners((byte) 11, false);
                                yearDialog.listeners = listeners;
                            }
                            listeners.onAction = onClose;
                            YearBonusDismissListener onDismiss = new YearBonusDismissListener(this, activity);
                            listeners.onDismiss = onDismiss;
                            yearDialog.showBonusDialog(activity);
                            activeCallback = new ActionDispatcher6(yearDialog, (byte) 17);
                        }
                        // Reached once the session check passes, whether or not a dialog was
                        // shown. It leaves the loop, and with it the method.
                        break;
                    }
                }
                return;
            }
        }
    }

    public final void checkPlacementLevel(Context context) {
        // Uses canShowDialog, not hasPendingDialog, so a dialog stored only in a field, such as
        // the trial or hot offer, does not block this check.
        if (!canShowDialog(context)) return;
        String key = "pref_placement_level_ready";
        SharedPreferences sp0 = context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
        // Stays -1 when the preference is absent, and is passed to getLevelState unchanged.
        int readyLang = -1;
        if (sp0 != null)
            readyLang = sp0.getInt(key, readyLang);
        int currentCourse = AppUtils.getCurrentCourseCode(context);
        LevelStateStore levelUnlockHelper = new LevelStateStore(context);
        int ld = 2;
        FileInfo category = AppUtils.loadDefaultCategory(context, ld, currentCourse);
        // With no category found there is nothing to pass to getLevelState, so the check stops.
        if (category == null) return;
        // Any exception from the subscription lookup through the dialog setup is caught, and the
        // check ends silently.
        try {
            SubscriptionManager subManager = SubscriptionManager.getInstance(context);
            boolean hasPlacement = subManager.hasPremiumAccess(currentCourse);
            int unlockState = levelUnlockHelper.getLevelState(currentCourse, 2, category.id, readyLang, hasPlacement);
            int moduleId = 2;
            // Only an unlock state of 2 continues; any other state leaves the stored preference
            // unchanged.
            if (unlockState != moduleId) return;
            SharedPreferences sp = AppPreferences.getPreferences(context);
            if (sp != null) {
                SharedPreferences.Editor editor = sp.edit();
                if (editor != null) {
                    key = "pref_placement_level_ready";
                    int default_ = -1;
                    // pref_placement_level_ready is written back to -1 before the dialog is built.
                    editor.putInt(key, default_);
                    editor.apply();
                }
            }
            placementDialog = new DialogController(context, (byte) 12);
            placementDialog.showTypedDialog(true);

            activeCallback = new ActionDispatcher2(placementDialog, (byte) 26);
            TaggedDispatcher onButtonClick = new TaggedDispatcher(this, (byte) 26);
            ListenerHolder holder = (ListenerHolder) placementDialog.listeners;
            if (holder == null) {
                holder = new ListenerHolder((byte) 1, false);
                placementDialog.listeners = holder;
            }
            holder.listener = onButtonClick;
        } catch (Exception ignored) {
        }
    }

    public final void checkFindPairsBonus(MainActivity activity) {
        if (hasPendingDialog()) return;
        // The request callback is built with its listener attached first, but it is only started
        // further down when the streak rule passes.
        ApiClient callback = new ApiClient(activity, (byte) 22);
        ActivityListener listener = new ActivityListener(this, activity);
        ListenerHolder holder = (ListenerHolder) callback.listenerHolder;
        if (holder == null) {
            holder = new ListenerHolder((byte) 11, false);
            callback.listenerHolder = holder;
        }
        holder.listener = listener;
        StreakData streakData = StreakManager.loadStreakData(activity);
        long streak = streakData.streakSeconds;

        long lastInformedStreak = AppPreferences.getFindPairsSkipTimestamp(activity);

        SharedPreferences sp = activity.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
        String userKey = AppPreferences.getCurrentUserId(activity);
        int[] skip_thresholds = new int[]{5, 10, 15, 20, 25, 30};
        // The stored step picks a threshold in minutes, which is turned into seconds: step 0 gives
        // 5 * 60 = 300, and step 2 gives 15 * 60 = 900.
        int step = skip_thresholds[sp != null ? sp.getInt("find_pairs_skip_" + userKey + "_step", 0) : 0] * 60;

        // With no recorded baseline, the current streak becomes the baseline. The difference is
        // then 0, which is below every step of at least 300, so such a call never starts the
        // request.
        if (lastInformedStreak <= 0 && streak > 0) {
            AppPreferences.setFindPairsSkipTimestamp(activity, streak);
            lastInformedStreak = streak;
        }

        // Example: a baseline of 1200 s and a streak of 2000 s, with step index 0 giving 300 s.
        // Since 800 ≥ 300, the worker starts.
        if (lastInformedStreak <= 0 || streak <= 0 || (streak - lastInformedStreak < step))
            return;

        // The request runs on its own thread, so this method returns before any dialog can come of
        // it.
        Thread thread = new BackgroundWorker(callback, activity, (byte) 1);
        thread.start();
    }

    public final void checkUserLevels(Context context) {
        if (!canShowDialog(context)) return;

        SharedPreferences preferences = AppPreferences.getPreferences(context);

        if (preferences != null && preferences.getBoolean("pref_user_levels_availability", false)) {

            int byteA = PromoDialogManager.getLevelDifference(context, 1);
            int bytes2 = PromoDialogManager.getLevelDifference(context, 2);
            int bytes3 = PromoDialogManager.getLevelDifference(context, 3);

            int bytes2Total = AppUtils.getAudioLevel(2, context, AppUtils.getCurrentCourseCode(context));
            int bytes3Total = AppUtils.getAudioLevel(3, context, AppUtils.getCurrentCourseCode(context));

            // The alphabet counts for any positive difference, but words and phrases only for a
            // positive difference below their total. With a total of 5, words at 3 qualify but
            // words at 5 do not.
            boolean showPopCooldown = byteA > 0 || (bytes2 > 0 && bytes2 < bytes2Total) || (bytes3 > 0 && bytes3 < bytes3Total);
            if (showPopCooldown) {
                userLevelsDialog = new LevelUpDialog(context, byteA, bytes2, bytes3);
                UserLevelsListener ty = new UserLevelsListener(this);

                userLevelsDialog.show(true);

                activeCallback = new UserLevelsDispatcher(userLevelsDialog, (byte) 0);
                ListenerHolder holder = (ListenerHolder) userLevelsDialog.listenerHolder;
                if (holder == null) {
                    holder = new ListenerHolder((byte) 0, false);
                    userLevelsDialog.listenerHolder = holder;
                }
                holder.listener = ty;
            }
        }
    }

    /**
     * Returns how many levels the given app (1 = alphabet, 2 = words, 3 = phrases) has available
     * beyond the current one, or 0 if there are none or the levels cannot be read.
     */
    public static int getLevelDifference(Context context, int appId) {
        // -1 marks appLevel as unread. For appId 1 it stays -1 when the alphabet table has no row,
        // and the method then returns 0.
        int appLevel = -1;
        int langLevel = -1;

        try {
            int defaultLanguage = AppPreferences.getNativeLanguageCode(context);
            int currentLanguage = AppUtils.getCurrentCourseCode(context);

            FavoritesDatabase myDatabaseH = FavoritesDatabase.getLevelsDatabase(context);

            CourseDatabaseHelper myDatabase = CourseDatabaseHelper.getInstance(context);

            if (appId == 1) {
                String query = "Select available from Alphabet_Levels_Info where language_id = " + currentLanguage;
                Cursor c = myDatabaseH.runQuery(query);
                if (c != null) {
                    if (c.getCount() > 0) {
                        int index = 0;
                        c.moveToFirst();
                        appLevel = c.getInt(index);
                    }
                    c.close();
                }
                // For the alphabet, langLevel is just 1 or 0. So with appLevel 0 and an available
                // language, the result is 1 - 0 = 1.
                langLevel = AppUtils.isLanguageAvailable(context, currentLanguage) ? 1 : 0;
            } else {
                String queryApp;
                String queryLang;
                int expected = 2;

                // Any appId other than 1 or 2, not only 3, takes the Phrases tables.
                if (appId == expected) {
                    queryApp = "Select translation_level from Words_Levels_Info where language_id = " + defaultLanguage;
                    queryLang = "Select audio_level from Words_Levels_Info where language_id = " + currentLanguage;
                } else {
                    queryApp = "Select translation_level from Phrases_Levels_Info where language_id = " + defaultLanguage;
                    queryLang = "Select audio_level from Phrases_Levels_Info where language_id = " + currentLanguage;
                }

                int index = 0;
                // values read for the native language and for the current course; kept when a query returns no row
                int nativeValue = 0;
                int courseValue = 0;
                Cursor c = myDatabaseH.runQuery(queryApp);
                if (c != null) {
                    if (c.getCount() > 0) {
                        c.moveToFirst();
                        nativeValue = c.getInt(index);
                    }
                    c.close();
                }

                c = myDatabaseH.runQuery(queryLang);
                if (c != null) {
                    if (c.getCount() > 0) {
                        c.moveToFirst();
                        courseValue = c.getInt(index);
                    }
                    c.close();

                }
                // appLevel is the smaller of the native translation level and the course audio
                // level, for example min(3, 4) = 3.
                appLevel = Math.min(nativeValue, courseValue);

                // These descriptor queries go to CourseDatabaseHelper, not the levels database.
                // ParamID1 is read for the native language and ParamID2 for the course.
                String query1 = "Select ParamID1 from LanguageDescriptors where AppID = " + appId + " and DescriptorID = 1 and LanguageID = " + defaultLanguage;
                String query2 = "Select ParamID2 from LanguageDescriptors where AppID = " + appId + " and DescriptorID = 1 and LanguageID = " + currentLanguage;

                // nativeValue and courseValue are not reset, so a descriptor query that returns no
                // row keeps the level read above for that side.
                c = myDatabase.runQuery(query1);
                if (c != null) {
                    if (c.getCount() > 0) {
                        c.moveToFirst();
                        nativeValue = c.getInt(index);
                    }
                    c.close();
                }

                c = myDatabase.runQuery(query2);
                if (c != null) {
                    if (c.getCount() > 0) {
                        c.moveToFirst();
                        courseValue = c.getInt(index);
                    }
                    c.close();
                }
                // langLevel is the smaller descriptor value, for example min(5, 6) = 5. With
                // appLevel 3, the method returns 5 - 3 = 2.
                langLevel = Math.min(nativeValue, courseValue);
            }
        } catch (Exception e) {
            // Any database or lookup failure returns 0, the same result as no levels available.
            return 0;
        }

        if (appLevel != -1 && langLevel > 0) {
            // The difference is returned as computed, so it is negative when appLevel is higher.
            // Callers here act only on values above 0.
            return langLevel - appLevel;
        }

        return 0;
    }

    public final boolean canShowDialog(Context context) {
        // An outstanding activeCallback blocks first, before any preference is read.
        if (activeCallback != null) return false;

        String key = "dialog_priority_state";
        SharedPreferences sp = context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
        boolean dialogLock = false;
        if (sp != null)
            dialogLock = sp.getBoolean(key, dialogLock);
        // Otherwise the dialog_priority_state flag decides: true blocks, while false or missing
        // preferences allow the dialog.
        return !dialogLock;
    }

    public final boolean hasPendingDialog() {
        // findPairsDialog counts only while alertBuilder is also set; either one alone does not
        // block.
        if (findPairsDialog != null && alertBuilder != null) return true;
        if (purchaseDialog != null) return true;
        if (userLevelsDialog != null) return true;
        if (placementDialog != null) return true;
        if (flowersDialog != null) return true;
        if (hintsPurchaseDialog != null) return true;
        if (purchaseResultDialog != null) return true;
        if (hintsDialog != null) return true;
        if (levelDialog != null) return true;
        if (yearDialog != null) return true;
        if (dailyDialog != null) return true;
        if (placementResultDialog != null) return true;
        if (dialogShown) return true;
        if (extraDialog != null) return true;
        if (pendingTask != null) return true;
        // activeCallback and the main screen's own dialog fields are not part of this test.
        return queuedDialog != null;
    }
}
