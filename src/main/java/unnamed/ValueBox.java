/*
 * A mutable set of settings tagged by kind. Each constructor fixes kind and fills only the fields
 * for that kind, leaving the others at zero or false. Kind 10 carries code, scale and extra; kind
 * 5 sets level 4 and active; kind 13 carries nothing else.
 */
package unnamed;

public final class ValueBox {
    public final byte kind;
    public byte level;
    public boolean active;
    public int code;
    public int extra;
    public float scale;
    public boolean enabled;

    public ValueBox(int kind, int code) {
        // The byte cast wraps values above 127. For example, 200 is stored as -56.
        this.kind = (byte) kind;
        this.code = code;
    }

    public ValueBox(int code, float scale, int extra) {
        this.kind = (byte) 10;
        this.code = code;
        this.extra = extra;
        this.scale = scale;
    }

    /**
     * Sets only kind, level and active, so code stays 0.
     */
    public ValueBox(int value) {
        this.kind = (byte) 5;
        this.level = (byte) 4;
        this.active = true;
    }

    public ValueBox() {
        this.kind = (byte) 13;
    }

    public ValueBox(int kind, boolean enabled) {
        this.kind = (byte) kind;
        this.enabled = enabled;
    }
}
