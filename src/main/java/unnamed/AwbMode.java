/*
 * Small value type wrapping one byte. Two instances are equal exactly when their bytes match, and
 * the hash and text form come from that byte. ALL holds eight ready-made instances in a fixed
 * order.
 */
package unnamed;

import java.util.List;

public final class AwbMode {
    public final byte value;

    /**
     * The int is narrowed to a byte, so values outside -128..127 wrap; for example, 200 is stored
     * as -56.
     */
    public AwbMode(int value) {
        this.value = (byte) value;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof AwbMode) {
            byte valueOne = value;
            byte valueTwo = ((AwbMode) object).value;
            if (valueOne == valueTwo) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(value);
    }

    @Override
    public final String toString() {
        return KeyFormatter2.format(value, "AwbMode(value=", ")");
    }

    public static final List<AwbMode> ALL;

    static {
        // Slots are filled out of order, which gives ALL the byte values 0, 1, 6, 5, 2, 3, 8, 7 by
        // index.
        AwbMode[] arrayOfAwbMode = new AwbMode[8];
        AwbMode awbMode1 = new AwbMode((byte) 0);

        AwbMode awbMode2 = new AwbMode((byte) 1);

        AwbMode awbMode3 = new AwbMode((byte) 6);

        AwbMode awbMode4 = new AwbMode((byte) 5);

        AwbMode awbMode5 = new AwbMode((byte) 2);

        AwbMode awbMode6 = new AwbMode((byte) 3);

        AwbMode awbMode7 = new AwbMode((byte) 8);

        AwbMode awbMode = new AwbMode((byte) 7);

        arrayOfAwbMode[0] = awbMode1;
        arrayOfAwbMode[7] = awbMode;
        arrayOfAwbMode[6] = awbMode7;
        arrayOfAwbMode[5] = awbMode6;
        arrayOfAwbMode[4] = awbMode5;
        arrayOfAwbMode[3] = awbMode4;
        arrayOfAwbMode[2] = awbMode3;
        arrayOfAwbMode[1] = awbMode2;
        ALL = CollectionUtils4.listOf(arrayOfAwbMode);
    }
}
