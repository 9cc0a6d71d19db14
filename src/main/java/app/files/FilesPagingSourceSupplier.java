package app.files;

import kotlin.jvm.functions.Function0;

import lambdas.ArityLambda;

/**
 * A zero-argument function returning the view model's one paging source, so every loader it feeds
 * shares that instance.
 */
public final class FilesPagingSourceSupplier extends ArityLambda implements Function0 {
    public final FilesViewModel viewModel;

    @Override
    public Object invoke() {
        return viewModel.filesPagingSource;
    }

    public FilesPagingSourceSupplier(FilesViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }
}
