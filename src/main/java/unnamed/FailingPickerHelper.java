package unnamed;

public final class FailingPickerHelper extends LoadBalancer {
    public final Helper helper;

    public FailingPickerHelper(Helper helper) {
        this.helper = helper;
    }

    // Reports TRANSIENT_FAILURE with a picker built from the error.
    @Override
    public final void handleNameResolutionError(OperationStatus error) {
        // Any error sets TRANSIENT_FAILURE, with a fixed picker that carries the error as its
        // result.
        helper.stateUpdater.updateState(ConnectivityState.TRANSIENT_FAILURE, new FixedResultPicker(PickOutcome.withError(error)));
    }
}
