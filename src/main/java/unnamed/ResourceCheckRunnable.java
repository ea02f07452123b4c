package unnamed;

import com.norvotix.languages.R;

/**
 * Kind 0: 500 ms after the download wait screen opens, its progress bar starts taking progress
 * events. Kind 1: once the media view is laid out, it plays the loading video (or shows the still
 * image when animations are off), as the resource wait screen does.
 */
public class ResourceCheckRunnable implements Runnable {
    public final DownloadWaitFragment fragment;
    public final byte kind;

    public ResourceCheckRunnable(DownloadWaitFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (fragment.getActivity() == null) return;
        if (kind == 0) {
            if (fragment.progressBar != null) fragment.progressBar.setEnabled(true);
            return;
        }
        if (fragment.mediaView == null) return;
        if (AppPreferences.areAnimationsEnabled(fragment.getActivity())) {
            String name = "loading_data" + (AppUtils.isDarkMode(fragment.getActivity()) ? "_dark" : "") + ".mp4";
            fragment.mediaView.playVideoFromAssets(name, true, null, null);
        } else {
            fragment.mediaView.showImage(R.drawable.default_44);
        }
    }
}
