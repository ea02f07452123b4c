package unnamed;

public class RateDialogActionHandler {
    public RateDialogActionHandler(DialogController p0, byte p1) {
    }
}
