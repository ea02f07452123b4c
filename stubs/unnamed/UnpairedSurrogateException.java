// Stand-in for the UTF-8 encoder's exception for a surrogate char without its pair.
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(String message) {
        super(message);
    }
}
