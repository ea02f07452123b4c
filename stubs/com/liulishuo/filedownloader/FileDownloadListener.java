// Stand-in for FileDownloader's download listener, as the app's listener adapter extends it: the shrunk build keeps
// none of its callbacks.
package com.liulishuo.filedownloader;

public abstract class FileDownloadListener {
}
