/*
 * Runs a letter round: it builds letter tiles and a list of audio ids, plays one letter's sound
 * and shows the tiles in a chip grid. Tiles and ids are shuffled separately, so the order letters
 * are asked differs from their grid order. A tile is tied to its sound by keeping the audio id in
 * its length field, while filler tiles carry 0. index walks through voiceIds and indexSize counts
 * letters still to find. onViewCreated must run before revealNextLetter, since it fills both lists
 * and sets indexText.
 */
package unnamed;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Random;

public class MemoryFragment extends AbcGameFragment {
    public View rootView;
    public TextViewCustom indexText;
    /**
     * Audio ids of the letters to find, in asking order; index points at the current one.
     */
    public ArrayList<Integer> voiceIds = new ArrayList<>();
    public ArrayList<LabelSeparator> letterTiles = new ArrayList<>();
    /**
     * Only read back from saved state; when true, onViewCreated reveals one letter right after
     * setup.
     */
    public boolean usedHint = false;
    public BaseActivity hostActivity;

    /**
     * Returns 1 to show the entry's d character or 0 to show c. If both sit at index 0 of str,
     * which needs d equal to c, the pick is random. Otherwise 'I' and then 'l' are tested, d
     * before c each time: d='I' gives 1, and c='l' with d neither 'I' nor 'l' gives 0. Any other
     * pair is random.
     */
    public static int chooseSide(String str, LetterEntry letterEntry) {
        ArrayList<Character> list = new ArrayList<>();
        list.add('I');
        list.add('l');
        if (str.indexOf(letterEntry.d) == 0 && str.indexOf(letterEntry.c) == 0) {
            return new Random().nextInt(2);
        }
        for (int i = 0; i < list.size(); i++) {
            if (letterEntry.d.charValue() == list.get(i).charValue()) {
                return 1;
            }
            if (letterEntry.c.charValue() == list.get(i).charValue()) {
                return 0;
            }
        }
        return new Random().nextInt(2);
    }

    /**
     * Joins each tile's separator in current tile order; chooseSide only looks at where a
     * character first appears in it.
     */
    public final String buildAnswerString() {
        StringBuilder sb = new StringBuilder();
        Iterator<LabelSeparator> it = letterTiles.iterator();
        while (it.hasNext()) {
            sb.append(it.next().separator);
        }
        return sb.toString();
    }

    /** After a revealed letter has been heard, the tiles take taps and hints again. */
    public final void onRecyclerReady(RecyclerView recyclerView) {
        clickEnabled = true;
    }

    /**
     * Reveals the tile of the letter now asked, advances to the next one and scores it; does
     * nothing once every letter has been asked.
     */
    public final void revealNextLetter(RecyclerView recyclerView) {
        if (index < voiceIds.size()) {
            indexSize--;
            indexText.setText(String.valueOf(indexSize));
            int i = 0;
            for (int i2 = 0; i2 < letterTiles.size(); i2++) {
                // Setting i2 to the size ends the loop at the first match; with no match i stays 0
                // and tile 0 is used.
                if (voiceIds.get(index).intValue() == letterTiles.get(i2).length) {
                    i = i2;
                    i2 = letterTiles.size();
                }
            }
            // index now points at the next letter, so the sound below is the next prompt.
            index++;
            long j = 0;
            // getChildAt counts only attached child views, so the fade is skipped for a position
            // past them, while scoring still happens.
            if (i < recyclerView.getChildCount()) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
                letterTiles.get(i).enabled = false;
                if (holder != null) {
                    LinearLayout linearLayout = holder.itemView.findViewById(R.id.letter_container);
                    TextViewCustom textViewCustom = holder.itemView.findViewById(R.id.letter_text);
                    // After the last letter nothing plays and j stays 0, so the game ends without
                    // extra delay.
                    if (index < voiceIds.size()) {
                        j = soundPlayer.play(voiceIds.get(index), 500L).getDuration();
                    }
                    fadeOut(linearLayout, textViewCustom, 1);
                    linearLayout.setClickable(false);
                }
            }
            onCorrectAnswer(letterTiles.get(i).length, 2);
            if (index == voiceIds.size()) {
                endGameWithDelay(answerGameEnd, j);
            } else {
                new Handler().postDelayed(new DispatchTask5((byte) 3, this, recyclerView, false), 1500L);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.alphabet_abc_listen_find, viewGroup, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Analytics.logEvent("screen_name", "screen_alphabet_listen_find", FirebaseAnalytics.getInstance(getActivity()), "screen_view");
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Read back in onViewCreated; the tiles are wrapped in ItemList to store them as one
        // serializable value.
        bundle.putIntegerArrayList("listVoice", voiceIds);
        bundle.putSerializable("tempListen", new ItemList(letterTiles));
        bundle.putBoolean("onEndGameUsedHint", usedHint);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Trace trace = PerformanceTracer.startTrace("AbcRevListenFind");
        String answer;
        int i;
        int i2;
        super.onViewCreated(view, bundle);
        this.hostActivity = getActivity();
        this.rootView = view;
        RecyclerView recyclerView;
        ChipsLayoutBuilder builder;
        AlphabetAdapter2 alphabetAdapter;
        // On recreation the saved tiles, ids and hint flag are reused instead of building a new
        // round.
        if (bundle != null) {
            ItemList itemList = (ItemList) bundle.getSerializable("tempListen");
            if (itemList != null) {
                this.letterTiles = itemList.items;
            }
            this.voiceIds = bundle.getIntegerArrayList("listVoice");
            this.usedHint = bundle.getBoolean("onEndGameUsedHint", false);
        } else {
            this.letterTiles = new ArrayList<>();
            this.voiceIds = new ArrayList<>();
            // At most 15 entries become tiles, each adding its audio id a to voiceIds.
            i = extraList.size() < 15 ? extraList.size() : 15;
            ArrayList<LetterEntry> extraList = this.extraList;
            for (i2 = 0; i2 < i; i2++) {
                answer = buildAnswerString();
                // Shows d when chooseSide picks 1 and d is not a space, else c.
                if (chooseSide(answer, extraList.get(i2)) == 1 && extraList.get(i2).d != ' ') {
                    letterTiles.add(new LabelSeparator(extraList.get(i2).d, extraList.get(i2).a, extraList.get(i2).b));
                } else {
                    letterTiles.add(new LabelSeparator(extraList.get(i2).c, extraList.get(i2).a, extraList.get(i2).b));
                }
                voiceIds.add(extraList.get(i2).a);
            }
            ArrayList<LetterEntry> arrayList;
            Cursor cursor;
            // With fewer than 6 letters, filler rows are fetched to bring the grid toward 6; for
            // example 4 letters give missing = 2, so at most 2 rows come back.
            if (i < 6) {
                BaseActivity baseActivity = this.hostActivity;
                arrayList = this.extraList;
                int missing = 6 - arrayList.size();
                // Builds a comma-separated list of the round's ids so the query excludes them.
                StringBuilder ids = new StringBuilder();
                for (int k = 0; k < arrayList.size(); k++) {
                    ids.append(arrayList.get(k).a);
                    ids.append(", ");
                }
                // drop the trailing separator
                ids.replace(ids.length() - 2, ids.length(), "");
                ArrayList<LetterEntry> entries = new ArrayList<>();
                // Selects rows two ParentMediaID levels below course rows with TypeID 5 and InfoN1
                // = 1, in random order, limited to missing.
                cursor = DatabaseHelper2.getInstance(baseActivity).rawQuery("Select MediaID, InfoS1, InfoS2, InfoS4, InfoS6, ParentMediaID from Media where ParentMediaID in (Select MediaID from Media where ParentMediaID in (Select MediaID from Media where LanguageID = "
                        + AppUtils.getCurrentCourseCode(baseActivity) + " and TypeID = 5 and InfoN1 = 1)) and MediaID not in (" + ids
                        + ") order by random() Limit " + missing);
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        while (cursor.isAfterLast() ^ true) {
                            // Uses the row id, the first letter of InfoS1 and the first character
                            // of InfoS2, a space when InfoS2 is empty.
                            entries.add(new LetterEntry(cursor.getInt(0), cursor.getString(1), AppUtils.getFirstLetter(cursor.getString(1)).charAt(0), !cursor.getString(2).isEmpty() ? cursor.getString(2).charAt(0) : ' ', cursor.getString(3), cursor.getString(4), cursor.getInt(5)));
                            cursor.moveToNext();
                        }
                    }
                    cursor.close();
                }
                Collections.shuffle(entries);
                if (!entries.isEmpty()) {
                    Collections.shuffle(entries);
                    for (i2 = 0; i2 < entries.size(); i2++) {
                        answer = buildAnswerString();
                        if (chooseSide(answer, entries.get(i2)) == 1 && entries.get(i2).d != ' ') {
                            // Filler tiles get 0 instead of an audio id and add nothing to
                            // voiceIds.
                            letterTiles.add(new LabelSeparator(entries.get(i2).d, 0, entries.get(i2).b));
                        } else {
                            letterTiles.add(new LabelSeparator(entries.get(i2).c, 0, entries.get(i2).b));
                        }
                    }
                }
            }
            Collections.shuffle(letterTiles);
            Collections.shuffle(this.voiceIds);
            // The first id after shuffling is played at once as the opening prompt.
            soundPlayer.play((Integer) this.voiceIds.get(0), 0L);
            this.indexSize = this.voiceIds.size();
        }
        this.indexText = (TextViewCustom) this.rootView.findViewById(R.id.index_l);
        ImageView imageView = this.rootView.findViewById(R.id.easy_hint_btn);
        ImageView imageView2 = this.rootView.findViewById(R.id.sound_btn);
        this.indexText.setText(String.valueOf(this.indexSize));
        recyclerView = (RecyclerView) this.rootView.findViewById(R.id.grid_list);
        builder = ChipsLayoutManager.S0(this.hostActivity);
        ChipsLayoutManager layoutManager = (ChipsLayoutManager) builder.layoutManager;
        builder.orientation = 1;
        builder.setRowStrategy(3);
        layoutManager.u = new FeatureConstants((byte) 4);
        builder.applyStrategy();
        layoutManager.z = 6;
        ((ChipsLayoutManager) builder.manager).A = true;
        recyclerView.setLayoutManager(builder.build());
        alphabetAdapter = new AlphabetAdapter2(this.hostActivity, this.letterTiles, (byte) 0);
        recyclerView.setAdapter(alphabetAdapter);
        new Handler().postDelayed(new DelayedScrollRunnable((byte) 1, this, recyclerView, false), 1000);
        alphabetAdapter.cachedHolder = new MultiRoleHolder((byte) 3, this, recyclerView, false);
        // A restored round that had used the hint reveals one letter again once the grid exists.
        if (this.usedHint) {
            revealNextLetter(recyclerView);
        }
        new PressFeedbackListener(imageView, true).setReleaseHandler(new MultiTypeHolder2(this, recyclerView, (byte) 3)::onLongClick);
        new PressFeedbackListener(imageView2, true).setReleaseHandler(new TaggedDelegate3(this, (byte) 2));
        // Stopping here makes the trace span the whole setup, including the database query.
        trace.stop();
    }
}
