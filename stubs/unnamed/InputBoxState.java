// Stand-in for the Zendesk support chat's input box state: the hint, whether the box takes input, and its input type.
package unnamed;

public class InputBoxState {
    public final String hint;
    public final boolean enabled;
    public final int inputType;

    public InputBoxState(String hint, boolean enabled, int inputType) {
        this.hint = hint;
        this.enabled = enabled;
        this.inputType = inputType;
    }
}
