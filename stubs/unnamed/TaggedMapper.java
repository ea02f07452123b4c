// Stand-in for the safe cast of the coroutine dispatcher key (kind 15): a context element is the dispatcher the key
// asks for when it is a TaskDispatcher, else nothing.
package unnamed;

public class TaggedMapper implements SettingsFunction {
    public byte kind;

    public TaggedMapper(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object element) {
        return element instanceof TaskDispatcher ? element : null;
    }
}
