package unnamed;

/**
 * Listens to the download of the signed-in user's photo into the app's files folder (BaseAuthActivity). The file is
 * all that is wanted, so it takes the adapter's handling as it is.
 */
public final class AvatarDownloadListener extends TaskListenerAdapter {
}
