// Stand-in for a library's process-wide switch (shrunk name f3a): a, the one instance, holds in b the flag that
// turns its service off once set.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class f3a {
    public static final f3a a = new f3a();

    public final Object b = new AtomicBoolean();
}
