// Stand-in for a renamed library class that FavoritesSyncTask, TaggedDelegate4 use.
package unnamed;

import java.security.SecureRandom;

public class ThreadPools {
    public static Object VOID_CONTINUATION;

    public static SecureRandom secureRandom;
}
