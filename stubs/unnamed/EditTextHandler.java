// Stand-in for a text field handler that the crash reporter may have seen; the members the code calls are not written yet.
package unnamed;

public class EditTextHandler {
}
