/*
 * Lets an object hand out the Provider through which Injectable services are looked up.
 */
package app.provider;

import androidx.annotation.NonNull;

public interface ProviderOwner {
	@NonNull Provider getProvider();
}
