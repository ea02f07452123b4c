package unnamed;

/**
 * The two colours of one course language (by course id): the main colour and its darker shade.
 * Callers read them as primary/first/color and secondary/second.
 */
public final class ColorPair {
    public final Integer id;
    public final String primaryColor;
    public final String secondaryColor;
    public final String firstColor;
    public final String secondColor;
    public final String color;

    public ColorPair(int id, String primaryColor, String secondaryColor) {
        this.id = id;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.firstColor = primaryColor;
        this.secondColor = secondaryColor;
        this.color = primaryColor;
    }
}
