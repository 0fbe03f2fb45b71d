/*
 * Declares to Dagger's Android support which activity classes can be injected and with which
 * modules. For every abstract method, the annotation processor generates a subcomponent for the
 * returned activity type. It also registers that subcomponent's factory in the map behind the
 * DispatchingAndroidInjector that SCApplication.androidInjector returns. When an activity asks to
 * be injected, that injector looks up the activity's exact class; a class with no entry here makes
 * the lookup throw instead of injecting. The methods are never called, and only their return types
 * and module lists matter.
 */
package io.peldatia.android.di.builder

import dagger.Module
import dagger.android.ContributesAndroidInjector
import io.peldatia.android.modules.adduser.SCAddUserProvider
import io.peldatia.android.modules.audit.SCAuditCompleteModule
import io.peldatia.android.modules.audit.SCAuditDetailsModule
import io.peldatia.android.modules.audit.view.SCAuditCompleteActivity
import io.peldatia.android.modules.audit.view.SCAuditDetailsActivity
import io.peldatia.android.modules.badges.SCBadgesProvider
import io.peldatia.android.modules.camera.SCCameraPermissionModule
import io.peldatia.android.modules.camera.view.SCCameraPermissionActivity
import io.peldatia.android.modules.commons.SCCheckWifiModule
import io.peldatia.android.modules.commons.view.SCWifiCheckActivity
import io.peldatia.android.modules.countkey.SCConfirmInventoryModule
import io.peldatia.android.modules.countkey.SCCountKeySelectionModule
import io.peldatia.android.modules.countkey.SCStoreSelectionModule
import io.peldatia.android.modules.countkey.view.SCConfirmInventoryActivity
import io.peldatia.android.modules.countkey.view.SCCountKeySelectionActivity
import io.peldatia.android.modules.countkey.view.SCStoreSelectionActivity
import io.peldatia.android.modules.dashboard.SCDashboardActivityModule
import io.peldatia.android.modules.dashboard.view.SCDashboardActivity
import io.peldatia.android.modules.handcount.SCCongratulationActivityModule
import io.peldatia.android.modules.handcount.SCHandCountActivityModule
import io.peldatia.android.modules.handcount.view.SCBummerActivity
import io.peldatia.android.modules.handcount.view.SCBummerActivityModule
import io.peldatia.android.modules.handcount.view.SCCongratulationActivity
import io.peldatia.android.modules.handcount.view.SCHandCountActivity
import io.peldatia.android.modules.login.SCEmailConfirmationActivityModule
import io.peldatia.android.modules.login.SCLoginActivityModule
import io.peldatia.android.modules.login.SCQuickSignInActivityModule
import io.peldatia.android.modules.login.SCUserNameActivityModule
import io.peldatia.android.modules.login.view.SCEmailConfirmationActivity
import io.peldatia.android.modules.login.view.SCLoginActivity
import io.peldatia.android.modules.login.view.SCQuickSignInActivity
import io.peldatia.android.modules.login.view.SCUserNameActivity
import io.peldatia.android.modules.modepasscode.SCModePasscodeProvider
import io.peldatia.android.modules.modifyitem.SCModifyItemsModule
import io.peldatia.android.modules.modifyitem.view.SCModifyItemsActivity
import io.peldatia.android.modules.profile.SCProfileProvider
import io.peldatia.android.modules.scanfixture.SCCameraStoragePermissionModule
import io.peldatia.android.modules.scanfixture.SCImageCaptureModule
import io.peldatia.android.modules.scanfixture.SCScanFixtureModule
import io.peldatia.android.modules.scanfixture.view.SCCameraStoragePermissionActivity
import io.peldatia.android.modules.scanfixture.view.SCImageCaptureActivity
import io.peldatia.android.modules.scanfixture.view.SCScanFixtureActivity
import io.peldatia.android.modules.scanitem.SCScanItemsModule
import io.peldatia.android.modules.scanitem.SCScanItemsSettingsModule
import io.peldatia.android.modules.scanitem.view.SCScanItemsActivity
import io.peldatia.android.modules.scanitem.view.SCScanItemsSettingsActivity
import io.peldatia.android.modules.settings.SCAppearanceProvider
import io.peldatia.android.modules.settings.SCSettingsProvider
import io.peldatia.android.modules.splash.SCSplashActivityModule
import io.peldatia.android.modules.splash.view.SCSplashActivity
import io.peldatia.android.modules.training.SCTrainingProvider
import io.peldatia.android.modules.walkthrough.SCWalkThroughActivityModule
import io.peldatia.android.modules.walkthrough.view.SCWalkThroughActivity
import io.peldatia.android.modules.welcome.SCGatheringInfoModule
import io.peldatia.android.modules.welcome.view.SCGatheringInfoActivity

/**
 * The activities that get an injector: one subcomponent each, built with the screen's module (the
 * dashboard's with the providers of its seven fragments too).
 */
@Module
internal abstract class ActivityBuilder {
    /**
     * Each subcomponent declared here is a child of AppComponent. Its module can therefore use the
     * root bindings, such as Context, the preference helper and the singleton AWS helpers. A new
     * subcomponent is built each time an activity injects, so unscoped objects from its module
     * belong to that one activity instance.
     */
    @ContributesAndroidInjector(modules = [SCLoginActivityModule::class])
    abstract fun bindLoginActivity(): SCLoginActivity

    @ContributesAndroidInjector(modules = [SCUserNameActivityModule::class])
    abstract fun bindUserNameActivity(): SCUserNameActivity

    @ContributesAndroidInjector(modules = [SCEmailConfirmationActivityModule::class])
    abstract fun bindEmailConfirmationActivity(): SCEmailConfirmationActivity

    @ContributesAndroidInjector(modules = [SCSplashActivityModule::class])
    abstract fun bindSplashActivity(): SCSplashActivity

    @ContributesAndroidInjector(modules = [SCGatheringInfoModule::class])
    abstract fun bindGatheringInfoActivity(): SCGatheringInfoActivity

    @ContributesAndroidInjector(modules = [SCCameraPermissionModule::class])
    abstract fun bindCameraPermissionActivity(): SCCameraPermissionActivity

    /**
     * The seven provider modules sit in the same subcomponent as the dashboard module. Their
     * bindings can therefore depend on what the dashboard module provides, as well as on
     * AppComponent.
     */
    @ContributesAndroidInjector(
        modules = [SCDashboardActivityModule::class, SCBadgesProvider::class, SCSettingsProvider::class, SCAddUserProvider::class, SCModePasscodeProvider::class, SCTrainingProvider::class, SCProfileProvider::class, SCAppearanceProvider::class]
    )
    abstract fun bindDashboardActivity(): SCDashboardActivity

    @ContributesAndroidInjector(modules = [SCScanFixtureModule::class])
    abstract fun bindScanFixtureActivity(): SCScanFixtureActivity

    /**
     * The module is SCCheckWifiModule and the activity is SCWifiCheckActivity; this method alone
     * pairs them.
     */
    @ContributesAndroidInjector(modules = [SCCheckWifiModule::class])
    abstract fun bindCheckWifiActivity(): SCWifiCheckActivity

    @ContributesAndroidInjector(modules = [SCScanItemsModule::class])
    abstract fun bindScanItemsActivity(): SCScanItemsActivity

    /**
     * The hand count, congratulation and bummer screens each get a separate subcomponent. A
     * binding in one of their modules is invisible to the other two, so anything they share must
     * come from AppModule.
     */
    @ContributesAndroidInjector(modules = [SCHandCountActivityModule::class])
    abstract fun bindHandCountActivity(): SCHandCountActivity

    @ContributesAndroidInjector(modules = [SCCongratulationActivityModule::class])
    abstract fun bindCongratulationActivity(): SCCongratulationActivity

    @ContributesAndroidInjector(modules = [SCBummerActivityModule::class])
    abstract fun bindBummerActivity(): SCBummerActivity

    @ContributesAndroidInjector(modules = [SCScanItemsSettingsModule::class])
    abstract fun bindScanItemsSettingsActivity(): SCScanItemsSettingsActivity

    /**
     * From here on the method names drop the bind prefix. Dagger keys each injector by return
     * type, so names have no effect.
     */
    @ContributesAndroidInjector(modules = [SCImageCaptureModule::class])
    abstract fun imageCaptureActivity(): SCImageCaptureActivity

    @ContributesAndroidInjector(modules = [SCCameraStoragePermissionModule::class])
    abstract fun cameraStoragePermissionActivity(): SCCameraStoragePermissionActivity

    @ContributesAndroidInjector(modules = [SCAuditCompleteModule::class])
    abstract fun auditCompleteActivity(): SCAuditCompleteActivity

    @ContributesAndroidInjector(modules = [SCWalkThroughActivityModule::class])
    abstract fun walkThroughActivity(): SCWalkThroughActivity

    /**
     * The count-key, store and confirm-inventory modules are kept apart the same way, one
     * subcomponent per screen.
     */
    @ContributesAndroidInjector(modules = [SCCountKeySelectionModule::class])
    abstract fun countKeySelectionActivity(): SCCountKeySelectionActivity

    @ContributesAndroidInjector(modules = [SCStoreSelectionModule::class])
    abstract fun storeSelectionActivity(): SCStoreSelectionActivity

    /**
     * Despite its name, this method serves SCConfirmInventoryActivity, because the return type
     * decides which activity it injects.
     */
    @ContributesAndroidInjector(modules = [SCConfirmInventoryModule::class])
    abstract fun inventorySelectionActivity(): SCConfirmInventoryActivity

    @ContributesAndroidInjector(modules = [SCQuickSignInActivityModule::class])
    abstract fun quickSignInActivity(): SCQuickSignInActivity

    @ContributesAndroidInjector(modules = [SCAuditDetailsModule::class])
    abstract fun auditDetailsActivity(): SCAuditDetailsActivity

    /**
     * A new screen needs its own method like this one, naming its module, before it can call for
     * injection.
     */
    @ContributesAndroidInjector(modules = [SCModifyItemsModule::class])
    abstract fun modifyItemsActivity(): SCModifyItemsActivity
}
