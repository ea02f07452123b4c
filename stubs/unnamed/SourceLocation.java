// Stand-in for a renamed Play services / Firebase internal (SourceLocation); only the members the code calls.
package unnamed;

public class SourceLocation {
    // No known location.
    public static final SourceLocation NONE = new SourceLocation(null, null, 0);

    public final String className;
    public final String methodName;
    public final int lineNumber;

    public SourceLocation(String className, String methodName, int lineNumber) {
        this.className = className;
        this.methodName = methodName;
        this.lineNumber = lineNumber;
    }

    public String getClassName() {
        return className;
    }

    public String getMethodName() {
        return methodName;
    }

    public int getLineNumber() {
        return lineNumber;
    }
}
