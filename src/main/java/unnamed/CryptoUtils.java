/*
 * Two separate helpers. wrapStorageError decides whether a FileNotFoundException from storage
 * access is returned as is or wrapped; it checks a per-user system property and then tries to
 * create a test file. poly1305Mac computes a 16-byte Poly1305 tag over the ciphertext using 26-bit
 * limb arithmetic. Both read and write 32-bit little-endian words through the two int helpers.
 */
package unnamed;

import android.os.Parcel;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Arrays;

public abstract class CryptoUtils {

	/**
	 * Returns the given exception unchanged in three cases: the current user's property reports
	 * credential-encrypted storage as available, baseDir is null, or a test file can be created in
	 * baseDir. It returns a WrappedException2 when creating that file throws IOException.
	 */
	public static final Exception wrapStorageError(String baseDir, FileNotFoundException fileNotFoundException) {
		boolean isFbeEnabled = false;
		try {
			final Class<?> systemProperties = Class.forName("android.os.SystemProperties");
			final Method snapshotMethod = systemProperties.getMethod("get", String.class, String.class);
			String currentUser;
			int sdkVersionInt = 0;
			try {
				// The first int of the parcelled UserHandle becomes the user number in the
				// property key. For example, 0 gives the key 0.ce_available, and a read failure
				// also leaves 0.
				Parcel parcel = Parcel.obtain();
				android.os.Process.myUserHandle().writeToParcel(parcel, 0);
				parcel.setDataPosition(0);
				sdkVersionInt = parcel.readInt();
			} catch (Throwable e) {
				// keeps user 0 when the user handle cannot be read
			}
			currentUser = Integer.toString(sdkVersionInt);
			isFbeEnabled = ((String) snapshotMethod.invoke(null, currentUser + ".ce_available", "false")).equals
					("true");
		} catch (Throwable e) {
			// A failed property lookup is recorded on the original exception as suppressed, and
			// the file probe below still runs.
			ErrorReporter.addSuppressed(fileNotFoundException, e);
		}
		if (isFbeEnabled || null == baseDir) {
			return fileNotFoundException;
		}
		// probes whether a file can be created in the directory
		File siblingDeCePath = new File(baseDir, "siblingTestFile.txt");
		// A leftover probe file is removed first, so the create call tests the directory afresh.
		if (siblingDeCePath.exists()) {
			//noinspection ResultOfMethodCallIgnored
			siblingDeCePath.delete();
		}
		try {
			//noinspection ResultOfMethodCallIgnored
			siblingDeCePath.createNewFile();
			// Any create that does not throw, even one returning false, counts as success and
			// returns the original exception.
			return fileNotFoundException;
		} catch (IOException e) {
			return new WrappedException2(fileNotFoundException);
		} finally {
			//noinspection ResultOfMethodCallIgnored
			siblingDeCePath.delete();
		}
	}

	/**
	 * Combines four bytes from offset, lowest byte first, into an unsigned 32-bit value in a long.
	 * For example, bytes 01 00 00 80 give 0x80000001. offset + 3 must be inside the array.
	 */
	public static long readLittleEndianInt(byte[] data, int offset) {
		return ((data[offset] & 0xFFL)
				        | ((data[offset + 1] & 0xFFL) << 8)
				        | ((data[offset + 2] & 0xFFL) << 16)
				        | ((data[offset + 3] & 0xFFL) << 24)) & 0xffffffffL;
	}

	// Poly1305: the first 16 key bytes give r, the last 16 bytes are added to the result.
	public static byte[] poly1305Mac(byte[] macKey, byte[] ciphertext) {
		// Splits r into five 26-bit limbs, each read from the byte holding the limb's lowest bit
		// and shifted past bits already used. For example, limb 1 covers bits 26 to 51: it is read
		// from byte 3 and shifted right by 2. The masks also clear the bits Poly1305 clamps.
		long r0 = readLittleEndianInt(macKey, 0) & 0x3ffffffL;
		long r1 = (readLittleEndianInt(macKey, 3) >> 2) & 0x3ffff03L;
		long r2 = (readLittleEndianInt(macKey, 6) >> 4) & 0x3ffc0ffL;
		long r3 = (readLittleEndianInt(macKey, 9) >> 6) & 0x3f03fffL;
		long r4 = (readLittleEndianInt(macKey, 12) >> 8) & 0x00fffffL;

		// Holds up to 16 message bytes plus the appended 1 byte. A short final block therefore
		// becomes the data, then 1, then zeros.
		byte[] w = new byte[17];
		long h0 = 0;
		long h1 = 0;
		long h2 = 0;
		long h3 = 0;
		long h4 = 0;
		int bytesRead = 0;
		int totalLength = ciphertext.length;
		// An empty ciphertext skips the loop, so the tag is just the key's last 16 bytes.
		while (bytesRead < totalLength) {
			int remaining = totalLength - bytesRead;
			int len = Math.min(16, remaining);

			System.arraycopy(ciphertext, bytesRead, w, 0, len);
			w[len] = 1;
			if (len != 16) Arrays.fill(w, len + 1, 17, (byte) 0);
			long d0 = readLittleEndianInt(w, 0) & 0x3ffffffL;
			long d1 = (readLittleEndianInt(w, 3) >> 2) & 0x3ffffffL;
			long d2 = (readLittleEndianInt(w, 6) >> 4) & 0x3ffffffL;
			long d3 = readLittleEndianInt(w, 9) >> 6;
			// The top limb covers bits 104 to 129, so w[16] is shifted to bit 24 and adds 2^128
			// for a full block. A shorter block has its 1 byte inside the first 16 bytes instead.
			long d4 = (readLittleEndianInt(w, 12) >> 8) | (w[16] << 24);
			h0 += d0;
			h1 += d1;
			h2 += d2;
			h3 += d3;
			h4 += d4;

			// Multiplying by 5 folds product terms at or above 2^130 back down, because 2^130 is
			// congruent to 5 modulo 2^130 - 5.
			long s1 = r1 * 5;
			long s2 = r2 * 5;
			long s3 = r3 * 5;
			long s4 = r4 * 5;

			// Each m is one column of h times r, with the carry of the column before it added in.
			long m0 = h0 * r0 + h1 * s4 + h2 * s3 + h3 * s2 + h4 * s1;
			long m1 = h0 * r1 + h1 * r0 + h2 * s4 + h3 * s3 + h4 * s2 + (m0 >> 26);
			long m2 = h0 * r2 + h1 * r1 + h2 * r0 + h3 * s4 + h4 * s3 + (m1 >> 26);
			long m3 = h0 * r3 + h1 * r2 + h2 * r1 + h3 * r0 + h4 * s4 + (m2 >> 26);
			long m4 = h0 * r4 + h1 * r3 + h2 * r2 + h3 * r1 + h4 * r0 + (m3 >> 26);
			// The carry out of the top limb wraps to the bottom limb multiplied by 5.
			long c = (m4 >> 26) * 5 + (m0 & 0x3ffffffL);
			h0 = c & 0x3ffffffL;
			h1 = (m1 & 0x3ffffffL) + (c >> 26);
			h2 = m2 & 0x3ffffffL;
			h3 = m3 & 0x3ffffffL;
			h4 = m4 & 0x3ffffffL;
			bytesRead += len;
		}

		// After the last block, the carries are fully propagated so every limb is below 2^26.
		h2 = h2 + (h1 >> 26);
		h1 = h1 & 0x3ffffffL;
		h3 = h3 + (h2 >> 26);
		h2 = h2 & 0x3ffffffL;
		h4 = h4 + (h3 >> 26);
		h3 = h3 & 0x3ffffffL;
		h0 = h0 + 5 * (h4 >> 26);
		h4 = h4 & 0x3ffffffL;
		h1 = h1 + (h0 >> 26);
		h0 = h0 & 0x3ffffffL;

		// g is h + 5 - 2^130. When g is non-negative, h was at least the modulus, and g is the
		// reduced value.
		long g0 = h0 + 5;
		long g1 = h1 + (g0 >> 26);
		g0 &= 0x3ffffff;
		long g2 = h2 + (g1 >> 26);
		g1 &= 0x3ffffff;
		long g3 = h3 + (g2 >> 26);
		g2 &= 0x3ffffff;
		long g4 = h4 + (g3 >> 26) - (1L << 26);
		g3 &= 0x3ffffff;

		// all ones when g4 is negative, i.e. h is already below the modulus
		long t = g4 >> 63;
		// The mask picks h or g limb by limb without a branch.
		h0 = (h0 & t) | (g0 & ~t);
		h1 = (h1 & t) | (g1 & ~t);
		h2 = (h2 & t) | (g2 & ~t);
		h3 = (h3 & t) | (g3 & ~t);
		h4 = (h4 & t) | (g4 & ~t);

		// Repacks the five 26-bit limbs into four 32-bit words, then adds the key's last 16 bytes
		// with carries between words. The carry out of the top word is dropped, giving the sum
		// modulo 2^128.
		h0 = h0 | (h1 << 26);
		h1 = (h1 >> 6) | (h2 << 20);
		h2 = (h2 >> 12) | (h3 << 14);
		h3 = (h3 >> 18) | (h4 << 8);
		h0 = readLittleEndianInt(macKey, 16) + (h0 & 0xffffffffL);
		h1 = readLittleEndianInt(macKey, 20) + (h1 & 0xffffffffL) + (h0 >> 32);
		h2 = readLittleEndianInt(macKey, 24) + (h2 & 0xffffffffL) + (h1 >> 32);
		h3 = readLittleEndianInt(macKey, 28) + (h3 & 0xffffffffL) + (h2 >> 32);

		byte[] h = new byte[16];
		writeLittleEndianInt(h, h0 & 0xffffffffL, 0);
		writeLittleEndianInt(h, h1 & 0xffffffffL, 4);
		writeLittleEndianInt(h, h2 & 0xffffffffL, 8);
		writeLittleEndianInt(h, h3 & 0xffffffffL, 12);

		return h;
	}

	/**
	 * Writes the low 32 bits of value as four bytes, lowest byte first. It is the inverse of
	 * readLittleEndianInt.
	 */
	public static void writeLittleEndianInt(byte[] data, long value, int offset) {
		for (int i = 0; i < 4; i++) {
			data[offset + i] = (byte) (value & 0xff);
			value >>= 8;
		}
	}
}
