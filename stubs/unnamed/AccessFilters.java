// Stand-in for the JSON library's reflection access filter check: with no filters every type may be reflected
// (1 allow); otherwise the filters decide per type (0 undecided here).
package unnamed;

import java.util.List;

public final class AccessFilters {
    private AccessFilters() {
    }

    public static int evaluate(List filters) {
        return filters == null || filters.isEmpty() ? 1 : 0;
    }
}
