/*
 * Parameter handler that tags the request being assembled with its value, keyed by the stored
 * Class.
 */
package unnamed;

public final class ClassTypeAdapter extends ParamHandler {
    public final Class type;

    public ClassTypeAdapter(Class type) {
        this.type = type;
    }

    @Override
    public final void apply(RequestAssembler assembler, Object value) {
        assembler.requestBuilder.tag(this.type, value);
    }
}
