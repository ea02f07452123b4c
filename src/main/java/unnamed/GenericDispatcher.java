/*
 * Routes callbacks from many interfaces into one class: each instance keeps an untyped target and
 * a fixed byte kind, and each callback casts the target to the object it expects and forwards the
 * event to it. onViewClick is the one method that branches on the kind. The other callbacks assume
 * the constructor was given the matching object, so an instance must only be registered for the
 * callbacks that fit its target. The no-argument constructor starts a map that putBoxedValue and
 * putAllValues fill and createEventData wraps. The string-and-bundle constructor stores a dialog
 * URI, and the StreamCacheHelper constructor prepares loadComposition.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.activities.MainActivity;
import com.norvotix.activities.baseGames.AbcActivity;
import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.languages.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class GenericDispatcher implements OptionsItemListener, ClickHandler, OnOptionClickListener, Dismissable, ValueObserver, MenuCallback, ClickListener3, PurchaseListener, ResultListener, OfferAdapter, StateListener, ValueListener, TextCallback, ActionCallback {
    /**
     * Cast differently by each callback, so its runtime type must match the callback that is
     * invoked, or a ClassCastException follows; it is public and can be replaced after
     * construction.
     */
    public Object target;
    /**
     * Chosen once at construction; onViewClick switches on it, and any value without its own case
     * reaches the DialogController branch.
     */
    public final byte type;

    /**
     * General form: the caller supplies both the kind and the object the chosen callbacks will
     * cast.
     */
    public GenericDispatcher(Object obj, byte b10) {
        this.type = b10;
        this.target = obj;
    }

    /**
     * Leaves target null, so target has to be assigned before any callback that reads it runs.
     */
    public GenericDispatcher(byte b10) {
        this.type = b10;
    }

    /**
     * Kind 0 with the cache helper as target; loadComposition accepts a null helper and then
     * parses without caching.
     */
    public GenericDispatcher(StreamCacheHelper streamCacheHelper, TypedDispatcher typedDispatcher) {
        this.type = (byte) 0;
        this.target = streamCacheHelper;
    }

    /**
     * Kind 21 with an empty map that collects event values before createEventData wraps them.
     */
    public GenericDispatcher() {
        this.type = (byte) 21;
        this.target = new HashMap();
    }

    // A press released on a view runs the same action as a click on it.
    @Override
    public final boolean onOptionClick(View view) {
        // Returns false whatever the click does.
        onClick(view);
        return false;
    }

    /**
     * Every click routed here starts a purchase on the ShakeOfferFragment target, whatever the
     * kind.
     */
    @Override
    public final void onClick(View view) {
        ((ShakeOfferFragment) this.target).purchase();
    }

    /**
     * Kind 20: builds and stores a dialog URI for the named dialog, with the bundle's entries as
     * its parameters.
     */
    public GenericDispatcher(String str, Bundle bundle) {
        this.type = (byte) 20;
        // A null bundle is replaced by an empty one, so UriBuilder always receives a bundle.
        if (bundle == null) {
            bundle = new Bundle();
        }
        // Each value from ordinalsOf(2) is turned into a dialog name: 1 gives "context_choose" and
        // 2 gives "join_tournament"; any other value reaches throw null, which raises a
        // NullPointerException and ends construction.
        int[] typesArray = Analytics.ordinalsOf(2);
        int length = typesArray.length;
        ArrayList arrayList = new ArrayList(length);
        for (int i10 = 0; i10 < length; i10++) {
            int i11 = typesArray[i10];
            if (i11 != 1) {
                if (i11 == 2) {
                    arrayList.add("join_tournament");
                } else {
                    throw null;
                }
            } else {
                arrayList.add("context_choose");
            }
        }
        Uri uri;
        // Names in that list get the fixed host and path "/dialog/<name>"; for example
        // "join_tournament" gives the path "/dialog/join_tournament". Any other name uses the
        // scheme from debugTagStart() and the base URL from AppConfig followed by
        // "/dialog/<name>".
        if (arrayList.contains(str)) {
            AppConfig instance = AppConfig.INSTANCE;
            uri = UriBuilder.build(String.format("%s", Arrays.copyOf(new Object[]{"fb.gg"}, 1)), "/dialog/".concat(str), bundle);
        } else {
            uri = UriBuilder.build(ThreadContextUtils.debugTagStart(), AppConfig.getBaseUrl() + "/dialog/" + str, bundle);
        }
        // The URI is the only state this kind keeps; later callers read it back through target.
        this.target = uri;
    }

    /**
     * Shows an error dialog that includes the event's message, unless the fragment is no longer
     * attached to an activity or the event code is 1, which is skipped without a dialog.
     */
    @Override
    public final void onPurchaseFailed(StateEvent stateEvent) {
        VideoAdsSubscriptionFragment4 videoAdsSubscriptionFragment4 = (VideoAdsSubscriptionFragment4) this.target;
        if (videoAdsSubscriptionFragment4.getActivity() == null || stateEvent.code == 1) {
            return;
        }
        new InfoDialog().show(videoAdsSubscriptionFragment4.getActivity(), videoAdsSubscriptionFragment4.getResources().getString(R.string.dialog_wrong_title), videoAdsSubscriptionFragment4.getResources().getString(R.string.dialog_wrong_message, stateEvent.message));
    }

    /**
     * The activity is held through a weak reference, so nothing is done once it has been collected
     * or is finishing; otherwise phrase groups are rebuilt with the flag true and event 3/101 is
     * sent on the app event bus.
     */
    public final void onDialogClosed() {
        WeakReference weakReference = (WeakReference) this.target;
        if (weakReference.get() == null || ((MainActivity) weakReference.get()).isFinishing()) {
            return;
        }
        AppUtils.regeneratePhraseGroups((Context) weakReference.get(), true);
        Analytics.track(3, 101, AppEventBus.getInstance());
    }

    /**
     * Clears the applied flag only when shouldApply accepts the typeface; otherwise the target is
     * left unchanged.
     */
    public final void applyFont(Typeface typeface) {
        FontTarget fontTarget = (FontTarget) this.target;
        if (fontTarget.shouldApply(typeface)) {
            fontTarget.setApplied(false);
        }
    }

    /**
     * Wraps the map built by putBoxedValue in an event and runs prepare on it before handing it
     * back.
     */
    public final AnalyticsEvent createEventData() {
        AnalyticsEvent analyticsEvent = new AnalyticsEvent((HashMap) this.target);
        AnalyticsEvent.prepare(analyticsEvent);
        return analyticsEvent;
    }

    /**
     * Parses a composition from a stream. str is the source key or URL, str2 the content type
     * (null is treated as "application/json"), and str3 switches on caching. With both str3 and
     * the cache helper present, the stream is first written to a cache file and parsed from that
     * file under the key str; otherwise the raw stream is parsed with a null key.
     */
    public final ErrorOrValue loadComposition(Context context, String str, InputStream inputStream, String str2, String str3) throws IOException {
        StreamCacheHelper streamCacheHelper = (StreamCacheHelper) this.target;
        if (str2 == null) {
            str2 = "application/json";
        }
        // The query string is cut off before the extension test, so "anim/a.lottie?v=2" becomes
        // "anim/a.lottie" and is read as a zip even when the content type says JSON.
        CacheFileType cacheFileType;
        ErrorOrValue result;
        // The parser is chosen from the content type or the file extension
        if (str2.contains("application/zip") || str2.contains("application/x-zip") || str2.contains("application/x-zip-compressed") || str.split("\\?")[0].endsWith(".lottie")) {
            TraceRequest.init();
            cacheFileType = CacheFileType.ZIP;
            // Caching needs both a non-null str3 and a helper; missing either one means the stream
            // is parsed directly.
            if (str3 != null && streamCacheHelper != null) {
                File fileWriteToCache = streamCacheHelper.writeToCache(str, inputStream, cacheFileType);
                result = LottieParser.fromZipStream(context, new ZipInputStream(new FileInputStream(fileWriteToCache)), str);
            } else {
                result = LottieParser.fromZipStream(context, new ZipInputStream(inputStream), null);
            }
        } else if (str2.contains("application/gzip") || str2.contains("application/x-gzip") || str.split("\\?")[0].endsWith(".tgs")) {
            // Gzip content type or a ".tgs" path: the data is decompressed and then read as JSON.
            TraceRequest.init();
            cacheFileType = CacheFileType.GZIP;
            if (str3 != null && streamCacheHelper != null) {
                File fileWriteToCache2 = streamCacheHelper.writeToCache(str, inputStream, cacheFileType);
                result = LottieParser.fromJsonStream(new GZIPInputStream(new FileInputStream(fileWriteToCache2)), str);
            } else {
                result = LottieParser.fromJsonStream(new GZIPInputStream(inputStream), null);
            }
        } else {
            // Every other content type and extension falls through to plain JSON.
            TraceRequest.init();
            cacheFileType = CacheFileType.JSON;
            if (str3 != null && streamCacheHelper != null) {
                File fileWriteToCache3 = streamCacheHelper.writeToCache(str, inputStream, cacheFileType);
                result = LottieParser.fromJsonStream(new FileInputStream(fileWriteToCache3.getAbsolutePath()), str);
            } else {
                result = LottieParser.fromJsonStream(inputStream, null);
            }
        }
        // The cache file is renamed only after a successful parse; when result.value is null, the
        // file keeps its temporary name.
        if (str3 != null && result.value != null && streamCacheHelper != null) {
            // With the final flag true, cacheFileName gives the temporary name, and replace drops
            // every ".temp" in the absolute path, so ".../cache/x.json.temp" becomes
            // ".../cache/x.json".
            String strCacheFileName = StreamCacheHelper.cacheFileName(str, cacheFileType, true);
            File file = new File(streamCacheHelper.getNetworkCacheDir(), strCacheFileName);
            String strReplace = file.getAbsolutePath().replace(".temp", "");
            File file2 = new File(strReplace);
            boolean zRenameTo = file.renameTo(file2);
            file2.toString();
            TraceRequest.init();
            // A failed rename is only logged; the parsed result is still returned.
            if (!zRenameTo) {
                TraceRequest.addTag("Unable to rename cache file " + file.getAbsolutePath() + " to " + file2.getAbsolutePath() + ".");
            }
        }
        return result;
    }

    /**
     * Closes the game activity with its finishing transition.
     */
    public final void onGameFinished() {
        ((AbcActivity) this.target).finishWithTransition();
    }

    /**
     * The target is an ActionDispatcher2 whose own target is the favorites fragment. The adapter
     * is set to mode 1 when present, the toolbar goes to state 1, the bottom bar animates with (4,
     * 0), and the list is then redrawn in the new mode.
     */
    public final void resetAdapter() {
        FavoriteBaseFragment favoritePreviewItemsFragment = (FavoriteBaseFragment) ((ActionDispatcher2) this.target).target;
        FavoriteMainAdapter favoriteMainAdapter2 = favoritePreviewItemsFragment.adapter;
        if (favoriteMainAdapter2 != null) {
            favoriteMainAdapter2.setMode(1);
        }
        favoritePreviewItemsFragment.setToolbarState(1);
        favoritePreviewItemsFragment.animateBottomBar(4, 0);
        favoritePreviewItemsFragment.adapter.notifyDataSetChanged();
    }

    /**
     * Dispatches a view click by kind; every branch returns false.
     */
    public final boolean onViewClick(View view) {
        switch (this.type) {
            // For each table slot still holding '_', the adapter letter with the same id is
            // placed. This relies on grid child n being the view for adapter item n.
            case (byte) 2: {
                AbcWriteFirstLetterFragment abcWriteFirstLetterFragment = (AbcWriteFirstLetterFragment) this.target;
                // Letters are placed only while clicks are enabled and checkAndExit accepts the
                // move.
                if (abcWriteFirstLetterFragment.clickEnabled && abcWriteFirstLetterFragment.checkAndExit()) {
                    for (int slot = 0; slot < abcWriteFirstLetterFragment.tableList.size(); slot++) {
                        if (((CharPair) abcWriteFirstLetterFragment.tableList.get(slot)).closeChar == '_') {
                            for (int option = 0; option < abcWriteFirstLetterFragment.adapterList.size(); option++) {
                                // The inner loop does not stop at the first match, so each option
                                // whose code equals the slot's code is placed; two options with
                                // code 7 against one "_" slot with code 7 are both placed.
                                if (((LetterOption) abcWriteFirstLetterFragment.adapterList.get(option)).code == ((CharPair) abcWriteFirstLetterFragment.tableList.get(slot)).code) {
                                    RecyclerView recyclerView = abcWriteFirstLetterFragment.gridList;
                                    // The option view is found by a tag equal to its index, and
                                    // placeLetter receives mode 2.
                                    abcWriteFirstLetterFragment.placeLetter((LinearLayout) recyclerView.getChildViewHolder(recyclerView.getChildAt(option)).itemView.findViewWithTag(Integer.valueOf(option)), option, 2);
                                }
                            }
                        }
                    }
                }
                return false;
            }
            // Resets the letter game and replays the word sound with no delay.
            case (byte) 3: {
                LetterGameFragment letterGameFragment = (LetterGameFragment) this.target;
                letterGameFragment.resetState();
                letterGameFragment.activity.playWordSound(letterGameFragment.wordSoundId, 0L);
                return false;
            }
            // Confirms the row under the cursor in the challenge grid.
            case (byte) 16: {
                ChallengeGameFragment challengeGameFragment = (ChallengeGameFragment) this.target;
                // Clicks are ignored once the game is no longer active.
                if (challengeGameFragment.gameActive) {
                    // The row counts as finished only when no cell is empty; a single empty cell
                    // ends the click with no change.
                    for (int i12 = 0; i12 < ((WordRow) challengeGameFragment.matrixRows.get(challengeGameFragment.cursorPosition[0])).cells.size(); i12++) {
                        if (((LetterCell) ((WordRow) challengeGameFragment.matrixRows.get(challengeGameFragment.cursorPosition[0])).cells.get(i12)).letter.isEmpty()) {
                            return false;
                        }
                    }
                    ArrayList cells = ((WordRow) challengeGameFragment.matrixRows.get(challengeGameFragment.cursorPosition[0])).cells;
                    int cellCount = cells.size();
                    String str = "";
                    for (int i = 0; i < cellCount; i++) {
                        str = new StringBuilder(str).append(((LetterCell) cells.get(i)).letter).toString();
                    }
                    // The buttons are hidden and the row is colored first, and the state checks
                    // below read the cell states that colorizeRow leaves.
                    challengeGameFragment.hideClearButton();
                    challengeGameFragment.hideConfirmButton();
                    challengeGameFragment.colorizeRow(challengeGameFragment.cursorPosition[0]);
                    int i13 = challengeGameFragment.cursorPosition[0];
                    // The first cell whose state is not 1 sends the row down the continue path;
                    // only a row with every cell in state 1 reaches saveProgress(true) below.
                    for (int i14 = 0; i14 < ((WordRow) challengeGameFragment.matrixRows.get(i13)).cells.size(); i14++) {
                        if (((LetterCell) ((WordRow) challengeGameFragment.matrixRows.get(i13)).cells.get(i14)).state != 1) {
                            // Rows before the last one continue the game, and the last row ends
                            // it.
                            if (challengeGameFragment.cursorPosition[0] < challengeGameFragment.matrixRows.size() - 1) {
                                int[] cursorPosition = challengeGameFragment.cursorPosition;
                                // The cursor moves to the next row only when its column is on the
                                // row's last cell; otherwise only the progress is saved.
                                if (cursorPosition[1] == ((WordRow) challengeGameFragment.matrixRows.get(cursorPosition[0])).cells.size() - 1) {
                                    AudioPlayer audioPlayer = challengeGameFragment.audioPlayer;
                                    // The prefetch argument is 1 if any cell in the row has state
                                    // 1 or 2 and 0 otherwise; it is sent only with a player
                                    // present and isSoCourse set.
                                    if (audioPlayer != null && challengeGameFragment.isSoCourse) {
                                        int i15 = challengeGameFragment.cursorPosition[0];
                                        boolean prefetch = false;
                                        for (int i16 = 0; i16 < ((WordRow) challengeGameFragment.matrixRows.get(i15)).cells.size(); i16++) {
                                            if (((LetterCell) ((WordRow) challengeGameFragment.matrixRows.get(i15)).cells.get(i16)).state == 1 || ((LetterCell) ((WordRow) challengeGameFragment.matrixRows.get(i15)).cells.get(i16)).state == 2) {
                                                prefetch = true;
                                                break;
                                            }
                                        }
                                        audioPlayer.prefetch(prefetch ? 1 : 0);
                                    }
                                    // Next row, first column.
                                    challengeGameFragment.cursorPosition[0]++;
                                    challengeGameFragment.cursorPosition[1] = 0;
                                }
                                Context context = challengeGameFragment.getContext();
                                // Progress is saved with the guess strings after each confirmed
                                // row that is not the last.
                                ChallengeWords.saveChallengeProgress(challengeGameFragment.wordId, context, challengeGameFragment.buildGuessStrings());
                            } else {
                                // Last row without every cell in state 1: progress is saved with
                                // false and the player gets prefetch 3.
                                challengeGameFragment.saveProgress(false);
                                AudioPlayer audioPlayer2 = challengeGameFragment.audioPlayer;
                                if (audioPlayer2 != null && challengeGameFragment.isSoCourse) {
                                    audioPlayer2.prefetch(3);
                                }
                            }
                            // A hint is built whenever the cursor row is 4 at this point, for
                            // example right after confirming row 3 moves the cursor to row 4.
                            if (challengeGameFragment.cursorPosition[0] == 4) {
                                Context context = challengeGameFragment.getContext();
                                int wordId = challengeGameFragment.wordId;
                                String word = challengeGameFragment.targetWord;
                                // Collects the positions of letters already guessed, padded with random ones up to three
                                ArrayList positions = new ArrayList();
                                // Letters in the right position are inserted at the front, and
                                // letters found elsewhere in the word are added at the end at the
                                // index of their first occurrence, so exact matches are the first
                                // to be used below.
                                for (int i5 = 0; i5 < challengeGameFragment.matrixRows.size(); i5++) {
                                    for (int i6 = 0; i6 < ((WordRow) challengeGameFragment.matrixRows.get(i5)).cells.size(); i6++) {
                                        LetterCell cell = (LetterCell) ((WordRow) challengeGameFragment.matrixRows.get(i5)).cells.get(i6);
                                        if (cell.letter != null && !cell.letter.isEmpty()) {
                                            // The guessed letter is compared with the lowercased
                                            // target letter, while the indexOf and contains
                                            // lookups use the letter exactly as typed.
                                            if (cell.letter.charAt(0) == Character.toLowerCase(challengeGameFragment.targetWord.charAt(i6)) && !positions.contains(i6)) {
                                                positions.add(0, Integer.valueOf(i6));
                                            } else {
                                                int indexOf = challengeGameFragment.targetWord.indexOf(cell.letter);
                                                if (challengeGameFragment.targetWord.contains(cell.letter) && !positions.contains(indexOf)) {
                                                    positions.add(Integer.valueOf(indexOf));
                                                }
                                            }
                                        }
                                    }
                                }
                                // The loop ends only once three distinct positions exist, so the
                                // target word needs at least three letters.
                                if (positions.size() < 3) {
                                    do {
                                        int nextInt = new Random().nextInt(challengeGameFragment.targetWord.length());
                                        if (!positions.contains(nextInt)) {
                                            positions.add(Integer.valueOf(nextInt));
                                        }
                                    } while (positions.size() < 3);
                                }
                                // Builds a hint that shows the letters at those positions and "_" elsewhere
                                String hint = "";
                                // letters grows by exactly one character per index, so its length
                                // shows whether the current index already got a letter.
                                String letters = "";
                                // Only the first three entries of positions are consulted. For
                                // "house" with positions [1, 4, 0], the hint becomes "h o _ _ e".
                                for (int i5 = 0; i5 < challengeGameFragment.targetWord.length(); i5++) {
                                    int i6 = 0;
                                    String separator;
                                    while (true) {
                                        separator = " ";
                                        if (i6 >= 3) {
                                            break;
                                        }
                                        if (i5 == ((Integer) positions.get(i6)).intValue()) {
                                            hint = new StringBuilder(hint).append(i5 == 0 ? "" : " ").append(challengeGameFragment.targetWord.charAt(i5)).toString();
                                            letters = new StringBuilder(letters).append(challengeGameFragment.targetWord.charAt(i5)).toString();
                                            break;
                                        }
                                        i6++;
                                    }
                                    // Nothing was appended for this index, so an underscore is
                                    // added; the separator is empty only at index 0, which keeps
                                    // the hint from starting with a space.
                                    if (letters.length() == i5) {
                                        StringBuilder builder = new StringBuilder(hint);
                                        if (i5 == 0) {
                                            separator = "";
                                        }
                                        hint = StringConcat.join(builder, separator, "_");
                                        letters = letters.concat("_");
                                    }
                                }
                                // The hint is stored under keys scoped by user database and
                                // course; for user "u1" and course "es" the word key is
                                // "challenge_u1_es_hint_wordID".
                                SharedPreferences preferences = AppPreferences.getChallengePreferences(context);
                                if (preferences != null) {
                                    SharedPreferences.Editor editor = preferences.edit();
                                    String prefix = "challenge_" + AppPreferences.getCurrentUserDb(context) + "_" + AppUtils.getCurrentCourseCode(context) + "_hint_";
                                    if (editor != null) {
                                        editor.putInt(prefix.concat("wordID"), wordId);
                                        editor.putString(prefix.concat("word"), word);
                                        editor.putString(prefix.concat("wordHint"), hint);
                                        editor.apply();
                                    }
                                }
                            }
                            // The hint button is repositioned on every path that does not end in
                            // saveProgress(true).
                            challengeGameFragment.positionHintButton(challengeGameFragment.rootView);
                            return false;
                        }
                    }
                    // Every cell is in state 1: progress is saved with true and the player gets
                    // prefetch 2.
                    challengeGameFragment.saveProgress(true);
                    AudioPlayer audioPlayer3 = challengeGameFragment.audioPlayer;
                    if (audioPlayer3 != null && challengeGameFragment.isSoCourse) {
                        audioPlayer3.prefetch(2);
                    }
                    return false;
                }
                return false;
            }
            // Reveals the article answer.
            case (byte) 17: {
                ChooseArticleFragment chooseArticleFragment = (ChooseArticleFragment) this.target;
                // Only acts while the screen is clickable, not completed, the answer is not yet
                // shown, and goPrevious accepts.
                if (chooseArticleFragment.clickable && !chooseArticleFragment.completed && !chooseArticleFragment.answerShown && chooseArticleFragment.goPrevious()) {
                    chooseArticleFragment.titleView.setVisibility(View.VISIBLE);
                    chooseArticleFragment.completed = Boolean.TRUE;
                    int i17 = chooseArticleFragment.mode;
                    // Mode 0 is kept, and any other mode becomes 2; for example 1 becomes 2.
                    chooseArticleFragment.mode = i17 != 0 ? 2 : i17;
                    ((wpActivity) chooseArticleFragment.activityRef.get()).updateAudioVolume(1);
                    // The answer state is set to 2 before revealAnswer runs.
                    chooseArticleFragment.setAnswerState(2);
                    chooseArticleFragment.revealAnswer();
                }
                return false;
            }
            // Kinds 23, 24 and 26 each switch their target off: the keyboard is hidden, the dialog
            // is deactivated, or the loading dialog is hidden.
            case (byte) 23:
                ((KeyboardShower) this.target).setShown(false);
                return false;
            case (byte) 24:
                ((DialogController) this.target).setActive(false);
                return false;
            case (byte) 26:
                ((LoadingDialog) this.target).setVisible(false);
                return false;
            // Every other kind treats the target as a DialogController hosted by MainActivity. The
            // per-user referral count is reset, for example key "referred_countu1" for user "u1"
            // with no separator.
            default: {
                DialogController dialogController = (DialogController) this.target;
                MainActivity activity = (MainActivity) dialogController.host;
                SharedPreferences preferences = AppPreferences.getPreferences(activity);
                if (preferences != null) {
                    String currentUserDb = AppPreferences.getCurrentUserDb(activity);
                    SharedPreferences.Editor editorEdit = preferences.edit();
                    if (editorEdit != null) {
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append("referred_count");
                        sb2.append(currentUserDb);
                        editorEdit.putInt(sb2.toString(), 0);
                        editorEdit.apply();
                    }
                }
                // The promo manager's callback and dialog references are cleared through two
                // holders, and each level is null-checked.
                RefHolder extraHolder = (RefHolder) dialogController.extra;
                if (extraHolder != null) {
                    RefHolder innerHolder = (RefHolder) extraHolder.target;
                    if (innerHolder != null) {
                        PromoDialogManager promoDialogManager = (PromoDialogManager) innerHolder.target;
                        promoDialogManager.activeCallback = null;
                        promoDialogManager.referredFriendsDialog = null;
                    }
                }
                // The dialog is deactivated last, after the count and the references are cleared.
                dialogController.setActive(false);
                return false;
            }
        }
    }

    /**
     * Forwards straight to the activity's onResume.
     */
    public final void onResume2() {
        ((AbcActivity) this.target).onResume();
    }

    /**
     * Runs the stored Runnable and reports the long press as consumed.
     */
    public final boolean onLongPress() {
        ((Runnable) this.target).run();
        return true;
    }

    /**
     * The item is offered first to toolbar.T0; if that does not take it, it goes to the window
     * callback reached through toolbar.V0, with 0 as the feature id. The method returns true only
     * when one of them handles the item, and returns false when U is null.
     */
    @Override
    public final boolean onMenuItemClick(MenuModel menuModel, MenuItem menuItem) {
        Object obj2 = ((ActionMenuView) this.target).U;
        if (obj2 != null) {
            Toolbar toolbar = (Toolbar) ((DayChangeReceiver) obj2).target;
            boolean zA = false;
            if (toolbar.T0.a(menuItem)) {
                zA = true;
            } else {
                Object menuListener = toolbar.V0;
                if (menuListener != null) {
                    zA = ((ToolbarActionBar) ((ViewActionHandler) menuListener).target).windowCallback.onMenuItemSelected(0, menuItem);
                }
            }
            if (zA) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same reset as resetAdapter, except that the favorites are first reloaded from a new
     * CourseProgressStore using the current data's height and label when the adapter and data
     * exist.
     */
    public final void resetBoard() {
        FavoriteMainAdapter favoriteMainAdapter;
        FavoriteBaseFragment favoritePreviewItemsFragment = (FavoriteBaseFragment) ((ActionDispatcher2) this.target).target;
        if (favoritePreviewItemsFragment.adapter != null) {
            PatternScan favoriteData = favoritePreviewItemsFragment.favoriteData;
            if (favoriteData != null) {
                CourseProgressStore courseProgressStore = new CourseProgressStore(favoritePreviewItemsFragment.context, favoritePreviewItemsFragment.themeId);
                PatternScan currentData = favoritePreviewItemsFragment.favoriteData;
                String label = currentData.label;
                favoriteData.replaceEntries(courseProgressStore.loadCategories(currentData.height, label));
            }
            favoritePreviewItemsFragment.adapter.setMode(1);
        }
        favoritePreviewItemsFragment.setToolbarState(1);
        favoritePreviewItemsFragment.animateBottomBar(4, 0);
        favoriteMainAdapter = favoritePreviewItemsFragment.adapter;
        favoriteMainAdapter.notifyDataSetChanged();
    }

    /**
     * Stores one event value. null is kept as a null entry, supported boxed types and their arrays
     * are stored as given, primitive arrays are converted element by element into boxed arrays,
     * and anything else is only logged.
     */
    public final void putBoxedValue(String str, Object obj) {
        HashMap map = (HashMap) this.target;
        if (obj == null) {
            map.put(str, null);
            return;
        }
        Class<?> cls = obj.getClass();
        // Classes are compared exactly, so types such as Short, Character or a List fall through
        // to the warning.
        if (cls == Boolean.class || cls == Byte.class || cls == Integer.class || cls == Long.class || cls == Float.class || cls == Double.class || cls == String.class || cls == Boolean[].class || cls == Byte[].class || cls == Integer[].class || cls == Long[].class || cls == Float[].class || cls == Double[].class || cls == String[].class) {
            map.put(str, obj);
            return;
        }
        // Each primitive array is copied into a new boxed array of the same length, so int[]{1, 2}
        // is stored as Integer[]{1, 2}.
        if (cls == boolean[].class) {
            boolean[] zArr = (boolean[]) obj;
            String str2 = AnalyticsEvent.tag;
            Boolean[] boolArr = new Boolean[zArr.length];
            for (int i10 = 0; i10 < zArr.length; i10++) {
                boolArr[i10] = Boolean.valueOf(zArr[i10]);
            }
            map.put(str, boolArr);
            return;
        }
        if (cls == byte[].class) {
            byte[] bArr = (byte[]) obj;
            String str3 = AnalyticsEvent.tag;
            Byte[] bArr2 = new Byte[bArr.length];
            for (int i11 = 0; i11 < bArr.length; i11++) {
                bArr2[i11] = Byte.valueOf(bArr[i11]);
            }
            map.put(str, bArr2);
            return;
        }
        if (cls == int[].class) {
            int[] iArr = (int[]) obj;
            String str4 = AnalyticsEvent.tag;
            Integer[] numArr = new Integer[iArr.length];
            for (int i12 = 0; i12 < iArr.length; i12++) {
                numArr[i12] = Integer.valueOf(iArr[i12]);
            }
            map.put(str, numArr);
            return;
        }
        if (cls == long[].class) {
            long[] jArr = (long[]) obj;
            String str5 = AnalyticsEvent.tag;
            Long[] lArr = new Long[jArr.length];
            for (int i13 = 0; i13 < jArr.length; i13++) {
                lArr[i13] = Long.valueOf(jArr[i13]);
            }
            map.put(str, lArr);
            return;
        }
        if (cls == float[].class) {
            float[] fArr = (float[]) obj;
            String str6 = AnalyticsEvent.tag;
            Float[] fArr2 = new Float[fArr.length];
            for (int i14 = 0; i14 < fArr.length; i14++) {
                fArr2[i14] = Float.valueOf(fArr[i14]);
            }
            map.put(str, fArr2);
            return;
        }
        if (cls == double[].class) {
            double[] dArr = (double[]) obj;
            String str7 = AnalyticsEvent.tag;
            Double[] dArr2 = new Double[dArr.length];
            for (int i15 = 0; i15 < dArr.length; i15++) {
                dArr2[i15] = Double.valueOf(dArr[i15]);
            }
            map.put(str, dArr2);
            return;
        }
        // The value is dropped and the key is left out of the map.
        ErrorLogger.warn("Key ", str, "has invalid type ", cls);
    }

    /**
     * Each entry goes through putBoxedValue, so its type rules apply; a key that is not a String
     * throws ClassCastException.
     */
    public final void putAllValues(HashMap map) {
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            putBoxedValue((String) entry.getKey(), entry.getValue());
        }
    }

    /**
     * Forwards menu preparation to the callback held in the view's g field, if one is set.
     */
    @Override
    public final void onPrepareMenu(MenuModel menuModel) {
        MenuCallback menuCallback = ((ActionMenuView) this.target).g;
        if (menuCallback != null) {
            menuCallback.onPrepareMenu(menuModel);
        }
    }

    // The options list's choice (MoreMenuFragment5's settings rows): the row's setting is toggled.
    @Override
    public final void onItemSelected(int option) {
        onSettingToggled(option);
    }

    /**
     * Flips or opens a settings row by its id. For each setting it changes, the new value is
     * stored per course and then uploaded. Ids 31 and 32 open subpages, and ids with no case do
     * nothing.
     */
    public final void onSettingToggled(int i10) {
        Integer valueOf = 0;
        MoreMenuFragment5 moreMenuFragment5 = (MoreMenuFragment5) this.target;
        switch (i10) {
            case 12: {
                UserSettings userSettings = moreMenuFragment5.settings;
                Context context = moreMenuFragment5.getContext();
                // Any value other than 1 becomes 1 and 1 becomes 0, so both 0 and 2 turn into 1.
                userSettings.la = moreMenuFragment5.settings.la != 1 ? 1 : 0;
                AppPreferences.saveSettingWithType(context, AppUtils.getCurrentCourseCode(context), "la", userSettings.la);
                Object syncLock = CloudSyncHelper.lock;
                CloudSyncHelper.uploadSetting(moreMenuFragment5.getContext(), "la", 0, 0, moreMenuFragment5.settings.la);
                break;
            }
            case 13: {
                UserSettings userSettings2 = moreMenuFragment5.settings;
                Context context2 = moreMenuFragment5.getContext();
                userSettings2.kb = moreMenuFragment5.settings.kb != 1 ? 1 : 0;
                AppPreferences.saveSettingWithType(context2, AppUtils.getCurrentCourseCode(context2), "kb", userSettings2.kb);
                Object syncLock = CloudSyncHelper.lock;
                CloudSyncHelper.uploadSetting(moreMenuFragment5.getContext(), "kb", 0, 0, moreMenuFragment5.settings.kb);
                // The menu items are rebuilt because the list reflects this setting, and
                // notification 48 is marked read.
                moreMenuFragment5.menuItems.clear();
                moreMenuFragment5.menuItems.addAll(moreMenuFragment5.buildMenuItems(moreMenuFragment5.getContext()));
                InAppNotifier.markNotificationRead(48, moreMenuFragment5.getContext(), 0);
                break;
            }
            case 19: {
                // Row 19 selects translation mode 0 or clears it to -1 if 0 is already active: 0
                // becomes -1, and 1 or -1 becomes 0.
                moreMenuFragment5.settings.setTrMode(moreMenuFragment5.getContext(), moreMenuFragment5.settings.getTrMode(moreMenuFragment5.getContext()) != 0 ? 0 : -1);
                // The two modes exclude js: turning mode 0 on also switches js off and uploads 0
                // for it.
                if (moreMenuFragment5.settings.getTrMode(moreMenuFragment5.getContext()) == 0) {
                    UserSettings userSettings3 = moreMenuFragment5.settings;
                    if (userSettings3.js == 1) {
                        userSettings3.setJsMode(moreMenuFragment5.getContext(), 0);
                        Object syncLock = CloudSyncHelper.lock;
                        CloudSyncHelper.uploadSetting(moreMenuFragment5.getContext(), "js", 0, 0, valueOf);
                    }
                }
                Object syncLock = CloudSyncHelper.lock;
                // The resulting mode, including -1, is uploaded in both directions.
                CloudSyncHelper.uploadSetting(moreMenuFragment5.getContext(), "tr", 0, 0, moreMenuFragment5.settings.getTrMode(moreMenuFragment5.getContext()));
                break;
            }
            case 20: {
                // Row 20 does the same for mode 1: 1 becomes -1, and 0 or -1 becomes 1.
                moreMenuFragment5.settings.setTrMode(moreMenuFragment5.getContext(), moreMenuFragment5.settings.getTrMode(moreMenuFragment5.getContext()) != 1 ? 1 : -1);
                if (moreMenuFragment5.settings.getTrMode(moreMenuFragment5.getContext()) == 1) {
                    UserSettings userSettings4 = moreMenuFragment5.settings;
                    if (userSettings4.js == 1) {
                        userSettings4.setJsMode(moreMenuFragment5.getContext(), 0);
                        Object syncLock = CloudSyncHelper.lock;
                        CloudSyncHelper.uploadSetting(moreMenuFragment5.getContext(), "js", 0, 0, valueOf);
                    }
                }
                Object syncLock = CloudSyncHelper.lock;
                CloudSyncHelper.uploadSetting(moreMenuFragment5.getContext(), "tr", 0, 0, moreMenuFragment5.settings.getTrMode(moreMenuFragment5.getContext()));
                break;
            }
            case 26: {
                UserSettings userSettings5 = moreMenuFragment5.settings;
                Context context3 = moreMenuFragment5.getContext();
                int i12 = moreMenuFragment5.settings.sm;
                // sm is flipped between 0 and 1; when it becomes 1, js is also switched off and
                // uploaded as 0.
                userSettings5.sm = i12 == 1 ? 0 : 1;
                AppPreferences.saveSettingWithType(context3, AppUtils.getCurrentCourseCode(context3), "sm", userSettings5.sm);
                Object syncLock = CloudSyncHelper.lock;
                CloudSyncHelper.uploadSetting(moreMenuFragment5.getContext(), "sm", 0, 0, moreMenuFragment5.settings.sm);
                UserSettings userSettings6 = moreMenuFragment5.settings;
                if (userSettings6.sm == 1) {
                    userSettings6.setJsMode(moreMenuFragment5.getContext(), 0);
                    Object jsSyncLock = CloudSyncHelper.lock;
                    CloudSyncHelper.uploadSetting(moreMenuFragment5.getContext(), "js", 0, 0, valueOf);
                    break;
                }
                break;
            }
            // Ids outside the first switch reach this second one; only 30, 31 and 32 act here.
            default:
                switch (i10) {
                    case 30: {
                        UserSettings userSettings7 = moreMenuFragment5.settings;
                        Context context4 = moreMenuFragment5.getContext();
                        userSettings7.sf = moreMenuFragment5.settings.sf != 1 ? 1 : 0;
                        AppPreferences.saveSettingWithType(context4, AppUtils.getCurrentCourseCode(context4), "sf", userSettings7.sf);
                        Object syncLock = CloudSyncHelper.lock;
                        CloudSyncHelper.uploadSetting(moreMenuFragment5.getContext(), "sf", 0, 0, moreMenuFragment5.settings.sf);
                        moreMenuFragment5.menuItems.clear();
                        moreMenuFragment5.menuItems.addAll(moreMenuFragment5.buildMenuItems(moreMenuFragment5.getContext()));
                        InAppNotifier.markNotificationRead(48, moreMenuFragment5.getContext(), 0);
                        break;
                    }
                    // When the menu was opened from source 2, the subpage is added over
                    // moreContainerFrame with back and close animations; otherwise the id goes out
                    // as a dashboard event with the session id.
                    case 31:
                        // From source 2 without a context, the click does nothing.
                        if (moreMenuFragment5.openFrom == 2) {
                            FragmentStack parentFragmentManager = moreMenuFragment5.getParentFragmentManager();
                            if (moreMenuFragment5.getContext() != null) {
                                FragmentTransactionRecord fragmentTransactionCreate = FragmentTransactionFactory.create(parentFragmentManager, parentFragmentManager);
                                MoreItemsFragment moreItemsFragment = new MoreItemsFragment();
                                fragmentTransactionCreate.setCustomAnimations(AppUtils.getBackAnimation(moreMenuFragment5.getContext()), AppUtils.getCloseAnimation(moreMenuFragment5.getContext()), 0, 0);
                                ArrayList arrayListBuildMenuItems = moreMenuFragment5.buildMenuItems(moreMenuFragment5.getContext());
                                moreItemsFragment.callback = new MultiTypeHolder2(moreMenuFragment5, arrayListBuildMenuItems, (byte) 13);
                                fragmentTransactionCreate.add(R.id.moreContainerFrame, moreItemsFragment, (String) null, 1);
                                fragmentTransactionCreate.commitAllowingStateLoss(false);
                                return;
                            }
                        } else {
                            AppEventBus.getInstance().post(new DashboardMenuEvent(i10, 1, moreMenuFragment5.sessionId));
                            return;
                        }
                        break;
                    // Same flow as 31, opening the progress page with a MultiRoleHolder callback.
                    case 32:
                        if (moreMenuFragment5.openFrom == 2) {
                            FragmentStack parentFragmentManager2 = moreMenuFragment5.getParentFragmentManager();
                            if (moreMenuFragment5.getContext() != null) {
                                FragmentTransactionRecord fragmentTransactionCreate2 = FragmentTransactionFactory.create(parentFragmentManager2, parentFragmentManager2);
                                ProgressHostFragment progressHostFragment = new ProgressHostFragment();
                                fragmentTransactionCreate2.setCustomAnimations(AppUtils.getBackAnimation(moreMenuFragment5.getContext()), AppUtils.getCloseAnimation(moreMenuFragment5.getContext()), 0, 0);
                                ArrayList arrayListBuildMenuItems2 = moreMenuFragment5.buildMenuItems(moreMenuFragment5.getContext());
                                progressHostFragment.callback = new MultiRoleHolder((byte) 13, moreMenuFragment5, arrayListBuildMenuItems2, false);
                                fragmentTransactionCreate2.add(R.id.moreContainerFrame, progressHostFragment, (String) null, 1);
                                fragmentTransactionCreate2.commitAllowingStateLoss(false);
                                return;
                            }
                        } else {
                            AppEventBus.getInstance().post(new DashboardMenuEvent(i10, 1, moreMenuFragment5.sessionId));
                            return;
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Hands the offer list to the price screen for display.
     */
    @Override
    public final void submitList(ArrayList arrayList) {
        ((PriceOfferFragment) this.target).showOffers(arrayList);
    }

    /**
     * Shows the result of adding a member to a subscription. str must hold a decimal code, or
     * parseInt throws NumberFormatException. The progress and add dialogs are closed before the
     * message is chosen.
     */
    @Override
    public final void onText(String str) {
        ErrorContext errorContext = (ErrorContext) this.target;
        StateHolder3 stateHolder3 = errorContext.stateHolder;
        String str2 = errorContext.recipient;
        Context context = errorContext.context;
        stateHolder3.dismissDialog();
        int i10 = Integer.parseInt(str);
        DialogController dialogController = (DialogController) errorContext.dialogHolder;
        String string = "You need to be login.";
        String title = null;
        dialogController.setActive(false);
        // Codes without a case, including 1, use the generic error; in that message and in code 2,
        // the "#000000" placeholder is replaced with the host string. Code 7 keeps the default
        // message set above.
        switch (i10) {
            case 2:
                title = context.getResources().getString(R.string.store_courses_d_add_er_t_2);
                string = context.getResources().getString(R.string.store_courses_d_add_er_m_2, str2).replace("#000000", (String) dialogController.host);
                break;
            case 3:
                title = context.getResources().getString(R.string.store_courses_d_add_title);
                string = "Subscription id not found.";
                break;
            case 4:
                title = context.getResources().getString(R.string.store_courses_d_add_title);
                string = "Subscription id is not part of the family.";
                break;
            case 5: {
                title = context.getResources().getString(R.string.store_courses_d_add_er_t_5);
                Resources resources = context.getResources();
                // The family size comes from the remote "Subscription" JSON's "family_nr"; a
                // missing config, a null key or unparsable JSON gives 6, while {"family_nr": 4}
                // gives 4.
                String subscription = AppPreferences.getRemoteConfigJson(context, "Subscription");
                int familyCount;
                if (subscription != null) {
                    try {
                        JSONObject object = new JSONObject(subscription);
                        if (!object.isNull("family_nr")) {
                            familyCount = object.getInt("family_nr");
                        } else {
                            familyCount = 6;
                        }
                    } catch (JSONException e) {
                        e.getMessage();
                        familyCount = 6;
                    }
                } else {
                    familyCount = 6;
                }
                string = resources.getString(R.string.store_courses_d_add_er_m_5, AppUtils.formatNumber(familyCount, true));
                break;
            }
            case 6:
                title = context.getResources().getString(R.string.store_courses_d_add_er_t_6);
                string = context.getResources().getString(R.string.store_courses_d_add_er_m_6);
                break;
            case 7:
                title = context.getResources().getString(R.string.store_courses_d_add_title);
                break;
            case 8:
                title = context.getResources().getString(R.string.store_courses_d_add_er_t_8);
                string = context.getResources().getString(R.string.store_courses_d_add_er_m_8);
                break;
            case 9:
                title = context.getResources().getString(R.string.store_courses_d_add_title);
                string = context.getResources().getString(R.string.error_msg_invalid_email);
                break;
            case 10:
                title = context.getResources().getString(R.string.store_courses_d_add_er_t_10);
                string = context.getResources().getString(R.string.store_courses_d_add_er_m_10);
                break;
            default:
                title = context.getResources().getString(R.string.store_courses_d_add_er_t_1);
                string = context.getResources().getString(R.string.store_courses_d_add_er_m_1, str2).replace("#000000", (String) dialogController.host);
                break;
        }
        // A dialog is shown for every code.
        new InfoDialog().show(context, title, string);
    }

    /**
     * Prepares a type-1 dialog controller whose handler is reused if present or created with kind
     * 1; the handler's target becomes a kind-2 ChoiceListener that wraps this dispatcher.
     */
    @Override
    public final void onPurchase(PurchaseData purchaseData) {
        DialogController2 dialogController2 = new DialogController2(((VideoAdsSubscriptionFragment4) this.target).getActivity());
        dialogController2.setType(1);
        byte b10 = (byte) 2;
        ChoiceListener choiceListener = new ChoiceListener(this, b10);
        MultiActionHandler2 multiActionHandler2 = dialogController2.handler;
        if (multiActionHandler2 == null) {
            multiActionHandler2 = new MultiActionHandler2((byte) 1, false);
            dialogController2.handler = multiActionHandler2;
        }
        multiActionHandler2.target = choiceListener;
    }

    /**
     * Dismisses the dialog only if it is showing, then calls showTypedDialog(false) unless the
     * host activity is finishing.
     */
    public final void dismissDialog() {
        DialogController dialogController = (DialogController) this.target;
        Dialog dialog = dialogController.dialog;
        if (dialog != null && dialog.isShowing()) {
            dialogController.dialog.dismiss();
        }
        if (!((MainActivity) dialogController.host).isFinishing()) {
            dialogController.showTypedDialog(false);
        }
    }

    // ResultListener's hook: no kind of this class is handed a fragment through it, so it has nothing to do.
    @Override
    public final void accept(BaseFragment3 fragment) {
    }

    // StateListener's hook: no kind of this class is registered where a state change is sent.
    @Override
    public final void onStateChanged(boolean state) {
    }

    // ValueListener's hook: no kind of this class is given a time to keep.
    @Override
    public final void setTimestamp(long timestamp) {
    }
}
