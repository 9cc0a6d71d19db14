/*
 * Holds a mutable builder whose public fields are set first; build then copies them into a real
 * retrofit2 builder.
 */
package app.retrofit;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import retrofit2.Converter;

/** Retrofit as the DI factory builds it: it fills the public builder fields, then builds. */
public final class Retrofit {
    private Retrofit() {
    }

    public static final class Builder {
        public Call.Factory client;
        public final List<Converter.Factory> converterFactories = new ArrayList<>();
        /**
         * Set only through baseUrl() and passed on unchanged by build, so it must be set before
         * build is called.
         */
        private String baseUrl;

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public retrofit2.Retrofit build() {
            retrofit2.Retrofit.Builder builder = new retrofit2.Retrofit.Builder().baseUrl(baseUrl).callFactory(client);
            // Factories are added in list order, and retrofit2 tries converters in the order they
            // were added.
            for (Converter.Factory factory : converterFactories) {
                builder.addConverterFactory(factory);
            }
            return builder.build();
        }
    }
}
