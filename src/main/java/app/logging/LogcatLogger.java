package app.logging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;

import app.logger.ConsoleLogger;

/**
 * {@link ConsoleLogger} implementation that forwards messages to the loggers registered in {@code dd.a_2}.
 **/
public final class LogcatLogger implements ConsoleLogger {

	@Override
	public void debug(
		@Nullable final String tag,
		@NonNull final String message,
		final Object... args
	) {
		// The tag is set before dispatch, so it applies to the message sent next.
		dd.a_2.a(tag);
		// Every delegate receives the same copy of the argument array, not the caller's array.
		Object[] argsCopy = Arrays.copyOf(args, args.length);
		for (dd.a_2.b_2 delegate : dd.a_2.a) {
			delegate.a(message, argsCopy);
		}
	}

	@Override
	public void error(
		@Nullable final String tag,
		@Nullable final Throwable throwable,
		@Nullable final String message,
		final Object... args
	) {
		dd.a_2.a(tag);
		dd.a_2.b.c(throwable, message, Arrays.copyOf(args, args.length));
	}

	@Override
	public void info(
		@Nullable final String tag,
		@NonNull final String message,
		final Object... args
	) {
		dd.a_2.a(tag);
		Object[] argsCopy = Arrays.copyOf(args, args.length);
		for (dd.a_2.b_2 delegate : dd.a_2.a) {
			delegate.d(message, argsCopy);
		}
	}
}
