/*
 * Runs a fill-in-the-letter exercise. A row of characters is built from extraList: each entry's
 * start character, or its end character when topicName is "c". Two of the row's first three places
 * are blanked. The missing letters are offered as tiles, and distractor letters from the Media
 * table top the tiles up to six. tableList holds the row and adapterList the tiles; both are saved
 * in onSaveInstanceState and reused on recreation instead of being rebuilt. placeLetter handles a
 * chosen tile: it fills the leftmost blank or records a wrong answer, and ends the game once no
 * blank is left.
 */
package unnamed;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.norvotix.languages.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class AbcWriteFirstLetterFragment extends AbcGameFragment {
    public RecyclerView gridList;
    public TextView writeText;
    public View rootView;
    /**
     * HTML shown in place of each blank; onViewCreated swaps the default colour for the app's
     * accent colour before any row text is built.
     */
    public String txtHighlightWrite = "<font color='#F5B800'> _ </font>";
    /**
     * The row being completed, one CharPair per letter: closeChar '_' marks a blank still to fill,
     * and openChar always keeps the answer letter.
     */
    public ArrayList<CharPair> tableList = new ArrayList<>();
    /**
     * Tiles offered to the player, each with a letter and the code of the row entry or Media row
     * it came from; placeLetter matches that code against the blank's code.
     */
    public ArrayList<LetterOption> adapterList = new ArrayList<>();
    public BaseActivity activity3;
    // The sound files the word's letters are played from (1: the alphabet's letter sounds, "l_").
    public int languageId = 1;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.alphabet_abc_write_first_letter_complete, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Analytics.logEventWithParam("screen_name", "screen_alphabet_write_first_letter",
                FirebaseAnalytics.getInstance(getActivity()), "screen_view");
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Both lists are stored so a recreated fragment shows the same blanks and tiles rather
        // than a new random puzzle.
        outState.putSerializable("ListTableLetters", new SerializableList(tableList));
        outState.putSerializable("ListAdapterLetters", new SerializableList2(adapterList));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Trace myTrace = PerformanceTracer.startTrace("AbcRevListenComplete");
        super.onViewCreated(view, savedInstanceState);

        activity3 = getActivity();
        rootView = view;
        txtHighlightWrite = "<font color='" + AppUtils.getAccentColor(getContext()) + "'> _ </font>";

        // Collects the row's HTML; it is filled after either the restore or the fresh path.
        String table = "";
        // On restore the database query and the sound preload are skipped. A missing saved list
        // leaves the field as it was.
        if (savedInstanceState != null) {

            SerializableList listTableLetters = (SerializableList) savedInstanceState.getSerializable("ListTableLetters");
            if (listTableLetters != null) {
                tableList = listTableLetters.items;
            }

            SerializableList2 listAdapterLetters = (SerializableList2) savedInstanceState.getSerializable("ListAdapterLetters");
            if (listAdapterLetters != null) {
                adapterList = listAdapterLetters.items;
            }
        } else {
            tableList = new ArrayList<>();
            adapterList = new ArrayList<>();

            ArrayList<LetterEntry> lettersList = new ArrayList<>(extraList);

            // With no letters the method returns before any view is bound, so no text, tiles or
            // listeners are set up.
            if (lettersList.size() == 0) {
                myTrace.stop();
                return;
            }

            for (int i = 0; i < lettersList.size(); i++) {
                char val;
                // Topic "c" tests the last character of each entry; any other topic tests the
                // first.
                if (topicName.equals("c")) {
                    val = lettersList.get(i).endChar;
                } else {
                    val = lettersList.get(i).startChar;
                }
                tableList.add(new CharPair(lettersList.get(i).index, val, val));
            }

            Random rand = new Random();

            // Picks two distinct positions in 0..2. The offset added below is zero, because
            // tableList has one entry per extraList item, so the blanks always fall among the
            // first three places. For example, rand1 = 2 and rand2 = 0 blank positions 0 and 2. A
            // row of two gets one blank when 2 is drawn, and a row of one may get none.
            int rand1 = rand.nextInt(3);
            int rand2;

            do {
                rand2 = rand.nextInt(3);
            } while (rand2 == rand1);

            rand1 = tableList.size() - extraList.size() + rand1;
            rand2 = tableList.size() - extraList.size() + rand2;

            // A blanked entry keeps its letter in openChar, and its letter and code become a
            // correct tile.
            for (int i = 0; i < tableList.size(); i++) {
                if (i == rand1 || i == rand2) {
                    tableList.get(i).closeChar = '_';
                    adapterList.add(new LetterOption(tableList.get(i).openChar, tableList.get(i).code));
                }
            }

            // Joins the row's codes into a list such as "12, 15, 18" so the query below leaves out
            // the row's own Media rows.
            String mediaId = "";
            for (int i = 0; i < tableList.size(); i++) {
                mediaId += tableList.get(i).code;
                if (i < (tableList.size() - 1)) {
                    mediaId += ", ";
                }
            }

            AbstractDatabaseHelper db = DatabaseHelper2.getInstance(activity3);

            // Candidates are Media rows two levels below the current course's rows with TypeID 5
            // and InfoN1 = 1, excluding the row's own entries.
            String query = "Select MediaID, InfoS1, InfoS2, InfoS4, InfoS5, InfoS6, ParentMediaID from Media " +
                    "where ParentMediaID in(SELECT MediaID FROM Media WHERE ParentMediaID in(select MediaID from Media where LanguageID = " + AppUtils.getCurrentCourseCode(activity3) + " and TypeID = 5 and InfoN1 = 1))" +
                    " and MediaID not in (" + mediaId + ")";

            ArrayList<LetterEntry> mediaList = new ArrayList<>();
            Cursor cursor = db.rawQuery(query);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        int index = cursor.getInt(cursor.getColumnIndex("MediaID"));
                        String info1 = cursor.getString(cursor.getColumnIndex("InfoS1"));

                        // startChar is the first character of InfoS1; endChar stays a space when
                        // InfoS2 is empty.
                        char startChar = cursor.getString(cursor.getColumnIndex("InfoS1")).charAt(0);
                        char endChar = ' ';
                        if (!cursor.getString(cursor.getColumnIndex("InfoS2")).isEmpty()) {
                            endChar = cursor.getString(cursor.getColumnIndex("InfoS2")).charAt(0);
                        }

                        // The path is read from InfoS4, or from InfoS5 when InfoS4 is empty.
                        String stringPath = "InfoS4";
                        if (cursor.getString(cursor.getColumnIndex("InfoS4")).isEmpty()) {
                            stringPath = "InfoS5";
                        }

                        String path = cursor.getString(cursor.getColumnIndex(stringPath));

                        String order = cursor.getString(cursor.getColumnIndex("InfoS6"));

                        int parentId = cursor.getInt(cursor.getColumnIndex("ParentMediaID"));

                        mediaList.add(new LetterEntry(index, info1, startChar, endChar, path, order, parentId));

                        cursor.getInt(0);
                        cursor.getString(1);
                        cursor.getString(2);
                        cursor.getString(3);
                        cursor.getString(4);
                        cursor.moveToNext();
                    }
                }
                cursor.close();
            }

            if (!mediaList.isEmpty()) {
                Collections.shuffle(mediaList);
                // Tops the tiles up to six: with two correct tiles, up to four distractors are
                // added, fewer if the shuffled candidates run out.
                int addMore = 6 - adapterList.size();
                for (int i = 0; i < mediaList.size(); i++) {
                    if (addMore > 0) {
                        char startCharTemp;
                        if (topicName.equals("c")) {
                            startCharTemp = mediaList.get(i).endChar;
                        } else {
                            startCharTemp = mediaList.get(i).startChar;
                        }

                        boolean fullOk = true;
                        int indexTemp = mediaList.get(i).index;

                        if (adapterList != null && !adapterList.isEmpty()) {
                            for (int j = 0; j < adapterList.size(); j++) {
                                // A candidate is rejected if its MediaID or its tested letter
                                // already appears among the tiles, so a distractor never repeats
                                // an earlier tile's letter.
                                if (indexTemp == adapterList.get(j).code || adapterList.get(j).letter == startCharTemp) {
                                    fullOk = false;
                                    break;
                                }
                            }
                        }
                        if (fullOk) {
                            adapterList.add(new LetterOption(startCharTemp, mediaList.get(i).index));
                            addMore--;
                        }
                    }
                }
            }

            // Shuffled so the correct tiles are not always first.
            Collections.shuffle(adapterList);

            ArrayList<Integer> preloadSounds = new ArrayList<>();

            // The loop's step is whatever StringUtils.addAndAdvance returns; it receives each
            // entry's code and preloadSounds, and that list then goes to soundPlayer.preload.
            for (int i = 0; i < tableList.size(); i = StringUtils.addAndAdvance(tableList.get(i).code, i, 1, preloadSounds)) ;

            soundPlayer.preload(getContext(), preloadSounds);
        }

        gridList = rootView.findViewById(R.id.grid_list);
        ImageView btnEasy = rootView.findViewById(R.id.easy_hint_btn);
        ImageView btnSoundSimple = rootView.findViewById(R.id.sound_btn);
        ImageView btnSoundSlow = rootView.findViewById(R.id.sound_slow_btn);

        btnSoundSimple.setBackground(activity3.getDrawable(2131232058));
        btnSoundSlow.setVisibility(View.INVISIBLE);

        writeText = rootView.findViewById(R.id.write_txt);

        // Draws the row: blanks as the highlighted underscore, other places as their letter.
        for (int i = 0; i < tableList.size(); i++) {
            if (tableList.get(i).closeChar == '_') {
                table += txtHighlightWrite;
            } else {
                table += tableList.get(i).openChar;
            }
        }

        writeText.setText(Html.fromHtml(table, Html.FROM_HTML_MODE_LEGACY));

        MultiTypeAdapter adapter = new MultiTypeAdapter(activity3, adapterList);

        gridList.setAdapter(adapter);

        // Tiles per row: up to six tiles use 3 (six tiles make two rows), 7 to 10 tiles use 5, and
        // more use 6.
        int rows = 3;
        if (adapterList.size() > 6 && adapterList.size() <= 10) {
            rows = 5;
        } else if (adapterList.size() > 10) {
            rows = 6;
        }

        ChipsLayoutBuilder builder = ChipsLayoutManager.S0(activity3);
        ChipsLayoutManager chipsManager = (ChipsLayoutManager) builder.manager;
        builder.orientation = 1;
        chipsManager.v = true;
        builder.setMaxViewsInRow(rows);
        chipsManager.u = new GravityResolverDelegate((byte) 4);
        builder.setHorizontalOrientation();
        chipsManager.z = 6;
        ((ChipsLayoutManager) builder.parentManager).A = true;
        ChipsLayoutManager layoutManager1 = builder.build();

        gridList.setLayoutManager(layoutManager1);
        // Stops further layout passes and scrolling of the tile grid once its layout manager is in
        // place.
        gridList.suppressLayout(true);

        Handler handler = new Handler();
        // The delay grows with the row at 1000 ms per letter, so five letters wait 5000 ms before
        // the posted action runs.
        long delay = tableList.size() * 1000L;
        handler.postDelayed(new ActionRunnable4(this, (byte) 4), delay);

        adapter.owner = new StreamCacheHelper(this, (byte) 3);

        final PressFeedbackListener pressListenerHint = new PressFeedbackListener(btnEasy, true);

        pressListenerHint.setReleaseHandler(new GenericDispatcher(this, (byte) 2));

        final PressFeedbackListener pressListenerSound = new PressFeedbackListener(btnSoundSimple, true);

        pressListenerSound.setReleaseHandler(new ActionDispatcher2(this, (byte) 2)::onViewAction);

        myTrace.stop();
    }

    /**
     * i is the chosen tile's position in adapterList and ll its view. Only the leftmost remaining
     * blank is compared, so blanks must be filled left to right. For example, with blanks for
     * codes 7 and 4 at positions 0 and 2, choosing the tile for 4 first counts as wrong. With no
     * blank left, nothing happens.
     */
    public final void placeLetter(LinearLayout ll, int i, int iTouch) {
        for (int ii = 0; ii < tableList.size(); ii++) {
            if (tableList.get(ii).closeChar == '_') {
                if (adapterList.get(i).code == tableList.get(ii).code) {
                    String table = "";
                    // Replacing the pair with closeChar equal to openChar clears the blank mark,
                    // and the row is then redrawn from tableList.
                    tableList.set(ii, new CharPair(tableList.get(ii).code, tableList.get(ii).openChar, tableList.get(ii).openChar));
                    for (int j = 0; j < tableList.size(); j++) {
                        if (tableList.get(j).closeChar == '_') {
                            table += this.txtHighlightWrite;
                        } else {
                            table += tableList.get(j).openChar;
                        }
                    }
                    writeText.setText(Html.fromHtml(table, Html.FROM_HTML_MODE_LEGACY));

                    // The tile is made unclickable before it fades, so it can't be counted a
                    // second time.
                    ll.setClickable(false);

                    fadeOut(ll, null, 2);

                    onCorrectAnswer(tableList.get(ii).code, iTouch);

                    boolean isFinish = true;
                    for (int j = 0; j < tableList.size(); j++) {
                        if (tableList.get(j).closeChar == '_') {
                            isFinish = false;
                        }
                    }

                    // When the last blank is filled, the entry's sound is played and the game ends
                    // after a delay equal to that sound's duration.
                    if (isFinish) {
                        endGameWithDelay(answerGameEnd, soundPlayer.play(tableList.get(ii).code, 500, false).getDuration());
                    }
                } else {
                    AppUtils.crossfadeBackground(activity3, ll, R.drawable.alphabet_rectangle_buttons_bg, 2131230930, 0);
                    // The code reported is the expected blank's, not the chosen tile's.
                    this.onWrongAnswer(tableList.get(ii).code);
                }
                // The break stops at the first blank, whichever branch ran.
                break;
            }
        }
    }
}
