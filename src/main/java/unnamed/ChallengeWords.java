/*
 * Combines a daily five-letter word challenge with several unrelated callbacks in one class. The
 * kind byte and the untyped delegate fixed at construction decide which role an instance plays,
 * and most instance methods cast delegate to the type their role expects. The static challenge
 * methods pick today's word from a local words table, cache it in SharedPreferences, keep each
 * user's guesses per course in a progress table, and mark that row with sync 0 so the Firestore
 * upload paths push it. Other members run X25519 key exchange through a Conscrypt provider, place
 * a status guard view from window insets, update an atomic state by compare-and-set, dispatch long
 * clicks by kind, report crashes and forward list changes.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.work.impl.WorkDatabase_Impl;

import com.norvotix.activities.MainActivity;
import com.norvotix.activities.baseGames.AbcActivity;
import com.norvotix.activities.baseGames.AbstractActivity;
import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.lang.ref.Reference;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.WeakHashMap;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.KeyAgreement;

import org.greenrobot.eventbus.EventBus;

/**
 * Which interface method makes sense depends on the constructor used; calling one whose cast of
 * delegate does not match the stored object throws ClassCastException.
 */
public final class ChallengeWords implements OnOptionClickListener, CursorProvider, KeyDeriver2, Dismissable, TextCallback, SuccessListener, ListUpdateListener, WindowInsetsListener, ResultCallback19, ErrorListener {
    /**
     * Single-column projection that query2 asks MediaStore to return for each thumbnail row.
     */
    public static final String[] imageProjection;
    /**
     * Fixed 16-byte prefix: createKeyExchange checks that a generated private key's encoding
     * starts with it, and derive prepends it to 32 raw key bytes to rebuild the 48-byte PKCS#8
     * form.
     */
    public static final byte[] privateKeyPrefix;
    /**
     * Fixed 12-byte prefix: createKeyExchange checks that a generated public key's encoding starts
     * with it, and derive prepends it to 32 raw bytes to rebuild the 44-byte X.509 form.
     */
    public static final byte[] publicKeyPrefix;
    /**
     * Role selector set once per instance; onLongClick and onApplyWindowInsets branch on it, and
     * the constructors below set 0, 15 and 25 themselves.
     */
    public final byte kind;
    /**
     * Role target read through a cast in each instance method; the (byte, boolean) constructor
     * leaves it null.
     */
    public Object delegate;

    static {
        privateKeyPrefix = new byte[]{6, 103, 46, 100, 52, 63, 105, 9, 121, 8, 99, 68, 64, 12, 56, 111};
        publicKeyPrefix = new byte[]{48, 42, 48, 5, 6, 3, 43, 101, 110, 3, 33, 0};
        imageProjection = new String[]{"_data"};
    }

    /**
     * General constructor: b becomes kind as given, as in createKeyExchange, which passes the
     * provider with kind 2.
     */
    public ChallengeWords(final Object delegate, final byte b) {
        this.kind = b;
        this.delegate = delegate;
    }

    /**
     * Kind 0 around a WorkDatabase_Impl; a DatabaseWorkHelper with tag 3 is also built for the
     * same database.
     */
    public ChallengeWords(final WorkDatabase_Impl workDatabase_Impl) {
        this.kind = 0;
        this.delegate = workDatabase_Impl;
        new DatabaseWorkHelper(workDatabase_Impl, (byte) 3);
    }

    /**
     * Only kind is set, so delegate stays null and any method that casts and dereferences it
     * fails.
     */
    public ChallengeWords(final byte kind, final boolean b) {
        this.kind = kind;
    }

    /**
     * Kind 15 holding a new AtomicBoolean that starts with b.
     */
    public ChallengeWords(final boolean b) {
        this.kind = 15;
        this.delegate = new AtomicBoolean(b);
    }

    /**
     * Kind 25 holding the atomic holder that updateState and getState share, starting at
     * Sentinels3.INITIAL.
     */
    public ChallengeWords() {
        this.kind = 25;
        this.delegate = AtomicFactory.create(Sentinels3.INITIAL);
    }

    /**
     * Returns the wordID of the earliest word dated today or later for course n whose text passes
     * isWordValid, or 0 when there is none or no cursor comes back. Rows come in ascending day
     * order, so if today's word text is invalid and tomorrow's is valid, tomorrow's id is
     * returned. The finally block closes the cursor on the early return as well as on the normal
     * exit.
     */
    public static int findCourseWordId(final BaseActivity baseActivity, final int n) {
        final int todayEpochDay = AppUtils.getTodayEpochDay();
        final FavoritesDatabase courseDatabase = FavoritesDatabase.getChallengeDatabase(baseActivity);
        final StringBuilder sb = new StringBuilder();
        sb.append("Select wordID from words where courseID = ");
        sb.append(n);
        sb.append(" and day >= ");
        sb.append(todayEpochDay);
        sb.append(" order by day ASC");
        final Cursor cursor = courseDatabase.runQuery(sb.toString());
        if (cursor != null) {
            try {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        final int wordId = cursor.getInt(0);
                        if (isWordValid(n, baseActivity, AppUtils.getTextIfEnabled(n, baseActivity, wordId))) {
                            return wordId;
                        }
                        cursor.moveToNext();
                    }
                }
                return 0;
            } finally {
                cursor.close();
            }
        }
        return 0;
    }

    /**
     * Stores n as lastWordID and the guesses as one comma-joined lastTries value for the current
     * user and course, then tries to push the row to Firestore. A null list stores an empty
     * string, which is how applyLastTries clears old tries. A null context does nothing.
     */
    public static void saveChallengeProgress(final int n, final Context context, final ArrayList list) {
        if (context != null) {
            final String convertTriesToString = convertTriesToString(list);
            final FavoritesDatabase courseDatabase = FavoritesDatabase.getChallengeDatabase(context);
            // The user key is the current user database file name without ".db"; getLastTries,
            // getLastWord, applyLastTries and getRemainingMillis query progress by the same key.
            final String userId = AppPreferences.getCurrentUserDb(context).replace(".db", "");
            final int currentCourseCode = AppUtils.getCurrentCourseCode(context);
            // The loaded row is used only to choose between updating an existing row and inserting
            // a new one.
            final ParamsHolder challengeProgress = loadProgress(currentCourseCode, context, userId);
            try {
                final ContentValues contentValues = new ContentValues();
                contentValues.put("lastWordID", n);
                contentValues.put("lastTries", convertTriesToString);
                // sync 0 flags the row as not yet pushed; both upload paths send only rows in that
                // state.
                contentValues.put("sync", 0);
                if (challengeProgress != null) {
                    courseDatabase.updateProgress(contentValues, new String[] { userId, String.valueOf(currentCourseCode) });
                }
                else {
                    contentValues.put("userID", userId);
                    contentValues.put("courseID", currentCourseCode);
                    contentValues.put("played", 0);
                    contentValues.put("guessed", 0);
                    contentValues.put("inRow", 0);
                    contentValues.put("try1", 0);
                    contentValues.put("try2", 0);
                    contentValues.put("try3", 0);
                    contentValues.put("try4", 0);
                    contentValues.put("try5", 0);
                    contentValues.put("try6", 0);
                    contentValues.put("lastDay", 0);
                    courseDatabase.insertProgress(contentValues);
                }
            }
            catch (Exception ex) {}
            // Upload needs a network type other than 0 and an active host, then a signed-in user.
            if (AppUtils.getNetworkType(context) != 0 && AppUtils.isHostActive(context)) {
                final AccountUser user = FirebaseAuth.getInstance().d();
                if (user != null) {
                    final String userUid = AppUtils.getUserUid(context, user);
                    // This lookup keys progress by the uid from AppUtils.getUserUid, not by the
                    // database-file key used for the write above.
                    final ParamsHolder loadProgress = loadProgress(currentCourseCode, context, userUid);
                    // Only rows whose sync column is 0 are pushed.
                    if (loadProgress != null && loadProgress.sync == 0) {
                        final FirebaseFirestore firestore = FirebaseFirestore.b();
                        // The pushed map holds the course code, lastWordID, the list from
                        // splitValues as l_tries, and ServerTimestamps.NOW as last_change; it is
                        // written with BooleanFlag.SET_OPTION.
                        final HashMap<String, Object> hashMap = new HashMap<String, Object>();
                        hashMap.put("course_id", currentCourseCode);
                        hashMap.put("l_word", loadProgress.lastWordId);
                        hashMap.put("l_tries", loadProgress.splitValues());
                        hashMap.put("last_change", ServerTimestamps.NOW);
                        firestore.a("app").h("c_v1").b("u").h(userUid).b("daily_c").h(String.valueOf(currentCourseCode)).d(hashMap, BooleanFlag.SET_OPTION);
                    }
                }
            }
        }
    }

    /**
     * Accepts only strings of exactly five characters whose every character, after lowercasing,
     * occurs somewhere in the course's challenge alphabet string; null or any other length gives
     * false. With an alphabet missing "é", for example, "Hello" passes and "héllo" fails.
     */
    public static boolean isWordValid(final int n, final Context context, final String s) {
        if (s != null && s.length() == 5) {
            final String alphabet = AppUtils.getChallengeAlphabet(context, n);
            for (int i = 0; i < s.length(); ++i) {
                // The lookup uses the lowercased character, so for uppercase input to match, the
                // alphabet string has to contain the lowercase letters.
                if (!alphabet.contains(String.valueOf(s.toLowerCase().charAt(i)))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Builds a kind-2 instance whose delegate is the Conscrypt provider, after checking that the
     * provider supplies XDH key factory and key agreement and that a freshly generated pair
     * encodes to the fixed layouts: a 48-byte private key starting with privateKeyPrefix and a
     * 44-byte public key starting with publicKeyPrefix. A missing provider or any failed layout
     * check is reported through ErrorLogger and returns null; a provider without XDH makes
     * getInstance throw NoSuchAlgorithmException.
     */
    public static ChallengeWords createKeyExchange() throws NoSuchAlgorithmException {
        final Provider provider = ConscryptProvider.get();
        if (provider == null) {
            ErrorLogger.report("Conscrypt is not available.");
            return null;
        }
        // These lookups only make getInstance throw early when XDH is missing; derive obtains its
        // own instances on each call.
        KeyFactory.getInstance("XDH", provider);
        KeyAgreement.getInstance("XDH", provider);

        final ChallengeWords keyExchange = new ChallengeWords(provider, (byte) 2);
        final KeyPairGenerator generator = KeyPairGenerator.getInstance("XDH", provider);
        // With the XDH algorithm, key size 255 selects X25519, matching the 32-byte raw keys
        // derive expects.
        generator.initialize(255);
        final KeyPair keyPair = generator.generateKeyPair();
        final byte[] encoded = keyPair.getPrivate().getEncoded();
        // 48 is the 16-byte prefix plus 32 raw key bytes, the same layout derive rebuilds.
        if (encoded.length != 48) {
            ErrorLogger.report("Invalid encoded private key length");
            return null;
        }
        if (!ByteUtils2.startsWith(ChallengeWords.privateKeyPrefix, encoded)) {
            ErrorLogger.report("Invalid encoded private key prefix");
            return null;
        }
        Arrays.copyOfRange(encoded, 16, 48);
        final byte[] encodedPublic = keyPair.getPublic().getEncoded();
        // 44 is the 12-byte prefix plus 32 raw key bytes.
        if (encodedPublic.length != 44) {
            ErrorLogger.report("Invalid encoded public key length");
            return null;
        }
        if (!ByteUtils2.startsWith(ChallengeWords.publicKeyPrefix, encodedPublic)) {
            ErrorLogger.report("Invalid encoded public key prefix");
            return null;
        }
        Arrays.copyOfRange(encodedPublic, 12, 44);
        return keyExchange;
    }

    /**
     * Joins the list elements with commas and no spaces, so [crane, slate] gives "crane,slate".
     * Each element is cast to String, so any other type throws ClassCastException. Null and empty
     * lists both give "".
     */
    public static String convertTriesToString(final List list) {
        if (list != null) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < list.size(); ++i) {
                sb.append((String)list.get(i));
                if (i < list.size() - 1) {
                    sb.append(",");
                }
            }
            Logger7.getInstance().log("Challenge-> convertTriesToString: " + sb);
            return sb.toString();
        }
        return "";
    }

    /**
     * Returns today's cached word for the current course when the cached _day equals today's epoch
     * day; otherwise it resolves an id (challengeWordID, or getChallengeWordID when that is 0),
     * looks up its text, caches it through saveChallengeWord and returns it lowercased. A null
     * text is returned as null and nothing is cached.
     */
    public static String getChallengeWord(final Context context, final int challengeWordID) {
        final SharedPreferences preferences = AppPreferences.getChallengePreferences(context);
        String s = null;
        if (preferences != null) {
            final int todayEpochDay = AppUtils.getTodayEpochDay();
            final StringBuilder sb = new StringBuilder();
            sb.append("challenge_");
            sb.append(AppUtils.getCurrentCourseCode(context));
            final String string = sb.toString();
            // Keys are "challenge_" plus the course code plus "_day" or "_word"; for course 12 the
            // day is read from challenge_12_day. A day that is not today makes the cached word
            // count as absent.
            if (preferences.getInt(string.concat("_day"), 0) == todayEpochDay) {
                s = preferences.getString(string.concat("_word"), (String)null);
            }
        }
        if (s == null) {
            int wordId = challengeWordID;
            if (wordId == 0) {
                wordId = getChallengeWordID(context);
            }
            final String textIfEnabled = AppUtils.getTextIfEnabled(AppUtils.getCurrentCourseCode(context), context, wordId);
            if (textIfEnabled != null) {
                AppPreferences.saveChallengeWord(wordId, context, textIfEnabled);
                return textIfEnabled.toLowerCase();
            }
            return textIfEnabled;
        }
        return s;
    }

    /**
     * Resolves today's word id for the current course in up to three steps: the cached id if its
     * _day is today, else the first words row whose day equals today, else the first id on a later
     * day whose text passes isWordValid. A valid later id is cached with its lowercase text and
     * returned at once. A null context gives 0.
     */
    public static int getChallengeWordID(final Context context) {
        if (context == null) {
            return 0;
        }
        final int todayEpochDay = AppUtils.getTodayEpochDay();
        final int currentCourseCode = AppUtils.getCurrentCourseCode(context);
        // The languages_challenge preferences file is opened directly here, while getChallengeWord
        // reaches its preferences through AppPreferences.getChallengePreferences.
        final SharedPreferences sharedPreferences = context.getSharedPreferences("languages_challenge", Context.MODE_PRIVATE);
        int itemCount = 0;
        if (sharedPreferences != null) {
            final int todayEpochDay2 = AppUtils.getTodayEpochDay();
            final StringBuilder sb = new StringBuilder();
            sb.append("challenge_");
            sb.append(AppUtils.getCurrentCourseCode(context));
            final String string = sb.toString();
            if (sharedPreferences.getInt(string.concat("_day"), 0) == todayEpochDay2) {
                // The cached id is stored under challenge_<course>_worID and read only when the
                // matching _day key equals today; otherwise itemCount stays 0.
                itemCount = sharedPreferences.getInt(string.concat("_worID"), 0);
            }
        }
        String textIfEnabled = AppUtils.getTextIfEnabled(currentCourseCode, context, itemCount);
        Logger7.getInstance().log("Challenge-> getChallengeWordID: " + itemCount + " " + textIfEnabled + " " + todayEpochDay);
        // A cached id is validated again, so one whose text no longer passes isWordValid falls
        // through to the database lookups.
        if (itemCount == 0 || !isWordValid(currentCourseCode, context, textIfEnabled)) {
            final FavoritesDatabase courseDatabase = FavoritesDatabase.getChallengeDatabase(context);
            // Only the first row dated exactly today is taken; no row leaves itemCount as it was.
            final Cursor cursor = courseDatabase.runQuery("Select wordID from words where courseID = " + currentCourseCode + " and day = " + todayEpochDay);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    itemCount = cursor.getInt(0);
                }
                cursor.close();
            }
            textIfEnabled = AppUtils.getTextIfEnabled(currentCourseCode, context, itemCount);
            isWordValid(currentCourseCode, context, textIfEnabled);
            if (!isWordValid(currentCourseCode, context, textIfEnabled)) {
                // today's word is unusable, take the first valid word of a later day
                final ArrayList<Integer> list = new ArrayList<Integer>();
                // All later ids are read and the cursor closed before any text lookup; they are
                // then checked in ascending day order.
                final Cursor laterCursor = courseDatabase.runQuery("Select wordID from words where courseID = " + currentCourseCode + " and day > " + todayEpochDay + " order by day ASC");
                if (laterCursor != null) {
                    if (laterCursor.getCount() > 0) {
                        laterCursor.moveToFirst();
                        while (!laterCursor.isAfterLast()) {
                            list.add(laterCursor.getInt(0));
                            laterCursor.moveToNext();
                        }
                    }
                    laterCursor.close();
                }
                for (final Integer candidate : list) {
                    final int intValue = candidate;
                    textIfEnabled = AppUtils.getTextIfEnabled(currentCourseCode, context, intValue);
                    if (isWordValid(currentCourseCode, context, textIfEnabled)) {
                        AppPreferences.saveChallengeWord(intValue, context, textIfEnabled.toLowerCase());
                        return intValue;
                    }
                }
            }
        }
        // A zero id or null text leaves the cache untouched, and the id, possibly 0, is returned
        // as is.
        if (itemCount != 0 && textIfEnabled != null) {
            AppPreferences.saveChallengeWord(itemCount, context, textIfEnabled.toLowerCase());
        }
        return itemCount;
    }

    /**
     * Returns null when no row exists; only the first row is read. Each column goes to the
     * ParamsHolder field of its name.
     */
    public static ParamsHolder loadProgress(final int n, final Context context, final String str) {
        // The user key is placed inside quotes in the query text and compared as a string, while
        // courseID is compared as a number.
        final Cursor cursor = FavoritesDatabase.getChallengeDatabase(context).runQuery("Select * from progress where userID = '" + str + "' and courseID = " + n);
        ParamsHolder loadedHolder = null;
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                final int played = cursor.getInt(cursor.getColumnIndex("played"));
                final int guessed = cursor.getInt(cursor.getColumnIndex("guessed"));
                final int inRow = cursor.getInt(cursor.getColumnIndex("inRow"));
                final int lastDay = cursor.getInt(cursor.getColumnIndex("lastDay"));
                final int lastWordId = cursor.getInt(cursor.getColumnIndex("lastWordID"));
                final String lastTries = cursor.getString(cursor.getColumnIndex("lastTries"));
                final int try1 = cursor.getInt(cursor.getColumnIndex("try1"));
                final int try2 = cursor.getInt(cursor.getColumnIndex("try2"));
                final int try3 = cursor.getInt(cursor.getColumnIndex("try3"));
                final int try4 = cursor.getInt(cursor.getColumnIndex("try4"));
                final int try5 = cursor.getInt(cursor.getColumnIndex("try5"));
                final int try6 = cursor.getInt(cursor.getColumnIndex("try6"));
                // sync is the flag both upload paths test: 0 means the row still has to be pushed.
                final int sync = cursor.getInt(cursor.getColumnIndex("sync"));
                loadedHolder = new ParamsHolder();
                loadedHolder.played = played;
                loadedHolder.guessed = guessed;
                loadedHolder.inRow = inRow;
                loadedHolder.lastDay = lastDay;
                loadedHolder.lastWordId = lastWordId;
                loadedHolder.lastTries = lastTries;
                loadedHolder.try1 = try1;
                loadedHolder.try2 = try2;
                loadedHolder.try3 = try3;
                loadedHolder.try4 = try4;
                loadedHolder.try5 = try5;
                loadedHolder.try6 = try6;
                loadedHolder.sync = sync;
            }
            // The cursor is closed whether or not a row was found.
            cursor.close();
        }
        return loadedHolder;
    }

    /**
     * Copies the board rows and, when the stored lastWordID equals n, fills them with the saved
     * guesses and recomputes each cell's state against word n. Row i gets try i, letters beyond a
     * row's cell count are skipped, and rows past the number of tries keep their cells. The copy
     * is shallow: the WordRow and LetterCell objects are shared with the input list, so the
     * changes below also show through it. A null context returns the copy unchanged.
     */
    public static ArrayList applyLastTries(final int n, final Context context, final ArrayList list) {
        final ArrayList rows = new ArrayList(list);
        if (context == null) {
            return rows;
        }
        final FavoritesDatabase courseDatabase = FavoritesDatabase.getChallengeDatabase(context);
        final String userId = AppPreferences.getCurrentUserDb(context).replace(".db", "");
        final int currentCourseCode = AppUtils.getCurrentCourseCode(context);
        final Cursor cursor = courseDatabase.runQuery("Select lastWordID, lastDay from progress where userID = '" + userId + "' and courseID = " + currentCourseCode);
        int lastDay = 0;
        int lastWordId = 0;
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                lastWordId = cursor.getInt(0);
                lastDay = cursor.getInt(1);
            }
            cursor.close();
        }
        AppUtils.getTodayEpochDay();
        if (lastWordId == n) {
            final String textIfEnabled = AppUtils.getTextIfEnabled(currentCourseCode, context, n);
            final List lastTries = getLastTries(context);
            // tries of a finished word from an earlier day are reset
            if (lastDay != AppUtils.getTodayEpochDay() && !lastTries.isEmpty() && textIfEnabled != null && lastTries.contains(textIfEnabled.toLowerCase())) {
                // Example: word "crane" finished on an earlier day with tries [slate, crane]; the
                // stored tries become "" and the local list is emptied, so no row is filled below.
                saveChallengeProgress(n, context, null);
                lastTries.clear();
            }
            // Filling needs both the word text, for the state computation, and at least one saved
            // try.
            if (textIfEnabled != null && !lastTries.isEmpty()) {
                for (int i = 0; i < rows.size(); ++i) {
                    if (i < lastTries.size()) {
                        for (int j = 0; j < ((WordRow) rows.get(i)).cells.size(); ++j) {
                            if (j < ((String) lastTries.get(i)).length()) {
                                ((LetterCell) ((WordRow) rows.get(i)).cells.get(j)).letter = String.valueOf(((String) lastTries.get(i)).charAt(j));
                            }
                        }
                        // States are computed only after every letter of the row is set, because
                        // getLetterState reads the whole row to count occurrences.
                        for (int k = 0; k < ((WordRow) rows.get(i)).cells.size(); ++k) {
                            ((LetterCell) ((WordRow) rows.get(i)).cells.get(k)).state = getLetterState(textIfEnabled.toLowerCase(), (WordRow) rows.get(i), k);
                        }
                    }
                }
            }
        }
        // Logs whether the returned rows are empty.
        Logger7.getInstance().log("Challenge-> convertTriesToList: " + rows.isEmpty());
        return rows;
    }

    /**
     * Splits the stored lastTries of the current user and course at commas. StringTokenizer skips
     * empty tokens, so "a,,b" yields [a, b], and a null or empty column yields an empty list. A
     * null context or missing row also gives an empty list, never null.
     */
    public static ArrayList getLastTries(final Context context) {
        ArrayList<String> list = new ArrayList<String>();
        if (context != null) {
            final String userId = AppPreferences.getCurrentUserDb(context).replace(".db", "");
            final int currentCourseCode = AppUtils.getCurrentCourseCode(context);
            final Cursor cursor = FavoritesDatabase.getChallengeDatabase(context).runQuery("Select lastTries from progress where userID = '" + userId + "' and courseID = " + currentCourseCode);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    final String string = cursor.getString(0);
                    list = new ArrayList<String>();
                    if (string != null && !string.isEmpty()) {
                        final StringTokenizer stringTokenizer = new StringTokenizer(string, ",");
                        while (stringTokenizer.hasMoreTokens()) {
                            list.add(stringTokenizer.nextToken());
                        }
                    }
                    Logger7.getInstance().log("Challenge-> convertTriesToList: " + list.isEmpty());
                }
                cursor.close();
            }
        }
        Logger7.getInstance().log("Challenge-> getLastTries: isEmpty: " + list.isEmpty());
        return list;
    }

    /**
     * With fewer than 6 tries, this returns the number of tries. With exactly 6, it returns 6 when
     * the sixth try equals the last word, ignoring case, and 0 otherwise. A null last word also
     * gives 0.
     */
    // When the challenge dialog first popped up; 0 while it has never been shown.
    public static long getLastShownTime(final Context context) {
        // Null preferences give the same 0 as a missing key.
        SharedPreferences preferences = AppPreferences.getPreferences(context);
        return preferences != null ? preferences.getLong("challenge_dialog_state_1_time", 0L) : 0L;
    }

    /**
     * Example: tries [slate, crane] give 2, and a row holding more than six tries returns its
     * size. Each call queries progress once through getLastTries, and once more through
     * getLastWord when there are exactly six tries.
     */
    public static int getChallengeStatus(final Context context) {
        final List lastTries = getLastTries(context);
        if (lastTries.size() == 6) {
            return ((String) lastTries.get(5))
                    .equalsIgnoreCase(getLastWord(context)) ? 6 : 0;
        }
        return lastTries.size();
    }

    /**
     * Returns the text of the stored lastWordID for the current user and course, lowercased; a
     * null context, no row, an id of 0 or a missing text all give null.
     */
    public static String getLastWord(final Context context) {
        if (context == null) {
            return null;
        }
        final FavoritesDatabase courseDatabase = FavoritesDatabase.getChallengeDatabase(context);
        final String userId = AppPreferences.getCurrentUserDb(context).replace(".db", "");
        final int currentCourseCode = AppUtils.getCurrentCourseCode(context);
        final Cursor cursor = courseDatabase.runQuery("Select lastWordID from progress where userID = '" + userId + "' and courseID = " + currentCourseCode);
        int lastWordId = 0;
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                lastWordId = cursor.getInt(0);
            }
            cursor.close();
        }
        if (lastWordId != 0) {
            final String textIfEnabled = AppUtils.getTextIfEnabled(currentCourseCode, context, lastWordId);
            if (textIfEnabled != null) {
                return textIfEnabled.toLowerCase();
            }
        }
        return null;
    }

    // 0 = empty cell, 1 = letter in place, 2 = letter elsewhere in the word, 3 = no occurrence left
    public static int getLetterState(final String str, final WordRow wordRow, final int i) {
        // Each cell letter is treated as one character: the row is joined into sb and indexed by
        // cell position, so row and answer must line up one character per cell, and the row must
        // have at least as many cells as str has characters.
        final ArrayList cells = wordRow.cells;
        if (((LetterCell)cells.get(i)).letter.isEmpty()) {
            return 0;
        }
        final StringBuilder sb = new StringBuilder();
        for (int j = 0; j < cells.size(); ++j) {
            sb.append(((LetterCell)cells.get(j)).letter.toLowerCase());
        }
        final char letter = sb.charAt(i);
        // The loops below compare against str as given, so str must already be lowercase, as
        // applyLastTries passes it.
        if (str.toLowerCase().charAt(i) == letter) {
            return 1;
        }
        // Occurrences of the letter in the answer, minus those matched exactly anywhere in the
        // row, minus those taken by earlier misplaced copies; a result above 0 means one is still
        // left for this cell. Example: answer crane, guess eerie: the last e is exact (1), so both
        // leading e find the single e already used and get 3.
        int remaining = 0;
        for (int k = 0; k < str.length(); ++k) {
            if (str.charAt(k) == letter) {
                ++remaining;
            }
        }
        for (int l = 0; l < str.length(); ++l) {
            if (str.charAt(l) == letter && str.charAt(l) == sb.charAt(l)) {
                --remaining;
            }
        }
        // Only positions before i are counted, so with two misplaced copies and one spare
        // occurrence, the left copy gets 2 and the right one gets 3.
        for (int m = 0; m < i; ++m) {
            if (sb.charAt(m) == letter && str.charAt(m) != sb.charAt(m)) {
                --remaining;
            }
        }
        if (remaining > 0) {
            return 2;
        }
        return 3;
    }

    /**
     * Returns the milliseconds until one day after getTodayStartUtc when the stored lastDay equals
     * today, else 0. If that day began 18 hours ago, 86,400,000 − 64,800,000 = 21,600,000 ms, or 6
     * hours, remain. No row or a null context also gives 0.
     */
    public static long getRemainingMillis(final Context context) {
        long remaining = 0L;
        if (context != null) {
            final String userId = AppPreferences.getCurrentUserDb(context).replace(".db", "");
            final int currentCourseCode = AppUtils.getCurrentCourseCode(context);
            final Cursor cursor = FavoritesDatabase.getChallengeDatabase(context).runQuery("Select lastDay from progress where userID = '" + userId + "' and courseID = " + currentCourseCode);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    final long today = AppUtils.getTodayEpochDay();
                    if (cursor.getInt(0) == today) {
                        remaining = AppUtils.getTodayStartUtc() + 86400000L - AppUtils.getCurrentTimeMillis();
                    }
                    AppUtils.getCurrentTimeMillis();
                    AppUtils.epochDayToMillis((int) today);
                }
                cursor.close();
            }
        }
        return remaining;
    }

    /**
     * Splits the time left until one day after getTodayStartUtc into hour and minute strings. For
     * 18,300,000 ms, hours = 5 and minutes = 305 − 300 = 5. Values under 10 are combined with "0"
     * through StringHelper.concat, and larger ones are used as they are.
     */
    public static String[] getCountdownParts() {
        final Calendar now = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.getDefault());
        now.setTimeInMillis(AppUtils.getCurrentTimeMillis());
        now.setTimeInMillis(AppUtils.getCurrentTimeMillis());
        final Calendar calendarNow = AppUtils.getCalendarNow();
        calendarNow.setTimeInMillis(AppUtils.getTodayStartUtc() + 86400000L);
        final long remaining = calendarNow.getTimeInMillis() - now.getTimeInMillis();
        final long hours = remaining / 3600000L;
        final long minutes = remaining / 60000L - 60L * hours;

        return new String[] { hours < 10L ? StringHelper.concat(hours, "0") : String.valueOf(hours), minutes < 10L ? StringHelper.concat(minutes, "0") : String.valueOf(minutes) };
    }

    /**
     * Used when delegate is a CrashController: it submits a CrashReportTask stamped with the
     * current time to the controller's background worker and blocks until the task completes. The
     * controller's lock is held throughout, so concurrent uncaught exceptions are handled one
     * after another. A timeout logs that reports could not be sent, and any other failure is
     * logged with its exception.
     */
    public final void reportCrash(final CrashSession crashSession, final Thread thread, final Throwable t) {
        final CrashController crashController = (CrashController) this.delegate;
        synchronized (crashController) {
            Objects.toString(t);
            thread.getName();
            Log.isLoggable("FirebaseCrashlytics", 3);
            CrashlyticsDebug.checkThread();
            final long currentTimeMillis = System.currentTimeMillis();
            final Task submit = ((CrashTaskHolder) crashController.workers.background).submit(new CrashReportTask(crashController, currentTimeMillis, t, thread, crashSession));
            try {
                TaskAwaiter.awaitResult(submit);
            } catch (TimeoutException timeout) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", (Throwable)null);
            } catch (Exception ex) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", ex);
            }
        }
    }

    /**
     * For any kind but 14, delegate is a ScreenInsets that records the bottom, left and right
     * insets and updates itself, and the insets pass through unchanged. For kind 14, delegate is a
     * ContentFragment: its anchor view is moved below the system bars, a status guard view of the
     * same height is created or resized, and the top inset may be consumed before the rest is
     * dispatched to the view.
     */
    @Override
    public final InsetsCompat onApplyWindowInsets(final View view, final InsetsCompat insetsCompat) {
        InsetsCompat consumed = insetsCompat;

        if (this.kind != 14) {
            final ScreenInsets screenInsets = (ScreenInsets) this.delegate;
            screenInsets.bottom = insetsCompat.getBottom();
            screenInsets.left = insetsCompat.getLeft();
            screenInsets.right = insetsCompat.getRight();
            screenInsets.update();
            return insetsCompat;
        }
        final int top = insetsCompat.getTop();
        final ContentFragment contentFragment = (ContentFragment) this.delegate;
        final Context context = contentFragment.context;
        // adjustedTop starts as the full top inset and drops to 0 only when a guard is shown and
        // applyTopInset is false; the insets are rebuilt below only if it changed.
        int adjustedTop = insetsCompat.getTop();
        boolean showGuard;
        if (contentFragment.anchorView != null && contentFragment.anchorView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) contentFragment.anchorView.getLayoutParams();
            final boolean shown = contentFragment.anchorView.isShown();
            boolean layoutChanged;
            if (shown) {
                // Both rects are allocated once and reused on later inset passes.
                if (contentFragment.visibleRect == null) {
                    contentFragment.visibleRect = new Rect();
                    contentFragment.otherRect = new Rect();
                }
                final Rect visibleRect = contentFragment.visibleRect;
                final Rect otherRect = contentFragment.otherRect;
                visibleRect.set(insetsCompat.getLeft(), insetsCompat.getTop(), insetsCompat.getRight(), insetsCompat.getBottom());
                // visibleRect is read back after applySystemInsets, and its top, left and right
                // become the anchor's margins.
                WindowInsetsHelper.applySystemInsets(contentFragment.container, visibleRect, otherRect);
                final int top2 = visibleRect.top;
                final int left = visibleRect.left;
                final int right = visibleRect.right;
                final ViewGroup container = contentFragment.container;
                final WeakHashMap tags = ViewCompat2.tags;
                final InsetsCompat rootInsets = RootInsetsHelper.getRootInsets(container);
                int left2;
                int right2;
                // Without root insets the guard's side margins are 0, so it spans the full width.
                if (rootInsets == null) {
                    left2 = 0;
                    right2 = 0;
                }
                else {
                    left2 = rootInsets.getLeft();
                    right2 = rootInsets.getRight();
                }
                // layoutChanged avoids calling setLayoutParams, which would request a new layout,
                // when the margins already match.
                if (marginLayoutParams.topMargin == top2 && marginLayoutParams.leftMargin == left && marginLayoutParams.rightMargin == right) {
                    layoutChanged = false;
                }
                else {
                    marginLayoutParams.topMargin = top2;
                    marginLayoutParams.leftMargin = left;
                    marginLayoutParams.rightMargin = right;
                    layoutChanged = true;
                }
                // The guard is created once, hidden, and added as the container's last child with
                // a height equal to the anchor's top margin; later passes only resize it when its
                // height or side margins differ.
                if (top2 > 0 && contentFragment.statusGuard == null) {
                    (contentFragment.statusGuard = new View(context)).setVisibility(View.GONE);
                    final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, marginLayoutParams.topMargin, Gravity.TOP | Gravity.LEFT);
                    layoutParams.leftMargin = left2;
                    layoutParams.rightMargin = right2;
                    contentFragment.container.addView(contentFragment.statusGuard, -1, layoutParams);
                }
                else {
                    final View existingGuard = contentFragment.statusGuard;
                    if (existingGuard != null) {
                        final ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) existingGuard.getLayoutParams();
                        final int height = layoutParams2.height;
                        final int topMargin = marginLayoutParams.topMargin;
                        if (height != topMargin || layoutParams2.leftMargin != left2 || layoutParams2.rightMargin != right2) {
                            layoutParams2.height = topMargin;
                            layoutParams2.leftMargin = left2;
                            layoutParams2.rightMargin = right2;
                            contentFragment.statusGuard.setLayoutParams(layoutParams2);
                        }
                    }
                }
                final View statusGuard = contentFragment.statusGuard;
                showGuard = statusGuard != null;
                if (showGuard && statusGuard.getVisibility() != View.VISIBLE) {
                    final View statusGuard2 = contentFragment.statusGuard;
                    // The color is chosen only while the guard is not yet visible: light when bit
                    // 0x2000 of the window's system UI visibility is set, the default guard color
                    // otherwise.
                    statusGuard2.setBackgroundColor((statusGuard2.getWindowSystemUiVisibility() & 0x2000) != 0
                            ? context.getColor(R.color.abc_decor_view_status_guard_light)
                            : context.getColor(R.color.abc_decor_view_status_guard));
                }
                if (!contentFragment.applyTopInset && showGuard) {
                    adjustedTop = 0;
                }
            }
            else if (marginLayoutParams.topMargin != 0) {
                marginLayoutParams.topMargin = 0;
                showGuard = false;
                layoutChanged = true;
            }
            else {
                showGuard = false;
                layoutChanged = false;
            }
            if (layoutChanged) {
                contentFragment.anchorView.setLayoutParams(marginLayoutParams);
            }
        }
        else {
            // Without an anchor using margin layout params no guard is shown, and the top inset
            // stays as received.
            showGuard = false;
        }
        final View statusGuard3 = contentFragment.statusGuard;
        if (statusGuard3 != null) {
            statusGuard3.setVisibility(showGuard ? View.VISIBLE : View.GONE);
        }
        // The rebuilt insets keep left, right and bottom and replace only top, through the
        // consumer for API 34 and up, 30 and up, or older.
        if (top != adjustedTop) {
            final int left3 = insetsCompat.getLeft();
            final int right3 = insetsCompat.getRight();
            final int bottom = insetsCompat.getBottom();
            final int sdkInt = Build.VERSION.SDK_INT;
            InsetsConsumerBase insetsConsumer;
            if (sdkInt >= 34) {
                insetsConsumer = new InsetsConsumerApi34(insetsCompat);
            }
            else if (sdkInt >= 30) {
                insetsConsumer = new InsetsConsumerApi30(insetsCompat);
            }
            else {
                insetsConsumer = new InsetsConsumerBase(insetsCompat);
            }
            insetsConsumer.setInsets(InsetsFactory.create(left3, adjustedTop, right3, bottom));
            consumed = insetsConsumer.build();
        }
        final WeakHashMap tags2 = ViewCompat2.tags;
        final WindowInsets platformInsets = consumed.getPlatformInsets();
        // If the view's own inset handling returns different platform insets, those are wrapped
        // and returned instead.
        if (platformInsets != null) {
            final WindowInsets onApplyInsets = ViewInsetsHelper.onApplyInsets(view, platformInsets);
            if (!onApplyInsets.equals(platformInsets)) {
                consumed = InsetsCompat.wrap(onApplyInsets, view);
            }
        }
        return consumed;
    }

    /**
     * Compare-and-set loop over the kind-25 atomic holder. The incoming state replaces the current
     * one when the current is DataStoreEmpty, the INITIAL sentinel, or a DataStoreVersioned with a
     * lower version; a current DataStoreValue, or a versioned one at an equal or higher version,
     * is kept. It returns whichever state ends up stored, or null when the current is an
     * IndexedTarget or of any other type.
     */
    public final ContinuationState2 updateState(final ContinuationState2 continuationState2) {
        final AtomicValue dataStoreHolder = (AtomicValue) this.delegate;
        Object value;
        ContinuationState2 next;
        do {
            value = dataStoreHolder.getValue();
            next = (ContinuationState2) value;
            if (!(next instanceof DataStoreEmpty) && !ObjectEquality.areEqual(next, Sentinels3.INITIAL)) {
                if (!(next instanceof DataStoreVersioned)) {
                    if (!(next instanceof DataStoreValue)) {
                        if (next instanceof IndexedTarget) {
                            Logger2.error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542");
                            return null;
                        }
                        Assert.fail();
                        return null;
                    }
                    // the current value is kept
                    continue;
                }
                // Example: stored version 3 and incoming 3 keeps the stored state; incoming 4
                // replaces it.
                if (continuationState2.version <= ((DataStoreVersioned) next).version) {
                    continue;
                }
            }
            next = continuationState2;
        } while (!dataStoreHolder.compareAndSet(value, next));
        return next;
    }

    /**
     * Pushes the full progress row of course i for the signed-in user when its sync is 0: last
     * day, last word, played, guessed, inRow under the key row, the six try counters as stats, and
     * the split tries. Success goes to an UploadSuccessListener given firestore, uid, course and
     * context, and failure to a TaskFailureListener2 with tag 1. Offline, without an active host,
     * without a user, or with a synced row, nothing is sent.
     */
    public final void uploadProgress(final Context context, final int i) {
        if (context != null && AppUtils.getNetworkType(context) != 0 && AppUtils.isHostActive(context)) {
            final AccountUser user = FirebaseAuth.getInstance().d();
            if (user != null) {
                final String userUid = AppUtils.getUserUid(context, user);
                final ParamsHolder loadProgress = loadProgress(i, context, userUid);
                if (loadProgress != null && loadProgress.sync == 0) {
                    final FirebaseFirestore firestore = FirebaseFirestore.b();
                    final HashMap<String, Object> hashMap = new HashMap<String, Object>();
                    hashMap.put("course_id", i);
                    hashMap.put("last_change", ServerTimestamps.NOW);
                    hashMap.put("l_day", loadProgress.lastDay);
                    hashMap.put("l_word", loadProgress.lastWordId);
                    hashMap.put("played", loadProgress.played);
                    hashMap.put("guessed", loadProgress.guessed);
                    hashMap.put("row", loadProgress.inRow);
                    // stats keeps the counter order: index 0 holds try1 and index 5 holds try6.
                    final ArrayList<Integer> list = new ArrayList<Integer>();
                    list.add(loadProgress.try1);
                    list.add(loadProgress.try2);
                    list.add(loadProgress.try3);
                    list.add(loadProgress.try4);
                    list.add(loadProgress.try5);
                    list.add(loadProgress.try6);
                    hashMap.put("stats", list);
                    hashMap.put("l_tries", loadProgress.splitValues());
                    firestore.a("app").h("c_v1").b("u").h(userUid).b("daily_c").h(String.valueOf(i)).d(hashMap, BooleanFlag.SET_OPTION)
                            .addOnSuccessListener(new UploadSuccessListener(this, firestore, userUid, i, context))
                            .addOnFailureListener(new TaskFailureListener2((byte) 1));
                }
            }
        }
    }

    /**
     * Rebuilds full encodings from 32-byte raw keys by prepending the fixed prefixes, decodes them
     * with the provider's XDH key factory and runs a single-phase key agreement, returning the
     * shared secret. A key of any other length throws InvalidKeyException before decoding.
     * delegate must be the Provider, as createKeyExchange sets it.
     */
    @Override
    public final byte[] derive(final byte[] privateKey, final byte[] publicKey) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException {
        final Provider provider = (Provider) this.delegate;
        final KeyFactory keyFactory = KeyFactory.getInstance("XDH", provider);
        if (privateKey.length != 32) {
            throw new InvalidKeyException("Invalid X25519 private key");
        }
        final PrivateKey decodedPrivate = keyFactory.generatePrivate(new PKCS8EncodedKeySpec(KeyEncoding.concat(ChallengeWords.privateKeyPrefix, privateKey)));
        if (publicKey.length != 32) {
            throw new InvalidKeyException("Invalid X25519 public key");
        }
        final PublicKey decodedPublic = keyFactory.generatePublic(new X509EncodedKeySpec(KeyEncoding.concat(ChallengeWords.publicKeyPrefix, publicKey)));
        final KeyAgreement agreement = KeyAgreement.getInstance("XDH", provider);
        agreement.init(decodedPrivate);
        agreement.doPhase(decodedPublic, true);
        return agreement.generateSecret();
    }

    /**
     * Queries MediaStore thumbnails of kind 1 whose image_id equals the last path segment of uri,
     * returning only the _data column. The id is passed as a bound selection argument, and
     * delegate must be a ContentResolver.
     */
    @Override
    public final Cursor query2(final Uri uri) {
        final String lastPathSegment = uri.getLastPathSegment();
        final String[] mSelectionArgs = { lastPathSegment };
        return ((ContentResolver) this.delegate).query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, imageProjection, "kind = 1 AND image_id = ?", mSelectionArgs, (String) null);
    }

    /**
     * Removes only the handler callbacks and messages tagged with this token, whereas onFailure
     * clears all of them first.
     */
    @Override
    public final void onSuccess(final MenuModel messageToken, final MenuItemData responseSink) {
        ((TouchDispatcher2) this.delegate).handler.removeCallbacksAndMessages(messageToken);
    }

    /**
     * ComponentExecutors must be set, otherwise this throws IllegalStateException. serviceProvider is
     * the only provider not passed through ProviderFactory4.memoize. The four derived providers
     * share the same three sources and differ only in their byte tag.
     */
    public final ServiceContainer buildServices() {
        final ComponentExecutors scheduledCall = (ComponentExecutors) this.delegate;
        if (scheduledCall != null) {
            // The container is filled field by field: the three base providers come first, because
            // each DerivedProvider takes all three.
            final ServiceContainer call = new ServiceContainer(0);
            call.sessionProvider = ProviderFactory4.memoize(new ServiceProvider2(scheduledCall, (byte) 0));
            final LazyProvider lazyProvider = ProviderFactory4.memoize(new ServiceProvider2(scheduledCall, (byte) 2));
            call.lazyProvider = lazyProvider;
            final ServiceProvider2 serviceProvider2 = new ServiceProvider2(scheduledCall, (byte) 1);
            call.serviceProvider = serviceProvider2;
            call.derivedOne = ProviderFactory4.memoize(new DerivedProvider((LazyProvider) call.sessionProvider, lazyProvider, serviceProvider2, (byte) 2));
            call.derivedTwo = ProviderFactory4.memoize(new DerivedProvider((LazyProvider) call.sessionProvider, (LazyProvider) call.lazyProvider, (ServiceProvider2) call.serviceProvider, (byte) 3));
            call.derivedThree = ProviderFactory4.memoize(new DerivedProvider((LazyProvider) call.sessionProvider, (LazyProvider) call.lazyProvider, (ServiceProvider2) call.serviceProvider, (byte) 0));
            call.derivedFour = ProviderFactory4.memoize(new DerivedProvider((LazyProvider) call.sessionProvider, (LazyProvider) call.lazyProvider, (ServiceProvider2) call.serviceProvider, (byte) 1));

            return call;
        }
        throw new IllegalStateException(ComponentExecutors.class.getCanonicalName() + " must be set");
    }

    public final void onMessage(final String s) {
    }

    // A press released on a view runs the same action as onLongClick (kinds 4 and 8 are release handlers).
    @Override
    public final boolean onOptionClick(View view) {
        return onLongClick(view);
    }

    /**
     * Dispatches on kind and casts delegate for each branch: 3 moves an AbcActivity to a later
     * iteration, 4 submits the lowercase button as an answer, 5 handles a letter tap, 8 builds an
     * AlertDialogBuilder from four string resources, 11 opens the referral invite, 21 flips a
     * toggle, 26 posts event 18 and finishes the activity, and any other kind shuts down a
     * PromoDialog. It always returns false, so the press is not reported as consumed.
     */
    public final boolean onLongClick(final View view) {
        if (this.kind != 3) {
            if (this.kind != 4) {
                if (this.kind != 5) {
                    if (this.kind != 8) {
                        if (this.kind != 11) {
                            if (this.kind != 21) {
                                if (this.kind != 26) {
                                    // Default branch: clears both callbacks of the controller's
                                    // state, cancels the countdown timer, then marks the dialog
                                    // inactive; each of the first two steps is skipped when its
                                    // holder is null.
                                    final PromoDialog promoDialog = (PromoDialog) this.delegate;
                                    final DialogController controller = (DialogController) promoDialog.controller;
                                    if (controller != null) {
                                        final ControllerState state = (ControllerState) controller.state;
                                        if (state != null) {
                                            final CallbackPair callbacks = (CallbackPair) ((StateWrapper) state.wrapper).callbacks;
                                            callbacks.first = null;
                                            callbacks.second = null;
                                        }
                                    }
                                    final TimerHolder timerHolder = (TimerHolder) promoDialog.timerHolder;
                                    if (timerHolder != null) {
                                        final CountDownTimer timer = (HotOfferTimer) timerHolder.timer;
                                        if (timer != null) {
                                            timer.cancel();
                                        }
                                    }
                                    promoDialog.setActive(false);
                                }
                                else {
                                    // Event 18 goes to the default EventBus before the dialog's
                                    // activity finishes with its transition.
                                    Analytics.postEvent(18, EventBus.getDefault());
                                    ((AbstractActivity) ((HintsBuyDialog) this.delegate).context).finishWithTransition();
                                }
                            } else {
                                ((ToggleHolder) this.delegate).toggle.toggle();
                            }
                        } else {
                            // activityContext is cast to BaseAuthActivity to obtain the signed-in
                            // user whose uid goes into the invite link, so it must be one here;
                            // the later instanceof check guards only the share log.
                            final ReferralManager referralManager = new ReferralManager();
                            final ShareFragment shareFragment = (ShareFragment) this.delegate;
                            final Context context = shareFragment.activityContext;
                            final BaseAuthActivity baseAuthActivity = (BaseAuthActivity) context;
                            referralManager.openInviteLink(context, AppUtils.getUserUid(context, baseAuthActivity.getSignedInUser()));
                            if (shareFragment.activityContext instanceof BaseAuthActivity) {
                                ((BaseAuthActivity) shareFragment.activityContext).logShare("Share and Earn");
                            }
                        }
                    } else {
                        final FavoriteBaseFragment favoriteBaseFragment = (FavoriteBaseFragment) this.delegate;
                        final AlertDialogBuilder showListener = new AlertDialogBuilder(favoriteBaseFragment.context);
                        showListener.setOptions(favoriteBaseFragment.context.getResources().getString(R.string.fa_di_de_ti), favoriteBaseFragment.context.getResources().getString(R.string.fa_di_de_ms_pl), favoriteBaseFragment.context.getResources().getString(R.string.fa_di_de_de), favoriteBaseFragment.context.getResources().getString(R.string.fa_di_de_ca), false);
                        // The dialog's choices are handled by a TaggedDelegate3 with tag 6 that
                        // wraps this instance.
                        showListener.setListener(new TaggedDelegate3(this, (byte) 6));
                    }
                } else {
                    final LetterViewHolder3 letterViewHolder3 = (LetterViewHolder3) this.delegate;
                    final TaskHolder taskHolder = (TaskHolder)letterViewHolder3.container.taskHolder;
                    if (taskHolder != null) {
                        // The adapter position indexes letterGameFragment.letters, so it must
                        // still be a valid position when the tap is handled.
                        final int bindingAdapterPosition = letterViewHolder3.getBindingAdapterPosition();
                        final LetterGameFragment letterGameFragment = (LetterGameFragment) taskHolder.secondary;
                        if (letterGameFragment.clickEnabled) {
                            // A tap on the currently selected letter marks it with 1, shows it in
                            // the primary text view and plays its sound, starting the animation
                            // after the returned delay; any other letter resets the selection.
                            // Both paths repaint the tapped cell with the same drawable and
                            // different second ids.
                            if (letterGameFragment.selectedLetterId == ((LetterItem2) letterGameFragment.letters.get(bindingAdapterPosition)).id) {
                                letterGameFragment.setCellBackground(R.drawable.alphabet_rectangle_buttons_bg, 2131230932, view.findViewById(R.id.letter_container), true);
                                letterGameFragment.markLetter(letterGameFragment.selectedLetterId, 1);
                                ((TextViewCustom)taskHolder.primary).setText(letterGameFragment.selectedLetter);
                                letterGameFragment.animateLetter(letterGameFragment.letterView, letterGameFragment.audio.playLetter(letterGameFragment.selectedLetterId, 500L, false).getDelay());
                            } else {
                                letterGameFragment.setCellBackground(R.drawable.alphabet_rectangle_buttons_bg, 2131230930, view.findViewById(R.id.letter_container), true);
                                letterGameFragment.resetLetter(letterGameFragment.selectedLetterId);
                            }
                        }
                    }
                }
            } else {
                final AlphabetUpperLowerFragment alphabetUpperLowerFragment = (AlphabetUpperLowerFragment) this.delegate;
                // Guarded by clickEnabled and by index still lying inside capitalSmallList, so
                // taps after the last pair do nothing.
                if (alphabetUpperLowerFragment.clickEnabled && alphabetUpperLowerFragment.index < alphabetUpperLowerFragment.capitalSmallList.size()) {
                    alphabetUpperLowerFragment.checkAnswer(alphabetUpperLowerFragment.lowercaseButton, "l", 1);
                }
            }
        } else {
            final AnswerFragment answerFragment = (AnswerFragment) this.delegate;
            // Only while the fragment is active; the selection is cleared with -1 before the jump.
            if (answerFragment.active) {
                answerFragment.clearSelection(-1);
                final AbcActivity activity = answerFragment.activity;
                // jump to the first iteration whose kind is not one of the listed ones
                for (int i = 0; i < activity.iterations.size(); ++i) {
                    // Kinds 110, 1, 2, 3, 4 and 5 are skipped; if every iteration has one of them,
                    // nothing is scheduled.
                    if (((Token) activity.iterations.get(i)).kind != 110 && ((Token) activity.iterations.get(i)).kind != 2
                            && ((Token) activity.iterations.get(i)).kind != 1 && ((Token) activity.iterations.get(i)).kind != 3
                            && ((Token) activity.iterations.get(i)).kind != 4 && ((Token) activity.iterations.get(i)).kind != 5) {
                        activity.currentIndex = i;
                        activity.scheduleNextIteration(0L);
                        break;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Online with a signed-in user, it requests the user's daily_c entries with a greater-than
     * filter on last_change against the last-change time stored for course n, also passing n and
     * "course_id". Results go to ChallengeStatsListener and failures to FetchFailureListener, both
     * with flag b. When the online checks fail, including on a null context, and b is true,
     * checkAndOpenChallenge runs directly; online without a user nothing happens.
     */
    public final void fetchRecentChanges(final Context context, final int n, final boolean b) {
        if (context != null && AppUtils.getNetworkType(context) != 0 && AppUtils.isHostActive(context)) {
            final AccountUser user = FirebaseAuth.getInstance().d();
            if (user != null) {
                final String userUid = AppUtils.getUserUid(context, user);
                FirebaseFirestore.b().a("app").h("c_v1").b("u").h(userUid).b("daily_c").e(new QueryFilter(FieldPathArg.a("last_change"), FilterOperator.GREATER_THAN, new ChangeTimestamp(new Date(AppPreferences.getChallengeLastChanges(context, n))))).f(n, "course_id").b().addOnFailureListener(new FetchFailureListener(this, b)).addOnSuccessListener(new ChallengeStatsListener(this, context, n, userUid, b));
                return;
            }
        }
        else if (b) {
            final TaggedDelegate3 taggedDelegate3 = (TaggedDelegate3) this.delegate;
            if (taggedDelegate3 != null) {
                final SqliteSchemaHelper sqliteSchemaHelper = (SqliteSchemaHelper) taggedDelegate3.target;
                if (sqliteSchemaHelper != null) {
                    sqliteSchemaHelper.checkAndOpenChallenge();
                }
            }
        }
    }

    /**
     * Clears every pending handler callback, finds the record holding this token by identity, and
     * 200 ms later posts a DelayedTask3 with the following record, or null after the last one,
     * tagged with the token so onSuccess for it can cancel the task. With records [A, B, C] and
     * token B, the task gets C. An unknown token stops after the clearing.
     */
    @Override
    public final void onFailure(final MenuModel messageToken, final MenuItemData responseSink) {
        final TouchDispatcher2 touchDispatcher2 = (TouchDispatcher2) this.delegate;
        touchDispatcher2.handler.removeCallbacksAndMessages(null);
        final ArrayList<TouchRecord> records = touchDispatcher2.records;
        final int size = records.size();
        int index = 0;
        int found;
        while (true) {
            found = -1;
            if (index >= size) {
                break;
            }
            if (messageToken == records.get(index).token) {
                found = index;
                break;
            }
            ++index;
        }
        if (found == -1) {
            return;
        }
        final int nextIndex = found + 1;
        TouchRecord next;
        if (nextIndex < records.size()) {
            next = records.get(nextIndex);
        }
        else {
            next = null;
        }
        touchDispatcher2.handler.postAtTime(new DelayedTask3(this, next, responseSink, messageToken, (byte) 2), messageToken, SystemClock.uptimeMillis() + 200L);
    }

    /**
     * Needs a context, a logged-in user and word translations for course i. It shows a progress
     * dialog on the UI thread, then, if words were stored for the current month and today's id
     * resolves, only syncs recent changes with b true; otherwise it syncs with b false and
     * downloads words starting at month offset 0.
     */
    public final void downloadChallengeWords(final BaseActivity baseActivity, final int i) {
        if (baseActivity == null) {
            return;
        }
        if (!AppUtils.isUserLoggedIn(baseActivity)) {
            return;
        }
        if (!AppUtils.hasWordTranslations(baseActivity, i)) {
            return;
        }
        final Calendar calendarNow = AppUtils.getCalendarNow();
        final Calendar calendarNow2 = AppUtils.getCalendarNow();
        // calendarNow holds the start of today and calendarNow2 the month date stored for course i
        // under challenge_month_date_v2_<i>, which defaults to 0.
        calendarNow.setTimeInMillis(AppUtils.getTodayStartUtc());
        final SharedPreferences sharedPreferences = baseActivity.getSharedPreferences("languages_challenge", Context.MODE_PRIVATE);
        long monthDate = 0L;
        if (sharedPreferences != null) {
            final StringBuilder sb = new StringBuilder("challenge_month_date_v2_");
            sb.append(i);
            monthDate = sharedPreferences.getLong(sb.toString(), 0L);
        }
        calendarNow2.setTimeInMillis(monthDate);
        // getChallengeWordID runs here and again in the check below, and each call can also
        // refresh the cached word.
        Logger7.getInstance().log("Challenge-> downloadChallengeWords: " + monthDate + " " + getChallengeWordID(baseActivity));
        getChallengeWordID(baseActivity);
        final TaggedDelegate3 taggedDelegate3 = (TaggedDelegate3) this.delegate;
        if (taggedDelegate3 != null) {
            final SqliteSchemaHelper sqliteSchemaHelper = (SqliteSchemaHelper) taggedDelegate3.target;
            if (sqliteSchemaHelper != null) {
                Logger7.getInstance().log("Challenge-> onDownloading: showProgressDialog");
                ((MainActivity) sqliteSchemaHelper.secondary).runOnUiThread(new DownloadRunnable(sqliteSchemaHelper, (byte) 0));
            }
        }
        // words of the current month are already stored
        if (monthDate != 0L && calendarNow.get(Calendar.MONTH) == calendarNow2.get(Calendar.MONTH) && getChallengeWordID(baseActivity) != 0) {
            this.fetchRecentChanges(baseActivity, i, true);
        }
        else {
            this.fetchRecentChanges(baseActivity, i, false);
            downloadWords(i, 0, baseActivity);
        }
    }

    /**
     * Requests the words of course n for the month n2 months after the current one, under the
     * database reference v1, words, course, year, month; ProtoWriter receives the calendar, course
     * and offset. Without a network the connection message is reported, and an n2 of 2 or more
     * reports the unexpected-error string instead of downloading.
     */
    public final void downloadWords(final int n, final int n2, final BaseActivity baseActivity) {
        if (n2 < 2) {
            if (AppUtils.getNetworkType(baseActivity) != 0) {
                final Calendar calendarNow = AppUtils.getCalendarNow();
                calendarNow.setTimeInMillis(AppUtils.getTodayStartUtc());
                // A December start with n2 = 1 rolls over to January of the next year, so the year
                // is read only after adding.
                calendarNow.add(Calendar.MONTH, n2);
                final String year = String.valueOf(calendarNow.get(Calendar.YEAR));
                // Calendar.MONTH counts from 0, so 1 is added to put 1 to 12 in the path.
                final String month = String.valueOf(calendarNow.get(Calendar.MONTH) + 1);
                DatabaseFactory.getInstance(FirebaseAppProvider.getDefault(), "https://words-db.example").getReference("v1").child("words").child(String.valueOf(n)).child(year).child(month)
                        .addSingleListener(new ProtoWriter(this, calendarNow, baseActivity, n, n2, (byte) 1));
            }
            else {
                final TaggedDelegate3 taggedDelegate3 = (TaggedDelegate3) this.delegate;
                if (taggedDelegate3 != null) {
                    final SqliteSchemaHelper sqliteSchemaHelper = (SqliteSchemaHelper) taggedDelegate3.target;
                    if (sqliteSchemaHelper != null) {
                        sqliteSchemaHelper.onDownloadError(baseActivity.getResources().getString(R.string.internet_connection_message));
                    }
                }
            }
        }
        else {
            final TaggedDelegate3 taggedDelegate4 = (TaggedDelegate3) this.delegate;
            if (taggedDelegate4 != null) {
                final SqliteSchemaHelper sqliteSchemaHelper2 = (SqliteSchemaHelper) taggedDelegate4.target;
                if (sqliteSchemaHelper2 != null) {
                    sqliteSchemaHelper2.onDownloadError(baseActivity.getResources().getString(R.string.promo_code_result_unexpected_error_code));
                }
            }
        }
    }

    /**
     * Reloads the ConfigHolder kept in the listener's extra field.
     */
    @Override
    public final void onError(final ResultException ex) {
        ((ConfigHolder)((CourseUploadListener) this.delegate).extra).reload();
    }

    /**
     * These four list-update callbacks pass positions, counts and payload unchanged to the
     * matching notify method of delegate.
     */
    @Override
    public final void onChanged(final int n, final int n2, final Object o) {
        ((androidx.recyclerview.widget.c) this.delegate).notifyItemRangeChanged(n, n2, o);
    }

    @Override
    public final void onInserted(final int n, final int n2) {
        ((androidx.recyclerview.widget.c) this.delegate).notifyItemRangeInserted(n, n2);
    }

    @Override
    public final void onMoved(final int n, final int n2) {
        ((androidx.recyclerview.widget.c) this.delegate).notifyItemMoved(n, n2);
    }

    @Override
    public final void onRemoved(final int n, final int n2) {
        ((androidx.recyclerview.widget.c) this.delegate).notifyItemRangeRemoved(n, n2);
    }

    /**
     * Products are kept only when at least two arrived; a shorter list leaves the previous value
     * in place.
     */
    public final void onProductsLoaded(final ArrayList list) {
        if (list.size() >= 2) {
            ((VideoAdsSubscriptionFragment) this.delegate).products = list;
        }
    }

    /**
     * Reads the current state of the same atomic holder that updateState changes, without any loop
     * or lock.
     */
    public final ContinuationState2 getState() {
        return (ContinuationState2) ((AtomicValue) this.delegate).getValue();
    }

    /**
     * Delivers the text only while the referenced context is still available, after hiding
     * progress; result code 3 marks a resend request and 1 any other.
     */
    @Override
    public final void onText(final String s) {
        final EmailVerificationListener emailVerificationListener = (EmailVerificationListener) this.delegate;
        final Reference contextRef = emailVerificationListener.contextRef;
        final BaseAuthActivity activity = emailVerificationListener.activity;
        if (contextRef.get() != null) {
            activity.hideProgress();
            activity.handleEmailVerificationResult(emailVerificationListener.fromResend ? 3 : 1, (Context) contextRef.get(), s);
        }
    }

    /**
     * Dismisses the current dialog if it is showing, then shows the queued items unless the
     * activity is finishing; the dismiss step runs even when it is.
     */
    public final void onDismiss() {
        final DialogManager dialogManager = (DialogManager) this.delegate;
        if (dialogManager.dialog != null && dialogManager.dialog.isShowing()) {
            dialogManager.dialog.dismiss();
        }
        if (!((MainActivity) dialogManager.activity).isFinishing()) {
            dialogManager.showQueued((ArrayList) dialogManager.items);
        }
    }
}
