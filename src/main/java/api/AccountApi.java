/*
 * Declares an asynchronous account lookup by uuid and path, resumed through a continuation.
 */
package api;

import c8.AccountInfo;

import app.result.Result;

import kotlin.coroutines.Continuation;

public interface AccountApi {
    Object fetchAccount(String uuid, String path, Continuation<? super Result<AccountInfo>> continuation);
}
