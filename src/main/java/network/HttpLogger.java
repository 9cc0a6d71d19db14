package network;

import di.OkHttpLogger;

import okhttp3.logging.HttpLoggingInterceptor;

/** OkHttp's logging interceptor writes each line to the app log through OkHttpLogger. */
public final class HttpLogger implements HttpLoggingInterceptor.Logger {
    public final OkHttpLogger logger;

    public HttpLogger(OkHttpLogger logger) {
        this.logger = logger;
    }

    @Override
    public void log(String message) {
        logger.invoke(message);
    }
}
