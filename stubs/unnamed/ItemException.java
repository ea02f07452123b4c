// Stand-in for the parser exception that the media library throws when a frame header is not valid.
package unnamed;

public class ItemException extends Exception {
    public ItemException() {
    }
}
