// Stand-in for a renamed library wrapper around a listener registration: target is the registration's ListenerState.
package unnamed;

public class DelegateWrapper {
    public Object target;
}
