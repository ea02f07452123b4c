// Stand-in for the crypto library's parser registry: its default key parser entry.
package unnamed;

public final class ParserRegistry {
    public static final ParserEntry DEFAULT = new ParserEntry();
}
