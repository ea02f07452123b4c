package unnamed;

public class ReferralFragment extends BaseFragment3 {
}
