package app.backup.presentation;

import app.backup.binding.BackupScreenBinding;

/**
 * Sets the images subtitle to the given text.
 */
public final class SubtitleBinder extends ab.j_2 implements za.l_2 {
    public final String text;

    public SubtitleBinder(final String text) {
        super(1);
        this.text = text;
    }

    @Override
    public Object o(final Object o) {
        final BackupScreenBinding backupScreenBinding = (BackupScreenBinding) o;
        backupScreenBinding.imagesSubtitle.setText(this.text);
        return pa.s_2.a;
    }
}
