/*
 * Lambda that sends each log string to Logger under the tag "OK_HTTP" and returns Unit.
 */
package di;

import kotlin.jvm.internal.Lambda;

import app.util2.Preconditions;

import kotlin.Unit;

import app.functions.Function1;

import logging.Logger;

public final class OkHttpLogger extends Lambda implements Function1 {
    public final Logger logger;
    @Override
    public Object invoke(Object object) {
        String it = (String) object;
        // A null message fails this check before anything is logged.
        Preconditions.checkNotNullParameter(it, "it");
        this.logger.log("OK_HTTP",it);
        return Unit.INSTANCE;
    }

    public OkHttpLogger(Logger logger) {
        super(1);
        this.logger=logger;
    }
}
