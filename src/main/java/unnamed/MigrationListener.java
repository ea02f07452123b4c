package unnamed;

/** Told how the streak's move to the per-course store ended: already done, or a result code. */
public interface MigrationListener {
    void onAlreadyMigrated();

    void onResult(int code);

    // The move has just been made (the server answered OK or ALREADY_EXISTS).
    void onMigrated();
}
