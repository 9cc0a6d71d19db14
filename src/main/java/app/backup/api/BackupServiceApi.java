package app.backup.api;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

import com.norravex.common.data.soap.Envelope;
import com.norravex.common.data.soap.model.response.file.GetFileLinkResponse;
import com.norravex.common.data.soap.model.response.files.GetDevicesFilesResponse;
import com.norravex.restore.data.soap.model.devices.response.GetAccountSystems2Response;

import okhttp3.RequestBody;

import kotlin.coroutines.Continuation;

/**
 * Backup-related SOAP endpoints.
 *
 * <p>The endpoints fall into two server families:
 * <ul>
 *   <li>{@code BackupDataService} under
 *       {@code https://{backupServer}/FMS/BackupDataService/}</li>
 *   <li>{@code MobileService} under the default base URL, for the file-link fetch</li>
 * </ul>
 */
public interface BackupServiceApi {

    // --- BackupDataService ---

    @POST("https://{backupServer}/FMS/BackupDataService/BackupDataService.asmx")
    Object getAccountSystems(
        @Path("backupServer") String backupServer,
        @Body RequestBody body,
        Continuation<? super Envelope<GetAccountSystems2Response>> rawContinuation
    );

    /**
     * Same endpoint as getAccountSystems; the SOAP body chooses the operation.
     */
    @POST("https://{backupServer}/FMS/BackupDataService/BackupDataService.asmx")
    Object getDevicesFiles(
        @Path("backupServer") String backupServer,
        @Body RequestBody body,
        Continuation<? super Envelope<GetDevicesFilesResponse>> rawContinuation
    );

    // --- MobileService ---

    @POST("WebAPI/MobileService/MobileService.asmx")
    Object getFileLink(
        @Body RequestBody body,
        Continuation<? super Envelope<GetFileLinkResponse>> rawContinuation
    );

}
