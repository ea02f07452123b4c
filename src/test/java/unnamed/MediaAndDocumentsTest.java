package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import org.junit.Test;

/** Stored document fields read back as values, a media track whose samples are skipped, and a stored encrypted keyset. */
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

    @Test
    public void skippingPastTheEndFailsWhenTheEndIsNotAllowed() throws Exception {
        ExtractorInput ended = (buffer, offset, length) -> -1;
        assertEquals(-1, new DiscardingTrackOutput().read(ended, 10, true));
        assertThrows(EOFException.class, () -> new DiscardingTrackOutput().read(ended, 10, false));
    }

    @Test
    public void encryptedKeysetEndingInAnEmptyKeysetInfoIsRead() throws Exception {
        // The encrypted keyset (field 2), then a keyset info (field 3) with no field set, which protobuf writes empty.
        byte[] stored = {0x12, 3, 1, 2, 3, 0x1a, 0};
        ProtoSettingsMessage message = ProtoSettingsMessage.parseFrom(new ByteArrayInputStream(stored), null);
        assertArrayEquals(new byte[] {1, 2, 3}, message.getUnknownFields().toByteArray());
    }
}
