package app.files;

import app.functions.Function1;

import app.util2.Preconditions;

import flow.EmittingFlow;

import lambdas.ArityLambda;

import kotlin.Unit;
import types.ValuePair;

/**
 * Publishes a received link paired with the folder it belongs to.
 */
public final class SaveLinkHandler extends ArityLambda implements Function1 {
    public final FilesViewModel viewModel;
    public final String folderName;

    @Override
    public Object invoke(Object value) {
        String link = (String) value;
        // A null link is rejected before anything is emitted.
        Preconditions.checkNotNullParameter(link, "link");
        EmittingFlow linkState = viewModel.linkState;
        String folder = folderName;
        linkState.tryEmit(new ValuePair<>(link, folder));
        // linkState is cleared right after the emit, so it holds the pair only until this reset.
        viewModel.linkState.setValue(null);
        return Unit.VALUE;
    }

    public SaveLinkHandler(FilesViewModel viewModel, String folderName) {
        super(1);
        this.viewModel = viewModel;
        this.folderName = folderName;
    }
}
