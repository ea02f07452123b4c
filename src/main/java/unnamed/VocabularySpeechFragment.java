/*
 * Drives one vocabulary card page: it loads the card's word data, fills in the image, the word to
 * learn, its native-language text, a grammar line and an optional pronunciation line, and lets the
 * learner say the word aloud through a speech recognizer. Recognizer callbacks arrive through the
 * ResultListener2 methods, which pass spoken text to checkSpeechAnswer; that method adds points on
 * the host activity on a match and shows the answer history in a panel that showSpeechList also
 * uses for a per-symbol phoneme breakdown. Pages are coordinated over EventBus: incoming
 * PageSelectedEvent messages aimed at this card's progressId start or stop listening and switch
 * highlighting, while the fragment posts kind 1 and kind 3 events with a true or false flag as the
 * panel and microphone change state. The fragment is on the bus only between onStart and onStop,
 * and the destroyed flag plus the views nulled in onDestroyView keep late callbacks away from the
 * discarded layout.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.speech.SpeechRecognizer;
import android.text.Html;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.languages.R;
import com.norvotix.widgets.linearLayout.imageView.ImageViewer;
import com.norvotix.widgets.speechMicView;
import com.norvotix.widgets.textview.TextViewCustom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VocabularySpeechFragment extends BaseFragment3 implements ResultListener2 {
    /**
     * Close button of the speech panel, looked up again each time the panel opens and given a
     * listener whose code says which panel is being closed.
     */
    public LinearLayout closeSpeechLayout;
    /**
     * The hosting activity, cast from the context in onViewCreated; it supplies languageId, app
     * settings, the point counter and stopSounds.
     */
    public wpActivity activity2;
    public GameSettings settings;
    /**
     * Recognizer wrapper created in onViewCreated with the course locale; set to null by a kind 14
     * event and in onDestroyView, after which checkConnectionAndStart can no longer start
     * recognition for this view.
     */
    public SpeechRecognizerHelper speechRecognizerHelper;
    public speechMicView speechMic;
    public TextViewCustom learnWordView, parentWordView;
    public ImageView normalSoundButton, slowSoundButton, micButton;
    /**
     * Card data for this page; its progressId identifies the page in bus events and in saved-state
     * keys, and most of onViewCreated reads it once loading ends.
     */
    public WordPhraseDescription description;
    public PermissionLauncher permissionLauncher;
    public RelativeLayout speechContainer;
    /**
     * Shared list inside speechContainer that shows either the phoneme breakdown or the
     * spoken-answer history, depending on whether showSpeechList or checkSpeechAnswer set its
     * adapter last.
     */
    public RecyclerView phonemeList;
    /**
     * Raw list of AccountRecord entries, newest first, each holding a recognized answer, the
     * expected word and whether it was accepted; saved and restored across recreation.
     */
    public ArrayList speechList;
    public ImageViewer imageViewer;
    public ConstraintLayout wordContainer;
    /**
     * Pronunciation mode derived from the language's descriptors in onViewCreated: 0 hides the
     * pronunciation line, 3 or 4 shows it, and only 3 lets showSpeechList open the phoneme
     * breakdown.
     */
    public Integer phonemeMode;


    public int appId, wordIndex, gameType;
    /**
     * destroyed is set once the view is torn down and is checked by callbacks that may arrive
     * later; handsFree hides the report, options and sound buttons.
     */
    public boolean destroyed, handsFree;
    /**
     * True while the phoneme breakdown is shown; saved under a key that includes the card's
     * progressId.
     */
    public boolean phonemeOpened = false;
    public boolean moreInfoOpened = false;
    /**
     * speechListState is true once the answer history has been shown; while permissionDialogShown
     * is true the no-connection dialog is not shown again.
     */
    public boolean speechListState = false, permissionDialogShown = false;

    /**
     * Delivered on the main thread while the fragment is registered. Kinds 4, 6, 11 and 12 act
     * only when the event's code equals this card's progressId, so each page reacts only to events
     * aimed at it; kind 14 applies to every page whatever its code, and other kinds are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PageSelectedEvent pageSelectedEvent) {

        int targetedView = pageSelectedEvent.code;

        switch (pageSelectedEvent.kind) {
            case 4:

                // The context check keeps a start request for a detached fragment away from the
                // permission and recognizer code.
                if (getContext() != null && targetedView == description.progressId) {
                    startListening();
                }
                break;
            case 6:
                if (targetedView == description.progressId) {
                    // With no recognizer left, only the microphone look is reset.
                    if (speechRecognizerHelper != null) {
                        speechRecognizerHelper.cancel();
                    } else {
                        resetMic();
                    }

                }
                break;

            case 11:
                if (targetedView == description.progressId) {

                    // Any ImageView at the front of either text row is removed, then the learn
                    // word is set bold in the hands-free highlight color and the native word goes
                    // back to the normal text color.
                    removeParentIcon();
                    removeLearnIcon();


                    if (getActivity() != null) {

                        learnWordView.setTextColor(getActivity().getColor(R.color.hands_free_highlight_color));
                        learnWordView.setTypeface(learnWordView.getTypeface(), Typeface.BOLD);

                        parentWordView.setTextColor(getActivity().getColor(R.color.text_color_1));
                        parentWordView.setTypeface(parentWordView.getTypeface(), Typeface.NORMAL);
                    }
                }
                break;
            case 12:
                if (targetedView == description.progressId) {

                    // Mirror of kind 11: the native-language word gets the highlight and the learn
                    // word returns to the normal color.
                    removeLearnIcon();
                    removeParentIcon();


                    if (getActivity() != null) {

                        parentWordView.setTextColor(getActivity().getColor(R.color.hands_free_highlight_color));
                        parentWordView.setTypeface(parentWordView.getTypeface(), Typeface.BOLD);

                        learnWordView.setTextColor(getActivity().getColor(R.color.text_color_1));
                        learnWordView.setTypeface(learnWordView.getTypeface(), Typeface.NORMAL);
                    }
                }
                break;
            case 14:

                // The listener is detached first so cancel cannot call back into this fragment,
                // and the helper is dropped so later start requests on this page find none.
                if (speechRecognizerHelper != null) {
                    speechRecognizerHelper.setListener(null);
                    speechRecognizerHelper.cancel();
                    speechRecognizerHelper = null;
                }
                resetMic();

                break;

        }

    }

    public View rootView;

    /**
     * State is written only once description is loaded; onViewCreated reads the same keys back,
     * and the phoneme and list flags carry the card's progressId in their key, so restoring them
     * needs description read first.
     */
    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        if (description != null) {
            outState.putInt("AppID", appId);
            outState.putInt("index", wordIndex);
            outState.putInt("GameType", gameType);
            outState.putParcelable("WPDescription", description);
            outState.putBoolean("phonemeOpened" + description.progressId, phonemeOpened);
            ArrayList dataItems = speechList;
            // The answer history is wrapped in a SpeechListHolder so it can be put as a
            // Serializable; the key spelling must match the one read back in onViewCreated.
            SpeechListHolder holder = new SpeechListHolder();
            holder.items = dataItems;
            outState.putSerializable("speach_list", holder);
            outState.putBoolean("speachListState" + description.progressId, speechListState);
            outState.putBoolean("moreInfoOpened", moreInfoOpened);
            outState.putBoolean("hands_free_option", handsFree);
        }


    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is only inflated here; all lookups and binding happen in onViewCreated.
        View v = inflater.inflate(R.layout.fragment_vocabular_item_adapter, container, false);

        return v;
    }


    /**
     * Reports the panel as closed with a kind 1 event and returns the microphone to its idle look.
     */
    @Override
    public final void onStart2() {
        EventBus.getDefault().post(new PageSelectedEvent(1, false));
        resetMic();

    }

    /**
     * A non-null message is treated as recognized text and scored by checkSpeechAnswer, which
     * posts its own kind 1 event; a null message only reports the panel as closed. Either way the
     * microphone returns to idle afterwards.
     */
    @Override
    public final void onError(String message) {

        if (message != null) {
            checkSpeechAnswer(message);

        } else {
            EventBus.getDefault().post(new PageSelectedEvent(1, false));

        }
        resetMic();

    }

    /**
     * Called when recognition is not available, including from checkConnectionAndStart; the dialog
     * is built only while the fragment is attached, not destroyed, and its activity is not
     * finishing.
     */
    @Override
    public final void onCancel() {
        if (isAdded() && !destroyed && getActivity() != null && !getActivity().isFinishing()) {
            final DialogBuilder builder = new DialogBuilder(getContext());
            // Dismissing the dialog is handled by a SpeechUnavailableDismissListener that receives
            // this fragment.
            builder.setOnDismissListener(new SpeechUnavailableDismissListener(this));
            builder.configure(getResources().getString(R.string.dialog_speech_recognizer_not_available_title), getResources().getString(R.string.dialog_speech_recognizer_not_available_message), getResources().getString(R.string.dialog_speech_recognizer_not_available_canclell_btn), getResources().getString(R.string.dialog_speech_recognizer_not_available_install_btn), true);
        }
    }

    /**
     * Switches the page into listening: posts kind 1 and kind 3 events with true, hides the result
     * panel, shows the listening microphone view with a click handler bound to this fragment, and
     * dims the sound buttons through setMicState(0).
     */
    @Override
    public final void onComplete() {
        EventBus.getDefault().post(new PageSelectedEvent(1, true));
        EventBus.getDefault().post(new PageSelectedEvent(3, true));

        // Guards against a callback arriving after onDestroyView has cleared the views.
        if (getContext() != null && !destroyed && rootView != null && speechMic != null) {
            speechContainer.setVisibility(View.INVISIBLE);

            speechMic.showListening();
            speechMic.setOnClickListener(new PanelCloseListener(this, (byte) 2));
            setMicState(0);
        }

    }

    /**
     * Same reset as onStart2: the panel is reported closed and the microphone goes idle.
     */
    @Override
    public final void onDismiss() {
        EventBus.getDefault().post(new PageSelectedEvent(1, false));
        resetMic();

    }

    /**
     * The listener is cleared before cancel so a late recognizer callback cannot reach this
     * fragment; destroyed is set next and every view and helper reference is dropped, so code that
     * can still run afterwards must check destroyed or null.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (speechRecognizerHelper != null) {
            speechRecognizerHelper.setListener(null);
            speechRecognizerHelper.cancel();
        }
        destroyed = true;
        rootView = null;
        speechContainer = null;
        phonemeList = null;
        imageViewer = null;
        wordContainer = null;
        normalSoundButton = null;
        slowSoundButton = null;
        micButton = null;
        closeSpeechLayout = null;
        activity2 = null;
        settings = null;
        speechRecognizerHelper = null;
        learnWordView = null;
        parentWordView = null;

    }

    /**
     * Each resume registers a new DelayedAnimationRunnable for this fragment through
     * FragmentHelper.
     */
    @Override
    public final void onResume() {
        super.onResume();
        FragmentHelper.registerCallback(this, new DelayedAnimationRunnable(this, (byte) 29));
    }

    /**
     * Registration is checked first because EventBus throws when the same subscriber is registered
     * twice.
     */
    @Override
    public final void onStart() {
        super.onStart();
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }

    }

    /**
     * Running recognition is cancelled before the fragment stops, and the fragment leaves the bus,
     * so no page events reach it until onStart registers it again.
     */
    @Override
    public final void onStop() {
        if (speechRecognizerHelper != null) {
            speechRecognizerHelper.cancel();
        }
        super.onStop();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * Binds the whole card. The order matters: description must be restored or loaded before
     * phonemeMode, the recognizer locale and the text views are worked out, because each of them
     * reads it.
     */
    @Override
    public final void onViewCreated(@NonNull View root, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);

        rootView = root;


        // Everything below runs only when the hosting context is present as a wpActivity.
        activity2 = (wpActivity) this.getContext();

        if (activity2 != null) {
            // registerForActivityResult must be called before the fragment is started, which holds
            // here; the permission result goes to a ViewClickEvent handler bound to this fragment.
            permissionLauncher = registerForActivityResult(new PermissionContract2(), new ViewClickEvent(this, (byte) 24));
            settings = PrefsHelper.getSettings(getContext());
            imageViewer = root.findViewById(R.id.imageView);

            speechContainer = root.findViewById(R.id.phoneme_container);
            // The result panel starts hidden; showSpeechList and checkSpeechAnswer reveal it.
            speechContainer.setVisibility(View.INVISIBLE);
            phonemeList = root.findViewById(R.id.PhonemeList);

            phonemeList.setLayoutManager(new LinearLayoutManager(getContext()));

            wordContainer = root.findViewById(R.id.wordContainer);


            // On recreation the card comes straight from the saved Parcelable with no database
            // load, the per-card flags are read with keys built from the restored progressId, and
            // the image is shown at once.
            if (savedInstanceState != null) {
                description = savedInstanceState.getParcelable("WPDescription");
                appId = description.appId;
                phonemeOpened = savedInstanceState.getBoolean("phonemeOpened" + description.progressId);
                SpeechListHolder holder = (SpeechListHolder) savedInstanceState.getSerializable("speach_list");
                if (holder != null) {
                    speechList = holder.items;
                }
                speechListState = savedInstanceState.getBoolean("speachListState" + description.progressId);
                moreInfoOpened = savedInstanceState.getBoolean("moreInfoOpened");
                wordIndex = savedInstanceState.getInt("index");
                gameType = savedInstanceState.getInt("GameType");
                handsFree = savedInstanceState.getBoolean("hands_free_option");
                // Action type is 201 for appId 2 and 301 otherwise, the same pair used when
                // scoring answers; animation equal to 1 marks an animated image.
                imageViewer.show(appId, appId == 2 ? 201 : 301, description.imageId, gameType != 10, description.animation == 1);

            } else {

                if (getArguments() != null) {
                    // On first creation the arguments hold a GameItems entry whose appId and
                    // progressId select the card loaded through LessonLoadTask.
                    GameItems item = getArguments().getParcelable("WPDescription");

                    if (item != null) {

                        LessonLoadTask lessonLoadTask = new LessonLoadTask(getContext(), gameType, AppUtils.getCurrentCourseCode(getContext()), PrefsHelper.getNativeLanguageCode(getContext()), settings);

                        description = lessonLoadTask.loadCardDetails(item.appId, item.progressId, false);
                        wordIndex = getArguments().getInt("index");
                        // GameType defaults to 8 and HandsFree to false when the arguments lack
                        // them.
                        gameType = getArguments().getInt("GameType", 8);
                        handsFree = getArguments().getBoolean("HandsFree", false);
                        appId = description.appId;

                    }
                }
            }

            int currentProgressId = description.progressId;
            int currentAppId = appId;
            int currentLanguageId = activity2.languageId;
            int loadPhoneme = 0;
            // Asks which of descriptors 3 and 4 this app has for the activity's language; the ids
            // are plain ints joined into the SQL text.
            String query = "Select DescriptorID from LanguageDescriptors where AppID = " + currentAppId + " and DescriptorID in(3,4) and LanguageID = " + currentLanguageId;
            Cursor localCheck = CourseDatabaseHelper.getInstance(activity2).runQuery(query);
            if (localCheck != null) {
                if (localCheck.getCount() > 0) {
                    localCheck.moveToFirst();

                    // both descriptors present
                    if (localCheck.getCount() == 2) {
                        loadPhoneme = 5;
                    } else {
                        // With any count other than 2 the first row's DescriptorID becomes the
                        // mode; no rows leaves it 0.
                        loadPhoneme = localCheck.getInt(0);
                    }


                }
                localCheck.close();
            }


            // The transliteration check is true if either appSettings.tr or getTrMode is 1. Both
            // descriptors give 4 with transliteration and 3 without; descriptor 3 alone gives 0
            // with transliteration, otherwise stays 3; descriptor 4 alone stays 4. Example: a
            // language with both rows and transliteration off ends at 3, the only mode in which
            // showSpeechList opens the breakdown.
            if (loadPhoneme == 5) {
                if (activity2.appSettings.tr == 1 || activity2.appSettings.getTrMode(activity2) == 1) {
                    loadPhoneme = 4;
                } else {
                    loadPhoneme = 3;
                }
            } else {
                if (loadPhoneme == 3 && (activity2.appSettings.tr == 1 || activity2.appSettings.getTrMode(activity2) == 1)) {
                    loadPhoneme = 0;
                }
            }

            phonemeMode = loadPhoneme;

            // The helper is built on every view creation, replacing any earlier one, and gets this
            // fragment as its listener.
            speechRecognizerHelper = new SpeechRecognizerHelper();
            // Maps course codes to recognizer language tags; the boolean is read later as
            // supportsSpeech. The lookup after the table dereferences its result directly, so the
            // current course code is expected to be one of these keys.
            SparseArray<SpeechLocale> speechLocales = new SparseArray<>();
            speechLocales.append(80, new SpeechLocale("en-US", true));
            speechLocales.append(16, new SpeechLocale("en-GB", true));
            speechLocales.append(1, new SpeechLocale("af-ZA", true));
            speechLocales.append(2, new SpeechLocale("sq-AL", false));
            speechLocales.append(66, new SpeechLocale("am-ET", false));
            speechLocales.append(3, new SpeechLocale("ar-SA", true));
            speechLocales.append(4, new SpeechLocale("az-Latn-AZ", false));
            speechLocales.append(7, new SpeechLocale("be-Cyrl-BY", false));
            speechLocales.append(6, new SpeechLocale("bn-BD", false));
            speechLocales.append(67, new SpeechLocale("bs-Latn-BA", false));
            speechLocales.append(65, new SpeechLocale("pt-BR", true));
            speechLocales.append(8, new SpeechLocale("bg-BG", true));
            speechLocales.append(11, new SpeechLocale("zh-Hant-TW", true));
            speechLocales.append(9, new SpeechLocale("ca-ES", true));
            speechLocales.append(10, new SpeechLocale("zh-Hans-CN", true));
            speechLocales.append(12, new SpeechLocale("hr-HR", true));
            speechLocales.append(13, new SpeechLocale("cs-CZ", true));
            speechLocales.append(14, new SpeechLocale("da-DK", true));
            speechLocales.append(15, new SpeechLocale("nl-NL", true));
            speechLocales.append(17, new SpeechLocale("eo", false));
            speechLocales.append(18, new SpeechLocale("et-EE", false));
            speechLocales.append(19, new SpeechLocale("tl-PH", true));
            speechLocales.append(20, new SpeechLocale("fi-FI", true));
            speechLocales.append(21, new SpeechLocale("fr-FR", true));
            speechLocales.append(23, new SpeechLocale("ka-GE", false));
            speechLocales.append(24, new SpeechLocale("de-DE", true));
            speechLocales.append(25, new SpeechLocale("el-GR", true));
            speechLocales.append(28, new SpeechLocale("he-IL", true));
            speechLocales.append(29, new SpeechLocale("hi-IN", true));
            speechLocales.append(30, new SpeechLocale("hu-HU", true));
            speechLocales.append(31, new SpeechLocale("is-IS", true));
            speechLocales.append(70, new SpeechLocale("ig-NG", false));
            speechLocales.append(32, new SpeechLocale("id-ID", true));
            speechLocales.append(33, new SpeechLocale("ga-IE", false));
            speechLocales.append(34, new SpeechLocale("it-IT", true));
            speechLocales.append(35, new SpeechLocale("ja-JP", true));
            speechLocales.append(74, new SpeechLocale("jv-Latn-ID", false));
            speechLocales.append(71, new SpeechLocale("kk-Cyrl-KZ", false));
            speechLocales.append(75, new SpeechLocale("km-KH", false));
            speechLocales.append(37, new SpeechLocale("ko-KR", true));
            speechLocales.append(76, new SpeechLocale("es-419", true));
            speechLocales.append(39, new SpeechLocale("lv-LV", false));
            speechLocales.append(40, new SpeechLocale("lt-LT", true));
            speechLocales.append(41, new SpeechLocale("mk-MK", false));
            speechLocales.append(42, new SpeechLocale("ms-MY", true));
            speechLocales.append(77, new SpeechLocale("es-MX", true));
            speechLocales.append(69, new SpeechLocale("mn-MN", false));
            speechLocales.append(72, new SpeechLocale("ne-NP", false));
            speechLocales.append(44, new SpeechLocale("nb-NO", true));
            speechLocales.append(45, new SpeechLocale("fa-IR", true));
            speechLocales.append(46, new SpeechLocale("pl-PL", true));
            speechLocales.append(47, new SpeechLocale("pt-PT", true));
            speechLocales.append(48, new SpeechLocale("ro-RO", true));
            speechLocales.append(49, new SpeechLocale("ru-RU", true));
            speechLocales.append(81, new SpeechLocale("sr-Cyrl-RS", true));
            speechLocales.append(51, new SpeechLocale("sk-SK", true));
            speechLocales.append(52, new SpeechLocale("sl-SI", true));
            speechLocales.append(53, new SpeechLocale("es-ES", true));
            speechLocales.append(54, new SpeechLocale("sw-KE", false));
            speechLocales.append(55, new SpeechLocale("sv-SE", true));
            speechLocales.append(58, new SpeechLocale("th-TH", true));
            speechLocales.append(59, new SpeechLocale("tr-TR", true));
            speechLocales.append(60, new SpeechLocale("uk-UA", true));
            speechLocales.append(61, new SpeechLocale("ur-PK", false));
            speechLocales.append(62, new SpeechLocale("vi-VN", true));
            speechLocales.append(78, new SpeechLocale("yo-NG", false));
            speechLocales.append(79, new SpeechLocale("zu-ZA", true));
            // Only the tag is used here; the support flag is read from the second table in the
            // landscape branch.
            String languageTag = speechLocales.get(AppUtils.getCurrentCourseCode(getContext())).languageTag;
            speechRecognizerHelper.languageTag = languageTag;
            speechRecognizerHelper.setListener(this);

            speechMic = root.findViewById(R.id.speechView);
            View reportButton = root.findViewById(R.id.reportBtn);
            View optionsButton = root.findViewById(R.id.optionsBtn);
            // In hands-free mode the report and options buttons are removed from the layout;
            // otherwise they get release handlers, and the options button is tagged with the
            // card's progressId so it can be found by tag.
            if (!handsFree) {
                new ViewClickBinder(reportButton, true).setReleaseHandler(new RunnableWrapper(this, (byte) 0));
                new ViewClickBinder(optionsButton, true).setReleaseHandler(new OnContinueClick(this, (byte) 29));
                optionsButton.setTag("options_view_" + description.progressId);
            } else {
                reportButton.setVisibility(View.GONE);
                optionsButton.setVisibility(View.GONE);
            }

            if (description != null) {
                // The last argument is 1 for an animated image and 0 otherwise.
                imageViewer.setImage(gameType != 10, appId, appId == 2 ? 201 : 301, description.imageId, description.animation == 1 ? 1L : 0L);
                // Only the card at index 0 starts its image animation by itself, after 500 ms; the
                // others animate when they become visible through setMenuVisibility.
                if (wordIndex == 0 && description.animation == 1) {
                    new Handler().postDelayed(new ImageAnimationRunnable(imageViewer, (byte) 10), 500);
                }
            }


            parentWordView = root.findViewById(R.id.parent_word);
            TextView wordDescriptionText = root.findViewById(R.id.wordDescription_txt);

            String formatted_string = "";
            // The native-language line is hidden when AppUtils reports the course and native
            // languages as similar.
            if (!AppUtils.areLanguagesSimilar(getContext())) {
                parentWordView.setText(AppUtils.buildPresentationText(description));
            } else {
                parentWordView.setVisibility(View.GONE);
            }

            String partOfSpeech = "";
            // Builds the grammar line from part of speech, gender and number, joining the present
            // parts with a comma; gender ids 0 and 5 and number ids 0 and 4 count as absent.
            if (description.learnPosId != 0) {
                partOfSpeech = description.learnPosTrlNative;
            }

            // Example: a part of speech text noun with a gender id of 2 whose text is masculine
            // and number id 0 gives noun, masculine; gender id 0 with number id 1 whose text is
            // plural gives noun, plural; no part of speech with both gender and number gives
            // masculine, plural.
            if (description.learnNumbId == 0 || description.learnNumbId == 4) {
                if (description.learnGenderId != 0 && description.learnGenderId != 5) {
                    partOfSpeech += (partOfSpeech.isEmpty() ? "" : ", ") + description.learnGenderTrlNative;
                }
            } else if (description.learnGenderId != 0 && description.learnGenderId != 5) {
                partOfSpeech += (!partOfSpeech.isEmpty() ? ", " : "") + description.learnGenderTrlNative;
                partOfSpeech += ", " + description.learnNumbTrlNative;
            } else {
                partOfSpeech += (partOfSpeech.isEmpty() ? "" : ", ") + description.learnNumbTrlNative;
            }

            // The grammar line is shown in light grey; when every part is absent the view gets an
            // empty string.
            if (partOfSpeech != null && !partOfSpeech.isEmpty()) {
                formatted_string = "<font color=#D0D0D0> " + partOfSpeech + "</font>";

            }
            wordDescriptionText.setText(Html.fromHtml(formatted_string, Html.FROM_HTML_MODE_LEGACY));

            learnWordView = root.findViewById(R.id.learn_word);
            String learnWord;
            // Stress-marked text is used only when the setting is on and the card has it; it goes
            // through Html.fromHtml, so markup in it is rendered.
            if (settings.stressMarksEnabled == 1 && description.stressMarks != null) {
                learnWord = description.stressMarks;
                if (!learnWord.isEmpty()) {
                    // underline the parts written in parentheses
                    Pattern pattern = Pattern.compile("\\((.*?)\\)");
                    // Each match replaces every occurrence of the same bracketed text, so ba(na)na
                    // becomes ba<u>na</u>na, while the matcher keeps scanning the string it was
                    // created on.
                    Matcher matcher = pattern.matcher(learnWord);
                    while (matcher.find()) {
                        String part = matcher.group(1);
                        if (part != null) {
                            learnWord = learnWord.replace("(" + part + ")", "<u>" + part + "</u>");
                        }
                    }
                }
                learnWordView.setText(Html.fromHtml(learnWord, Html.FROM_HTML_MODE_LEGACY));
            } else {
                // Without stress marks the word is the transliteration when tr is 1 and one
                // exists, otherwise the full title built by AppUtils.
                if (settings.tr == 1 && description.transliteration != null) {
                    learnWord = description.transliteration;
                } else {
                    learnWord = AppUtils.getFullTitle(description);

                }
                // Words of up to 10 characters are fixed to one line with normal vertical padding;
                // longer ones take two to three lines with no vertical padding. Example: a 12
                // character phrase gets the multi-line layout.
                if (learnWord.length() <= 10) {
                    learnWordView.setMinLines(1);
                    learnWordView.setLines(1);
                    learnWordView.setMaxLines(1);
                    learnWordView.setPadding(getResources().getDimensionPixelSize(R.dimen.padding_small), getResources().getDimensionPixelSize(R.dimen.padding_normal), getResources().getDimensionPixelSize(R.dimen.padding_small), getResources().getDimensionPixelSize(R.dimen.padding_normal));
                } else {
                    learnWordView.setMinLines(2);
                    learnWordView.setMaxLines(3);
                    learnWordView.setPadding(getResources().getDimensionPixelSize(R.dimen.padding_small), 0, getResources().getDimensionPixelSize(R.dimen.padding_small), 0);
                }
                learnWordView.setText(learnWord);
            }


            TextViewCustom phonemeView = root.findViewById(R.id.phoneme_word);
            // The pronunciation text is the full title when tr is 1, the transliteration when the
            // transliteration mode is 1, or the IPA word between slashes when that mode is 0; an
            // empty result leaves the view invisible but still taking space.
            if (phonemeMode != 0) {
                String phoneme = "";
                if (settings.tr == 1) {
                    phoneme = AppUtils.getFullTitle(description);

                } else if (settings.getTrMode(getContext()) == 1 && description.transliteration != null) {
                    phoneme = description.transliteration;
                } else if (settings.getTrMode(getContext()) == 0 && description.wordPhoneme != null) {
                    phoneme = "/" + description.wordPhoneme + "/";
                }

                if (phoneme.isEmpty()) {
                    phonemeView.setVisibility(View.INVISIBLE);
                } else {
                    phonemeView.setText(phoneme);
                    // The tag with progressId lets this line be found by tag.
                    phonemeView.setTag("phoneme_view_" + description.progressId);
                }
            } else {
                phonemeView.setVisibility(View.INVISIBLE);
            }
            int currentOrientation = getResources().getConfiguration().orientation;

            int tabletResourceValue = getResources().getInteger(R.integer.tablete);


            if (imageViewer != null) {
                // Image size changes and layout passes of the word container are forwarded to
                // listeners bound to this fragment.
                imageViewer.setOnImageSizeChanged(new BackListListener(this, (byte) 29));
            }


            if (wordContainer != null) {
                wordContainer.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, (byte) 15));
            }

            // Only in landscape with the tablete resource at 0 are the sound and microphone
            // buttons looked up, and they are used only when all three exist.
            if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE && tabletResourceValue == 0) {

                normalSoundButton = root.findViewById(R.id.normal_sound_btn);
                slowSoundButton = root.findViewById(R.id.slow_sound_btn);
                micButton = root.findViewById(R.id.mic_btn);
                if (normalSoundButton != null && slowSoundButton != null && micButton != null) {
                    // When settings.dm is 1 all three buttons are invisible but keep their space.
                    normalSoundButton.setVisibility(settings.dm == 1 ? View.INVISIBLE : View.VISIBLE);
                    slowSoundButton.setVisibility(settings.dm == 1 ? View.INVISIBLE : View.VISIBLE);
                    micButton.setVisibility(settings.dm == 1 ? View.INVISIBLE : View.VISIBLE);
                    if (!handsFree) {
                        if (getContext() != null) {
                            normalSoundButton.setBackground(getContext().getDrawable(R.drawable.ic_listen1));
                            slowSoundButton.setBackground(getContext().getDrawable(R.drawable.ic_listen2));
                            micButton.setBackground(getContext().getDrawable(R.drawable.ic_mic));

                        }


                        // Normal and slow playback get handlers here; the microphone is bound
                        // below only for languages whose locale entry supports speech.
                        new ViewClickBinder(normalSoundButton, true).setReleaseHandler(new SoundClickAction((byte) 21));
                        new ViewClickBinder(slowSoundButton, true).setReleaseHandler(new SlowSoundClickAction((byte) 21));
                        // Same course-code table as the one used for the recognizer language; here
                        // only the supportsSpeech flag is read, with the same expectation that the
                        // course code is a key.
                        SparseArray<SpeechLocale> localeList = new SparseArray<>();
                        localeList.append(80, new SpeechLocale("en-US", true));
                        localeList.append(16, new SpeechLocale("en-GB", true));
                        localeList.append(1, new SpeechLocale("af-ZA", true));
                        localeList.append(2, new SpeechLocale("sq-AL", false));
                        localeList.append(66, new SpeechLocale("am-ET", false));
                        localeList.append(3, new SpeechLocale("ar-SA", true));
                        localeList.append(4, new SpeechLocale("az-Latn-AZ", false));
                        localeList.append(7, new SpeechLocale("be-Cyrl-BY", false));
                        localeList.append(6, new SpeechLocale("bn-BD", false));
                        localeList.append(67, new SpeechLocale("bs-Latn-BA", false));
                        localeList.append(65, new SpeechLocale("pt-BR", true));
                        localeList.append(8, new SpeechLocale("bg-BG", true));
                        localeList.append(11, new SpeechLocale("zh-Hant-TW", true));
                        localeList.append(9, new SpeechLocale("ca-ES", true));
                        localeList.append(10, new SpeechLocale("zh-Hans-CN", true));
                        localeList.append(12, new SpeechLocale("hr-HR", true));
                        localeList.append(13, new SpeechLocale("cs-CZ", true));
                        localeList.append(14, new SpeechLocale("da-DK", true));
                        localeList.append(15, new SpeechLocale("nl-NL", true));
                        localeList.append(17, new SpeechLocale("eo", false));
                        localeList.append(18, new SpeechLocale("et-EE", false));
                        localeList.append(19, new SpeechLocale("tl-PH", true));
                        localeList.append(20, new SpeechLocale("fi-FI", true));
                        localeList.append(21, new SpeechLocale("fr-FR", true));
                        localeList.append(23, new SpeechLocale("ka-GE", false));
                        localeList.append(24, new SpeechLocale("de-DE", true));
                        localeList.append(25, new SpeechLocale("el-GR", true));
                        localeList.append(28, new SpeechLocale("he-IL", true));
                        localeList.append(29, new SpeechLocale("hi-IN", true));
                        localeList.append(30, new SpeechLocale("hu-HU", true));
                        localeList.append(31, new SpeechLocale("is-IS", true));
                        localeList.append(70, new SpeechLocale("ig-NG", false));
                        localeList.append(32, new SpeechLocale("id-ID", true));
                        localeList.append(33, new SpeechLocale("ga-IE", false));
                        localeList.append(34, new SpeechLocale("it-IT", true));
                        localeList.append(35, new SpeechLocale("ja-JP", true));
                        localeList.append(74, new SpeechLocale("jv-Latn-ID", false));
                        localeList.append(71, new SpeechLocale("kk-Cyrl-KZ", false));
                        localeList.append(75, new SpeechLocale("km-KH", false));
                        localeList.append(37, new SpeechLocale("ko-KR", true));
                        localeList.append(76, new SpeechLocale("es-419", true));
                        localeList.append(39, new SpeechLocale("lv-LV", false));
                        localeList.append(40, new SpeechLocale("lt-LT", true));
                        localeList.append(41, new SpeechLocale("mk-MK", false));
                        localeList.append(42, new SpeechLocale("ms-MY", true));
                        localeList.append(77, new SpeechLocale("es-MX", true));
                        localeList.append(69, new SpeechLocale("mn-MN", false));
                        localeList.append(72, new SpeechLocale("ne-NP", false));
                        localeList.append(44, new SpeechLocale("nb-NO", true));
                        localeList.append(45, new SpeechLocale("fa-IR", true));
                        localeList.append(46, new SpeechLocale("pl-PL", true));
                        localeList.append(47, new SpeechLocale("pt-PT", true));
                        localeList.append(48, new SpeechLocale("ro-RO", true));
                        localeList.append(49, new SpeechLocale("ru-RU", true));
                        localeList.append(81, new SpeechLocale("sr-Cyrl-RS", true));
                        localeList.append(51, new SpeechLocale("sk-SK", true));
                        localeList.append(52, new SpeechLocale("sl-SI", true));
                        localeList.append(53, new SpeechLocale("es-ES", true));
                        localeList.append(54, new SpeechLocale("sw-KE", false));
                        localeList.append(55, new SpeechLocale("sv-SE", true));
                        localeList.append(58, new SpeechLocale("th-TH", true));
                        localeList.append(59, new SpeechLocale("tr-TR", true));
                        localeList.append(60, new SpeechLocale("uk-UA", true));
                        localeList.append(61, new SpeechLocale("ur-PK", false));
                        localeList.append(62, new SpeechLocale("vi-VN", true));
                        localeList.append(78, new SpeechLocale("yo-NG", false));
                        localeList.append(79, new SpeechLocale("zu-ZA", true));

                        boolean audioDictationEnabled = localeList.get(AppUtils.getCurrentCourseCode(getContext())).supportsSpeech;
                        if (audioDictationEnabled) {
                            new ViewClickBinder(micButton, true).setReleaseHandler(new AsyncValueReadyListener(this, (byte) 28));
                        } else {
                            // For languages without speech support the microphone is hidden
                            // instead of bound.
                            micButton.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        // Hands-free mode removes all three buttons from the layout.
                        normalSoundButton.setVisibility(View.GONE);
                        slowSoundButton.setVisibility(View.GONE);
                        micButton.setVisibility(View.GONE);
                    }
                }
            }


            // For appId 3 the grammar line is replaced by a formal or informal label, with
            // formalInformalState 0 meaning formal.
            if (appId == 3) {
                wordDescriptionText.setText(Html.fromHtml("<font color=#D0D0D0>  " + (description.formalInformalState == 0 ? getString(R.string.vocabulary_phrase_description_formal) : getString(R.string.vocabulary_phrase_description_informal)) + "</font>", Html.FROM_HTML_MODE_LEGACY));

            }


        }
    }

    /**
     * Starts recognition only with a network and a recognizer service. A network type of 0 counts
     * as offline and shows the connection dialog, which is skipped while permissionDialogShown is
     * true. Without a recognition service on the device, onCancel shows the unavailable dialog
     * instead. Activity playback is stopped right after listening starts.
     */
    public final void checkConnectionAndStart(BaseActivity2 activity) {
        Context context = getContext();
        if (context != null) {
            if (AppUtils.getNetworkType(activity) != 0) {
                // With no helper, after a kind 14 event or view teardown, nothing happens even
                // though the network is up.
                if (speechRecognizerHelper != null) {
                    boolean audioRecorderAvailable = SpeechRecognizer.isRecognitionAvailable(getContext());
                    if (audioRecorderAvailable) {
                        speechRecognizerHelper.startListening(getContext());
                        activity2.stopSounds();
                    } else {
                        onCancel();
                    }
                }
            } else if (!permissionDialogShown) {
                permissionDialogShown = true;

                ErrorDialog errorDialog = new ErrorDialog();
                errorDialog.setDismissListener(new ViewActionHandler(this, (byte) 25));
                errorDialog.show(activity, getResources().getString(R.string.internet_connection_title), getResources().getString(R.string.internet_connection_message));
            }
        }
    }

    /**
     * Entry point for a kind 4 event. Without RECORD_AUDIO permission it only launches the
     * permission request, whose result goes to the callback registered in onViewCreated; with
     * permission it goes straight to checkConnectionAndStart.
     */
    public final void startListening() {
        if (getActivity() != null) {

            if (ColorUtils2.checkPermission(getActivity(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {

                if (permissionLauncher != null) {
                    permissionLauncher.launch(Manifest.permission.RECORD_AUDIO, null);
                }

            } else {
                checkConnectionAndStart(getActivity());
            }
        }
    }

    /**
     * When the page becomes visible and the card is loaded, the image animation is posted with no
     * delay, so it runs after the current message rather than inside this call.
     */
    @Override
    public final void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible && imageViewer != null && description != null) {
            new Handler().postDelayed(new ImageAnimationRunnable(imageViewer, (byte) 10), 0);
        }
    }

    /**
     * Posts a kind 3 event with false even after teardown; only while the view still exists does
     * it fade out the listening view and restore the mic icon and sound buttons through
     * setMicState(1).
     */
    public final void resetMic() {
        EventBus.getDefault().post(new PageSelectedEvent(3, false));

        if (!destroyed && rootView != null) {
            int selectedPosition = description.progressId;
            if (speechMic != null) {
                speechMic.hideWithFade();
                setMicState(1);
            }
        }
    }

    /**
     * Opens or closes the phoneme breakdown, and does nothing unless phonemeMode is 3 and the card
     * has a phoneme string. voiceCommandUsed gives a 500 ms fade, otherwise the change is
     * immediate; isPhoneme true opens the panel and false closes it.
     */
    public final void showSpeechList(boolean voiceCommandUsed, boolean isPhoneme) {
        if (getContext() == null || phonemeMode != 3) {
            return;
        }

        String phoneme = description.wordPhoneme;
        if (phoneme == null) {
            return;
        }

        int duration = voiceCommandUsed ? 500 : 0;
        if (isPhoneme) {

            if (imageViewer != null) {

                ArrayList<StringHolder2> phonemeItems = new ArrayList<StringHolder2>();

                CourseDatabaseHelper dataBaseManager = CourseDatabaseHelper.getInstance(getActivity());
                // A space becomes a null entry; any other character looks up IPA rows whose text
                // contains it, longest first, and every comma-separated symbol equal to the
                // character ignoring case adds an entry, so a character found in several rows adds
                // several entries and one found in none adds nothing.
                for (int i = 0; i < phoneme.length(); i++) {
                    if (phoneme.charAt(i) == ' ') {
                        phonemeItems.add(null);
                    } else {
                        Cursor test = dataBaseManager.runQuery("Select IPAID, IPA from IPA where IPA Like (\"%" + phoneme.charAt(i) + "%\") order by LENGTH(IPA) DESC");
                        if (test != null) {
                            if (test.getCount() > 0) {
                                test.moveToFirst();

                                while (!test.isAfterLast()) {
                                    String p = test.getString(1);
                                    // the IPA column holds comma separated symbols
                                    ArrayList<String> splitList = new ArrayList<>();
                                    String strInner = "";
                                    // Example: a stored value of x,y yields [x, y]; the final
                                    // piece is kept only when non-empty, so a trailing comma adds
                                    // no empty last item.
                                    for (int k = 0; k < p.length(); k++) {
                                        if (p.charAt(k) != ',') {
                                            strInner += p.charAt(k);
                                        } else {
                                            splitList.add(strInner);
                                            strInner = "";
                                        }

                                    }

                                    if (!strInner.isEmpty()) {
                                        splitList.add(strInner);
                                    }

                                    for (int k = 0; k < splitList.size(); k++) {
                                        if (splitList.get(k).equalsIgnoreCase(String.valueOf(phoneme.charAt(i)))) {
                                            test.getInt(0);
                                            String fontName = splitList.get(k);
                                            StringHolder2 holder2 = new StringHolder2();
                                            holder2.value = fontName;
                                            phonemeItems.add(holder2);
                                        }
                                    }

                                    test.moveToNext();
                                }
                            }
                            test.close();
                        }
                    }
                }

                if (!phonemeItems.isEmpty()) {
                    StringHolder2 h = ErrorFactory.getOrNull(1, phonemeItems);
                    if (h == null) {
                        phonemeItems.remove(phonemeItems.size() - 1);
                    }
                }


                if (!phonemeItems.isEmpty()) {

                    // Without the list view, after teardown, the panel is not opened.
                    if (phonemeList == null) {
                        return;
                    }
                    // Opening the breakdown marks the answer history as not shown, and the close
                    // button is bound with code 0 for this panel.
                    speechListState = false;
                    phonemeOpened = true;
                    closeSpeechLayout = rootView.findViewById(R.id.closeSpeechBtn);
                    if (closeSpeechLayout != null) {
                        closeSpeechLayout.setOnClickListener(new PanelCloseListener(this, (byte) 0));
                    }

                    phonemeList.setAdapter(new MultiTypeAdapter2(getContext(), phonemeItems, null));

                    if (getContext() != null) {

                        phonemeList.setBackground(getContext().getDrawable(R.drawable.rectangle_vocabular_list_speach_bacground));
                        speechContainer.setVisibility(View.VISIBLE);

                        // Fades in over duration milliseconds, 0 when not voice triggered, and
                        // then reports the panel as open with a kind 1 event.
                        Animation anim = new AlphaAnimation(0.0f, 1.0f);
                        anim.scaleCurrentDuration(duration);
                        anim.setDuration(duration);
                        speechContainer.startAnimation(anim);

                        EventBus.getDefault().post(new PageSelectedEvent(1, true));
                    }
                }


            }
        } else {
            // Closing sets the panel invisible right after starting the fade-out and reports it
            // closed with a kind 1 event.
            phonemeOpened = false;
            Animation anim = new AlphaAnimation(1.0f, 0.0f);
            anim.scaleCurrentDuration(duration);
            anim.setDuration(duration);
            speechContainer.startAnimation(anim);
            speechContainer.setVisibility(View.INVISIBLE);
            EventBus.getDefault().post(new PageSelectedEvent(1, false));
        }
    }

    /**
     * Scores one recognized answer, records it at the front of the history and shows the history
     * panel. Nothing happens without a context, activity and card; with those present the panel is
     * shown even for an empty message, which adds no record. appId 2 needs an exact match after
     * stripping punctuation, other apps allow a small edit distance.
     */
    public final void checkSpeechAnswer(String message) {
        boolean correctTrl = false;
        if (getContext() != null && activity2 != null && description != null) {
            EventBus.getDefault().post(new PageSelectedEvent(1, true));
            if (message != null && !message.isEmpty()) {

                if (!message.isEmpty()) {
                    String originalLearnWord = description.learnWord;
                    correctTrl = false;
                    String learnTemp = originalLearnWord;
                    learnTemp = learnTemp.trim();
                    // The character class holds !, ? and comma plus the range from apostrophe to
                    // full stop, so ( ) * + , - and . are removed too, from the expected word here
                    // and, for appId 2, from the answer.
                    learnTemp = learnTemp.replaceAll("[!?,'-.]", "");

                    if (appId == 2) {
                        String answer = message.trim();
                        answer = answer.replaceAll("[!?,'-.]", "");
                        // The answer may equal the bare word, the prefix joined to the word, or
                        // prefix, word and suffix, all ignoring case and joined with no added
                        // spaces. Example: for the word Haus, both Haus and haus match.
                        if (learnTemp.equalsIgnoreCase(answer) || (description.learnPrefix + learnTemp).equalsIgnoreCase(answer) || (description.learnPrefix + learnTemp + description.learnSuffix).equalsIgnoreCase(answer)) {
                            correctTrl = true;
                        }
                    } else {
                        // accept the answer when its edit distance to the word is at most 10% of its length
                        String first = message.toLowerCase();
                        String second = learnTemp.toLowerCase();
                        if (first == null || second == null) {
                            throw new IllegalArgumentException("Strings must not be null");
                        }
                        // Edit distance kept in one row of costs: the shorter string sets the row
                        // width, the longer one is walked in the outer loop, and diagonal carries
                        // the previous row's value one column left. Example: casa against casas
                        // gives 1, one added letter.
                        int shortLength = first.length();
                        int longLength = second.length();
                        int distance;
                        if (shortLength == 0) {
                            distance = longLength;
                        } else if (longLength == 0) {
                            distance = shortLength;
                        } else {
                            String longer;
                            String shorter;
                            if (shortLength > longLength) {
                                longer = first;
                                shorter = second;
                                shortLength = second.length();
                                longLength = first.length();
                            } else {
                                longer = second;
                                shorter = first;
                            }
                            int[] costs = new int[shortLength + 1];
                            for (int i = 0; i <= shortLength; i++) {
                                costs[i] = i;
                            }
                            for (int i = 1; i <= longLength; i++) {
                                int diagonal = costs[0];
                                char current = longer.charAt(i - 1);
                                costs[0] = i;
                                for (int k = 1; k <= shortLength; k++) {
                                    int above = costs[k];
                                    int cost = shorter.charAt(k - 1) == current ? 0 : 1;
                                    costs[k] = Math.min(Math.min(costs[k - 1] + 1, costs[k] + 1), diagonal + cost);
                                    diagonal = above;
                                }
                            }
                            distance = costs[shortLength];
                        }
                        // The allowed distance is 10% of the spoken text's length rounded half up,
                        // measured on the raw message, which is not stripped of punctuation.
                        // Example: casas, 5 characters, allows round(0.5) = 1 and is accepted for
                        // casa; a 4 character answer allows 0 and must match exactly.
                        correctTrl = distance <= Math.round(message.length() * 0.1f);
                    }

                } else {
                    correctTrl = false;
                }
                if (correctTrl) {
                    // A correct answer asks AppUtils.getActionState for this action's points, with
                    // action type 201 for appId 2 and 301 otherwise, and adds element 1 of the
                    // result to the activity's counter.
                    int actionType = appId == 2 ? 201 : 301;
                    int currentImageId = description.progressId;
                    String currentLearnWord = description.learnWord;
                    int valueToAdd = AppUtils.getActionState(activity2, appId, activity2.circleGameId, actionType, currentImageId, currentLearnWord, 1)[1];

                    activity2.localBees = activity2.localBees + valueToAdd;

                    // The added value can be negative, so the counter is clamped at 0.
                    if (activity2.localBees < 0) {
                        activity2.localBees = 0;
                    }
                }
                int listenWordId = description.progressId;
                String enText = description.learnWord;
                // Each attempt stores the spoken text, the expected word and whether it was
                // accepted.
                AccountRecord accountRecord = new AccountRecord();
                accountRecord.firstValue = message;
                accountRecord.secondValue = enText;
                accountRecord.flag = correctTrl;
                if (speechList == null) {
                    speechList = new ArrayList();
                    speechList.add(accountRecord);
                } else {
                    // newest answer goes first
                    Collections.reverse(speechList);
                    // Reversing, appending and reversing again puts the new record at index 0: [B,
                    // A] becomes [A, B], then [A, B, C], then [C, B, A].
                    speechList.add(accountRecord);
                    Collections.reverse(speechList);
                }

            }

            // The history replaces the phoneme breakdown in the shared list, and the close button
            // is bound with code 1 for this panel.
            speechListState = true;
            phonemeOpened = false;
            MultiTypeAdapter2 adapter = new MultiTypeAdapter2(getContext(), null, speechList);

            phonemeList.setAdapter(adapter);
            closeSpeechLayout = rootView.findViewById(R.id.closeSpeechBtn);
            phonemeList.setBackground(getContext().getDrawable(R.drawable.rectangle_vocabular_list_speach_bacground));
            speechContainer.setVisibility(View.VISIBLE);
            closeSpeechLayout.setOnClickListener(new PanelCloseListener(this, (byte) 1));
        }
    }

    /**
     * Removes the first child of the learn-word row when it is an ImageView; only that child is
     * checked, so one call removes at most one image, and rootView must still be set.
     */
    public final void removeLearnIcon() {
        RelativeLayout learnLayout = rootView.findViewById(R.id.vocabulary_learn_text);
        if (learnLayout != null) {
            int count = learnLayout.getChildCount();
            if (count > 0) {
                View iconView = learnLayout.getChildAt(0);
                if (iconView instanceof ImageView) {
                    learnLayout.removeView(iconView);
                }
            }
        }
    }

    /**
     * Same as removeLearnIcon, for the native-word row.
     */
    public final void removeParentIcon() {
        RelativeLayout learnLayout = rootView.findViewById(R.id.vocabulary_parent_text);
        if (learnLayout != null) {
            int count = learnLayout.getChildCount();
            if (count > 0) {
                View iconView = learnLayout.getChildAt(0);
                if (iconView instanceof ImageView) {
                    learnLayout.removeView(iconView);
                }
            }
        }
    }

    /**
     * 0 means listening: the active mic icon is shown and both sound buttons are dimmed to 60% and
     * made unclickable. Any other value restores the normal icon, full opacity and clicks. Each
     * button is skipped when absent, as it is outside the landscape layout.
     */
    public final void setMicState(int param) {

        if (micButton != null) {
            micButton.setImageResource(param == 0 ? R.drawable.ic_mic_active : R.drawable.ic_mic);
        }

        if (normalSoundButton != null) {
            if (param == 0) {
                normalSoundButton.setAlpha(0.6f);
                normalSoundButton.setClickable(false);
            } else {
                normalSoundButton.setAlpha(1.0f);
                normalSoundButton.setClickable(true);
            }
        }
        if (slowSoundButton != null) {
            if (param == 0) {
                slowSoundButton.setAlpha(0.6f);
                slowSoundButton.setClickable(false);

            } else {
                slowSoundButton.setAlpha(1.0f);
                slowSoundButton.setClickable(true);
            }
        }

    }
}
