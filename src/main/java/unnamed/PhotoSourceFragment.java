package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvotix.languages.R;

// The profile photo's camera step: once the captured photo is saved (and turned upright), the
// photo screen opens over it and this step closes.
public class PhotoSourceFragment extends BaseFragment4 {
    public TextView messageView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.performance_take_photo_layout, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        messageView = view.findViewById(R.id.camera_message);
        view.findViewById(R.id.backButton).setOnClickListener(v -> closeScreen());
        view.findViewById(R.id.take_photo_button).setOnClickListener(v -> capture());
    }

    // The camera itself (its preview, and the capture into avatar.jpg that DeferredAction kind 12 turns upright and
    // shows) is not part of this build: the capture says that the camera is not available.
    public final void capture() {
        messageView.setText(R.string.photo_no_camera);
    }

    public final void closeScreen() {
        closeFragment();
    }
}
