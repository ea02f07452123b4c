/*
 * Runs an alphabet-rules lesson as a pager of slides built from the Media tables of a local
 * database. On view creation it either restores the slide list and rules from saved state or
 * rebuilds them. In tutorial mode it builds two letter-rule slides plus a set of sample rules;
 * otherwise it loads the current subtopic's rules, picks a repetition count, and opens with a
 * rule-intro slide or a word slide. It also shows a low-volume banner, rechecked on bus events and
 * by a settings observer. The bus is held from onStart to onStop, the observer from view creation
 * to view destruction.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.Cursor;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.norvotix.activities.baseGames.AbstractActivity;
import com.norvotix.languages.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Builds its content in onViewCreated; currentIndex, mediaId, pronunciation and rulesActivity are
 * inherited and read there without being set in this class.
 */
public class RulesVocabularyFragment extends RulesGameFragment {


    /**
     * LessonItem slides handed to the pager adapter; saved and restored under "Learning_ArrayList"
     * and set to null when the view is destroyed.
     */
    public ArrayList learningList;
    /**
     * AlphabetRule rows; outside the tutorial the element at index 0 supplies the rule for the
     * opening word slide, so its order matters.
     */
    public ArrayList rulesData;

    public BaseActivity activity;
    public ViewPager2 pager;
    public LearnPagerAdapter pagerAdapter;

    /**
     * Starts true, but once arguments are present it takes the argument value, which defaults to
     * false.
     */
    public boolean firstRule = true;
    public boolean tutorialAlphabet = false;
    /**
     * Static, so one value is shared by every instance; it is written into and read back from
     * saved state.
     */
    public static int scenePosition = -1;

    /**
     * Both ids are -1 when the arguments lack them; notifWordId != -1 switches on the notification
     * path during the rebuild.
     */
    public int notifWordId;
    public int notifRuleId;
    /**
     * -1 means no repetition count has been chosen yet; the rebuild only picks one while it is
     * still -1.
     */
    public int limit = -1;
    public boolean paused = false;

    /**
     * Saved under the key "lastPronuncedSound", spelled as it stands; the restore reads the same
     * spelling, so both must change together.
     */
    public int lastPronouncedSound = 0;
    /**
     * Item type of the slide at currentIndex, which becomes the host activity's game id.
     */
    public byte lastSoundType = 0;

    /**
     * Set at the end of the non-tutorial word branch: the first rule's MediaID here and the chosen
     * word id in currentIndex2, which stays 0 if no word row came back.
     */
    public int currentMediaId = 0;
    public int currentIndex2 = 0;

    /**
     * True by default, so a creation without saved state always rebuilds; only the restore path
     * can set it to false.
     */
    public boolean needsRebuild = true;
    public int pendingIndex = 0;

    /**
     * Looked up in the activity window rather than this fragment's layout, so it survives this
     * view and is hidden again in onDestroyView.
     */
    public View noSoundContainer2;
    /**
     * The same instance registered in onViewCreated must be the one passed to unregister, or the
     * observer stays attached.
     */
    public VolumeObserver volumeObserver;
    public DataLoadTask dataLoadTask;
    public boolean isTablet = false;

    public ValueAnimator valueAnimator;
    public LinearLayout previousContainer, nextContainer;

    public TutorialOverlay soundPlayer;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.alphabet_abc_vocabulary_layout, container, false);
    }

    /**
     * Cancels background loading, releases the slide list and hides the shared banner before the
     * view goes.
     */
    @Override
    public final void onDestroyView() {
        if (dataLoadTask != null) {
            if (dataLoadTask.getStatus() != AsyncTask.Status.FINISHED) {
                // cancel(true) lets the running task be interrupted; a finished task is left
                // alone.
                dataLoadTask.cancel(true);
            }
        }
        learningList = null;
        dataLoadTask = null;
        if (noSoundContainer2 != null) {
            noSoundContainer2.setVisibility(View.GONE);
        }

        // Unregisters only when both an activity and an observer exist, which matches the
        // condition under which onViewCreated registered it.
        if (getActivity() != null && volumeObserver != null) {
            getActivity().getContentResolver().unregisterContentObserver(volumeObserver);
        }

        super.onDestroyView();
    }

    /**
     * Delivered on the main thread while registered (onStart to onStop); only a value of 1
     * triggers the volume check, and this path can show the banner but never hides it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ByteValue item) {
        if (item != null) {
            if (item.value == 1 && getActivity() != null) {
                boolean soundAtMax = false;
                final AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
                if (audioManager != null) {
                    float actualVolume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    float maxVolume = (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    // Ratio of current to maximum music volume; for example 1 of 15 gives about
                    // 0.067, which is not above 0.1, so the banner is shown, while 2 of 15 gives
                    // about 0.133 and it stays as it is.
                    float volume = actualVolume / maxVolume;

                    if (volume > 0.1f) {
                        soundAtMax = true;
                    }

                } else {
                    // With no AudioManager the volume is treated as loud enough, so no banner
                    // appears.
                    soundAtMax = true;
                }

                if (noSoundContainer2 != null) {
                    if (!soundAtMax) {
                        noSoundContainer2.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public final void onPause() {
        paused = true;

        // Dismisses the overlay and drops its self reference so it is not kept past the pause.
        if (soundPlayer != null) {
            soundPlayer.dismiss();
            if (soundPlayer.self != null) {
                soundPlayer.self = null;
            }
        }

        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Analytics.logEvent("screen_name", "screen_alpha_rules_vocabulary_game", FirebaseAnalytics.getInstance(getActivity()), FirebaseAnalytics.Event.SCREEN_VIEW);
    }

    /**
     * Both lists are wrapped in serializable holders because a Bundle only stores them that way;
     * the keys must match the reads in onViewCreated.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        ArrayList passList = null;
        passList = learningList;
        SerializableList5 serList = new SerializableList5();
        serList.items = passList;
        outState.putSerializable("Learning_ArrayList", serList);

        ArrayList passList2 = null;

        passList2 = rulesData;
        SerializableList3 serializableList = new SerializableList3(passList2);

        outState.putSerializable("Rules_Data", serializableList);
        outState.putInt("scene_position", scenePosition);
        outState.putInt("lastPronuncedSound", lastPronouncedSound);
        // The repetition count is saved so the restored size check and progress use the same count
        // that built the list.
        outState.putInt("limit", limit);

    }

    @Override
    public final void onStart() {
        super.onStart();
        paused = false;
        // EventBus throws if the same subscriber registers twice, so registration only happens
        // when not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Paired with onStart, so bus events are only received while the fragment is started.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Timing trace that is stopped on the last line of this method.
        Trace myTrace = PerformanceTracer.startTrace("RulesVocabulary");
        super.onViewCreated(view, savedInstanceState);
        activity = (BaseActivity) getActivity();

        pager = view.findViewById(R.id.pager_learn);
        previousContainer = view.findViewById(R.id.previous_container);
        nextContainer = view.findViewById(R.id.next_container);
        isTablet = AppUtils.isTablet(getActivity());

        if (getArguments() != null) {
            // Arguments are read before saved state, so the restore logic below sees the mode
            // flags.
            firstRule = getArguments().getBoolean("firstRule", false);
            tutorialAlphabet = getArguments().getBoolean("tutorialAlphabet", false);
            notifWordId = getArguments().getInt("NotifWordID", -1);
            notifRuleId = getArguments().getInt("NotifRuleID", -1);
        }
        if (savedInstanceState != null) {
            SerializableList5 ser = (SerializableList5) savedInstanceState.getSerializable("Learning_ArrayList");
            if (ser != null) {
                learningList = ser.items;
            }

            SerializableList3 serializableList = (SerializableList3) savedInstanceState.getSerializable("Rules_Data");
            if (serializableList != null) {
                rulesData = serializableList.items;
            }
            // Restores the shared static scene position along with the lists.
            scenePosition = savedInstanceState.getInt("scene_position");
            lastPronouncedSound = savedInstanceState.getInt("lastPronuncedSound");
            // Defaults to 1 if the key is missing, unlike the field's own default of -1.
            limit = savedInstanceState.getInt("limit", 1);

            int size = (learningList != null ? learningList.size() : 0);

            int rSize = (rulesData != null ? rulesData.size() : 0);


            // With saved state, a rebuild happens when the learning list did not come back, or
            // outside the tutorial when both lists came back and the size check fails.
            if (!tutorialAlphabet) {
                if (learningList != null && rulesData != null) {
                    // The expected size is the intro slides plus limit slides per rule; for
                    // example firstRule true, limit 2 and 3 rules give 2 + 2*3 = 8, so an 8-item
                    // list is reused and any other size forces a rebuild.
                    if (((firstRule ? 2 : 1) + (limit * rulesData.size())) != learningList.size()) {
                        needsRebuild = true;
                    } else {
                        needsRebuild = false;
                    }
                } else {
                    needsRebuild = learningList == null;
                }
            } else {
                needsRebuild = learningList == null;
            }

        }

        // All slide building and pager setup need an attached activity; without one only the later
        // steps run.
        if (getActivity() != null) {
            if (needsRebuild) {
                // A fresh list is made even if a restored one existed, so stale slides never mix
                // with new ones.
                learningList = new ArrayList();

                if (tutorialAlphabet) {
                    ArrayList dataList = new ArrayList();
                    if (getActivity() != null) {
                        // Two passes: i = 0 looks up one vowel row and i = 1 one consonant row,
                        // each becoming a type 119 rule slide when found.
                        for (int i = 0; i < 2; i++) {
                            String soundCheck = i == 1 ? "cons" : "vowel";
                            String selectStmt = "Select MediaID, InfoS1, InfoS2, InfoS4, InfoS6 from Media where LanguageID = " + AppUtils.getCurrentCourseCode(activity) + " and TypeID = 9 And InfoS6 = '" + soundCheck + "' Limit 1";

                            ArrayList dataList2 = null;
                            // The course code and InfoS6 value are concatenated straight into the
                            // SQL text.
                            Cursor cursor = DatabaseHelper2.getInstance(getActivity()).rawQuery(selectStmt);

                            if (cursor != null) {
                                if (cursor.getCount() > 0) {
                                    dataList2 = new ArrayList();
                                    cursor.moveToFirst();

                                    int id = cursor.getInt(0);
                                    String InfoS3 = cursor.getString(1);
                                    String InfoS2 = cursor.getString(2);
                                    String InfoS4 = cursor.getString(3);
                                    String InfoS6 = cursor.getString(4);

                                    // The second column is kept in a local named InfoS3 and passed
                                    // as the third constructor argument, with -1 as the rule type.
                                    dataList2.add(new AlphabetRule(id, -1, InfoS3, InfoS2, InfoS4, InfoS6));
                                }

                                cursor.close();
                            }

                            if (dataList2 != null) {
                                if (!dataList2.isEmpty()) {
                                    RuleSlide result = buildRuleItem(dataList2);

                                    if (result != null) {
                                        dataList.add(new LessonItem("", 119, result, null, null));
                                    }
                                }
                            }
                        }

                        // A restored or earlier rule list is cleared in place rather than
                        // replaced.
                        if (rulesData != null && rulesData.size() > 0) {
                            rulesData.clear();
                        } else {
                            rulesData = new ArrayList();
                        }
                        ArrayList queryList = new ArrayList();

                        // Each condition carries a type tag from 1 to 6 that is stored as the
                        // AlphabetRule type of the row it finds.
                        queryList.add(new QueryCondition("(InfoS1 LIKE ('%vowel%') or InfoS1 LIKE ('%vowel%') or InfoS1 LIKE ('%cons%') or InfoS1 LIKE ('%letter%') or InfoS1 LIKE ('%vowelcons%') or InfoS1 LIKE ('%diphthong%') or InfoS1 LIKE ('%triphthong%') or InfoS1 LIKE ('%vowelcons%'))", (byte) 1));
                        queryList.add(new QueryCondition("InfoS1 LIKE ('%begin%')", (byte) 2));
                        queryList.add(new QueryCondition("InfoS1 LIKE ('%end%')", (byte) 3));

                        // The "∅" rule is a marker that selects a different query below instead of
                        // being used as SQL text.
                        queryList.add(new QueryCondition("∅", (byte) 4));

                        queryList.add(new QueryCondition("InfoS1 LIKE ('%,stressed%')", (byte) 5));
                        queryList.add(new QueryCondition("InfoS1 LIKE ('%,unstressed%')", (byte) 6));


                        for (int i = 0; i < queryList.size(); i++) {
                            String selectStmt = "";

                            if (((QueryCondition) queryList.get(i)).Rule.equalsIgnoreCase("∅")) {
                                // For the marker, one child of the type 9 media whose InfoS1 is
                                // the ∅ sign is taken.
                                selectStmt = "Select MediaID, InfoS1, TypeID, ParentMediaID from Media where LanguageID = " + AppUtils.getCurrentCourseCode(activity) + " and ParentMediaID in(Select MediaID from Media where TypeID = 9 and InfoS1 LIKE ('∅')) Limit 1";
                            } else {
                                // For the other conditions the type 11 row with the shortest
                                // matching InfoS1 is taken, by ordering on length and limiting to
                                // one row.
                                selectStmt = "Select MediaID, InfoS1, TypeID, ParentMediaID from Media where TypeID = 11 and LanguageID = " + AppUtils.getCurrentCourseCode(activity) + " and " + ((QueryCondition) queryList.get(i)).Rule + " ORDER BY LENGTH(InfoS1) ASC LIMIT 1";
                            }

                            Cursor cursor = DatabaseHelper2.getInstance(getActivity()).rawQuery(selectStmt);

                            if (cursor != null) {
                                if (cursor.getCount() > 0) {
                                    cursor.moveToFirst();

                                    // A condition with no matching row adds nothing, so rulesData
                                    // may end with fewer than six entries.
                                    rulesData.add(new AlphabetRule(cursor.getInt(0), ((QueryCondition) queryList.get(i)).TypeID, cursor.getString(1), cursor.getString(2), cursor.getString(3), ""));

                                    String log = ((QueryCondition) queryList.get(i)).Rule;
                                    String mediaInfo = cursor.getString(1);


                                }
                                cursor.close();
                            }
                        }
                    }
                    // In tutorial mode the pager shows only the rule slides; rulesData is filled
                    // but no slides are built from it here.
                    learningList = dataList;

                } else {
                    // Rules are queried only when none were restored, so a restored list keeps its
                    // order and its limit.
                    if (rulesData == null) {
                        // Loads every type 11 rule under the host activity's subtopic; the host
                        // must be an AbstractActivity for the cast to succeed.
                        Cursor cr = DatabaseHelper2.getInstance(getActivity()).rawQuery("Select MediaID, InfoS1, TypeID, ParentMediaID, MediaID from Media where LanguageID = " + AppUtils.getCurrentCourseCode(activity) + " and TypeID = 11 and ParentMediaID = " + ((AbstractActivity) getContext()).subtopicId);
                        rulesData = new ArrayList();

                        if (cr != null) {
                            int count = cr.getCount();

                            if (count > 0) {
                                cr.moveToFirst();
                                while (!cr.isAfterLast()) {


                                    rulesData.add(new AlphabetRule(cr.getInt(0), -1, cr.getString(1), cr.getString(2), cr.getString(3), cr.getString(4)));
                                    cr.moveToNext();
                                }
                            }
                            cr.close();
                        }


                        // nextInt(2) yields 0 or 1, so the count is 5–6 for one rule, 3–4 for two,
                        // 2–3 for three, 0–1 for four, and 1 for none or five or more.
                        if (limit == -1) {
                            switch (rulesData.size()) {
                                case 1:
                                    limit = new Random().nextInt(2) + 5;

                                    break;
                                case 2:
                                    limit = new Random().nextInt(2) + 3;

                                    break;
                                case 3:
                                    limit = new Random().nextInt(2) + 2;

                                    break;
                                case 4:
                                    limit = new Random().nextInt(2);
                                    break;
                                default:
                                    limit = 1;
                            }

                        }

                    }
                    // When a notification word is given, the rule whose MediaID equals notifRuleId
                    // is moved to the front so the word slide uses it.
                    if (notifWordId != -1) {

                        for (int i = 0; i < rulesData.size(); i++) {

                            if (((AlphabetRule) rulesData.get(i)).MediaID == notifRuleId) {
                                // Inserting at 0 shifts the original to i + 1, which is then
                                // removed; for example [a,b,c,d] with c at 2 becomes [c,a,b,c,d]
                                // and then [c,a,b,d].
                                rulesData.add(0, rulesData.get(i));
                                rulesData.remove(i + 1);
                                break;
                            }
                        }

                        for (int i = 0; i < rulesData.size(); i++) {
                            int l = ((AlphabetRule) rulesData.get(i)).MediaID;
                            String s = ((AlphabetRule) rulesData.get(i)).InfoS1;
                        }

                    }


                    // The intro slide comes from the type 9 media that the type 7 media with the
                    // inherited mediaId points to through InfoN2.
                    if (firstRule) {

                        AbstractDatabaseHelper db = DatabaseHelper2.getInstance(getActivity());
                        String selectStmt = "Select MediaID, InfoS1, InfoS2, InfoS4, InfoS6 from Media where LanguageID = " + AppUtils.getCurrentCourseCode(activity) + " and TypeID = 9 And MediaID IN(SELECT InfoN2 from Media where TypeID = 7 AND MediaID = " + mediaId + ")";
                        ArrayList dataList2 = new ArrayList();

                        Cursor cr2 = db.rawQuery(selectStmt);

                        if (cr2 != null) {
                            int count = cr2.getCount();
                            if (count > 0) {

                                cr2.moveToFirst();

                                int id = cr2.getInt(0);
                                String InfoS1 = cr2.getString(1);
                                String InfoS2 = cr2.getString(2);
                                String InfoS4 = cr2.getString(3);
                                String InfoS6 = cr2.getString(4);
                                dataList2.add(new AlphabetRule(id, -1, InfoS1, InfoS2, InfoS4, InfoS6));
                            }
                            cr2.close();
                        }
                        // buildRuleItem returns null for an empty list, so no intro slide is added
                        // when the query found nothing.
                        RuleSlide result = buildRuleItem(dataList2);

                        if (result != null) {
                            learningList.add(new LessonItem("", 119, result, null, null));
                        }

                    } else {

                        // Otherwise the first slide is an example word for the first rule;
                        // rulesData must hold at least one rule here, since get(0) throws on an
                        // empty list.
                        int ruleId = 0;
                        int wordId = 0;

                        WordSlide result = null;
                        if (getActivity() != null) {
                            AbstractDatabaseHelper db = DatabaseHelper2.getInstance(getActivity());

                            ruleId = ((AlphabetRule) rulesData.get(0)).MediaID;

                            String wordQuery = "";
                            // Without a notification word, one random type 14 word under the rule
                            // is picked; with one, that exact word is loaded.
                            if (notifWordId == -1) {
                                wordQuery = "Select c.WordID, d.InfoS3, c.Word, c.WordRep, c.simbol from (Select b.WordID as WordID, b.Word as Word, b.WordRep as WordRep, b.simpol as simbol from (Select MediaID, InfoS1 from Media where MediaID in (Select ParentMediaID from Media where MediaID = " + ruleId + ")) as a JOIN WordParameters as b where WordID in (Select MediaID from Media where ParentMediaID = " + ruleId + " and TypeID = 14)) as c Left JOIN Media as d where d.MediaID = c.WordID order by random() Limit 1";
                            } else {
                                wordQuery = "Select a.MediaID, a.InfoS3, a.InfoS1, b.WordRep, b.simpol from (Select MediaID, InfoS1, InfoS3 from Media where MediaID = " + notifWordId + ")as a Left Join WordParameters as b on b.WordID = a.MediaID";
                            }

                            Cursor cr = db.rawQuery(wordQuery);

                            if (cr != null) {
                                int count = cr.getCount();
                                if (count > 0) {

                                    cr.moveToFirst();

                                    wordId = cr.getInt(0);
                                    // Three fixed hex colors in the word markup are replaced by
                                    // the colors AppUtils returns for indices 1, 2 and 3.
                                    String WordRep = cr.getString(3).replace("#00AFF0", AppUtils.colorHex(activity, 1));
                                    WordRep = WordRep.replace("#363636", AppUtils.colorHex(activity, 2));
                                    WordRep = WordRep.replace("#868686", AppUtils.colorHex(activity, 3));

                                    String Word = cr.getString(2);
                                    int id = cr.getInt(0);
                                    String InfoS1 = cr.getString(1);
                                    String RuleTitle = "";

                                    // The rule title is the InfoS1 of the rule's parent media,
                                    // left empty when there is none.
                                    Cursor cr2 = db.rawQuery("Select InfoS1 from Media where MediaID in (Select ParentMediaID from Media where MediaID = " + ruleId + ")");

                                    if (cr2 != null) {
                                        int count2 = cr2.getCount();
                                        if (count2 > 0) {

                                            cr2.moveToFirst();

                                            RuleTitle = cr2.getString(0);
                                        }
                                        cr2.close();
                                    }

                                    String first = "";
                                    String second = "";
                                    String third = "";
                                    String forth = "";
                                    String fifth = "";

                                    int k = 0;


                                    // Splits the comma separated symbol column into its single-character parts
                                    for (int v = 0; v < cr.getString(4).length(); v++) {


                                        // Each non-comma character fills the next slot, so
                                        // "a,1,e,2,3" gives first "a", second "1", third "-1",
                                        // forth "2" and fifth "3"; parts must be one character
                                        // long and only five are kept.
                                        if (cr.getString(4).charAt(v) != ',') {
                                            switch (k) {

                                                case 0:
                                                    first = Character.toString(cr.getString(4).charAt(v));

                                                    break;
                                                case 1:
                                                    second = Character.toString(cr.getString(4).charAt(v));

                                                    break;
                                                case 2:
                                                    third = Character.toString(cr.getString(4).charAt(v));

                                                    // An "e" in the third to fifth slots becomes "-1" so
                                                    // the later integer parse accepts it.
                                                    if (third.equals("e")) {
                                                        third = "-1";
                                                    }

                                                    break;
                                                case 3:
                                                    forth = Character.toString(cr.getString(4).charAt(v));
                                                    if (forth.equals("e")) {
                                                        forth = "-1";
                                                    }

                                                    break;
                                                case 4:
                                                    fifth = Character.toString(cr.getString(4).charAt(v));
                                                    if (fifth.equals("e")) {
                                                        fifth = "-1";
                                                    }

                                                    break;
                                            }
                                            k++;
                                        }
                                    }

                                    String pronounce = cr.getString(2);

                                    // parseInt throws NumberFormatException if a slot is still
                                    // empty or not a number, so the symbol column needs at least
                                    // five single-character parts with numeric slots two to five.
                                    int fourthInt = Integer.parseInt(forth);
                                    int fifthInt = Integer.parseInt(fifth);
                                    int thirdInt = Integer.parseInt(third);
                                    int sylCount = cr.getString(2).length();
                                    int firstInt = 0;

                                    firstInt = Integer.parseInt(second);

                                    // The pronunciation data takes the word text, the third and
                                    // second slots as integers, and the first slot as a string.
                                    PronunciationInfo info = new PronunciationInfo(pronounce, thirdInt, firstInt, first);

                                    String WordTranslation = "";

                                    // Translation in the user's native language; it stays empty
                                    // when no row exists.
                                    Cursor cursor2 = db.rawQuery("Select Info from MediaTranslations where LanguageID = " + AppPreferences.getNativeLanguageCode(activity) + " and MediaID = " + id);

                                    if (cursor2 != null) {

                                        int countD = cursor2.getCount();

                                        if (countD > 0) {
                                            cursor2.moveToFirst();

                                            WordTranslation = cursor2.getString(0);
                                        }
                                        cursor2.close();
                                    }

                                    int alphaId = 0;


                                    // The second column is the rule's parent media id and becomes
                                    // alphaId, which stays 0 if no row comes back.
                                    Cursor cr6 = db.rawQuery("Select a.ParentMediaID, b.MediaID from (Select ParentMediaID from Media where MediaID in (Select ParentMediaID from Media where MediaID in (Select ParentMediaID from Media where mediaID = " + ruleId + "))) as a Join Media as b where MediaID in (Select ParentMediaID from Media where MediaID = " + ruleId + ")");

                                    if (cr6 != null) {
                                        int count6 = cr6.getCount();
                                        if (count6 > 0) {

                                            cr6.moveToFirst();

                                            int l = cr6.getInt(0);
                                            alphaId = cr6.getInt(1);


                                        }
                                        cr6.close();
                                    }

                                    // The helper, built with mode 10, turns the first rule's
                                    // InfoS1 into the rule text and pronunciation data stored on
                                    // the slide.
                                    MultiTypeHolder4 sfs = new MultiTypeHolder4(activity, (byte) 10);
                                    String stringTri = sfs.toRuleHtml(((AlphabetRule) rulesData.get(0)).InfoS1);
                                    PronunciationData pronunciationDataItems = sfs.toPhoneticLabel(((AlphabetRule) rulesData.get(0)).InfoS1);

                                    result = new WordSlide(alphaId, ruleId, id, WordRep, Word, WordTranslation, InfoS1, RuleTitle, info, stringTri, pronunciationDataItems, -1);
                                }
                                cr.close();
                            }


                            // The type 101 slide is added even when no word was found, in which
                            // case it carries a null word slide.
                            learningList.add(new LessonItem(((AlphabetRule) rulesData.get(0)).InfoS1, 101, null, result, null));

                        }
                        this.currentMediaId = ruleId;
                        this.currentIndex2 = wordId;

                    }
                }
            }

            // The adapter takes the built or restored list together with the inherited
            // pronunciation object.
            pagerAdapter = new LearnPagerAdapter(getActivity(), learningList, pronunciation);
            pager.setAdapter(pagerAdapter);
            pager.registerOnPageChangeCallback(new PageChangeListener(this, (byte) 7));


            // Guards against a restored index past the end of the list; the item type then picks
            // the title the host activity shows.
            if (currentIndex < learningList.size()) {
                lastSoundType = ((LessonItem) learningList.get(currentIndex)).itemType;
            }
            ((AbstractActivity) rulesActivity).gameId = lastSoundType;
            ((AbstractActivity) rulesActivity).switchTitleWithTransition(AppUtils.getMediaTitle(activity, ((AbstractActivity) rulesActivity).gameId), 1, (byte) 101, (currentIndex == 0 ? true : false));

            int size = (learningList != null ? learningList.size() : 0);

            // A restored position moves the pager there; on the first slide the initial progress
            // is reported instead.
            if (currentIndex != 0) {
                pager.setCurrentItem(currentIndex);
            } else {
                if (rulesData != null) {
                    if (!rulesData.isEmpty()) {

                        // The denominator matches the expected size from the restore check; with
                        // firstRule true, limit 2 and 3 rules, the progress is 1 / 8 = 0.125.
                        float progress = (float) (1 + currentIndex) / (1 + (firstRule ? 1 : 0) + (limit * rulesData.size()));

                        int rSize = (rulesData != null ? rulesData.size() : 0);

                        ((AbstractActivity) rulesActivity).updateGameProgress(progress, false);

                    }
                }
            }


            // Posts a follow-up task after 500 ms, once the pager has been set up.
            new Handler().postDelayed(new DebounceTask(this,(byte) 15), 500);
        }


        if (getActivity() != null && getActivity().getWindow() != null) {

            noSoundContainer2 = getActivity().getWindow().getDecorView().findViewById(R.id.no_sound_container);

            ImageView noSoundClose = getActivity().getWindow().getDecorView().findViewById(R.id.noSoundClose);

            // The close button gets its view update and its click action (mode 0) before the
            // banner can be shown.
            AppUtils.postViewUpdate(getActivity(), noSoundClose);

            noSoundClose.setOnClickListener(new ClickListener4(this,(byte) 0));

            boolean soundAtMax = false;
            final AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                float actualVolume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                float maxVolume = (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                float volume = actualVolume / maxVolume;

                if (volume > 0.1f) {
                    soundAtMax = true;
                }

            } else {
                soundAtMax = true;
            }
            if (noSoundContainer2 != null) {
                // At view creation the banner is shown only on tablets, whereas the bus event path
                // shows it on any device.
                if (!soundAtMax && isTablet) {
                    noSoundContainer2.setVisibility(View.VISIBLE);
                }
            }


            // The observer reports through a mode 10 listener bound to this fragment.
            volumeObserver = new VolumeObserver(getActivity(), new Handler(), new DayChangeListener(this,(byte) 10));

            // Watches all system settings with descendants included, so volume setting changes
            // reach the observer.
            getActivity().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, volumeObserver);
        }
        // INVISIBLE keeps the arrow's space in the layout while hiding it on the first slide.
        previousContainer.setVisibility(currentIndex > 0 ? View.VISIBLE : View.INVISIBLE);

        previousContainer.setOnClickListener(new ClickListener4(this,(byte) 1));
        nextContainer.setOnClickListener(new ClickListener4(this,(byte) 2));

        myTrace.stop();
    }


    /**
     * Builds a rule slide from only the first element of the list; an empty list returns null, and
     * a null InfoS6 would throw on trim. A "vowel" or "vowelcons" kind takes the title and
     * description of media 56, a "cons" kind those of media 55, and any other kind leaves both
     * empty.
     */
    public final RuleSlide buildRuleItem(ArrayList sourceList) {
        if (!sourceList.isEmpty()) {
            String wordTitle = "[" + AppUtils.getMediaInfo(56, activity, "InfoShort") + "]";
            String wordDescription = AppUtils.getMediaInfo(56, activity, "Info");

            String consTitle = "[" + AppUtils.getMediaInfo(55, activity, "InfoShort") + "]";
            String consDescription = AppUtils.getMediaInfo(55, activity, "Info");
            String wstTitle = "";
            String wstDescription = "";
            // The prompt joins the rule's InfoS1 and InfoS2, and the pronunciation is wrapped in
            // slashes, such as "/x/".
            String letterPrompt = ((AlphabetRule) sourceList.get(0)).InfoS1 + ((AlphabetRule) sourceList.get(0)).InfoS2;
            String pronText = "/" + ((AlphabetRule) sourceList.get(0)).InfoS3 + "/";

            if (((AlphabetRule) sourceList.get(0)).InfoS6.trim().equals("vowel")) {
                wstTitle = wordTitle;
                wstDescription = wordDescription;
            } else if (((AlphabetRule) sourceList.get(0)).InfoS6.trim().equals("cons")) {
                wstTitle = consTitle;
                wstDescription = consDescription;
            } else if (((AlphabetRule) sourceList.get(0)).InfoS6.trim().equals("vowelcons")) {
                wstTitle = wordTitle;
                wstDescription = wordDescription;
            }

            return new RuleSlide(((AlphabetRule) sourceList.get(0)).MediaID, letterPrompt, pronText, wstTitle, wstDescription);
        }

        return null;
    }

}
