package ext

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import com.norravex.common.feature.extensions.ActivityViewBindingProperty
import kotlin.properties.ReadOnlyProperty

/**
 * Binds the activity's layout root (the single child of android.R.id.content) with [bind]; the
 * binding is kept until the activity is destroyed.
 */
fun <A : ComponentActivity, T : ViewBinding> A.viewBinding(bind: (View) -> T): ReadOnlyProperty<A, T> {
    val property = ActivityViewBindingProperty<A, T> { activity: A ->
        bind(activity.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }
    @Suppress("UNCHECKED_CAST")
    return ReadOnlyProperty { thisRef, kProperty -> property.bind(thisRef, kProperty) as T }
}
