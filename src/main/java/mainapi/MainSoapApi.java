package mainapi;

/** The main SOAP service as Retrofit builds it; no screen calls it yet. */
public interface MainSoapApi {
}
