/*
 * Allocates a float buffer whose length is the product of the given dimensions, and keeps both the
 * dimensions and that size. An empty dimension array fails.
 */
package unnamed;

public final class ShapeBuffer {

	public int[] dims;
	public int size;

	public float[] data;

	public ShapeBuffer(int[] iArr) {
		this.dims = iArr;
		if (iArr.length == 0) {
			ErrorUtils.fail("Empty array can't be reduced.");
			throw null;
		}
		// The loop multiplies dims[1] through the last dimension onto dims[0]. For example, [2, 3,
		// 4] gives 24, and a single dimension [5] gives 5 with no loop steps.
		int product = iArr[0];
		int index = 1;
		IntStep range = new IntSpan(1, iArr.length - 1, 1);
		int last = range.last;
		int step = range.step;
		int hasNext;
		if (step > 0 ? 1 <= last : 1 >= last) {
			hasNext = 1;
		} else {
			hasNext = 0;
		}
		if (hasNext == 0) {
			index = last;
		}
		while (hasNext != 0) {
			int next;
			if (index == last) {
				if (hasNext == 0) {
					ErrorLogger.noSuchElement();
					throw null;
				}
				hasNext = 0;
				next = index;
			} else {
				next = index + step;
			}
			product *= iArr[index];
			index = next;
		}
		this.size = product;
		// A zero dimension gives an empty buffer. A product that overflows int can turn negative,
		// and allocation then throws NegativeArraySizeException.
		this.data = new float[product];
	}
}
