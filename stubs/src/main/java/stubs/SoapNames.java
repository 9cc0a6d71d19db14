// Stand-in for the backup service, written from the app's callers (no real server could be had).
package stubs;

/**
 * Every path, namespace and element name the stand-in reads or writes. Names marked "assumed" are
 * not given by the app's code yet; align them here with the app's classes when those are written.
 */
final class SoapNames {
    private SoapNames() {
    }

    // --- Envelope (assumed: SOAP 1.1; Envelope/EnvelopeEnv are missing in the app) ---
    static final String ENV_NS = "http://schemas.xmlsoap.org/soap/envelope/";
    static final String ENV_PREFIX = "soap";

    // --- Paths (from the Retrofit interfaces) ---
    static final String PATH_ACCOUNT = "/WebApi/ClientService/ClientService.asmx";
    static final String PATH_ENC_KEY = "/RDSS/protect/dataprocessing/wsprocess1.asmx";
    static final String PATH_PHYSICAL = "/RDSS/protect/getparams/wsparamlist1.asmx";
    static final String PATH_PROTECT = "/RDSS/Protect/Protect/wsprotect.asmx";
    static final String PATH_LOG = "/CM/CentralManagementService/CentralManagementService.svc";
    static final String PATH_DATA = "/FMS/BackupDataService/BackupDataService.asmx";
    static final String PATH_MOBILE = "/WebAPI/MobileService/MobileService.asmx";
    /** Served by this stand-in for GetFileLink's URLs. */
    static final String PATH_FILES = "/files/";
    // The chunk upload URL is unknown (UploadApi is missing): any POST carrying "Upload: 1" is one.

    // --- Request roots (local names; request namespaces are ignored) ---
    static final String OP_ACCOUNT = "GetAccountInfo";
    static final String OP_ENC_KEY = "getenckey";
    static final String OP_PHYSICAL = "GetPhysicalPath";
    static final String OP_PROTECT_BY_HASH = "ProtectByHash";          // assumed (wrapper missing)
    static final String OP_PROTECT = "Protect";
    static final String OP_LOG = "LogEvent";
    static final String OP_SYSTEMS = "GetAccountSystems";              // assumed
    static final String OP_FILES = "GetDevicesFiles";                  // assumed
    static final String OP_LINK = "GetFileLink";                       // assumed

    // --- Request fields ---
    static final String USER = "UserName";
    static final String PASSWORD = "Password";
    static final String SYSTEM = "SystemName";
    static final String CLIENT_INFO = "ClientInfo";
    static final String ENC_USER = "username";
    static final String ENC_PASSWORD = "password";
    static final String F_INDEX = "Index";
    static final String F_NAME = "ClientFileName";
    static final String F_FOLDER = "ClientFolderPath";
    static final String F_SIZE = "ClientFileSize";
    static final String F_DATE = "ClientFileMofifyDateUtc";
    static final String F_HASH = "ClientFileHash";
    // ProtectFileInfo (assumed: ProtectByHashFileInfo's names, plus the callers' field names)
    static final String F_SERVER_NAME = "ServerFileName";
    static final String F_PHYSICAL = "PhysicalPath";
    static final String F_TRANSFERRED = "TransferredBytes";
    static final String EVENT = "event";
    static final String EVENT_TOKEN = "authenticationToken";
    static final String EVENT_TOKEN_TYPE = "authenticationTokenType";
    // Restore requests (assumed; matched ignoring case, the callers' argument names)
    static final String[] R_USER = {"userName", "login", "userId"};
    static final String[] R_PASSWORD = {"password", "session"};
    static final String[] R_SYSTEM = {"systemName", "dirpath"};
    static final String[] R_FOLDER = {"folder", "status"};
    static final String[] R_OFFSET = {"startIndex", "offset"};
    static final String[] R_COUNT = {"count", "limit"};
    static final String[] R_FILE_ID = {"fileId"};

    // --- Upload headers (upload/ChunkHeader, upload/UploadCheck) ---
    static final String H_UPLOAD = "Upload";
    static final String H_USER = "UserName";
    static final String H_FILE = "FileName";
    static final String H_OFFSET = "FileOffset";
    static final String H_EXISTS = "Exists";
    static final String H_STATUS = "Status";
    static final String H_SIZE = "Size";

    // --- GetAccountInfo response ---
    static final String NS_ACCOUNT = "sosonlinebackup.com";           // wrapper ns assumed
    static final String ACCOUNT_RESPONSE = "GetAccountInfoResponse";  // assumed
    static final String ACCOUNT_RESULT = "GetAccountInfoResult";
    static final String NS_ACCOUNT_INFO = "sosonlinebackup.com";      // Result and AccountInfo
    static final String RESULT = "Result";
    static final String ACCOUNT_INFO = "AccountInfo";
    // AccountInfo children (assumed: the callers' field names)
    static final String A_HOST = "BackupServerUrl";
    static final String A_FIRST_NAME = "FirstName";
    static final String A_EMAIL = "Email";
    static final String A_TOKEN = "AuthToken";
    static final String A_SIZE_TEXT = "SizeText";
    static final String A_SIZE_MB = "SizeMb";
    static final String A_USED = "UsedSpace";

    // --- getenckey / GetPhysicalPath responses ---
    static final String NS_TEMPURI = "http://tempuri.org/";
    static final String ENC_RESPONSE = "getenckeyResponse";
    static final String ENC_RESULT = "getenckeyResult";
    static final String PHYSICAL_RESPONSE = "GetPhysicalPathResponse";
    static final String PHYSICAL_RESULT = "GetPhysicalPathResult";
    static final String PHYSICAL_PATH = "PhysicalPath";               // in no namespace

    // --- Protect / ProtectByHash responses (xmlutil names: class-typed and enum-typed
    // properties take their type's serial name, "Files" and "Status") ---
    static final String NS_PROTECT = "http://www.safeoffsite.com.au/protect/";
    static final String NS_PROTECT_BY_HASH = "http://www.vault.example/protect/";
    static final String PROTECT_RESPONSE = "ProtectResponse";
    static final String PROTECT_RESULT = "ProtectResult";
    static final String PROTECT_ITEM = "ProtectFileInfoResult";
    static final String BY_HASH_RESPONSE = "ProtectByHashResponse";
    static final String BY_HASH_RESULT = "ProtectByHashResult";
    static final String BY_HASH_ITEM = "ProtectByHashFileInfoResult";
    static final String FILES = "Files";
    static final String R_INDEX = "Index";
    static final String R_STATUS = "Status";
    static final String R_BASELINE_ID = "BaselineId";
    static final String R_INTERNAL_ID = "InternalBaselineId";
    static final String R_BASELINE_HASH = "BaselineHash";
    static final String R_ERROR = "ErrorMessage";

    // --- LogEvent response ---
    static final String NS_LOG = "http://www.sosonlinebackup.com/2012/02/";
    static final String LOG_RESPONSE = "LogEventResponse";

    // --- BackupDataService and MobileService responses (all assumed) ---
    static final String NS_DATA = "http://tempuri.org/";
    static final String SYSTEMS_RESPONSE = "GetAccountSystemsResponse";
    static final String SYSTEMS_RESULT = "GetAccountSystemsResult";   // holds Code and AuthResult
    static final String CODE = "Code";
    static final String AUTH_RESULT = "AuthResult";
    static final String SYSTEMS = "Systems";
    static final String SYSTEM_INFO = "SystemInfo";
    static final String NAME = "Name";
    static final String FILES_RESPONSE = "GetDevicesFilesResponse";
    static final String FILES_RESULT = "GetDevicesFilesResult";       // holds Code and AuthResult
    static final String ITEMS = "items";                              // Items.java
    static final String FILE_INFO = "FileInfo";                       // Items.java
    static final String FI_ID = "Id";
    static final String FI_PATH = "Path";
    static final String FI_IS_FOLDER = "IsFolder";
    static final String FI_SIZE = "Size";
    static final String FI_DATE = "ModifyDate";
    static final String NS_MOBILE = "http://tempuri.org/";
    static final String LINK_RESPONSE = "GetFileLinkResponse";
    static final String LINK_AUTH = "AuthenticateResult";
    static final String LINK_URL = "FileUrl";
    static final int CODE_OK = 0;
    static final int CODE_FAILED = 1;

    // --- Values ---
    static final String SUCCESS = "Success";
    static final String USER_NOT_FOUND = "UserNotFound";
    static final String INVALID_PASSWORD = "InvalidUserPassword";
}
