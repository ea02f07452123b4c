// Stand-in for the stream sharing adapter's view of use case state changes (renamed): the same callback as StateChangeCallback under
// descriptive names.
package unnamed;

public interface UseCaseListener extends StateChangeCallback {
    void onUseCaseActivated(FeatureCombo useCase);

    void onUseCaseDeactivated(FeatureCombo useCase);

    void onUseCaseUpdated(FeatureCombo useCase);

    void onUseCaseChanged(FeatureCombo useCase);

    @Override
    default void d(FeatureCombo useCase) {
        onUseCaseActivated(useCase);
    }

    @Override
    default void g(FeatureCombo useCase) {
        onUseCaseDeactivated(useCase);
    }

    @Override
    default void j(FeatureCombo useCase) {
        onUseCaseUpdated(useCase);
    }

    @Override
    default void s(FeatureCombo useCase) {
        onUseCaseChanged(useCase);
    }
}
