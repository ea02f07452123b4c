/*
 * Bundles unrelated helpers: static methods read course media rows and word translations from
 * SQLite, load letter stroke paths from a JSON file, split text around a letter and fill a phoneme
 * row, while instance methods act as pass-through converters, weak-key map node factories and flag
 * readers. Instances differ only in the byte kind, which toString, getFlags and resolveFlag switch
 * on. getMediaInfoText passes a media row's word id to loadWordTranslation, and both stroke
 * loaders parse the file through readJsonFile. sendToService takes its target from
 * getFacebookIntent, binds, waits for a binder, sends one bundle and unbinds; both return early
 * once CrashReporter.reportedObjects holds this instance.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvotix.languages.R;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;

public class TypeTag implements IdentityConverter, EntryHelper, Continuation, Restorable, OpenHelperFactory, MarkerInterface, StreamCodec, ViewCondition, Dismissable, SyncSource, BundleListener, FlagSource, KeysetParser {
    /**
     * Fixed at construction and the only per-instance state; toString, getFlags and resolveFlag
     * branch on it, and the SSLSession constructor always sets it to 13.
     */
    public final byte kind;
    /**
     * Boxed, so it can hold null as well as true and false.
     */
    public static Boolean cachedFlag;
    /**
     * Shared instances keyed by kind. Kinds 23 to 28 match the named cases in resolveFlag, while
     * TAG29 and TAG0 to TAG4 fall to its default branch; TAG0 to TAG4 also get 1 from getFlags and
     * Object.toString from toString.
     */
    public static final TypeTag TAG0 = new TypeTag((byte) 0);
    public static final TypeTag TAG1 = new TypeTag((byte) 1);
    public static final TypeTag TAG2 = new TypeTag((byte) 2);
    public static final TypeTag TAG3 = new TypeTag((byte) 3);
    public static final TypeTag TAG4 = new TypeTag((byte) 4);
    public static final TypeTag TAG23 = new TypeTag((byte) 23);
    public static final TypeTag TAG24 = new TypeTag((byte) 24);
    public static final TypeTag TAG25 = new TypeTag((byte) 25);
    public static final TypeTag TAG26 = new TypeTag((byte) 26);
    public static final TypeTag TAG27 = new TypeTag((byte) 27);
    public static final TypeTag TAG28 = new TypeTag((byte) 28);
    public static final TypeTag TAG29 = new TypeTag((byte) 29);
    /**
     * Any byte is accepted; a kind with no matching case in a switch simply takes that switch's
     * default branch.
     */
    public TypeTag(byte kind) {
        this.kind = kind;
    }

    /**
     * Reads the cipher suite and the first local and peer certificates without keeping any of
     * them, so the resulting instance carries nothing from the session beyond kind 13.
     */
    public TypeTag(SSLSession session) {
        kind = 13;
        session.getCipherSuite();
        Certificate[] localCertificates = session.getLocalCertificates();
        if (localCertificates != null) {
            Certificate localCertificate = localCertificates[0];
        }
        // getPeerCertificates throws SSLPeerUnverifiedException when the peer was not verified;
        // only that exception is caught here, so construction still completes in that case.
        try {
            Certificate[] peerCertificates = session.getPeerCertificates();
            if (peerCertificates != null) {
                Certificate peerCertificate = peerCertificates[0];
            }
        } catch (SSLPeerUnverifiedException e) {
            // The failure is logged at FINE with the peer host and swallowed; other exceptions
            // from the session calls are not caught and propagate out of the constructor.
            TlsLog.logger.log(Level.FINE, "Peer cert not available for peerHost=" + session.getPeerHost(), e);
        }
    }

    /**
     * Looks up the InfoN4 column of the Media row for the current course and the given media id,
     * treats that value as a word id and returns the word's translation in the user's native
     * language. It returns an empty string when there is no cursor, no row, or InfoN4 is 0.
     */
    public static String getMediaInfoText(Context context, int i) {
        int languageCode = AppUtils.getCurrentCourseCode(context);
        String infoN4 = "";
        // Passed to loadWordTranslation as languageFrom, so it picks which Words_<code> database
        // is attached and searched.
        int translationLanguage = AppPreferences.getNativeLanguageCode(context);
        String queryGetLetter = "Select InfoN4 from Media where LanguageID = " + languageCode + " and MediaID = " + i;
        Cursor cursor = DatabaseHelper2.getInstance(context).rawQuery(queryGetLetter);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                // A zero InfoN4 means no word is linked, so the translation lookup is skipped and
                // the empty default is returned.
                if (cursor.getInt(0) != 0) {
                    infoN4 = loadWordTranslation(translationLanguage, context, cursor.getInt(0));
                }
            }
            // Closed inside the null check, on both the empty and non-empty paths, before the
            // result is returned.
            cursor.close();
        }
        return infoN4;
    }

    /**
     * Returns the InfoN1 column of the first Media row matching the media id and the current
     * course, or -1 when the cursor is null or has no rows.
     */
    public static int getMediaInfoInt(Context context, int i) {
        String queryGetLetter = "Select InfoN1 from Media where MediaID = " + i + " and LanguageID = " + AppUtils.getCurrentCourseCode(context);
        Cursor cursor = DatabaseHelper2.getInstance(context).rawQuery(queryGetLetter);
        // -1 is the not-found value; callers can tell it apart from any real value the column
        // stores as long as that value is not -1.
        int id = -1;
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                id = cursor.getInt(0);
            }
            cursor.close();
        }
        return id;
    }

    // Splits str into the text before, at and after the letter (or the split character).
    public static String[] splitAroundDelimiter(String str, String letter, char firstSplit, char secondSplit) {
        int i, letterLength = 0;
        if (letter != null) {
            // letterLength is how far past the start position the middle part reaches. For "op" it
            // is 1, for null it stays 0 so the middle part is one character, and for an empty
            // letter it is -1, which leaves the middle part empty and puts the character at the
            // position into the after part.
            letterLength = letter.length() - 1;
        }
        // Null is returned when neither split character occurs. When one of them is a space it is
        // replaced by the other in both tests, so with firstSplit '-' and secondSplit ' ' only '-'
        // is looked for; with both set to a space, a space is looked for.
        if (str.contains(String.valueOf((secondSplit == ' ') ? firstSplit : secondSplit))
                || str.contains(String.valueOf((firstSplit == ' ') ? secondSplit : firstSplit))) {
            // A single-character letter is not searched for at all; like null, it falls to the
            // else branch and the position comes from the split characters.
            if (letter != null && letter.length() > 1) {
                // A letter of two or more characters is found by a case-insensitive scan. A match
                // may end at the last character of the string. For example, "op" is found in
                // "top".
                for (i = 0; i < str.length(); i++) {
                    if ((Character.toLowerCase(str.charAt(i)) == Character.toLowerCase(letter.charAt(0)))) {
                        if ((i + letter.length()) <= str.length()) {
                            boolean isLetter = true;
                            for (int j = 0; j < letter.length(); j++) {
                                if (Character.toLowerCase(str.charAt(i + j)) != Character.toLowerCase(letter.charAt(j))) {
                                    isLetter = false;
                                }
                            }
                            if (isLetter) {
                                break;
                            }
                        }
                    }
                }
                // The scan leaves i equal to the length only when no match broke out of the loop,
                // so that case is turned into -1.
                if (i >= str.length()) {
                    i = -1;
                }
            } else {
                // firstSplit takes precedence: its first occurrence is used if present, otherwise
                // the first secondSplit, and a space as secondSplit is treated as absent.
                if (str.contains(String.valueOf(firstSplit))) {
                    i = str.indexOf(String.valueOf(firstSplit));
                } else if (secondSplit != ' ') {
                    i = str.indexOf(String.valueOf(secondSplit));
                } else {
                    i = -1;
                }
            }
            // The last occurrence of either split character, with a space secondSplit ignored, is
            // the fallback position.
            int swappedSplitCharPosition = str.lastIndexOf(String.valueOf(firstSplit));
            if (secondSplit != ' ') {
                swappedSplitCharPosition = Math.max(swappedSplitCharPosition, str.lastIndexOf(String.valueOf(secondSplit)));
            }
            // A split character at the very end wins over any match not at index 0. For str
            // "top-", letter "op", firstSplit '-', secondSplit ' ': the scan finds i = 1, the last
            // '-' is at 3, the end of the string, so i becomes 3 and the result is {"top", "-",
            // ""}. For "a-b" with a null letter, i = 1 is kept and the result is {"a", "-", "b"}.
            if (i != 0 && (swappedSplitCharPosition == str.length() - 1 || i == -1)) {
                i = swappedSplitCharPosition;
            }
            StringBuilder beforeSpecified = new StringBuilder();
            StringBuilder specifiedText = new StringBuilder();
            StringBuilder afterSpecified = new StringBuilder();

            // Each character goes to exactly one part: indices below i are before, i through i +
            // letterLength are the middle, and anything beyond is after.
            for (int k = 0; k < str.length(); k++) {
                if (k < i) {
                    beforeSpecified.append(str.charAt(k));
                } else if (k <= i + letterLength) {
                    specifiedText.append(str.charAt(k));
                }
                if (k > i + letterLength) {
                    afterSpecified.append(str.charAt(k));
                }
            }
            return new String[]{String.valueOf(beforeSpecified), String.valueOf(specifiedText), String.valueOf(afterSpecified)};
        }
        // Null is returned only from the guard above; once a split character is present, all three
        // strings are returned, each possibly empty.
        return null;
    }

    /**
     * Picks up to count random LetterEntry rows from the current course, never the model row
     * itself, and returns them shuffled. The list may hold fewer than count entries, or none, when
     * too few rows qualify.
     */
    public static ArrayList loadRandomMedia(Context context, LetterEntry model, int count) {
        ArrayList<LetterEntry> randomMedia = new ArrayList<>();

        AbstractDatabaseHelper dbHelper = DatabaseHelper2.getInstance(context);
        String allowUnCapital = "";
        String allowCapital = "";

        // A space means no character to exclude. Otherwise rows whose InfoS1 equals the model's
        // start character are left out; single quotes are doubled so the character is a valid SQL
        // string literal.
        if (model.startChar.charValue() != ' ') {
            allowUnCapital = " And InfoS1 != '" + String.valueOf(model.startChar.charValue()).replace("'", "''") + "'";
        }
        if ((model.endChar.charValue() != ' ')) {
            // Same rule for InfoS2 against the model's end character.
            allowCapital = " And InfoS2 != '" + String.valueOf(model.endChar).replace("'", "''") + "'";
        }
        String queryGetLetters = "";
        // Course 35 draws from the direct children of the media id held in model.order.
        if (AppUtils.getCurrentCourseCode(context) == 35) {
            queryGetLetters = "Select MediaID, InfoS1, InfoS2, InfoS4, InfoS6, ParentMediaID " +
                    "from Media where MediaID in (Select MediaID from Media where ParentMediaID = " + model.order
                    + ") and MediaID != " + model.id + " and languageID = " + AppUtils.getCurrentCourseCode(context)
                    + allowUnCapital + allowCapital + " order by random() Limit " + count;
        } else {
            // Every other course draws from the grandchildren of the Media rows with TypeID 5 and
            // InfoN1 1, regardless of the model's own parent.
            queryGetLetters = "Select MediaID, InfoS1, InfoS2, InfoS4, InfoS6, ParentMediaID " +
                    "from Media where MediaID in (Select MediaID from Media where ParentMediaID in(Select MediaID from Media where ParentMediaID " +
                    "in (Select MediaID from Media where TypeID = 5 and InfoN1 = 1))) and MediaID != " + model.id + " " +
                    "and languageID = " + AppUtils.getCurrentCourseCode(context) + allowUnCapital + allowCapital + " " +
                    "order by random() Limit " + count;
        }

        Cursor letters = dbHelper.rawQuery(queryGetLetters);
        if (letters != null) {
            if (letters.getCount() > 0) {
                letters.moveToFirst();
                while (!letters.isAfterLast()) {
                    letters.getInt(0);
                    letters.getString(1);
                    letters.getString(2);
                    // Columns map in SELECT order: id, InfoS1, first characters of InfoS1 and
                    // InfoS2, InfoS4, InfoS6 and ParentMediaID. An empty string becomes a space,
                    // the same value that the filters above treat as no character.
                    randomMedia.add(new LetterEntry(letters.getInt(0), letters.getString(1),
                            (letters.getString(1).isEmpty()) ? ' ' : letters.getString(1).charAt(0), (letters.getString(2).isEmpty()) ? ' ' : letters.getString(2).charAt(0),
                            letters.getString(3), letters.getString(4), letters.getInt(5)));
                    letters.moveToNext();
                }
            }
            letters.close();
        }
        // The rows already come back in random order from the query; the list is shuffled once
        // more in Java before it is returned.
        Collections.shuffle(randomMedia);
        return randomMedia;
    }

    /**
     * Fills a reused list row from a LetterEntry: key is the phoneme and value is its type. A null
     * context, view or item leaves the view untouched, and each child view missing from the layout
     * is skipped on its own.
     */
    public static void bindPhonemeView(Context context, View convertView, LetterEntry item) {
        if (context == null) {
            return;
        }
        if (convertView == null) {
            return;
        }
        if (item == null) {
            return;
        }
        String phonemeTextValue = item.value;
        String phonemeTxtValue = item.key;

        TextView phonemeTxt = convertView.findViewById(R.id.phonemeTxt);
        View letterContainer = convertView.findViewById(R.id.letterContainer);
        LinearLayout typeContainer = convertView.findViewById(R.id.letter_type_container);
        TextView typeShort = convertView.findViewById(R.id.typeTxt);
        TextView typeName = convertView.findViewById(R.id.typeNameTxt);

        if (phonemeTxt != null) {
            // A key of "a" is shown as "/a/"; a null or empty key shows an empty string.
            phonemeTxt.setText((phonemeTxtValue != null && !phonemeTxtValue.isEmpty()) ? "/" + phonemeTxtValue + "/" : "");
        }

        // The letter container is only ever hidden here, never made visible again.
        if ((letterContainer != null) && (phonemeTxtValue == null || phonemeTxtValue.isEmpty())) {
            letterContainer.setVisibility(View.GONE);
        }

        // Both type text views must exist for any type handling; if either is missing the type
        // container is left as it is.
        if ((typeShort != null) && (typeName != null)) {
            // All four labels are fetched before the branch, even when the value matches neither
            // type and the container is hidden.
            String vowel_short = "[" + AppUtils.getMediaInfo(56, context, "InfoShort") + "]";
            String cons_short = "[" + AppUtils.getMediaInfo(55, context, "InfoShort") + "]";
            String vowel_name = AppUtils.getMediaInfo(56, context, "Info");
            String cons_name = AppUtils.getMediaInfo(55, context, "Info");

            // The value is trimmed first, so " vowel " matches; the comparison is case-sensitive,
            // so "Vowel" does not.
            if (phonemeTextValue.trim().equals("vowel")) {
                typeShort.setText(vowel_short);
                typeName.setText(vowel_name);
            } else if (phonemeTextValue.trim().equals("cons")) {
                typeShort.setText(cons_short);
                typeName.setText(cons_name);
            } else {
                // Any other value, including an empty one, hides the whole type container.
                if (typeContainer != null) {
                    typeContainer.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Parses a whole file as one JSON object. It returns null both when the file does not exist
     * and when reading or parsing fails, so callers cannot tell the two apart.
     */
    public static JSONObject readJsonFile(File file) {
        JSONObject json = null;
        if (file.exists()) {
            try {
                InputStream is = new BufferedInputStream(new FileInputStream(file));
                // The buffer is sized from available() and filled by a single read call, and the
                // bytes are decoded as UTF-8.
                int size = is.available();
                byte[] bytes = new byte[size];
                is.read(bytes);
                is.close();
                String jsonString = new String(bytes, StandardCharsets.UTF_8);
                json = new JSONObject(jsonString);
            } catch (Exception ex) {
                ex.printStackTrace();
                ex.getMessage();
                return null;
            }
        }
        return json;
    }

    /**
     * Looper.myLooper() is null on a thread without a looper, so such a thread also counts as not
     * main.
     */
    public static final boolean isMainThread() {
        return (Looper.myLooper() == Looper.getMainLooper());
    }

    /**
     * Reads the strokes file from disk on every call. The file maps a letter id as a string key,
     * for example 12 to "12", to an object whose array named localStrokePath holds path strings;
     * each string becomes one StrokePath drawn as STROKE.
     */
    public static ArrayList loadStrokeItems(int letterId, Context context, String localStrokePath) {
        ArrayList<StrokePath> items = new ArrayList<>();
        String jsonPath = BitmapLoader.getStrokesFilePath(context);
        JSONObject readData = readJsonFile(new File(jsonPath));
        if (readData != null) {
            // A missing or null entry for the letter returns the empty list without any exception.
            if (!readData.isNull(String.valueOf(letterId))) {
                try {
                    JSONObject letterStrokes = readData.getJSONObject(String.valueOf(letterId));
                    // A missing array under localStrokePath throws JSONException before the loop
                    // runs, so the catch below returns an empty list; a failure partway through
                    // keeps the items added so far.
                    JSONArray strokesArray = letterStrokes.getJSONArray(localStrokePath);
                    for (int i = 0; i < strokesArray.length(); i++) {
                        String strStroke = strokesArray.getString(i);
                        StrokePath item = new StrokePath();
                        item.pathData = strokesArray.getString(i);
                        // STROKE is the only difference from loadFillItems, which reads the same
                        // entries but fills them.
                        item.style = Paint.Style.STROKE;
                        items.add(item);
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
        }
        return items;
    }

    /**
     * Same lookup as loadStrokeItems, reading the file again on every call, but every path is
     * marked FILL; a missing file, letter or array yields an empty list.
     */
    public static ArrayList loadFillItems(int letterId, Context context, String localStrokePath) {
        ArrayList<StrokePath> items = new ArrayList<>();
        String jsonPath = BitmapLoader.getStrokesFilePath(context);
        JSONObject readData = readJsonFile(new File(jsonPath));
        if (readData != null) {
            if (!readData.isNull(String.valueOf(letterId))) {
                try {
                    JSONObject letterStrokes = readData.getJSONObject(String.valueOf(letterId));
                    JSONArray strokesArray = letterStrokes.getJSONArray(localStrokePath);
                    for (int i = 0; i < strokesArray.length(); i++) {
                        StrokePath item = new StrokePath();
                        item.pathData = strokesArray.getString(i);
                        // FILL paints the interior of each path instead of its outline.
                        item.style = Paint.Style.FILL;
                        items.add(item);
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
        }
        return items;
    }


    /**
     * Attaches the database named Words_<languageFrom> to the words helper and reads the
     * translation stored there for the word id. For languageFrom 3 the query reads
     * Words_3.WordTranslations. It returns an empty string when the cursor is null or no row
     * matches.
     */
    public static String loadWordTranslation(int languageFrom, Context context, int wordID) {
        String translation = "";
        AbstractDatabaseHelper helper = WordsDatabaseHelper.getInstance(context);
        String wordsDBName = "Words_" + languageFrom;
        // Attaching must come first, because the query names its table through the attached schema
        // name.
        helper.attachDatabase(context, wordsDBName);

        String queryGetWord = "Select LanguageTranslation from "
                + wordsDBName + ".WordTranslations where WordID = " + wordID;

        Cursor cursor = helper.rawQuery(queryGetWord);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                // Only the first matching row is used if several rows share the word id.
                translation = cursor.getString(0);
            }
            cursor.close();
        }
        return translation;
    }

    /**
     * Returns an intent for the ReceiverService action bound to the first of two hard-coded
     * packages whose service resolves and which PackageSignatureChecker.isTrusted accepts, or null
     * if neither qualifies.
     */
    public final Intent getFacebookIntent(Context context) {
        // Once this instance has been reported to CrashReporter, the method always returns null
        // without doing any work.
        if (CrashReporter.reportedObjects.contains(this)) {
            return null;
        } else {
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    Intent intent = new Intent("ReceiverService");
                    String packageName = "com.facebook.katana";
                    intent.setPackage("com.facebook.katana");
                    // A null ResolveInfo means the package has no matching service; the signature
                    // check runs only when it resolves.
                    ResolveInfo resolveInfo = packageManager.resolveService(intent, 0);
                    if (resolveInfo != null && PackageSignatureChecker.isTrusted(context, packageName)) {
                        return intent;
                    }
                    // A fresh intent is built for the second package, because the first was
                    // already bound to the other package name.
                    intent = new Intent("ReceiverService");
                    packageName = "com.facebook.wakizashi";
                    intent.setPackage("com.facebook.wakizashi");
                    resolveInfo = packageManager.resolveService(intent, 0);
                    if (resolveInfo != null && PackageSignatureChecker.isTrusted(context, packageName)) {
                        return intent;
                    }
                    return null;
                } else {
                    return null;
                }
            } catch (Throwable throwable) {
                CrashReporter.report(this, throwable);
            }
            return null;
        }
    }

    // Returns 0 when disabled or failed, 1 when sent, 2 when no service could be used, 3 when binding failed.
    public final int sendToService(int appCallId, String jsonStr, List attachments) {
        // A reported instance short-circuits to 0, the same code used when a throwable is caught
        // below.
        if (CrashReporter.reportedObjects.contains(this)) {
            return 0;
        } else {
            try {
                Context context = AppConfig.getApplicationContext();
                // A null intent, meaning no usable service package was found, leads to return 2.
                Intent intent = this.getFacebookIntent(context);
                if (intent != null) {
                    ServiceBinderWaiter waiter = new ServiceBinderWaiter();
                    boolean bound;
                    // When this returns false nothing is bound, and unbindService is never reached
                    // on that path.
                    if (context.bindService(intent, waiter, Context.BIND_AUTO_CREATE)) {
                        bound = true;
                    } else {
                        bound = false;
                    }

                    if (bound) {
                        try {
                            // The wait ends after five seconds even without a connection; on
                            // timeout the binder stays null and the method falls through to return
                            // 2.
                            waiter.connectedLatch.await(5L, TimeUnit.SECONDS);
                            IBinder service = waiter.binder;
                            // A non-null binder means the connection arrived in time, and only
                            // then is the event bundle built and sent.
                            if (service != null) {
                                ReceiverServiceApi facebookMethodCallService = ReceiverServiceStub.asInterface(service);
                                Bundle data = EventBundleHelper.buildEventBundle(appCallId, jsonStr, attachments);
                                if (data != null) {
                                    ((ReceiverServiceProxy) facebookMethodCallService).sendEvents(data);
                                    data.toString();
                                }

                                // 1 is returned once a binder arrived, whether or not
                                // buildEventBundle produced a bundle to send.
                                return 1;
                            }
                        } catch (InterruptedException e) {
                            // Interruption during the wait and a failed remote call both map to 3,
                            // the same code as a failed bind.
                            return 3;
                        } catch (RemoteException e) {
                            return 3;
                        } finally {
                            // Runs on every exit after a successful bind, including the returns 1
                            // and 3, so each bind here is matched by one unbind.
                            context.unbindService(waiter);
                        }

                        return 2;
                    } else {
                        return 3;
                    }
                } else {
                    return 2;
                }
            } catch (Throwable throwable) {
                // Any other throwable, for example from the package lookup or from building the
                // bundle, is reported against this instance and gives 0, which also disables later
                // calls.
                CrashReporter.report(this, throwable);
                return 0;
            }
        }
    }

    /**
     * Builds a LazyDatabaseHolder from the configuration's context, name, callback, no-backup flag
     * and data-loss flag. The callback must be a BindFadeListener, or the cast throws
     * ClassCastException.
     */
    @Override
    public final OpenHelper createFactory(OpenHelperConfiguration configuration) {
        return new LazyDatabaseHolder(configuration.context, configuration.name, (BindFadeListener) configuration.callback, configuration.noBackupDirectory, configuration.allowDataLoss);
    }

    /**
     * Identity conversion: the object must already be a String, or ClassCastException is thrown;
     * fromString is the reverse.
     */
    @Override
    public final String toStringValue(Object obj) {
        return (String) obj;
    }

    /**
     * The fixed name reported for these pass-through conversions.
     */
    @Override
    public final String getIdentityName() {
        return "identity";
    }

    /**
     * Returns the same stream unchanged; openOutput does the same for output, so data passes
     * through unencoded.
     */
    @Override
    public final InputStream openInput(InputStream input) {
        return input;
    }

    /**
     * Creates a new ReferenceSegment for the map with the requested starting capacity.
     */
    @Override
    public final MapSegment createHolder(ArrayMap2 map, int initialCapacity) {
        return new ReferenceSegment(map, initialCapacity);
    }

    public final void logBundle(Bundle bundle) {
        Log.isLoggable("FirebaseCrashlytics", 3);
    }

    /**
     * Records event 12 against the default EventBus and always reports the view check as not met.
     */
    @Override
    public final boolean onViewCheck(View view) {
        ExceptionFactory.record(12, EventBus.getDefault());
        return false;
    }

    /**
     * Returns the string itself, undoing toStringValue.
     */
    @Override
    public final Object fromString(String str) {
        return str;
    }

    @Override
    public final OutputStream openOutput(OutputStream output) {
        return output;
    }

    /**
     * Weak and strong are the two reference strengths this instance hands out, one method each.
     */
    @Override
    public final ReferenceStrength weakRef() {
        return ReferenceStrength.WEAK;
    }

    @Override
    public final ReferenceStrength strongRef() {
        return ReferenceStrength.STRONG;
    }

    /**
     * Copies an entry so it can be relinked ahead of newNext. If the key has already been cleared
     * by the garbage collector, null is returned and nothing is copied.
     */
    @Override
    public final WeakKeyEntry tryCreateNode(MapSegment segment, WeakKeyEntry original, WeakKeyEntry newNext) {
        ReferenceSegment referenceSegment = (ReferenceSegment) segment;
        WeakKeyEntry originalEntry = original;
        WeakKeyEntry nextEntry = newNext;
        Object key = originalEntry.get();
        // The key is read once into a local, so it stays strongly reachable while the copy is
        // built.
        if (key == null) {
            return null;
        } else {
            int hash = originalEntry.hash;
            WeakKeyEntry copy;
            if (nextEntry == null) {
                copy = new WeakKeyEntry(referenceSegment.referenceQueue, key, hash);
            } else {
                // A non-null next gives a linked node; otherwise a plain node ends the chain. Both
                // register with the segment's reference queue.
                copy = new LinkedWeakKeyEntry(referenceSegment.referenceQueue, key, hash, nextEntry);
            }

            // The copy keeps the original hash and value, so lookups treat it as the same mapping.
            copy.value = originalEntry.value;
            return copy;
        }
    }

    /**
     * Pairs each event or model class with the singleton encoder used for it; every call registers
     * one class with its INSTANCE or instance object, in the order listed.
     */
    public final void registerMappings(ClassBindings bindings) {
        bindings.register(ComponentHolder.class, ComponentHolderEncoder.INSTANCE);
        bindings.register(LogEvent2.class, LogEvent2Encoder.INSTANCE);
        bindings.register(ConfigHolder6.class, ConfigHolder6Encoder.INSTANCE);
        bindings.register(LogEvent4.class, LogEvent4Encoder.INSTANCE);
        bindings.register(LogEvent5.class, LogEvent5Encoder.INSTANCE);
        bindings.register(LogEvent6.class, LogEvent6Encoder.INSTANCE);
        bindings.register(CalendarUtils.class, CalendarUtilsEncoder.INSTANCE);
        bindings.register(LogEvent8.class, LogEvent8Encoder.INSTANCE);
        bindings.register(LogEvent9.class, LogEvent9Encoder.INSTANCE);
        bindings.register(HeadlessLogChecks.class, ExceptionRethrower.INSTANCE);
        bindings.register(LogEvent11.class, ThrowingPairHandler.INSTANCE);
        bindings.register(LogEvent12.class, LogEvent12Encoder.INSTANCE);
        bindings.register(ToStringDelegate.class, ThrowingBiConsumer6.INSTANCE);
        bindings.register(LogEvent14.class, LogEvent14Encoder.INSTANCE);
        bindings.register(LogEvent15.class, LogEvent15Encoder.INSTANCE);
        bindings.register(LogEvent16.class, LogEvent16Encoder.INSTANCE);
        bindings.register(FutureUtils.class, ThrowingBiConsumer7.INSTANCE);
        bindings.register(AppLog.class, AppLogEncoder.INSTANCE);
        bindings.register(Logger6.class, Logger6Encoder.INSTANCE);
        bindings.register(epa.class, LogEvent20Encoder.INSTANCE);
        bindings.register(LogEvent21.class, LogEvent21Encoder.INSTANCE);
        bindings.register(LogEvent22.class, NoOpConsumer.INSTANCE);
        bindings.register(dia.class, LogEvent23Encoder.INSTANCE);
        bindings.register(LogEvent24.class, LogEvent24Encoder.INSTANCE);
        bindings.register(LogEvent25.class, LogEvent25Encoder.INSTANCE);
        bindings.register(LogEvent26.class, LogEvent26Encoder.INSTANCE);
        bindings.register(LogEvent27.class, LogEvent27Encoder.INSTANCE);
        bindings.register(rna.class, LogEvent28Encoder.INSTANCE);
        bindings.register(CollectionUtils2.class, CollectionUtils2Encoder.INSTANCE);
        bindings.register(LogEvent30.class, LogEvent30Encoder.INSTANCE);
        bindings.register(LogEvent31.class, LogEvent31Encoder.INSTANCE);
        bindings.register(LogEvent32.class, LogEvent32Encoder.INSTANCE);
        bindings.register(JsonConverter.class, ThrowingConsumer10.INSTANCE);
        bindings.register(LogEvent34.class, LogEvent34Encoder.INSTANCE);
        bindings.register(ioa.class, LogEvent35Encoder.INSTANCE);
        bindings.register(LogEvent36.class, ThrowingConsumer2.INSTANCE);
        bindings.register(LogEvent37.class, LogEvent37Encoder.INSTANCE);
        bindings.register(ComponentFactory.class, ComponentFactoryEncoder.INSTANCE);
        bindings.register(LogEvent39.class, ErrorConsumer.INSTANCE);
        bindings.register(LogEvent40.class, LogEvent40Encoder.INSTANCE);
        bindings.register(LogEvent41.class, LogEvent41Encoder.INSTANCE);
        bindings.register(fna.class, LogEvent42Encoder.INSTANCE);
        bindings.register(IntLogMath.class, IntLogMathEncoder.INSTANCE);
        bindings.register(LogEvent44.class, LogEvent44Encoder.INSTANCE);
        bindings.register(ResolvedPair.class, ResolvedPairEncoder.INSTANCE);
        bindings.register(LogEvent46.class, LogEvent46Encoder.INSTANCE);
        bindings.register(LogEvent47.class, LogEvent47Encoder.INSTANCE);
        bindings.register(LogEvent48.class, FailingSink.INSTANCE);
        bindings.register(LogEvent49.class, LogEvent49Encoder.INSTANCE);
        bindings.register(LogEvent50.class, LogEvent50Encoder.INSTANCE);
        bindings.register(LogEvent51.class, LogEvent51Encoder.INSTANCE);
        bindings.register(LogEvent52.class, LogEvent52Encoder.INSTANCE);
        bindings.register(LogEvent53.class, LogEvent53Encoder.INSTANCE);
        bindings.register(ImageUtils.class, ImageUtilsEncoder.INSTANCE);
        bindings.register(MeasurementHelper.class, MeasurementHelperEncoder.INSTANCE);
        bindings.register(LogEvent56.class, LogEvent56Encoder.INSTANCE);
        bindings.register(ProtoToKey.class, ProtoToKeyEncoder.INSTANCE);
        bindings.register(LogEvent58.class, ClassRegistrar.INSTANCE);
        bindings.register(LogEvent59.class, LogEvent59Encoder.INSTANCE);
        bindings.register(KeysetUtil.class, KeysetUtilEncoder.INSTANCE);
        bindings.register(LogEvent61.class, LogEvent61Encoder.INSTANCE);
        bindings.register(RegexCharUtils.class, RegexCharUtilsEncoder.INSTANCE);
        bindings.register(LogEvent63.class, ThrowingCallback3.INSTANCE);
        bindings.register(SeiUtil.class, SeiUtilEncoder.INSTANCE);
        bindings.register(AppBarUtils.class, ThrowingAdapter3.INSTANCE);
        bindings.register(LogEvent66.class, ThrowingConsumer.INSTANCE);
        bindings.register(LogEvent67.class, LogEvent67Encoder.INSTANCE);
        bindings.register(LogEvent68.class, LogEvent68Encoder.INSTANCE);
        bindings.register(LogEvent69.class, ThrowingHandler3.INSTANCE);
        bindings.register(LogEvent70.class, LogEvent70Encoder.INSTANCE);
        bindings.register(LogEvent71.class, SentinelSerializer.INSTANCE);
        bindings.register(LogEvent72.class, ErrorRethrower2.INSTANCE);
        bindings.register(LazyUtil.class, LazyUtilEncoder.INSTANCE);
        bindings.register(LogEvent74.class, LogEvent74Encoder.INSTANCE);
        bindings.register(LogEvent75.class, ThrowingAdapter2.INSTANCE);
        bindings.register(LogEvent76.class, ErrorThrowingHandler.INSTANCE);
        bindings.register(ApiFeatures.class, ApiFeaturesEncoder.INSTANCE);
        bindings.register(ConfigUtil.class, RegistryInitializer.instance);
        bindings.register(PrimitiveFactory3.class, PrimitiveFactory3Encoder.INSTANCE);
        bindings.register(LogEvent80.class, ExceptionThrowingHandler2.INSTANCE);
        bindings.register(BooleanFlags.class, BooleanFlagsEncoder.INSTANCE);
        bindings.register(fsa.class, LogEvent82Encoder.INSTANCE);
        bindings.register(LogEvent83.class, LogEvent83Encoder.INSTANCE);
        bindings.register(LogEvent84.class, LogEvent84Encoder.INSTANCE);
        bindings.register(LogEvent85.class, LogEvent85Encoder.INSTANCE);
        bindings.register(LogEvent86.class, LogEvent86Encoder.INSTANCE);
        bindings.register(ViewMeasurer.class, ViewMeasurerEncoder.INSTANCE);
        bindings.register(LogEvent88.class, ErrorThrower8.INSTANCE);
        bindings.register(LogEvent89.class, LogEvent89Encoder.INSTANCE);
        bindings.register(LogEvent90.class, ThrowingCallback2.INSTANCE);
        bindings.register(tsa.class, LogEvent91Encoder.INSTANCE);
        bindings.register(LogEvent92.class, ConsumerHolder.INSTANCE);
        bindings.register(ErrorSummary.class, ErrorSummaryEncoder.instance);
        bindings.register(AuthTaskBase.class, AuthTaskBaseEncoder.INSTANCE);
        bindings.register(JsonElementParser.class, ThrowingHandler12.INSTANCE);
        bindings.register(LogEvent96.class, LogEvent96Encoder.INSTANCE);
        bindings.register(KeyMaterial.class, FailingHandler4.INSTANCE);
        bindings.register(JsonParsers.class, JsonParsersEncoder.INSTANCE);
        bindings.register(CoroutineUtils.class, CoroutineUtilsEncoder.INSTANCE);
        bindings.register(LogEvent100.class, LogEvent100Encoder.INSTANCE);
        bindings.register(kca.class, LogEvent101Encoder.INSTANCE);
        bindings.register(LogEvent102.class, LogEvent102Encoder.INSTANCE);
        bindings.register(ListUtil.class, ListUtilEncoder.INSTANCE);
        bindings.register(LogEvent104.class, ThrowingEncoder.INSTANCE);
        bindings.register(CompatUtil.class, CompatUtilEncoder.INSTANCE);
        bindings.register(LogEvent106.class, UnsupportedOperationHandler.INSTANCE);
        bindings.register(LogEvent107.class, LogEvent107Encoder.INSTANCE);
        bindings.register(LogEvent108.class, EntryRegistrar.instance);
        bindings.register(LogEvent109.class, LogEvent109Encoder.INSTANCE);
        bindings.register(RequestQueues.class, ErrorThrowingSingleton.INSTANCE);
        bindings.register(mba.class, ThrowingFieldMerger.INSTANCE);
        bindings.register(jba.class, LogEvent112Encoder.INSTANCE);
        bindings.register(gba.class, ThrowingSerializer2.INSTANCE);
        bindings.register(LogEvent114.class, ThrowingConsumer3.INSTANCE);
        bindings.register(LogEvent115.class, FailingCallback.INSTANCE);
        bindings.register(LogEvent116.class, ThrowingCallback.INSTANCE);
        bindings.register(LogEvent117.class, ThrowingConsumer6.INSTANCE);
        bindings.register(LogEvent118.class, ErrorThrower5.INSTANCE);
        bindings.register(LogEvent119.class, FailingConsumer.INSTANCE);
        bindings.register(LogEvent120.class, LogEvent120Encoder.INSTANCE);
        bindings.register(pla.class, UnsupportedHandler.INSTANCE);
        bindings.register(LogEvent122.class, LogEvent122Encoder.INSTANCE);
        bindings.register(LogEvent123.class, ErrorThrower.INSTANCE);
        bindings.register(LogEvent124.class, LazyTypeRegistrar.INSTANCE);
        bindings.register(LogEvent125.class, LogEvent125Encoder.INSTANCE);
        bindings.register(sqa.class, LogEvent126Encoder.INSTANCE);
        bindings.register(LogEvent127.class, LogEvent127Encoder.INSTANCE);
        bindings.register(KotlinMaps.class, ThrowingHandler14.INSTANCE);
        bindings.register(LogEvent129.class, ThrowingBiConsumer.INSTANCE);
        bindings.register(ImageReaders.class, ImageReadersEncoder.INSTANCE);
        bindings.register(LogEvent131.class, LogEvent131Encoder.INSTANCE);
        bindings.register(LogEvent132.class, LogEvent132Encoder.INSTANCE);
        bindings.register(CompactTables.class, FailingHandler.INSTANCE);
        bindings.register(TelemetryLogEvent.class, ThrowingCallback4.INSTANCE);
        bindings.register(EmptyMetadata.class, SecondSchemaThrower.INSTANCE);
        bindings.register(sda.class, ThrowingHandler.INSTANCE);
        bindings.register(LogEvent137.class, LogEvent137Encoder.INSTANCE);
        bindings.register(LogEvent138.class, LogEvent138Encoder.INSTANCE);
        bindings.register(LogEvent139.class, ThrowingBiConsumer3.INSTANCE);
        bindings.register(LogEvent140.class, LogEvent140Encoder.INSTANCE);
        bindings.register(StringInterleaver.class, StringInterleaverEncoder.INSTANCE);
        bindings.register(LogEvent142.class, ThrowingAdapter.INSTANCE);
        bindings.register(LogEvent143.class, LogEvent143Encoder.INSTANCE);
        bindings.register(LogEvent144.class, LogEvent144Encoder.INSTANCE);
        bindings.register(LogEvent145.class, LogEvent145Encoder.INSTANCE);
        bindings.register(LogEvent146.class, LogEvent146Encoder.INSTANCE);
        bindings.register(LogEvent147.class, LogEvent147Encoder.INSTANCE);
        bindings.register(LogEvent148.class, LogEvent148Encoder.INSTANCE);
        bindings.register(LogEvent149.class, ThrowOnCallback.INSTANCE);
        bindings.register(FutureExecutors.class, FutureExecutorsEncoder.INSTANCE);
        bindings.register(LogEvent151.class, ThrowingConsumer8.INSTANCE);
        bindings.register(LogEvent152.class, LogEvent152Encoder.INSTANCE);
        bindings.register(LogEvent153.class, LogEvent153Encoder.INSTANCE);
        bindings.register(LogEvent154.class, LogEvent154Encoder.INSTANCE);
        bindings.register(LogEvent155.class, LogEvent155Encoder.INSTANCE);
        bindings.register(LogEvent156.class, ThrowOnCallbackNested.INSTANCE);
        bindings.register(LogEvent157.class, LogEvent157Encoder.INSTANCE);
        bindings.register(LogEvent158.class, ErrorThrowingHandler5.instance);
        bindings.register(LogEvent159.class, EntryRegistrar2.INSTANCE);
        bindings.register(LogEvent160.class, ThrowingConsumer5.INSTANCE);
        bindings.register(JsonTypeAdapters.class, JsonTypeAdaptersEncoder.INSTANCE);
        bindings.register(LogEvent162.class, LogEvent162Encoder.INSTANCE);
        bindings.register(LogEvent163.class, LogEvent163Encoder.INSTANCE);
        bindings.register(CrashlyticsDebug.class, CrashlyticsDebugEncoder.INSTANCE);
        bindings.register(LogEvent165.class, ThrowingSetter.INSTANCE);
        bindings.register(LogEvent166.class, ThrowingAcceptor.INSTANCE);
        bindings.register(LogEvent167.class, ErrorThrower7.INSTANCE);
        bindings.register(PipelineBase.class, ThrowingBiConsumer2.INSTANCE);
        bindings.register(LogEvent169.class, FailingConsumer3.INSTANCE);
        bindings.register(LogEvent170.class, LogEvent170Encoder.INSTANCE);
        bindings.register(LogEvent171.class, LogEvent171Encoder.INSTANCE);
        bindings.register(LogEvent172.class, LogEvent172Encoder.INSTANCE);
        bindings.register(LogEvent173.class, LogEvent173Encoder.INSTANCE);
        bindings.register(LogEvent174.class, ExceptionThrowingHandler.INSTANCE);
        bindings.register(LogEvent175.class, LogEvent175Encoder.INSTANCE);
        bindings.register(dja.class, LogEvent176Encoder.INSTANCE);
        bindings.register(IndexChecks.class, ThrowingBiConsumer8.INSTANCE);
        bindings.register(LogEvent178.class, ThrowingBiConsumerHolder.INSTANCE);
        bindings.register(TextViewDelegate.class, TextViewDelegateEncoder.INSTANCE);
        bindings.register(LogEvent180.class, LogEvent180Encoder.INSTANCE);
        bindings.register(LogEvent181.class, LogEvent181Encoder.INSTANCE);
        bindings.register(ResourceDrawableHelper.class, ResourceDrawableHelperEncoder.INSTANCE);
        bindings.register(CameraKeyUtils.class, CameraKeyUtilsEncoder.INSTANCE);
        bindings.register(LogEvent184.class, LogEvent184Encoder.INSTANCE);
        bindings.register(LogEvent185.class, IdentityThrowHandler.INSTANCE);
        bindings.register(wca.class, LogEvent186Encoder.INSTANCE);
        bindings.register(LogEvent187.class, TypeRegistryEntry.INSTANCE);
        bindings.register(LogEvent188.class, ErrorThrowingHandler3.INSTANCE);
        bindings.register(LogEvent189.class, LogEvent189Encoder.INSTANCE);
        bindings.register(LogEvent190.class, LogEvent190Encoder.INSTANCE);
        bindings.register(LogEvent191.class, LogEvent191Encoder.INSTANCE);
        bindings.register(LogEvent192.class, LogEvent192Encoder.INSTANCE);
        bindings.register(LogEvent193.class, ClassRegistry.INSTANCE);
        bindings.register(GroupedResultBase.class, GroupedResultBaseEncoder.INSTANCE);
        bindings.register(ChannelController.class, UnsupportedSink.INSTANCE);
        bindings.register(LogEvent196.class, LogEvent196Encoder.INSTANCE);
        bindings.register(LogEvent197.class, ThrowingStub.INSTANCE);
        bindings.register(LogEvent198.class, LogEvent198Encoder.INSTANCE);
        bindings.register(LogEvent199.class, ExceptionThrower4.INSTANCE);
        bindings.register(LogEvent200.class, LogEvent200Encoder.INSTANCE);
    }

    /**
     * Returns a new EventBundleHelper of kind 17 on every call; getRemoteRecords does the same.
     */
    @Override
    public final ChainResult getLocalRecords() {
        return new EventBundleHelper((byte) 17);
    }

    /**
     * Writes the value straight into the entry. The segment is cast but not otherwise used, so a
     * segment of another type throws ClassCastException.
     */
    @Override
    public final void setValue(MapSegment segment, WeakKeyEntry entry, Object value) {
        ReferenceSegment referenceSegment = (ReferenceSegment) segment;
        entry.value = value;
    }

    /**
     * Identity conversion: the object must already be a byte array, or the cast throws; toObject
     * returns the array itself.
     */
    @Override
    public final byte[] toBytes(Object obj) {
        return (byte[]) obj;
    }

    @Override
    public final Object toObject(byte[] bArr) {
        return bArr;
    }

    /**
     * True once the read position has reached or passed the end of the source; position 3 with
     * size 3 is ready.
     */
    public final boolean isReady(SourceRequest request) {
        return request.position >= request.source.size();
    }

    /**
     * Wraps the executor in one ScopedModule inside an immutable single-element list.
     */
    public List wrapList(HandlerExecutor executor) {
        return Collections.singletonList(new ScopedModule(executor));
    }

    /**
     * Creates a fresh entry for the key and hash, at the head of the chain given by next,
     * registered with the segment's reference queue.
     */
    @Override
    public final WeakKeyEntry createNode(MapSegment segment, Object key, int hash, WeakKeyEntry next) {
        ReferenceSegment referenceSegment = (ReferenceSegment) segment;
        WeakKeyEntry nextEntry = next;
        if (nextEntry == null) {
            return new WeakKeyEntry(referenceSegment.referenceQueue, key, hash);
        } else {
            return new LinkedWeakKeyEntry(referenceSegment.referenceQueue, key, hash, nextEntry);
        }
    }

    /**
     * Accepts every candidate; the cast throws for a non-FilterCandidate, and getClass throws
     * NullPointerException for null.
     */
    public final boolean check(Object obj) {
        FilterCandidate item = (FilterCandidate) obj;
        item.getClass();
        return true;
    }

    /**
     * Returns field a of the task's result; Task.getResult throws if the task did not succeed.
     */
    @Override
    public final Object then(Task task) {
        return ((TaskResultHolder) task.getResult()).a;
    }

    /**
     * Only kind 19 has its own text; none of the TAG constants above has kind 19, so they all use
     * Object.toString.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 19:
                return "SharingStarted.Eagerly";
            default:
                return super.toString();
        }
    }

    /**
     * Same as getLocalRecords: a new EventBundleHelper of kind 17 per call.
     */
    @Override
    public final ChainResult getRemoteRecords() {
        return new EventBundleHelper((byte) 17);
    }

    /**
     * Kind 14 gives 17 and every other kind gives 1, so TAG0 returns 1.
     */
    public final int getFlags() {
        switch (this.kind) {
            case 14:
                return 17;
            default:
                return 1;
        }
    }

    /**
     * Collections.emptyList returns a shared immutable list, so callers cannot add to it.
     */
    public List emptyList() {
        return Collections.emptyList();
    }

    // Reads the measurement flag selected by this instance's kind.
    public final Object resolveFlag() {
        // The return type changes with the case: Boolean for kinds 23, 24 and 26, Long for 25,
        // String for 27 and Integer for 28 and the default.
        switch (this.kind) {
            case 23: {
                // Each case first touches its supplier, then builds the flag with an index, a name
                // and a default value and reads it with get().
                ExperimentFlagSupplier.supplier.get();
                boolean enabled = (Boolean) ExperimentFlags.factory.createBoolean(2, "45817640", false).get();
                // new Boolean creates a fresh object, so comparing the result by identity with
                // Boolean.TRUE fails even when it is true.
                return new Boolean(enabled);
            }
            case 24: {
                List defaults = Settings2.entries;
                AttributionFlagSupplier.supplier.get();
                // Defaults to true, unlike the other Boolean flags here.
                return (Boolean) AttributionFlags.factory.createBoolean(5, "measurement.rb.attribution.enable_trigger_redaction", true).get();
            }
            case 25: {
                List defaults = Settings2.entries;
                UploadFlagSupplier.supplier.get();
                // Returned as a Long with a default of 7200000.
                return (Long) UploadFlags.factory.createLong(57, "measurement.sgtm.upload.retry_max_wait", 7200000L).get();
            }
            case 26: {
                List defaults = Settings2.entries;
                // Reads the supplier's stored value directly instead of calling get(); the value
                // must be a ServiceFlags, or the cast throws.
                ServiceFlags serviceFlags = (ServiceFlags) ServiceFlagSupplier.supplier.delegate.value;
                return (Boolean) ServiceFlags.factory.createBoolean(1, "45847121", false).get();
            }
            case 27: {
                List defaults = Settings2.entries;
                UploadFlagSupplier.supplier.get();
                // Returns the string flag with its default authority value.
                return (String) UploadFlags.factory.createString(7, "measurement.config.url_authority", "app-measurement.com").get();
            }
            case 28: {
                List defaults = Settings2.entries;
                UploadFlagSupplier.supplier.get();
                // The Long flag is narrowed to int and boxed as an Integer; the default 500L
                // becomes 500, and a value outside the int range would wrap.
                return (int) ((Long) UploadFlags.factory.createLong(19, "measurement.upload.max_event_parameter_value_length", 500L).get())
                        .longValue();
            }
            // Kind 29 and every kind other than 23 to 28, such as TAG0, come here and get an
            // Integer with a default of 16.
            default: {
                List defaults = Settings2.entries;
                UploadFlagSupplier.supplier.get();
                return (int) ((Long) UploadFlags.factory.createLong(59, "measurement.rb.attribution.max_retry_delay_seconds", 16L).get())
                        .longValue();
            }
        }
    }
}
