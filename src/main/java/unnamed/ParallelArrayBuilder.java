/*
 * Accumulates typed field values in four pairs of parallel arrays, for ints, floats, strings and
 * booleans; index i of a keys array names the field whose value sits at index i of the matching
 * values array, and each count is the number of filled slots.
 */
package unnamed;

import java.util.Arrays;

public final class ParallelArrayBuilder {

    public int[] intKeys;
    public int[] intValues;
    public int intCount;
    public int[] floatKeys;
    public float[] floatValues;
    public int floatCount;
    public int[] stringKeys;
    public String[] stringValues;
    public int stringCount;
    public int[] boolKeys;
    public boolean[] boolValues;
    public int boolCount;

    public final void addFloat(int fieldId, float value) {
        // Doubles both arrays of the pair together so keys and values stay aligned: with capacity
        // 4, the fifth call copies to 8. The arrays must already exist with nonzero length, since
        // doubling zero leaves zero and the write below then fails.
        if (floatCount >= floatKeys.length) {
            floatKeys = Arrays.copyOf(floatKeys, floatKeys.length << 1);
            floatValues = Arrays.copyOf(floatValues, floatValues.length << 1);
        }
        floatKeys[floatCount] = fieldId;
        floatValues[floatCount++] = value;
    }

    public final void addInt(int fieldId, int value) {
        if (intCount >= intKeys.length) {
            intKeys = Arrays.copyOf(intKeys, intKeys.length << 1);
            intValues = Arrays.copyOf(intValues, intValues.length << 1);
        }
        intKeys[intCount] = fieldId;
        intValues[intCount++] = value;
    }

    public final void addString(int key, String value) {
        if (stringCount >= stringKeys.length) {
            stringKeys = Arrays.copyOf(stringKeys, stringKeys.length << 1);
            stringValues = Arrays.copyOf(stringValues, stringValues.length << 1);
        }
        stringKeys[stringCount] = key;
        stringValues[stringCount++] = value;
    }

    public final void addBoolean(int key, boolean value) {
        if (boolCount >= boolKeys.length) {
            boolKeys = Arrays.copyOf(boolKeys, boolKeys.length << 1);
            boolValues = Arrays.copyOf(boolValues, boolValues.length << 1);
        }
        boolKeys[boolCount] = key;
        boolValues[boolCount++] = value;
    }
}
