package text;

import strings.StringProvider;

/** Strings for the use cases, read through the string provider. */
public final class StringUseCase {
    public final StringProvider stringProvider;

    /**
     * The provider is stored as given, with no null check.
     */
    public StringUseCase(StringProvider stringProvider) {
        this.stringProvider = stringProvider;
    }
}
