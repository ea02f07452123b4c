/*
 * Guideline widget for the constraint solver with one active anchor, vertical when orientation is
 * 1 and horizontal otherwise, positioned by a begin offset, an end offset or a fraction of the
 * parent. setOrientation chooses the active anchor, getAnchor exposes it only to matching sides,
 * addToSolver turns the position settings into solver equations, and resolve copies the solved
 * value back into the offsets.
 */
package unnamed;

public final class GuidelineConstraint extends ConstraintWidget {
    /**
     * Set by setAnchorMargin and cleared only by addToSolver once the anchor has been resolved;
     * isDirty and needsResolve both report it.
     */
    public boolean dirty;
    /**
     * The two offsets and the percent use -1 as unset; addToSolver checks begin, then end, then
     * percent, so the first one set wins.
     */
    public int guideBegin;
    public int guideEnd;
    public float guidePercent;
    public ConstraintAnchor anchor;
    public int orientation;

    public GuidelineConstraint() {
        guidePercent = -1.0f;
        guideBegin = -1;
        guideEnd = -1;
        anchor = endAnchor;
        orientation = 0;
        dependents.clear();
        dependents.add(anchor);
        int length = anchorArray.length;

        // Every anchor slot points at the one active anchor, so a side lookup through anchorArray
        // always reaches it.
        for (int i = 0; i < length; ++i) {
            anchorArray[i] = anchor;
        }

    }

    @Override
    public final boolean canAnchor() {
        return true;
    }

    @Override
    public final ConstraintAnchor getAnchor(int type) {
        // Sides 1 and 3 reach the anchor only on a vertical guide (orientation 1), sides 2 and 4
        // only on a horizontal one; any other side or a mismatch gives null.
        switch (AnalyticsLogger.sideOf(type)) {
            case 1:
            case 3:
                return orientation == 1 ? anchor : null;
            case 2:
            case 4:
                return orientation == 0 ? anchor : null;
            default:
                return null;
        }
    }

    @Override
    public final void resolve(LinearSystem system, boolean optimize) {
        // Without a parent there is nothing to resolve against. Orientation 1 takes the solved
        // value as x and spans the parent's height. Otherwise it is y across the parent's width.
        if (parent != null) {
            ConstraintAnchor current = anchor;
            int value = LinearSystem.getValue(current);
            if (orientation == 1) {
                offsetX = value;
                offsetY = 0;
                setLeftValue(parent.getHeight());
                setTopValue(0);
            } else {
                offsetX = 0;
                offsetY = value;
                setTopValue(parent.getWidth());
                setLeftValue(0);
            }

        }
    }

    public final void setAnchorMargin(int margin) {
        anchor.setMargin(margin);
        dirty = true;
    }

    /**
     * Does nothing when the orientation is unchanged; otherwise orientation 1 uses beginAnchor,
     * any other value endAnchor, and dependents and anchorArray are rebuilt around it.
     */
    public final void setOrientation(int newOrientation) {
        if (orientation != newOrientation) {
            orientation = newOrientation;
            dependents.clear();
            if (orientation == 1) {
                anchor = beginAnchor;
            } else {
                anchor = endAnchor;
            }

            dependents.add(anchor);
            int length = anchorArray.length;

            for (int i = 0; i < length; ++i) {
                anchorArray[i] = anchor;
            }
        }

    }

    @Override
    public final boolean isDirty() {
        return dirty;
    }

    @Override
    public final boolean needsResolve() {
        return dirty;
    }

    @Override
    public final void addToSolver(LinearSystem linearSystem, boolean optimize) {
        if (parent != null) {
            ConstraintWidget constraintWidget = parent;
            // These defaults serve a vertical guide, with the parent's anchors 2 and 4 and its
            // first dimension behavior; a horizontal guide switches to anchors 3 and 5 and the
            // second behavior, and stretched decides whether the ordering guards below are added.
            ConstraintAnchor beginSide = constraintWidget.getAnchor(2);
            ConstraintAnchor endSide = constraintWidget.getAnchor(4);
            boolean parentMatches = true;
            boolean stretched = parent != null && parent.dimensionBehaviors[0] == 2;
            if (orientation == 0) {
                beginSide = constraintWidget.getAnchor(3);
                endSide = constraintWidget.getAnchor(5);
                if (parent == null || parent.dimensionBehaviors[1] != 2) {
                    parentMatches = false;
                }
                stretched = parentMatches;
            }
            // A margin change on a resolved anchor pins the guide with a lock at that margin and
            // skips the offset equations for this pass.
            if (dirty && anchor.resolved) {
                SolverVariable guide = linearSystem.createObjectVariable(anchor);
                linearSystem.addLock(guide, anchor.getMargin());
                if (guideBegin != -1) {
                    if (stretched) {
                        linearSystem.addGreaterThan(linearSystem.createObjectVariable(endSide), guide, 0, 5);
                    }
                } else if (guideEnd != -1 && stretched) {
                    SolverVariable end = linearSystem.createObjectVariable(endSide);
                    linearSystem.addGreaterThan(guide, linearSystem.createObjectVariable(beginSide), 0, 5);
                    linearSystem.addGreaterThan(end, guide, 0, 5);
                }
                dirty = false;
            } else if (guideBegin != -1) {
                SolverVariable guide = linearSystem.createObjectVariable(anchor);
                SolverVariable begin = linearSystem.createObjectVariable(beginSide);
                // The guide equals begin plus guideBegin, e.g. a parent begin at 0 with guideBegin
                // 120 puts the guide at 120.
                linearSystem.addEquals(guide, begin, guideBegin, 8);
                if (stretched) {
                    linearSystem.addGreaterThan(linearSystem.createObjectVariable(endSide), guide, 0, 5);
                }
            } else if (guideEnd != -1) {
                SolverVariable guide = linearSystem.createObjectVariable(anchor);
                SolverVariable end = linearSystem.createObjectVariable(endSide);
                // The guide equals end minus guideEnd, e.g. end at 600 with guideEnd 100 gives
                // 500.
                linearSystem.addEquals(guide, end, -guideEnd, 8);
                if (stretched) {
                    linearSystem.addGreaterThan(guide, linearSystem.createObjectVariable(beginSide), 0, 5);
                    linearSystem.addGreaterThan(end, guide, 0, 5);
                }
            } else if (guidePercent != -1.0f) {
                SolverVariable guide = linearSystem.createObjectVariable(anchor);
                SolverVariable end = linearSystem.createObjectVariable(endSide);
                float percent = guidePercent;
                // The row weights the guide by -1 and the parent's end by guidePercent, tying the
                // guide to that fraction of the end, e.g. 0.25 of 800 is 200.
                ArrayRow row = linearSystem.createRow();
                row.variables.put(guide, -1.0f);
                row.variables.put(end, percent);
                linearSystem.addConstraint(row);
            }
        }
    }
}
