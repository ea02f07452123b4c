package unnamed;

public class ReverseTrialEndFragment extends BaseFragment3 {
}
