/*
 * Screen of a card-matching game laid out as a grid of 3 columns by 4 rows. onViewCreated locks
 * portrait orientation, reads the card list from the "list" argument, wires the back and info
 * buttons, and hands grid work to a global layout listener. The two-slot selected array holds the
 * cards picked so far, and each item's status marks progress, with 2 meaning matched. pulseCards,
 * flipCardsBack and clearSelection act on those two slots. finishIfComplete either shows a dialog
 * or replaces this fragment, and onDestroyView detaches the promo dialog references.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import com.norvotix.languages.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class FindPairsFragment extends BaseFragment3 {
    public ActionHandler2 presenter;
    public View rootView;
    public final int[] gridSize = {3, 4}; // cols = 3, rows = 4
    public Handler handler;
    public Runnable hideTask;
    public LayoutInflater inflater;
    public ApiClient helper;
    /**
     * Two slots for the cards picked so far; each slot's sourceIndex builds the view tag "item_"
     * plus that index.
     */
    public final ShareImageData[] selected = {new ShareImageData(), new ShareImageData()};
    /**
     * Cards from the "list" argument; must be set before finishIfComplete or flipCardsBack run,
     * since both iterate it.
     */
    public ArrayList items;

    public boolean isFlipping = false;
    public boolean isBusy = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.rest_find_pairs_layout, container, false);
    }

    @Override
    public void onDestroyView() {
        Analytics.track(7, AppEventBus.getDefault());
        ActionHandler2 presenterFindPairs = this.presenter;
        if (presenterFindPairs != null) {
            ActivityListener session = (ActivityListener) presenterFindPairs.target;
            if (session != null) {
                PromoDialogManager promoDialogManager = session.manager;
                // Drops the dialog manager's active callback and result dialog so they no longer
                // refer to this screen once its view is gone.
                promoDialogManager.activeCallback = null;
                promoDialogManager.placementResultDialog = null;
            }
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A screen_view event with screen_name screen_game_find_pairs is logged on every resume,
        // not only the first.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        Bundle params = new Bundle();
        params.putString("screen_name", "screen_game_find_pairs");
        mFirebaseAnalytics.logEvent("screen_view", params);
        // Sets the back action only while a view exists; a resume without a view skips it.
        if (getView() != null) {
            FragmentHelper.registerCallback(this, new TaskRunnable6(this, (byte) 10));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a context nothing is set up, leaving rootView, inflater and helper null.
        if (getContext() != null) {
            AppUtils.setOrientationSafely((BaseActivity) getContext(), Configuration.ORIENTATION_PORTRAIT);
            rootView = view;
            inflater = LayoutInflater.from(getContext());
            helper = new ApiClient(getContext(), (byte) 22);

            // Buttons and the layout listener are wired only when arguments exist, even if the
            // list itself turns out to be absent.
            if (getArguments() != null) {
                PairListData extraData = (PairListData) getArguments().getSerializable("list");
                if (extraData != null)
                    items = extraData.items;
                View backBtn = view.findViewById(R.id.backBtn);
                View btnInfo = view.findViewById(R.id.infoBtn);
                new PressFeedbackListener(backBtn)
                        .setReleaseHandler(new MultiListener(this, (byte) 7)::handleClick);

                new PressFeedbackListener(btnInfo).setReleaseHandler(new TaggedDispatcher2(this, (byte) 11));

                // Registered on the root so work can run after the view tree is laid out, when
                // sizes such as those calcCardSize reads are known.
                rootView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutCallbackListener(this, view, (byte) 6));
            }
        }
    }

    /**
     * Briefly enlarges each selected card to 115% about its centre and back again. It plays 150 ms
     * out and repeats once in reverse, about 300 ms in total.
     */
    public final void pulseCards() {
        if (rootView != null) {
            for (int i = 0; i < 2; i++) {
                View v = rootView.findViewWithTag("item_" + selected[i].sourceIndex);
                // A tag that matches no view is skipped rather than failing.
                if (v == null) continue;
                ScaleAnimation anim = new ScaleAnimation(
                        1f, 1.15f,
                        1f, 1.15f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f
                );
                anim.setInterpolator(new PulseInterpolator((byte) 2));
                anim.setDuration(150);
                anim.setRepeatMode(Animation.REVERSE);
                anim.setRepeatCount(1);
                v.startAnimation(anim);
            }
        }
    }

    /**
     * Puts new objects in both slots rather than resetting the old ones, so anything still holding
     * an old object keeps its values.
     */
    public final void clearSelection() {
        selected[0] = new ShareImageData();
        selected[1] = new ShareImageData();
    }

    // ===================== EVALUATION =====================
    public final void finishIfComplete() {
        // icon stays true only if every item has status 2; an empty list therefore counts as
        // complete.
        if (getContext() == null) return;
        boolean icon = true;
        for (int i = 0; i < items.size(); i++) {
            if (((ShareImageData) items.get(i)).status != 2)
                icon = false;
        }
        if (!icon) {
            // Not all cards are matched, so a dialog is shown with its message built from the
            // numbers 10, 40, 1 and 1. TaggedDelegate2 mode 8 handles the dialog's result.
            AlertDialogBuilder dialog = new AlertDialogBuilder(getContext());
            dialog.configure(
                    getResources().getString(R.string.fi_pa_eg_ti),
                    getResources().getString(R.string.fi_pa_eg_me,
                            String.valueOf(10),
                            String.valueOf(40),
                            String.valueOf(1),
                            String.valueOf(1)),
                    getResources().getString(R.string.fi_pa_eg_by),
                    getResources().getString(R.string.fi_pa_eg_bn),
                    false);

            dialog.show(new TaggedDelegate2(this, (byte) 8));
        } else {
            // Context is checked again before it is cast to BaseActivity for the orientation
            // change and fragment replacement.
            if (getContext() == null) return;
            AppUtils.setOrientationForTablet((BaseActivity) getContext());
            AppUtils.replaceFragmentSafely((BaseActivity) getContext(), FindPairsFragment.this);
        }
    }

    /**
     * Returns the side of a square card that fits the grid's inner area, using the smaller of
     * width over 3 and height over 4. For example, 900 by 1000 px inside the padding gives
     * min(300, 250) = 250. Padding larger than the size makes a negative value, which is clamped
     * to 0.
     */
    public final int calcCardSize(LinearLayout grid) {
        int w = grid.getWidth() - grid.getPaddingLeft() - grid.getPaddingRight();
        int h = grid.getHeight() - grid.getPaddingTop() - grid.getPaddingBottom();
        int byWidth = w / gridSize[0];
        int byHeight = h / gridSize[1];
        return Math.max(0, Math.min(byWidth, byHeight));
    }

    /**
     * Flips both selected cards back with a 150 ms switcher animation and then empties the
     * selection.
     */
    public final void flipCardsBack() {
        if (rootView != null) {
            for (int i = 0; i < 2; i++) {
                View v = rootView.findViewWithTag("item_" + selected[i].sourceIndex);
                if (v == null) continue;
                ViewSwitcher sw = v.findViewById(R.id.viewSwitch);
                CourseProgressUtil.animateFlip(sw, 2, 150);
            }
        }
        clearSelection();
        // Every item whose status is not 2 is reset to 0, so matched pairs stay open while other
        // cards return to the start state.
        for (int i = 0; i < items.size(); i++) {
            if (((ShareImageData) items.get(i)).status != 2)
                ((ShareImageData) items.get(i)).status = 0;
        }
    }
}
