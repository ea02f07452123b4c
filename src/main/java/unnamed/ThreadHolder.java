/*
 * ThreadOwner that returns the thread it was constructed with.
 */
package unnamed;

public final class ThreadHolder extends ThreadOwner
{
    public final Thread thread;

    public ThreadHolder(Thread thread)
    {
        this.thread = thread;
    }

    @Override
    public final Thread getThread()
    {
        return thread;
    }
}
