/*
 * Callback that receives an integer progress value.
 */
package app.sync.events;

public interface ProgressListener {
    void onProgress(int progress);
}
