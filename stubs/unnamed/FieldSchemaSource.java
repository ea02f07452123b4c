// Stand-in for the renamed library class FieldSchemaSource, with the members that its callers use; kind 13 is the flow
// (chips) layout manager's backward finishing criteria.
package unnamed;

public class FieldSchemaSource implements ChainResult {
    // Which of the library's helpers this one is (0: the service that ClickAction's service locator hands out).
    public byte kind;

    public FieldSchemaSource() {
    }

    public FieldSchemaSource(byte kind) {
        this.kind = kind;
    }

    // Kind 13: laying out backward is finished once the row's far edge has reached the start of its bounds.
    @Override
    public boolean matches(SourceRequest request) {
        return request.offset + request.length <= request.bounds.start();
    }

    // Kind 17: the HTTP client library's platform: no default interface methods to call (a newer platform calls
    // them), and a parameter named by its position.
    public boolean isDefaultMethod(java.lang.reflect.Method method) {
        return false;
    }

    public Object invokeDefault(Class interfaceClass, Object proxy, java.lang.reflect.Method method, Object[] args) throws Throwable {
        throw new UnsupportedOperationException();
    }

    public String describeParameter(java.lang.reflect.Method method, int index) {
        return "parameter #" + (index + 1);
    }
}
