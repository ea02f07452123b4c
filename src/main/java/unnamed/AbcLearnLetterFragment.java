/*
 * Shows one alphabet letter for learning: its stroke drawing, its phoneme, and, when a sample word
 * exists, that word with the letter highlighted, its native-language translation and a sound
 * button. onCreateView reads the LetterEntry argument, loads the word and sets hasWord, which
 * picks the layout; onViewCreated then binds the views from that state. setMenuVisibility plays
 * the letter sound once each time the page becomes visible. It tracks this with pronounced, which
 * onSaveInstanceState saves and onViewCreated restores.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvotix.activities.baseGames.AbcActivity;
import com.norvotix.languages.R;
import com.norvotix.widgets.linearLayout.imageView.ImageViewer;
import com.norvotix.widgets.svg.CustomSvgView;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;

public class AbcLearnLetterFragment extends BaseFragment4 {
    /**
     * True only when a word was found and either it splits around the letter or the course code is
     * 37. It chooses between the word layout and the no-word layout.
     */
    public boolean hasWord;
    public AbcActivity activity;
    public boolean darkMode;
    public TypeTag helper;
    public LetterEntry letterRep;
    public View rootView;
    public int wordIndex;
    public String wordText;
    public CustomSvgView svgView;

    /**
     * Set once the letter sound has played for the current visible period and cleared when the
     * page is hidden. It is saved under "wordPron" so a recreated fragment does not replay the
     * sound.
     */
    public boolean pronounced = false;

    public boolean menuVisible = false;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.helper = new TypeTag((byte) 5);
        if (getArguments() != null) {
            this.letterRep = (LetterEntry) getArguments().getSerializable("AlphabetLettersRep");
            // The letter index maps to a word index, and that index loads the word text for the
            // current course.
            this.wordIndex = TypeTag.getMediaInfoInt(getContext(), this.letterRep.index);
            String wordTranslation = TypeTag.loadWordTranslation(AppUtils.getCurrentCourseCode(getContext()), getContext(), this.wordIndex);
            this.wordText = wordTranslation;
            // When the result is not null, it is used later as three parts: the text before the
            // letter's startChar..endChar span, the span itself, and the text after it.
            String[] strArrSplitAroundDelimiter = TypeTag.splitAroundDelimiter(wordTranslation, null, this.letterRep.startChar, this.letterRep.endChar);
            // An empty word gives false. A null split gives false unless the course is 37, so
            // course 37 keeps its word even when it cannot be split.
            this.hasWord = (this.wordText.isEmpty() || (strArrSplitAroundDelimiter == null && AppUtils.getCurrentCourseCode(getContext()) != 37)) ? false : true;
            int index = this.letterRep.index;
        }
        // If there are no arguments, hasWord stays false and the no-word layout is inflated.
        return layoutInflater.inflate(this.hasWord ? R.layout.alphabet_abc_learn_layout : R.layout.alphabet_abc_learn_no_word_layout, viewGroup, false);
    }

    @Override
    public final void onDestroyView() {
        CustomSvgView customSvgView = this.svgView;
        if (customSvgView != null) {
            customSvgView.release();
        }
        super.onDestroyView();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putBoolean("wordPron", this.pronounced);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // The trace starts before any binding and stops at the very end, so it times the whole
        // method.
        Trace trace = PerformanceTracer.startTrace("AbcLearnLetter");
        super.onViewCreated(view, bundle);
        if (getArguments() != null) {
            this.rootView = view;
            this.activity = (AbcActivity) getActivity();
            getArguments().getInt("position");
            this.darkMode = AppPreferences.getSettingValue(0, getContext(), "dm") == 1;
            int index = this.letterRep.index;
            // The task receives the saved bundle and the view and runs 300 ms later, after the
            // synchronous binding below has finished.
            new Handler().postDelayed(new DelayedViewTask(this, bundle, view, (byte) 0), 300L);
            if (getContext() != null) {
                // Restoring pronounced keeps setMenuVisibility from replaying the sound after the
                // fragment is recreated.
                if (bundle != null) {
                    this.pronounced = bundle.getBoolean("wordPron");
                }
                Context context = getContext();
                if (getContext() != null) {
                    this.svgView = (CustomSvgView) view.findViewById(R.id.svgView);
                    ImageViewer imageViewer = view.findViewById(R.id.imageView);
                    TextViewCustom textViewCustom = view.findViewById(R.id.phonemeTxt);
                    TextViewCustom textViewCustom2 = view.findViewById(R.id.wordTxt);
                    TextView textView = view.findViewById(R.id.wordTranslateTxt);
                    ImageView imageView = view.findViewById(R.id.soundBtn);
                    ImageView imageView2 = view.findViewById(R.id.soundLetterBtn);
                    CustomSvgView customSvgView2 = this.svgView;
                    ArrayList primaryStrokes = TypeTag.loadStrokeItems(this.letterRep.index, getContext(), "c");
                    ArrayList secondaryStrokes = TypeTag.loadStrokeItems(this.letterRep.index, getContext(), "s");
                    // Mode 1 draws the "c" strokes over the "s" background strokes. redraw is
                    // needed after these fields are set directly.
                    customSvgView2.mode = 1;
                    customSvgView2.strokes = primaryStrokes;
                    customSvgView2.backgroundStrokes = secondaryStrokes;
                    this.svgView.redraw();
                    TypeTag.bindPhonemeView(getContext(), view, this.letterRep);
                    // The letter sound button acts on the phoneme text view on release. The word
                    // button further down uses the same handler on the word view, with the flag
                    // set to false.
                    new PressFeedbackListener(imageView2, true).setReleaseHandler(new TextViewActionHandler((byte) 2, this, textViewCustom, true));
                    // In dark mode the sound buttons are hidden
                    // but keep their layout space.
                    imageView2.setVisibility(this.darkMode ? View.INVISIBLE : View.VISIBLE);
                    if (this.hasWord) {
                        imageView.setVisibility(!this.darkMode ? View.VISIBLE : View.INVISIBLE);
                        imageViewer.setImageResource(this.letterRep.index);
                        int courseCode = AppUtils.getCurrentCourseCode(context);
                        String wordHtml;
                        // Courses 3 and 37 show the word text unchanged. Course 37 can arrive here
                        // with a null split, so it must skip the indexing below.
                        if (courseCode != 3 && courseCode != 37) {
                            String[] strArrSplitAroundDelimiter = TypeTag.splitAroundDelimiter(this.wordText, null, this.letterRep.startChar, this.letterRep.endChar);
                            // The HTML shows the before and after parts in text_color_1 and the
                            // letter part in bold in colorHex(context, 1). For example, a split of
                            // "", "c", "at" renders "c" bold and accented, followed by "at" in the
                            // normal colour.
                            String string = context.getResources().getString(R.color.text_color_1);
                            StringBuilder sb = new StringBuilder();
                            sb.append("<font color='");
                            sb.append(string);
                            sb.append("'>");
                            sb.append(strArrSplitAroundDelimiter[0]);
                            sb.append("</font>");
                            sb.append("<font color='");
                            sb.append(AppUtils.colorHex(context, 1));
                            sb.append("'>");
                            sb.append("<b>");
                            sb.append(strArrSplitAroundDelimiter[1]);
                            sb.append("</b>");
                            sb.append("</font>");
                            sb.append("<font color='");
                            sb.append(string);
                            sb.append("'>");
                            sb.append(strArrSplitAroundDelimiter[2]);
                            sb.append("</font>");
                            wordHtml = sb.toString();
                        } else {
                            wordHtml = this.wordText;
                        }
                        textViewCustom2.setTextHtml(wordHtml);
                        // The same word index is looked up again, this time with the native
                        // language code, to get the translation.
                        textView.setText(TypeTag.loadWordTranslation(AppPreferences.getNativeLanguageCode(context), context, this.wordIndex));
                        new PressFeedbackListener(imageView, true).setReleaseHandler(new TextViewActionHandler((byte) 2, this, textViewCustom2, false));
                    }
                }
            }
        }
        trace.stop();
    }

    @Override
    public final void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
        if (getActivity() != null) {
            if (visible) {
                if (!this.pronounced && this.rootView != null) {
                    AbcActivity abcActivity = this.activity;
                    // Visibility can arrive before onViewCreated has stored the activity, so it is
                    // fetched here and cached.
                    if (abcActivity == null) {
                        abcActivity = (AbcActivity) getActivity();
                        this.activity = abcActivity;
                    }
                    long duration = abcActivity.playLetterSound(this.letterRep.index, 0L).getDurationMillis();
                    TextViewCustom textViewCustom = this.rootView.findViewById(R.id.phonemeTxt);
                    if (textViewCustom != null) {
                        AppUtils.animateTextColorPulse(getContext(), textViewCustom, duration);
                    }
                    new Handler().postDelayed(new ActionRunnable4(this, (byte) 2), duration + 500L);
                    this.pronounced = true;
                }
            } else {
                this.pronounced = false;
            }
        }
        // Recorded even when there is no activity.
        this.menuVisible = visible;
    }
}
