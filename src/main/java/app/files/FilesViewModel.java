/*
 * Holds the state for a file listing and builds a paged stream of list items for a chosen system
 * and folder. The constructor creates three mutable state flows, for a loading flag, a link paired
 * with its folder, and a request error message, and exposes each as a read-only StateFlow. It also
 * hands the request flow to the injected paging source, so both write the same state. loadFiles
 * sets up that single paging source and replaces filesPagingFlow, so collectors must read the
 * field again after each call.
 */
package app.files;

import androidx.lifecycle.ViewModel;

import app.restore.files.FilesPagingSource;

import app.util2.Preconditions;

import com.norravex.restore.presentation.ui.files.ui.model.FolderPath;

import app.model.ListItem;

import kotlinx.coroutines.CoroutineDispatcher;

import filestore.RepositoryContext;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.Objects;

import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import kotlin.Pair;

import kotlinx.coroutines.flow.FlowKt;

public final class FilesViewModel extends ViewModel {
    /**
     * Null until loadFiles first runs; each call assigns a new flow.
     */
    public Flow<PagingData<ListItem>> filesPagingFlow;
    public final CoroutineDispatcher mainDispatcher;
    public final CoroutineDispatcher ioDispatcher;
    public final FilesPagingSource filesPagingSource;
    public final RepositoryContext filesUseCase;
    public final MutableStateFlow<Boolean> loadingState;
    public final StateFlow<Boolean> loadingFlow;
    public final MutableStateFlow<Pair<String, String>> linkState;
    public final StateFlow<Pair<String, String>> linkFlow;
    public final MutableStateFlow<String> requestState;
    public final StateFlow<String> requestFlow;

    public FilesViewModel(CoroutineDispatcher mainDispatcher, CoroutineDispatcher ioDispatcher, FilesPagingSource filesPagingSource, RepositoryContext filesUseCase) {
        super();
        Preconditions.checkNotNullParameter(mainDispatcher, "mainDispatcher");
        Preconditions.checkNotNullParameter(ioDispatcher, "ioDispatcher");
        Preconditions.checkNotNullParameter(filesPagingSource, "filesPagingSource");
        Preconditions.checkNotNullParameter(filesUseCase, "filesUseCase");
        this.mainDispatcher = mainDispatcher;
        this.ioDispatcher = ioDispatcher;
        this.filesPagingSource = filesPagingSource;
        this.filesUseCase = filesUseCase;
        loadingState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        loadingFlow = FlowKt.asStateFlow(loadingState);
        // Starts at null, meaning no link is waiting; SaveLinkHandler sets a pair and then puts it
        // back to null.
        linkState = StateFlowKt.MutableStateFlow(null);
        linkFlow = FlowKt.asStateFlow(linkState);
        requestState = StateFlowKt.MutableStateFlow(null);
        requestFlow = FlowKt.asStateFlow(requestState);
        Objects.requireNonNull(filesPagingSource);
        Preconditions.checkNotNullParameter(requestState, "_requestState");
        // Runs after requestState is created, so the paging source receives the live flow and not
        // null.
        filesPagingSource.requestState = requestState;
    }

    public final void loadFiles(String systemName, FolderPath folderPath, boolean firstLoad) {
        // FilesPagingSourceSupplier returns filesPagingSource.copy() for each paging generation,
        // so this shared source's fields are set before the Pager is built.
        FilesPagingSource pagingSource = filesPagingSource;
        // A null folderPath leaves both folder and path null.
        String folderName = folderPath == null ? null : folderPath.describeWindowsPath();
        Objects.requireNonNull(pagingSource);
        pagingSource.systemName = systemName;
        pagingSource.folder = folderName;
        pagingSource.firstLoad = firstLoad;
        String path = folderPath == null ? null : folderPath.describePath();
        // PagingConfig(pageSize = 50, prefetchDistance = 50, enablePlaceholders = false).
        PagingConfig config = new PagingConfig(50, 50, false);
        FilesPagingSourceSupplier supplier = new FilesPagingSourceSupplier(this);
        Flow pagingFlow = new Pager<>(config, null, supplier).getFlow();
        // Wraps the pager flow together with systemName and path; the previous flow in this field
        // is dropped.
        filesPagingFlow = new FilesResultFlow(pagingFlow, systemName, path);
    }
}
