package unnamed;

/** What MultiTypeHandler answers as a ConsentCallback (the methods it declares for it). */
public interface ConsentCallback {
    void increment();
    void dispatchEvent();
    void refresh();
    void openNotificationSettings();
    void showFragment();
    void startGame();
    void pause();
    Object read2(Completer context);
}
