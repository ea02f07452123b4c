package unnamed;

/** A number with the data it was counted from (the games circle's items: their ids, and how many there are). */
public class FloatResult {
    public final Object data;
    public final float value;

    public FloatResult(Object data, float value) {
        this.data = data;
        this.value = value;
    }
}
