// Stand-in for the download library's factory of URL connections (DownloadUrlConnection.Factory).
package unnamed;

public class DownloadConnectionFactory {
}
