package text;

import strings.StringProvider;

/** The string use case binding (SwitchingProvider 15), over the app's strings. */
public final class StringUseCase {
    public final StringProvider stringProvider;

    public StringUseCase(StringProvider stringProvider) {
        this.stringProvider = stringProvider;
    }
}
