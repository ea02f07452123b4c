// Stand-in for the Firebase component whose deferred dependencies TaggedCallback (kinds 0 and 10) binds listeners to.
package unnamed;

public final class ComponentBindings {
}
