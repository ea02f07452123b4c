// Stand-in for the tag manager's resource parse exception: the container resource could not be read.
package unnamed;

public class ResourceParseException extends Exception {
    public ResourceParseException(String message) {
        super(message);
    }
}
