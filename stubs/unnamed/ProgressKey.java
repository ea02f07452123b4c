// Stand-in for a renamed library internal (ProgressKey); only the members the code calls.
package unnamed;

public class ProgressKey {
    public Object edited;
    public Object lastDate;
    public Object phraseId;
    public Object ratio;
    public int state;
    public Object wordId;
}
