package unnamed;

public class RateDialogButtonHandler {
    public RateDialogButtonHandler(RateImageDialog p0, byte p1) {
    }
}
