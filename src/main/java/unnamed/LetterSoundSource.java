// The app's player of a letters game's word sound (LettersFragment.soundHelper), shrunk name: the sound by id after a
// delay, as the player that plays it (its duration tells when it ends).
package unnamed;

public interface LetterSoundSource {
    AudioPlayer playSound(int soundId, long delayMs, boolean fullScreenStyle);
}
