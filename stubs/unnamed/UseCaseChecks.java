// Stand-in for CameraX's use case type checks (renamed): whether a use case records video.
package unnamed;

public final class UseCaseChecks {
    private UseCaseChecks() {
    }

    public static boolean isVideoCapture(FeatureCombo useCase) {
        return useCase instanceof VideoCaptureUseCase;
    }
}
