/*
 * Calls small shared helpers directly, with no Android runtime, and checks one concrete input and
 * output for each. Private builders turn barcode output into text and make camera surface entries
 * for the matcher test.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;

/** Small helpers of the app's shared code that no screen reaches: formatting, streams, value types. */
public class CoreUtilsTest {

    @Test
    public void placeholdersTakeTheArgumentsInOrder() {
        // Two placeholders are given three arguments; each helper is expected to fill them in
        // order and append the extra one in brackets.
        assertEquals("1 of 2 [3]", Equivalence.lenientFormat("%s of %s", 1, 2, 3));
        assertEquals("1 of 2 [3]", ImageUtils.formatPlaceholders("%s of %s", 1, 2, 3));
        assertEquals("1 of 2 [3]", TextViewDelegate.format("%s of %s", 1, 2, 3));
    }

    @Test
    public void plainStreamWritesASingleByte() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // writeByte is given the int 7 and is expected to write exactly one byte.
        new ByteOrderedOutputStream(bytes).writeByte(7);
        assertArrayEquals(new byte[] {7}, bytes.toByteArray());
    }

    @Test
    public void binaryImageIsNotEqualToAnotherKindOfImage() {
        BinaryImageInfo image = new BinaryImageInfo(4096, 512, "libapp.so", null);
        assertFalse(image.equals(new AbstractBinaryImage() {}));
    }

    @Test
    public void clockWithoutAnOffsetTellsTheCurrentTime() {
        // The call is bracketed by two readings of the system clock, so with no offset the result
        // must fall between them.
        long before = System.currentTimeMillis();
        long now = new OffsetClock().millis();
        assertTrue(before <= now && now <= System.currentTimeMillis());
    }

    @Test
    public void fewerSurfacesThanTheCombinationMatchPartOfIt() {
        PermutationMatcher combination = new PermutationMatcher();
        OutputConfig preview = surface(ConfigSize.PREVIEW, "PRIV");
        combination.addEntry(preview);
        // The combination has a PREVIEW PRIV slot and a MAXIMUM JPEG slot. The single VGA PRIV
        // request is expected to match only the preview entry, and the same object is returned.
        combination.addEntry(surface(ConfigSize.MAXIMUM, "JPEG"));
        ArrayList wanted = new ArrayList(Arrays.asList(surface(ConfigSize.VGA, "PRIV")));
        assertEquals(Arrays.asList(preview), combination.findMatch(wanted));
    }

    @Test
    public void hashPrintsItsBytesAsHex() {
        // Each byte is expected as two lowercase hex digits with its leading zero kept: 0x0f gives
        // "0f".
        assertEquals("0fa0", new ByteArrayHashImpl(new byte[] {0x0f, (byte) 0xa0}).toString());
    }

    @Test
    public void codabarTakesTheAlternateStartAndStopCharacters() {
        // Start, data and stop characters are expected to be separated by one narrow '0' module,
        // and the T start and T stop give the same pattern.
        assertEquals("1011001001" + "0" + "101011001" + "0" + "1011001001",
                modules(new CodabarEncoder().encodeContent("T1T")));
    }

    @Test
    public void codabarEncodesItsTenModulePunctuation() {
        assertEquals("1011001001" + "0" + "1101011011" + "0" + "1011001001",
                modules(new CodabarEncoder().encodeContent("A:A")));
    }

    @Test
    public void aFailedCoroutineGoesToTheHandlerInItsContext() {
        ArrayList<Throwable> handled = new ArrayList<>();
        ExceptionHandlerElement handler = new ExceptionHandlerElement() {
            @Override
            public ContextKey getKey() {
                // The handler's key is StreakManager.TYPE_1, and the test expects the failure to
                // reach handleException exactly once.
                return StreakManager.TYPE_1;
            }

            @Override
            public void handleException(TaskContext context, Throwable exception) {
                handled.add(exception);
            }
        };
        RuntimeException failure = new RuntimeException("failed");
        CoroutineExceptionHandlers.handleCoroutineException(handler, failure);
        assertEquals(Arrays.asList(failure), handled);
    }

    /**
     * Turns each bar into '1' and each space into '0', so a whole pattern can be compared as one
     * string.
     */
    private static String modules(boolean[] bars) {
        StringBuilder text = new StringBuilder();
        for (boolean bar : bars) {
            text.append(bar ? '1' : '0');
        }
        return text.toString();
    }

    private static OutputConfig surface(ConfigSize size, String type) {
        OutputConfig config = new OutputConfig();
        config.size = size;
        config.type = type;
        config.mode = UsageMode.DEFAULT;
        return config;
    }
}
