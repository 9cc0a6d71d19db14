/*
 * Applied to the files screen binding through withBinding. It shows or hides the progress
 * FrameLayout according to a flag that is fixed when the object is built. A null binding throws
 * before any view is touched.
 */
package com.norravex.restore.presentation.ui.files.ui;

import kotlin.jvm.internal.Lambda;

import android.widget.FrameLayout;

import databinding.FragmentRestoreFilesBinding;

import app.util2.CoreUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressVisibilitySetter extends Lambda implements Function1 {
    public final boolean visible;

    @Override
    public Object invoke(Object obj) {
        FragmentRestoreFilesBinding binding = (FragmentRestoreFilesBinding) obj;
        Intrinsics.checkNotNullParameter(binding, "$this$binding");

        FrameLayout progressBar = binding.progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");

        boolean visible = this.visible;

        Intrinsics.checkNotNullParameter(progressBar, "<this>");
        // true calls show and false calls hide; the flag cannot change after construction.
        if (visible) {
            CoreUtilsKt.show(progressBar);
        } else {
            CoreUtilsKt.hide(progressBar);
        }
        return Unit.INSTANCE;
    }

    public ProgressVisibilitySetter(boolean visible) {
        super(1);
        this.visible = visible;
    }
}
