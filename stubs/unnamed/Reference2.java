// Stand-in for a renamed library reference that an Optional holds.
package unnamed;

public class Reference2 {
}
