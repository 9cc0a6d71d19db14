package service;

/**
 * The SOAP service that the cache ServiceFactory's binding 1 creates from the Retrofit holder and
 * BackupProviderFactory's binding 12 takes.
 */
public interface SoapService {
}
