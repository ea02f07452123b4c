// Stand-in for the renamed request template of the image request builder: the defaults a request starts from.
package unnamed;

public class Template {
    public Object value;

    public Template(Object value) {
        this.value = value;
    }

    // The template's text in a request's description.
    public static String describe(Object value) {
        return String.valueOf(value);
    }
}
