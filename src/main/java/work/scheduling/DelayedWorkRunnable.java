/*
 * A Runnable that logs a WorkSpec id and then passes the spec to its tracker's scheduler,
 * deferring that call until the runnable is run.
 */
package work.scheduling;

import androidx.work.Logger;

import androidx.work.impl.model.WorkSpec;

public class DelayedWorkRunnable implements Runnable {
	
	public final DelayedWorkTracker tracker;
	
	public final WorkSpec workSpec;
	
	public DelayedWorkRunnable(DelayedWorkTracker tracker, WorkSpec spec) {
		this.tracker = tracker;
		workSpec = spec;
	}
	
	@Override
	public void run() {
		Logger.get().debug(DelayedWorkTracker.TAG, String.format("Scheduling work %s", workSpec.id));
		tracker.scheduler.schedule(workSpec);
	}
}
