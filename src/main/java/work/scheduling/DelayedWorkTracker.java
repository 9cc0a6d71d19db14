package work.scheduling;

import java.util.HashMap;
import java.util.Map;

import logging.Logger;

import runner.Launcher;

public class DelayedWorkTracker {
	
	public static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");
	
	public final WorkScheduler scheduler;
	
	public final Launcher launcher;
	
	/**
	 * Runnables keyed by string; HashMap is not synchronized, so access must stay on one thread or
	 * be guarded.
	 */
	public final Map<String, Runnable> runnables;
	
	public DelayedWorkTracker(WorkScheduler scheduler, Launcher launcher) {
		this.scheduler = scheduler;
		this.launcher = launcher;
		runnables = new HashMap<>();
	}
}
