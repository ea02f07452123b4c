package unnamed;

public class HintOverlayView {
}
