/*
 * Holds typed references to the views of a dialog layout: an agree button, a message, password and
 * confirmation inputs with their layouts, and a circular progress indicator. getRoot hands the
 * root constraint layout to callers that attach or show the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public class DialogLegalDocsBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final Button agreeButton;
  public final TextInputEditText confirmInput;
  public final TextInputLayout confirmLayout;
  public final TextView messageText;
  public final TextInputEditText passwordInput;
  public final TextInputLayout passwordLayout;
  public final CircularProgressIndicator progressIndicator;

  /**
   * Arguments must be passed in this positional order. The view passed as message is stored as
   * messageText.
   */
  public DialogLegalDocsBinding(ConstraintLayout root, ImageView iconView, TextView titleText,
      TextView message, Button agreeButton, TextInputEditText passwordInput,
      TextInputLayout passwordLayout, CircularProgressIndicator progressIndicator,
      TextInputEditText confirmInput, TextInputLayout confirmLayout, TextView subtitleText) {
    this.root = root;
    this.messageText = message;
    this.agreeButton = agreeButton;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
    this.progressIndicator = progressIndicator;
    this.confirmInput = confirmInput;
    this.confirmLayout = confirmLayout;
  }

  /**
   * Meets the ViewBinding contract by returning the root passed to the constructor.
   */
  @Override
  public View getRoot() {
    return this.root;
  }
}
