// Stand-in for BodyConverterFactory (renamed library class).
package unnamed;

public class BodyConverterFactory {
}
