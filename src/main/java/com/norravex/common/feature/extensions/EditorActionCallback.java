/*
 * Editor action listener that calls the callback when the IME action matches the kind chosen at
 * construction: kind 0 waits for next, any other kind for done.
 */
package com.norravex.common.feature.extensions;

import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

public final class EditorActionCallback implements TextView.OnEditorActionListener {
   public final int kind;
   public final Function0 callback;

   public EditorActionCallback(Function0 callback, int kind) {
      this.kind = kind;
      this.callback = callback;
   }

   @Override
   public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      switch (kind) {
         case 0: {
            Function0 callback = this.callback;
            // IME "next" action
            if (actionId == 5) {
               callback.invoke();
            }
            // Returns false even after calling back, so the text view still runs its default
            // handling of the action.
            return false;
         }
         default: {
            Function0 callback = this.callback;
            // IME "done" action
            if (actionId == 6) {
               callback.invoke();
            }
            return false;
         }
      }
   }
}
