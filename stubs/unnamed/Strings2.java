// Stand-in for the shrunk string formatter of the futures library: %s placeholders filled in order.
package unnamed;

import java.util.concurrent.Future;

public class Strings2 {
    public static String format(String template, Future value) {
        return String.format(template, value);
    }
}
