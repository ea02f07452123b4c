/*
 * Converts between Java strings and UTF-8 bytes. The type byte picks a hand-written codec (0) or
 * one built on String and StandardCharsets (any other value). The hand-written paths copy leading
 * ASCII in a tight loop, then handle multi-byte sequences, and the encoder falls back to
 * String.getBytes when it meets an unpaired surrogate. encodedLength works out a string's UTF-8
 * size without encoding it. A static helper also turns camera input data into an
 * InputConfiguration.
 */
package unnamed;

import android.hardware.camera2.params.InputConfiguration;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

public class Utf8Codec {
    /** The processor that the protobuf writer encodes strings with. */
    public static final Utf8Processor processor = new Utf8Processor();

    public final byte type;

    public Utf8Codec(byte type) {
        this.type = type;
    }

    /**
     * Encodes the whole string with the platform encoder, copies it into out starting at outIx,
     * and returns the index just past the last byte written.
     */
    public static int encodeUtf8Fallback(String in, byte[] out, int outIx, int outLim) {
        byte[] encodedString = in.getBytes(StandardCharsets.UTF_8);
        if (encodedString.length - outIx > outLim) {
            throw new ArrayIndexOutOfBoundsException(
                    "Not enough space in output buffer to encode UTF-8 string");
        }
        System.arraycopy(encodedString, 0, out, outIx, encodedString.length);
        return outIx + encodedString.length;
    }

    public static final InputConfiguration toInputConfiguration(
            final String cameraId, final ArrayList<InputConfigData> dataList) {
        // An empty list logs an error and gives null; a single item gives a plain
        // InputConfiguration from its width, height and format.
        if (dataList.isEmpty()) {
            Logger2.error(
                    "Call to create InputConfiguration but list of InputConfigData is empty.");
            return null;
        }
        if (dataList.size() == 1) {
            final InputConfigData inputConfigData = (InputConfigData) CollectionUtils3.first(dataList);
            return new InputConfiguration(
                    inputConfigData.width,
                    inputConfigData.height,
                    inputConfigData.format);
        }

        // With several items, each one becomes stream info from its width, height and the camera
        // id, and the first item's format applies to the whole configuration.
        final ArrayList streamInfoList = new ArrayList<>(
                ListSizeUtils.collectionSizeOrDefault(dataList, 10));

        for (final InputConfigData inputConfigData : dataList) {
            InputConfigFactory.requireApi();
            streamInfoList.add(
                    InputConfigFactory.createStreamInfo(
                            inputConfigData.width, inputConfigData.height, cameraId));
        }

        return InputConfigFactory.create(
                ((InputConfigData) CollectionUtils3.first(dataList)).format, streamInfoList);
    }

    public final String decodeUtf8(byte[] bytes, int index, int size)
            throws DecodeException {
        switch (type) {
            case 0:
                // OR-ing the three values gives a negative result if any of them is negative, so
                // one test rejects a negative index, a negative size, or a range past the end.
                // Length 10, index 8, size 4 gives 10 - 8 - 4 = -2 and throws.
                if ((index | size | (bytes.length - index - size)) < 0) {
                    throw new ArrayIndexOutOfBoundsException(
                            String.format("buffer length=%d, index=%d, size=%d", bytes.length, index, size));
                }
                int offset = index;
                final int limit = offset + size;

                // The longest possible resulting String is the same as the number of input bytes, when it is
                // all ASCII. For other cases, this over-allocates and we will truncate in the end.
                char[] resultArr = new char[size];
                int resultPos = 0;

                // This simple loop stops when we encounter a byte >= 0x80 (i.e. non-ASCII).
                while (offset < limit) {
                    byte b = bytes[offset];
                    if (b < 0) {
                        break;
                    }
                    offset++;
                    resultArr[resultPos++] = (char) b;
                }

                // Decodes the remaining 1-, 2-, 3- and 4-byte sequences, validating each one.
                while (offset < limit) {
                    byte byte1 = bytes[offset++];
                    if (byte1 >= 0) {
                        resultArr[resultPos++] = (char) byte1;
                        // Copies the run of ASCII characters that follows.
                        while (offset < limit) {
                            byte b = bytes[offset];
                            if (b < 0) {
                                break;
                            }
                            offset++;
                            resultArr[resultPos++] = (char) b;
                        }
                    } else if (byte1 < -32) {
                        if (offset >= limit) {
                            throw DecodeException.invalidUtf8();
                        }
                        byte byte2 = bytes[offset++];
                        if (byte1 < -62 || AnimatorUtils.isNotContinuationByte(byte2)) {
                            throw DecodeException.invalidUtf8();
                        }
                        resultArr[resultPos++] = (char) ((byte1 & 0x1f) << 6 | byte2 & 0x3f);
                    } else if (byte1 < -16) {
                        if (offset >= limit - 1) {
                            throw DecodeException.invalidUtf8();
                        }
                        byte byte2 = bytes[offset++];
                        byte byte3 = bytes[offset++];
                        if (AnimatorUtils.isNotContinuationByte(byte2)
                                || byte1 == -32 && byte2 < -96
                                || byte1 == -19 && byte2 >= -96
                                || AnimatorUtils.isNotContinuationByte(byte3)) {
                            throw DecodeException.invalidUtf8();
                        }
                        resultArr[resultPos++] = (char) ((byte1 & 0xf) << 12 | (byte2 & 0x3f) << 6 | byte3 & 0x3f);
                    } else {
                        if (offset >= limit - 2) {
                            throw DecodeException.invalidUtf8();
                        }
                        byte byte2 = bytes[offset++];
                        byte byte3 = bytes[offset++];
                        byte byte4 = bytes[offset++];
                        // The shifted-sum test rejects leads above 0xF4, second bytes below 0x90
                        // after 0xF0, and second bytes above 0x8F after 0xF4. For 0xF4, byte1 <<
                        // 28 is 2^30, so the shift stays 0 only when byte2 + 112 is negative, that
                        // is byte2 at most 0x8F.
                        if (AnimatorUtils.isNotContinuationByte(byte2)
                                || (byte2 + 112 + (byte1 << 28)) >> 30 != 0
                                || AnimatorUtils.isNotContinuationByte(byte3)
                                || AnimatorUtils.isNotContinuationByte(byte4)) {
                            throw DecodeException.invalidUtf8();
                        }
                        int codepoint = (byte1 & 0x7) << 18 | (byte2 & 0x3f) << 12 | (byte3 & 0x3f) << 6 | byte4 & 0x3f;
                        // The code point is split into a surrogate pair, since 55232 is 0xD7C0 and
                        // 56320 is 0xDC00. U+1F600 gives 0x7D + 0xD7C0 = 0xD83D and 0x200 + 0xDC00
                        // = 0xDE00.
                        resultArr[resultPos++] = (char) ((codepoint >>> 10) + 55232);
                        resultArr[resultPos++] = (char) ((codepoint & 0x3ff) + 56320);
                    }
                }
                // Only the filled prefix of the array, which may be larger than needed, becomes
                // the string.
                return new String(resultArr, 0, resultPos);
            default:
                String resultStr = new String(bytes, index, size, StandardCharsets.UTF_8);

                // Bad input decodes to U+FFFD. Re-encoding and comparing with the source bytes
                // tells a real U+FFFD in valid input apart from a substitution.
                if (resultStr.indexOf('\uFFFD') >= 0) {
                    byte[] expectedBytes = resultStr.getBytes(StandardCharsets.UTF_8);
                    byte[] actualBytes = Arrays.copyOfRange(bytes, index, index + size);
                    if (!Arrays.equals(expectedBytes, actualBytes)) {
                        // The bytes did not correspond to a valid UTF-8 string.
                        throw DecodeException.invalidUtf8();
                    }
                }

                return resultStr;
        }
    }

    public final int encodeUtf8(String in, byte[] out, int outIx, int outLim) {
        switch (type) {
            case 0:
                int utf16Length = in.length();
                // j is the exclusive end of the writable range, outIx + outLim, so outLim works as
                // a byte count.
                int j = outIx + outLim;
                int i = 0;
                int outIx2;

                // Copy the leading ASCII characters directly (this includes single-byte UTF-8
                // sequences such as NUL).
                while (i < utf16Length && i + outIx < j) {
                    char c = in.charAt(i);
                    if (c >= 0x80) {
                        break;
                    }
                    out[i + outIx] = (byte) c;
                    i++;
                }
                // All-ASCII input ends here at one byte per char.
                if (i == utf16Length) {
                    outIx2 = outIx + utf16Length;
                } else {
                    // Ensure cumulative values are maintained before going to the slow path.
                    outIx2 = outIx + i;
                    while (i < utf16Length) {
                        char c = in.charAt(i);

                        if (c < 0x80 && outIx2 < j) {
                            // One byte (0xxx xxxx)
                            out[outIx2++] = (byte) c;

                        } else if (c < 0x800 && outIx2 <= j - 2) { // Two bytes (110x xxxx)
                            // Doesn't reach this branch when c < 0x80, so will never store 0xC0 at
                            // outIx2. Doesn't reach this branch when
                            // Character.MIN_SURROGATE <= c <= Character.MAX_SURROGATE.
                            out[outIx2++] = (byte) (0xC0 | (c >>> 6));
                            out[outIx2++] = (byte) (0x80 | (0x3F & c));
                        } else if ((c < Character.MIN_SURROGATE || Character.MAX_SURROGATE < c) && outIx2 <= j - 3) {
                            // Three bytes (1110 xxxx)
                            out[outIx2++] = (byte) (0xE0 | (c >>> 12));
                            out[outIx2++] = (byte) (0x80 | (0x3F & (c >>> 6)));
                            out[outIx2++] = (byte) (0x80 | (0x3F & c));

                        } else if (outIx2 <= j - 4) { // Four bytes (1111 xxxx)
                            char low;

                            i++;
                            if (i == in.length() || !Character.isSurrogatePair(c, (low = in.charAt(i)))) {
                                // An unpaired high surrogate, or a low one on its own, re-encodes
                                // the whole string through the fallback, starting again at outIx.
                                return encodeUtf8Fallback(in, out, outIx, outLim);
                            }
                            int codePoint = Character.toCodePoint(c, low);
                            out[outIx2++] = (byte) (0xF0 | (codePoint >>> 18));
                            out[outIx2++] = (byte) (0x80 | (0x3F & (codePoint >>> 12)));
                            out[outIx2++] = (byte) (0x80 | (0x3F & (codePoint >>> 6)));
                            out[outIx2++] = (byte) (0x80 | (0x3F & codePoint));
                        } else {
                            // If we are surrogates and we're not a surrogate pair, fall back to String.getBytes.
                            if (Character.MIN_SURROGATE <= c && c <= Character.MAX_SURROGATE
                                    && (i + 1 == in.length() || !Character.isSurrogatePair(c, in.charAt(i + 1)))) {
                                return encodeUtf8Fallback(in, out, outIx, outLim);
                            }
                            throw new ArrayIndexOutOfBoundsException(
                                    "Not enough space in output buffer to encode UTF-8 string");
                        }
                        i++;
                    }
                }

                return outIx2;
            default:
                return encodeUtf8Fallback(in, out, outIx, outLim);
        }
    }

    public int encodedLength(String sequence) {
        int utf16Length = sequence.length();
        int utf8Length = utf16Length;
        int i = 0;

        // Each char counts as one byte to begin with; the loops add the extra bytes.
        while (i < utf16Length && sequence.charAt(i) < 0x80) {
            i++;
        }
        while (i < utf16Length) {
            char c = sequence.charAt(i);
            if (c < 0x800) {
                // (0x7f - c) >>> 31 is 1 when c is above 0x7F and 0 otherwise. For c = 0xE9 the
                // difference is negative, so the second byte is counted.
                utf8Length += ((0x7f - c) >>> 31);
                i++;
                continue;
            }
            try {
                // From the first char at or above 0x800, remainingLength counts the extra bytes
                // for the rest of the string and the loop ends. If that throws CodecException, a
                // real encoding's length is returned instead.
                utf8Length += Utf8Length.remainingLength(i, sequence);
            } catch (CodecException e) {
                return sequence.getBytes(StandardCharsets.UTF_8).length;
            }
            break;
        }
        // A total below the char count is treated as int overflow and reported with 2^32 added
        // back to the wrapped value.
        if (utf8Length < utf16Length) {
            Preconditions.utf8LengthOverflow(((long) utf8Length) + (1L << 32));
            return 0;
        } else {
            return utf8Length;
        }
    }
}
