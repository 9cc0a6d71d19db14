/*
 * Declares the Retrofit SOAP calls used for backup work, each a Kotlin suspend function that posts
 * a prebuilt request body and yields a typed Envelope. getAccount posts to a path under the
 * configured base URL; the other calls carry full https URLs whose host is passed with each call,
 * a log host for logEvent and a backup server for the rest.
 */
package dralavex;

import com.norravex.backup.data.soap.model.response.LogEventResponseSoap;
import com.norravex.backup.data.soap.model.response.SoapEncryptionKeyResponse;
import com.norravex.backup.data.soap.model.response.SoapPhysicalPathResponse;
import com.norravex.backup.data.soap.model.response.SoapProtectByHashResponse;
import com.norravex.backup.data.soap.model.response.SoapProtectResponse;
import com.norravex.common.data.soap.Envelope;
import com.norravex.common.data.soap.model.response.account.SoapGetAccountResponse;

import okhttp3.RequestBody;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface BackupSoapApi {

    @POST("WebApi/ClientService/ClientService.asmx")
    Object getAccount(
            @Body RequestBody requestBody,
            Continuation<? super Envelope<SoapGetAccountResponse>> continuation
    );

    /**
     * The only call here that sends a fixed soapaction header.
     */
    @Headers("soapaction: http://www.vendor.example/2012/02/CentralManagementService/LogEvent")
    @POST("https://{logEventHost}/CM/CentralManagementService/CentralManagementService.svc")
    Object logEvent(
            @Path("logEventHost") String logEventHost,
            @Body RequestBody requestBody,
            Continuation<? super Envelope<LogEventResponseSoap>> continuation
    );

    /**
     * Retrofit URL-encodes the backupServer value, so it must be a bare host (with an optional
     * port) and not contain a scheme or slashes.
     */
    @POST("https://{backupServer}/RDSS/protect/dataprocessing/wsprocess1.asmx")
    Object getEncryptionKey(
            @Path("backupServer") String backupServer,
            @Body RequestBody requestBody,
            Continuation<? super Envelope<SoapEncryptionKeyResponse>> continuation
    );

    @POST("https://{backupServer}/RDSS/Protect/Protect/wsprotect.asmx")
    Object protect(
            @Path("backupServer") String backupServer,
            @Body RequestBody requestBody,
            Continuation<? super Envelope<SoapProtectResponse>> continuation
    );

    @POST("https://{backupServer}/RDSS/protect/getparams/wsparamlist1.asmx")
    Object getPhysicalPath(
            @Path("backupServer") String backupServer,
            @Body RequestBody requestBody,
            Continuation<? super Envelope<SoapPhysicalPathResponse>> continuation
    );

    /**
     * Posts to the same endpoint as protect and differs only in the response type it parses.
     */
    @POST("https://{backupServer}/RDSS/Protect/Protect/wsprotect.asmx")
    Object protectByHash(
            @Path("backupServer") String backupServer,
            @Body RequestBody requestBody,
            Continuation<? super Envelope<SoapProtectByHashResponse>> continuation
    );
}
