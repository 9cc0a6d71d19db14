/*
 * Navigation callback for a download link. Given a url and a file name, it builds
 * DownloadFileDirections with the file name first and the url second, then navigates with the
 * fragment's current controller. Both arguments must be non-null or checkNotNullParameter throws;
 * when the fragment has no controller nothing happens and Unit is still returned.
 */
package com.norravex.restore.presentation.ui.files.ui;

import kotlin.jvm.internal.Lambda;

import androidx.navigation.NavController;

import files.DownloadFileDirections;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadRequester extends Lambda implements Function2 {
    public final FilesFragment fragment;

    @Override
    public Object invoke(Object obj, Object obj2) {
        String url = (String) obj;
        String fileName = (String) obj2;

        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(fileName, "fileName");

        NavController navController = fragment.navController;
        if (navController != null) {
            Intrinsics.checkNotNullParameter(fileName, "fileName");
            Intrinsics.checkNotNullParameter(url, "url");
            // The argument order is swapped here: invoke receives url then fileName, but the
            // directions take fileName then url.
            DownloadFileDirections action = new DownloadFileDirections(fileName, url);
            navController.navigate(action);
        }
        return Unit.INSTANCE;
    }

    public DownloadRequester(FilesFragment fragment) {
        super(2);
        this.fragment = fragment;
    }
}
