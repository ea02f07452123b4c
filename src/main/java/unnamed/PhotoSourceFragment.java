package unnamed;

// The profile photo's camera step: once the captured photo is saved (and turned upright), the
// photo screen opens over it and this step closes.
public class PhotoSourceFragment extends BaseFragment4 {

    public final void closeScreen() {
        closeFragment();
    }
}
