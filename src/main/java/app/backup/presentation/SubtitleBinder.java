/*
 * Writes a ready-made string into the images subtitle of the backup screen. The text is fixed when
 * the binder is created and applied each time invoke runs.
 */
package app.backup.presentation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import app.backup.databinding.BackupScreenBinding;

public final class SubtitleBinder extends Lambda implements Function1 {
    public final String text;

    public SubtitleBinder(final String text) {
        super(1);
        this.text = text;
    }

    @Override
    public Object invoke(final Object o) {
        final BackupScreenBinding backupScreenBinding = (BackupScreenBinding) o;
        backupScreenBinding.imagesSubtitle.setText(this.text);
        return Unit.INSTANCE;
    }
}
