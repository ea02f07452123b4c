// Stand-in for a renamed library internal (MessageFormatter); only the members the code calls.
package unnamed;

public class MessageFormatter {

    // The message of a position index out of range: negative, or greater than the size.
    public static String badPositionIndex(int index, int size, String desc) {
        if (index < 0) {
            return desc + " (" + index + ") must not be negative";
        }
        if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        }
        return desc + " (" + index + ") must not be greater than size (" + size + ")";
    }
}
