package app.provider2;

import com.norravex.common.data.soap.SoapRetrofitHolder;

import di.AppComponent;

import java.util.Objects;

import oa.a_2;

/**
 * Hands out the component's SOAP Retrofit holder, failing fast if the component returns null.
 */
public final class SoapClientProvider implements a_2 {
    public final AppComponent component;

    public SoapClientProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public Object get() {
        AppComponent appComponent = this.component;
        SoapRetrofitHolder soapRetrofitHolder = appComponent.getSoapRetrofitHolder();
        Objects.requireNonNull(soapRetrofitHolder, "Cannot return null from a non-@Nullable component method");
        return soapRetrofitHolder;
    }
}
