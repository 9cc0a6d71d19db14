/*
 * Contract for producing a property's value from its owning object and property.
 */
package com.norravex.common.feature.extensions;

import androidx.viewbinding.ViewBinding;

import kotlin.reflect.KProperty;

public interface ViewBinder<R, T extends ViewBinding> {
   Object bind(Object thisRef, KProperty property);
}
