package unnamed;

// A button's release handler (what a PressFeedbackListener runs when the press ends).
public interface ReleaseHandler extends OnOptionClickListener {
}
