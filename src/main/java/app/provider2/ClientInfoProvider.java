/*
 * Injection provider that reads the ClientInfo request model from the AppComponent each time get
 * is called, with no caching here, and throws NullPointerException rather than return null when
 * the component yields none.
 */
package app.provider2;

import com.norravex.common.data.soap.model.request.account.ClientInfo;

import di.AppComponent;

import java.util.Objects;

import javax.inject.Provider;

public final class ClientInfoProvider implements Provider {
    public final AppComponent component;

    public ClientInfoProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public Object get() {
        AppComponent appComponent = this.component;
        ClientInfo clientInfo = appComponent.clientInfo();

        Objects.requireNonNull(clientInfo, "Cannot return null from a non-@Nullable component method");

        return clientInfo;
    }
}
