package app.provider;

import androidx.annotation.NonNull;

public interface Provider {
	/**
	 * Generic service locator. Type of service received must extend {@link Injectable} interface.
	 */
	@NonNull <S extends Injectable> S get(@NonNull final Class<S> service);
}
