package unnamed;

/**
 * Call-site in client code where a log statement was issued.
 */
public abstract class LogSite implements LogSiteIdentifier {

  /**
   * Shared instance for a call site that cannot be determined, reporting the defaults below.
   */
  public static final UnknownSite INVALID = new UnknownSite();

  /** Returns the name of the class containing the call-site. */
  public String getClassName() {
    return "<unknown class>";
  }

  /** Returns the name of the method where the log statement was issued. */
  public String getMethodName() {
    return "<unknown method>";
  }

  /** Returns the line number in the source file at which the log statement was issued. */
  public int getLineNumber() {
    return 0;
  }

  /** Returns the name of the source file where the log statement was issued. */
  public String getFileName() {
    return null;
  }

  /** Returns the path of the source file where the log statement was issued. */
  public String getFilePath() {
    return null;
  }

  /** Returns a human-readable form of this {@code LogSite}. */
  @Override
  public final String toString() {
    StringBuilder out =
        new StringBuilder("LogSite{ class=")
            .append(getClassName())
            .append(", method=")
            .append(getMethodName())
            .append(", line=")
            .append(getLineNumber());
    // File name and path are optional and are omitted when null.
    if (getFileName() != null) {
      out.append(", file=").append(getFileName());
    }
    if (getFilePath() != null) {
      out.append(", filePath=").append(getFilePath());
    }
    return out.append(" }").toString();
  }
}
