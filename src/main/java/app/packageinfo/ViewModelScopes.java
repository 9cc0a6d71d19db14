package app.packageinfo;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * The view model's own coroutine scope, cancelled when the view model is cleared.
 */
public final class ViewModelScopes {
    private ViewModelScopes() {
    }

    public static CoroutineScope scopeOf(ViewModel viewModel) {
        // Gives the same scope on every call for one view model; it runs on the main thread.
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
