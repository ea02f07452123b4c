package unnamed;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvotix.languages.R;
import com.norvotix.widgets.CustomProgressBar;
import com.norvotix.widgets.MediaContainerView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ResourceWaitFragment extends BaseFragment3 {

    public boolean hasAccess;
    public int resourceId;
    public String tag;

    public BaseActivity hostActivity;
    public CustomProgressBar progressBar;
    public TextView retryButton;
    public MediaContainerView mediaView;

    /**
     * Using when device configurations changed(when rotation device)
     * @param newConfig The new device configuration.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // Rebuilds the layout inside the existing root so resources for the new configuration are
        // used, then rewires views and media through setupViews.
        super.onConfigurationChanged(newConfig);

        try {
            ViewGroup container = (ViewGroup)getView();
            if (getActivity() != null && container != null) {
                if (mediaView != null) {
                    mediaView.releaseMedia();
                }
                container.removeAllViewsInLayout();

                View root = getActivity().getLayoutInflater().inflate(R.layout.resources_wait_layout, container, false);
                container.addView(root);

                setupViews(root);
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * Create view with initial xml parameters
     * @param inflater LayoutInflater used for inflating xml layout from resources
     * @param container ViewGroup
     * @param savedInstanceState saved bundle from system
     * @return View
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.resources_wait_layout, container, false);
    }


    /**
     * Using when fragment show it final screen - layout is all set up in system.
     * @param view main frame view
     * @param savedInstanceState saved bundle from system
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(view);
    }

    /**
     * Using by system when fragment is no longer use, but can be recreated
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Releases the media started in setupViews.
        if (mediaView != null) {
            mediaView.releaseMedia();
        }
    }

    /**
     * Reads state and wires the views; it runs again after every configuration change, so it must
     * be repeatable.
     */
    public final void setupViews(View view) {
        hostActivity = getActivity();

        Bundle bundle = getArguments();

        //check subscription
        SubscriptionManager manager = SubscriptionManager.getInstance(hostActivity);
        // Access is computed first because the level-state lookup below depends on it.
        hasAccess = manager.isActiveForCourse(AppUtils.getCurrentCourseCode(hostActivity));

        //get resourceId from bundle
        if (bundle != null && bundle.containsKey("resource_arg_1")) {
            resourceId = bundle.getInt("resource_arg_1");
        }

        int courseCode = AppUtils.getCurrentCourseCode(hostActivity);
        FileInfo category = AppUtils.loadDefaultCategory(getActivity(), resourceId, courseCode);

        // Falls back to part 1, subPart 1 when the category or its entry list is missing or empty.
        int part = 1;
        int subPart = 1;
        if (category != null && category.entries != null && !category.entries.isEmpty()) {
            part = category.code;
            subPart = ((FileEntry) category.entries.get(0)).code;
        }

        //create tag for this view
        StringBuilder builder = new StringBuilder();
        StringBuilderUtils.appendParts(builder, resourceId, "_", courseCode, "_");
        // The tag ends with part and subPart joined by "_", e.g. "_2_5" for part 2, subPart 5;
        // ResourceProgressEvent keys must match it exactly.
        tag = builder.append(part).append("_").append(subPart).toString();

        //setup media
        mediaView = view.findViewById(R.id.mediaView);
        if (mediaView != null) {
            if (AppPreferences.areAnimationsEnabled(getActivity())) {
                mediaView.playVideoFromAssets("loading_data" + (AppUtils.isDarkMode(getActivity()) ? "_dark" : "") + ".mp4", true, null, null);
            } else {
                mediaView.showImage(R.drawable.default_44);
            }
        }

        //setup button
        retryButton = view.findViewById(R.id.wait_download_retry);

        //setup progressBar
        progressBar = view.findViewById(R.id.wait_progress_download);
        progressBar.setTag(tag + "_bar");

        //retry download
        retryButton.setOnClickListener(new DownloadRetryClickListener(this, courseCode, part, subPart));

        //get resourceId category
        int contentCode = AppUtils.getCurrentCourseCode(hostActivity);
        FileInfo resourceCategory = AppUtils.loadDefaultCategory(getActivity(), this.resourceId, contentCode);

        //check whether the resource download failed
        //if yes, show the retry button
        if (resourceCategory != null) {
            boolean showRetry = false;
            try {
                int categoryType = resourceCategory.code;
                int subCategoryType = ((FileEntry) resourceCategory.entries.get(0)).code;
                int levelState = new LevelStateStore(getActivity()).getLevelState(contentCode, resourceId, categoryType, subCategoryType, hasAccess);

                // Other states leave the progress view as it is.
                switch (levelState) {
                    case 5: // download failed
                        showRetry = true;
                        break;

                    case 3: // download in progress, fails without a network
                        if (AppUtils.getNetworkType(getContext()) == 0) {
                            showRetry = true;
                        }
                        break;
                }
            } catch (Exception e) {
                // Any failure while reading the state, such as an empty entry list, ends setup
                // without showing the error.
                return;
            }
            if (showRetry) {
                showError();
            }
        }
    }

    /**
     * Needs a host activity for the error drawables; without one nothing changes. Resets progress
     * to 0, switches to the error drawables and reveals the retry button tagged "download_fail".
     */
    public final void showError() {
        if (hostActivity == null) {
            return;
        }
        progressBar.setProgress(0);

        if (progressBar != null && hostActivity != null) {
            progressBar.setProgressDrawable(hostActivity.getDrawable(R.drawable.custom_progress_error));
            progressBar.setZeroProgressDrawable(hostActivity.getDrawable(R.drawable.custom_progress_error_zero));
        }

        retryButton.setTag("download_fail");
        retryButton.setVisibility(View.VISIBLE);
    }




    /**
     * Receive resource download progress information. Here we can update progress information
     * @param event resource progress information
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResourceProgressEvent event) {

        // event for another resource
        if (event == null || !event.key.equals(tag)) {
            return;
        }

        // status 2 means the download failed
        if (event.status == 2) {
            showError();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        // EventBus rejects registering the same subscriber twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();

        // Events posted while stopped are missed; onStart registers again.
        EventBus.getDefault().unregister(this);
    }

}
