/*
 * Retrofit SOAP call written as a Kotlin suspend function: getAccount posts a prebuilt body to the
 * client service path under the base URL and yields the account response Envelope.
 */
package accountapi;

import com.norravex.common.data.soap.Envelope;
import com.norravex.common.data.soap.model.response.account.SoapGetAccountResponse;

import okhttp3.RequestBody;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AccountSoapApi {

    @POST("WebApi/ClientService/ClientService.asmx")
    Object getAccount(
            @Body RequestBody requestBody,
            Continuation<? super Envelope<SoapGetAccountResponse>> continuation
    );
}
