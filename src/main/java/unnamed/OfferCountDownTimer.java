package unnamed;

public class OfferCountDownTimer {
}
