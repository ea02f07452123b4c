package unnamed;

/** Another name for SpeechRecognizerHelper (TaskRunnable4's posted speech start). */
public class SpeechHelper extends SpeechRecognizerHelper {
}
