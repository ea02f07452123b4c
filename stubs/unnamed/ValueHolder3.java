// Stand-in for a component of the in-app messaging library's dependency graph (DependencyProvider3 kind 7) that
// TaskHolder kind 8 keeps beside its deferred holder. Nothing makes one in this app.
package unnamed;

public class ValueHolder3 {
}
