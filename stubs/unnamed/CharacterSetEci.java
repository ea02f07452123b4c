// Stand-in for the barcode library's ECI character sets: the ECI values of a charset, looked up by its names.
package unnamed;

import java.util.HashMap;

public final class CharacterSetEci {
    /**
     * Holds fewer names than the barcode library's table, which also has Cp437 and ISO-8859-6, -8,
     * -9, -10, -13, -14 and -16; those names find nothing here.
     */
    public static final HashMap<String, CharacterSetEci> NAME_TO_ECI = new HashMap<>();

    public final int[] values;

    static {
        add(new int[]{1, 3}, "ISO-8859-1", "ISO8859_1");
        add(new int[]{4}, "ISO-8859-2", "ISO8859_2");
        add(new int[]{5}, "ISO-8859-3", "ISO8859_3");
        add(new int[]{6}, "ISO-8859-4", "ISO8859_4");
        add(new int[]{7}, "ISO-8859-5", "ISO8859_5");
        add(new int[]{9}, "ISO-8859-7", "ISO8859_7");
        add(new int[]{13}, "ISO-8859-11", "ISO8859_11");
        add(new int[]{17}, "ISO-8859-15", "ISO8859_15");
        add(new int[]{20}, "Shift_JIS", "SJIS");
        add(new int[]{21}, "windows-1250", "Cp1250");
        add(new int[]{22}, "windows-1251", "Cp1251");
        add(new int[]{23}, "windows-1252", "Cp1252");
        add(new int[]{24}, "windows-1256", "Cp1256");
        add(new int[]{25}, "UTF-16BE", "UnicodeBig");
        add(new int[]{26}, "UTF-8", "UTF8");
        add(new int[]{27, 170}, "US-ASCII", "ASCII");
        add(new int[]{28}, "Big5");
        add(new int[]{29}, "GB18030", "GB2312", "EUC_CN", "GBK");
        add(new int[]{30}, "EUC-KR", "EUC_KR");
    }

    private CharacterSetEci(int[] values) {
        this.values = values;
    }

    private static void add(int[] values, String... names) {
        CharacterSetEci eci = new CharacterSetEci(values);
        for (String name : names) {
            NAME_TO_ECI.put(name, eci);
        }
    }
}
