/*
 * Hands out the CoreComponent's BackupUploadApi through javax.inject.Provider, re-reading it from
 * the component on each get() and throwing NullPointerException when the component returns null.
 */
package app.di.providers;

import com.norravex.common.data.soap.BackupUploadApi;

import component.CoreComponent;

import java.util.Objects;

public final class SoapServiceProvider implements javax.inject.Provider {

  public final CoreComponent component;

  public SoapServiceProvider(CoreComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    BackupUploadApi components = this.component.backupUploadApi();
    Objects.requireNonNull(components, "Cannot return null from a non-@Nullable component method");
    return components;
  }
}
