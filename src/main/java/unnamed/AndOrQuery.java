/*
 * Combines child queries with AND or OR. matches evaluates the children in list order,
 * getFlattenedChildren merges the children's own flattened lists, and buildString (also used by
 * toString) renders the tree. The child list is copied at construction and handed out only as
 * unmodifiable views. equals and hashCode both depend on the operator and the ordered children.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AndOrQuery extends Query {
    /**
     * Null until the first getFlattenedChildren call fills it; later calls reuse it without
     * recomputing.
     */
    public ArrayList flattenedChildren;
    public final ArrayList children;
    public final int operator;

    public AndOrQuery(int operator, List list) {
        // Copies the caller's list, so later changes to that list do not reach this query.
        this.children = new ArrayList(list);
        this.operator = operator;
    }

    // operator 1 is AND, 2 is OR
    public final boolean isAnd() {
        return operator == 1;
    }

    @Override
    public final List getChildren() {
        return Collections.unmodifiableList(children);
    }

    @Override
    public final List getFlattenedChildren() {
        if (flattenedChildren != null) {
            return Collections.unmodifiableList(flattenedChildren);
        }
        // Each child contributes its own flattened list in order, so for AND(a, OR(b, c)) the
        // result is a's list followed by b's and c's.
        flattenedChildren = new ArrayList();
        ArrayList arrayList = children;
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object obj = arrayList.get(i);
            i++;
            flattenedChildren.addAll(((Query) obj).getFlattenedChildren());
        }
        return Collections.unmodifiableList(flattenedChildren);
    }

    @Override
    public final boolean matches(ChangeSource changeSource) {
        // AND stops at the first failing child and OR at the first matching one, so later children
        // are not evaluated. With no children AND returns true and OR returns false.
        boolean zAnd = isAnd();
        ArrayList arrayList = children;
        if (zAnd) {
            int size = arrayList.size();
            int i = 0;
            while (i < size) {
                Object obj = arrayList.get(i);
                i++;
                if (!((Query) obj).matches(changeSource)) {
                    return false;
                }
            }
            return true;
        }
        int size2 = arrayList.size();
        int i2 = 0;
        while (i2 < size2) {
            Object obj2 = arrayList.get(i2);
            i2++;
            if (((Query) obj2).matches(changeSource)) {
                return true;
            }
        }
        return false;
    }

    // A flat AND concatenates its children; nested queries or an OR render as op(child,...).
    @Override
    public final String buildString() {
        StringBuilder sb = new StringBuilder();
        ArrayList arrayList = children;
        int size = arrayList.size();
        int i = 0;
        while (true) {
            // With no children an AND renders as an empty string and an OR as or().
            if (i >= size) {
                if (!isAnd()) {
                    break;
                }
                int size2 = arrayList.size();
                int i2 = 0;
                while (i2 < size2) {
                    Object obj = arrayList.get(i2);
                    i2++;
                    sb.append(((Query) obj).buildString());
                }
                return sb.toString();
            }
            if (((Query) arrayList.get(i)) instanceof AndOrQuery) {
                break;
            }
            i++;
        }
        String name;
        if (operator != 1) {
            if (operator != 2) {
                throw null;
            }
            name = "or";
        } else {
            name = "and";
        }
        // sb is still empty here, so the result is just name(...). TextUtils.join uses each
        // child's toString, so an OR holding a flat AND of p and q renders as or(pq) when p and q
        // render as p and q.
        return sb.append(name.concat("(")).append(TextUtils.join(",", arrayList)).append(")").toString();
    }

    public final boolean equals(Object o) {
        if (o != null && (o instanceof AndOrQuery)) {
            AndOrQuery andOrQuery = (AndOrQuery) o;
            // Order matters: AND(a, b) and AND(b, a) are not equal.
            if (operator == andOrQuery.operator && children.equals(andOrQuery.children)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        return children.hashCode() + ((AnalyticsLogger.ordinal(operator) + 1147) * 31);
    }

    public final String toString() {
        return buildString();
    }
}
