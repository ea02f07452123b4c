package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Stored document fields read back as values. */
public class MediaAndDocumentsTest {
    private final ClickAndTouchHandler reader = new ClickAndTouchHandler((byte) 0);

    @Test
    public void geoPointKeepsItsCoordinates() {
        LatLngPoint point = (LatLngPoint) reader.decodeValue(new Bound(8, new Bound.GeoPoint(51.5073509, -0.1277583)));
        assertEquals(51.5073509, point.latitude, 0.0);
        assertEquals(-0.1277583, point.longitude, 0.0);
    }

    @Test
    public void plainBytesReadAsBinaryOfSubtypeZero() {
        BinaryValue value = (BinaryValue) reader.decodeValue(new Bound(18, new ByteString2(new byte[] {1, 2, 3})));
        assertEquals(0, value.subtype);
        assertArrayEquals(new byte[] {1, 2, 3}, value.data.data);
    }
}
