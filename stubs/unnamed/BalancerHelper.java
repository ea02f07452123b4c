// Stand-in for gRPC's load balancer helper as the state change handler calls it: updateState installs the picker
// for a new connectivity state; refresh would ask the name resolver again (there is none in this build).
package unnamed;

public abstract class BalancerHelper {
    public abstract void updateBalancingState(ConnectivityState state, RequestFactory picker);

    public void updateState(ConnectivityState state, RequestFactory picker) {
        updateBalancingState(state, picker);
    }

    public void refresh() {
    }
}
