/*
 * Static helpers that build sets, subtract one set from another, give an app bar an elevation
 * animator tied to its liftable and lifted states, and collapse a list state with no items to a
 * shared empty state. The two array-based builders size the set from the element count and then
 * fill it from the array. differenceOf and newLinkedHashSetOf return insertion-ordered sets, while
 * newHashSetOf gives no order.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;

import com.norvotix.languages.R;
import com.google.android.material.appbar.AppBarLayout;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class AppBarUtils {
    public static final int[] STATE_LIFTABLE_ATTRS = new int[]{android.R.attr.stateListAnimator};

    public static Set singletonSetOf(Object value) {
        // Collections.singleton returns an immutable one-element set, so callers that try to add
        // to it get UnsupportedOperationException.
        Set set = Collections.singleton(value);
        set.getClass();
        return set;
    }

    public static Set newLinkedHashSetOf(Object... elements) {
        // The LinkedHashSet keeps the array's order, and a repeated element is kept once, at its
        // first position.
        HashSet result = new LinkedHashSet(CollectionSizing.capacityFor(elements.length));
        ArrayHelpers.copyInto(elements, result);
        return result;
    }

    public static void applyLiftAnimator(AppBarLayout appBarLayout, float elevation) {
        int animDuration = appBarLayout.getResources().getInteger(R.integer.app_bar_elevation_anim_duration);
        StateListAnimator stateListAnimator = new StateListAnimator();
        // A negative attribute id means that state must be absent, so this set matches a bar that
        // is enabled and liftable but not lifted.
        int[] liftedState = new int[]{android.R.attr.state_enabled, R.attr.state_liftable, -R.attr.state_lifted};
        ObjectAnimator liftedAnimator = ObjectAnimator.ofFloat(appBarLayout, "elevation", new float[]{0.0f}).setDuration((long) animDuration);
        // StateListAnimator uses the first state set that matches, so this specific entry must
        // come before the enabled-only one, which would otherwise also catch the unlifted case.
        stateListAnimator.addState(liftedState, liftedAnimator);
        ObjectAnimator liftedToggledOnAnimator = ObjectAnimator.ofFloat(appBarLayout, "elevation", new float[]{elevation}).setDuration((long) animDuration);
        // Every other enabled state, including lifted, animates the elevation up to the given
        // value.
        stateListAnimator.addState(new int[]{android.R.attr.state_enabled}, liftedToggledOnAnimator);
        ObjectAnimator defaultAnimator = ObjectAnimator.ofFloat(appBarLayout, "elevation", new float[]{0.0f}).setDuration(0L);
        // The empty state set matches anything left, such as a disabled bar, and drops the
        // elevation to 0 with no animation.
        stateListAnimator.addState(new int[0], defaultAnimator);
        appBarLayout.setStateListAnimator(stateListAnimator);
    }

    public static Set differenceOf(Set elements, Set removeElements) {
        // An empty remove set skips the loop and returns whatever CollectionHelpers.toSet builds
        // from the input.
        if (!removeElements.isEmpty()) {
            if (removeElements instanceof Set) {
                Set set = elements;
                LinkedHashSet result = new LinkedHashSet();
                // The loop walks the first set in its own order and keeps each item the second set
                // lacks, so {a, b, c} minus {b} gives {a, c}.
                for (Object item : set) {
                    if (!removeElements.contains(item)) {
                        result.add(item);
                    }
                }
                return result;
            } else {
                LinkedHashSet result2 = new LinkedHashSet(elements);
                result2.removeAll(removeElements);
                return result2;
            }
        } else {
            return CollectionHelpers.toSet(elements);
        }
    }

    public static ListState resolveState(ListState state) {
        ItemBuffer items = state.items;
        // The buffer is compacted before its size is read, so the size checked is the one after
        // compaction.
        items.compact();
        if (items.size > 0) {
            return state;
        }
        // A list state with no items is swapped for the shared EMPTY state.
        return ListState.EMPTY;
    }

    public static HashSet newHashSetOf(Object... elements) {
        HashSet result = new HashSet(CollectionSizing.capacityFor(elements.length));
        ArrayHelpers.copyInto(elements, result);
        return result;
    }
}
