package app.files;

import androidx.lifecycle.j0_2;

import app.restore.files.FilesPagingSource;

import app.util2.Preconditions;

import com.norravex.restore.presentation.ui.files.ui.model.FolderPath;

import device.state.DeviceEvent;

import dispatch.Dispatcher;

import filestore.RepositoryContext;

import flow.DataFlow;
import flow.MutableValueFlow;
import flow.ValueFlow;
import flow.ValueFlows;

import java.util.Objects;

import paging.FactoryAdapter;
import paging.PageConfig;
import paging.PageData;
import paging.PageLoader;
import paging.SuspendingFactory;
import paging.SuspendingFactoryAdapter;

import types.ValuePair;

import util.CoroutineUtils;

/**
 * Holds the file-list paging flow and read-only views of the loading, link and request-error
 * state.
 */
public final class FilesViewModel extends j0_2 {
    public DataFlow<PageData<DeviceEvent>> filesPagingFlow;
    public final Dispatcher mainDispatcher;
    public final Dispatcher ioDispatcher;
    public final FilesPagingSource filesPagingSource;
    public final RepositoryContext filesUseCase;
    public final MutableValueFlow<Boolean> loadingState;
    public final ValueFlow<Boolean> loadingFlow;
    public final MutableValueFlow<ValuePair<String, String>> linkState;
    public final ValueFlow<ValuePair<String, String>> linkFlow;
    public final MutableValueFlow<String> requestState;
    public final ValueFlow<String> requestFlow;

    public FilesViewModel(Dispatcher mainDispatcher, Dispatcher ioDispatcher, FilesPagingSource filesPagingSource, RepositoryContext filesUseCase) {
        super();
        Preconditions.checkNotNullParameter(mainDispatcher, "mainDispatcher");
        Preconditions.checkNotNullParameter(ioDispatcher, "ioDispatcher");
        Preconditions.checkNotNullParameter(filesPagingSource, "filesPagingSource");
        Preconditions.checkNotNullParameter(filesUseCase, "filesUseCase");
        this.mainDispatcher = mainDispatcher;
        this.ioDispatcher = ioDispatcher;
        this.filesPagingSource = filesPagingSource;
        this.filesUseCase = filesUseCase;
        // Each mutable flow gets a read-only view for observers. Loading starts false, while link
        // and request start null.
        loadingState = ValueFlows.of(Boolean.FALSE);
        loadingFlow = CoroutineUtils.readOnly(loadingState);
        linkState = ValueFlows.of(null);
        linkFlow = CoroutineUtils.readOnly(linkState);
        requestState = ValueFlows.of(null);
        requestFlow = CoroutineUtils.readOnly(requestState);
        // The paging source shares this requestState so its errors reach requestFlow. This must
        // run after requestState is created.
        Objects.requireNonNull(filesPagingSource);
        Preconditions.checkNotNullParameter(requestState, "_requestState");
        filesPagingSource.requestState = requestState;
    }

    public final void loadFiles(String systemName, FolderPath folderPath, boolean firstLoad) {
        FilesPagingSource pagingSource = filesPagingSource;
        // A null folderPath leaves both folderName and path null.
        String folderName = folderPath == null ? null : folderPath.describeWindowsPath();
        Objects.requireNonNull(pagingSource);
        // The query is set on the shared paging source before the loader is built, because the
        // supplier returns that same instance.
        pagingSource.systemName = systemName;
        pagingSource.folderName = folderName;
        pagingSource.firstLoad = firstLoad;
        String path = folderPath == null ? null : folderPath.describePath();
        PageConfig config = new PageConfig(50, 0, false, 0, 0, 0, 58);
        FilesPagingSourceSupplier supplier = new FilesPagingSourceSupplier(this);
        DataFlow pagingFlow = new PageLoader<>((Object) supplier instanceof SuspendingFactory ? new SuspendingFactoryAdapter(supplier) : new FactoryAdapter(supplier, null), null, config).flow;
        // Each call replaces filesPagingFlow. Observers holding the old flow keep the previous
        // query.
        filesPagingFlow = new FilesResultFlow(pagingFlow, systemName, path);
    }
}
