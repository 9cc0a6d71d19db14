/*
 * Forwards console log calls to Timber with the given tag. debug and info call each planted tree
 * directly with a copy of the arguments. error goes through Timber's static entry point instead.
 */
package app.logging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;

import app.logger.ConsoleLogger;
import timber.log.Timber;

/**
 * {@link ConsoleLogger} implementation that forwards messages to the loggers planted in Timber.
 **/
public final class LogcatLogger implements ConsoleLogger {

	@Override
	public void debug(
		@Nullable final String tag,
		@NonNull final String message,
		final Object... args
	) {
		// Timber.tag sets a one-time tag for the next log call made on this thread.
		Timber.tag(tag);
		Object[] argsCopy = Arrays.copyOf(args, args.length);
		// forest() returns the trees planted at this moment; with none planted, nothing is logged.
		for (Timber.Tree delegate : Timber.forest()) {
			delegate.d(message, argsCopy);
		}
	}

	@Override
	public void error(
		@Nullable final String tag,
		@Nullable final Throwable throwable,
		@Nullable final String message,
		final Object... args
	) {
		Timber.tag(tag);
		Timber.e(throwable, message, Arrays.copyOf(args, args.length));
	}

	@Override
	public void info(
		@Nullable final String tag,
		@NonNull final String message,
		final Object... args
	) {
		Timber.tag(tag);
		Object[] argsCopy = Arrays.copyOf(args, args.length);
		for (Timber.Tree delegate : Timber.forest()) {
			delegate.i(message, argsCopy);
		}
	}
}
