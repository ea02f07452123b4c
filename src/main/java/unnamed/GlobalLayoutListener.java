package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;

import java.util.ArrayList;

/**
 * A screen's one-shot setup once its views are measured (it unregisters itself first).
 * Kind 0: the challenge hint dialog slides its hint column in from the side, fades the dim
 * background in and shows the hint button. Kind 1: the listen-and-choose game lays its pictures
 * out two by two in the picture area. Kind 2: the onboarding's notification screen points its
 * arrow at the allow button of its permission picture. Kind 3: the rules chooser fills its list
 * with the rules (a card each, as wide as the list).
 */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object fragment;
    public final View view;
    public final Object first;
    public final Object second;
    public final Object third;
    public final byte kind;

    public GlobalLayoutListener(Object dialog, View group, View hintButton, View textContainer, View background, byte kind) {
        this.fragment = dialog;
        this.view = group;
        this.first = hintButton;
        this.second = textContainer;
        this.third = background;
        this.kind = kind;
    }

    public GlobalLayoutListener(Object fragment, View root, View imageArea, View soundArea, byte kind) {
        this.fragment = fragment;
        this.view = root;
        this.first = imageArea;
        this.second = soundArea;
        this.third = null;
        this.kind = kind;
    }

    public GlobalLayoutListener(RulesChooseWordFragment fragment, RecyclerView list, String query, ArrayList topics, View root) {
        this.fragment = fragment;
        this.view = list;
        this.first = query;
        this.second = topics;
        this.third = root;
        this.kind = 3;
    }

    @Override
    public void onGlobalLayout() {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        switch (kind) {
            case 0: {
                View hintButton = (View) first;
                View textContainer = (View) second;
                View background = (View) third;
                view.setTranslationX(view.getWidth());
                view.animate().translationX(0f).setDuration(300L).start();
                textContainer.setAlpha(0f);
                textContainer.animate().alpha(1f).setStartDelay(150L).setDuration(300L).start();
                background.animate().alpha(1f).setDuration(300L).start();
                hintButton.setVisibility(View.VISIBLE);
                return;
            }
            case 1: {
                ListenAndChooseFragment game = (ListenAndChooseFragment) fragment;
                View imageArea = (View) first;
                if (game.recyclerView == null || game.gameData == null || game.getContext() == null) {
                    return;
                }
                int width = imageArea != null && imageArea.getWidth() > 0 ? imageArea.getWidth() : game.recyclerView.getWidth();
                int height = imageArea != null && imageArea.getHeight() > 0 ? imageArea.getHeight() : game.recyclerView.getHeight();
                game.recyclerView.setLayoutManager(new GridLayoutManager(game.getContext(), 2));
                game.recyclerView.setAdapter(new ListenChoiceAdapter(game, width / 2, height / 2));
                return;
            }
            case 2: {
                View arrow = (View) first;
                View allow = (View) third;
                arrow.setTranslationY(allow.getY() + allow.getHeight() / 2f - arrow.getY() - arrow.getHeight() / 2f);
                ((com.airbnb.lottie.LottieAnimationView) arrow).playAnimation();
                return;
            }
            case 3: {
                RulesChooseWordFragment rules = (RulesChooseWordFragment) fragment;
                RecyclerView list = (RecyclerView) view;
                if (rules.getContext() == null) {
                    return;
                }
                list.setLayoutManager(new LinearLayoutManager(rules.getContext()));
                RuleChooserAdapter adapter = new RuleChooserAdapter(R.color.white, list.getWidth(), rules.getContext(), (ArrayList<DashboardSubItem>) second);
                // A tapped rule goes to the chooser (no scroll view to remember here), which hands it to its activity.
                adapter.listener = new PairHolder((byte) 7, false);
                adapter.listener.second = new FragmentRef(rules);
                list.setAdapter(adapter);
                return;
            }
        }
    }
}
