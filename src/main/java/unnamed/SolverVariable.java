/*
 * Variable used by SolverSystem equations. It lists the equations that reference it in
 * clientEquations. When its value or defining equation is known, updateReferencesWithValue or
 * updateReferencesWithEquation substitutes into each listed equation and then empties the list.
 * Variables order by id, and reset returns a variable to an unused state for reuse.
 */
package unnamed;

import java.util.Arrays;

public final class SolverVariable implements Comparable {
    public float constantValue;

    public Equation[] clientEquations;

    public int id = -1;

    public final float[] strengthVector;

    public int pivotCount = 0;

    /**
     * Number of live entries at the front of clientEquations; slots beyond it are not read.
     */
    public int clientEquationCount = 0;

    public final float[] tempVector;

    public int definitionId = -1;

    public int type = 0;

    public int priority = 0;

    public boolean inGoal = false;

    public boolean isNew = false;

    public SolverVariable(int type) {
        float[] fArr = {0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f};
        this.strengthVector = fArr;
        this.tempVector = new float[9];
        this.clientEquations = new Equation[16];
        this.type = type;
    }

    /**
     * Appends equation unless the same object is already listed, so identity duplicates are
     * ignored; a full array doubles, so adding a 17th equation grows 16 slots to 32.
     */
    public final void addClientEquation(Equation equation) {
        int i = 0;
        while (true) {
            int i2 = this.clientEquationCount;
            if (i < i2) {
                if (this.clientEquations[i] != equation) {
                    i++;
                } else {
                    return;
                }
            } else {
                Equation[] equationArr = this.clientEquations;
                if (i2 >= equationArr.length) {
                    this.clientEquations = Arrays.copyOf(equationArr, equationArr.length * 2);
                }
                Equation[] equationArr2 = this.clientEquations;
                int i3 = this.clientEquationCount;
                equationArr2[i3] = equation;
                this.clientEquationCount = i3 + 1;
                return;
            }
        }
    }

    @Override
    public final int compareTo(Object obj) {
        // Subtraction orders by ascending id: ids 3 and 7 give -4, so 3 sorts first.
        return this.id - ((SolverVariable) obj).id;
    }

    /**
     * Removes only the first identical entry by shifting later entries left one slot, which keeps
     * their order; an equation not in the list leaves it unchanged.
     */
    public final void removeClientEquation(Equation equation) {
        int i = this.clientEquationCount;
        for (int i2 = 0; i2 < i; i2++) {
            if (this.clientEquations[i2] == equation) {
                while (i2 < i - 1) {
                    Equation[] equationArr = this.clientEquations;
                    int i3 = i2 + 1;
                    equationArr[i2] = equationArr[i3];
                    i2 = i3;
                }
                this.clientEquationCount--;
                return;
            }
        }
    }

    /**
     * Type becomes 5 rather than the constructor's value; listed equations are nulled before the
     * count is cleared, so the array holds no references to them.
     */
    public final void reset() {
        this.type = 5;
        this.priority = 0;
        this.id = -1;
        this.definitionId = -1;
        this.constantValue = 0.0f;
        this.isNew = false;
        for (int i = 0; i < this.clientEquationCount; i++) {
            this.clientEquations[i] = null;
        }
        this.clientEquationCount = 0;
        this.pivotCount = 0;
        this.inGoal = false;
        Arrays.fill(this.tempVector, 0.0f);
    }

    public final void updateReferencesWithValue(SolverSystem solverSystem, float f) {
        this.constantValue = f;
        this.isNew = true;
        int i = this.clientEquationCount;
        this.definitionId = -1;
        // The count is read into i before the loop, so exactly the equations listed on entry are
        // visited; afterwards the list is emptied.
        for (int i2 = 0; i2 < i; i2++) {
            this.clientEquations[i2].substituteVariable(solverSystem, this, false);
        }
        this.clientEquationCount = 0;
    }

    public final void updateReferencesWithEquation(SolverSystem solverSystem, Equation equation) {
        int i = this.clientEquationCount;
        for (int i2 = 0; i2 < i; i2++) {
            this.clientEquations[i2].substituteEquation(solverSystem, equation, false);
        }
        this.clientEquationCount = 0;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.id);
    }
}
