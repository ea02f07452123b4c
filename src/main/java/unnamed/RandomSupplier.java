/*
 * Returns a random source chosen by the type byte each time get is called. Types 0 and 3 return
 * SplittableRandomAdapter's shared values, 1 the calling thread's ThreadLocalRandom, and 2 a new
 * SecureRandom on every call. Any other type uses the platform's strong SecureRandom, and a
 * missing algorithm is wrapped as RegexException kind 15.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Supplier;

/**
 * Source for basic random objects
 */
public final class RandomSupplier implements Supplier {
    public final byte type;

    public RandomSupplier(byte type) {
        this.type = type;
    }

    @Override
    public final Object get() {
        switch (type) {
            case 0:
                return SplittableRandomAdapter.fastRandom;
            case 1:
                return ThreadLocalRandom.current();
            case 2:
                return new SecureRandom();
            case 3:
                return SplittableRandomAdapter.threadLocalRandom.get();
            default:
                try {
                    return SecureRandom.getInstanceStrong();
                } catch (NoSuchAlgorithmException e) {
                    throw new RegexException(e, (byte) 15);
                }
        }
    }
}
