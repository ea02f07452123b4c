/*
 * Applies to Samsung devices with device code A24, BEYOND0 or BEYOND2, and repairs JPEG bytes
 * taken from an image's first plane. getJpegBytes copies the buffer and keeps it from offset 0
 * when hasEoiMarker's header walk reaches 0xFFDA; otherwise it starts the output at the 0xFFD8
 * found by findEoiIndex.
 */
package androidx.camera.core.internal.compat.quirk;

import android.os.Build;

import androidx.camera.core.ImageProxy;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import quirk.Quirk;

public final class IncorrectJpegMetadataQuirk implements Quirk {
    public static final Set<String> affectedDevices = new HashSet<>(Arrays.asList("A24", "BEYOND0", "BEYOND2"));

    public static boolean shouldApply() {
        return isAffectedDevice();
    }

    public static boolean isAffectedDevice() {
        // The device code is uppercased with Locale.US to match the uppercase set entries, and the
        // brand compare ignores case.
        return "Samsung".equalsIgnoreCase(Build.BRAND) && affectedDevices.contains(Build.DEVICE.toUpperCase(Locale.US));
    }

    // Walks the segment headers after SOI looking for an 0xFFDA marker
    public final boolean hasEoiMarker(byte[] bytes) {
        int i = 2;
        while (i + 4 <= bytes.length) {
            byte b = bytes[i];
            if (b != -1) {
                break;
            } else if (b == -1 && bytes[i + 1] == -38) {
                return true;
            } else {
                // Skips the whole segment: the big-endian length at i+2 includes its own two
                // bytes, and the 2 adds the marker, so FF E0 00 10 at i=2 moves i to 2+16+2=20.
                i += ((bytes[i + 3] & 255) | ((bytes[i + 2] & 255) << 8)) + 2;
            }
        }
        return false;
    }

    // Position of the next 0xFFD8 marker after the leading one, or -1
    public final int findEoiIndex(byte[] bytes) {
        int i = 2;
        while (true) {
            int next = i + 1;
            if (next >= bytes.length) {
                return -1;
            }
            if (bytes[i] == -1 && bytes[next] == -40) {
                return i;
            }
            i = next;
        }
    }

    public byte[] getJpegBytes(ImageProxy imageProxy) {
        ImageProxy.PlaneProxy[] planes = imageProxy.getPlanes();
        int i = 0;
        ByteBuffer buffer = planes[0].getBuffer();
        byte[] bytes = new byte[buffer.capacity()];
        buffer.rewind();
        buffer.get(bytes);
        if (!hasEoiMarker(bytes)) {
            i = findEoiIndex(bytes);
            if (i == -1) {
                return bytes;
            }
        }
        // When the walk found 0xFFDA, i is still 0 and only bytes past the limit are dropped;
        // otherwise the output begins at the second 0xFFD8.
        return Arrays.copyOfRange(bytes, i, buffer.limit());
    }
}
