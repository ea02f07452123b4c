package unnamed;

/** One choice of an onboarding list: code, icon, texts and whether it is selected; the later ones show a divider above. */
public class OnboardingItem {
    public final byte code;
    public final int iconRes;
    public final String title;
    public final String subtitle;
    public final boolean showDivider;
    public boolean selected;

    public OnboardingItem(int code, int iconRes, String title, String subtitle, boolean selected) {
        this.code = (byte) code;
        this.iconRes = iconRes;
        this.title = title;
        this.subtitle = subtitle;
        this.selected = selected;
        this.showDivider = code > 1;
    }
}
