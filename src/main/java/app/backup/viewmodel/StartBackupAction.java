package app.backup.viewmodel;

import androidx.work.NetworkType;
import androidx.work.OutOfQuotaPolicy;

import backupstate.BackupEvent;

import backupwork.BackupStarter;

import com.norravex.backup.data.backup.upload.worker.BackupWorker;

import e2.o_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import v1.n_2;
import v1.s_2;

/**
 * Starts a backup job unless one is already marked as running; in both cases the view model
 * subscribes to backup progress afterwards.
 */
public final class StartBackupAction extends Lambda implements Function0<Object> {
    public final BackupViewModel viewModel;

    @Override
    public Object invoke() {
        viewModel.mutableBackupState.setValue(BackupEvent.StartedEvent.INSTANCE);
        viewModel.notificationHelper.onBackupStarted();
        BackupStarter starter = viewModel.backupStarter;
        // While a backup is running, no second job is queued, and the stored work id and state
        // store are left untouched.
        if (!starter.preferences.isBackupRunning()) {
            starter.logger.log("start backup was invoked");
            starter.stateStore.clear();
            // mobile data allowed: any connection, otherwise only unmetered networks
            NetworkType networkType = starter.preferences.isMobileDataAllowed() ? NetworkType.CONNECTED : NetworkType.UNMETERED;
            v1.b_2.a_2 constraintsBuilder = new v1.b_2.a_2();
            constraintsBuilder.a = networkType;
            v1.b_2 constraints = new v1.b_2(constraintsBuilder);
            s_2.a_2 requestBuilder = new n_2.a_2(BackupWorker.class);
            o_2 workSpec = requestBuilder.b;
            // Asks for expedited work; when the expedited quota is used up, the request runs as
            // ordinary work instead of being dropped.
            workSpec.q = true;
            workSpec.r = OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST;
            workSpec.j = constraints;
            s_2 request = requestBuilder.a();
            w1.j_2.b(starter.context).a(request);
            // The work id is saved so that later calls can find this request again.
            starter.preferences.saveWorkId(request.a.toString());
        } else {
            starter.logger.log("start backup was invoked but backup is running");
        }
        // Runs on both paths, so a screen reopened during a running backup still receives its
        // progress.
        BackupViewModel.subscribeToBackup(viewModel);
        return Unit.INSTANCE;
    }

    public StartBackupAction(BackupViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }
}
