package interceptors;

import java.util.List;

import okhttp3.Interceptor;

/** The OkHttp interceptors of the app: application ones and network ones, each in order. */
public final class InterceptorsContainer {
    public final List<Interceptor> interceptors;
    public final List<Interceptor> networkInterceptors;

    public InterceptorsContainer(List<Interceptor> interceptors, List<Interceptor> networkInterceptors) {
        // The lists are kept as given, not copied, and their order is the order in which they run.
        this.interceptors = interceptors;
        this.networkInterceptors = networkInterceptors;
    }
}
