package unnamed;

public class PanelAdapter {
}
