/*
 * Screen for reporting mistakes in one word or sentence card. onViewCreated reads the card and
 * report kind from the arguments and builds ReportItem rows. It uses the passed card when
 * reportType is 1 and otherwise reloads details for appId and progressId, then shows the rows in a
 * RecyclerView through ReportUnitAdapter. buildReportJson turns the adapter's edited rows into a
 * JSON array. showConfirmDialog asks for confirmation only when that array exists and otherwise
 * leaves through returnToFirstFragment. The window's soft input mode is pan while the view exists.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportFragment extends MediaFragment {

    /**
     * titleColor holds the current course code and themeColor the native language code; both are
     * set in onViewCreated and choose the title language.
     */
    public int appId, reportType, titleColor, themeColor;
    public WordPhraseDescription unitItem;

    /**
     * Stays null until onViewCreated receives arguments, and buildReportJson returns null while it
     * is null.
     */
    public ReportUnitAdapter adapter;

    public final void showConfirmDialog() {

        if (getContext() != null) {
            // The array is built here only to test for null, which covers no adapter, no rows, or
            // no real change.
            if (buildReportJson() != null) {
                DialogBuilder dialogBuilder = new DialogBuilder(getContext());
                InternetDialogListener listener = new InternetDialogListener(this, (byte) 5);
                DialogListenerHolder holder = dialogBuilder.listenerHolder;
                // The builder's holder is created on first use with kind 5, and in either case it
                // then gets this fragment's listener.
                if (holder == null) {
                    holder = new DialogListenerHolder((byte) 5, false);
                    dialogBuilder.listenerHolder = holder;
                }
                holder.listener = listener;

                dialogBuilder.showDialog(
                                getResources().getString(R.string.rep_un_di_ti),
                                getResources().getString(R.string.rep_un_di_me),
                                getResources().getString(R.string.rep_un_di_no),
                                getResources().getString(R.string.rep_un_di_yes),
                                true
                        );
            } else {
                returnToFirstFragment();
            }

        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.report_unit_fragment_layout,
                container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (getActivity() != null) {
            // Undoes the pan soft input mode set in onViewCreated.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }

    }

    @Override
    public final void onResume() {
        super.onResume();

        // A new DebounceTask is registered on every resume.
        FragmentHelper.registerCallback(this, new DebounceTask(this, (byte) 4));
    }


    @Override
    public final void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // These are read before the arguments check, so the title at the end is set even without
        // arguments.
        titleColor = AppUtils.getCurrentCourseCode(getContext());
        themeColor = PrefsHelper.getNativeLanguageCode(getContext());

        if (getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        if (getArguments() != null) {
            Bundle mBundle = getArguments();
            appId = mBundle.getInt("AppID");
            reportType = mBundle.getInt("whatReport");

            // Both branches below read unitItem, so the arguments must carry wpDescription.
            unitItem = mBundle.containsKey("wpDescription") ? (WordPhraseDescription) mBundle.getParcelable("wpDescription") : null;

            NestedScrollView nestedScroll = v.findViewById(R.id.nestedScroll);
            View submitButton = v.findViewById(R.id.submitBtn);
            RecyclerView recyclerView = v.findViewById(R.id.recyclerView);
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            ArrayList<ReportItem> items = new ArrayList<>();

            int id = unitItem.progressId;


            // reportType 1 reports the passed card and adds an audio row; any other value reloads
            // the card and adds no audio row.
            if (reportType == 1) {

                // appId 2 uses word labels plus optional part-of-speech, gender and number rows;
                // any other appId uses sentence labels.
                String type = appId == 2 ? "word" : "sentence";
                String desc = getResources().getString((appId == 2) ? R.string.rep_ba_it_ca_wo : R.string.rep_ba_it_ca_se);
                String value = AppUtils.getFullTitle(unitItem);
                items.add(new ReportItem(type, desc, value));


                if (appId == 2) {
                    // Each grammar row appears only when its id is nonzero.
                    if (unitItem.learnPosId != 0) {
                        items.add(new ReportItem("pos", getResources().getString(R.string.rep_unit_na_pa), unitItem.learnPosTrlNative));
                    }

                    if (unitItem.learnGenderId != 0) {
                        items.add(new ReportItem("gender", getResources().getString(R.string.rep_unit_na_ge), unitItem.learnGenderTrlNative));
                    }

                    if (unitItem.learnNumbId != 0) {
                        items.add(new ReportItem("number", getResources().getString(R.string.rep_unit_na_nu), unitItem.learnNumbTrlNative));
                    }
                }

                // The audio row uses view type 2, carries the sound id and has no reported value,
                // so buildReportJson sends it only with a comment.
                ReportItem audioItem = new ReportItem();
                audioItem.type = "audio";
                audioItem.title = getResources().getString(R.string.rep_unit_na_au);
                audioItem.viewType = 2;
                audioItem.soundId = unitItem.soundId;
                items.add(audioItem);

                // Transcription and transliteration rows are added only when the card has them.
                if (unitItem.wordPhoneme != null) {
                    items.add(new ReportItem("transcription", getResources().getString(R.string.rep_unit_na_cri), unitItem.wordPhoneme));
                }

                if (unitItem.transliteration != null) {
                    items.add(new ReportItem("transliteration", getResources().getString(R.string.rep_unit_na_lit), unitItem.transliteration));
                }
            } else {
                // Loads the card again from appId and the passed card's progressId, using the
                // native language code.
                WordPhraseDescription item = new LessonLoadTask(themeColor, getContext(), themeColor).loadCardDetails(appId, unitItem.progressId, false);
                String tranliteration = item.transliteration;
                String transcription = item.wordPhoneme;


                String type = appId == 2 ? "word" : "sentence";
                String desc = getResources().getString((appId == 2) ? R.string.rep_ba_it_ca_wo : R.string.rep_ba_it_ca_se);
                String value = AppUtils.getFullTitle(item);
                items.add(new ReportItem(type, desc, value));

                if (appId == 2) {
                    if (item.learnPosId != 0) {
                        items.add(new ReportItem("pos", getResources().getString(R.string.rep_unit_na_pa), item.learnPosTrlNative));
                    }

                    if (item.learnGenderId != 0) {
                        items.add(new ReportItem("gender", getResources().getString(R.string.rep_unit_na_ge), item.learnGenderTrlNative));
                    }

                    if (item.learnNumbId != 0) {
                        items.add(new ReportItem("number", getResources().getString(R.string.rep_unit_na_nu), item.learnNumbTrlNative));
                    }
                }

                if (transcription != null) {
                    items.add(new ReportItem("transcription", getResources().getString(R.string.rep_unit_na_cri), transcription));
                }

                if (tranliteration != null) {
                    items.add(new ReportItem("transliteration", getResources().getString(R.string.rep_unit_na_lit), tranliteration));

                }
            }


            // The adapter receives the scroll view and the list, and its items are what
            // buildReportJson later reads.
            adapter = new ReportUnitAdapter(getContext(), appId, items, nestedScroll, recyclerView);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(adapter);

            adapter.presenter = new BatteryClickListener(this, submitButton, (byte) 12);

        }

        // The submit button is looked up again because the earlier variable is scoped to the
        // arguments block.
        TextView tv = v.findViewById(R.id.titleTxt);
        View submitButton = v.findViewById(R.id.submitBtn);

        // The title uses the course code for reportType 1 and the native language code otherwise.
        tv.setText(AppUtils.getLanguageTitleOrUndefined(getContext(), reportType == 1 ? titleColor : themeColor));

        View actionView1 = v.findViewById(R.id.backBtn);
        new ViewClickBinder(actionView1, true).bindAction(new DayChangeListener(this, (byte) 6));

        // A duration of 0 dims the submit button to 0.6 alpha at once.
        submitButton.animate().alpha(0.6f).setDuration(0).start();

        new ViewClickBinder(submitButton).bindClick(
                new ExpressionContext(this, (byte) 1)
        );

    }

    public final void returnToFirstFragment() {
        if (getActivity() != null) {
            AppUtils.replaceFragmentSafely(getActivity(), this);
            if (getActivity() != null) {
                BaseFragment f = getActivity().getSupportFragmentManager().findFragmentByTag("ReportFirstFragment");
                // onResume is called directly on the fragment tagged ReportFirstFragment, so its
                // resume logic runs again after this screen is replaced.
                if (f instanceof ReportFirstFragment) {
                    ((ReportFirstFragment) f).onResume();
                }
            }
        }
    }

    public final JSONArray buildReportJson() {
        // building JSON Array
        if (adapter != null) {
            JSONArray ja = new JSONArray();
            ArrayList<ReportItem> itemList = adapter.items;
            if (itemList.isEmpty()) {
                return null;
            }
            boolean canSend = false;

            try {
                for (int i = 0; i < itemList.size(); i++) {
                    // Empty strings count as absent, so a row with an empty correction is treated
                    // like one with none.
                    String correct = (itemList.get(i).correctedValue != null && !itemList.get(i).correctedValue.isEmpty()) ? itemList.get(i).correctedValue : null;
                    String comment = (itemList.get(i).comment != null && !itemList.get(i).comment.isEmpty()) ? itemList.get(i).comment : null;
                    String original = (itemList.get(i).reportedValue != null && !itemList.get(i).reportedValue.isEmpty()) ? itemList.get(i).reportedValue : null;

                    // A row is included when it has a correction, or when it is an audio row with
                    // a comment; type must not be null.
                    if (correct != null || (itemList.get(i).type.equalsIgnoreCase("audio") && comment != null)) {

                        String desc = itemList.get(i).title;
                        String val = itemList.get(i).reportedValue;


                        JSONObject report = new JSONObject();

                        report.put("type", itemList.get(i).type);

                        if (correct != null) {
                            report.put("value", correct);
                        }
                        if (comment != null) {
                            report.put("comment", comment);
                        }

                        if (original != null) {
                            report.put("reported", original);
                        }

                        // if any value was changed
                        String repVal = itemList.get(i).reportedValue;
                        // Before comparing, slashes, apostrophes and the ˈ stress mark are removed
                        // and both sides are trimmed. For example, reported /ˈkæt/ and corrected
                        // kæt both become kæt, so that row alone sets no canSend. A row that lacks
                        // a reported value, or has a comment, sets it.
                        if ((correct == null || repVal == null || !correct.replaceAll("[\\/'ˈ]", "").trim().equals(repVal.replaceAll("[\\/'ˈ]", "").trim()))
                                || comment != null && !comment.isEmpty()) {
                            canSend = true;
                        }

                        ja.put(report);
                    }
                }


                // If no included row counts as a change, all included rows are dropped and the
                // method returns null.
                if (ja.length() > 0 && !canSend) {
                    ja = new JSONArray();
                }
            } catch (JSONException e) {
            }
            // Returns null rather than an empty array, so callers test only for null.
            return ja.length() > 0 ? ja : null;
        } else {
            return null;
        }
    }


}
