package unnamed;

public class TutorialOverlay {
}
