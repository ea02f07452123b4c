// Stand-in for the renamed character predicate of the regex helpers (CharMatcher): j tests one candidate.
package unnamed;

public interface PriorityAccessor {
    boolean j(Object candidate);
}
