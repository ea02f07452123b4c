/*
 * An onboarding screen that shows a message above a scrollable list of seven options and logs
 * analytics the first time it starts. onViewCreated builds the list, and configureScreen drives
 * the shared callback to show the icon, spinner, message, card and button. onStart does its setup
 * only once per instance and then sets the button from finished. onContentReady runs
 * configureScreen again without the delayed reveal and always enables the button. configureScreen
 * does nothing while callback is null.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Iterator;

public class OnboardingType3Fragment5 extends OnboardingFragment2 {
    /**
     * Read by onStart to decide whether the button starts enabled.
     */
    public boolean finished = false;
    /**
     * Guards onStart so that the analytics events and the first configureScreen run only once,
     * even when the fragment is started again.
     */
    public boolean started = false;
    
    public OnboardingType3Fragment5() {
    }
    
    public final void configureScreen(boolean b) {
        if (this.callback != null) {
            this.callback.setIconVisibility(1);
            this.callback.resetIcon();
            this.callback.setSpinnerVisibility(1);
            this.callback.animateProgress(429);
            this.callback.setLoadingVisibility(1);
            // The message has its language tags replaced. longestString does the same to this
            // string so that its length matches what is shown.
            String s = AppUtils.replaceLanguageTags(this.getActivity(), this.getString(R.string.n_on_s21));
            this.callback.showResultMessage(s, this.longestString());
            // Only the call from onStart passes true. The call from onContentReady shows the
            // message without the delayed reveal.
            if (b) {
                this.revealAfterDelay(s);
            }
            this.callback.setCardVisibility(1);
            this.callback.setHeaderVisibility(1);
            this.callback.setSecondaryVisibility(1);
            this.callback.setButtonText(this.getString(R.string.n_on_s6));
            // The callback's target is cast to OnBoardingFragment, so any other target type throws
            // ClassCastException. Each call installs a fresh handler with tag 20 on this fragment
            // as its transitionListener.
            ViewActionHandler2 viewActionHandler2 = this.callback;
            ViewActionHandler2 viewActionHandler22 = (
                    new ViewActionHandler2(this,(byte) 20));
            ((OnBoardingFragment) viewActionHandler2.target).transitionListener = viewActionHandler22;
            viewActionHandler2.animateOnboardingIn(b);
        }
    }
    
    /**
     * Returns the longest of eight screen strings. The comparison is strict, so on a tie the
     * earlier string is kept. For example, lengths 30, 42 and 42 give the first 42-character
     * string. If every string were empty, the result would stay "".
     */
    public final String longestString() {
        ArrayList arrayList = new ArrayList();
        HostActivity activity = this.getActivity();
        arrayList.add(AppUtils.replaceLanguageTags(activity, this.getActivity().getString(
                R.string.n_on_s21)));
        arrayList.add(this.getActivity().getString(R.string.n_on_s35));
        arrayList.add(this.getActivity().getString(R.string.n_on_s29));
        arrayList.add(this.getActivity().getString(R.string.n_on_s30));
        arrayList.add(this.getActivity().getString(R.string.n_on_s31));
        arrayList.add(this.getActivity().getString(R.string.n_on_s32));
        arrayList.add(this.getActivity().getString(R.string.n_on_s33));
        arrayList.add(this.getActivity().getString(R.string.n_on_s34));
        String s = "";
        Iterator iterator = arrayList.iterator();
        while (iterator.hasNext() != false) {
            String s2 = (String) iterator.next();
            if (s2.length() > s.length()) {
                s = s2;
            }
        }
        return s;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.onboarding_type3_screen_layout_6, viewGroup, false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (!this.started) {
            this.started = true;
            // Events are logged only when the host is a BaseAuthActivity. ensureAnalytics runs
            // before the analytics field is read.
            if (this.getActivity() instanceof BaseAuthActivity) {
                BaseAuthActivity baseAuthActivity = (BaseAuthActivity) this.getActivity();
                baseAuthActivity.ensureAnalytics();
                baseAuthActivity.analytics.logEvent("onb_type3_why_learn_course", null);
                Analytics.logWithParam("screen_name", "screen_onb_type3_why_learn_course",
                        FirebaseAnalytics.getInstance(baseAuthActivity), "screen_view");
            }
            this.configureScreen(true);
            ViewActionHandler2 viewActionHandler2 = this.callback;
            if (viewActionHandler2 != null) {
                // Unlike onContentReady, this enables the button only when finished is set.
                viewActionHandler2.setButtonEnabled(this.finished);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        View view2 = view.findViewById(R.id.top_line);
        View view3 = view.findViewById(R.id.bottom_line);
        RecyclerView recyclerView = view.findViewById(R.id.on_boarding_screen_recycler_view);
        this.getActivity();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ArrayList arrayList = new ArrayList();
        String s = this.getString(R.string.n_on_s22);
        // Seven rows, each pairing a fixed numeric resource id with one of the strings n_on_s22 to
        // n_on_s28, in display order.
        arrayList.add((new LetterItem(2131231986, s)));
        arrayList.add((new LetterItem(2131231987, this.getString(R.string.n_on_s23))));
        arrayList.add((new LetterItem(2131231988, this.getString(R.string.n_on_s24))));
        arrayList.add((new LetterItem(2131231989, this.getString(R.string.n_on_s25))));
        arrayList.add((new LetterItem(2131231990, this.getString(R.string.n_on_s26))));
        arrayList.add((new LetterItem(2131231991, this.getString(R.string.n_on_s27))));
        arrayList.add((new LetterItem(2131231992, this.getString(R.string.n_on_s28))));
        HostActivity hostActivity = this.getActivity();
        // Clicks on the rows go to a TaggedListener with tag 7 that is bound to this fragment.
        OptionAdapter optionAdapter = (new OptionAdapter(hostActivity, arrayList,(byte) 6));
        optionAdapter.itemClickListener = new TaggedListener(this,(byte) 7);
        recyclerView.setAdapter(optionAdapter);
        // The top_line and bottom_line views are handed to the scroll listener, which reacts as
        // the list scrolls.
        EdgeLinesScrollListener edgeLinesScrollListener = new EdgeLinesScrollListener(view2, view3, (byte) 5);
        recyclerView.addOnScrollListener(edgeLinesScrollListener);
    }

    @Override
    public final void onContentReady() {
        // Slides the content in, then reconfigures it. Passing false skips the delayed message
        // reveal.
        this.slideIn();
        this.configureScreen(false);
        ViewActionHandler2 viewActionHandler2 = this.callback;
        if (viewActionHandler2 != null) {
            viewActionHandler2.setButtonEnabled(true);
        }
    }
}
