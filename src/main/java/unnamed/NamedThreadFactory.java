package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {

    public final byte type;

    public final String name;

    public NamedThreadFactory(String name, byte type) {
        this.type = type;
        this.name = name;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // Type 0 threads get the maximum priority. Other types keep the priority
        // inherited from the creating thread.
        switch (this.type) {
            case 0:
                Thread thread = new Thread(runnable, this.name);
                thread.setPriority(Thread.MAX_PRIORITY);
                return thread;
            default:
                return new Thread(runnable, this.name);
        }
    }
}
