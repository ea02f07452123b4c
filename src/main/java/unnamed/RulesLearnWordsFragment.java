/*
 * Shows one page of a rules-learning screen: an example word with its phonetic forms, a rule in
 * short and long form, buttons that play recordings, and a microphone that checks a spoken attempt
 * against the expected word. onViewCreated does all setup: it reads the page's WordSlide from the
 * arguments, restores the attempt list from saved state, fills the views and attaches a release
 * handler to each button. The ResultListener2 callbacks then drive the speech flow: onError treats
 * its message as a spoken attempt, and onComplete, onCancel and onDismiss switch the mic and sound
 * buttons between listening and idle through hideMic and setMicState. Between onStart and onStop
 * the fragment is registered on MessageBus. It handles each RuleEvent by comparing the event's
 * position with ruleIndex, so only the matching page starts or stops listening, while every other
 * page copies the rule expansion state.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.speech.SpeechRecognizer;
import android.text.Html;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvotix.activities.baseGames.RulesActivity;
import com.norvotix.fragments.appGames.alphabet_games.utils.BeginRule;
import com.norvotix.fragments.appGames.alphabet_games.utils.EndRule;
import com.norvotix.languages.R;
import com.norvotix.widgets.speechMicView;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings({"ResourceAsColor"})
public class RulesLearnWordsFragment extends BaseFragment4 implements ResultListener2 {
    // Expected answer for the speech check. onError trims this value but not the message and then
    // compares them ignoring case, so " Cat " matches "cat" but "cat" does not match " cat". It
    // stays empty until the slide is read.
    public String correctWord = "";
    public int ruleNumber = 0;
    // This page's position among the pages. RuleEvent positions are compared with it to pick the
    // page that acts, and setMenuVisibility passes it to playRecordingSound.
    public int ruleIndex;
    public String phonetic = "";
    public String translatedText = "";
    // Attempts as TextOffset items, newest first. speechAdapter is built on this same list object,
    // so adding an item and calling notifyDataSetChanged shows it. The list survives recreation
    // inside an ItemBackup in the saved state.
    public ArrayList speakList;
    public SpeechListAdapter speechAdapter;
    // Whether the attempts container is shown. onError sets it, onComplete clears it, and it is
    // saved and restored so a recreated page shows the container the same way.
    public boolean listSpeaking;
    public View rootView;
    // Makes the offline dialog appear at most once for this fragment instance; nothing in this
    // class clears it.
    public boolean internetDialogShown;
    // Makes the automatic playback in setMenuVisibility happen once per visible spell. Hiding the
    // page clears it, and it is saved so that recreation does not replay the recording.
    public boolean wordPronounced;
    // Set in onDestroyView and cleared in onViewCreated. Callbacks that can arrive after the view
    // is gone check it before they touch any view.
    public boolean viewDestroyed;
    public RulesActivity rulesActivity;
    public SpeechRecognizerHelper speechHelper;
    public boolean menuVisible;
    public String exampleHtml;
    public ExampleRuleInfo exampleRuleInfo;
    public LinearLayout buttonsContainer;
    public ViewGroup speakListContainer;
    // phonemeWord wrapped in slashes, e.g. "kat" becomes "/kat/".
    public String phoneticLabel;
    public WordSlide learningContent;
    public String ruleText;
    // Source of the short rule line and of the speaker icon placed over part of it.
    public Translation translation;
    // What ActionHandler4 kind 10 (which nothing constructs) moves to this page: the pages' selector and this
    // page's place among them; nothing sets them yet.
    public PositionSelector presenter;
    public int position;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.alphabet_rules_examples_fragment, container, false);
    }

    @Override
    public final void onDestroyView() {
        if (speechHelper != null) {
            speechHelper.setListener(null);
            speechHelper.cancel();
        }
        viewDestroyed = true;
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RuleEvent event) {

        switch (event.type) {
            case 1: {

                if (event.position == ruleIndex) {
                    startSpeechRecognition(getContext());
                }
                break;
            }
            case 2: {
                if (event.position == ruleIndex) {
                    hideMic(getContext());
                }
                break;
            }

            case 3: {

                // Keep the other pages in step with the page whose rule view changed
                if (event.position != ruleIndex && rootView != null) {

                    RelativeLayout special = rootView.findViewById(R.id.special_rel_container);
                    TextViewCustom longRule = rootView.findViewById(R.id.longRuleTxt);
                    TextViewCustom shortRule = rootView.findViewById(R.id.shortRuleTxt);
                    LinearLayout tutorial = rootView.findViewById(R.id.button_tutorial);

                    if (special != null && longRule != null && shortRule != null && tutorial != null) {

                        // The expanded state shows the long rule and hides the short rule, its
                        // icon container and the tutorial button. INVISIBLE keeps each view's
                        // space, so the page does not reflow. The split is the same as the
                        // preference branch in onViewCreated.
                        if (event.expanded) {

                            special.setVisibility(View.INVISIBLE);
                            longRule.setVisibility(View.VISIBLE);
                            shortRule.setVisibility(View.INVISIBLE);
                            tutorial.setVisibility(View.INVISIBLE);
                        } else {

                            special.setVisibility(View.VISIBLE);
                            longRule.setVisibility(View.INVISIBLE);
                            shortRule.setVisibility(View.VISIBLE);
                            tutorial.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);

        outState.putBoolean("listSpeakState", listSpeaking);
        ItemBackup backup = new ItemBackup();
        backup.entries = speakList;
        outState.putSerializable("list_words_speak", backup);
        outState.putBoolean("wordPron", wordPronounced);
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (!MessageBus.getDefault().isRegistered(this))
            MessageBus.getDefault().register(this);

    }

    @Override
    public final void onStop() {
        if (speechHelper != null) {
            speechHelper.cancel();
        }
        super.onStop();
        MessageBus.getDefault().unregister(this);
    }

    @Override
    public final void onStart2() {
        hideMic(getContext());
    }

    @Override
    public final void onError(String message) {

        if (getContext() != null) {

            if (message != null) {
                listSpeaking = true;

                if (speakList == null) {
                    speakList = new ArrayList();
                }

                // Example: correctWord " Hund " and message "hund" give true, item.matched 1 and
                // one bee.
                boolean correctAnswer = correctWord.trim().equalsIgnoreCase(message);

                TextOffset item = new TextOffset();
                item.text = message;
                item.matched = correctAnswer ? 1 : 0;
                // Inserting at index 0 puts the newest attempt at the top of the list view.
                speakList.add(0, item);
                speakListContainer.setVisibility(View.VISIBLE);

                // Animate the list of spoken words into view
                View container = speakListContainer;
                ArrayList animators = new ArrayList<>();
                ArrayList specs = new ArrayList<>();
                AnimationSpec spec = new AnimationSpec((byte) 1);
                spec.duration = 300;
                spec.type = 1;
                if (!specs.contains(spec)) {
                    specs.add(spec);
                    animators.addAll(Arrays.asList(spec.animatorsFor(container)));
                }
                ArrayList playing = new ArrayList<>();
                ArrayList playingSpecs = new ArrayList<>();
                AnimatorSet set = new AnimatorSet();
                set.setStartDelay(0L);
                playingSpecs.addAll(specs);
                playing.addAll(animators);
                // Rotations are reset and the pivot is moved to the center before playing, so the
                // animators start from a neutral orientation around the middle of the container.
                container.setRotation(0.0F);
                container.setRotationY(0.0F);
                container.setRotationX(0.0F);
                container.setPivotX(container.getMeasuredWidth() / 2.0F);
                container.setPivotY(container.getMeasuredHeight() / 2.0F);
                set.playTogether(playing);
                set.start();

                // The adapter holds this same list, so the new item appears after this call.
                speechAdapter.notifyDataSetChanged();
                if (correctAnswer) {
                    rulesActivity.addBees(1);
                }
            }

            // Runs whether or not a message arrived, so the mic always leaves its listening look
            // after a result.
            hideMic(getContext());
        }
    }

    @Override
    public final void onComplete() {
        if (getContext() != null && !viewDestroyed) {
            if (rootView != null) {
                speechMicView mic = rootView.findViewById(R.id.speechView);

                if (mic != null) {
                    mic.showListening();
                    mic.setOnClickListener(new ExpandOpenListener(this, (byte) 6));
                    setMicState(0);

                    if (speakListContainer != null) {
                        listSpeaking = false;
                        speakListContainer.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public final void onCancel() {
        if (isAdded() && !viewDestroyed && getActivity() != null && !getActivity().isFinishing()) {

            Context c = getContext();
            AlertDialogBuilder builder = new AlertDialogBuilder(c);
            builder.setListener(new DialogListener(c));
            builder.show(getResources().getString(R.string.dialog_speech_recognizer_not_available_title),
                    getResources().getString(R.string.dialog_speech_recognizer_not_available_message),
                    getResources().getString(R.string.dialog_speech_recognizer_not_available_canclell_btn),
                    getResources().getString(R.string.dialog_speech_recognizer_not_available_install_btn), true);
        }
    }

    @Override
    public final void onDismiss() {
        hideMic(getContext());
    }

    @SuppressWarnings({"unchecked", "ConstantConditions"})
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The trace covers the whole setup and is stopped on the last line, whether or not
        // arguments were present.
        Trace trace = PerformanceTracer.startTrace("RulesLearnWords");
        super.onViewCreated(view, savedInstanceState);

        rootView = view;
        // Cleared here because onDestroyView set it, and the same fragment can create a new view
        // later.
        viewDestroyed = false;

        // A new helper is made for each view. Its listener is this fragment until onDestroyView
        // clears it.
        speechHelper = new SpeechRecognizerHelper();
        // Speech recognition language tags keyed by course code
        SparseArray<LanguageInfo> languageInfoSparseArray = new SparseArray<>();
        languageInfoSparseArray.append(80, new LanguageInfo("en-US", true));
        languageInfoSparseArray.append(16, new LanguageInfo("en-GB", true));
        languageInfoSparseArray.append(1, new LanguageInfo("af-ZA", true));
        languageInfoSparseArray.append(2, new LanguageInfo("sq-AL", false));
        languageInfoSparseArray.append(66, new LanguageInfo("am-ET", false));
        languageInfoSparseArray.append(3, new LanguageInfo("ar-SA", true));
        languageInfoSparseArray.append(4, new LanguageInfo("az-Latn-AZ", false));
        languageInfoSparseArray.append(7, new LanguageInfo("be-Cyrl-BY", false));
        languageInfoSparseArray.append(6, new LanguageInfo("bn-BD", false));
        languageInfoSparseArray.append(67, new LanguageInfo("bs-Latn-BA", false));
        languageInfoSparseArray.append(65, new LanguageInfo("pt-BR", true));
        languageInfoSparseArray.append(8, new LanguageInfo("bg-BG", true));
        languageInfoSparseArray.append(11, new LanguageInfo("zh-Hant-TW", true));
        languageInfoSparseArray.append(9, new LanguageInfo("ca-ES", true));
        languageInfoSparseArray.append(10, new LanguageInfo("zh-Hans-CN", true));
        languageInfoSparseArray.append(12, new LanguageInfo("hr-HR", true));
        languageInfoSparseArray.append(13, new LanguageInfo("cs-CZ", true));
        languageInfoSparseArray.append(14, new LanguageInfo("da-DK", true));
        languageInfoSparseArray.append(15, new LanguageInfo("nl-NL", true));
        languageInfoSparseArray.append(17, new LanguageInfo("eo", false));
        languageInfoSparseArray.append(18, new LanguageInfo("et-EE", false));
        languageInfoSparseArray.append(19, new LanguageInfo("tl-PH", true));
        languageInfoSparseArray.append(20, new LanguageInfo("fi-FI", true));
        languageInfoSparseArray.append(21, new LanguageInfo("fr-FR", true));
        languageInfoSparseArray.append(23, new LanguageInfo("ka-GE", false));
        languageInfoSparseArray.append(24, new LanguageInfo("de-DE", true));
        languageInfoSparseArray.append(25, new LanguageInfo("el-GR", true));
        languageInfoSparseArray.append(28, new LanguageInfo("he-IL", true));
        languageInfoSparseArray.append(29, new LanguageInfo("hi-IN", true));
        languageInfoSparseArray.append(30, new LanguageInfo("hu-HU", true));
        languageInfoSparseArray.append(31, new LanguageInfo("is-IS", true));
        languageInfoSparseArray.append(70, new LanguageInfo("ig-NG", false));
        languageInfoSparseArray.append(32, new LanguageInfo("id-ID", true));
        languageInfoSparseArray.append(33, new LanguageInfo("ga-IE", false));
        languageInfoSparseArray.append(34, new LanguageInfo("it-IT", true));
        languageInfoSparseArray.append(35, new LanguageInfo("ja-JP", true));
        languageInfoSparseArray.append(74, new LanguageInfo("jv-Latn-ID", false));
        languageInfoSparseArray.append(71, new LanguageInfo("kk-Cyrl-KZ", false));
        languageInfoSparseArray.append(75, new LanguageInfo("km-KH", false));
        languageInfoSparseArray.append(37, new LanguageInfo("ko-KR", true));
        languageInfoSparseArray.append(76, new LanguageInfo("es-419", true));
        languageInfoSparseArray.append(39, new LanguageInfo("lv-LV", false));
        languageInfoSparseArray.append(40, new LanguageInfo("lt-LT", true));
        languageInfoSparseArray.append(41, new LanguageInfo("mk-MK", false));
        languageInfoSparseArray.append(42, new LanguageInfo("ms-MY", true));
        languageInfoSparseArray.append(77, new LanguageInfo("es-MX", true));
        languageInfoSparseArray.append(69, new LanguageInfo("mn-MN", false));
        languageInfoSparseArray.append(72, new LanguageInfo("ne-NP", false));
        languageInfoSparseArray.append(44, new LanguageInfo("nb-NO", true));
        languageInfoSparseArray.append(45, new LanguageInfo("fa-IR", true));
        languageInfoSparseArray.append(46, new LanguageInfo("pl-PL", true));
        languageInfoSparseArray.append(47, new LanguageInfo("pt-PT", true));
        languageInfoSparseArray.append(48, new LanguageInfo("ro-RO", true));
        languageInfoSparseArray.append(49, new LanguageInfo("ru-RU", true));
        languageInfoSparseArray.append(81, new LanguageInfo("sr-Cyrl-RS", true));
        languageInfoSparseArray.append(51, new LanguageInfo("sk-SK", true));
        languageInfoSparseArray.append(52, new LanguageInfo("sl-SI", true));
        languageInfoSparseArray.append(53, new LanguageInfo("es-ES", true));
        languageInfoSparseArray.append(54, new LanguageInfo("sw-KE", false));
        languageInfoSparseArray.append(55, new LanguageInfo("sv-SE", true));
        languageInfoSparseArray.append(58, new LanguageInfo("th-TH", true));
        languageInfoSparseArray.append(59, new LanguageInfo("tr-TR", true));
        languageInfoSparseArray.append(60, new LanguageInfo("uk-UA", true));
        languageInfoSparseArray.append(61, new LanguageInfo("ur-PK", false));
        languageInfoSparseArray.append(62, new LanguageInfo("vi-VN", true));
        languageInfoSparseArray.append(78, new LanguageInfo("yo-NG", false));
        languageInfoSparseArray.append(79, new LanguageInfo("zu-ZA", true));

        // The current course code picks the recognizer language; for example, code 24 gives
        // "de-DE".
        String languageTag = languageInfoSparseArray.get(AppUtils.getCurrentCourseCode(getContext())).languageTag;
        speechHelper.languageTag = languageTag;
        speechHelper.setListener(this);


        // All view setup depends on the arguments. Without them the page stays as inflated, and
        // rulesActivity is not set here.
        if (getArguments() != null) {
            rulesActivity = (RulesActivity) getActivity();
            int index = getArguments().getInt("Position");

            // Restored only on recreation. This happens before the list and container setup below,
            // so the restored list reaches the adapter and listSpeaking picks the container's
            // visibility.
            if (savedInstanceState != null) {
                listSpeaking = savedInstanceState.getBoolean("listSpeakState");
                ItemBackup backup = (ItemBackup) savedInstanceState.getSerializable("list_words_speak");

                if (backup != null) {
                    speakList = backup.entries;
                }

                wordPronounced = savedInstanceState.getBoolean("wordPron");
            }

            learningContent = (WordSlide) getArguments().getSerializable("RulesLearnObject");

            if (learningContent != null) {
                ruleNumber = learningContent.ruleNumber;
                ruleIndex = learningContent.ruleIndex;
                exampleHtml = learningContent.exampleHtml;
                correctWord = learningContent.correctWord;
                translatedText = learningContent.translatedText;
                phoneticLabel = "/" + learningContent.phonemeWord + "/";
                phonetic = learningContent.phonetic;
                exampleRuleInfo = learningContent.exampleRuleInfo;
                ruleText = learningContent.ruleText;
                translation = learningContent.translation;
            }

            // Deferred by 300 ms; the runnable receives the saved state.
            new Handler().postDelayed(new DelayedSetupRunnable(this, savedInstanceState, (byte) 20), 300L);

            BaseAuthActivity activity = getActivity();

            RelativeLayout tabbles = view.findViewById(R.id.table_container);
            RelativeLayout speciales = view.findViewById(R.id.special_rel_container);
            TextViewCustom longRuleTxt = view.findViewById(R.id.longRuleTxt);
            TextViewCustom shortRuleTxt = view.findViewById(R.id.shortRuleTxt);
            TextViewCustom foneticTxt = view.findViewById(R.id.fonetic_txt);

            LinearLayout backBtn = view.findViewById(R.id.back_list_btn);
            LinearLayout optionsBtn = view.findViewById(R.id.optionsBtn);

            TextViewCustom exempleTxt = view.findViewById(R.id.word_exemple_txt);
            TextView phonemeTxt = view.findViewById(R.id.phoneme_word_txt);

            TextViewCustom translateText = view.findViewById(R.id.translate_text);

            LinearLayout tutorialBtn = view.findViewById(R.id.button_tutorial);
            tutorialBtn.setVisibility(View.VISIBLE);

            // Each tag is the page index plus a fixed offset for that view. For page 3: long rule
            // 203, short rule 103, example 303, images 403 and 503, phonetic text 603, icons 703
            // and 803. Tags stay distinct across pages while the index is below 100.
            longRuleTxt.setTag(index + 200);
            shortRuleTxt.setTag(index + 100);
            exempleTxt.setTag(index + 300);

            // Each handler receives the views it switches between, along with the activity.
            new PressFeedbackListener(optionsBtn, true).setReleaseHandler(new OptionsClickAction(this, speciales, longRuleTxt, shortRuleTxt, tutorialBtn, tabbles, activity));
            new PressFeedbackListener(tutorialBtn, true).setReleaseHandler(new TutorialClickAction(this, speciales, longRuleTxt, shortRuleTxt, activity, index));

            ImageView playSoundBtn = view.findViewById(R.id.play_sound_btn);

            ImageView micBtn = view.findViewById(R.id.mic_btn);
            ImageView playSoundTopBtn = view.findViewById(R.id.play_sound_top_btn);
            ImageView playSoundBottomSlowBtn = view.findViewById(R.id.play_slow_sound_bottom_btn);

            buttonsContainer = view.findViewById(R.id.buttonsContainer);
            speakListContainer = view.findViewById(R.id.container_speak_list);

            BeginRule leftImage = view.findViewById(R.id.beginImage);
            EndRule rightImage = view.findViewById(R.id.endImage);

            ListView lvSpeechreco = view.findViewById(R.id.speech_listView);

            // Both images start hidden; ExampleLayoutListener receives them once layout has run.
            leftImage.setVisibility(View.INVISIBLE);
            rightImage.setVisibility(View.INVISIBLE);

            leftImage.setTag(index + 400);
            rightImage.setTag(index + 500);

            if (listSpeaking) {
                speakListContainer.setVisibility(View.VISIBLE);
            } else {
                speakListContainer.setVisibility(View.INVISIBLE);
            }

            SharedPreferences preferences = AppPreferences.getPreferences(getContext());
            // The "show_rule_exp" preference picks the starting form of the rule. It defaults to
            // false, which shows the short form with its icon container and the tutorial button.
            if (preferences != null && preferences.getBoolean("show_rule_exp", false)) {

                speciales.setVisibility(View.INVISIBLE);
                longRuleTxt.setVisibility(View.VISIBLE);
                shortRuleTxt.setVisibility(View.INVISIBLE);
                tutorialBtn.setVisibility(View.INVISIBLE);
            } else {

                speciales.setVisibility(View.VISIBLE);
                longRuleTxt.setVisibility(View.INVISIBLE);
                shortRuleTxt.setVisibility(View.VISIBLE);
                tutorialBtn.setVisibility(View.VISIBLE);
            }

            if (translation != null) {
                String word = translation.text;
                byte indexType = translation.soundType;
                int start = translation.start;
                int end = translation.end;

                // Kept to one line so the text bounds measured below match what is drawn.
                shortRuleTxt.setMaxLines(1);
                shortRuleTxt.setText(word);

                // soundType -1 means no icon. Type 1 uses the speaker image and type 2 the slow
                // speaker image; any other value adds an ImageView with no image.
                if (indexType != -1) {

                    Rect before = new Rect();
                    int spaces = 0;

                    Paint bPaint = shortRuleTxt.getPaint();
                    char first = word.charAt(0);

                    // A leading '-' moves both bounds one character right. For "-abcd" with start
                    // 2 and end 4 the measured span is "cd", the letters those bounds select in
                    // "abcd".
                    if (first == '-') {
                        start++;
                        end++;
                    }

                    // spaces is the right edge of the text before the span, taken as left plus
                    // width of its bounds. It stays 0 when the span starts at the first character.
                    if (start > 0) {
                        bPaint.getTextBounds(word, 0, start, before);
                        spaces = before.left + before.width();
                    }

                    Rect middle = new Rect();
                    Paint mPaint = shortRuleTxt.getPaint();
                    mPaint.getTextBounds(word, start, end, middle);
                    // The average character width of the span sets the icon's size; a 3-character
                    // span 60 px wide gives a 20 px square icon.
                    float needWidth = middle.width() / (float) (end - start);
                    float originX = spaces + middle.left;
                    // Centers the icon over the span. With a 60 px span and a 20 px icon, diff is
                    // 30 - 10 = 20, so icoX is originX + 20.
                    float diff = ((float) middle.width() / 2) - (needWidth / 2);
                    float icoX = originX + diff;

                    RelativeLayout special_rel_container = rootView.findViewById(R.id.special_rel_container);

                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) special_rel_container.getLayoutParams();
                    Paint.FontMetrics metrics = mPaint.getFontMetrics();
                    // topDiff is the gap between the font's top and its ascent. The negative
                    // bottom margin pulls the container down by that much; for example, top -40
                    // and ascent -36 give topDiff 4 and a margin of -4.
                    int topDiff = Math.abs((int) metrics.top) - Math.abs((int) metrics.ascent);
                    params.setMargins(0, 0, 0, -topDiff);
                    special_rel_container.setLayoutParams(params);

                    ImageView icon = new ImageView(activity);
                    icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                    if (indexType == 1) {
                        icon.setImageResource(R.drawable.speaker);
                    } else if (indexType == 2) {
                        icon.setImageResource(R.drawable.slow_speaker);
                    }

                    icon.setTag(index + 700);
                    // The icon is added as a needWidth square, and the margin set below then
                    // places it at icoX.
                    special_rel_container.addView(icon, (int) needWidth, (int) needWidth);

                    RelativeLayout.LayoutParams coordinateParams = (RelativeLayout.LayoutParams) icon.getLayoutParams();
                    coordinateParams.setMargins(Math.round(icoX), 0, 0, 0);
                    icon.setLayoutParams(coordinateParams);
                }
            } else {
                // Without a translation the short rule line is blank, and no icon is added.
                shortRuleTxt.setText("");
            }

            longRuleTxt.setText(Html.fromHtml(ruleText, Html.FROM_HTML_MODE_LEGACY));

            phonemeTxt.setText(phoneticLabel);
            foneticTxt.setText("/" + phonetic + "/");

            // An empty translation is removed with GONE, which also frees its space.
            if (!translatedText.isEmpty()) {
                translateText.setText(translatedText);
            } else {
                translateText.setVisibility(View.GONE);
            }

            // The adapter always gets a list, and it shares this object with speakList.
            if (speakList == null) {
                speakList = new ArrayList();
            }

            speechAdapter = new SpeechListAdapter(activity, speakList);
            lvSpeechreco.setAdapter(speechAdapter);
            if (exampleHtml != null && !exampleHtml.isEmpty()) {
                exempleTxt.setText(Html.fromHtml(exampleHtml.trim(), Html.FROM_HTML_MODE_LEGACY));
            }

            // The listener receives the example text and both images, and runs after layout, when
            // their sizes are known.
            rightImage.getViewTreeObserver().addOnGlobalLayoutListener(new ExampleLayoutListener(this, rightImage, exempleTxt, leftImage));

            // A start of -1 means the example has no marked span, so no icon is added.
            if (exampleRuleInfo != null && exampleRuleInfo.start != -1) {

                String word = exampleRuleInfo.text;
                String indexType = exampleRuleInfo.soundType;
                int start = exampleRuleInfo.start;
                // Unlike the translation, the end here comes from start plus length.
                int end = start + exampleRuleInfo.length;

                Rect before = new Rect();
                int spaces = 0;

                Paint bPaint = exempleTxt.getPaint();

                if (start > 0) {
                    bPaint.getTextBounds(word, 0, start, before);
                    spaces = before.left + before.width();
                }

                Rect middle = new Rect();
                Paint mPaint = exempleTxt.getPaint();
                mPaint.getTextBounds(word, start, end, middle);
                // The span's average width is only a fallback. When the speaker drawable loads,
                // its intrinsic width replaces it, so the centering below uses the icon's real
                // width.
                float needWidth = middle.width() / (end - start);

                Drawable drawable = activity.getDrawable(R.drawable.speaker);
                if (drawable != null) {
                    needWidth = drawable.getIntrinsicWidth();
                }
                float originX = spaces + middle.left;
                float diff = ((float) middle.width() / 2) - (needWidth / 2);
                float requestX = originX + diff;

                RelativeLayout special_rel = view.findViewById(R.id.special_rel);

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) special_rel.getLayoutParams();
                Paint.FontMetrics metrics = mPaint.getFontMetrics();
                int topDiff = Math.abs((int) metrics.top) - Math.abs((int) metrics.ascent);
                params.setMargins(0, 0, 0, -topDiff);
                special_rel.setLayoutParams(params);

                ImageView imageView = new ImageView(activity);
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                // "s" shows the speaker image and "u" the slow speaker image, ignoring case; any
                // other value adds an ImageView with no image.
                if (indexType.equalsIgnoreCase("s")) {
                    imageView.setImageResource(R.drawable.speaker);
                } else if (indexType.equalsIgnoreCase("u")) {
                    imageView.setImageResource(R.drawable.slow_speaker);
                }

                imageView.setTag(index + 800);
                // Added at wrap_content size, unlike the square translation icon. The margin set
                // below places it at requestX.
                special_rel.addView(imageView, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

                RelativeLayout.LayoutParams coordinateParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                coordinateParams.setMargins(Math.round(requestX), 0, 0, 0);
                imageView.setLayoutParams(coordinateParams);
            }

            // A phonetic string containing U+2205 gets no play button. Only the phonetic text
            // receives a tag.
            if (phonetic.contains("\u2205")) {
                playSoundBtn.setVisibility(View.GONE);
                foneticTxt.setTag(index + 600);
            } else {
                new PressFeedbackListener(playSoundBtn, true).setReleaseHandler(new PlaySoundAction(this, (byte) 10));
            }

            // Same table again, here read for whether speech input is offered
            SparseArray<LanguageInfo> speechLanguages = new SparseArray<>();
            speechLanguages.append(80, new LanguageInfo("en-US", true));
            speechLanguages.append(16, new LanguageInfo("en-GB", true));
            speechLanguages.append(1, new LanguageInfo("af-ZA", true));
            speechLanguages.append(2, new LanguageInfo("sq-AL", false));
            speechLanguages.append(66, new LanguageInfo("am-ET", false));
            speechLanguages.append(3, new LanguageInfo("ar-SA", true));
            speechLanguages.append(4, new LanguageInfo("az-Latn-AZ", false));
            speechLanguages.append(7, new LanguageInfo("be-Cyrl-BY", false));
            speechLanguages.append(6, new LanguageInfo("bn-BD", false));
            speechLanguages.append(67, new LanguageInfo("bs-Latn-BA", false));
            speechLanguages.append(65, new LanguageInfo("pt-BR", true));
            speechLanguages.append(8, new LanguageInfo("bg-BG", true));
            speechLanguages.append(11, new LanguageInfo("zh-Hant-TW", true));
            speechLanguages.append(9, new LanguageInfo("ca-ES", true));
            speechLanguages.append(10, new LanguageInfo("zh-Hans-CN", true));
            speechLanguages.append(12, new LanguageInfo("hr-HR", true));
            speechLanguages.append(13, new LanguageInfo("cs-CZ", true));
            speechLanguages.append(14, new LanguageInfo("da-DK", true));
            speechLanguages.append(15, new LanguageInfo("nl-NL", true));
            speechLanguages.append(17, new LanguageInfo("eo", false));
            speechLanguages.append(18, new LanguageInfo("et-EE", false));
            speechLanguages.append(19, new LanguageInfo("tl-PH", true));
            speechLanguages.append(20, new LanguageInfo("fi-FI", true));
            speechLanguages.append(21, new LanguageInfo("fr-FR", true));
            speechLanguages.append(23, new LanguageInfo("ka-GE", false));
            speechLanguages.append(24, new LanguageInfo("de-DE", true));
            speechLanguages.append(25, new LanguageInfo("el-GR", true));
            speechLanguages.append(28, new LanguageInfo("he-IL", true));
            speechLanguages.append(29, new LanguageInfo("hi-IN", true));
            speechLanguages.append(30, new LanguageInfo("hu-HU", true));
            speechLanguages.append(31, new LanguageInfo("is-IS", true));
            speechLanguages.append(70, new LanguageInfo("ig-NG", false));
            speechLanguages.append(32, new LanguageInfo("id-ID", true));
            speechLanguages.append(33, new LanguageInfo("ga-IE", false));
            speechLanguages.append(34, new LanguageInfo("it-IT", true));
            speechLanguages.append(35, new LanguageInfo("ja-JP", true));
            speechLanguages.append(74, new LanguageInfo("jv-Latn-ID", false));
            speechLanguages.append(71, new LanguageInfo("kk-Cyrl-KZ", false));
            speechLanguages.append(75, new LanguageInfo("km-KH", false));
            speechLanguages.append(37, new LanguageInfo("ko-KR", true));
            speechLanguages.append(76, new LanguageInfo("es-419", true));
            speechLanguages.append(39, new LanguageInfo("lv-LV", false));
            speechLanguages.append(40, new LanguageInfo("lt-LT", true));
            speechLanguages.append(41, new LanguageInfo("mk-MK", false));
            speechLanguages.append(42, new LanguageInfo("ms-MY", true));
            speechLanguages.append(77, new LanguageInfo("es-MX", true));
            speechLanguages.append(69, new LanguageInfo("mn-MN", false));
            speechLanguages.append(72, new LanguageInfo("ne-NP", false));
            speechLanguages.append(44, new LanguageInfo("nb-NO", true));
            speechLanguages.append(45, new LanguageInfo("fa-IR", true));
            speechLanguages.append(46, new LanguageInfo("pl-PL", true));
            speechLanguages.append(47, new LanguageInfo("pt-PT", true));
            speechLanguages.append(48, new LanguageInfo("ro-RO", true));
            speechLanguages.append(49, new LanguageInfo("ru-RU", true));
            speechLanguages.append(81, new LanguageInfo("sr-Cyrl-RS", true));
            speechLanguages.append(51, new LanguageInfo("sk-SK", true));
            speechLanguages.append(52, new LanguageInfo("sl-SI", true));
            speechLanguages.append(53, new LanguageInfo("es-ES", true));
            speechLanguages.append(54, new LanguageInfo("sw-KE", false));
            speechLanguages.append(55, new LanguageInfo("sv-SE", true));
            speechLanguages.append(58, new LanguageInfo("th-TH", true));
            speechLanguages.append(59, new LanguageInfo("tr-TR", true));
            speechLanguages.append(60, new LanguageInfo("uk-UA", true));
            speechLanguages.append(61, new LanguageInfo("ur-PK", false));
            speechLanguages.append(62, new LanguageInfo("vi-VN", true));
            speechLanguages.append(78, new LanguageInfo("yo-NG", false));
            speechLanguages.append(79, new LanguageInfo("zu-ZA", true));

            // The speechSupported flag decides whether the mic is offered. For example, code 2
            // maps to false, so the mic button is hidden, although the language tag was still
            // given to speechHelper above.
            if (speechLanguages.get(AppUtils.getCurrentCourseCode(activity)).speechSupported) {

                speechMicView mic = (speechMicView) rootView.findViewById(R.id.speechView);

                if (mic != null) {
                    int gradientTopColor = activity.getColor(R.color.speech_bg_color);
                    int iconColor = activity.getColor(R.color.speech_icon_bg_color);
                    mic.primaryColor = gradientTopColor;
                    mic.accentColor = iconColor;
                    mic.circleSize = 500;
                }

                new PressFeedbackListener(micBtn, true).setReleaseHandler(new MicClickAction(this, activity, (byte) 15));
            } else {
                micBtn.setVisibility(View.INVISIBLE);
            }

            // The top play, slow play and back buttons are wired on every page, whatever the
            // language supports.
            new PressFeedbackListener(playSoundTopBtn, true).setReleaseHandler(new TopSoundAction(this, (byte) 7));
            new PressFeedbackListener(playSoundBottomSlowBtn, true).setReleaseHandler(new SlowSoundAction(this, (byte) 9));
            new PressFeedbackListener(backBtn, true).setReleaseHandler(new LearnWordsBackAction(this, (byte) 8));
        }
        trace.stop();
    }

    // Network type 0 is treated as no connection and shows the internet dialog, at most once.
    // Otherwise the platform must report a recognizer, else onCancel shows its dialog. Only then
    // does speechHelper start listening.
    public final void startSpeechRecognition(Context context) {

        int networkType = AppUtils.getNetworkType(context);

        if (networkType == 0) {
            // The flag is never cleared here, so later taps while offline do nothing visible.
            if (!internetDialogShown) {
                internetDialogShown = true;

                InfoDialog dialog = new InfoDialog();
                dialog.setListener(new ClickAndTouchHandler(this, (byte) 8));
                dialog.show(context, getResources().getString(R.string.internet_connection_title),
                        getResources().getString(R.string.internet_connection_message));
            }

        } else {

            if (!SpeechRecognizer.isRecognitionAvailable(context)) {
                onCancel();
                return;
            }

            speechHelper.startListening(context);
        }
    }

    // Does nothing when the context is null or the view is gone. Otherwise it fades the mic view
    // and calls setMicState(1) to restore the idle look.
    public final void hideMic(Context context) {
        if (context != null && !viewDestroyed) {

            if (rootView != null) {
                speechMicView mic = rootView.findViewById(R.id.speechView);

                if (mic != null) {
                    mic.hideWithFade();
                    setMicState(1);
                }
            }
        }
    }

    // State 0 is listening: the active mic image is shown and the three sound buttons drop to 60%
    // alpha and stop taking clicks. Any other value restores the inactive image, full alpha and
    // clickability. Each view is null-checked, but rootView itself is used directly, so callers
    // check it first.
    public final void setMicState(int state) {
        ImageView img = rootView.findViewById(R.id.mic_btn);
        ImageView soundButton = rootView.findViewById(R.id.play_sound_btn);
        ImageView soundTopBtn = rootView.findViewById(R.id.play_sound_top_btn);
        ImageView soundSlowBottomBtn = rootView.findViewById(R.id.play_slow_sound_bottom_btn);

        if (img != null) {
            if (state == 0) {
                img.setImageResource(R.drawable.mic_btn_active);
            } else {
                img.setImageResource(R.drawable.mic_btn_inactive);
            }
        }

        if (soundButton != null) {
            if (state == 0) {
                soundButton.setAlpha(0.6f);
                soundButton.setClickable(false);
            } else {
                soundButton.setAlpha(1.0f);
                soundButton.setClickable(true);
            }
        }

        if (soundTopBtn != null) {
            if (state == 0) {
                soundTopBtn.setAlpha(0.6f);
                soundTopBtn.setClickable(false);
            } else {
                soundTopBtn.setAlpha(1.0f);
                soundTopBtn.setClickable(true);
            }
        }

        if (soundSlowBottomBtn != null) {
            if (state == 0) {
                soundSlowBottomBtn.setAlpha(0.6f);
                soundSlowBottomBtn.setClickable(false);
            } else {
                soundSlowBottomBtn.setAlpha(1.0f);
                soundSlowBottomBtn.setClickable(true);
            }
        }
    }

    @Override
    public final void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);

        if (getActivity() != null) {

            if (menuVisible) {

                if (!wordPronounced) {
                    wordPronounced = true;

                    // Filled lazily because this callback can run before onViewCreated has set
                    // rulesActivity.
                    if (rulesActivity == null) {
                        rulesActivity = (RulesActivity) getActivity();
                    }

                    rulesActivity.playRecordingSound(ruleIndex, 1000L, false);
                }

            } else {
                wordPronounced = false;
            }
        }

        this.menuVisible = menuVisible;
    }

}
