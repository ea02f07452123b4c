/*
 * Static helpers test whether a value falls on a stepped range and swap a character's case. The
 * instance methods write Waiter2 fields and emulate compare-and-set on ConcurrentState fields by
 * locking the state object.
 */
package unnamed;

public abstract class AtomicHelpers {
	/**
	 * Each row of iArr is {start, end, step}, ordered by start. Values up to 255 are scanned
	 * linearly and larger ones are binary-searched. With {{10,20,2}}, 14 matches and 15 does not.
	 */
	public static boolean containsInStepRanges(int[][] iArr, int i) {
		if (i <= 255) {
			for (int[] i2 : iArr) {
				if (i <= i2[1]) {
					if (i < i2[0]) {
						return false;
					} else {
						return (i - i2[0]) % i2[2] == 0;
					}
				}
			}
			return false;
		}
		if (iArr.length <= 0 || i < iArr[0][0]) {
			return false;
		}
		int length = iArr.length;
		int n = 0;
		while (n < length) {
			int middle = Analytics.midpoint(length, n, 2, n);
			int[] iArr2 = iArr[middle];
			if (iArr2[0] > i) {
				length = middle;
			} else {
				if (i <= iArr2[1]) {
					return (i - iArr2[0]) % iArr2[2] == 0;
				}
				n = middle + 1;
			}
		}
		return false;
	}

	public static int swapCase(int i) {
		char[] cArr = CaseTable.swapped;
		if (i < cArr.length) {
			char c = cArr[i];
			// A zero table entry means no override, so the code lowercases instead, or uppercases
			// when lowercasing changes nothing.
			if (c != 0) {
				return c;
			}
		}
		int lowerCase = Character.toLowerCase(i);
		return lowerCase != i ? lowerCase : Character.toUpperCase(i);
	}

	public void putThread(Waiter2 waiter, Thread thread) {
		waiter.thread = thread;
	}

	public void putNext(Waiter2 waiter, Waiter2 next) {
		waiter.next = next;
	}

	public boolean casHeadField(ConcurrentState state, Waiter2 expect, Waiter2 update) {
		synchronized (state) {
			// The comparison is by reference, so an equal but distinct object fails the swap.
			if (state.head != expect) {
				return false;
			}
			state.head = update;
			return true;
		}
	}

	public boolean casValueField(ConcurrentState state, Object expect, Object update) {
		synchronized (state) {
			if (state.value != expect) {
				return false;
			}
			state.value = update;
			return true;
		}
	}

	public boolean casNextField(ConcurrentState state, Next expect, Next update) {
		synchronized (state) {
			if (state.next != expect) {
				return false;
			}
			state.next = update;
			return true;
		}
	}
}
