package unnamed;

public class RateDialogCancelListener {
}
