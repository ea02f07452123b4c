// Stand-in for the JSON library's path markers: KEY_MARKER stands at a map level while its key is decoded.
package unnamed;

public final class Placeholders {
    public static final Object KEY_MARKER = new Object();
}
