/*
 * Mutable value holder tagged with a byte type; the SmartEditText constructor fixes the type at 2
 * and the others leave editText null.
 */
package unnamed;

import com.norvotix.widgets.SmartEditText;

public final class InputState {
    public int value;
    public final byte type;
    public SmartEditText editText;

    public InputState(int value, int type) {
        this.value = value;
        // Narrowing keeps the low eight bits, so 300 becomes 44.
        this.type = (byte) type;
    }

    public InputState(SmartEditText editText) {
        this.type = 2;
        this.editText = editText;
    }

    public InputState(int type) {
        this.type = (byte) type;
        editText = null;
    }
}
