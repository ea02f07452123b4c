package unnamed;

import android.view.View;

/**
 * A lesson screen's sound button; kind 4: the vowel/consonant game plays the current letter again
 * (its answer button pulses meanwhile).
 */
public final class AudioPlaybackController implements ClickHandler {
    public final Object owner;
    public final byte kind;

    public AudioPlaybackController(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 4) {
            ((AlphabetVowelConsonantFragment) owner).playCurrentSound();
        }
    }
}
