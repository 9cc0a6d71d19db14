package model;

/**
 * A document addressed by its content URI, as FileUtils.computeUriHash reads it.
 */
public final class UriSource {
    public final String uriString;

    public UriSource(String uriString) {
        // The string is kept as given; it isn't parsed or checked here.
        this.uriString = uriString;
    }
}
