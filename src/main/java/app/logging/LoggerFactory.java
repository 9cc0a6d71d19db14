/*
 * Provider that returns a new LogcatLogger on each get call; InstanceHolder keeps one shared
 * factory.
 */
package app.logging;

public final class LoggerFactory implements javax.inject.Provider {

	@Override
	public LogcatLogger get() {
		return new LogcatLogger();
	}

	public static final class InstanceHolder {
		public static final LoggerFactory instance = new LoggerFactory();
	}
}
