/*
 * Shared base for word and phrase quiz screens. It takes quiz items from the arguments, keeps a
 * filtered working list and the current word, and looks up translations in the per-language word
 * or phrase databases. onViewCreated creates the LessonLoadTask before rebuildFilteredList uses it
 * to load the first card, and onDestroyView drops it again. Other helpers count unfinished items,
 * report answers with the correct translation to the hosting wpActivity, compare translations
 * ignoring case and ending signs, and play a shake or wrong-answer colour effect.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

import java.util.ArrayList;

public abstract class TranslationQuizFragment extends GameFragment implements AnimationOwner {
    /**
     * Replaced by the "ListWords" argument; an item with isKnowWp set counts as done.
     */
    public ArrayList<GameItems> items = new ArrayList<>();
    /**
     * Never empty after rebuildFilteredList runs on non-empty items.
     */
    public final ArrayList<GameItems> filteredItems = new ArrayList<>();
    public LessonLoadTask translationProvider;
    public WordPhraseDescription currentWord;
    public Typeface monoTypeface;
    public int remainingCount = 0;
    public boolean animationsEnabled;
    public boolean animating = false;
    /**
     * Item number of the last shake; the same item is not shaken twice in a row.
     */
    public int pendingIndex = 0;

    public final void rebuildFilteredList() {
        if (items == null || items.isEmpty()) {
            return;
        }

        filteredItems.clear();

        boolean isHandsFreeAllowed = handsFree && AppUtils.isHandsFreeAllowed(getActivity(), levelType);
        for (GameItems item : items) {
            // Unfinished items always stay; finished ones also stay when gameKind is 10 or
            // hands-free play is allowed for the level type.
            if (!item.isKnowWp || gameKind == 10 || isHandsFreeAllowed) {
                filteredItems.add(item);
            }
        }

        // Falls back to the first item so the load below always has an element.
        if (filteredItems.isEmpty()) {
            filteredItems.add(items.get(0));
        }

        // Needs translationProvider, which onViewCreated sets before calling here.
        currentWord = translationProvider.loadCardDetails(filteredItems.get(0).appId, filteredItems.get(0).progressId, false);
        // levelType takes the card's appId and later picks word or phrase tables.
        levelType = currentWord.appId;

        int itemsCount = items.size();
        int filteredCount = filteredItems.size();
    }

    public static boolean equalsIgnoreCaseChar(char a, char b) {
        // Checking both cases also matches letters whose lower forms differ but upper forms agree;
        // 'A' and 'a' give true, 'a' and 'b' false.
        return Character.toLowerCase(a) == Character.toLowerCase(b) && Character.toUpperCase(a) == Character.toUpperCase(b);
    }

    // shakes the view sideways once, at most once in a row per item
    public final void slideOutView(ImageView v, int itemNumber) {
        if (v == null || animating) {
            return;
        }

        if (pendingIndex == itemNumber) {
            return;
        }

        animating = true;

        boolean isSpecial = AppUtils.isCurrentCourseSpecial(getContext());

        // Absolute values: the view moves its full measured width, left for special courses and
        // right otherwise, with no vertical shift.
        Animation animation = new TranslateAnimation(0, 0, 0, (isSpecial ? -v.getMeasuredWidth() : v.getMeasuredWidth()), 0, 0, 0, 0);
        animation.setDuration(260);
        animation.setFillAfter(false);
        // One reverse repeat plays the move back, so the view ends where it began after 2 × 260 =
        // 520 ms.
        animation.setRepeatCount(1);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setAnimationListener(new AnimationCallbackDispatcher(this, v, itemNumber, (byte) 2));

        v.startAnimation(animation);

        // Set after starting, so a second call for the same item is ignored until another item is
        // shaken.
        pendingIndex = itemNumber;
    }

    public final int countIncomplete() {
        int count = 0;
        if (items != null) {
            // Counts over a copy, so the loop reads a snapshot of the list.
            ArrayList<GameItems> copy = new ArrayList<>(items);
            if (!copy.isEmpty()) {
                for (GameItems gi : copy) {
                    if (!gi.isKnowWp) {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Releases the font and the loader once the view is gone.
        monoTypeface = null;
        translationProvider = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getContext() != null) {
            monoTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/RobotoMono-Regular.ttf");
            animationsEnabled = AppPreferences.areAnimationsEnabled(getContext());
            // load game settings from preferences if none are set
            if (gameConfig == null) {
                gameConfig = AppPreferences.getSettings(getActivity());
            }
            // Built from the settings above and before the items are read, because
            // rebuildFilteredList uses it.
            translationProvider = new LessonLoadTask(getContext(), gameKind, levelMode, languageFromID, gameConfig);

            if (getArguments() != null && getArguments().containsKey("ListWords")) {
                Parcelable list = getArguments().getParcelable("ListWords");
                if (list != null) {
                    GameItemsContainer dataHolder = (GameItemsContainer) list;
                    // The argument must be a GameItemsContainer; any other parcelable fails the
                    // cast.
                    items = dataHolder.items;

                    // Counted over the full list, not the filtered one.
                    remainingCount = countIncomplete();
                    rebuildFilteredList();
                }
            }
        }
    }

    public final boolean hasCompleted() {
        // Hands-free play never reports completion; otherwise one finished item is enough for
        // true.
        if (handsFree) {
            return false;
        }

        if (items != null && !items.isEmpty()) {
            for (GameItems gi : items) {
                if (gi.isKnowWp) {
                    return true;
                }
            }
        }
        return false;
    }

    public final void showWrongAnswer(TextViewCustom viewCustom) {
        Context context = getContext();
        if (context != null) {
            viewCustom.setTextColor(context.getColor(R.color.wrong_write_text_color));
            Handler handler = new Handler();
            // A new Handler binds to the calling thread's looper, so call this on the main thread;
            // the task runs after one second.
            handler.postDelayed(new RunnableTask2((byte) 27, viewCustom, context, false), 1000);
        }
    }

    /** Plays the answer sound through the activity: 1 a right letter, 0 a wrong or shown answer (writing games). */
    public final void playImage(int soundType) {
        ((wpActivity) activityRef.get()).updateAudioVolume(soundType);
    }

    public final void reportResult(int ia, int ic, int wordId, int time) {
        if (activityRef != null && activityRef.get() != null) {
            wpActivity wordPhrase = (wpActivity) activityRef.get();
            int word = this.levelType;
            int word2 = this.indexGame;
            Context ctx = getContext();
            // Stays the text "null" when there is no context or no matching row.
            String wrong = "null";
            if (ctx != null) {
                // levelType 2 means words and anything else phrases; with levelMode 5 and wordId
                // 17 the query reads Words_5.WordTranslations where WordID = 17 and LanguageID =
                // 5.
                String tableName = this.levelType == 2 ? "Words_" : "Phrases_";
                tableName += levelMode;
                String dbEnd = this.levelType == 2 ? ".WordTranslations" : ".PhraseTranslations";
                String query = "Select LanguageTranslation from " + tableName + dbEnd + " where ";
                query += this.levelType == 2 ? "WordID" : "PhraseID";
                query += " = " + wordId + " and LanguageID = " + levelMode;

                AbstractDatabaseHelper db = null;

                if (this.levelType == 2) {
                    db = WordsDatabaseHelper.getInstance(getContext());
                } else {
                    db = PhraseDatabase.getInstance(getContext());
                }
                // Attaches the per-language database under the table name so the schema prefix in
                // the query resolves.
                db.attachDatabase(getContext(), tableName);

                Cursor c = db.rawQuery(query);
                if (c != null) {
                    if (c.getCount() > 0) {
                        c.moveToFirst();
                        wrong = c.getString(0);
                    }
                    c.close();
                }
            }
            // Sends level type, game index, both counts, id, time and the correct translation.
            wordPhrase.reportAnswer(word, word2, ia, ic, wordId, time, wrong);
        }
    }

    public final boolean areTranslationsEqual(int id, Context context, int id2) {
        // The same id needs no lookup.
        if (id == id2) {
            return true;
        }

        boolean result = false;

        try {
            String tableName = (this.levelType == 2 ? "Words_" : "Phrases_") + levelMode;
            String dbEnd = this.levelType == 2 ? ".WordTranslations" : ".PhraseTranslations";
            String column = this.levelType == 2 ? "WordID" : "PhraseID";

            String query = "Select a.LanguageTranslation, b.LanguageTranslation from (";
            query += "Select LanguageTranslation from " + tableName + dbEnd + " where " + column + " = " + id + ")";
            // Pairs the translation of id with each row for id2; only the first pair is compared.
            query += "as a Join " + tableName + dbEnd + " as b on b." + column + " = " + id2;

            AbstractDatabaseHelper db;

            if (this.levelType == 2) {
                db = WordsDatabaseHelper.getInstance(context);
            } else {
                db = PhraseDatabase.getInstance(context);
            }
            db.attachDatabase(context, tableName);

            Cursor c = db.rawQuery(query);
            if (c != null) {
                if (c.getCount() > 0) {
                    c.moveToFirst();
                    String first = c.getString(0);
                    String second = c.getString(1);

                    if (first != null && second != null) {
                        ArrayList<String> endings = AppUtils.getEndSignsForPhrases(context, levelMode);
                        if (!endings.isEmpty()) {
                            for (String s : endings) {
                                // Every ending sign is removed throughout both strings before the
                                // case-insensitive compare, so "Hello!" and "hello" match when "!"
                                // is an ending sign.
                                first = first.replace(s, "");
                                second = second.replace(s, "");
                            }
                        }

                        result = first.equalsIgnoreCase(second);
                    }
                }
                c.close();
            }
        } catch (Exception e) {
        }

        // Any failure in the lookup leaves false.
        return result;
    }
}
