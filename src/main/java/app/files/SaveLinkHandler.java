/*
 * A callback that publishes a link, paired with its folder name, on the view model's linkState.
 */
package app.files;

import kotlin.jvm.functions.Function1;

import app.util2.Preconditions;

import kotlinx.coroutines.flow.MutableStateFlow;

import lambdas.ArityLambda;

import kotlin.Unit;
import kotlin.Pair;

public final class SaveLinkHandler extends ArityLambda implements Function1 {
    public final FilesViewModel viewModel;
    public final String folderName;

    @Override
    public Object invoke(Object value) {
        String link = (String) value;
        Preconditions.checkNotNullParameter(link, "link");
        MutableStateFlow linkState = viewModel.linkState;
        String folder = folderName;
        linkState.tryEmit(new Pair<>(link, folder));
        // The reset leaves linkFlow at null between links. Since a StateFlow ignores a value equal
        // to its current one, it also lets an identical pair be published again later.
        viewModel.linkState.setValue(null);
        return Unit.INSTANCE;
    }

    public SaveLinkHandler(FilesViewModel viewModel, String folderName) {
        super(1);
        this.viewModel = viewModel;
        this.folderName = folderName;
    }
}
