// Stand-in for a renamed library callback interface; TagMatcher implements it.
package unnamed;

public interface BooleanCallback2 {
}
