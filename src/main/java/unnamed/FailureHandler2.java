/*
 * Failure listener for Play Services tasks whose reaction is picked by kind: kinds 0, 1 and 3
 * start follow-up calls on FileReference objects with their own listeners, kind 2 restores a
 * fragment's screen and shows an error dialog, and any other kind loads a review HTML page chosen
 * by subtopic id. The four Object fields are cast only when a failure arrives, so each constructor
 * call must pass objects of the types its branch expects.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.android.gms.tasks.OnFailureListener;

public final class FailureHandler2 implements OnFailureListener {
    public final Object primary;
    public final byte kind;
    public final  Object secondary;
    public final Object tertiary;
    public final Object view;

	public FailureHandler2(Object primary, Object secondary, Object view, Object tertiary, byte kind){
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.view = view;
        this.tertiary = tertiary;
    }

    /**
     * Fixes kind 4, which falls to the default branch; that branch casts primary to
     * ReviewInfoFragment and secondary to FileReference.
     */
    public FailureHandler2(ReviewInfoFragment h, FileReference reference, WebView webView, LottieAnimationView lottieAnimationView) {
        this.kind = 4;
        this.primary = h;
        this.tertiary = webView;
        this.secondary = reference;
        this.view = lottieAnimationView;
    }

    @Override  // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(final Exception exception) {
        byte b = kind;
        Object objPrimary = primary;
        Object objWebView = tertiary;
        Object objReference = secondary;
        // The locals alias the fields, so objWebView holds the tertiary object and objReference
        // the secondary one, whatever their real types are for this kind.
        switch (b) {
            case 0:
                ((FileReference) objReference).g().addOnSuccessListener(new TaskResultHandler(this, (byte) 2));
                return;
            case 1:
                exception.getMessage();
                // Kind 1 registers a success listener on a derived child reference and,
                // separately, a failure listener on the tertiary reference, which must therefore
                // also be a FileReference.
                FileReference htc_ref = ((FileReference) objReference).a("inAppNotifications/android/16.json");
                htc_ref.k().addOnSuccessListener(new DefaultImageCallback((byte) 4, htc_ref, this));
                ((FileReference) objWebView).k().addOnFailureListener(new TaskFailureListener2((byte) 3));
                return;
            case 2:
                ConstraintLayout constraintLayout = (ConstraintLayout) objReference;
                final ReportFirstFragment h = (ReportFirstFragment) objPrimary;
                // Acts only while the fragment has a context; otherwise the failure is dropped
                // with no UI change.
                if (h.getContext()!= null) {
                    // Restores the screen first: the layout fades in over 250 ms, the animation
                    // view is faded out and the text view is shown.
                    constraintLayout.animate().alpha(1.0f).setDuration(250L).start();
                    h.fadeOut(constraintLayout, (LottieAnimationView) view);
                    ((TextViewCustom) objWebView).setVisibility(View.VISIBLE);

                    h.subscription.close();
                    // Network type 0 gets the connection dialog; any other type shows the
                    // exception message instead.
                    if (h.getContext() != null && AppUtils.getNetworkType(h.getContext()) == 0) {
                        new InfoDialog().show(h.getContext(), h.getContext().getString(R.string.internet_connection_title), h.getContext().getString(R.string.internet_connection_message));
                        return;
                    }
                    AppUtils.showWrongDialog(h.getContext(), exception.getMessage());
                }
                return;
            case 3:
                exception.getMessage();
                // Same pattern as kind 1 with the tutorials path, except that the tertiary
                // reference's failure goes to a FailureDispatcher2 holding this handler.
                FileReference mbb_ref = ((FileReference) objReference).a("tutorials/android/16.json");
                mbb_ref.k().addOnSuccessListener(new DefaultImageCallback((byte) 6, mbb_ref, this));
                ((FileReference) objWebView).k().addOnFailureListener(new FailureDispatcher2(this, (byte) 9));
                return;
            default:
                exception.getMessage();
                FileReference reviewFolder = (FileReference) objReference;
                String subtopicFileName;

                // Subtopic ids 1 to 8 map to file names; any other id yields the literal name
                // null, so id 9 requests info/16/review/null.html.
                switch (((ReviewInfoFragment) objPrimary).subtopicId) {
                    case 1:
                        subtopicFileName = "alphabet";
                        break;
                    case 2:
                        subtopicFileName = "alphabet_rules";
                        break;
                    case 3:
                        subtopicFileName = "time";
                        break;
                    case 4:
                        subtopicFileName = "learning_now";
                        break;
                    case 5:
                        subtopicFileName = "mistakes";
                        break;
                    case 6:
                        subtopicFileName = "learned";
                        break;
                    case 7:
                        subtopicFileName = "forgotten";
                        break;
                    case 8:
                        subtopicFileName = "articles";
                        break;

                    default:
                        subtopicFileName = "null";
                        break;
                }

                FileReference htmlReference = reviewFolder.a("info/16/review/" + subtopicFileName + ".html");
                htmlReference.g().addOnSuccessListener(new TaskResultHandler(this, (byte) 8));
                htmlReference.g().addOnFailureListener(new TaskFailureListener2((byte) 6));
                return;
        }
    }
}
