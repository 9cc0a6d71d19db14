package auth.api;

import com.google.android.gms.common.api.Status;

/**
 * Объект результата, хранящий статус.
 */
public interface StatusHolder {
    /**
     * Implemented by result objects that expose their Status.
     */
    Status getStatus();
}
