package unnamed;

import android.widget.TextView;

import com.norvotix.languages.R;

/**
 * Review popup for the subtopics that have no screen of their own (forgotten items): it lists
 * the levels of the subtopic like the level screen, under the Review page's name of the subtopic.
 */
public class ReviewOtherFragment extends ReviewLevelFragment {
    @Override
    public void onStart() {
        super.onStart();
        // The level screen names only its own subtopics (4, 5, 6, 8).
        ((TextView) rootView4.findViewById(R.id.titleTxt)).setText(R.string.review_words_subtopic_forgotten);
        ((TextView) rootView4.findViewById(R.id.noContentMessage)).setText(R.string.review_no_content_message);
    }
}
