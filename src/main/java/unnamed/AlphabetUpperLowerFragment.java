/*
 * Runs a sorting round in which each letter in extraList becomes two entries, a lower-case one and
 * an upper-case one. The player sends each entry, in shuffled order, to the lowercase or uppercase
 * column. Progress is the index field into capitalSmallList: checkAnswer moves it forward only on
 * a right pick, appends the entry to the matching column list, scrolls the pager and ends the game
 * after the last entry. Button captions are read from the course database on first creation. The
 * order, both columns and the captions are saved in the bundle so a recreated view resumes the
 * same round. highlightCurrent marks the button of the current entry, and resetSelection clears
 * both marks.
 */
package unnamed;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;
import com.norvotix.utils.SpeedyLinearLayoutManager;
import com.norvotix.widgets.recyclerviewpager.RecyclerViewPager;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.Collections;

public class AlphabetUpperLowerFragment extends AbcGameFragment {

    public BaseActivity hostActivity;
    public View rootView;
    /**
     * checkAnswer scrolls the pager to index, so pager positions follow the order of
     * capitalSmallList.
     */
    public RecyclerViewPager viewPager;
    public RecyclerView lowercaseRecycler, uppercaseRecycler;
    public LinearLayout lowercaseButton, uppercaseButton;
    public String lowercaseButtonName, uppercaseButtonName;
    // the course database the alphabet's labels come from
    public int databaseType = 1;
    /**
     * capitalSmallList is the round order. lowercaseLetters and uppercaseLetters hold the entries
     * placed so far; they start empty and feed the two column adapters.
     */
    public ArrayList<AlphabetEntry> capitalSmallList = new ArrayList<>(), lowercaseLetters = new ArrayList<>(), uppercaseLetters = new ArrayList<>();

    public AlphabetUpperLowerFragment() {
        // Required empty public constructor
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.alphabet_abc_uppercase_lowercase, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "screen_alphabet_upper_lower_case");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    @Override
    public final void onSaveInstanceState(Bundle oldInstanceState) {
        super.onSaveInstanceState(oldInstanceState);
        // Each list is wrapped so it can be stored as a Serializable; the keys must match the
        // reads at 261 to 277.
        oldInstanceState.putSerializable("capitalSmallArray", new SerializableLetterEntries(capitalSmallList));
        oldInstanceState.putSerializable("lowercaseLettersList", new SerializableLetterEntries(lowercaseLetters));
        oldInstanceState.putSerializable("uppercaseLettersList", new SerializableLetterEntries(uppercaseLetters));
        oldInstanceState.putString("lowercaseButtonName", lowercaseButtonName);
        oldInstanceState.putString("uppercaseButtonName", uppercaseButtonName);
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Trace myTrace = PerformanceTracer.startTrace("AbcRevUppercaseLowercase");
        super.onViewCreated(view, savedInstanceState);

        hostActivity = getActivity();
        rootView = view;

        if (savedInstanceState == null) {
            // Each letter adds a lower entry and then an upper entry, both with the same letterId
            // and value. For example, letters A and B give [a, A, b, B] before shuffling, a round
            // of four steps.
            capitalSmallList = new ArrayList<>();
            for (int i = 0; i < extraList.size(); i++) {
                // The lower entry uses lowerChar and the lower-cased letter string; the upper
                // entry at 238 uses upperChar and the letter string as stored.
                capitalSmallList.add(new AlphabetEntry(((LetterEntry) extraList.get(i)).letterId, ((LetterEntry) extraList.get(i)).lowerChar, ((LetterEntry) extraList.get(i)).letter.toLowerCase(), ((LetterEntry) extraList.get(i)).value));
                capitalSmallList.add(new AlphabetEntry(((LetterEntry) extraList.get(i)).letterId, ((LetterEntry) extraList.get(i)).upperChar, ((LetterEntry) extraList.get(i)).letter, ((LetterEntry) extraList.get(i)).value));
            }
            Collections.shuffle(capitalSmallList);

            // Asks for the two caption rows, media 66 and 67, in the user's native language.
            String sqlText = "Select MediaID, Info from MediaTranslations where LanguageID = " + AppPreferences.getNativeLanguageCode(hostActivity) + " and (MediaID = 66 or MediaID = 67)";
            Cursor c = AppUtils.getDatabaseForApp(hostActivity, databaseType).query(sqlText);

            // With a null cursor or no rows, both captions stay null.
            if (c != null) {
                if (c.getCount() > 0) {
                    c.moveToFirst();
                    while (!c.isAfterLast()) {
                        // Id 67 fills the lowercase caption and id 66 the uppercase one. If an id
                        // appears in several rows, the last row read wins.
                        if (c.getInt(0) == 67) {
                            lowercaseButtonName = c.getString(1);
                        }
                        if (c.getInt(0) == 66) {
                            uppercaseButtonName = c.getString(1);
                        }
                        c.moveToNext();
                    }
                }
                c.close();
            }
        } else {
            // Each restored list replaces its field only when present; otherwise the empty list
            // from the field initializer stays.
            SerializableLetterEntries capitalSmallArray = (SerializableLetterEntries) savedInstanceState.getSerializable("capitalSmallArray");
            if (capitalSmallArray != null) {
                capitalSmallList = capitalSmallArray.items;
            }

            SerializableLetterEntries lowercaseLettersList = (SerializableLetterEntries) savedInstanceState.getSerializable("lowercaseLettersList");
            if (lowercaseLettersList != null) {
                lowercaseLetters = lowercaseLettersList.items;
            }

            SerializableLetterEntries uppercaseLettersList = (SerializableLetterEntries) savedInstanceState.getSerializable("uppercaseLettersList");
            if (uppercaseLettersList != null) {
                uppercaseLetters = uppercaseLettersList.items;
            }

            lowercaseButtonName = savedInstanceState.getString("lowercaseButtonName");
            uppercaseButtonName = savedInstanceState.getString("uppercaseButtonName");
        }

        lowercaseRecycler = (RecyclerView) rootView.findViewById(R.id.recycler_lowercase);
        uppercaseRecycler = (RecyclerView) rootView.findViewById(R.id.recycler_uppercase);
        lowercaseButton = (LinearLayout) rootView.findViewById(R.id.lowercase_btn);
        uppercaseButton = (LinearLayout) rootView.findViewById(R.id.uppercase_btn);
        TextViewCustom lowercaseTxt = rootView.findViewById(R.id.lowercase_txt);
        TextViewCustom uppercaseTxt = rootView.findViewById(R.id.uppercase_txt);
        lowercaseTxt.setText(lowercaseButtonName);
        uppercaseTxt.setText(uppercaseButtonName);
        ImageView easyHint = rootView.findViewById(R.id.easy_hint_btn);

        lowercaseRecycler.setLayoutManager(new SpeedyLinearLayoutManager(LinearLayoutManager.VERTICAL, false));
        // checkAnswer appends to lowercaseLetters and uppercaseLetters and then calls
        // notifyDataSetChanged on these two adapters.
        lowercaseRecycler.setAdapter(new AlphabetAdapter(hostActivity, lowercaseLetters, (byte) 0));

        uppercaseRecycler.setLayoutManager(new SpeedyLinearLayoutManager(LinearLayoutManager.VERTICAL, false));
        uppercaseRecycler.setAdapter(new AlphabetAdapter(hostActivity, uppercaseLetters, (byte) 0));

        viewPager = (RecyclerViewPager) rootView.findViewById(R.id.viewpager);
        // The global layout listener receives this fragment, so it can reach the pager and the
        // lists.
        viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener2(this, (byte) 0));

        viewPager.setSinglePageFling(true);
        viewPager.setLayoutManager(new SpeedyLinearLayoutManager(LinearLayoutManager.HORIZONTAL, false));
        viewPager.setHasFixedSize(true);
        viewPager.suppressLayout(true);
        // The scroll listener and the layout change listener at 305 are also given this fragment.
        viewPager.addOnScrollListener(new CarouselScrollListener(this, (byte) 0));
        viewPager.w0(new PagerFlingHandler());
        viewPager.addOnLayoutChangeListener(new ChildScaleLayoutListener(this, (byte) 0));

        PressFeedbackListener pl = new PressFeedbackListener(lowercaseButton, true);
        // Each of the three buttons gets a release handler built around this fragment.
        pl.setReleaseHandler(new ChallengeWords(this, (byte) 4));

        pl = new PressFeedbackListener(uppercaseButton, true);
        pl.setReleaseHandler(new ListenerHolder(this, (byte) 4));

        pl = new PressFeedbackListener(easyHint, true);
        pl.setReleaseHandler(new MultiTypeHandler(this, (byte) 3));


        // Runs after every view creation, so a restored round marks the button for the entry at
        // the restored index.
        highlightCurrent();

        myTrace.stop();
    }

    public final void highlightCurrent() {
        // Once index reaches the size (the round is done), nothing is marked and get is never
        // called past the end.
        if (index < capitalSmallList.size()) {
            // Any character that is not lower case picks the uppercase button; 'B' and a digit
            // such as '5' both mark uppercase.
            highlightButton(Character.isLowerCase(capitalSmallList.get(index).character) ? lowercaseButton : uppercaseButton, true);
        }
    }

    public final void checkAnswer(LinearLayout button, String viewPagerID, int selectedPosition) {
        //check correct answer
        if (viewPagerID.charAt(0) == 'l' && Character.isLowerCase(capitalSmallList.get(index).character) || viewPagerID.charAt(0) == 'u' && Character.isUpperCase(capitalSmallList.get(index).character)) {
            if (viewPagerID.charAt(0) == 'l') {
                lowercaseLetters.add(capitalSmallList.get(index));

                if (lowercaseRecycler.getAdapter() != null) {
                    lowercaseRecycler.getAdapter().notifyDataSetChanged();
                }
            } else {
                uppercaseLetters.add(capitalSmallList.get(index));
                if (uppercaseRecycler.getAdapter() != null) {
                    uppercaseRecycler.getAdapter().notifyDataSetChanged();
                }

            }

            transitionBackground(2131230909, 2131230910, button, true);

            // Scoring uses the entry at index before it moves forward at 348.
            onCorrectAnswer(capitalSmallList.get(index).letterId, selectedPosition);
            index++;

            // After the last entry the game ends; the check at 355 keeps the pager from scrolling
            // past its item count.
            if (index == capitalSmallList.size()) {
                endGame(answerGameEnd);
            }

            //move the pager to the next letter
            if (viewPager.getAdapter() != null && index < viewPager.getAdapter().getItemCount()) {
                viewPager.smoothScrollToPosition(index);
            }
        } else {
            transitionBackground(2131230909, 2131230911, button, true);
            // A wrong pick leaves index unchanged, so the same entry stays up.
            onWrongAnswer(capitalSmallList.get(index).letterId);
        }
        // When selectedPosition is 2, both marks are cleared and the button for the entry now at
        // index is marked: the next entry after a right pick, or the same one after a wrong pick.
        if (selectedPosition == 2) {
            resetSelection(2);
            highlightCurrent();
        }
    }

    /** Marks the button the current letter belongs to (the lower or upper case column). */
    public final void highlightButton(LinearLayout button, boolean on) {
        if (button != null) {
            button.setSelected(on);
        }
    }

    /** Clears the marks of both buttons before the next letter is marked. */
    public final void resetSelection(int mode) {
        highlightButton(lowercaseButton, false);
        highlightButton(uppercaseButton, false);
    }
}
