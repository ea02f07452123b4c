// Stand-in for a renamed candidate type that a library filter tests.
package unnamed;

public class FilterCandidate {
}
