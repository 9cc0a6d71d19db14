/*
 * Declares a data-source contract. Three methods return Kotlin Flows that a caller collects:
 * protect responses, hash-based details, and whether a file chunk is saved. Four are suspending
 * calls that deliver a Result, or Unit, through the Continuation passed last. DefaultImpls fills
 * in page 0 for loadPageCount when the caller leaves the page out.
 */
package app.data.repo;

import app.result.Result;

import transfer.events.FileChunk;

import com.norravex.common.data.soap.model.response.account.AccountInfo;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import protection.model.EncryptionKeyModel;
import protection.model.LogEvent;
import protection.model.PhysicalPathModel;
import protection.model.ProtectByHashRequestModel;
import protection.model.ProtectByHashResponseModel;
import protection.model.ProtectRequestModel;
import protection.model.ProtectResponseModel;

public interface ItemRepository {
    Flow<ProtectResponseModel> observeItems(ProtectRequestModel params);

    Flow<ProtectByHashResponseModel> observeDetails(ProtectByHashRequestModel params);

    Flow<Boolean> isSaved(FileChunk file);

    /**
     * Seen from Java, each suspending method returns Object: either the value itself, or a
     * suspension marker with the value sent to $completion later.
     */
    Object fetchAll(Continuation<? super Result<EncryptionKeyModel>> $completion);

    Object login(String email, String password, Continuation<? super Result<AccountInfo>> $completion);

    Object loadPageCount(int page, Continuation<? super Result<PhysicalPathModel>> $completion);

    Object insertRecord(LogEvent event, Continuation<? super Unit> $completion);

    final class DefaultImpls {
        // Uses page 0 when bit 0 of the mask marks the argument as omitted.
        public static Object loadPageCount$default(ItemRepository repository, int page, Continuation continuation, int mask, Object unused) {
            return repository.loadPageCount((mask & 1) != 0 ? 0 : page, continuation);
        }
    }
}
