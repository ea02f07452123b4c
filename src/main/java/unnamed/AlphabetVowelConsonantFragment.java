/*
 * Runs a drill in which letters are shown one at a time in a horizontal pager and the learner taps
 * the vowel or the consonant button for each. onViewCreated builds or restores the shuffled
 * entries in vowelItems and the two answer lists, then wires the views. onLetterSelected checks
 * each tap against the entry at index, appends right answers to the matching list shown in its own
 * RecyclerView, advances index and scrolls the pager, ending the game after the last entry.
 * onSaveInstanceState writes the keys that onViewCreated reads back.
 */
package unnamed;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;
import com.norvotix.utils.SpeedyLinearLayoutManager;
import com.norvotix.widgets.recyclerviewpager.RecyclerViewPager;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class AlphabetVowelConsonantFragment extends AbcGameFragment {
   public BaseActivity activity2;
   public LinearLayout consonantButton;
   public String consonantButtonName;
   public RecyclerView consonantRecycler;
   public ArrayList consonantLetters;
   /**
    * Entries to sort, in play order; index counts how many have been answered correctly.
    */
   public ArrayList vowelItems;
   /**
    * The correctly sorted letters, together with consonantLetters; these same list objects are
    * handed to the adapters in onViewCreated, so they are filled in place and not replaced
    * afterwards.
    */
   public ArrayList vowelLetters;
   public LinearLayout vowelButton;
   public String vowelButtonName;
   public RecyclerView vowelRecycler;
   public RecyclerViewPager viewPager;
   /**
    * Set when the view is rebuilt from a saved Bundle.
    */
   public boolean restored = false;
   public View rootView;

   public AlphabetVowelConsonantFragment() {
      this.vowelItems = new ArrayList();
      this.vowelLetters = new ArrayList();
      this.consonantLetters = new ArrayList();
   }

   /** Plays a letter's sound; with pulse the answer button it belongs to grows a little meanwhile. */
   public final void playSound(View button, String text, int letterId, boolean pulse) {
      // With no sound player, only the pulse runs.
      if (this.soundPlayer != null) {
         this.soundPlayer.play(letterId, 0L);
      }
      if (pulse && button != null) {
         // Grows to 110% over 150 ms, then the end action shrinks it back over another 150 ms, so
         // one pulse lasts about 300 ms.
         button.animate().scaleX(1.1F).scaleY(1.1F).setDuration(150L).withEndAction(() -> button.animate().scaleX(1.0F).scaleY(1.0F).setDuration(150L)).start();
      }
   }

   /** After a hint answer both answer buttons go back to their plain state. */
   public final void handleAttempt(int position) {
      this.vowelButton.setSelected(false);
      this.consonantButton.setSelected(false);
   }

   public final void playCurrentSound() {
      // Once index has passed the last entry, at game end, nothing plays.
      if (this.index < this.vowelItems.size()) {
         String type = ((AlphabetEntry)this.vowelItems.get(this.index)).type;
         View button;
         // Entries of type "vowel" or "vowelcons" (case ignored) pulse the vowel button; any other
         // type pulses the consonant button.
         if (!type.equalsIgnoreCase("vowel") && !type.equalsIgnoreCase("vowelcons")) {
            button = this.consonantButton;
         } else {
            button = this.vowelButton;
         }

         this.playSound(button, null, ((AlphabetEntry)this.vowelItems.get(this.index)).id, true);
      }
   }

   public final void onLetterSelected(View clickedButton, String clickedType, String entryType, int position) {
      // A tap is right when the clicked type, trimmed, equals the entry's type or is "vowelcons".
      // Otherwise the button gets the wrong-answer background, the mistake is reported, and index
      // stays put, so the same letter must be answered again.
      if (!clickedType.trim().equals(entryType) && !clickedType.trim().equals("vowelcons")) {
         this.transitionBackground(2131230909, 2131230911, clickedButton, true);
         this.onWrongAnswer(((AlphabetEntry)this.vowelItems.get(this.index)).id);
      } else {
         // Only type "vowel" (case ignored) goes to the vowel list; every other accepted type
         // lands in the consonant list. The append is skipped while a recycler has no adapter.
         if (entryType.equalsIgnoreCase("vowel")) {
            if (this.vowelRecycler.getAdapter() != null) {
               this.vowelLetters.add((AlphabetEntry)this.vowelItems.get(this.index));
               this.vowelRecycler.getAdapter().notifyDataSetChanged();
            }
         } else if (this.consonantRecycler.getAdapter() != null) {
            this.consonantLetters.add((AlphabetEntry)this.vowelItems.get(this.index));
            this.consonantRecycler.getAdapter().notifyDataSetChanged();
         }

         this.transitionBackground(2131230909, 2131230910, clickedButton, true);
         this.onCorrectAnswer(((AlphabetEntry)this.vowelItems.get(this.index)).id, position);
         // With five entries, the fifth right answer moves index to 5, equal to the size, and ends
         // the game.
         ++this.index;
         if (this.index == this.vowelItems.size()) {
            this.endGame(this.answerGameEnd);
         }

         // The scroll is skipped once index reaches the pager's item count, so the last page stays
         // in place after the final answer.
         if (this.viewPager.getAdapter() != null && this.index < this.viewPager.getAdapter().getItemCount()) {
            this.viewPager.smoothScrollToPosition(this.index);
         }
      }

      // Position 2 resets both buttons and replays the entry index now points to: the next letter
      // after a right answer, or the same one after a wrong one.
      if (position == 2) {
         this.handleAttempt(position);
         this.playCurrentSound();
      }
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(R.layout.alphabet_abc_vowel_consonant, container, false);
   }

   @Override
   public final void onResume() {
      super.onResume();
      Analytics.logEvent("screen_name", "screen_alphabet_vowel_consonant", FirebaseAnalytics.getInstance(this.getActivity()), "screen_view");
   }

   @Override
   public final void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      // Lists are wrapped in SerializableList so they fit in the Bundle; these keys must match the
      // ones read in onViewCreated.
      outState.putSerializable("vowelItems", new SerializableList(this.vowelItems));
      outState.putSerializable("vowelLettersList", new SerializableList(this.vowelLetters));
      outState.putSerializable("consLettersList", new SerializableList(this.consonantLetters));
      outState.putString("vowelButtoonName", this.vowelButtonName);
      outState.putString("consonantButtonName", this.consonantButtonName);
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      // The trace spans the whole view setup and is stopped at the end of this method.
      Trace trace = PerformanceTracer.startTrace("AbcRevVowelConsonant");
      super.onViewCreated(view, savedInstanceState);
      this.activity2 = this.getActivity();
      this.rootView = view;
      // On a rebuild, the lists and labels come from the Bundle; a list missing from it keeps the
      // empty one made in the constructor.
      if (savedInstanceState != null) {
         this.restored = true;
         SerializableList savedItems = (SerializableList)savedInstanceState.getSerializable("vowelItems");
         if (savedItems != null) {
            this.vowelItems = savedItems.items;
         }

         SerializableList savedVowels = (SerializableList)savedInstanceState.getSerializable("vowelLettersList");
         if (savedVowels != null) {
            this.vowelLetters = savedVowels.items;
         }

         SerializableList savedConsonants = (SerializableList)savedInstanceState.getSerializable("consLettersList");
         if (savedConsonants != null) {
            this.consonantLetters = savedConsonants.items;
         }

         this.vowelButtonName = savedInstanceState.getString("vowelButtoonName");
         this.consonantButtonName = savedInstanceState.getString("consonantButtonName");
      } else {
         this.vowelItems = new ArrayList();
         Random random = new Random();

         // Each source entry except "vowelcons" ones yields one AlphabetEntry. variant is 1 or 2,
         // so about half the time it is built with endChar, unless endChar is a space; otherwise
         // it uses startChar.
         for (int i = 0; i < this.extraList.size(); i++) {
            int variant = random.nextInt(2) + 1;
            String label = ((LetterEntry)this.extraList.get(i)).label;
            Character endChar = ((LetterEntry)this.extraList.get(i)).endChar;
            String value = ((LetterEntry)this.extraList.get(i)).value;
            if (!((LetterEntry)this.extraList.get(i)).value.equals("vowelcons")) {
               if (variant == 1 && ((LetterEntry)this.extraList.get(i)).endChar.charValue() != ' ') {
                  this.vowelItems.add(new AlphabetEntry(((LetterEntry)this.extraList.get(i)).index, ((LetterEntry)this.extraList.get(i)).endChar.charValue(), ((LetterEntry)this.extraList.get(i)).label, ((LetterEntry)this.extraList.get(i)).value));
               } else {
                  this.vowelItems.add(new AlphabetEntry(((LetterEntry)this.extraList.get(i)).index, ((LetterEntry)this.extraList.get(i)).startChar.charValue(), ((LetterEntry)this.extraList.get(i)).label, ((LetterEntry)this.extraList.get(i)).value));
               }
            }
         }

         // Reads both button labels in the learner's native language: the row with MediaID 56
         // names the vowel button and the row with 55 names the consonant button. If no row comes
         // back, the labels stay null.
         String query = "Select MediaID, Info from MediaTranslations where LanguageID = " + AppPreferences.getNativeLanguageCode(this.activity2) + " and (MediaID = 55 or MediaID = 56)";
         Cursor cursor = DatabaseHelper2.getInstance(this.activity2).query(query);
         if (cursor != null) {
            if (cursor.getCount() > 0) {
               cursor.moveToFirst();

               while(!cursor.isAfterLast()) {
                  if (cursor.getInt(0) == 56) {
                     this.vowelButtonName = cursor.getString(1);
                  }

                  if (cursor.getInt(0) == 55) {
                     this.consonantButtonName = cursor.getString(1);
                  }

                  cursor.moveToNext();
               }
            }

            // Closed whether or not any rows were found.
            cursor.close();
         }

         ArrayList items = this.vowelItems;
         if (items != null && !items.isEmpty()) {
            // Shuffling sets the play order, and the first shuffled entry's sound plays right
            // away.
            Collections.shuffle(this.vowelItems);
            this.soundPlayer.play(((AlphabetEntry)this.vowelItems.get(0)).id, 0L);
         }
      }

      this.vowelRecycler = (RecyclerView)this.rootView.findViewById(R.id.recycler_vowel);
      this.consonantRecycler = (RecyclerView)this.rootView.findViewById(R.id.recycler_consonant);
      this.vowelButton = (LinearLayout)this.rootView.findViewById(R.id.vowel_btn);
      this.consonantButton = (LinearLayout)this.rootView.findViewById(R.id.consonant_btn);
      TextView vowelText = (TextViewCustom)this.rootView.findViewById(R.id.vowel_txt);
      TextView consonantText = (TextViewCustom)this.rootView.findViewById(R.id.consonant_txt);
      ImageView soundButton = (ImageView)this.rootView.findViewById(R.id.sound_btn);
      vowelText.setText(this.vowelButtonName);
      consonantText.setText(this.consonantButtonName);
      ImageView hintButton = (ImageView)this.rootView.findViewById(R.id.easy_hint_btn);
      // In dark mode the button is hidden but keeps its
      // space.
      soundButton.setVisibility(this.darkMode ? View.INVISIBLE : View.VISIBLE);
      this.vowelRecycler.setLayoutManager(new SpeedyLinearLayoutManager(1, false));
      // The adapters get the answer lists themselves; onLetterSelected grows those lists before
      // calling notifyDataSetChanged.
      this.vowelRecycler.setAdapter(new AlphabetAdapter(this.activity2, this.vowelLetters, (byte)0));
      this.consonantRecycler.setLayoutManager(new SpeedyLinearLayoutManager(1, false));
      this.consonantRecycler.setAdapter(new AlphabetAdapter(this.activity2, this.consonantLetters, (byte)0));
      this.viewPager = (RecyclerViewPager)this.rootView.findViewById(R.id.viewpager);
      this.viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutHandler(this, (byte)1));
      this.viewPager.setSinglePageFling(true);
      this.viewPager.setLayoutManager(new SpeedyLinearLayoutManager(0, false));
      this.viewPager.setHasFixedSize(true);
      this.viewPager.suppressLayout(true);
      this.viewPager.addOnScrollListener(new CarouselScrollListener(this, (byte)1));
      this.viewPager.w0(new PagerPageHandler(this, (byte)0));
      this.viewPager.addOnLayoutChangeListener(new ChildScaleLayoutListener(this, (byte)1));
      (new PressFeedbackListener(soundButton, true)).setClickHandler(new AudioPlaybackController(this, (byte)4));
      (new PressFeedbackListener(this.vowelButton, true)).setClickHandler(new TaggedDispatcher(this, (byte)3)::onLongClick);
      (new PressFeedbackListener(this.consonantButton, true)).setClickHandler(new DismissListener(this, (byte)2)::handleClick);
      (new PressFeedbackListener(hintButton, true)).setClickHandler(new StreamCacheHelper(this, (byte)4)::onViewLongClick);
      // Plays the entry at index and pulses the button that is its right answer.
      this.playCurrentSound();
      trace.stop();
   }
}
