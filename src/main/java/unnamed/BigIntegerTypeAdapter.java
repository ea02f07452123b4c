package unnamed;

import java.math.BigInteger;

public class BigIntegerTypeAdapter extends am7 {
    @Override
    public final Object b(w04 reader) {
        if (reader.u0() == 9) {
            reader.f0();
            return null;
        }
        String value = reader.s0();
        try {
            fm1.a(value);
            return new BigInteger(value);
        } catch (NumberFormatException e) {
            throw new y04(Analytics.buildMessage("Failed parsing '", value, "' as BigInteger; at path ") + reader.C(), e, (byte) 9);
        }
    }

    @Override
    public final void c(e14 writer, Object value) {
        writer.L((BigInteger) value);
    }
}
