// Stand-in for the collections library's predicate: tells whether an element is accepted.
package unnamed;

public interface PredicateMatcher {
    boolean apply(Object input);
}
