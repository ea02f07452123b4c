// Stand-in for CameraX's UseCase.StateChangeCallback (renamed): a use case became active (d), inactive (g), was updated
// (j) or reset (s).
package unnamed;

public interface StateChangeCallback {
    void d(FeatureCombo useCase);

    void g(FeatureCombo useCase);

    void j(FeatureCombo useCase);

    void s(FeatureCombo useCase);
}
