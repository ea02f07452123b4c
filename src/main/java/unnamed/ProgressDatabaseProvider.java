package unnamed;

public final class ProgressDatabaseProvider {
}
