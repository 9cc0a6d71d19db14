/*
 * Injection provider that fetches the SoapRetrofitHolder from the AppComponent on each get and
 * returns it as a plain Object, throwing NullPointerException with the fixed message if the
 * component method returns null.
 */
package app.provider2;

import com.norravex.common.data.soap.SoapRetrofitHolder;

import di.AppComponent;

import java.util.Objects;

import javax.inject.Provider;

public final class SoapClientProvider implements Provider {
    public final AppComponent component;

    public SoapClientProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public Object get() {
        AppComponent appComponent = this.component;
        SoapRetrofitHolder soapRetrofitHolder = appComponent.soapRetrofitHolder();
        Objects.requireNonNull(soapRetrofitHolder, "Cannot return null from a non-@Nullable component method");
        return soapRetrofitHolder;
    }
}
