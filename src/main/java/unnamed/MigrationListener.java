package unnamed;

/** Told how the streak's move to the per-course store ended: already done, or a result code. */
public interface MigrationListener {
    void onAlreadyMigrated();

    void onResult(int code);
}
