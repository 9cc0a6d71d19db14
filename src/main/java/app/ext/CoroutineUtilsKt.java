/*
 * Static helpers for Kotlin-callable code: coroutine builders that decode a default-argument bit
 * mask, splitting a URI path into segments and comparing two segment lists by prefix, and
 * requesting permissions through one tagged child fragment. Further helpers append a value to an
 * Appendable, close a Closeable while recording a close failure on a pending exception, and read a
 * device name or an activity's single root view. startCoroutine and startDeferred share one mask
 * convention. The two compare methods remove matched elements from both lists they are given.
 */
package app.ext;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.viewbinding.ViewBinding;

import collections.ArrayUtils;
import collections.CollectionUtils;
import collections.CoroutineUtils;

import com.norravex.common.feature.extensions.ActivityViewBindingProperty;
import com.norravex.common.feature.extensions.ViewBinder;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.io.Closeable;
import java.io.IOException;
import java.net.URI;
import java.util.List;
import java.util.Locale;

import app.permissions.CallbackRegistry;
import app.permissions.PermissionsFragment;

import text.StringUtils;

import app.util2.CoreUtilsKt;
import app.util2.Preconditions;

public class CoroutineUtilsKt {

   /**
    * Starts an async coroutine and returns its Deferred; obj is never read. Example: i2 = 3
    * ignores both passed values and uses the empty context and i = 1, which selects values()[0].
    * An explicit i of 0, or one past the last mode, throws ArrayIndexOutOfBoundsException.
    */
   public static Deferred startCoroutine(CoroutineScope coroutineScope, CoroutineContext coroutineContext, int i, Function2 function2, int i2, Object obj) {
      // Bits of i2 mark the arguments left at their defaults
      if ((i2 & 1) != 0) {
         coroutineContext = EmptyCoroutineContext.INSTANCE;
      }
      if ((i2 & 2) != 0) {
         i = 1;
      }
      // Modes count from 1: default, lazy (starts only when awaited), atomic, undispatched.
      return BuildersKt.async(coroutineScope, coroutineContext, CoroutineStart.values()[i - 1], function2);
   }

   /**
    * URI.create throws IllegalArgumentException on malformed input. The code keeps the text after
    * the last ':' in the path and splits it on '/'. Example: path "/tree/primary:Docs/Sub" gives
    * "Docs/Sub", then ["Docs", "Sub"].
    */
   public static final List<String> getPathSegments(String str) {
      String path = URI.create(str).getPath();
      if (path != null) {
         String lastPart = (String) CollectionUtils.lastOrNull(StringUtils.split(path, new String[]{":"}, false, 0, 6));
         if (lastPart != null) {
            return CollectionUtils.toMutableList(StringUtils.split(lastPart, new String[]{"/"}, false, 0, 6));
         }
      }
      // Reached when the URI has no path, as with an opaque URI such as "mailto:x", or when
      // splitting yields no pieces.
      return null;
   }

   /**
    * Same default-mask handling as startCoroutine, but uses launch, so the caller gets a Job and
    * no result value.
    */
   public static Job startDeferred(CoroutineScope coroutineScope, CoroutineContext coroutineContext, int i, Function2 function2, int i2, Object obj) {
      if ((i2 & 1) != 0) {
         coroutineContext = EmptyCoroutineContext.INSTANCE;
      }
      if ((i2 & 2) != 0) {
         i = 1;
      }
      return BuildersKt.launch(coroutineScope, coroutineContext, CoroutineStart.values()[i - 1], function2);
   }

   /**
    * Finds or creates the one child fragment tagged "PermissionManager" and passes its callback
    * registry to function1 so handlers can be registered. It then asks the fragment to request
    * whichever of strArr are still missing. On a repeat call, function1 receives the existing
    * fragment's registry again, not a new one.
    */
   public static final void requestPermissions(Fragment fragment, String[] strArr, Function1<? super CallbackRegistry, Unit> function1) {
      FragmentManager fragmentManager = fragment.getChildFragmentManager();
      Preconditions.checkExpressionNotNull(fragmentManager, "childFragmentManager");

      List<String> requested = ArrayUtils.asList(strArr);
      Fragment existing = fragmentManager.findFragmentByTag("PermissionManager");
      PermissionsFragment permissionsFragment;
      if (existing == null) {
         PermissionsFragment created = new PermissionsFragment();
         function1.invoke(created.callbacks);
         // commitNow attaches the fragment synchronously, so it is in the fragment manager before
         // requestMissingPermissions runs below.
         fragmentManager.beginTransaction().add(created, "PermissionManager").commitNow();
         permissionsFragment = created;
      } else {
         // Any other fragment stored under this tag fails here with ClassCastException.
         permissionsFragment = (PermissionsFragment) existing;
         function1.invoke(permissionsFragment.callbacks);
      }
      permissionsFragment.requestMissingPermissions(requested);
   }

   /**
    * As a compiled suspend function, this returns either the block's result directly or the
    * suspension marker; with the marker, the continuation is resumed later. withCoroutineScope
    * follows the same pattern.
    */
   public static final <T> Object runInContext(CoroutineContext coroutineContext, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> function2,
   Continuation<? super T> continuation) {
      return BuildersKt.withContext(coroutineContext, function2, continuation);
   }

   public static final CoroutineScope createScope(CoroutineContext coroutineContext) {
      return CoroutineScopeKt.CoroutineScope(coroutineContext);
   }

   /**
    * The text to append is picked in this order. With no transform, a Character is appended as a
    * single char; otherwise a non-null function1 decides. Null and CharSequence values pass
    * through unchanged, and Appendable writes null as "null". Anything else goes through
    * String.valueOf, so 42 becomes "42".
    */
   public static final <T> void appendValue(Appendable appendable, T t, Function1<? super T, ? extends CharSequence> function1) throws IOException {
      if (function1 == null && t instanceof Character) {
         appendable.append(((Character) t).charValue());
         return;
      }
      CharSequence charSequence = function1 != null ? (CharSequence) function1.invoke(t) : (t == null || (t instanceof CharSequence)) ? (CharSequence) t : String.valueOf(t);
      appendable.append(charSequence);
   }

   /**
    * Throws IllegalStateException naming the class, for example "java.lang.String must be set" for
    * String.class.
    */
   public static <T> void requireSet(T t, Class<T> cls) {
      if (t == null) {
         throw new IllegalStateException(cls.getCanonicalName() + " must be set");
      }
   }

   /**
    * Returns 2 when each element of list equals the element at the same position in list2,
    * including equal lists, and 4 at the first mismatch. Each match removes the head of both lists
    * and recurses. Example: ["a"] against ["a", "b"] leaves [] and ["b"] and returns 2; ["a", "c"]
    * against ["a", "b"] returns 4. If list2 runs out first, list2.get throws
    * IndexOutOfBoundsException.
    */
   public static final int compareAsParentOf(List<String> list, List<String> list2) {
      if (list.isEmpty()) {
         return 2;
      }
      int index = 0;
      // The body returns on its first pass, so only element 0 is compared. Returning right after
      // the removals means the iterator never advances over the changed list.
      for (Object obj : list) {
         if (index < 0) {
            CoroutineUtils.throwIndexOverflow();
            throw null;
         }
         if (Preconditions.areEqual((String) obj, list2.get(index))) {
            list.remove(0);
            list2.remove(0);
            return compareAsParentOf(list, list2);
         }
         return 4;
      }
      return 4;
   }

   /**
    * A null closeable does nothing. With no cause, any failure from close propagates. With a
    * cause, a close failure is recorded on that cause and swallowed, so the caller still sees the
    * original exception.
    */
   public static final void closeQuietly(Closeable closeable, Throwable cause) {
      try {
         if (closeable != null) {
            if (cause == null) {
               closeable.close();
               return;
            }
            try {
               closeable.close();
            } catch (Throwable suppressed) {
               CoreUtilsKt.addSuppressedIfDistinct(cause, suppressed);
            }
         }
      } catch (Throwable thrown) {
         // Rethrows the same object, letting a checked IOException from close escape a method that
         // declares none.
         throw sneakyThrow(thrown);
      }
   }

   public static final <R> Object withCoroutineScope(Function2<? super CoroutineScope, ? super Continuation<? super R>, ? extends Object> function2, Continuation<? super R> continuation) {
      return CoroutineScopeKt.coroutineScope(function2, continuation);
   }

   /**
    * Returns the saved name when the preference holds a non-empty value, or else builds one from
    * Build fields. The result is never null, and a built name is not stored here.
    */
   public static final String getDeviceName(Context context) {
      String string;
      Preconditions.checkParameterNotNull(context, "<this>");
      SharedPreferences sharedPreferences = context.getSharedPreferences("com.sosonlinebackup.android", 0);
      if (sharedPreferences == null) {
         string = null;
      } else {
         string = sharedPreferences.getString(context.getString(backupandroid.trustboxbackup.com.R.string.pref_key_device_name), "");
      }
      if (TextUtils.isEmpty(string)) {
         String manufacturer = Build.MANUFACTURER;
         String model = Build.MODEL;
         // Example: manufacturer "maker" with model "tab 5" gives "maker tab 5", returned as
         // "MAKER TAB 5". Model "maker tab 5" is not prefixed again, and model "sdk" gives
         // "ANDROID".
         if (TextUtils.isEmpty(model) || Preconditions.areEqual(model, "sdk")) {
            model = "Android";
         } else {
            Preconditions.checkExpressionNotNull(manufacturer, "manufacturer");
            if (!StringUtils.startsWith(model, manufacturer, false, 2) && !TextUtils.isEmpty(manufacturer)) {
               model = manufacturer + " " + model;
            }
         }
         if (model != null) {
            // Locale.ROOT keeps the upper-casing the same whatever the device language; under a
            // Turkish default locale, 'i' would become a dotted capital.
            string = model.toUpperCase(Locale.ROOT);
            Preconditions.checkExpressionNotNull(string, "this as java.lang.String).toUpperCase(Locale.ROOT)");
         } else {
            string = null;
         }
      }
      if (string != null) {
         return string;
      }
      return "";
   }

   /**
    * Returns the single child of the android.R.id.content container, so it must run after the
    * content view is set; zero or several children throw IllegalStateException.
    */
   public static final View getContentView(Activity activity) {
      ViewGroup viewGroup = (ViewGroup) activity.findViewById(android.R.id.content);
      if (viewGroup == null) {
         throw new IllegalStateException("Activity has no content view".toString());
      }
      int childCount = viewGroup.getChildCount();
      if (childCount == 0) {
         throw new IllegalStateException("Content view has no children. Provide root view explicitly".toString());
      }
      if (childCount != 1) {
         throw new IllegalStateException("More than one child view found in Activity content view".toString());
      }
      View childAt = viewGroup.getChildAt(0);
      Preconditions.checkExpressionNotNull(childAt, "contentView.getChildAt(0)");
      return childAt;
   }

   public static final String getTextString(EditText editText) {
      return editText.getText().toString();
   }

   /**
    * Mirror of compareAsParentOf driven by the second list; returns 1 when it empties, 4 on
    * mismatch.
    */
   public static final int compareAsDaughterOf(List<String> list, List<String> list2) {
      // Same walk with the roles swapped, so list2 must be a prefix of list. Example: ["a", "b"]
      // against ["a"] returns 1; if list runs out first, list.get throws
      // IndexOutOfBoundsException.
      if (list2.isEmpty()) {
         return 1;
      }
      int index = 0;
      for (Object obj : list2) {
         if (index < 0) {
            CoroutineUtils.throwIndexOverflow();
            throw null;
         }
         if (Preconditions.areEqual((String) obj, list.get(index))) {
            list.remove(0);
            list2.remove(0);
            return compareAsDaughterOf(list, list2);
         }
         return 4;
      }
      return 4;
   }

   /**
    * Wraps function1, which builds a binding from the activity, in an ActivityViewBindingProperty
    * returned as a ViewBinder.
    */
   public static final <A extends ComponentActivity, T extends ViewBinding> ViewBinder<A, T> viewModelFactory(Function1<? super A, ? extends T> function1) {
      return new ActivityViewBindingProperty<>(function1);
   }

   /**
    * launch, closeFinally and rootView delegate unchanged to startDeferred, closeQuietly and
    * getContentView.
    */
   public static Job launch(CoroutineScope coroutineScope, CoroutineContext coroutineContext, int i, Function2 function2, int i2, Object obj) {
      return startDeferred(coroutineScope, coroutineContext, i, function2, i2, obj);
   }

   public static final void closeFinally(Closeable closeable, Throwable cause) {
      closeQuietly(closeable, cause);
   }

   public static final View rootView(Activity activity) {
      return getContentView(activity);
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is erased, so the original throwable is thrown as is. The return type only lets
      // callers write throw sneakyThrow(...).
      throw (T) thrown;
   }
}
