// Stand-in for a renamed library type that a view binding handler (TypedHandler kind 19) keeps; nothing reads it.
package unnamed;

public class BindingOptions {
}
