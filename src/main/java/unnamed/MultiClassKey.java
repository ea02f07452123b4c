/*
 * Value key built from three classes, for use where equality and hashing must cover all of them;
 * the third class may be null, the first two may not.
 */
package unnamed;

public final class MultiClassKey {
    public Class firstClass;
    public Class secondClass;
    public Class thirdClass;

    /**
     * Leaves all fields null; equals and hashCode dereference firstClass and secondClass, so those
     * must be set before use.
     */
    public MultiClassKey() {
    }

    public MultiClassKey(Class cls, Class cls2, Class cls3) {
        firstClass = cls;
        secondClass = cls2;
        thirdClass = cls3;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MultiClassKey.class != obj.getClass()) {
            return false;
        }
        MultiClassKey multiClassKey = (MultiClassKey) obj;
        // The first two classes are compared with equals, while the possibly null third goes
        // through StatsLogger.areEqual.
        return firstClass.equals(multiClassKey.firstClass)
                && secondClass.equals(multiClassKey.secondClass)
                && StatsLogger.areEqual(thirdClass, multiClassKey.thirdClass);
    }

    public final int hashCode() {
        // Computes (31 * first + second) * 31 plus the third's hash, or 0 when the third is null.
        int hashCode = (secondClass.hashCode() + (firstClass.hashCode() * 31)) * 31;
        Class cls = thirdClass;
        return hashCode + (cls != null ? cls.hashCode() : 0);
    }

    public final String toString() {
        return "MultiClassKey{first=" + firstClass + ", second=" + secondClass + '}';
    }
}
