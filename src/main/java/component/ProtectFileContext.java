package component;

import android.content.res.Resources;

import dialogs.DialogProvider;
import images.ImageProvider;
import messages.MessageProvider;
import strings.StringProvider;

/** The app module: resources, strings, messages, dialogs and images. */
public interface ProtectFileContext {
    Resources resources();

    MessageProvider messageProvider();

    DialogProvider dialogProvider();

    ImageProvider imageProvider();

    StringProvider stringProvider();
}
