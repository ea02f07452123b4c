package unnamed;

public class WordScrollTask {
}
