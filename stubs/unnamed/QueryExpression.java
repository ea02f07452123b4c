// Stand-in for the list expression of the expression functions that FunctionDispatcher builds from its argument
// list: with no kind it is a list literal (each argument evaluated in order); kinds 0 and 1 are two-argument
// operators whose meaning the shrunk code did not keep, so they do not run here.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class QueryExpression implements Function {
    public final List args;
    public final int kind;

    public QueryExpression(List args) {
        this.args = args;
        this.kind = -1;
    }

    public QueryExpression(List args, byte kind) {
        this.args = args;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object input) {
        if (kind != -1) {
            throw new UnsupportedOperationException("list expression operator " + kind);
        }
        ArrayList values = new ArrayList(args.size());
        for (Object arg : args) {
            values.add(((Function) arg).invoke(input));
        }
        return values;
    }
}
