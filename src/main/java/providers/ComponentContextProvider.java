package providers;

import java.util.Objects;

import javax.inject.Provider;

import com.norravex.common.data.soap.SoapRetrofitHolder;

import di.AppComponent;

/**
 * Gives out the app component's soapRetrofitHolder: the SOAP Retrofit holder, from which SwitchingProvider 27 makes BackupServiceApi.
 */
public class ComponentContextProvider implements Provider<SoapRetrofitHolder> {
    public final AppComponent component;

    public ComponentContextProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public SoapRetrofitHolder get() {
        // If the component returns null, requireNonNull throws NullPointerException with this
        // message, so injection fails at this binding.
        return Objects.requireNonNull(component.soapRetrofitHolder(), "Cannot return null from a non-@Nullable component method");
    }
}
