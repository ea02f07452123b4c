package unnamed;

public class SpeechPanel {
}
