/*
 * Shows one onboarding screen that draws the first alphabet letter of the current course in an SVG
 * view. onViewCreated queries the media database for that letter and loads its fill and stroke
 * items into the view, then posts a delayed task. When no letter is found, it asks the host to
 * start the game activity instead. onStart logs analytics and sets up the host's navigation once,
 * and onContentReady slides the screen in, sets the navigation up again without animation and
 * enables the host's button.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvotix.languages.R;
import com.norvotix.widgets.svg.CustomSvgView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class OnboardingAlphabetFragment extends OnboardingFragment2 {

    /**
     * Limits onStart's setup and logging to the first start; later starts of the same instance
     * skip them.
     */
    public boolean started = false;
    public CustomSvgView svgView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.onboarding_type3_screen_layout_16, container, false);
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Analytics are logged only when the host activity is a BaseAuthActivity.
        if (!started) {
            started = true;

            setupNavigation(true);


            if (getActivity() instanceof BaseAuthActivity) {

                BaseAuthActivity activity = (BaseAuthActivity) getActivity();
                activity.ensureAnalytics();
                activity.analytics.logEvent("onb_type3_lesson_alphabet", null);
                Bundle params = new Bundle();
                params.putString("screen_name", "screen_onb_type3_lesson_alphabet");
                FirebaseAnalytics.getInstance(activity).logEvent("screen_view", params);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        svgView = view.findViewById(R.id.svgView);

        Context context = getContext();
        int courseCode = AppUtils.getCurrentCourseCode(getContext());

        // Picks the first TypeID 9 media row, by OrderID, whose parent is a child of a TypeID 5
        // row with infoN1 = 1 for this course. Columns 0 to 5 are then read by index.
        String sql = "Select MediaID, InfoS1, InfoS2, InfoS4, InfoS6, ParentMediaID from Media where LanguageID = " + String.valueOf(courseCode) + " and TypeID = 9 and ParentMediaID in " + "(Select MediaID from Media where ParentMediaID in (Select MediaID from Media where LanguageID = " + String.valueOf(courseCode) + " and TypeID = 5 and infoN1 = 1 order by orderID)) order by OrderID ASC limit 1";
        DatabaseHelper2 database = DatabaseHelper2.getInstance(context);
        Cursor letter = database.query(sql);

        LetterEntry letterData = null;

        if (letter != null) {

            if (letter.getCount() > 0) {
                letter.moveToFirst();

                // The voice char is the first char of column 2 and the file-name char comes from
                // column 1's first letter; each falls back to a space when empty.
                char letterVoice = (!letter.getString(2).isEmpty() ? letter.getString(2).charAt(0) : ' ');

                String fileName = AppUtils.getFirstLetter(letter.getString(1));
                letterData = new LetterEntry(letter.getInt(0), letter.getString(1), fileName.isEmpty() ? ' ' : fileName.charAt(0), letterVoice, letter.getString(3), letter.getString(4), letter.getInt(5));
            }

            // Closed whether or not a row was found.
            letter.close();
        }

        if (letterData != null) {

            int parent = letterData.iParentLetterID;
            AppUtils.isLanguageAvailable(getContext(), AppUtils.getCurrentCourseCode(getContext()));

            ArrayList background = TypeTag.loadFillItems(parent, getContext(), "c1");
            ArrayList strokes = TypeTag.loadStrokeItems(parent, getContext(), "c");


            svgView.mode = 6;
            svgView.backgroundStrokes = background;
            svgView.strokes = strokes;
            svgView.redraw();

            android.os.Handler handler = new android.os.Handler();
            // Posted 500 ms after the strokes are drawn, and only when a letter loaded.
            handler.postDelayed(new DebounceTask(this, (byte) 19), 500);
        } else if (callback != null) {

            // With no letter, the screen is skipped straight to the game activity, if a host
            // callback exists.
            callback.startGameActivity();
        }
    }

    @Override
    public final void onContentReady() {
        slideIn();
        setupNavigation(false);

        if (callback != null) {
            callback.setButtonEnabled(true);
        }
    }

    /**
     * Runs only with a host callback: onStart passes true to animate the entry, and onContentReady
     * passes false.
     */
    public final void setupNavigation(boolean animation) {

        if (callback != null) {
            //Setup loadingLayout visibility
            callback.setLoadingVisibility(3);
            //Setup cardView visibility
            callback.setCardVisibility(1);
            //Setup header visibility
            callback.setHeaderVisibility(2);
            //Setup secondary description visibility
            callback.setSecondaryVisibility(1);
            //Setup button text
            callback.setButtonText(getString(R.string.n_on_s6));
            //Custom animation for button
            ((OnBoardingFragment) callback.target).transitionListener = new SessionHolder3(this, (byte) 12);
            //Start animation
            callback.animateOnboardingIn(animation);
        }
    }
}
