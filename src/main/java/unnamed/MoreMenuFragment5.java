/*
 * Settings fragment that lists course options in a RecyclerView. onViewCreated reads the optional
 * action argument, loads the user settings, and builds the item list from course descriptor
 * lookups and those settings. It then attaches an OptionsAdapter whose listener is a
 * GenericDispatcher bound to this fragment. Settings must be loaded before buildMenuItems, which
 * reads toggle states from userData. An action of 3 also posts a DashboardMenuEvent once setup is
 * done.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.activities.MainActivity;
import com.norvotix.languages.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class MoreMenuFragment5 extends MoreMenuFragment {

    public RecyclerView recyclerView;
    public OptionsAdapter adapter;

    /**
     * Starts empty and is replaced by the list buildMenuItems returns, which is the list the
     * adapter receives.
     */
    public ArrayList<StoreItemModel> menuItems = new ArrayList<>();
    public View rootView;
    // The same settings object as userData, under the name the option handler uses
    public UserSettings settings;

    /**
     * -1 means no action; it stays so when there are no arguments or they lack the action key, and
     * only 3 triggers the dashboard event.
     */
    public int action = -1;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.more_menu_parent_layout, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A new FragmentCallback is registered on every resume, not only the first.
        FragmentHelper.registerCallback(this, new FragmentCallback(this, (byte) 0));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        // Without a context nothing is set up, since resources, the database and the settings all
        // need one.
        if (getContext() != null) {

            updateMoreToolbar(18);

            Bundle args = getArguments();
            if (args != null) {
                action = args.getInt("action", -1);
                LinearLayout recyclerContainer = rootView.findViewById(R.id.recyclerContainer);
                if (recyclerContainer != null)
                    recyclerContainer.setBackgroundColor(getContext().getColor(R.color.app_background));
            }

            if (getContext() != null && rootView != null) {
                Logger7.getInstance().log("vjfoinfvoefve", "initializeAdapter");
                // userData has to be set here, before buildMenuItems runs, because every toggle
                // item reads its enabled state from it.
                userData = AppPreferences.getSettings(getActivity());
                settings = userData;

                menuItems = buildMenuItems(getContext());

                recyclerView = rootView.findViewById(R.id.recycle_view);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

                adapter = new OptionsAdapter(18, getContext(), menuItems);
                recyclerView.setAdapter(adapter);
                adapter.listener = new GenericDispatcher(this, (byte) 19);
            }

            if (getContext() instanceof MainActivity) {
                MainActivity activity = (MainActivity) getContext();
                activity.refreshUiOnMain();
            }

            Analytics.logEvent("screen_name", "screen_courses_settings", FirebaseAnalytics.getInstance(getActivity()), "screen_view");

            if (action == 3) {
                EventBus.getDefault().post(new DashboardMenuEvent(31, 1, sessionId));
            }
        }
    }

    public final ArrayList<StoreItemModel> buildMenuItems(Context context) {

        // Which optional descriptors the current course has
        boolean hasArticles = false;
        // A course offers articles when LanguageDescriptors has any row for its code with
        // DescriptorID 6; the cursor is closed once counted, and a null cursor leaves the flag
        // false.
        String query = KeyFormatter2.join(AppUtils.getCurrentCourseCode(context), "Select AppID from LanguageDescriptors where LanguageID = ", " and DescriptorID = 6");
        Cursor cursor = CourseDatabaseHelper.getInstance(context).runQuery(query);
        if (cursor != null) {
            hasArticles = cursor.getCount() > 0;
            cursor.close();
        }
        boolean hasTransliteration = AppUtils.hasLanguageDescriptor(context);

        boolean hasPhonemeTranscription = false;
        // The same lookup with DescriptorID 3 decides whether the phoneme transcription item
        // appears.
        String queryPhoneme = KeyFormatter2.join(AppUtils.getCurrentCourseCode(context), "Select AppID from LanguageDescriptors where LanguageID = ", " and DescriptorID = 3");
        Cursor cursorPhoneme = CourseDatabaseHelper.getInstance(context).runQuery(queryPhoneme);
        if (cursorPhoneme != null) {
            hasPhonemeTranscription = cursorPhoneme.getCount() > 0;
            cursorPhoneme.close();
        }

        boolean hasStressMarks = AppUtils.hasDescriptorFive(context);

        // Units and play speed always come first; optional items follow in the order phoneme,
        // transliteration, articles, stress marks, then fast mode, then the keyboard unless the
        // course excludes it.
        ArrayList<StoreItemModel> items = new ArrayList<>();

        String title = getResources().getString(R.string.more_menu_item_units_t);
        String description = getResources().getString(R.string.more_menu_item_units_d);
        items.add(new StoreItemModel(title, 32, R.drawable.units, description));

        String title2 = context.getResources().getString(R.string.more_menu_item_play_speed);
        String description2 = context.getResources().getString(R.string.more_menu_item_play_speed_n1);
        items.add(new StoreItemModel(title2, 31, R.drawable.time, description2));

        if (hasPhonemeTranscription) {

            title2 = context.getResources().getString(R.string.more_menu_item_trans_phoneme);
            description2 = context.getResources().getString(R.string.more_menu_item_trans_pho_desc);

            // Phoneme transcription shows as on when getTrMode is 0 and transliteration when it is
            // 1, so at most one of the two is on at a time.
            boolean isEnable = userData.getTrMode(context) == 0;

            items.add(new StoreItemModel(19, R.drawable.transcription, title2, description2, isEnable));
        }

        if (hasTransliteration) {

            Context currentContext = getContext();
            int s = new CourseManager(currentContext).getLastCourseId();
            title2 = currentContext.getResources().getString(R.string.more_menu_item_trans_trans);
            // Last course ids 10 and 11 get the pinyin title instead of the generic
            // transliteration title.
            if (s == 10 || s == 11)
                title2 = currentContext.getResources().getString(R.string.more_menu_item_trans_pinyin);

            description2 = context.getResources().getString(R.string.more_menu_item_trans_trans_desc);
            boolean isEnable = userData.getTrMode(context) == 1;
            items.add(new StoreItemModel( 20, R.drawable.transliteration, title2, description2, isEnable));
        }

        if (hasArticles) {
            title2 = context.getResources().getString(R.string.more_menu_item_articles);
            description2 = context.getResources().getString(R.string.more_menu_item_articles_description);
            // The articles, stress mark and fast mode toggles are on only when their setting (la,
            // sm, sf) equals 1; any other value shows them off.
            boolean isEnable = userData.la == 1;
            items.add(new StoreItemModel( 12, R.drawable.articels, title2, description2, isEnable));
        }

        if (hasStressMarks) {

            title2 = context.getResources().getString(R.string.more_menu_item_stress_marks);
            description2 = context.getResources().getString(R.string.more_menu_item_stress_marks_description);
            boolean isEnable = userData.sm == 1;
            items.add(new StoreItemModel( 26, R.drawable.stress_marks, title2, description2, isEnable));
        }

        // Situation 2: Hide or show fast mode
        title2 = context.getResources().getString(R.string.more_menu_item_fast);
        description2 = context.getResources().getString(R.string.more_menu_item_fast_description);
        boolean isEnable = userData.sf == 1;
        items.add(new StoreItemModel( 30, R.drawable.ic_lighting, title2, description2, isEnable));

        // Situation 3: Hide or show keyboard
        int currCourseId = AppUtils.getCurrentCourseCode(context);

        // Course codes 11, 35 and 37 get no keyboard item; every other course does, shown on when
        // kb equals 1.
        if (currCourseId != 11 && currCourseId != 35 && currCourseId != 37) {

            title2 = getResources().getString(R.string.more_menu_item_keyboard);
            description2 = getResources().getString(R.string.more_menu_item_keyboard_description);
            boolean isON = userData.kb == 1;
            items.add(new StoreItemModel( 13, R.drawable.keyboards, title2, description2, isON));
        }

        return items;
    }
}
