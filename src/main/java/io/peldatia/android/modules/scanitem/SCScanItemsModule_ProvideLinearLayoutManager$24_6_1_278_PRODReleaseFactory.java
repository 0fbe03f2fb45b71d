/*
 * Obtains a LinearLayoutManager by calling SCScanItemsModule.provideLinearLayoutManager with the
 * SCScanItemsActivity taken from the activity provider.
 */
package io.peldatia.android.modules.scanitem;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.scanitem.view.SCScanItemsActivity;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SCScanItemsModule_ProvideLinearLayoutManager$24_6_1_278_PRODReleaseFactory implements Factory<LinearLayoutManager> {
  private SCScanItemsModule module;

  private Provider<SCScanItemsActivity> activityProvider;

  public SCScanItemsModule_ProvideLinearLayoutManager$24_6_1_278_PRODReleaseFactory(
      SCScanItemsModule module, Provider<SCScanItemsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module method returns null, so a
   * null layout manager fails here instead of where it is used.
   */
  @Override
  public LinearLayoutManager get() {
    return Preconditions.checkNotNullFromProvides(
        module.provideLinearLayoutManager(
      activityProvider.get()));
  }

  /**
   * Same module call and null check for a caller that already has the module and the activity.
   */
  public static LinearLayoutManager provideLinearLayoutManager(
      SCScanItemsModule instance, SCScanItemsActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideLinearLayoutManager(activity));
  }
}
