/*
 * Static list helpers: null-safe equality, shared empty or singleton forms for short lists,
 * fixed-size array-backed lists, fresh ArrayLists built from varargs, and finishing a Builder by
 * preparing and sealing it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class CollectionUtils4 {

	public static boolean nullSafeEquals(Object first, Object second) {
		if (first == second) {
			return true;
		}
		return first != null && first.equals(second);
	}

	/**
	 * Size 0 maps to the shared EmptyList and size 1 to a singleton wrapper. Larger lists come
	 * back as the same instance, not a copy.
	 */
	public static final List immutableCopyOf(List list) {
		int size = list.size();
		if (size == 0) {
			return EmptyList.INSTANCE;
		}
		if (size != 1) {
			return list;
		}
		return wrapSingleton(list.get(0));
	}

	public static void throwIndexOverflow() {
		throw new ArithmeticException("Index overflow has happened.");
	}

	public static Builder finish(Builder builder) {
		builder.prepare();
		builder.sealed = true;
		// An empty builder is still prepared and sealed, but the shared Builder.EMPTY is returned
		// in its place.
		return builder.size > 0 ? builder : Builder.EMPTY;
	}

	public static Builder newBuilder() {
		return new Builder(10);
	}

	public static List wrapSingleton(Object element) {
		List singletonList = Collections.singletonList(element);
		singletonList.getClass();
		return singletonList;
	}

	public static List listOf(Object... elements) {
		if (elements.length > 0) {
			// Arrays.asList writes through to the elements array and cannot change size.
			List asList = Arrays.asList(elements);
			asList.getClass();
			return asList;
		}
		return EmptyList.INSTANCE;
	}

	public static ArrayList newArrayList(Object... elements) {
		if (elements.length == 0) {
			return new ArrayList<>();
		}
		return new ArrayList<>(new ArrayIterable(elements, true));
	}

	public static ArrayList newMutableList(Object... elements) {
		if (elements.length == 0) {
			return new ArrayList<>();
		}
		return new ArrayList<>(new ArrayIterable(elements, true));
	}
}
