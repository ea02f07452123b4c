/*
 * Shows a letter lesson as pages in a ViewPager2, with previous and next buttons and a low-volume
 * banner. onViewCreated takes its pages from saved state if there is any, and otherwise builds two
 * from the "AbcGamesData" argument. It then attaches the adapter and page listener and copies the
 * current page's kind into the activity's gameId and title. The banner lives in the activity's
 * window and is shown when the music stream is at or below a tenth of its maximum. A settings
 * observer is registered there and unregistered in onDestroyView. onSaveInstanceState writes back
 * the index and page list that onViewCreated restores.
 */
package unnamed;

import org.greenrobot.eventbus.Subscribe;
import android.animation.ValueAnimator;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.norvotix.activities.baseGames.AbcActivity;
import com.norvotix.languages.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

public class AbcVocabularyFragment extends BaseFragment3 {

    public View rootView;
    public LinearLayout previousContainer, nextContainer;
    /**
     * Position of the current page; it is saved in onSaveInstanceState and restored under the key
     * "index".
     */
    public int index = 0;
    /**
     * Raw list of Token pages; it stays empty when neither saved state nor arguments supply any.
     */
    public ArrayList learnList = new ArrayList<>();
    public ViewPager2 pager;
    public AbcActivity activity;
    public View noSoundContainer;
    /**
     * Kind of the Token at index, which is also written to the activity's gameId.
     */
    public short currentLearnId = 0;
    public ValueAnimator animator;
    /**
     * Registered in onViewCreated and unregistered in onDestroyView, so one registration lasts for
     * each view lifetime.
     */
    public VolumeObserver volumeObserver;
    public int unusedCounter = 0;
    public boolean soundEnabled;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.alphabet_abc_vocabulary_layout, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The trace is started before any setup and stopped as the last step, so it times all of
        // onViewCreated.
        Trace traceCreate = PerformanceTracer.startTrace("AbcVocabulary");
        super.onViewCreated(view, savedInstanceState);

        rootView = view;
        // Requires the host to be an AbcActivity; any other host makes this cast throw
        // ClassCastException.
        activity = (AbcActivity) getContext();

        soundEnabled = AppPreferences.consumeNoSoundPerSession(getActivity());

        previousContainer = view.findViewById(R.id.previous_container);
        nextContainer = view.findViewById(R.id.next_container);

        previousContainer.setVisibility(View.INVISIBLE);
        nextContainer.setVisibility(View.VISIBLE);

        if (getArguments() != null && getArguments().containsKey("AbcGamesData")) {
            // Saved state takes priority over arguments, so a recreated fragment keeps its page
            // and list instead of rebuilding them.
            if (savedInstanceState != null) {
                index = savedInstanceState.getInt("index");
                IterationsHolder holder = (IterationsHolder) savedInstanceState.getSerializable("LearnList");
                if (holder != null) {
                    // A null holder leaves learnList as the empty list it was initialised with.
                    learnList = holder.list;
                }
            } else {
                final Token item = (Token) getArguments().getSerializable("AbcGamesData");
                if (item != null) {
                    LetterEntry letter = item.letter;
                    // Builds two pages from the same letter, of kinds 1 and 2; the written letter (2) is the lesson's
                    // round, with its topic, subtopic and game type.
                    learnList = new ArrayList<>();
                    learnList.add(new Token(1, letter));
                    learnList.add(new Token(item.startIndex, item.endIndex, 2, item.length, item.text, letter));
                }
            }

            pager = rootView.findViewById(R.id.pager_learn);

            if (getActivity() != null) {
                pager.setAdapter(new GamesPagerAdapter(getActivity(), learnList, (byte) 0));

                pager.registerOnPageChangeCallback(new PageChangeListener(this, (byte) 0));

                // With the two built pages, index 0 gives kind 1 and index 1 gives kind 2.
                currentLearnId = ((Token) learnList.get(index)).kind;
                activity.gameId = currentLearnId;

                activity.switchTitleWithTransition(AppUtils.getMediaTitle(getContext(), currentLearnId), 1, 110, index == 0);

                // The pager starts at item 0, so it only needs moving when a restored index points
                // to a later page.
                if (index != 0) {
                    pager.setCurrentItem(index);
                }
            }
        }

        if (getActivity() != null && getActivity().getWindow() != null) {
            noSoundContainer = getActivity().getWindow().getDecorView().findViewById(R.id.no_sound_container);
            // The cast needs the banner's parent to be a RelativeLayout; its top margin is reset
            // to 0 each time a view is created.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) noSoundContainer.getLayoutParams();
            params.topMargin = 0;
            noSoundContainer.setLayoutParams(params);
            ImageView noSoundClose = getActivity().getWindow().getDecorView().findViewById(R.id.noSoundClose);
            AppUtils.postViewUpdate(getActivity(), noSoundClose);
            noSoundClose.setOnClickListener(new ClickActionListener2(this, (byte) 0));

            AudioManager am = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
            boolean volumeAudible = true;

            if (am != null) {
                float streamVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
                float streamMaxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

                // For example, 1 of 15 gives about 0.067, which is not audible and so shows the
                // banner, while 2 of 15 gives about 0.133, which counts as audible.
                float volume = streamVolume / streamMaxVolume;
                volumeAudible = volume > 0.1f;
            }

            // The banner needs both low volume and soundEnabled; if the AudioManager is missing,
            // volume is treated as audible and the banner stays hidden.
            if (noSoundContainer != null && !volumeAudible && soundEnabled) {
                noSoundContainer.setVisibility(View.VISIBLE);
            }

            volumeObserver = new VolumeObserver(getActivity(), new Handler(), new TaggedDelegate3(this, (byte) 3));
            // The true argument also reports changes to URIs beneath Settings.System; the delegate
            // passed to the observer refers back to this fragment.
            getActivity().getContentResolver().registerContentObserver(android.provider.Settings.System.CONTENT_URI, true, volumeObserver);
        }

        // This is worked out after a possible restore, so a fragment recreated on page 1 shows its
        // previous button.
        previousContainer.setVisibility(index > 0 ? View.VISIBLE : View.INVISIBLE);

        previousContainer.setOnClickListener(new ClickActionListener2(this, (byte) 1));
        nextContainer.setOnClickListener(new ClickActionListener2(this, (byte) 2));

        traceCreate.stop();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // The banner belongs to the activity's window and outlives this view, so it is hidden here
        // to keep it from staying on screen.
        if(noSoundContainer != null){
            noSoundContainer.setVisibility(View.GONE);
        }

        if (getActivity() != null && volumeObserver != null) {
            getActivity().getContentResolver().unregisterContentObserver(volumeObserver);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ByteValue event) {
        // Only events whose value is 1 trigger a new volume check.
        if (event != null && event.value == (byte) 1) {
            boolean volumeAudible = true;

            if (getActivity() != null) {
                AudioManager am = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
                if (am != null) {
                    float streamVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
                    float streamMaxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

                    float volume = streamVolume / streamMaxVolume;
                    volumeAudible = volume > 0.1f;
                }

                if (noSoundContainer != null) {
                    // This path can only show the banner, never hide it, and unlike onViewCreated
                    // it does not check soundEnabled.
                    if (!volumeAudible)
                        noSoundContainer.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        Bundle currentGameBundle = new Bundle();
        currentGameBundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "screen_alphabet_vocabulary_game");
        // Logs a screen view on every resume, not just on first creation.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, currentGameBundle);

        FragmentHelper.registerCallback(AbcVocabularyFragment.this, new HideKeyboardTask((byte) 1));
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putInt("index", index);
        // The keys "index" and "LearnList" must match the ones read in onViewCreated.
        outState.putSerializable("LearnList", new IterationsHolder(learnList));
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The isRegistered check prevents a second registration if onStart runs again while still
        // registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Together with the registration in onStart, this means bus events arrive only while the
        // fragment is started.
        EventBus.getDefault().unregister(this);
    }
}
