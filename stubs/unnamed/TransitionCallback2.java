// Stand-in for the fragment library's animation effect (renamed) as the end of its view animation uses it: told once
// the animated view has left the container's running transitions.
package unnamed;

public interface TransitionCallback2 {
    void complete();
}
