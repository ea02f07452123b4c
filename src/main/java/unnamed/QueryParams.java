/*
 * Describes a query: optional start and end values with optional names, an optional limit, a
 * view-from mode and an ordering index. toMap writes only the fields that are set, under short
 * keys: sp, sn, ep, en, l, vf and i. toString prints that map. equals and hashCode compare the
 * derived view-from-end flag rather than the raw mode. copy makes a shallow copy that shares every
 * field object.
 */
package unnamed;

import java.util.HashMap;

public final class QueryParams {

    /**
     * A shared instance with nothing set. Its fields are public and mutable, so any change to it
     * is seen everywhere it is used.
     */
    public static final QueryParams DEFAULT = new QueryParams();

    public KeyedComparator filter = DefaultIndex.instance;
    public Codec endName = null;
    public Entry endValue = null;
    public Integer limit = null;
    public Codec startName = null;
    public Entry startValue = null;
    public int viewFromMode;

    public final boolean hasStart() {
        return startValue != null;
    }

    public final boolean hasEnd() {
        return endValue != null;
    }

    public final boolean hasLimit() {
        return limit != null;
    }

    /**
     * Mode 0 means unset: the query views from the end only if a start is present. Otherwise mode
     * 1 gives true and any other value gives false.
     */
    public final boolean isViewFromEnd() {
        int value = viewFromMode;
        if (value == 0) {
            return hasStart();
        }
        return value == 1;
    }

    public final HashMap toMap() {
        HashMap map = new HashMap();
        if (hasStart()) {
            map.put("sp", startValue.getValue());
            Codec startName = this.startName;
            if (startName != null) {
                map.put("sn", startName.name);
            }
        }
        if (hasEnd()) {
            map.put("ep", endValue.getValue());
            Codec endName = this.endName;
            if (endName != null) {
                map.put("en", endName.name);
            }
        }
        // vf is written only when a limit is set.
        if (limit != null) {
            map.put("l", limit);
            int value3 = viewFromMode;
            // An unset mode is resolved here too: a start bound turns it into 1, and no start
            // bound turns it into 2.
            if (value3 == 0) {
                if (hasStart()) {
                    value3 = 1;
                } else {
                    value3 = 2;
                }
            }
            // EnumOrdinals.ordinalOf maps the resolved mode to an ordinal. Ordinal 0 writes vf=l,
            // ordinal 1 writes vf=r, and any other ordinal writes no vf entry.
            int ordinal = EnumOrdinals.ordinalOf(value3);
            if (ordinal == 0) {
                map.put("vf", "l");
            }
            else if (ordinal == 1) {
                map.put("vf", "r");
            }
        }
        // The index key i is left out when the filter equals the default index.
        if (!filter.equals(DefaultIndex.instance)) {
            KeyedComparator filter = this.filter;
            map.put("i", filter.getKeySuffix());
        }
        return map;
    }

    public final QueryParams copy() {
        QueryParams result = new QueryParams();
        result.limit = limit;
        result.startValue = startValue;
        result.startName = startName;
        result.endValue = endValue;
        result.endName = endName;
        result.viewFromMode = viewFromMode;
        result.filter = filter;
        return result;
    }

    public final boolean isEmpty() {
        return !hasStart() && !hasEnd() && !hasLimit();
    }

    // Loads all data: no start, end or limit, and ordered by priority (the default index).
    public final boolean loadsAllData() {
        return isEmpty() && filter == DefaultIndex.instance;
    }

    @Override
    public final boolean equals(Object o) {
        boolean canBeEqual = true;
        if (this == o) {
            return canBeEqual;
        }
        if (o == null || QueryParams.class != o.getClass()) {
            return false;
        }
        QueryParams other = (QueryParams) o;
        // Two queries whose raw modes differ but resolve to the same view-from-end flag compare
        // equal, for example mode 0 with a start bound and mode 1.
        return ((limit != null) ? limit.equals(other.limit) : other.limit == null) && filter.equals(other.filter) && ((endName != null) ? endName.equals(other.endName) : other.endName == null) && ((endValue != null) ? endValue.equals(other.endValue) : other.endValue == null) && ((startName != null) ? startName.equals(other.startName) : other.startName == null) && ((startValue != null) ? startValue.equals(other.startValue) : other.startValue == null) && isViewFromEnd() == other.isViewFromEnd();
    }

    @Override
    public final int hashCode() {
        int result = limit != null ? limit.intValue() : 0;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        int result2 = (31 * result) + (isViewFromEnd() ? 1231 : 1237);
        int result3 = (31 * result2) + (startValue != null ? startValue.hashCode() : 0);
        int result4 = (31 * result3) + (startName != null ? startName.name.hashCode() : 0);
        int result5 = (31 * result4) + (endValue != null ? endValue.hashCode() : 0);
        // Start and end names are hashed by their name strings, and the index is hashed last.
        return (31 * ((31 * result5) + (endName != null ? endName.name.hashCode() : 0))) + filter.hashCode();
    }

    @Override
    public final String toString() {
        return toMap().toString();
    }
}
