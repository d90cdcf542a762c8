package app.date;

import androidx.appcompat.app.AppCompatActivity;

import challenge.ChallengeListener;

/**
 * Thread that cancels a running sync and then finishes the activity.
 */
public class CancelSyncThread extends Thread {
    /**
     * The sync controller.
     */
    public final SyncController syncController;

    /**
     * The activity to finish once done.
     */
    public final AppCompatActivity activity;

    /**
     * Creates a new cancel sync thread.
     *
     * @param syncController the sync controller.
     * @param activity       the activity to finish once done.
     */
    public CancelSyncThread(final SyncController syncController,
                            final AppCompatActivity activity) {
        this.syncController = syncController;
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            final AppContext appContext = AppContext.instance;
            appContext.ensureInitialized();

            final DataStore dataStore = appContext.dataStore;
            try {
                dataStore.writeValue(StringTable.get(
                        "", 234, 33, 57));
            } catch (final StorageException e) {
                AppContext.instance.log(e);
                return;
            }

            if (!SyncController.isSyncing(syncController.state)) {
                appContext.toast(StringTable.get(
                        "", 267, 50, 39));
                return;
            }

            final SyncSession session = appContext.getSession();
            try {
                final ChallengeListener challengeListener = session.challengeListener;
                if (challengeListener != null) {
                    challengeListener.cancelled();
                }
            } catch (final NullPointerException e) {
                AppContext.instance.log(e.getMessage());
            }
        } finally {
            SyncController.clearSyncing(syncController);
            activity.finish();
        }
    }
}
