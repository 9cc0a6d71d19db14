/*
 * Holds a work Scheduler, a RunnableScheduler and a map from string keys to runnables. Its TAG is
 * shared with the log lines of DelayedWorkRunnable.
 */
package work.scheduling;

import java.util.HashMap;
import java.util.Map;

import androidx.work.Logger;
import androidx.work.RunnableScheduler;
import androidx.work.impl.Scheduler;

public class DelayedWorkTracker {
	
	public static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");
	
	public final Scheduler scheduler;
	
	public final RunnableScheduler launcher;
	
	/**
	 * Starts empty.
	 */
	public final Map<String, Runnable> runnables;
	
	public DelayedWorkTracker(Scheduler scheduler, RunnableScheduler launcher) {
		this.scheduler = scheduler;
		this.launcher = launcher;
		runnables = new HashMap<>();
	}
}
