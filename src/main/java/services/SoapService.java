package services;

/** The SOAP service BackupProviderFactory's binding 12 takes. */
public interface SoapService {
}
