// Stand-in for Tag Manager's script scope: named values, looked up here first and then in the parent scope.
package unnamed;

import java.util.HashMap;

public final class Scope {
    public final Scope parent;
    public final CommandEvaluator evaluator;
    public final HashMap<String, Object> values = new HashMap<>();

    public Scope(Scope parent, CommandEvaluator evaluator) {
        this.parent = parent;
        this.evaluator = evaluator;
    }

    public Scope createChild() {
        return new Scope(this, evaluator);
    }

    public void define(String name, Object value) {
        values.put(name, value);
    }

    public Object lookup(String name) {
        if (values.containsKey(name)) {
            return values.get(name);
        }
        return parent != null ? parent.lookup(name) : null;
    }
}
