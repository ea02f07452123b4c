// Stand-in for the media library's renamed FLAC frame header reader: the number of samples in a frame from the
// header's block size code (FLAC format: 1 is 192, 2-5 are 576 << (code - 2), 6 and 7 read the size minus one from
// the next 8 or 16 bits, 8-15 are 256 << (code - 8); 0 is reserved, -1).
package unnamed;

public final class FrameHeaderReader {
    public static int readBlockSize(int code, ByteReader data) {
        switch (code) {
            case 1:
                return 192;
            case 2:
            case 3:
            case 4:
            case 5:
                return 576 << (code - 2);
            case 6:
                return data.readUnsignedByte() + 1;
            case 7:
                return data.readUnsignedShort() + 1;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                return 256 << (code - 8);
            default:
                return -1;
        }
    }
}
