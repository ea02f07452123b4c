// Stand-in for the renamed fragment that TutorialHelper's camera-result and status callbacks act on; b is its
// listener.
package unnamed;

public class nh6 extends HostFragment {
    public MutableResult b;
}
