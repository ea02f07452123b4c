package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvotix.languages.R;

/**
 * The refer-a-friend screen: TaggedListener.findUserByName looks the friend's user name up and shows its loading
 * animation in this screen's container (referContainer) meanwhile.
 */
public class ReferFragment extends BaseFragment3 {
    public View rootView;
    public LayoutInflater inflater;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.rootView = inflater.inflate(R.layout.fragment_refer, container, false);
        return rootView;
    }

    // Takes the loading animation (TaggedListener.findUserByName put it in referContainer) out of the container.
    public void hideLoading() {
        if (rootView == null) {
            return;
        }
        ViewGroup container = rootView.findViewById(R.id.referContainer);
        View loading = rootView.findViewById(R.id.lottieLoadingView);
        if (container == null || loading == null) {
            return;
        }
        View child = loading;
        while (child.getParent() != null && child.getParent() != container) {
            child = (View) child.getParent();
        }
        container.removeView(child);
    }
}
