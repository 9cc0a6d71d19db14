/*
 * Adds a permission check and two helpers that run a callback on each emitted value only while the
 * fragment is at least STARTED.
 */
@file:JvmName("FragmentKt")

package com.norravex.common.feature.extensions

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Calls requireContext, so it throws if the fragment is not attached.
 */
@JvmName("hasTag")
fun Fragment.isPermissionGranted(name: String): Boolean =
    ContextCompat.checkSelfPermission(requireContext(), name) == PackageManager.PERMISSION_GRANTED

@JvmName("collectFlowWhenStarted")
fun <T> Fragment.started(flow: Flow<T>, block: (T) -> Unit) {
    lifecycleScope.launch {
        // Collection is cancelled when the lifecycle falls below STARTED and restarted on each
        // return.
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.onEach { block(it) }.launchIn(this)
        }
    }
}

@JvmName("collectStateFlowWhenStarted")
fun <T> Fragment.started(stateFlow: StateFlow<T>, block: (T) -> Unit) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            // A StateFlow emits its current value to each new collector, so block sees the latest
            // state after every restart.
            stateFlow.onEach { block(it) }.launchIn(this)
        }
    }
}
