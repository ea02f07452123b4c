package unnamed;

public class PanelAdapter extends MenuBuilder {
}
