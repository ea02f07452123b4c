package unnamed;

/** The reports list's request callback: another name of JsonCallback (a page of rows, or a failure). */
public interface ReportsCallback extends JsonCallback {
}
