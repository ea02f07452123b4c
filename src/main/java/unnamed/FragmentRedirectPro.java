package unnamed;

import android.os.Bundle;
import android.view.View;

import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.languages.R;

/**
 * Game 311: listen and find the combination. Game 309 with the phrase heard (as listen and choose plays it) instead
 * of its translation; a tap on the picture plays it again.
 */
public class FragmentRedirectPro extends FragmentFindTheCombinationRound {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.title_image).setVisibility(View.INVISIBLE);
        ((wpActivity) activityRef.get()).playSoundDelayed(presentationType, currentWord.soundId, 1000L, false);
        view.findViewById(R.id.imageView).setOnClickListener(v -> ((wpActivity) activityRef.get()).playTimedSound(presentationType, currentWord.soundId, 0L, false));
    }
}
