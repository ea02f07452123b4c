// Stand-in for a renamed Play services / Firebase internal (LanguageNotifier); only the members the code calls.
package unnamed;

public class LanguageNotifier {
    public void request(int a0) {
    }
    public void uploadCourses(int a0) {
    }
    public Object c;
    public Object callbackHolder;
    public Object contextRef;
    public Object hasMode;
    public Object hasTintList;
    public Object listener;
    public boolean notified;
    public Object tintList;
    public Object tintMode;
}
