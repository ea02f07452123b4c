package unnamed;

public class HandTouchListener {
}
