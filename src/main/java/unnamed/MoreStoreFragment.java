/*
 * Shows a store screen with two tabs in a ViewPager2 whose pages come from
 * ViewPagerFragmentAdapter. The "openFrom" and "action" arguments decide the back button, the
 * entry animation and the starting tab. onViewCreated reads the arguments, sizes the pager to the
 * screen height minus the action bar, and builds the adapter and the tab wiring. onDestroyView
 * removes the cached page fragments, drops every view reference and posts a ReloadEvent. onResume
 * logs a screen view and registers a callback.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.norvotix.activities.MainActivity;
import com.norvotix.languages.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Arrays;

public class MoreStoreFragment extends BaseFragment4 {
    public View rootView;
    /**
     * selectedPosition is the starting tab index. openFrom 2 shows the back button and openFrom 1
     * plays the rotation. action is read from the arguments and passed to the adapter.
     */
    public int selectedPosition = 0, openFrom = 1, action = 1;
    /**
     * Set only in onViewCreated when an activity is present, and cleared in onDestroyView.
     */
    public ViewPagerFragmentAdapter pagerAdapter;
    public TabHighlighter pagerHolder;

    public MoreStoreFragment() {
        // Required empty public constructor
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // rootView is null after onDestroyView, so a configuration change at that point does
        // nothing.
        if (rootView != null) {
            ViewPager2 pager = rootView.findViewById(R.id.pager);

            if (pager != null) {
                ViewGroup.LayoutParams params = pager.getLayoutParams();

                if (params != null) {
                    // Replaces the fixed pixel height set in onViewCreated, which was worked out
                    // for the old screen size.
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;

                    pager.setLayoutParams(params);
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View rootView = inflater.inflate(R.layout.more_store_menu_layout, container, false);

        return rootView;
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        pagerHolder = null;
        if (pagerAdapter != null) {
            // remove the cached page fragments from their manager
            Reference fragmentManagerRef = pagerAdapter.host;
            // Both page slots are handled the same way: the fragment is removed in its own
            // transaction, and the reference is cleared and dropped. A slot is skipped when its
            // reference or its fragment is already gone.
            if (pagerAdapter.firstFragment != null && pagerAdapter.firstFragment.get() != null) {
                BaseFragment3 fragment = (BaseFragment3) pagerAdapter.firstFragment.get();
                if (fragment != null) {
                    // Uses the manager held by the adapter's host reference.
                    FragmentRegistry manager = (FragmentRegistry) fragmentManagerRef.get();
                    FragmentTransactionRecord transaction = new FragmentTransactionRecord(manager);
                    transaction.remove(fragment);
                    transaction.commit(true);
                }
                pagerAdapter.firstFragment.clear();
                pagerAdapter.firstFragment = null;
            }
            if (pagerAdapter.secondFragment != null && pagerAdapter.secondFragment.get() != null) {
                BaseFragment3 fragment = (BaseFragment3) pagerAdapter.secondFragment.get();
                if (fragment != null) {
                    FragmentRegistry manager = (FragmentRegistry) fragmentManagerRef.get();
                    FragmentTransactionRecord transaction = new FragmentTransactionRecord(manager);
                    transaction.remove(fragment);
                    transaction.commit(true);
                }
                pagerAdapter.secondFragment.clear();
                pagerAdapter.secondFragment = null;
            }
        }
        // Dropped even when it was never set, so no pager state outlives the view.
        pagerAdapter = null;

        // Posted each time the view is destroyed.
        EventBus.getInstance().post(new ReloadEvent(1));
    }

    @Override
    public final void onResume() {
        super.onResume();

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "screen_dashboard_store");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

        // Runs on every resume, so the callback is registered again each time the screen returns.
        FragmentHelper.registerCallback(this, new ActionHandler4(this, (byte) 21));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rootView = view;

        View backBtn = rootView.findViewById(R.id.backBtn);
        View subscribeContainer = rootView.findViewById(R.id.subscribeContainer);
        final ViewPager2 pager = rootView.findViewById(R.id.pager);

        // Later sizing and adapter code reaches the pager through this holder.
        pagerHolder = new TabHighlighter(pager);

        AppPreferences.incrementTutorial(2, getContext(), -1);

        if (getArguments() != null) {
            openFrom = getArguments().getInt("openFrom", 1);
            action = getArguments().getInt("action", 1);
            // An action of -1 restores the tab saved as "currentPosition". Otherwise actions 2 and
            // 4 open tab 1 and any other value opens tab 0; for example, action 3 gives tab 0.
            if (action != -1) {
                switch (action) {
                    case 2:
                    case 4:
                        selectedPosition = 1;
                        break;
                    default:
                        selectedPosition = 0;
                        break;
                }

                // The action is used only once: a later view creation with the same arguments
                // reads the default 1 and opens tab 0.
                getArguments().remove("action");
            } else {
                selectedPosition = getArguments().getInt("currentPosition", 0);
            }
        }

        // The back button shows only when openFrom is 2.
        backBtn.setVisibility(openFrom == 2 ? View.VISIBLE : View.GONE);
        subscribeContainer.setPadding(0, AppUtils.dpToPx(5), 0, 0);
        pager.setPadding(0, 0, 0, 0);

        ConstraintLayout mainLayout = rootView.findViewById(R.id.contentView);

        //play the rotation animation
        if (openFrom == 1) {
            final ArrayList<Animator> animList = new ArrayList<>();
            ArrayList<AnimatorBuilder> animatorBuilders = new ArrayList<>();

            AnimatorBuilder rotation = new AnimatorBuilder((byte) 0);
            rotation.rotationDegrees = 360;
            rotation.interpolatorType = 1;

            if (!animatorBuilders.contains(rotation)) {
                animatorBuilders.add(rotation);
                animList.addAll(Arrays.asList(rotation.createAnimators(mainLayout)));
            }

            ArrayList<Animator> animationList = new ArrayList<>();
            ArrayList<AnimatorBuilder> list = new ArrayList<>();

            int startDelay = 0;

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setStartDelay(startDelay);

            list.addAll(animatorBuilders);
            animationList.addAll(animList);

            //reset all
            mainLayout.setRotation(0);
            mainLayout.setRotationY(0);
            mainLayout.setRotationX(0);

            //set pivot
            mainLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // The listener removes itself, so the pivot is set once, at the next layout. A
                    // 1080 px wide view gets pivotX 540.
                    v.removeOnLayoutChangeListener(this);
                    v.setPivotX(v.getMeasuredWidth() / 2f);
                    v.setPivotY(v.getMeasuredHeight() / 2f);
                }
            });

            animatorSet.playTogether(animationList);
            animatorSet.start();
        } else {
            // Assumes the content layout's parent gives it margin layout params.
            ViewGroup.MarginLayoutParams lp2 = (ViewGroup.MarginLayoutParams) mainLayout.getLayoutParams();
            lp2.bottomMargin = 0;
            mainLayout.setLayoutParams(lp2);
        }

        new PressFeedbackListener(backBtn, true).setReleaseHandler(new ViewActionHandler2(this, (byte) 24));

        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (getContext() != null) {
            ((MainActivity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int heightPixels = displayMetrics.heightPixels;
            // The pager gets the screen height minus the action bar dimension; for example, 2340
            // px minus 168 px gives 2172 px.
            heightPixels -= getContext().getResources().getDimensionPixelSize(R.dimen.action_bar_dash_size);

            ViewGroup.LayoutParams params = pagerHolder.pager.getLayoutParams();
            params.height = heightPixels;
            pagerHolder.pager.setLayoutParams(params);
        }


        if (getActivity() != null) {
            //build the view
            pagerAdapter = new ViewPagerFragmentAdapter(getChildFragmentManager(), openFrom, getViewLifecycleOwner().getLifecycle(), action);
            pagerHolder.pager.setAdapter(pagerAdapter);

            pagerHolder.pager.registerOnPageChangeCallback(new PageChangeListener(this, (byte) 8));
            // The dispatcher is not stored. It gets the pager holder, selectedPosition and the tab
            // titles read from resources.
            new TypedDispatcher(getContext(), rootView, pagerHolder,
                    1, selectedPosition, 2,
                            getResources().getString(R.string.more_menu_store_tab_courses), getResources().getString(R.string.more_menu_store_tab_hints), "");
        }
    }
}
