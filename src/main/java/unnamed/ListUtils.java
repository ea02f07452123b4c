package unnamed;

import java.util.ArrayList;

public abstract class ListUtils {

    /** The entries of a that are also in b, in a's order (a new list; neither list is changed). */
    public static final <T> ArrayList<T> intersect(ArrayList<T> a, ArrayList<T> b) {
        ArrayList<T> out = new ArrayList<>(a);
        out.retainAll(new java.util.HashSet<>(b));
        return out;
    }

    @SuppressWarnings("unchecked")
    public static final Object appendToList(Object list, Object element) {
        Object result = list;
        if (result == null) {
            result = element;
        } else if (result instanceof ArrayList) {
            ((ArrayList) result).add(element);
        } else {
            ArrayList newList = new ArrayList(4);
            newList.add(result);
            newList.add(element);
            result = newList;
        }
        return result;
    }

    /** Removes and returns the last element; an empty list throws NoSuchElementException. */
    public static final Object removeLast(ArrayList list) {
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return list.remove(list.size() - 1);
    }

    /**
     * The second factors of a sign-in response as MultiFactorInfo, in order; entries of another
     * kind are skipped.
     */
    public static final java.util.List<MultiFactorInfo> convertItems(ArrayList items) {
        ArrayList<MultiFactorInfo> result = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                if (item instanceof MultiFactorInfo) {
                    result.add((MultiFactorInfo) item);
                }
            }
        }
        return result;
    }

    /** The element n places from the end: 1 gives the last one. */
    public static final Object fromEnd(int n, ArrayList list) {
        return list.get(list.size() - n);
    }
}
