// Stand-in for the animation library's JSON reader options (Lottie's JsonReader.Options): the names a reader's
// selectName matches, by position.
package unnamed;

public final class JsonNames {
    public final String[] names;

    public JsonNames(String[] names) {
        this.names = names;
    }

    public static JsonNames createJsonStrings(String... names) {
        return new JsonNames(names.clone());
    }
}
