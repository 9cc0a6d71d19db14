package network;

import app.functions.Function1;
import okhttp3.logging.HttpLoggingInterceptor;

/** Hands each line that OkHttp logs to the app's logger. */
public final class HttpLogger implements HttpLoggingInterceptor.Logger {
    public final Function1<String, ?> adapter;

    public HttpLogger(Function1<String, ?> adapter) {
        this.adapter = adapter;
    }

    @Override
    public void log(String message) {
        // The adapter's result is dropped, so any Function1 taking a String fits.
        adapter.invoke(message);
    }
}
