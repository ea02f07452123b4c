/*
 * Shows one review-subtopic HTML page in a WebView, fetched through a file reference built from
 * the native language code and the subtopic id passed in the arguments. A loading animation plays
 * while the file task runs, and separate success and failure listeners handle the outcome. The
 * resources configuration is copied when the view is created and written back when it is
 * destroyed, so any configuration change made in between is undone.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.norvotix.languages.R;

public class ReviewInfoFragment extends BaseFragment3 {

    public int subtopicId;
    public Configuration savedConfiguration;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Save Configuration
        if(getContext() != null) {
            // A copy is taken, so later changes to the live configuration don't alter the snapshot
            // restored in onDestroyView.
            savedConfiguration = new Configuration(getContext().getResources().getConfiguration());
        }
        return inflater.inflate(R.layout.review_info_fragment, container, false);
    }

    @Override
    public void onDestroyView() {
        //Rollback Configuration
        if(getContext() != null && savedConfiguration != null)
            getContext().getResources().updateConfiguration(savedConfiguration, null);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(getContext() == null)
            return;

        // GET SUBTOPIC ID
        if(getArguments() != null)
        subtopicId = getArguments().getInt("subtopicID");

        // INIT PROGRESS
        LottieAnimationView lottieLoading = view.findViewById(R.id.progressLottie);
        lottieLoading.setVisibility(View.VISIBLE);
        lottieLoading.setAnimation(AppUtils.getLoadingAnimationFile(getContext()));
        lottieLoading.playAnimation();

        // INIT BACK BTN
        RelativeLayout backBtn = view.findViewById(R.id.backBtn);
        // The back button acts on release, through PressFeedbackListener forwarding to a
        // BackClickAction bound to this fragment.
        new PressFeedbackListener(backBtn, true).setReleaseHandler(new BackClickAction(this, (byte)4)::onClick);

        //GET PATH TO REVIEW SUBTOPIC HTMLS
        FileReference root = AppManager.getInstance().getConfig();
        // The path has the form info/<language code>/review/<name>.html. For example, with code en
        // and subtopicId 3 it becomes info/en/review/time.html.
        StringBuilder stopicPatialPath = new StringBuilder("info/");
         stopicPatialPath.append(AppPreferences.getNativeLanguageCode(getContext()));
        stopicPatialPath.append("/review/");
        String subtopicfileName;
        switch (subtopicId){
            case 1:
                subtopicfileName = "alphabet";
                break;
            case 2:
                subtopicfileName = "alphabet_rules";
                break;
            case 3:
                subtopicfileName = "time";
                break;
            case 4:
                subtopicfileName = "learning_now";
                break;
            case 5:
                subtopicfileName = "mistakes";
                break;
            case 6:
                subtopicfileName = "learned";
                break;
            case 7:
                subtopicfileName = "forgotten";
                break;
            case 8:
                subtopicfileName = "articles";
                break;
            default:
                // Ids outside 1 to 8 give the file name null.html, including 0 when no arguments
                // were passed.
                subtopicfileName = "null";
                break;
        }
        stopicPatialPath.append(subtopicfileName);
        stopicPatialPath.append(".html");

        final FileReference htmlFileRef = root.child(stopicPatialPath.toString());

        final WebView webView = view.findViewById(R.id.dialog_web_view);

        webView.setWebViewClient(new ReviewWebViewClient());
        // Both listeners get the WebView and the loading animation. Only the failure handler also
        // receives this fragment and the config root.
        htmlFileRef.getTask().addOnSuccessListener(new ReviewLoadSuccessListener(webView, lottieLoading, (byte) 1));
        htmlFileRef.getTask().addOnFailureListener(new FailureHandler2(this, root, webView, lottieLoading));
    }

}
