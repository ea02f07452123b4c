package unnamed;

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
}
