/*
 * Runs installation work for a TaskSource: kinds 0 and 1 just call process(), and every other kind
 * reads the stored installation entry, registers or refreshes it, stores the result and reports
 * it. Storage reads and writes hold both the static TaskSource.lock and a cross-process lock,
 * while listener notification and the installationId update hold the installer's own monitor. The
 * entry's registrationStatus picks both the network call and the outcome reported.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;
import java.util.HashSet;

public final class InstallationRunnable implements Runnable {
    public final byte kind;
    public final TaskSource installer;

    public InstallationRunnable(TaskSource taskSource, byte b) {
        this.kind = b;
        this.installer = taskSource;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.installer.process();
                return;
            case 1:
                this.installer.process();
                return;
            default:
                TaskSource installer = this.installer;
                Object obj = TaskSource.lock;
                InstallationEntry q;
                synchronized (obj) {
                    cr2 firebaseApp = installer.app;
                    firebaseApp.b();
                    MultiRoleHolder acquireProcessLock = MultiRoleHolder.acquireProcessLock(firebaseApp.a);
                    try {
                        q = installer.store.readEntry();
                    } finally {
                        // The process lock is released even when readEntry throws; a null lock is
                        // skipped.
                        if (acquireProcessLock != null) {
                            acquireProcessLock.releaseLock();
                        }
                    }
                }
                InstallationEntry updated;
                try {
                    int status = q.registrationStatus;
                    // Statuses 5 and 3 go to registration; any other status is refreshed only when
                    // the validator asks, and otherwise the run ends without writing anything.
                    if (status != 5 && status != 3) {
                        if (!installer.validator.shouldRefresh(q)) {
                            return;
                        }
                        updated = installer.refreshAuthToken(q);
                    } else {
                        updated = installer.registerInstallation(q);
                    }
                } catch (InstallationException e) {
                    // A failed network step reports the error and leaves the stored entry
                    // untouched.
                    installer.fail(e);
                    return;
                }
                synchronized (obj) {
                    cr2 firebaseApp2 = installer.app;
                    firebaseApp2.b();
                    MultiRoleHolder acquireProcessLock2 = MultiRoleHolder.acquireProcessLock(firebaseApp2.a);
                    try {
                        installer.store.writeEntry(updated);
                    } finally {
                        if (acquireProcessLock2 != null) {
                            acquireProcessLock2.releaseLock();
                        }
                    }
                }
                synchronized (installer) {
                    // changed is true only when the new entry has status 4 and a non-empty fid,
                    // and the old entry differed: a new fid, or the same fid with an old status
                    // other than 4. Same fid with status 4 before and after gives false.
                    int i2 = updated.registrationStatus == 4 ? 1 : 0;
                    String str = updated.fid;
                    boolean changed = false;
                    if (i2 != 0 && !TextUtils.isEmpty(str)) {
                        if (!TextUtils.equals(q.fid, str)) {
                            changed = true;
                        } else {
                            changed = q.registrationStatus != 4;
                        }
                    }
                    if (changed) {
                        // For each listener whose messaging instance returns non-null from d(),
                        // i(0L) is called under that instance's lock unless its flag l is set.
                        for (MessagingListener listener : (HashSet<MessagingListener>) installer.listeners) {
                            FirebaseMessaging firebaseMessaging = listener.messaging;
                            if (firebaseMessaging.d() != null) {
                                Log.isLoggable("FirebaseMessaging", 3);
                                synchronized (firebaseMessaging) {
                                    if (!firebaseMessaging.l) {
                                        firebaseMessaging.i(0L);
                                    }
                                }
                            }
                        }
                    }
                }
                if (updated.registrationStatus == 4) {
                    String str2 = updated.fid;
                    synchronized (installer) {
                        installer.installationId = str2;
                    }
                }
                int i3 = updated.registrationStatus;
                // Outcome: status 5 fails with InstallationException kind 3, statuses 1 and 2 fail
                // with an IOException, and every other status is passed to notifyResult.
                if (i3 == 5) {
                    installer.fail(new InstallationException((byte) 3));
                    return;
                } else if (i3 != 2 && i3 != 1) {
                    installer.notifyResult(updated);
                    return;
                } else {
                    installer.fail(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
                    return;
                }
        }
    }
}
