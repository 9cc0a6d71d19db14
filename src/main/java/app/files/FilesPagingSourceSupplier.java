package app.files;

import kotlin.jvm.functions.Function0;

import lambdas.ArityLambda;

/**
 * A zero-argument function returning a copy of the view model's paging source, set to the same
 * query, for each paging generation.
 */
public final class FilesPagingSourceSupplier extends ArityLambda implements Function0 {
    public final FilesViewModel viewModel;

    @Override
    public Object invoke() {
        return viewModel.filesPagingSource.copy();
    }

    public FilesPagingSourceSupplier(FilesViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }
}
