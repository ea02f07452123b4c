// Stand-in for the media library's AV1 sequence header: the fields of a sequence header OBU (type 1) that a frame
// header's reading depends on, read as the AV1 bitstream lays them out. Timing and decoder model info are not
// followed (InvalidFrameException), as the frame header reader does not follow them either.
package unnamed;

import java.nio.ByteBuffer;

public class DecodeParams {
    public boolean reducedStillPictureHeader;
    public boolean decoderModelInfoPresent;
    public boolean frameIdNumbersPresent;
    // true when the frame header carries the choice (the sequence says "select", value 2)
    public boolean forceScreenContentTools;
    public boolean forceIntegerMv;
    public int orderHintBits;

    public DecodeParams(FrameHeader obu) throws InvalidFrameException {
        if (obu.type != 1) {
            throw new InvalidFrameException();
        }
        ByteBuffer payload = obu.payload.asReadOnlyBuffer();
        byte[] data = new byte[payload.remaining()];
        payload.get(data);
        BitReader bits = new BitReader(data, data.length);
        bits.skipBits(4); // seq_profile, still_picture
        reducedStillPictureHeader = bits.readBit();
        if (reducedStillPictureHeader) {
            bits.skipBits(5); // seq_level_idx[0]
        } else {
            if (bits.readBit()) { // timing_info_present_flag
                throw new InvalidFrameException();
            }
            boolean initialDisplayDelayPresent = bits.readBit();
            int operatingPoints = bits.readBits(5) + 1;
            for (int i = 0; i < operatingPoints; i++) {
                bits.skipBits(12); // operating_point_idc
                if (bits.readBits(5) > 7) { // seq_level_idx
                    bits.skipBit(); // seq_tier
                }
                if (initialDisplayDelayPresent && bits.readBit()) {
                    bits.skipBits(4);
                }
            }
        }
        int widthBits = bits.readBits(4) + 1;
        int heightBits = bits.readBits(4) + 1;
        bits.skipBits(widthBits);
        bits.skipBits(heightBits);
        if (!reducedStillPictureHeader) {
            frameIdNumbersPresent = bits.readBit();
            if (frameIdNumbersPresent) {
                bits.skipBits(7);
            }
        }
        bits.skipBits(3); // use_128x128_superblock, enable_filter_intra, enable_intra_edge_filter
        if (reducedStillPictureHeader) {
            forceScreenContentTools = true;
            forceIntegerMv = true;
            orderHintBits = 0;
            return;
        }
        bits.skipBits(4); // interintra compound, masked compound, warped motion, dual filter
        boolean enableOrderHint = bits.readBit();
        if (enableOrderHint) {
            bits.skipBits(2); // jnt_comp, ref_frame_mvs
        }
        boolean screenContentTools;
        if (bits.readBit()) { // seq_choose_screen_content_tools
            forceScreenContentTools = true;
            screenContentTools = true;
        } else {
            screenContentTools = bits.readBit();
        }
        if (screenContentTools) {
            forceIntegerMv = bits.readBit(); // seq_choose_integer_mv: the frame header chooses
            if (!forceIntegerMv) {
                bits.skipBit(); // seq_force_integer_mv
            }
        } else {
            forceIntegerMv = true;
        }
        orderHintBits = enableOrderHint ? bits.readBits(3) + 1 : 0;
    }
}
