/*
 * Wraps a primitive boolean together with the Entry it came from; equality and hashing combine the
 * flag with that entry, while ordering compares flags alone, with false before true.
 */
package unnamed;

public final class BooleanValue extends Value3 {

    public final boolean flag;

    public BooleanValue(Boolean value, Entry sourceEntry) {
        super(sourceEntry);
        // Unboxes value, so a null Boolean throws NullPointerException here.
        flag = value;
    }

    @Override
    public Entry copyWith(Entry sourceEntry) {
        return new BooleanValue(flag, sourceEntry);
    }

    @Override
    public String format(int indentSpaces) {
        return indent(indentSpaces) + "boolean:" + flag;
    }

    @Override
    public Object getValue() {
        return flag;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BooleanValue && flag == ((BooleanValue) other).flag && entry.equals(((BooleanValue) other).entry);
    }

    @Override
    public int hashCode() {
        return (flag ? 1 : 0) + entry.hashCode();
    }

    @Override
    public int compareTo(Value3 o) {
        // Casts without a check, so comparing against any other Value3 subtype throws
        // ClassCastException.
        boolean v = ((BooleanValue) o).flag;
        return (flag == v) ? 0 : (flag ? 1 : -1);
    }
}
