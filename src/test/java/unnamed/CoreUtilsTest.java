package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayOutputStream;
import org.junit.Test;

/** Small helpers of the app's shared code that no screen reaches: formatting, streams, value types. */
public class CoreUtilsTest {

    @Test
    public void placeholdersTakeTheArgumentsInOrder() {
        assertEquals("1 of 2 [3]", Equivalence.lenientFormat("%s of %s", 1, 2, 3));
        assertEquals("1 of 2 [3]", ImageUtils.formatPlaceholders("%s of %s", 1, 2, 3));
        assertEquals("1 of 2 [3]", TextViewDelegate.format("%s of %s", 1, 2, 3));
    }

    @Test
    public void plainStreamWritesASingleByte() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ByteOrderedOutputStream(bytes).writeByte(7);
        assertArrayEquals(new byte[] {7}, bytes.toByteArray());
    }

    @Test
    public void binaryImageIsNotEqualToAnotherKindOfImage() {
        BinaryImageInfo image = new BinaryImageInfo(4096, 512, "libapp.so", null);
        assertFalse(image.equals(new AbstractBinaryImage() {}));
    }
}
