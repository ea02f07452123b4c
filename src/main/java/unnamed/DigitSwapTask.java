package unnamed;

/** The step that swaps a streak digit in once the digit view has reset its cell. */
public interface DigitSwapTask extends Runnable {
}
