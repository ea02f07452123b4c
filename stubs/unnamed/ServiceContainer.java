// Stand-in for several renamed holders the shrinker merged into one: a dependency graph's
// providers, the event record of an on-device translator (pair, error, load stats), and the
// crash reporter's file store under a root folder.
package unnamed;

import java.io.File;

public class ServiceContainer {
    public final int kind;

    // Dependency graph parts.
    public Object sessionProvider;
    public Object lazyProvider;
    public Object serviceProvider;
    public Object derivedOne;
    public Object derivedTwo;
    public Object derivedThree;
    public Object derivedFour;
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object quaternary;
    public Object factoryA;
    public Object factoryB;
    public Object inflater;

    // Translator event parts.
    public ResolvedPair resolvedPair;
    public ErrorCode errorCode;
    public LoadEvent loadStats;
    public Object errorDetail;

    // File store part.
    public File rootDir;

    public ServiceContainer(int kind) {
        this.kind = kind;
    }

    public File getFile(String name) {
        return new File(rootDir, name);
    }

    // The marker file of a session.
    public File fileFor(String sessionId) {
        return new File(new File(rootDir, "sessions"), sessionId);
    }
}
