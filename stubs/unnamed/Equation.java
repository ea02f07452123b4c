// Stand-in for the row of the renamed constraint solver (ArrayRow): variable = constant + sum(coefficient * term).
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class Equation {
    public SolverVariable variable;
    public float constantValue;
    public final LinkedHashMap<SolverVariable, Float> terms = new LinkedHashMap<>();

    // Replaces a variable whose value is now known by that value.
    public void substituteVariable(SolverSystem system, SolverVariable known, boolean removeFromDefinition) {
        Float coefficient = terms.remove(known);
        if (coefficient != null) {
            constantValue += coefficient * known.constantValue;
        }
    }

    // Replaces the variable that another row defines by that row's expression.
    public void substituteEquation(SolverSystem system, Equation definition, boolean removeFromDefinition) {
        Float coefficient = terms.remove(definition.variable);
        if (coefficient == null) {
            return;
        }
        constantValue += coefficient * definition.constantValue;
        for (Map.Entry<SolverVariable, Float> e : definition.terms.entrySet()) {
            float v = terms.getOrDefault(e.getKey(), 0f) + coefficient * e.getValue();
            if (Math.abs(v) < 0.001f) {
                terms.remove(e.getKey());
            } else {
                terms.put(e.getKey(), v);
            }
        }
    }
}
