/*
 * Handles positive-button presses for the dialogs shown by LegalDocsActivity and picks its
 * behaviour from the id it was built with. Id 0 reveals the accept view and the decline and agree
 * buttons and wires them to the activity. Any other id records agreement and closes the activity.
 */
package app.ui.legal;

import android.content.DialogInterface;
import android.view.View;

import backupandroid.trustboxbackup.com.R;

import app.util2.CoreUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements
    DialogInterface.OnClickListener {

  public final int id;
  public final LegalDocsActivity activity;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // Only 0 is matched explicitly, so 1 and every other value reach the default branch.
    switch (this.id) {
      case 0: {
        // Reveal the consent controls and hook them up to the activity.
        LegalDocsActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        View acceptView = activity.findViewById(R.id.accept);
        Intrinsics.checkNotNullExpressionValue(acceptView, "findViewById(R.id.accept)");
        View agreeButton = activity.findViewById(R.id.bt_agree);
        Intrinsics.checkNotNullExpressionValue(agreeButton, "findViewById(R.id.bt_agree)");
        View declineButton = activity.findViewById(R.id.bt_decline);
        Intrinsics.checkNotNullExpressionValue(declineButton, "findViewById(R.id.bt_decline)");
        CoreUtilsKt.showAll(acceptView, agreeButton, declineButton);
        CoreUtilsKt.setClickListeners(activity, declineButton, agreeButton);
        break;
      }
      default: {
        LegalDocsActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // onAgreed runs before finish, so any subclass work on agreement happens before the
        // activity is asked to close.
        activity.onAgreed();
        activity.finish();
        break;
      }
    }

  }

  public DialogClickListener(LegalDocsActivity activity, int id) {
    this.id = id;
    this.activity = activity;
  }

}
