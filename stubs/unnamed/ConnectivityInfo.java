// Stand-in for gRPC's ConnectivityStateInfo (renamed): a subchannel's state, with the status of a TRANSIENT_FAILURE.
package unnamed;

public final class ConnectivityInfo {
    public final ConnectivityState state;
    public final OperationStatus status;

    public ConnectivityInfo(ConnectivityState state, OperationStatus status) {
        this.state = state;
        this.status = status;
    }

    // A state without an error (not TRANSIENT_FAILURE): its status is OK.
    public static ConnectivityInfo forNonError(ConnectivityState state) {
        return new ConnectivityInfo(state, OperationStatus.OK);
    }

    @Override
    public String toString() {
        return status.isOk() ? state.toString() : state + "(" + status + ")";
    }
}
