/*
 * Starts a backup from the view model: it publishes the started state, tells the notification
 * helper and, unless hasValidBackupUuid already reports true, enqueues a one-time BackupWorker
 * through WorkManager and stores that request's id. It then starts the view model's folders job.
 */
package app.backup.viewmodel;

import androidx.work.NetworkType;
import androidx.work.OutOfQuotaPolicy;

import app.backup.state.BackupEvent;

import app.backup.starter.BackupStarter;

import com.norravex.backup.data.backup.upload.worker.BackupWorker;

import androidx.work.Constraints;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class StartBackupAction extends Lambda<Object> implements Function0<Object> {
    public final BackupViewModel viewModel;

    @Override
    public Object invoke() {
        viewModel.mutableBackupState.setValue(BackupEvent.StartedEvent.INSTANCE);
        viewModel.notificationHelper.onBackupStarted();
        BackupStarter starter = viewModel.backupStarter;
        // Work is queued only when no valid backup id is reported; otherwise it just logs. The
        // started state, the notification call and the folders job run in both cases.
        if (!starter.preferences.hasValidBackupUuid()) {
            starter.logger.log("start backup was invoked");
            starter.stateStore.clearNotification();
            // mobile data allowed: any connection, otherwise only unmetered networks
            NetworkType networkType = starter.preferences.isCellNetwork() ? NetworkType.CONNECTED : NetworkType.UNMETERED;
            Constraints constraints = new Constraints.Builder().setRequiredNetworkType(networkType).build();
            OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(BackupWorker.class);
            // Asks for expedited execution; once the expedited quota is used up, WorkManager runs
            // it as regular work instead of rejecting it.
            requestBuilder.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST);
            requestBuilder.setConstraints(constraints);
            OneTimeWorkRequest request = requestBuilder.build();
            WorkManager.getInstance(starter.context).enqueue(request);
            // Saved after enqueue; the id comes from the built request, so it matches the work
            // WorkManager now holds.
            starter.preferences.setBackupUuid(request.getId().toString());
        } else {
            starter.logger.log("start backup was invoked but backup is running");
        }
        // Runs on both branches, so the folders job also starts when a backup was already running.
        BackupViewModel.startFoldersJob(viewModel);
        return Unit.INSTANCE;
    }

    public StartBackupAction(BackupViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }
}
