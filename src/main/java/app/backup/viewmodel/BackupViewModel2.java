/*
 * Holds a folder list and a loading flag as state flows for a screen. reload raises the flag and
 * launches a load coroutine on the injected dispatcher within the view model's scope. Observers
 * read the read-only items and isLoading views, while the mutable flows behind them stay the
 * writable side.
 */
package app.backup.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import backup.model.FolderInfo;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.collections.CollectionsKt;

import androidx.lifecycle.ViewModelKt;

import app.ext.CoroutineUtilsKt;

import app.backup.usecase.FoldersUseCase;

public final class BackupViewModel2 extends ViewModel {
    public final CoroutineDispatcher ioDispatcher;
    public final FoldersUseCase useCase;
    /**
     * Writable backing flow for the list; items exposes it read-only, so only code holding this
     * field can replace the list.
     */
    public final MutableStateFlow<List<FolderInfo>> mutableItems;
    public final StateFlow<List<FolderInfo>> items;
    public final MutableStateFlow<Boolean> mutableLoading;
    public final StateFlow<Boolean> isLoading;

    public final void reload() {
        // The flag is raised before the launch, so observers see loading as soon as reload is
        // called; this method never sets it back to false.
        this.mutableLoading.setValue(Boolean.TRUE);
        // Starts DirectoryLoadCoroutine with this view model on the injected dispatcher inside
        // viewModelScope, which ties the work to this view model's lifetime.
        CoroutineUtilsKt.launch(ViewModelKt.getViewModelScope(this), this.ioDispatcher, 0, new DirectoryLoadCoroutine(this), 2, null);
    }

    public BackupViewModel2(CoroutineDispatcher ioDispatcher, FoldersUseCase useCase, Context context) {
        Intrinsics.checkNotNullParameter(ioDispatcher, "ioDispatcher");
        Intrinsics.checkNotNullParameter(useCase, "useCase");
        Intrinsics.checkNotNullParameter(context, "context");
        this.ioDispatcher = ioDispatcher;
        this.useCase = useCase;
        // The item list starts empty until the first load finishes.
        MutableStateFlow itemsFlow = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        this.mutableItems = itemsFlow;
        this.items = FlowKt.asStateFlow(itemsFlow);
        // isLoading reads false until reload is first called.
        MutableStateFlow<Boolean> loadingFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.mutableLoading = loadingFlow;
        this.isLoading = FlowKt.asStateFlow(loadingFlow);
    }
}
