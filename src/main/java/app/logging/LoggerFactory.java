package app.logging;

public final class LoggerFactory implements oa.a_2 {

	@Override
	public LogcatLogger get() {
		return new LogcatLogger();
	}

	public static final class InstanceHolder {
		public static final LoggerFactory instance = new LoggerFactory();
	}
}
