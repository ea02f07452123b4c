/*
 * Onboarding slide that shows a content text and an author text, both looked up from resource ids.
 * The ids survive recreation through the saved-state keys args_1 and args_2. onViewCreated reads
 * the ids back and finds the two text views, and onResume then sets the text, so the views must be
 * bound before onResume runs.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvotix.languages.R;

public class OnBoardingSlideTwoFragment extends BaseFragment3 {

    public TextView contentTextView;
    public TextView authorTextView;

    public int contentTextResId;
    public int authorTextResId;


    public OnBoardingSlideTwoFragment() {
        // Required empty public constructor
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.on_boarding_slide_two_item_layout, container, false);



        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // getString needs a valid resource id, so both ids must be set before the fragment
        // resumes.
        contentTextView.setText(getString(contentTextResId));
        authorTextView.setText(getString(authorTextResId));
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt("args_1", contentTextResId);
        outState.putInt("args_2", authorTextResId);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Without saved state, the ids keep whatever values the fields already hold.
        if (savedInstanceState != null){

            contentTextResId = savedInstanceState.getInt("args_1");
            authorTextResId = savedInstanceState.getInt("args_2");
        }

        contentTextView = view.findViewById(R.id.on_boarding_slide_two_text_content);
        authorTextView = view.findViewById(R.id.on_boarding_slide_two_text_author);
    }

    public OnBoardingSlideTwoFragment(int i) {
    }
}
