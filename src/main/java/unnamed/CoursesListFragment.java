/*
 * Lists the available course languages in a vertical RecyclerView. The layout is mirrored
 * right-to-left when AppUtils.isSpecialCourse accepts the stored native language code. The
 * orientation at view creation is kept in lastLayoutKey. When a configuration change brings a
 * different orientation, the same adapter is set again and the list scrolls back to the last row
 * that was visible.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;
import com.google.firebase.analytics.FirebaseAnalytics;

public class CoursesListFragment extends BaseFragment3 {
    public RecyclerView recyclerView;
    public CourseListAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView;

        rootView = inflater.inflate(R.layout.all_courses_list_layout, container, false);

        if (AppUtils.isSpecialCourse(getActivity(), AppPreferences.getNativeLanguageCode(getActivity())))
            rootView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        return rootView;
    }

    /**
     * Holds the orientation at the last layout. onConfigurationChanged compares against it so it
     * can ignore changes that keep the orientation.
     */
    public Integer lastLayoutKey;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        lastLayoutKey = AppUtils.getOrientation(getActivity());

        recyclerView = view.findViewById(R.id.all_courses_list_recycle_view);
        // Declares that adapter content changes do not change the RecyclerView's own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));

        adapter = new CourseListAdapter(getActivity(), AppUtils.getAvailableLanguages(getActivity()));
        recyclerView.setAdapter(adapter);

        RelativeLayout leftCourseButton = view.findViewById(R.id.leftCourseButton);
        leftCourseButton.setOnClickListener(new ClickDispatcher(this, (byte) 6));
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.getActivity());
        Analytics.logEvent(FirebaseAnalytics.Param.SCREEN_NAME, "screen_courses_add", mFirebaseAnalytics, FirebaseAnalytics.Event.SCREEN_VIEW);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Integer orientation = AppUtils.getOrientation(getActivity());
        // A change that keeps the orientation, such as a locale change, does nothing here.
        if (!lastLayoutKey.equals(orientation)) {
            lastLayoutKey = orientation;
            if (recyclerView != null && adapter != null) {
                int lastVisibleItemPosition = 0;
                // The position is read before the adapter is set again, so it can be restored
                // afterwards.
                if ((LinearLayoutManager) recyclerView.getLayoutManager() != null)
                    lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();

                recyclerView.setAdapter(adapter);

                // Skips -1, which is returned when no item is visible, and skips 0.
                if (lastVisibleItemPosition > 0) {
                    recyclerView.scrollToPosition(lastVisibleItemPosition);
                }
            }
        }
    }
}
