/*
 * Expands a short code into a longer one by inserting a run of zeros into characters 1 to 6. Where
 * the zeros go depends on character 6. The leading character is kept as it is, and any eighth
 * character is kept after the expanded digits.
 */
package unnamed;

public abstract class CodeFormatter extends BaseCodeFormatter {

    public static final int[] codeIndexes = new int[]{0, 11, 13, 14, 19, 25, 28, 21, 22, 26};

    public static final int[][] codeTables = new int[][]{
            {56, 52, 50, 49, 44, 38, 35, 42, 41, 37},
            {7, 11, 13, 14, 19, 25, 28, 21, 22, 26}
    };

    public static String formatCode(String code) {
        char[] parsedChars = new char[6];
        // Copies characters 1 to 6, so the code needs at least 7 characters or getChars throws
        // StringIndexOutOfBoundsException.
        code.getChars(1, 7, parsedChars, 0);
        StringBuilder builder;
        char lastChar;
        (builder = new StringBuilder(12)).append(code.charAt(0));
        // Example traces: "A123450" gives A, 12, 0, 0000, 345, which is "A1200000345". "A123453"
        // gives "A1230000045". "A123457" gives A, 12345, 0000, 7, which is "A1234500007".
        switch (lastChar = parsedChars[5]) {
            case '0':
            case '1':
            case '2':
                builder.append(parsedChars, 0, 2);
                builder.append(lastChar);
                builder.append("0000");
                builder.append(parsedChars, 2, 3);
                break;
            case '3':
                builder.append(parsedChars, 0, 3);
                builder.append("00000");
                builder.append(parsedChars, 3, 2);
                break;
            case '4':
                builder.append(parsedChars, 0, 4);
                builder.append("00000");
                builder.append(parsedChars[4]);
                break;
            default:
                builder.append(parsedChars, 0, 5);
                builder.append("0000");
                builder.append(lastChar);
                break;
        }
        // With an eighth character the result reaches 12 characters, which is the builder's
        // initial capacity.
        if (code.length() >= 8) {
            builder.append(code.charAt(7));
        }
        return builder.toString();
    }
}
