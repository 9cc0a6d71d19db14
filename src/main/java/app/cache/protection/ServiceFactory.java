/*
 * A javax.inject Provider that turns a wrapped provider's value into one of three objects,
 * selected by an id fixed at construction. Every constructor branch stores the same provider, and
 * the id is used only by get. get casts the wrapped value to the type that id expects, so pairing
 * an id with the wrong provider fails with ClassCastException when get is called. Each call builds
 * a new instance.
 */
package app.cache.protection;

import java.util.Objects;

import app.provider.DaoFactoryProvider;

import com.norravex.common.data.soap.SoapRetrofitHolder;

import usecase.ClearDataBaseUseCase;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import settings.SettingsRepository;

import service.SoapService;

public final class ServiceFactory implements Provider {

    public final Provider provider;
    public final int providerId;

    public ServiceFactory(Provider provider, int id) {
        this.providerId = id;
        switch (id) {
            case 1:
                this.provider = provider;
                break;
            case 2:
                this.provider = provider;
                break;
            default:
                this.provider = provider;
                break;
        }
    }

    @Override
    public Object get() {
        // 0 builds a CacheCleaner, 1 a SoapService from the Retrofit holder, and any other id the
        // use case that clears the stored data.
        switch (this.providerId) {
            case 0:
                Object obj = this.provider.get();
                return new CacheCleaner((DaoFactoryProvider) obj);
            case 1:
                SoapRetrofitHolder holder = (SoapRetrofitHolder) this.provider.get();
                // A null holder throws here, before retrofit is read.
                Intrinsics.checkNotNullParameter(holder, "api");
                SoapService service = holder.retrofit.create(SoapService.class);
                Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
                return service;
            default:
                SettingsRepository repository = (SettingsRepository) this.provider.get();
                return new ClearDataBaseUseCase(repository);
        }
    }
}
