// Stand-in for the Kotlin runtime's collection functions (CollectionsKt) under their shrunk name.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class CollectionUtils3 extends CollectionHelpers {

    // listOf(first, second)
    public static List pairList(Object first, Object second) {
        ArrayList list = new ArrayList(2);
        list.add(first);
        list.add(second);
        return list;
    }

    /**
     * Always a new ArrayList, while Kotlin's toList gives an empty list, a one-element list or a
     * copy, depending on the size.
     */
    public static List toList(Iterable elements) {
        ArrayList list = new ArrayList();
        for (Object element : elements) {
            list.add(element);
        }
        return list;
    }

    public static List toImmutableList(Iterable elements) {
        return Collections.unmodifiableList(toList(elements));
    }

    public static ArrayList newArrayList(Collection elements) {
        return new ArrayList(elements);
    }

    public static ArrayList plusAll(Collection collection, Iterable elements) {
        ArrayList result = new ArrayList(collection);
        for (Object element : elements) {
            result.add(element);
        }
        return result;
    }

    public static ArrayList plusElement(Collection collection, Object element) {
        ArrayList result = new ArrayList(collection.size() + 1);
        result.addAll(collection);
        result.add(element);
        return result;
    }

    public static Object first(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }

    public static Object last(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(list.size() - 1);
    }

    public static Object single(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        if (list.size() > 1) {
            throw new IllegalArgumentException("List has more than one element.");
        }
        return list.get(0);
    }

    // The index in the list of the element at index of its reversed view.
    public static int reverseElementIndex(int index, List list) {
        int lastIndex = list.size() - 1;
        if (index < 0 || index > lastIndex) {
            throw new IndexOutOfBoundsException("Element index " + index + " must be in range [0, " + lastIndex + "].");
        }
        return lastIndex - index;
    }

    // Kotlin's joinToString; mask marks the defaulted arguments (2 separator, 4 prefix, 8 postfix, 32 transform).
    public static String joinToString(Iterable elements, CharSequence separator, CharSequence prefix, CharSequence postfix, Object transform, int mask) {
        if ((mask & 2) != 0 && separator == null) separator = ", ";
        if (prefix == null) prefix = "";
        if (postfix == null) postfix = "";
        StringBuilder builder = new StringBuilder(prefix);
        Iterator iterator = elements.iterator();
        boolean firstElement = true;
        while (iterator.hasNext()) {
            Object element = iterator.next();
            if (!firstElement) builder.append(separator);
            firstElement = false;
            if (transform instanceof Function) {
                builder.append(((Function) transform).invoke(element));
            } else if (transform instanceof BinaryFunction && element instanceof java.util.Map.Entry) {
                java.util.Map.Entry entry = (java.util.Map.Entry) element;
                builder.append(((BinaryFunction) transform).invoke(entry.getKey(), entry.getValue()));
            } else {
                builder.append(element);
            }
        }
        builder.append(postfix);
        return builder.toString();
    }
}
