// Stand-in for the subchannel state listener of the remote-call library's load balancer.
package unnamed;

public interface HealthListener {
    void onStateChange(ConnectivityInfo stateInfo);
}
