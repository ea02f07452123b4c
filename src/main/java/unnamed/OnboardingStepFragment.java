/*
 * A BaseFragment3 step that carries a public BottomSheetController reference, host.
 */
package unnamed;

public class OnboardingStepFragment extends BaseFragment3 {
    public BottomSheetController host;
}
