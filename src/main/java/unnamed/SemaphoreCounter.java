/*
 * Holds a semaphore that starts with zero permits and a mutable count, and declares no methods.
 */
package unnamed;

import java.util.concurrent.Semaphore;

public final class SemaphoreCounter implements Synchronizer
{
    public final Semaphore semaphore = new Semaphore( 0);
    public int count;

}
