// Stand-in for the 3A states of a CameraX capture result (auto focus, auto exposure, auto white balance), as the
// zero-shutter-lag frame check reads them.
package unnamed;

public final class FocusInfo {
    public AfMode afState = AfMode.UNKNOWN;
    public AutoExposureState aeState = AutoExposureState.UNKNOWN;
    public AutoFocusState awbState = AutoFocusState.UNKNOWN;

    public AfMode getAfMode() {
        return afState;
    }

    public AutoExposureState getAeState() {
        return aeState;
    }

    public AutoFocusState getAutoFocusState() {
        return awbState;
    }
}
