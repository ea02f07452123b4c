package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvotix.languages.R;

/**
 * More menu item 21: removes the signed-in account. The button asks again (TaggedDispatcher 19); confirming
 * closes this page and starts the removal (ActionDispatcher6 23).
 */
public class RemoveAccountFragment extends MoreMenuFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.more_remove_account_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateMoreToolbar(21);
        View removeButton = view.findViewById(R.id.remove_account_button);
        new PressFeedbackListener(removeButton, true).setReleaseHandler(new TaggedDispatcher(this, (byte) 19));
    }
}
