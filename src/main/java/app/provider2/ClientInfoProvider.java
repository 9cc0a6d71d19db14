package app.provider2;

import com.norravex.common.data.soap.model.request.account.ClientInfo;

import di.AppComponent;

import java.util.Objects;

import oa.a_2;

/**
 * Supplies the component's ClientInfo and throws if it is null, since consumers expect a value.
 */
public final class ClientInfoProvider implements a_2 {
    public final AppComponent component;

    public ClientInfoProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public Object get() {
        AppComponent appComponent = this.component;
        ClientInfo clientInfo = appComponent.getClientInfo();

        Objects.requireNonNull(clientInfo, "Cannot return null from a non-@Nullable component method");

        return clientInfo;
    }
}
