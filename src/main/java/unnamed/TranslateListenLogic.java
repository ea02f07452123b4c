package unnamed;

public final class TranslateListenLogic {
}
