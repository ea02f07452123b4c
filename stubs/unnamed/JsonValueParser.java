// Stand-in for Lottie's value parser: reads one animated value from the composition JSON at the display scale.
package unnamed;

public interface JsonValueParser {
    Object parse(JsonReader reader, float scale);
}
