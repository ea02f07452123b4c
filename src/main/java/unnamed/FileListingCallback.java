/*
 * Takes one URL at a time, picks a target directory by mode, and builds a download request for it
 * with SoundLoader by constructing, preparing and building. Most modes append the built request,
 * unstarted, to the files list supplied by the caller. Mode 7 instead starts the request at once
 * with a VideoAdsDownloadListener given owner and files. Directories come from the owner's
 * database directory or from the files directory of the owner's context. The context-based modes
 * drop the URL silently when that reference is null or cleared.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class FileListingCallback implements StringConsumer {
    /**
     * Selects the branch in accept; negative values and values above 12 take the default branch.
     */
    public final byte mode;
    public final ResourceTable owner;
    /**
     * Caller-supplied list that accept appends to in place, one request per accepted URL in the
     * appending modes.
     */
    public final ArrayList files;

    public FileListingCallback(ResourceTable owner, int entryIndex, ArrayList files, byte mode) {
        this.mode = mode;
        this.owner = owner;
        this.files = files;
    }

    public FileListingCallback(ResourceTable owner, ArrayList files, byte mode) {
        this.mode = mode;
        this.owner = owner;
        this.files = files;
    }

    @Override
    public final void accept(String url) {
        // Modes share targets. Modes 1, 2, 9 and 10 use database directory 2, and modes 3, 4, 11
        // and 12 use directory 3. Modes 0 and 8 use the images folder for 3, while mode 6 and the
        // default use the images folder for 2.
        switch (mode) {
            case 0: {
                // With no live context, nothing is added and no error is raised.
                if (owner.contextRef != null && owner.contextRef.get() != null) {
                    // The path is the files directory plus /ImagesDirectory/ plus the folder name
                    // for 3.
                    SoundLoader soundLoader = new SoundLoader(url, ((Context) owner.contextRef.get()).getFilesDir().getAbsolutePath() + "/ImagesDirectory/" + AppUtils.getFolderName(3));
                    soundLoader.prepare();
                    files.add(soundLoader.build());
                }
                break;
            }
            case 1: {
                // Same target as modes 2, 9 and 10.
                SoundLoader soundLoader = new SoundLoader(url, owner.getDatabaseDirectory(2));
                soundLoader.prepare();
                files.add(soundLoader.build());
                break;
            }
            case 2: {
                SoundLoader soundLoader = new SoundLoader(url, owner.getDatabaseDirectory(2));
                soundLoader.prepare();
                files.add(soundLoader.build());
                break;
            }
            case 3: {
                // Same target as modes 4, 11 and 12.
                SoundLoader soundLoader = new SoundLoader(url, owner.getDatabaseDirectory(3));
                soundLoader.prepare();
                files.add(soundLoader.build());
                break;
            }
            case 4: {
                SoundLoader soundLoader = new SoundLoader(url, owner.getDatabaseDirectory(3));
                soundLoader.prepare();
                files.add(soundLoader.build());
                break;
            }
            case 5: {
                if (owner.contextRef != null && owner.contextRef.get() != null) {
                    // Onboarding files go to a fixed subfolder of the files directory.
                    SoundLoader soundLoader = new SoundLoader(url, ((Context) owner.contextRef.get()).getFilesDir().getAbsolutePath() + "/Onboarding/");
                    soundLoader.prepare();
                    files.add(soundLoader.build());
                }
                break;
            }
            case 6: {
                if (owner.contextRef != null && owner.contextRef.get() != null) {
                    SoundLoader soundLoader = new SoundLoader(url, ((Context) owner.contextRef.get()).getFilesDir().getAbsolutePath() + "/ImagesDirectory/" + AppUtils.getFolderName(2));
                    soundLoader.prepare();
                    files.add(soundLoader.build());
                }
                break;
            }
            case 7: {
                // Precondition: owner.contextRef must hold a live context here, since this branch
                // reads it directly to build the VideoADS path from the ads folder name.
                String path = ((Context) this.owner.contextRef.get()).getFilesDir().getAbsolutePath() + "/VideoADS/" + PrefsHelper.getAdsFolderName((Context) owner.contextRef.get());
                VideoAdsDownloadListener listener = new VideoAdsDownloadListener(this.owner, this.files);
                SoundLoader soundLoader = new SoundLoader(url, path);
                soundLoader.prepare();
                // The request is started here and not appended to files; the listener is handed
                // owner and files instead.
                soundLoader.build().start(listener);
                break;
            }
            case 8: {
                if (owner.contextRef != null && owner.contextRef.get() != null) {
                    // Same target as mode 0.
                    SoundLoader soundLoader = new SoundLoader(url, ((Context) owner.contextRef.get()).getFilesDir().getAbsolutePath() + "/ImagesDirectory/" + AppUtils.getFolderName(3));
                    soundLoader.prepare();
                    files.add(soundLoader.build());
                }
                break;
            }
            case 9: {
                SoundLoader soundLoader = new SoundLoader(url, owner.getDatabaseDirectory(2));
                soundLoader.prepare();
                files.add(soundLoader.build());
                break;
            }
            case 10: {
                SoundLoader soundLoader = new SoundLoader(url, owner.getDatabaseDirectory(2));
                soundLoader.prepare();
                files.add(soundLoader.build());
                break;
            }
            case 11: {
                SoundLoader soundLoader = new SoundLoader(url, owner.getDatabaseDirectory(3));
                soundLoader.prepare();
                files.add(soundLoader.build());
                break;
            }
            case 12: {
                SoundLoader soundLoader = new SoundLoader(url, owner.getDatabaseDirectory(3));
                soundLoader.prepare();
                files.add(soundLoader.build());
                break;
            }
            default: {
                if (owner.contextRef != null && owner.contextRef.get() != null) {
                    // Same target as mode 6.
                    SoundLoader soundLoader = new SoundLoader(url, ((Context) owner.contextRef.get()).getFilesDir().getAbsolutePath() + "/ImagesDirectory/" + AppUtils.getFolderName(2));
                    soundLoader.prepare();
                    files.add(soundLoader.build());
                }
                break;
            }
        }
    }
}
