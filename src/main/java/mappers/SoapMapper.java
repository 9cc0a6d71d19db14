package mappers;

/** The reply mapper BackupProviderFactory's binding 12 takes. */
public interface SoapMapper {
}
