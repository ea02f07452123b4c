package unnamed;

/**
 * Told which language pack the user chose in a packs list; target is where the chosen language
 * goes. A pack of several files is chosen as a whole: its language becomes the choice.
 */
public class PackListener {
    public Object target;

    public void onPackChosen(LanguagePack pack) {
        if (target instanceof PackTarget) ((PackTarget) target).languageId = pack.languageId;
    }
}
