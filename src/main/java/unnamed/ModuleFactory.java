/*
 * Supplies call adapter factories. wrapList gives a fixed-size list holding a ReportModule and
 * then a module scoped to the given executor. emptyList gives one RetrofitAdapterFactory of kind
 * 1.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ModuleFactory extends TypeTag {
    @Override
    public final List wrapList(HandlerExecutor handlerExecutor) {
        return Arrays.asList(new CallAdapterFactoryBase[]{new ReportModule(), new ScopedModule(handlerExecutor)});
    }

    @Override
    public final List emptyList() {
        return Collections.singletonList(new RetrofitAdapterFactory(((byte)1)));
    }

    public ModuleFactory(byte kind) {
        super(kind);
    }
}
