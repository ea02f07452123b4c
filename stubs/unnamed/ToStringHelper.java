// Stand-in for the library's toString helper (a renamed MoreObjects.ToStringHelper): the class name and a chain of
// value parts that the caller links on at the tail; toString gives "Name{value, value}".
package unnamed;

public final class ToStringHelper {
    public final String className;
    public final ObjectDescriber head = new ObjectDescriber((byte) 5, false);
    public Object tail = head;

    public ToStringHelper(String className) {
        this.className = className;
    }

    // MoreObjects.toStringHelper(value) under RunnableTask2's name: the helper (StateHolder3 kind 9, as
    // ObjectsHelper.toStringHelper makes it) named after the value's class.
    public static StateHolder3 wrap(Object value) {
        return new StateHolder3(value.getClass().getSimpleName());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(32).append(className).append('{');
        String separator = "";
        for (ObjectDescriber part = (ObjectDescriber) head.next; part != null; part = (ObjectDescriber) part.next) {
            sb.append(separator).append(part.value);
            separator = ", ";
        }
        return sb.append('}').toString();
    }
}
