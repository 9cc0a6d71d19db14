package environment;

/**
 * Where the app's SOAP server is. The base URL comes from the Java system property
 * {@value #BASE_URL_PROPERTY} (for example http://127.0.0.1:8080/), so no address is fixed in code.
 */
public final class AppEnvironment {
    public static final String BASE_URL_PROPERTY = "backup.baseUrl";

    public String getBaseUrl() {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY);
        // Rather than returning null, this fails on every read, so a missing property surfaces at
        // its first use.
        if (baseUrl == null) {
            throw new IllegalStateException("System property " + BASE_URL_PROPERTY + " is not set");
        }
        return baseUrl;
    }
}
