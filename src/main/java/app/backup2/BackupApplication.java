/*
 * Android application subclass that inherits all platform behaviour and adds none.
 */
package app.backup2;

import android.app.Application;

public class BackupApplication extends Application {}
