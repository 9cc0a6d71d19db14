/*
 * Shows a styled Snackbar for a message: it finds the parent view, picks an error or default
 * background color, applies a fixed text color and lets the text wrap over more lines before
 * showing it.
 */
package com.norravex.common.feature.extensions;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import backupandroid.trustboxbackup.com.R;

import com.google.android.material.snackbar.Snackbar;

import kotlin.jvm.functions.Function0;

import app.measurement.AppUtils;

public final class SnackbarKt {
   public static final void showSnackBar(Context context, boolean isError, View view, Function0<String> messageBlock) {
      View parentView;
      // Without an explicit view, the parent comes from requireView on a fragment; any other
      // receiver throws.
      if (view == null) {
         if (!((Object) context instanceof Fragment)) {
            throw new IllegalStateException("Context.showSnackBar is applicable only for Fragment or View!".toString());
         }

         parentView = ((Fragment) (Object) context).requireView();
      } else {
         parentView = view;
      }

      Resources resources;
      int colorRes;
      if (isError) {
         resources = context.getResources();
         colorRes = R.color.snack_bar_error_bg_color;
      } else {
         resources = context.getResources();
         colorRes = R.color.snack_bar_default_bg_color;
      }

      int backGroundColor = AppUtils.getColorCompat(resources, colorRes);
      // The message block runs once, here; duration 0 is Snackbar.LENGTH_LONG.
      Snackbar snackBar = Snackbar.make(parentView, messageBlock.invoke(), 0);
      Resources textResources = context.getResources();
      Snackbar styledSnackBar = snackBar.setTextColor(AppUtils.getColorCompat(textResources, R.color.snack_bar_text_color)).setBackgroundTint(backGroundColor);
      View snackBarView = styledSnackBar.getView();
      FrameLayout layout;
      // The check covers a Snackbar view of another type, in which case the line limit is left as
      // it is.
      if (snackBarView instanceof Snackbar.SnackbarLayout) {
         layout = (Snackbar.SnackbarLayout) snackBarView;
      } else {
         layout = null;
      }

      if (layout != null) {
         TextView textView = (TextView) layout.findViewById(R.id.snackbar_text);
         if (textView != null) {
            // Long messages wrap up to ten lines before being cut off.
            textView.setMaxLines(10);
         }
      }

      styledSnackBar.show();
   }
}
