// Stand-in for a renamed library class that ColorStateListInflater, MultiTypeAdapter2, ThemeUtils use.
package unnamed;

public class StyleableAttrs {
    public static Object expandableLayout;

    public static Object TEXT_APPEARANCE;
}
