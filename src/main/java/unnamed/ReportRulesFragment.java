/*
 * A report screen where the user flags problems with a slide's word, transcription and audio.
 * onViewCreated loads the slide from the arguments, fills the display texts and wires the edit
 * fields, IME actions and buttons. buildReportJson turns the non-empty fields into a JSON array;
 * updateSubmitButton uses it to set canSubmit and fade the submit button, and confirmExit reads
 * canSubmit to decide whether to ask before navigateBack. The keyboard is set to pan while the
 * view exists and reset to ADJUST_NOTHING when it is destroyed.
 */
package unnamed;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;

import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportRulesFragment extends MediaFragment {

    //data
    public WordSlide rules;
    /**
     * Holds the value returned by AppUtils.getCurrentCourseCode.
     */
    public int themeColor;
    /**
     * Written only by updateSubmitButton and read by confirmExit.
     */
    public boolean canSubmit;

    // returns null when nothing was entered
    public final JSONArray buildReportJson(View v)
    {
        // Each filled field adds at most one object, in the order word, transcription, audio.
        JSONArray jArr = new JSONArray();

        AppCompatEditText wordEdit = v.findViewById(R.id.ruleVariantTxt);
        // The word entry stores the typed text under "comment" and the slide's current word under
        // "reported".
        if(wordEdit != null && wordEdit.getText() != null && wordEdit.getText().length() > 0)
        {
            String wordText = wordEdit.getText().toString();

            // If a put throws JSONException, this entry is dropped silently and the other entries
            // are still built.
            try {
                JSONObject object = new JSONObject();
                object.put("type", "word");
                object.put("comment", wordText);
                object.put("reported", rules.word);

                jArr.put(object);
            }catch (JSONException ignored){}
        }

        AppCompatEditText transcriptionEdit = v.findViewById(R.id.transcriptionVariantTxt);
        AppCompatEditText tCommentEdit = v.findViewById(R.id.transcriptionCommentEdit);
        // Only a non-empty transcription variant adds an entry; text in the comment field alone
        // adds nothing and is attached as an optional "comment".
        if(transcriptionEdit != null && transcriptionEdit.getText() != null && transcriptionEdit.getText().length() > 0)
        {
            String transcriptionText = transcriptionEdit.getText().toString();
            String tcoment = null;

            if(tCommentEdit.getText() != null && tCommentEdit.getText().length() > 0)
                tcoment = tCommentEdit.getText().toString();

            try {
                JSONObject object = new JSONObject();
                object.put("type", "transcription");
                object.put("value", transcriptionText);
                object.put("reported", rules.transcription);

                if(tcoment != null)
                    object.put("comment", tcoment);

                jArr.put(object);
            }catch (JSONException ignored){}
        }

        AppCompatEditText audioEdit = v.findViewById(R.id.audioCommentEdit);
        // The audio entry carries only the comment, with no "reported" value.
        if(audioEdit != null && audioEdit.getText() != null && audioEdit.getText().length() > 0)
        {
            String audioText = audioEdit.getText().toString();

            try {
                JSONObject object = new JSONObject();
                object.put("type", "audio");
                object.put("comment", audioText);

                jArr.put(object);
            }catch (JSONException ignored){}
        }

        return jArr.length() > 0 ? jArr : null;
    }

    public final void updateSubmitButton(View v)
    {
        View submitBtn = v.findViewById(R.id.submitBtn);

        // The whole array is rebuilt just to test whether anything was entered; 1 means full
        // opacity and 0.6 dimmed, each faded over 200 ms.
        if(buildReportJson(v) != null)
        {
            canSubmit = true;
            StringUtils.animateAlpha(submitBtn, 1f, 200);
        }
        else
        {
            canSubmit = false;
            StringUtils.animateAlpha(submitBtn, 0.6f, 200);
        }
    }

    // ### creation
    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.report_rules_fragment_layout, container, false);
    }

    // ### destruction
    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Undoes the ADJUST_PAN mode set in onViewCreated.
        if (getActivity() != null)
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

    }

    public final void navigateBack()
    {
        // When the fragment is detached, no events are posted and no replacement happens.
        if (getActivity() != null) {
            EventBus.getInstance().post(new ShowSettingsBtnEvent(1, false));

            EventBus.getInstance().post(new SelectSessionEvent(7));

            AppUtils.replaceFragmentSafely(getActivity(), this);
        }
    }

    public final void confirmExit()
    {
        if (getContext() == null) return;

        // With report content pending, the user confirms leaving through a dialog whose choice
        // goes to the handler tagged 7; with nothing entered the screen closes straight away.
        if(canSubmit)
        {
            AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(getContext());
            ActionHandler4 handler = new ActionHandler4(this, (byte) 7);

            //create the listener holder on first use
            ListenerHolder holder = dialogBuilder.listenerHolder;
            if (holder == null) {
                holder = new ListenerHolder((byte) 5, false);
                dialogBuilder.listenerHolder = holder;
            }
            holder.listener = handler;

            dialogBuilder.showConfirm(getResources().getString(R.string.rep_un_di_ti),
                    getResources().getString(R.string.rep_un_di_me),
                    getResources().getString(R.string.rep_un_di_no),
                    getResources().getString(R.string.rep_un_di_yes),
                    true);

        }
        else
            navigateBack();
    }

    //### interaction

    //#### resume fragment life
    @Override
    public final void onResume() {
        super.onResume();

        FragmentHelper.registerCallback(this, new DebounceTask(this, (byte) 2));
    }

    //#### start fragment life
    @Override
    public final void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // Without a context nothing is set up, not even the title or back button.
        if (getContext() == null) return;

        if (getActivity() != null)
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        themeColor = AppUtils.getCurrentCourseCode(getContext());

        // Without arguments only the title and back button below are set up.
        if (getArguments() != null) {
            //load data
            Bundle args = getArguments();

            // The slide comes from the serializable "rulesData" argument; the display lines below
            // read its letter, phoneme, abbreviation, wordHtml and transcription.
            rules = args.containsKey("rulesData") ? (WordSlide) args.getSerializable("rulesData") : null;

            //ui
            NestedScrollView nestedScrollView = v.findViewById(R.id.nestedScroll);
            TextViewCustom letterTxt = v.findViewById(R.id.letterTxt);
            TextViewCustom phenomeTxt = v.findViewById(R.id.phonemeTxt);
            TextViewCustom abbreviationTxt = v.findViewById(R.id.abbreviationTxt);
            TextViewCustom wordTxt = v.findViewById(R.id.wordTxt);
            TextViewCustom transcriptionTxt = v.findViewById(R.id.transcriptionTxt);
            View playBtn = v.findViewById(R.id.audioBtn);
            View submitBtn = v.findViewById(R.id.submitBtn);

            AppCompatEditText ruleEdit = v.findViewById(R.id.ruleVariantTxt);
            AppCompatEditText transcriptionVariantEdit = v.findViewById(R.id.transcriptionVariantTxt);
            View addTranscrBtn = v.findViewById(R.id.addTranscriptionCommentBtn);
            AppCompatEditText transcriptionCommentEdit = v.findViewById(R.id.transcriptionCommentEdit);
            AppCompatEditText audioCommentEdit = v.findViewById(R.id.audioCommentEdit);

            letterTxt.setText(MediaFragment.getParentMediaInfo(getContext(), rules.letter));
            phenomeTxt.setText("/" + rules.phoneme + "/");
            abbreviationTxt.setText(rules.abbreviation.text);
            wordTxt.setText(Html.fromHtml(rules.wordHtml, Html.FROM_HTML_MODE_LEGACY));
            transcriptionTxt.setText("/" + rules.transcription + "/");
            // Starts dimmed at once with zero duration, the same 0.6 that updateSubmitButton uses
            // for an empty report.
            submitBtn.animate().alpha(0.6f).setDuration(0).start();

            //set listeners
            FlagHolder commentState = new FlagHolder((byte) 5, false);
            new PressFeedbackListener(addTranscrBtn).setClickHandler(new TranscriptionCommentClickListener(commentState, addTranscrBtn, transcriptionCommentEdit, transcriptionVariantEdit, nestedScrollView));
            new PressFeedbackListener(playBtn).setClickHandler(new SessionHolder3(this, (byte) 6));

            // Watchers tagged 0, 1 and 2 go on the three fields buildReportJson tests; the
            // transcription comment field gets none.
            ruleEdit.addTextChangedListener(new RuleReportWatcher(this, v, (byte) 0));

            // The IME Next actions step through rule, transcription variant, transcription comment
            // and audio comment; the last field uses Done.
            ruleEdit.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            ruleEdit.setInputType(EditorInfo.TYPE_CLASS_TEXT);
            ruleEdit.setOnEditorActionListener(new EditTextActionListener(transcriptionVariantEdit, (byte) 1));
            
            transcriptionVariantEdit.addTextChangedListener(new RuleReportWatcher(this, v, (byte) 1));

            transcriptionVariantEdit.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            transcriptionVariantEdit.setInputType(EditorInfo.TYPE_CLASS_TEXT);
            // The transcription variant's action handler gets both the comment and audio fields,
            // unlike the other fields, which each get one target.
            transcriptionVariantEdit.setOnEditorActionListener(new EditorActionHandler(transcriptionCommentEdit, audioCommentEdit));

            transcriptionCommentEdit.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            transcriptionCommentEdit.setInputType(EditorInfo.TYPE_CLASS_TEXT);
            transcriptionCommentEdit.setOnEditorActionListener(new EditTextActionListener(audioCommentEdit, (byte) 2));

            audioCommentEdit.addTextChangedListener(new RuleReportWatcher(this, v, (byte) 2));

            audioCommentEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
            audioCommentEdit.setInputType(EditorInfo.TYPE_CLASS_TEXT);
            audioCommentEdit.setOnEditorActionListener(new EditTextActionListener(audioCommentEdit, (byte) 0));

            // The submit click handler receives both this fragment and the root view.
            new PressFeedbackListener(submitBtn).setClickHandler(new TaggedHolder(this, v, (byte) 11));
        }

        // Runs whether or not arguments were supplied.
        TextView title = v.findViewById(R.id.titleTxt);
        title.setText(getResources().getString(R.string.report_title_text));

        View backBtn = v.findViewById(R.id.backBtn);
        // The back button reacts on release, not on click, and passes true to
        // PressFeedbackListener.
        new PressFeedbackListener(backBtn, true).setReleaseHandler(new Counter(this, (byte) 3));
    }
}
