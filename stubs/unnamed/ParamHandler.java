// Stand-in for Retrofit's parameter handler, whose one apply method the shrunk subclasses override under two names.
package unnamed;

public abstract class ParamHandler {
    public void apply(RequestAssembler assembler, Object value) {
        addParameter((RequestParts) assembler, value);
    }

    public void addParameter(RequestParts parts, Object value) {
        apply((RequestAssembler) parts, value);
    }
}
