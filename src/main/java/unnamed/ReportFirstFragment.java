/*
 * Fragment for the first step of a report on a word or a phrase. onViewCreated reads the AppID and
 * wpDescription arguments, fills the image, meaning, category, flags and language titles from
 * databases and helpers, and attaches press handlers to the containers and buttons.
 * openReportDialog pushes the next report fragment into report_first_frame. closeFragment and
 * sendReportEvents remove this screen, and onDestroyView closes the subscription if one is set.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvotix.activities.MainActivity;
import com.norvotix.activities.baseGames.AbstractActivity;
import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

import org.greenrobot.eventbus.EventBus;

public class ReportFirstFragment extends MediaFragment {
    public WordPhraseDescription wpDescription;
    /**
     * Set in onViewCreated from the current course code; it drives the course flag and course
     * title.
     */
    public int userLanguageId;
    /**
     * Set in onViewCreated from the native language code; it drives the parent flag and parent
     * title.
     */
    public int courseLanguageId;
    /**
     * Taken from the AppID argument: 2 selects the words query and label, and any other value
     * takes the phrase path; 3 also hides the translate button.
     */
    public int appId;
    /**
     * Closed in onDestroyView only when it is non-null.
     */
    public ReportSubscription subscription;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false, so the fragment framework attaches the inflated layout itself.
        return inflater.inflate(R.layout.report_first_fragment_layout, viewGroup, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ReportSubscription eventBusSubscription = this.subscription;
        if (eventBusSubscription != null) {
            eventBusSubscription.close();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A new DebounceTask is registered on each resume, not once per fragment.
        FragmentHelper.registerCallback(this, new DebounceTask(this, (byte) 0));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Without a context nothing is filled in, not even the title or the back button.
        if (getContext() != null) {
            userLanguageId = AppUtils.getCurrentCourseCode(getContext());
            courseLanguageId = AppPreferences.getNativeLanguageCode(getContext());
            // Without arguments, appId and wpDescription keep their earlier values and only the
            // title and the back button are set up below.
            if (getArguments() != null) {
                Bundle arguments = getArguments();

                appId = arguments.getInt("AppID");
                // A missing wpDescription key sets the field to null rather than keeping an older
                // value.
                if (arguments.containsKey("wpDescription")) {
                    wpDescription = arguments.getParcelable("wpDescription");
                } else {
                    wpDescription = null;
                }
                if (getContext() != null) {
                    ConstraintLayout meaningContainer = view.findViewById(R.id.definitionContainer);
                    TextView meaningTxt = (TextViewCustom) view.findViewById(R.id.definitionTxt);
                    View translateBtn = (TextViewCustom) view.findViewById(R.id.translateBtn);
                    View meaningLanguageTxt = (TextViewCustom) view.findViewById(R.id.meaningTxt);
                    ImageView meaningImg = view.findViewById(R.id.courseOpenIcon);
                    TextView typeTxt = (TextViewCustom) view.findViewById(R.id.categoryTxt);
                    View courseContainer = view.findViewById(R.id.courseContainer);
                    ImageView courseFlagImg = view.findViewById(R.id.courseFlagImg);
                    TextView courseTxt = (TextViewCustom) view.findViewById(R.id.courseLanguageTxt);
                    TextView courseTransTxt = (TextViewCustom) view.findViewById(R.id.courseTranslationTxt);
                    ImageView parentImg = view.findViewById(R.id.parentOpenIcon);
                    View parentContainer = view.findViewById(R.id.parentContainer);
                    ImageView parentFlagImg = view.findViewById(R.id.parentFlagImg);
                    TextView parentTxt = (TextViewCustom) view.findViewById(R.id.parentLanguageTxt);
                    TextView parentTransTxt = (TextViewCustom) view.findViewById(R.id.parentTranslationTxt);
                    // When the bitmap is unavailable, the whole image container is hidden, though
                    // it still gets a press handler further down.
                    if (BitmapLoader.isImageAvailable(appId, getContext(), wpDescription.imageId)) {
                        ((ImageView) view.findViewById(R.id.imageImg)).setImageBitmap(BitmapLoader.loadBitmap(getContext(), appId, wpDescription.imageId));
                    } else {
                        view.findViewById(R.id.imageContainer).setVisibility(View.GONE);
                    }

                    String meaningStr = null;
                    // For words, meaningStr comes from the meaning column of the Words row whose
                    // WordID equals progressId; a null or empty cursor leaves it null, and setText
                    // receives null.
                    if (appId == 2) {//words
                        Cursor cursor = WordsDatabaseHelper.getInstance(getContext()).query("Select meaning from Words where WordID = " + wpDescription.progressId);
                        if (cursor != null) {
                            if (cursor.getCount() > 0) {
                                cursor.moveToFirst();
                                meaningStr = cursor.getString(0);
                            }
                            cursor.close();
                        }
                    } else { //phrases
                        Context context = getContext();
                        String formalityStr = null;
                        Cursor informalCursor = PhraseDatabase.getInstance(context).query("Select Informal from Phrases where PhraseID = " + wpDescription.progressId);
                        if (informalCursor != null) {
                            if (informalCursor.getCount() > 0) {
                                informalCursor.moveToFirst();
                                // An Informal value of 0 gives the formal label, and any other
                                // value gives the informal label.
                                formalityStr = informalCursor.getInt(0) == 0
                                        ? context.getResources().getString(R.string.report_formal_name)
                                        : context.getResources().getString(R.string.report_informal_name);
                            }
                            informalCursor.close();
                        }
                        String addressingStr = null;
                        Cursor addressingCursor = PhraseDatabase.getInstance(context).query("Select ManWoman from Phrases where PhraseID = " + wpDescription.progressId);
                        if (addressingCursor != null) {
                            if (addressingCursor.getCount() > 0) {
                                addressingCursor.moveToFirst();
                                // ManWoman values 1 to 8 map to the eight addressing strings; any
                                // other value leaves addressingStr null, which becomes empty text
                                // below.
                                switch (addressingCursor.getInt(0)) {
                                    case 1:
                                        addressingStr = context.getResources().getString(R.string.addressing_type_1);
                                        break;
                                    case 2:
                                        addressingStr = context.getResources().getString(R.string.addressing_type_2);
                                        break;
                                    case 3:
                                        addressingStr = context.getResources().getString(R.string.addressing_type_3);
                                        break;
                                    case 4:
                                        addressingStr = context.getResources().getString(R.string.addressing_type_4);
                                        break;
                                    case 5:
                                        addressingStr = context.getResources().getString(R.string.addressing_type_5);
                                        break;
                                    case 6:
                                        addressingStr = context.getResources().getString(R.string.addressing_type_6);
                                        break;
                                    case 7:
                                        addressingStr = context.getResources().getString(R.string.addressing_type_7);
                                        break;
                                    case 8:
                                        addressingStr = context.getResources().getString(R.string.addressing_type_8);
                                        break;
                                    default:
                                        addressingStr = null;
                                        break;
                                }
                            }
                            addressingCursor.close();
                        }
                        // Phrase meaning is formality, a blank line, then addressing; a part that
                        // stayed null is appended as empty text.
                        meaningStr = "";
                        meaningStr += formalityStr != null ? formalityStr : "";
                        meaningStr += "\n\n";
                        meaningStr += addressingStr != null ? addressingStr : "";
                    }
                    meaningTxt.setText(meaningStr);

                    // rep_ba_it_ca_wo is used only for appId 2, and rep_ba_it_ca_se for every
                    // other appId.
                    typeTxt.setText(getResources().getString(appId == 2 ? R.string.rep_ba_it_ca_wo: R.string.rep_ba_it_ca_se));

                    // Flags are found by drawable name, so code 5 looks up "flag_5".
                    courseFlagImg.setImageResource(AppUtils.getDrawableId(getContext(), "flag_" + userLanguageId));
                    parentFlagImg.setImageResource(AppUtils.getDrawableId(getContext(), "flag_" + courseLanguageId));

                    AppUtils.isMeaningVisible(getContext());
                    // The meaning language label is hidden in every case.
                    meaningLanguageTxt.setVisibility(View.GONE);

                    // The translate button is hidden here for parent code 16 or 80 or for appId 3;
                    // the check below never shows it again and can only hide it too.
                    if ((courseLanguageId == 16) || (courseLanguageId == 80) || (appId == 3)) {
                        translateBtn.setVisibility(View.GONE);
                    }

                    courseTxt.setText(AppUtils.getLanguageTitleOrUndefined(getContext(), userLanguageId));
                    courseTransTxt.setText(AppUtils.getFullTitle(wpDescription));

                    parentTxt.setText(AppUtils.getLanguageTitleOrUndefined(getContext(), courseLanguageId));
                    parentTransTxt.setText(AppUtils.buildPresentationText(wpDescription));

                    // language 80 is looked up under the code of language 16
                    if (TranslationLanguages.getSupported().contains(AppUtils.getLanguageCode(getContext(), (courseLanguageId == 80 ? 16 : courseLanguageId)))
                            && TranslationLanguages.getSupported().contains(AppUtils.getLanguageCode(getContext(), (userLanguageId == 80 ? 16 : userLanguageId)))) {
                        // The lambda needs an effectively final copy of meaningStr. The release
                        // handler builds a MultiTypeHolder4 from this fragment, the meaning
                        // container and that text, passes the view on, and returns false.
                        final String finalMeaningStr = meaningStr;
                        new PressFeedbackListener(translateBtn, false).setReleaseHandler(v -> { new MultiTypeHolder4((byte) 8, this, meaningContainer, finalMeaningStr, false).handleClick(v); return false; });
                    } else {
                        translateBtn.setVisibility(View.GONE);
                    }

                    // Course, parent and image containers each get a release handler built from
                    // this fragment and its own byte tag.
                    new PressFeedbackListener(courseContainer, true).setReleaseHandler(new ViewActionHandler(this, (byte) 2));
                    new PressFeedbackListener(parentContainer, true).setReleaseHandler(new FlowCollector2(this, (byte) 29));
                    new PressFeedbackListener(view.findViewById(R.id.imageContainer), true).setReleaseHandler(new ClickAndTouchHandler(this, (byte) 3));
                }
            }

            ((TextView) view.findViewById(R.id.titleTxt)).setText(getResources().getString(R.string.report_title_text));
            // The back button gets a click handler, not a release handler like the containers
            // above.
            new PressFeedbackListener(view.findViewById(R.id.backBtn), true).setClickHandler(new TutorialHelper(this, (byte) 5));
        }
    }


    // The back button closes the report screen with the back animation.
    public final void closeFragment() {
        // With no activity attached, the call does nothing.
        if (getActivity() != null) {
            AppUtils.replaceFragmentSafely(getActivity(), this);
        }
    }

    /**
     * reportType 3 opens ReportIllustrationFragment, and any other value opens ReportFragment;
     * both receive AppID, whatReport and wpDescription.
     */
    public final void openReportDialog(final int reportType) {
        if (getContext() == null) return;
        // Network type 0 shows the connection dialog and stops before any fragment is built.
        if (AppUtils.getNetworkType(getContext()) == 0) {
            new InfoDialog().show(getContext(), getResources().getString(R.string.internet_connection_title), getResources().getString(R.string.internet_connection_message));
            return;
        }

        try {
            final Bundle bundle = new Bundle();
            bundle.putInt("AppID", appId);
            bundle.putInt("whatReport", reportType);
            bundle.putParcelable("wpDescription", wpDescription);

            HostFragment reportFragment;
            if (reportType == 3) {
                reportFragment = new ReportIllustrationFragment();
            } else {
                reportFragment = new ReportFragment();
            }
            reportFragment.setArguments(bundle);

            FragmentHost fragmentManager;
            // A context that is neither an AbstractActivity nor a MainActivity makes the cast
            // throw; the catch below swallows it, so the call then changes nothing.
            if (getContext() instanceof AbstractActivity) {
                fragmentManager = ((AbstractActivity) getContext()).getSupportFragmentManager();
            } else {
                fragmentManager = ((MainActivity) getContext()).getSupportFragmentManager();
            }
            // The transaction gets the back and close animations plus the new fragment with its
            // container id and tag; any exception thrown while building or committing it is
            // ignored.
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            transaction.k(AppUtils.getBackAnimation(getContext()), AppUtils.getCloseAnimation(getContext()), 0, 0);
            transaction.j(R.id.report_first_frame, reportFragment, "rapportItemFragment");
            transaction.e(false);
        } catch (Exception ignored) {
        }
    }

    public final void sendReportEvents() {
        // Both events are posted on the default EventBus before this fragment is removed.
        EventBus.getDefault().post(new ValueBox(1, false));
        EventBus.getDefault().post(new Event3(7));
        AppUtils.replaceFragmentSafely(getActivity(), this);
    }

    /**
     * Ends the loading state of a meaning box: the box is shown again and its loading animation
     * fades out and stops.
     */
    public final void fadeOut(ConstraintLayout container, com.airbnb.lottie.LottieAnimationView loading) {
        container.setVisibility(View.VISIBLE);
        // The container is made visible before the null check, so it is shown even without a
        // loading view.
        if (loading == null) return;
        // After the 250 ms fade, the end action stops the animation, hides the view and resets
        // alpha to 1, so the view is not left transparent the next time it is shown.
        loading.animate().alpha(0f).setDuration(250L).withEndAction(() -> {
            loading.cancelAnimation();
            loading.setVisibility(View.GONE);
            loading.setAlpha(1f);
        }).start();
    }
}
