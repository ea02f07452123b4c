/*
 * Screen listing the rules of one dashboard subtopic, each with an HTML summary of its highlighted
 * words and a progress value. onViewCreated reads the subtopic id and position from the arguments
 * and queries the Media table, first for the title and then for the child rules. It averages their
 * progress into the host activity's game progress and hands the built list to a
 * GlobalLayoutListener, which sets up the recycler once layout happens. onResume registers a new
 * DebounceTask with FragmentHelper on every resume.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.activities.baseGames.AbstractActivity;
import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;

public class RulesChooseWordFragment extends BaseFragment4 {
    public int languageId;
    public int dashboardSubtopicId;
    public int position;

    public CallbackHolder callbackHolder;

    public RulesChooseWordFragment() {

    }
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.alphabet_rules_choose_rule_layout, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        FragmentHelper.registerCallback(this, new DebounceTask(this, (byte) 12));
    }

    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        // The trace is stopped at the end of this method whether or not the fragment has a
        // context.
        Trace mTracePerf = PerformanceTracer.startTrace("RulesChooseWord");
        super.onViewCreated(v, savedInstanceState);
        // Without a context, nothing is read or shown; only the trace runs.
        if (getContext() != null) {
            float totalProgress = (float) 0.0;
            // Missing arguments leave both ids at their current field values, which start at 0.
            if(getArguments() != null)
            {
                this.dashboardSubtopicId = getArguments().getInt("DashboardSubtopicId");
                this.position = getArguments().getInt("position");
            }

            TextViewCustom topicLetter = v.findViewById(R.id.topicLetterTxt);
            String titleString = "";
            Context context = getContext();
            // The title comes from the Media row whose MediaID is the subtopic row's InfoN2,
            // limited to the current course, and is its InfoS1 followed by its InfoS2. Only the
            // first row is used, and the title stays empty if no row matches.
            Cursor curSelectMedia = DatabaseHelper2.getInstance(context).rawQuery("Select InfoS1, InfoS2 from Media where LanguageID = " + AppUtils.getCurrentCourseCode(context) + " and MediaId = (Select InfoN2 from Media where MediaID = " + dashboardSubtopicId + ")");
            if (curSelectMedia != null) {
                if (curSelectMedia.getCount() > 0) {
                    curSelectMedia.moveToFirst();
                    titleString = curSelectMedia.getString(0) + curSelectMedia.getString(1);
                }
                curSelectMedia.close();
            }

            topicLetter.setText(titleString);

            languageId = AppUtils.getCurrentCourseCode(getContext());
            ArrayList<DashboardSubItem> topicList = new ArrayList<>();

            // Rules are the subtopic's type-9 children in OrderID order; the same query string is
            // also passed to the layout listener.
            String query = "Select MediaID, InfoS1, InfoS2 from Media where LanguageID = " + languageId + " and TypeID = 9 and ParentMediaID = " + dashboardSubtopicId + " order by OrderID ASC";
            Cursor cursorMedia = DatabaseHelper2.getInstance(getContext()).rawQuery(query);
            if (cursorMedia != null) {
                if (cursorMedia.getCount() > 0) {
                    cursorMedia.moveToFirst();
                    String descTitle = "";
                    while (!cursorMedia.isAfterLast()) {

                        // Each rule's progress is kept for its own item and added to the running
                        // total.
                        float progress = ProgressUtils.totalTopicProgress(getContext(), languageId, dashboardSubtopicId, cursorMedia.getInt(0));
                        totalProgress += progress;
                        descTitle = "";

                        // Build the highlighted word list of this rule as HTML
                        Context itemContext = getContext();
                        int mediaId = cursorMedia.getInt(0);
                        // Only type-1 segments use this color, which is lighter in dark mode.
                        String highlightColor = AppUtils.isDarkMode(itemContext) ? "#6BB5FF" : "#3D85EA";
                        // Each row pairs a child of the rule (column 0) with that child's own
                        // children flagged InfoN1 = 1 (column 1); column 2 is not read.
                        Cursor cursorWords = DatabaseHelper2.getInstance(itemContext).rawQuery("Select a.InfoS1, b.InfoS2, b.InfoS1 from (Select MediaID, InfoS1 from Media where ParentMediaID = " + mediaId + ")as a Join Media as b on a.MediaID = b.ParentMediaID and b.InfoN1 = 1");
                        if (cursorWords != null) {
                            if (cursorWords.getCount() > 0) {
                                cursorWords.moveToFirst();
                                while (!cursorWords.isAfterLast()) {
                                    FormattedRule rule = FormattedRule.parse(cursorWords.getString(0), cursorWords.getString(1));
                                    // The builder starts from the text gathered so far, so each
                                    // word is appended to the description.
                                    StringBuilder builder = new StringBuilder(descTitle);
                                    String highlightOpen = StringHelpers.concatThree("<font color=", highlightColor, "><b>");
                                    ArrayList segments = (ArrayList) rule.segments;
                                    String wordTitle = "";
                                    int size = segments.size();
                                    for (int index = 0; index < size; index++) {
                                        RuleSegment segment = (RuleSegment) segments.get(index);
                                        int[] types = segment.types;
                                        String text = segment.text;
                                        int type = types[0];
                                        // Type 10 takes the third entry's type when it is set
                                        if (type == 10 && types[2] != 0) {
                                            type = types[2];
                                        }
                                        // Type 1 is bolded in the highlight color, types 2 to 9,
                                        // 13 and 14 in bold black, and type 10 in plain black; any
                                        // other type is left out of the word.
                                        switch (type) {
                                            case 1:
                                                wordTitle = StringHelpers.concatFour(wordTitle, highlightOpen, text, "</b></font>");
                                                break;
                                            case 2:
                                            case 3:
                                            case 4:
                                            case 5:
                                            case 6:
                                            case 7:
                                            case 8:
                                            case 9:
                                            case 13:
                                            case 14:
                                                wordTitle = StringHelpers.concatFour(wordTitle, "<font color=#000000><b>", text, "</b></font>");
                                                break;
                                            case 10:
                                                wordTitle = StringHelpers.concatFour(wordTitle, "<font color=#000000>", text, "</font>");
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                    // A separator follows every word but the last, so two words
                                    // read as first, second.
                                    descTitle = builder.append(wordTitle)
                                            .append(!cursorWords.isLast() ? "<font color=#000000>, </font>" : "").toString();
                                    cursorWords.moveToNext();
                                }
                            }
                            cursorWords.close();
                        }

                        // The item gets the rule's MediaID, its InfoS1 as title, the built HTML
                        // and a ProgressInfo holding 0 and this rule's progress.
                        topicList.add(new DashboardSubItem(cursorMedia.getInt(0), cursorMedia.getString(1), descTitle, new ProgressInfo(0.0F, progress), null, false));
                        cursorMedia.moveToNext();
                    }

                }

                cursorMedia.close();
            }

            // Total progress becomes the mean over all rules, so 0.5 and 1.0 give 0.75. With no
            // rules it stays 0, which avoids a division by zero. It is then reported to the host
            // activity, which must be an AbstractActivity.
            if (!topicList.isEmpty()) {
                totalProgress = totalProgress / topicList.size();
            }
            ((AbstractActivity) getContext()).updateGameProgress(totalProgress, true);

            RecyclerView rulesRecyclerview = v.findViewById(R.id.rulesRecyclerView);
            // Recycler setup waits for a global layout pass. The listener gets the recycler, the
            // rule query, the item list and the root view.
            rulesRecyclerview.getViewTreeObserver()
                    .addOnGlobalLayoutListener(new GlobalLayoutListener(this, rulesRecyclerview, query,topicList,v));
        }
        mTracePerf.stop();
    }
}
