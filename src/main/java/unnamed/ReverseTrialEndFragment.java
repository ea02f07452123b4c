package unnamed;

public class ReverseTrialEndFragment {
}
