// Stand-in for FileDownloader's helper: holds the application context that the downloader uses.
package com.liulishuo.filedownloader.util;

import android.content.Context;

public class FileDownloadHelper {
    public static Context a;
}
