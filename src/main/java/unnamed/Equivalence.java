/*
 * A base for pluggable equality: equivalent handles identity and nulls before it delegates to the
 * overridable doEquivalent, and doHash is the hashing counterpart. It also carries static lenient
 * formatting helpers that fill "%s" placeholders and never let an argument's toString failure
 * escape.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class Equivalence {
    public final byte kind;

    public Equivalence() {
        this.kind = (byte) 1;
    }

    public Equivalence(boolean z) {
        this.kind = (byte) 1;
    }

    /**
     * Each "%s" takes the next argument in order. Extra placeholders stay as literal text, and
     * extra arguments are appended in brackets. Example: ("x=%s", 1, 2) fills "x=1", finds no
     * further placeholder and yields "x=1 [2]". The builder reserves 16 extra characters per
     * argument.
     */
    public static String lenientFormat(String str, Object... objArr) {
        int argCount;
        int placeholder;
        int length = objArr.length;
        StringBuilder sb = new StringBuilder(str.length() + (length << 4));
        int start = 0;
        int argIndex = 0;
        while (true) {
            argCount = objArr.length;
            if (argIndex >= argCount || (placeholder = str.indexOf("%s", start)) == -1) {
                break;
            }
            sb.append(str, start, placeholder);
            sb.append(lenientToString(objArr[argIndex]));
            start = placeholder + 2;
            argIndex++;
        }
        sb.append(str, start, str.length());
        if (argIndex < argCount) {
            sb.append(" [");
            sb.append(lenientToString(objArr[argIndex]));
            for (int next = argIndex + 1; next < objArr.length; next++) {
                sb.append(", ");
                sb.append(lenientToString(objArr[next]));
            }
            sb.append(']');
        }
        return sb.toString();
    }

    /**
     * A throwing toString is logged at WARNING and replaced by "<class@hexhash threw
     * ExceptionClass>". That text is built from the identity hash, so toString is not called on
     * the object again.
     */
    public static String lenientToString(Object obj) {
        if (obj == null) {
            return "null";
        }
        try {
            return obj.toString();
        } catch (Exception e) {
            String name = obj.getClass().getName();
            String hash = Integer.toHexString(System.identityHashCode(obj));
            String description = new StringBuilder(name).append('@').append(hash).toString();
            Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(description), (Throwable) e);
            return "<" + description + " threw " + e.getClass().getName() + ">";
        }
    }

    public boolean doEquivalent(Object obj, Object obj2) {
        return obj.equals(obj2);
    }

    public int doHash(Object obj) {
        return obj.hashCode();
    }

    public final boolean equivalent(Object obj, Object obj2) {
        if (obj == obj2) {
            return true;
        }
        // Two nulls count as equivalent through the identity check, and a single null is never
        // passed to doEquivalent.
        return (obj == null || obj2 == null) ? false : doEquivalent(obj, obj2);
    }

    @Override
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 1:
                return this == obj;
            default:
                return super.equals(obj);
        }
    }
}
