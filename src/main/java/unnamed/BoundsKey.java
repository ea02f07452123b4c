package unnamed;

import java.util.List;

/**
 * A list of position values together with a flag telling whether the bound is inclusive.
 */

public final class BoundsKey {

    /**
     * Stored without copying, so changing the list afterwards changes equality and hash. bounds
     * must not be null.
     */
    public final List bounds;
    public final boolean inclusive;

    public BoundsKey(List bounds, boolean inclusive) {
        this.bounds = bounds;
        this.inclusive = inclusive;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        BoundsKey key = (BoundsKey) o;
        return inclusive == key.inclusive && bounds.equals(key.bounds);
    }

    /**
     * Two keys are equal only when both the flag and the list elements match.
     */
    @Override
    public int hashCode() {
        int result = inclusive ? 1 : 0;
        result = 31 * result + bounds.hashCode();
        return result;
    }

    /**
     * Positions are joined with " and "; e.g. two positions give "Bound(inclusive=true,
     * position=p1 and p2)".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Bound(");
        sb.append("inclusive=").append(inclusive).append(", ");
        sb.append("position=");

        for (int i = 0; i < bounds.size(); i++) {
            if (i > 0) {
                sb.append(" and ");
            }

            sb.append(BoundFormatter.format((Bound) bounds.get(i)));
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * Iterate over the position values and construct a string of all of them.
     *
     * @return A string comprised of all position values split by ","
     */
    public String joinBounds() {
        // No separator goes before the first value; an empty list gives "".
        StringBuilder sb = new StringBuilder();
        boolean isFirst = true;

        for (Bound field : (List<Bound>) bounds) {
            if (!isFirst) {
                sb.append(",");
            }
            isFirst = false;
            sb.append(BoundFormatter.format(field));
        }
        return sb.toString();
    }
}
