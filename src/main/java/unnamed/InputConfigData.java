/*
 * Value object for an input's width, height and format, with equality, hashing and text output all
 * built from those three ints.
 */
package unnamed;

public final class InputConfigData {
    public final int width;
    public final int height;
    public final int format;

    public InputConfigData(int width, int height, int format) {
        this.width = width;
        this.height = height;
        this.format = format;
    }

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InputConfigData)) {
            return false;
        }
        // Fields are compared one by one, and the first difference decides the result.
        InputConfigData other = (InputConfigData) o;
        if (this.width != other.width) {
            return false;
        }
        if (this.height != other.height) {
            return false;
        }
        if (this.format != other.format) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Width is multiplied by 31 before being combined with height, and format is added last,
        // so equal objects always get equal hashes.
        return Integer.hashCode(this.format) + QueryBuilder.mixHash(this.height, Integer.hashCode(this.width) * 31, 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        // The helper writes the width and height parts, then the format and closing bracket are
        // added, giving text such as "InputConfigData(width=640, height=480, format=1)".
        StringBuilder builder = QueryBuilder.startToString(this.width, this.height, "InputConfigData(width=", ", height=", ", format=");
        return QueryBuilder.finishToString(this.format, ")", builder);
    }
}
