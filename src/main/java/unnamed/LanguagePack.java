package unnamed;

/** A downloadable language pack: its language, its files and its download status (4 not downloaded). */
public final class LanguagePack {
    public int languageId;
    public String[] files;
    public int status;

    public final int getStatus() {
        return status;
    }
}
