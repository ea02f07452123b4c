/*
 * Computes a position's offset along a row from a LayoutState. Also parses decimal strings,
 * rejecting very long text and very large scales.
 */
package unnamed;

import java.math.BigDecimal;

public abstract class LayoutMeasureUtils {

    /**
     * Returns 0 for a null state. A horizontal layout gives valueC plus the child offset of the
     * position, and any other orientation gives valueD plus that offset, because each outer branch
     * repeats the same orientation test.
     */
    public static int measureSpan(LayoutState state, int relAdapterPosition) {
        if (state == null) {
            return 0;
        }
        int span;
        if (state.getOrientation() == LayoutOrientation.HORIZONTAL) {
            int offset;
            if (state.getOrientation() == LayoutOrientation.HORIZONTAL) {
                offset = findChildOffset(state, relAdapterPosition);
            } else {
                offset = state.flagA;
                offset = state.getMode() == AnimationType.DROP ? offset * 3 : offset;
            }

            span = state.valueC + offset;
        } else {
            unscaled:
            {
                int verticalOffset;
                if (state.getOrientation() == LayoutOrientation.HORIZONTAL) {
                    verticalOffset = state.flagA;
                    if (state.getMode() != AnimationType.DROP) {
                        break unscaled;
                    }

                    verticalOffset *= 3;
                } else {
                    verticalOffset = findChildOffset(state, relAdapterPosition);
                }

                span = state.valueD + verticalOffset;
                return span;
            }

            span = state.valueD + state.flagA;
        }

        return span;
    }

    /**
     * Walks the children in order, starting each at flagA plus half of valueG plus the running
     * offset. It returns that value as soon as the index matches the position.
     */
    public static int findChildOffset(LayoutState state, int relAdapterPosition) {
        int nrOfChildren = state.priority;
        int childCenterOffset = state.flagA;
        int childWidth = state.valueG;
        int availableWidth = state.flagB;
        int findingChildOffset = 0;

        for (int index = 0; index < nrOfChildren; index++) {
            int spaceOutsideRowBetweenItems = childWidth / 2;
            int childOffset = childCenterOffset + spaceOutsideRowBetweenItems + findingChildOffset;
            if (relAdapterPosition == index) {
                return childOffset;
            }

            // For an index that does not match, Analytics.nextChildOffset derives the running
            // offset used by the next child from the current child's offset.
            findingChildOffset = Analytics.nextChildOffset(childCenterOffset, availableWidth, spaceOutsideRowBetweenItems, childOffset);
        }

        // This point is reached when no index matched, for example a negative position or one of
        // priority or more. The last running offset is returned, plus 2 * flagA in DROP mode. With
        // priority 0 the result is 0, or 2 * flagA in DROP mode.
        if (state.getMode() == AnimationType.DROP) {
            findingChildOffset += childCenterOffset * 2;
        }

        return findingChildOffset;
    }

    public static BigDecimal parseBigDecimal(String text) {
        // Length is checked first, so a very long string is rejected before BigDecimal tries to
        // parse it.
        checkNumberLength(text);
        BigDecimal decimal = new BigDecimal(text);
        // A scale of 10000 or more in either direction is rejected. For example, "1e-10000" has
        // scale 10000 and fails, while "1e9999" has scale -9999 and passes.
        if (Math.abs((long) decimal.scale()) >= 10000L) {
            throw new NumberFormatException("Number has unsupported scale: ".concat(text));
        } else {
            return decimal;
        }
    }

    public static void checkNumberLength(String text) {
        int length = text.length();
        // Only strings longer than 10000 characters fail. The message shows their first 30
        // characters followed by "...".
        if (length > 10000) {
            text = text.substring(0, 30);
            throw new NumberFormatException(Analytics.concat("Number string too large: ", text, "..."));

        }
    }
}
