package unnamed;

/** The "speech recognizer not available" dialog of a vocabulary page has closed: the page's mic goes back to idle. */
public final class SpeechUnavailableDismissListener implements Runnable {
    public final VocabularySpeechFragment page;

    public SpeechUnavailableDismissListener(VocabularySpeechFragment page) {
        this.page = page;
    }

    @Override
    public void run() {
        if (page.getActivity() != null && !page.destroyed) {
            page.resetMic();
        }
    }
}
