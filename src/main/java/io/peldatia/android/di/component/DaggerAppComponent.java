/*
 * Wires the app's object graph by calling constructors and module methods directly. It has a root
 * component that holds app-wide services, and one child component per screen that builds that
 * screen's presenter and interactor and assigns them to it. The application passes itself to the
 * builder, which creates the root. Injecting the application gives it a dispatching injector whose
 * class-keyed map hands each activity a new child factory. Preference, login, storage, AWS config
 * and AWS helper services sit in memoizing providers on the root and are shared by every child.
 * Interactors, REST helpers, SQS helpers and presenters are built again on every inject call, and
 * the dashboard child adds seven fragment factories of its own.
 */
package io.peldatia.android.di.component;

import android.app.Application;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.peldatia.android.SCApplication;
import io.peldatia.android.SCApplication_MembersInjector;
import io.peldatia.android.di.builder.ActivityBuilder_AuditCompleteActivity;
import io.peldatia.android.di.builder.ActivityBuilder_AuditDetailsActivity;
import io.peldatia.android.di.builder.ActivityBuilder_BindBummerActivity;
import io.peldatia.android.di.builder.ActivityBuilder_BindCameraPermissionActivity;
import io.peldatia.android.di.builder.ActivityBuilder_BindCheckWifiActivity;
import io.peldatia.android.di.builder.ActivityBuilder_BindCongratulationActivity;
import io.peldatia.android.di.builder.ActivityBuilder_BindDashboardActivity;
import io.peldatia.android.di.builder.ActivityBuilder_BindEmailConfirmationActivity;
import io.peldatia.android.di.builder.ActivityBuilder_BindGatheringInfoActivity;
import io.peldatia.android.di.builder.ActivityBuilder_BindHandCountActivity;
import io.peldatia.android.di.builder.ActivityBuilder_BindLoginActivity;
import io.peldatia.android.di.builder.ActivityBuilder_BindScanFixtureActivity;
import io.peldatia.android.di.builder.ActivityBuilder_BindScanItemsActivity;
import io.peldatia.android.di.builder.ActivityBuilder_BindScanItemsSettingsActivity;
import io.peldatia.android.di.builder.ActivityBuilder_BindSplashActivity;
import io.peldatia.android.di.builder.ActivityBuilder_BindUserNameActivity;
import io.peldatia.android.di.builder.ActivityBuilder_CameraStoragePermissionActivity;
import io.peldatia.android.di.builder.ActivityBuilder_CountKeySelectionActivity;
import io.peldatia.android.di.builder.ActivityBuilder_ImageCaptureActivity;
import io.peldatia.android.di.builder.ActivityBuilder_InventorySelectionActivity;
import io.peldatia.android.di.builder.ActivityBuilder_ModifyItemsActivity;
import io.peldatia.android.di.builder.ActivityBuilder_QuickSignInActivity;
import io.peldatia.android.di.builder.ActivityBuilder_StoreSelectionActivity;
import io.peldatia.android.di.builder.ActivityBuilder_WalkThroughActivity;
import io.peldatia.android.di.module.AppModule;
import io.peldatia.android.di.module.AppModule_ProvideApiHelper$24_6_1_278_PRODReleaseFactory;
import io.peldatia.android.di.module.AppModule_ProvideAppSyncConfig$24_6_1_278_PRODReleaseFactory;
import io.peldatia.android.di.module.AppModule_ProvideAuthPrefFileName$24_6_1_278_PRODReleaseFactory;
import io.peldatia.android.di.module.AppModule_ProvideAwsAppSyncHelper$24_6_1_278_PRODReleaseFactory;
import io.peldatia.android.di.module.AppModule_ProvideAwsS3BucketHelper$24_6_1_278_PRODReleaseFactory;
import io.peldatia.android.di.module.AppModule_ProvideAwsSqsHelper$24_6_1_278_PRODReleaseFactory;
import io.peldatia.android.di.module.AppModule_ProvideAwsSubscriptionHelper$24_6_1_278_PRODReleaseFactory;
import io.peldatia.android.di.module.AppModule_ProvideCompositeDisposable$24_6_1_278_PRODReleaseFactory;
import io.peldatia.android.di.module.AppModule_ProvideConfigPrefFileName$24_6_1_278_PRODReleaseFactory;
import io.peldatia.android.di.module.AppModule_ProvideContext$24_6_1_278_PRODReleaseFactory;
import io.peldatia.android.di.module.AppModule_ProvideKinesisConfig$24_6_1_278_PRODReleaseFactory;
import io.peldatia.android.di.module.AppModule_ProvideLogPrefFileName$24_6_1_278_PRODReleaseFactory;
import io.peldatia.android.di.module.AppModule_ProvidePrefFileName$24_6_1_278_PRODReleaseFactory;
import io.peldatia.android.di.module.AppModule_ProvidePrefHelper$24_6_1_278_PRODReleaseFactory;
import io.peldatia.android.di.module.AppModule_ProvideS3BucketConfig$24_6_1_278_PRODReleaseFactory;
import io.peldatia.android.di.module.AppModule_ProvideSQSConfig$24_6_1_278_PRODReleaseFactory;
import io.peldatia.android.di.module.AppModule_ProvideSchedulerProvider$24_6_1_278_PRODReleaseFactory;
import io.peldatia.android.di.module.AppModule_ProvideStorageHelper$24_6_1_278_PRODReleaseFactory;
import io.peldatia.android.di.module.AppModule_ProvideWalkThroughPrefFileName$24_6_1_278_PRODReleaseFactory;
import io.peldatia.android.modules.adduser.SCAddUserModule;
import io.peldatia.android.modules.adduser.SCAddUserModule_ProvideAddUserInteractor$24_6_1_278_PRODReleaseFactory;
import io.peldatia.android.modules.adduser.SCAddUserModule_ProvideAddUserPresenter$24_6_1_278_PRODReleaseFactory;
import io.peldatia.android.modules.adduser.SCAddUserProvider_BindAddUserFragment;
import io.peldatia.android.modules.adduser.interactor.ISCAddUserInteractor;
import io.peldatia.android.modules.adduser.interactor.SCAddUserInteractor;
import io.peldatia.android.modules.adduser.presenter.ISCAddUserPresenter;
import io.peldatia.android.modules.adduser.presenter.SCAddUserPresenter;
import io.peldatia.android.modules.adduser.view.ISCAddUserView;
import io.peldatia.android.modules.adduser.view.SCAddUserFragment;
import io.peldatia.android.modules.adduser.view.SCAddUserFragment_MembersInjector;
import io.peldatia.android.modules.audit.SCAuditCompleteModule;
import io.peldatia.android.modules.audit.SCAuditCompleteModule_ProvideAuditCompleteInteractor$24_6_1_278_PRODReleaseFactory;
import io.peldatia.android.modules.audit.SCAuditDetailsModule;
import io.peldatia.android.modules.audit.SCAuditDetailsModule_ProvideAuditDetailsInteractor$24_6_1_278_PRODReleaseFactory;
import io.peldatia.android.modules.audit.interactor.ISCAuditCompleteInteractor;
import io.peldatia.android.modules.audit.interactor.ISCAuditDetailsInteractor;
import io.peldatia.android.modules.audit.interactor.SCAuditCompleteInteractor;
import io.peldatia.android.modules.audit.interactor.SCAuditDetailsInteractor;
import io.peldatia.android.modules.audit.presenter.SCAuditCompletePresenter;
import io.peldatia.android.modules.audit.presenter.SCAuditDetailsPresenter;
import io.peldatia.android.modules.audit.view.ISCAuditCompleteView;
import io.peldatia.android.modules.audit.view.ISCAuditDetailsView;
import io.peldatia.android.modules.audit.view.SCAuditCompleteActivity;
import io.peldatia.android.modules.audit.view.SCAuditCompleteActivity_MembersInjector;
import io.peldatia.android.modules.audit.view.SCAuditDetailsActivity;
import io.peldatia.android.modules.audit.view.SCAuditDetailsActivity_MembersInjector;
import io.peldatia.android.modules.badges.SCBadgesModule;
import io.peldatia.android.modules.badges.SCBadgesModule_ProvideBadgesInteractor$24_6_1_278_PRODReleaseFactory;
import io.peldatia.android.modules.badges.SCBadgesModule_ProvideBadgesPresenter$24_6_1_278_PRODReleaseFactory;
import io.peldatia.android.modules.badges.SCBadgesProvider_BindBadgesFragment;
import io.peldatia.android.modules.badges.interactor.ISCBadgesInteractor;
import io.peldatia.android.modules.badges.interactor.SCBadgesInteractor;
import io.peldatia.android.modules.badges.presenter.ISCBadgesPresenter;
import io.peldatia.android.modules.badges.presenter.SCBadgesPresenter;
import io.peldatia.android.modules.badges.view.ISCBadgesView;
import io.peldatia.android.modules.badges.view.SCBadgesFragment;
import io.peldatia.android.modules.badges.view.SCBadgesFragment_MembersInjector;
import io.peldatia.android.modules.camera.SCCameraPermissionModule;
import io.peldatia.android.modules.camera.SCCameraPermissionModule_ProvideCameraPermissionInteractor$24_6_1_278_PRODReleaseFactory;
import io.peldatia.android.modules.camera.SCCameraPermissionModule_ProvideSCCameraPermissionPresenter$24_6_1_278_PRODReleaseFactory;
import io.peldatia.android.modules.camera.interactor.ISCCameraPermissionInteractor;
import io.peldatia.android.modules.camera.interactor.SCCameraPermissionInteractor;
import io.peldatia.android.modules.camera.presenter.ISCCameraPermissionPresenter;
import io.peldatia.android.modules.camera.presenter.SCCameraPermissionPresenter;
import io.peldatia.android.modules.camera.view.ISCCameraPermissionView;
import io.peldatia.android.modules.camera.view.SCCameraPermissionActivity;
import io.peldatia.android.modules.camera.view.SCCameraPermissionActivity_MembersInjector;
import io.peldatia.android.modules.commons.SCCheckWifiModule;
import io.peldatia.android.modules.commons.SCCheckWifiModule_ProvideSCWifiChecPresenter$24_6_1_278_PRODReleaseFactory;
import io.peldatia.android.modules.commons.SCCheckWifiModule_ProvideSCWifiCheckInteractor$24_6_1_278_PRODReleaseFactory;
import io.peldatia.android.modules.commons.interactor.ISCWifiCheckInteractor;
import io.peldatia.android.modules.commons.interactor.SCWifiCheckInteractor;
import io.peldatia.android.modules.commons.presenter.ISCWifiCheckPresenter;
import io.peldatia.android.modules.commons.presenter.SCWifiCheckPresenter;
import io.peldatia.android.modules.commons.view.ISCWifiCheckView;
import io.peldatia.android.modules.commons.view.SCWifiCheckActivity;
import io.peldatia.android.modules.commons.view.SCWifiCheckActivity_MembersInjector;
import io.peldatia.android.modules.countkey.SCConfirmInventoryModule;
import io.peldatia.android.modules.countkey.SCConfirmInventoryModule_ProvideLoginInteractor$24_6_1_278_PRODReleaseFactory;
import io.peldatia.android.modules.countkey.SCCountKeySelectionModule;
import io.peldatia.android.modules.countkey.SCCountKeySelectionModule_ProvideLoginInteractor$24_6_1_278_PRODReleaseFactory;
import io.peldatia.android.modules.countkey.SCStoreSelectionModule;
import io.peldatia.android.modules.countkey.SCStoreSelectionModule_ProvideLoginInteractor$24_6_1_278_PRODReleaseFactory;
import io.peldatia.android.modules.countkey.interactor.ISCConfirmInventoryInteractor;
import io.peldatia.android.modules.countkey.interactor.ISCCountKeyInteractor;
import io.peldatia.android.modules.countkey.interactor.ISCStoreSelectionInteractor;
import io.peldatia.android.modules.countkey.interactor.SCConfirmInventoryInteractor;
import io.peldatia.android.modules.countkey.interactor.SCCountKeyInteractor;
import io.peldatia.android.modules.countkey.interactor.SCStoreSelectionInteractor;
import io.peldatia.android.modules.countkey.presenter.SCConfirmInventoryPresenter;
import io.peldatia.android.modules.countkey.presenter.SCCountKeyPresenter;
import io.peldatia.android.modules.countkey.presenter.SCStoreSelectionPresenter;
import io.peldatia.android.modules.countkey.view.ISCConfirmInventoryView;
import io.peldatia.android.modules.countkey.view.ISCCountKeyView;
import io.peldatia.android.modules.countkey.view.ISCStoreSelectionView;
import io.peldatia.android.modules.countkey.view.SCConfirmInventoryActivity;
import io.peldatia.android.modules.countkey.view.SCConfirmInventoryActivity_MembersInjector;
import io.peldatia.android.modules.countkey.view.SCCountKeySelectionActivity;
import io.peldatia.android.modules.countkey.view.SCCountKeySelectionActivity_MembersInjector;
import io.peldatia.android.modules.countkey.view.SCStoreSelectionActivity;
import io.peldatia.android.modules.countkey.view.SCStoreSelectionActivity_MembersInjector;
import io.peldatia.android.modules.dashboard.SCDashboardActivityModule;
import io.peldatia.android.modules.dashboard.SCDashboardActivityModule_ProvideDashboardInteractor$24_6_1_278_PRODReleaseFactory;
import io.peldatia.android.modules.dashboard.interactor.ISCDashboardInteractor;
import io.peldatia.android.modules.dashboard.interactor.SCDashboardInteractor;
import io.peldatia.android.modules.dashboard.presenter.SCDashboardPresenter;
import io.peldatia.android.modules.dashboard.view.ISCDashboardView;
import io.peldatia.android.modules.dashboard.view.SCDashboardActivity;
import io.peldatia.android.modules.dashboard.view.SCDashboardActivity_MembersInjector;
import io.peldatia.android.modules.handcount.SCCongratulationActivityModule;
import io.peldatia.android.modules.handcount.SCCongratulationActivityModule_ProvideCongratulationInteractor$24_6_1_278_PRODReleaseFactory;
import io.peldatia.android.modules.handcount.SCHandCountActivityModule;
import io.peldatia.android.modules.handcount.SCHandCountActivityModule_ProvideHandCountInteractor$24_6_1_278_PRODReleaseFactory;
import io.peldatia.android.modules.handcount.interactor.ISCBummerInteractor;
import io.peldatia.android.modules.handcount.interactor.ISCCongratulationInteractor;
import io.peldatia.android.modules.handcount.interactor.ISCHandCountInteractor;
import io.peldatia.android.modules.handcount.interactor.SCBummerInteractor;
import io.peldatia.android.modules.handcount.interactor.SCCongratulationInteractor;
import io.peldatia.android.modules.handcount.interactor.SCHandCountInteractor;
import io.peldatia.android.modules.handcount.presenter.ISCBummerPresenter;
import io.peldatia.android.modules.handcount.presenter.SCBummerPresenter;
import io.peldatia.android.modules.handcount.presenter.SCCongratulationPresenter;
import io.peldatia.android.modules.handcount.presenter.SCHandCountPresenter;
import io.peldatia.android.modules.handcount.view.ISCBummerView;
import io.peldatia.android.modules.handcount.view.ISCCongratulationView;
import io.peldatia.android.modules.handcount.view.ISCHandCountView;
import io.peldatia.android.modules.handcount.view.SCBummerActivity;
import io.peldatia.android.modules.handcount.view.SCBummerActivityModule;
import io.peldatia.android.modules.handcount.view.SCBummerActivityModule_ProvideBummerInteractor$24_6_1_278_PRODReleaseFactory;
import io.peldatia.android.modules.handcount.view.SCBummerActivityModule_ProvideBummerPresenter$24_6_1_278_PRODReleaseFactory;
import io.peldatia.android.modules.handcount.view.SCBummerActivity_MembersInjector;
import io.peldatia.android.modules.handcount.view.SCCongratulationActivity;
import io.peldatia.android.modules.handcount.view.SCCongratulationActivity_MembersInjector;
import io.peldatia.android.modules.handcount.view.SCHandCountActivity;
import io.peldatia.android.modules.handcount.view.SCHandCountActivity_MembersInjector;
import io.peldatia.android.modules.login.SCEmailConfirmationActivityModule;
import io.peldatia.android.modules.login.SCEmailConfirmationActivityModule_ProvideLoginInteractor$24_6_1_278_PRODReleaseFactory;
import io.peldatia.android.modules.login.SCLoginActivityModule;
import io.peldatia.android.modules.login.SCLoginActivityModule_ProvideLoginInteractor$24_6_1_278_PRODReleaseFactory;
import io.peldatia.android.modules.login.SCQuickSignInActivityModule;
import io.peldatia.android.modules.login.SCQuickSignInActivityModule_ProvideQuickSignInInteractor$24_6_1_278_PRODReleaseFactory;
import io.peldatia.android.modules.login.SCUserNameActivityModule;
import io.peldatia.android.modules.login.SCUserNameActivityModule_ProvideUserNameInteractor$24_6_1_278_PRODReleaseFactory;
import io.peldatia.android.modules.login.interactor.ISCEmailConfirmationInteractor;
import io.peldatia.android.modules.login.interactor.ISCLoginInteractor;
import io.peldatia.android.modules.login.interactor.ISCQuickSignInInteractor;
import io.peldatia.android.modules.login.interactor.ISCUserNameInteractor;
import io.peldatia.android.modules.login.interactor.SCEmailConfirmationInteractor;
import io.peldatia.android.modules.login.interactor.SCLoginInteractor;
import io.peldatia.android.modules.login.interactor.SCQuickSignInInteractor;
import io.peldatia.android.modules.login.interactor.SCUserNameInteractor;
import io.peldatia.android.modules.login.presenter.SCEmailConfirmationPresenter;
import io.peldatia.android.modules.login.presenter.SCLoginPresenter;
import io.peldatia.android.modules.login.presenter.SCQuickSignInPresenter;
import io.peldatia.android.modules.login.presenter.SCUserNamePresenter;
import io.peldatia.android.modules.login.view.ISCEmailConfirmationView;
import io.peldatia.android.modules.login.view.ISCLoginView;
import io.peldatia.android.modules.login.view.ISCQuickSignInView;
import io.peldatia.android.modules.login.view.ISCUserNameView;
import io.peldatia.android.modules.login.view.SCEmailConfirmationActivity;
import io.peldatia.android.modules.login.view.SCEmailConfirmationActivity_MembersInjector;
import io.peldatia.android.modules.login.view.SCLoginActivity;
import io.peldatia.android.modules.login.view.SCLoginActivity_MembersInjector;
import io.peldatia.android.modules.login.view.SCQuickSignInActivity;
import io.peldatia.android.modules.login.view.SCQuickSignInActivity_MembersInjector;
import io.peldatia.android.modules.login.view.SCUserNameActivity;
import io.peldatia.android.modules.login.view.SCUserNameActivity_MembersInjector;
import io.peldatia.android.modules.modepasscode.SCModePasscodeModule;
import io.peldatia.android.modules.modepasscode.SCModePasscodeModule_ProvideModePasscodeInteractor$24_6_1_278_PRODReleaseFactory;
import io.peldatia.android.modules.modepasscode.SCModePasscodeProvider_BindModePasscodeFragment;
import io.peldatia.android.modules.modepasscode.interactor.ISCModePasscodeInteractor;
import io.peldatia.android.modules.modepasscode.interactor.SCModePasscodeInteractor;
import io.peldatia.android.modules.modepasscode.presenter.SCModePasscodePresenter;
import io.peldatia.android.modules.modepasscode.view.ISCModePasscodeView;
import io.peldatia.android.modules.modepasscode.view.SCModePasscodeFragment;
import io.peldatia.android.modules.modepasscode.view.SCModePasscodeFragment_MembersInjector;
import io.peldatia.android.modules.modifyitem.SCModifyItemsModule;
import io.peldatia.android.modules.modifyitem.SCModifyItemsModule_ProvideModifyItemsAdapter$24_6_1_278_PRODReleaseFactory;
import io.peldatia.android.modules.modifyitem.SCModifyItemsModule_ProvideModifyItemsInteractor$24_6_1_278_PRODReleaseFactory;
import io.peldatia.android.modules.modifyitem.interactor.ISCModifyItemsInteractor;
import io.peldatia.android.modules.modifyitem.interactor.SCModifyItemsInteractor;
import io.peldatia.android.modules.modifyitem.presenter.SCModifyItemsPresenter;
import io.peldatia.android.modules.modifyitem.view.ISCModifyItemsView;
import io.peldatia.android.modules.modifyitem.view.SCModifyItemsActivity;
import io.peldatia.android.modules.modifyitem.view.SCModifyItemsActivity_MembersInjector;
import io.peldatia.android.modules.modifyitem.view.SCModifyItemsAdapter;
import io.peldatia.android.modules.profile.SCProfileModule;
import io.peldatia.android.modules.profile.SCProfileModule_ProvideProfileInteractor$24_6_1_278_PRODReleaseFactory;
import io.peldatia.android.modules.profile.SCProfileProvider_ProfileFragment;
import io.peldatia.android.modules.profile.interactor.ISCProfileInteractor;
import io.peldatia.android.modules.profile.interactor.SCProfileInteractor;
import io.peldatia.android.modules.profile.presenter.SCProfilePresenter;
import io.peldatia.android.modules.profile.view.ISCProfileView;
import io.peldatia.android.modules.profile.view.SCProfileFragment;
import io.peldatia.android.modules.profile.view.SCProfileFragment_MembersInjector;
import io.peldatia.android.modules.scanfixture.SCCameraStoragePermissionModule;
import io.peldatia.android.modules.scanfixture.SCCameraStoragePermissionModule_ProvideCameraStoragePermissionInteractor$24_6_1_278_PRODReleaseFactory;
import io.peldatia.android.modules.scanfixture.SCCameraStoragePermissionModule_ProvideCameraStoragePermissionPresenter$24_6_1_278_PRODReleaseFactory;
import io.peldatia.android.modules.scanfixture.SCImageCaptureModule;
import io.peldatia.android.modules.scanfixture.SCImageCaptureModule_ProvideImageCaptureInteractor$24_6_1_278_PRODReleaseFactory;
import io.peldatia.android.modules.scanfixture.SCImageCaptureModule_ProvideImageCapturePresenter$24_6_1_278_PRODReleaseFactory;
import io.peldatia.android.modules.scanfixture.SCScanFixtureModule;
import io.peldatia.android.modules.scanfixture.SCScanFixtureModule_ProvideScanInteractor$24_6_1_278_PRODReleaseFactory;
import io.peldatia.android.modules.scanfixture.interactor.ISCCameraStoragePermissionInteractor;
import io.peldatia.android.modules.scanfixture.interactor.ISCImageCaptureInteractor;
import io.peldatia.android.modules.scanfixture.interactor.ISCScanFixtureInteractor;
import io.peldatia.android.modules.scanfixture.interactor.SCCameraStoragePermissionInteractor;
import io.peldatia.android.modules.scanfixture.interactor.SCImageCaptureInteractor;
import io.peldatia.android.modules.scanfixture.interactor.SCScanFixtureInteractor;
import io.peldatia.android.modules.scanfixture.presenter.ISCCameraStoragePermissionPresenter;
import io.peldatia.android.modules.scanfixture.presenter.ISCImageCapturePresenter;
import io.peldatia.android.modules.scanfixture.presenter.SCCameraStoragePermissionPresenter;
import io.peldatia.android.modules.scanfixture.presenter.SCImageCapturePresenter;
import io.peldatia.android.modules.scanfixture.presenter.SCScanFixturePresenter;
import io.peldatia.android.modules.scanfixture.view.ISCCameraStoragePermissionView;
import io.peldatia.android.modules.scanfixture.view.ISCImageCaptureView;
import io.peldatia.android.modules.scanfixture.view.ISCScanFixtureView;
import io.peldatia.android.modules.scanfixture.view.SCCameraStoragePermissionActivity;
import io.peldatia.android.modules.scanfixture.view.SCCameraStoragePermissionActivity_MembersInjector;
import io.peldatia.android.modules.scanfixture.view.SCImageCaptureActivity;
import io.peldatia.android.modules.scanfixture.view.SCImageCaptureActivity_MembersInjector;
import io.peldatia.android.modules.scanfixture.view.SCScanFixtureActivity;
import io.peldatia.android.modules.scanfixture.view.SCScanFixtureActivity_MembersInjector;
import io.peldatia.android.modules.scanitem.SCScanItemsModule;
import io.peldatia.android.modules.scanitem.SCScanItemsModule_ProvideLinearLayoutManager$24_6_1_278_PRODReleaseFactory;
import io.peldatia.android.modules.scanitem.SCScanItemsModule_ProvideScanItemInteractor$24_6_1_278_PRODReleaseFactory;
import io.peldatia.android.modules.scanitem.SCScanItemsModule_ProvideScannedItemsAdapter$24_6_1_278_PRODReleaseFactory;
import io.peldatia.android.modules.scanitem.SCScanItemsSettingsModule;
import io.peldatia.android.modules.scanitem.SCScanItemsSettingsModule_ProvideScanItemsSettingsInteractor$24_6_1_278_PRODReleaseFactory;
import io.peldatia.android.modules.scanitem.interactor.ISCScanItemsInteractor;
import io.peldatia.android.modules.scanitem.interactor.ISCScanItemsSettingsInteractor;
import io.peldatia.android.modules.scanitem.interactor.SCScanItemsInteractor;
import io.peldatia.android.modules.scanitem.interactor.SCScanItemsSettingsInteractor;
import io.peldatia.android.modules.scanitem.presenter.SCScanItemsPresenter;
import io.peldatia.android.modules.scanitem.presenter.SCScanItemsSettingsPresenter;
import io.peldatia.android.modules.scanitem.view.ISCScanItemsSettingsView;
import io.peldatia.android.modules.scanitem.view.ISCScanItemsView;
import io.peldatia.android.modules.scanitem.view.SCScanItemsActivity;
import io.peldatia.android.modules.scanitem.view.SCScanItemsActivity_MembersInjector;
import io.peldatia.android.modules.scanitem.view.SCScanItemsAdapter;
import io.peldatia.android.modules.scanitem.view.SCScanItemsSettingsActivity;
import io.peldatia.android.modules.scanitem.view.SCScanItemsSettingsActivity_MembersInjector;
import io.peldatia.android.modules.settings.SCAppearanceModule;
import io.peldatia.android.modules.settings.SCAppearanceModule_ProvideSettingsInteractor$24_6_1_278_PRODReleaseFactory;
import io.peldatia.android.modules.settings.SCAppearanceModule_ProvideSettingsPresenter$24_6_1_278_PRODReleaseFactory;
import io.peldatia.android.modules.settings.SCAppearanceProvider_BindSettingsFragment;
import io.peldatia.android.modules.settings.SCSettingsModule;
import io.peldatia.android.modules.settings.SCSettingsModule_ProvideSettingsInteractor$24_6_1_278_PRODReleaseFactory;
import io.peldatia.android.modules.settings.SCSettingsModule_ProvideSettingsPresenter$24_6_1_278_PRODReleaseFactory;
import io.peldatia.android.modules.settings.SCSettingsProvider_BindSettingsFragment;
import io.peldatia.android.modules.settings.interactor.ISCAppearanceInteractor;
import io.peldatia.android.modules.settings.interactor.ISCSettingsInteractor;
import io.peldatia.android.modules.settings.interactor.SCAppearanceInteractor;
import io.peldatia.android.modules.settings.interactor.SCSettingsInteractor;
import io.peldatia.android.modules.settings.presenter.ISCAppearancePresenter;
import io.peldatia.android.modules.settings.presenter.ISCSettingsPresenter;
import io.peldatia.android.modules.settings.presenter.SCAppearancePresenter;
import io.peldatia.android.modules.settings.presenter.SCSettingsPresenter;
import io.peldatia.android.modules.settings.view.ISCAppearanceView;
import io.peldatia.android.modules.settings.view.ISCSettingsView;
import io.peldatia.android.modules.settings.view.SCAppearanceFragment;
import io.peldatia.android.modules.settings.view.SCAppearanceFragment_MembersInjector;
import io.peldatia.android.modules.settings.view.SCSettingsFragment;
import io.peldatia.android.modules.settings.view.SCSettingsFragment_MembersInjector;
import io.peldatia.android.modules.splash.SCSplashActivityModule;
import io.peldatia.android.modules.splash.SCSplashActivityModule_ProvideSplashInteractor$24_6_1_278_PRODReleaseFactory;
import io.peldatia.android.modules.splash.SCSplashActivityModule_ProvideSplashPresenter$24_6_1_278_PRODReleaseFactory;
import io.peldatia.android.modules.splash.interactor.ISCSplashInteractor;
import io.peldatia.android.modules.splash.interactor.SCSplashInteractor;
import io.peldatia.android.modules.splash.presenter.ISCSplashPresenter;
import io.peldatia.android.modules.splash.presenter.SCSplashPresenter;
import io.peldatia.android.modules.splash.view.ISCSplashView;
import io.peldatia.android.modules.splash.view.SCSplashActivity;
import io.peldatia.android.modules.splash.view.SCSplashActivity_MembersInjector;
import io.peldatia.android.modules.training.SCTrainingModule;
import io.peldatia.android.modules.training.SCTrainingModule_ProvideTrainingInteractor$24_6_1_278_PRODReleaseFactory;
import io.peldatia.android.modules.training.SCTrainingProvider_TrainingFragment;
import io.peldatia.android.modules.training.interactor.ISCTrainingInteractor;
import io.peldatia.android.modules.training.interactor.SCTrainingInteractor;
import io.peldatia.android.modules.training.presenter.SCTrainingPresenter;
import io.peldatia.android.modules.training.view.ISCTrainingView;
import io.peldatia.android.modules.training.view.SCTrainingFragment;
import io.peldatia.android.modules.training.view.SCTrainingFragment_MembersInjector;
import io.peldatia.android.modules.walkthrough.SCWalkThroughActivityModule;
import io.peldatia.android.modules.walkthrough.SCWalkThroughActivityModule_ProvideWalkThroughInteractor$24_6_1_278_PRODReleaseFactory;
import io.peldatia.android.modules.walkthrough.SCWalkThroughActivityModule_ProvideWalkThroughPresenter$24_6_1_278_PRODReleaseFactory;
import io.peldatia.android.modules.walkthrough.interactor.ISCWalkThroughInteractor;
import io.peldatia.android.modules.walkthrough.interactor.SCWalkThroughInteractor;
import io.peldatia.android.modules.walkthrough.presenter.ISCWalkThroughPresenter;
import io.peldatia.android.modules.walkthrough.presenter.SCWalkThroughPresenter;
import io.peldatia.android.modules.walkthrough.view.ISCWalkThroughView;
import io.peldatia.android.modules.walkthrough.view.SCWalkThroughActivity;
import io.peldatia.android.modules.walkthrough.view.SCWalkThroughActivity_MembersInjector;
import io.peldatia.android.modules.welcome.SCGatheringInfoModule;
import io.peldatia.android.modules.welcome.SCGatheringInfoModule_ProvideGatheringInfoInteractor$24_6_1_278_PRODReleaseFactory;
import io.peldatia.android.modules.welcome.interactor.ISCGatheringInfoInteractor;
import io.peldatia.android.modules.welcome.interactor.SCGatheringInfoInteractor;
import io.peldatia.android.modules.welcome.presenter.SCGatheringInfoPresenter;
import io.peldatia.android.modules.welcome.view.ISCGatheringInfoView;
import io.peldatia.android.modules.welcome.view.SCGatheringInfoActivity;
import io.peldatia.android.modules.welcome.view.SCGatheringInfoActivity_MembersInjector;
import io.peldatia.android.services.local.ISCStorage;
import io.peldatia.android.services.local.SCStorage;
import io.peldatia.android.services.local.SCStorage_Factory;
import io.peldatia.android.services.preferences.ISCPreferenceHelper;
import io.peldatia.android.services.preferences.SCPreferenceHelper;
import io.peldatia.android.services.preferences.SCPreferenceHelper_Factory;
import io.peldatia.android.services.remote.AWSAppSyncHelper;
import io.peldatia.android.services.remote.AWSConfig;
import io.peldatia.android.services.remote.AWSConfig_Factory;
import io.peldatia.android.services.remote.AWSLoginHelper;
import io.peldatia.android.services.remote.AWSS3BucketHelper;
import io.peldatia.android.services.remote.AWSSQSHelper;
import io.peldatia.android.services.remote.AWSSubscriptionHelper;
import io.peldatia.android.services.remote.SCRestApiHelper;

import java.util.Map;

/**
 * Only builder() is reachable from outside. The private constructor below blocks instances of this
 * outer class, so every graph starts from a Builder. The suppressed unchecked and rawtypes
 * warnings cover the raw Map, Class and Provider casts used when filling the class-keyed injector
 * maps in the root and dashboard components.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  // Returns a new Builder on each call, so two calls produce two separate graphs, each with its
  // own memoized services. Nothing in this class is static state, so singletons exist per
  // component, not per process.
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Collects the single required input, the Application. AppModule cannot be supplied here because
  // build() creates its own.
  private static final class Builder implements AppComponent.Builder {
    /**
     * Stays null until application() is called, and build() refuses to proceed while it is still
     * null.
     */
    private Application application;

    @Override
    public AppComponent build() {
      // Throws IllegalStateException when application() was never called. A missing Application
      // therefore fails at build time, not later as a null inside the context provider.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // A new AppModule per build() means two components built from two builders never share
      // module state.
      return new AppComponentImpl(new AppModule(), application);
    }

    @Override
    public Builder application(Application application) {
      // Null is rejected at once with a NullPointerException. Returning this lets the call chain
      // straight into build(), and calling it twice keeps only the second Application.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  // Root component, one per build(). Provider fields come in two kinds. DoubleCheck-wrapped ones
  // call their factory once, on the first get() and under a lock, then return that same object on
  // every later get(). Plain factories build a new object on every get(). For example, two screens
  // asking providePrefHelperProvider receive one object, while two asks of
  // sCPreferenceHelperProvider yield two. The 24 activity-factory providers are plain anonymous
  // classes.
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Retained so that child components can reach the module's scheduler-provider and
     * composite-disposable methods through appComponentImpl.appModule. It is also what
     * sCPreferenceHelper() passes to the static file-name methods.
     */
    private final AppModule appModule;

    /**
     * Alias of this for use inside the anonymous Provider classes in initialize(), where a bare
     * this would refer to the anonymous object rather than the root.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Wraps the Application handed to build(); it is the only input of the context binding.
     */
    private Provider<Application> applicationProvider;

    /**
     * Memoized, so every consumer in the graph, including adapters and storage, receives the same
     * Context object.
     */
    private Provider<Context> provideContextProvider;

    /**
     * The five file-name providers are plain factories. They feed only sCPreferenceHelperProvider,
     * which asks each of them for a name every time it builds a helper.
     */
    private Provider<String> providePrefFileNameProvider;

    private Provider<String> provideWalkThroughPrefFileNameProvider;

    private Provider<String> provideConfigPrefFileNameProvider;

    private Provider<String> provideAuthPrefFileNameProvider;

    private Provider<String> provideLogPrefFileNameProvider;

    /**
     * Plain factory, so every get() constructs a new SCPreferenceHelper. All of its consumers
     * below are memoized, so each of them keeps the helper object it received on first use rather
     * than one common instance. Counting them gives one helper each for the interface binding, the
     * login helper, the three configs, the AppSync helper and the subscription helper.
     */
    private Provider<SCPreferenceHelper> sCPreferenceHelperProvider;

    /**
     * Memoized helper typed as the interface. This is the instance every screen interactor and
     * every REST helper receives, so all screens read and write preferences through the same
     * object.
     */
    private Provider<ISCPreferenceHelper> providePrefHelperProvider;

    /**
     * Memoized AWSLoginHelper created once from the context and a preference helper. It is shared
     * by all sign-in paths and by every REST helper the children build.
     */
    private Provider<AWSLoginHelper> provideApiHelperProvider;

    /**
     * Memoized ISCStorage built from the context alone, and handed directly to most interactors.
     */
    private Provider<ISCStorage> provideStorageHelperProvider;

    /**
     * The Kinesis, AppSync and S3 bucket configs are memoized, each derived once from its own
     * preference helper. The SQS config, by contrast, is derived again whenever it is requested.
     */
    private Provider<AWSConfig.KinesisConfig> provideKinesisConfigProvider;

    private Provider<AWSConfig.AppSyncConfig> provideAppSyncConfigProvider;

    private Provider<AWSConfig.S3BucketConfig> provideS3BucketConfigProvider;

    /**
     * A second memoized storage object, of the concrete SCStorage type, separate from the
     * ISCStorage above. Only aWSSQSHelper() reads it, so every SQS helper built for any screen
     * shares this one storage object.
     */
    private Provider<SCStorage> sCStorageProvider;

    /**
     * Plain factory, read only by provideAwsConfigProvider.
     */
    private Provider<AWSConfig.SQSConfig> provideSQSConfigProvider;

    /**
     * Plain factory that assembles the three memoized configs with a fresh SQS config. Its only
     * consumers are the memoized AppSync and S3 helpers, so it is asked for a value exactly once
     * by each of them, and the two helpers hold two distinct AWSConfig objects.
     */
    private Provider<AWSConfig> provideAwsConfigProvider;

    /**
     * Memoized AppSync helper. It is also an input of the subscription helper, so interactors that
     * take both see the same AppSync object inside and outside the subscription helper.
     */
    private Provider<AWSAppSyncHelper> provideAwsAppSyncHelperProvider;

    /**
     * Memoized S3 bucket helper, built once from the context and an AWSConfig.
     */
    private Provider<AWSS3BucketHelper> provideAwsS3BucketHelperProvider;

    /**
     * Memoized subscription helper, built from a preference helper and the shared AppSync helper.
     */
    private Provider<AWSSubscriptionHelper> provideAwsSubscriptionHelperProvider;

    /**
     * First of 24 activity-factory providers, none of them memoized. Each get() returns a new
     * factory that holds only the root, so repeated factories behave identically. All 24 are keyed
     * by activity class in activityInjectorMap() and a second time in the dashboard child's map.
     */
    private Provider<ActivityBuilder_BindLoginActivity.SCLoginActivitySubcomponent.Factory> sCLoginActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindUserNameActivity.SCUserNameActivitySubcomponent.Factory> sCUserNameActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindEmailConfirmationActivity.SCEmailConfirmationActivitySubcomponent.Factory> sCEmailConfirmationActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindSplashActivity.SCSplashActivitySubcomponent.Factory> sCSplashActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindGatheringInfoActivity.SCGatheringInfoActivitySubcomponent.Factory> sCGatheringInfoActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindCameraPermissionActivity.SCCameraPermissionActivitySubcomponent.Factory> sCCameraPermissionActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindDashboardActivity.SCDashboardActivitySubcomponent.Factory> sCDashboardActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindScanFixtureActivity.SCScanFixtureActivitySubcomponent.Factory> sCScanFixtureActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindCheckWifiActivity.SCWifiCheckActivitySubcomponent.Factory> sCWifiCheckActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindScanItemsActivity.SCScanItemsActivitySubcomponent.Factory> sCScanItemsActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindHandCountActivity.SCHandCountActivitySubcomponent.Factory> sCHandCountActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindCongratulationActivity.SCCongratulationActivitySubcomponent.Factory> sCCongratulationActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindBummerActivity.SCBummerActivitySubcomponent.Factory> sCBummerActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindScanItemsSettingsActivity.SCScanItemsSettingsActivitySubcomponent.Factory> sCScanItemsSettingsActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_ImageCaptureActivity.SCImageCaptureActivitySubcomponent.Factory> sCImageCaptureActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_CameraStoragePermissionActivity.SCCameraStoragePermissionActivitySubcomponent.Factory> sCCameraStoragePermissionActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_AuditCompleteActivity.SCAuditCompleteActivitySubcomponent.Factory> sCAuditCompleteActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_WalkThroughActivity.SCWalkThroughActivitySubcomponent.Factory> sCWalkThroughActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_CountKeySelectionActivity.SCCountKeySelectionActivitySubcomponent.Factory> sCCountKeySelectionActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_StoreSelectionActivity.SCStoreSelectionActivitySubcomponent.Factory> sCStoreSelectionActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_InventorySelectionActivity.SCConfirmInventoryActivitySubcomponent.Factory> sCConfirmInventoryActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_QuickSignInActivity.SCQuickSignInActivitySubcomponent.Factory> sCQuickSignInActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_AuditDetailsActivity.SCAuditDetailsActivitySubcomponent.Factory> sCAuditDetailsActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_ModifyItemsActivity.SCModifyItemsActivitySubcomponent.Factory> sCModifyItemsActivitySubcomponentFactoryProvider;

    /**
     * Assigns appModule before initialize() runs. Helper methods such as sCPreferenceHelper() read
     * this field later, while initialize() itself uses the parameter.
     */
    private AppComponentImpl(AppModule appModuleParam, Application applicationParam) {
      this.appModule = appModuleParam;
      // Every provider field is assigned inside this call, so none is null once the constructor
      // returns and the builder hands the root out.
      initialize(appModuleParam, applicationParam);
    }

    /**
     * Builds a new injector on each call from the activity map and an empty string-keyed map; the
     * raw Map casts only bridge the wildcard generic types. The library looks up the runtime class
     * of the object passed to inject(). A class absent from the map makes inject() throw
     * IllegalArgumentException, so registering an activity here is what makes it injectable.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          (Map) activityInjectorMap(),
          (Map) ImmutableMap.of());
    }

    /**
     * Builds a preference helper directly, calling the module's static file-name methods instead
     * of going through the providers. Its only caller is aWSConfigSQSConfig(), so each SQS config
     * is derived from a helper object of its own.
     */
    private SCPreferenceHelper sCPreferenceHelper() {
      return new SCPreferenceHelper(
          provideContextProvider.get(),
          AppModule_ProvidePrefFileName$24_6_1_278_PRODReleaseFactory.providePrefFileName(appModule),
          AppModule_ProvideWalkThroughPrefFileName$24_6_1_278_PRODReleaseFactory.provideWalkThroughPrefFileName(appModule),
          AppModule_ProvideConfigPrefFileName$24_6_1_278_PRODReleaseFactory.provideConfigPrefFileName(appModule),
          AppModule_ProvideAuthPrefFileName$24_6_1_278_PRODReleaseFactory.provideAuthPrefFileName(appModule),
          AppModule_ProvideLogPrefFileName$24_6_1_278_PRODReleaseFactory.provideLogPrefFileName(appModule));
    }

    /**
     * Derived again on every call from a new preference helper; nothing caches it, unlike the
     * Kinesis, AppSync and S3 configs.
     */
    private AWSConfig.SQSConfig aWSConfigSQSConfig() {
      return AppModule_ProvideSQSConfig$24_6_1_278_PRODReleaseFactory.provideSQSConfig(appModule, sCPreferenceHelper());
    }

    /**
     * Mixes cached and fresh parts. The Kinesis, AppSync and S3 bucket configs are the same
     * memoized objects on every call, while the SQS config is new each time. The argument order
     * follows the AWSConfig constructor, the same order AWSConfig_Factory receives in
     * initialize().
     */
    private AWSConfig aWSConfig() {
      return new AWSConfig(provideKinesisConfigProvider.get(), provideAppSyncConfigProvider.get(), provideS3BucketConfigProvider.get(), aWSConfigSQSConfig());
    }

    /**
     * Called from most screen interactors. Each call constructs a new AWSSQSHelper over a new
     * AWSConfig and shares only the context and the memoized SCStorage. For example, injecting the
     * user-name screen twice creates two SQS helpers, two AWSConfig objects, two SQS configs and
     * two preference helpers behind them, while the Kinesis, AppSync and S3 configs stay at one
     * each. Two screens therefore never share an SQS helper.
     */
    private AWSSQSHelper aWSSQSHelper() {
      return AppModule_ProvideAwsSqsHelper$24_6_1_278_PRODReleaseFactory.provideAwsSqsHelper(appModule, provideContextProvider.get(), aWSConfig(), sCStorageProvider.get());
    }

    /**
     * Runs in two phases. The 24 activity-factory providers come first; they capture
     * appComponentImpl and read no field until get() is called, so their order does not matter.
     * The service providers then follow in dependency order. Each create() receives the current
     * value of earlier fields, so moving a line above a field it reads would pass null into that
     * factory, which would fail on first use.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam, final Application applicationParam) {
      // get() builds a new login factory each time and stores nothing, so the cost is one small
      // object per activity lookup.
      this.sCLoginActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindLoginActivity.SCLoginActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindLoginActivity.SCLoginActivitySubcomponent.Factory get() {
          return new SCLoginActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.sCUserNameActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindUserNameActivity.SCUserNameActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindUserNameActivity.SCUserNameActivitySubcomponent.Factory get() {
          return new SCUserNameActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.sCEmailConfirmationActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindEmailConfirmationActivity.SCEmailConfirmationActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindEmailConfirmationActivity.SCEmailConfirmationActivitySubcomponent.Factory get() {
          return new SCEmailConfirmationActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.sCSplashActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindSplashActivity.SCSplashActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindSplashActivity.SCSplashActivitySubcomponent.Factory get() {
          return new SCSplashActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.sCGatheringInfoActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindGatheringInfoActivity.SCGatheringInfoActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindGatheringInfoActivity.SCGatheringInfoActivitySubcomponent.Factory get() {
          return new SCGatheringInfoActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.sCCameraPermissionActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindCameraPermissionActivity.SCCameraPermissionActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindCameraPermissionActivity.SCCameraPermissionActivitySubcomponent.Factory get(
            ) {
          return new SCCameraPermissionActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // The dashboard factory leads to the only child that builds children of its own, for the
      // fragments the dashboard hosts.
      this.sCDashboardActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindDashboardActivity.SCDashboardActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindDashboardActivity.SCDashboardActivitySubcomponent.Factory get() {
          return new SCDashboardActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.sCScanFixtureActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindScanFixtureActivity.SCScanFixtureActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindScanFixtureActivity.SCScanFixtureActivitySubcomponent.Factory get(
            ) {
          return new SCScanFixtureActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.sCWifiCheckActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindCheckWifiActivity.SCWifiCheckActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindCheckWifiActivity.SCWifiCheckActivitySubcomponent.Factory get() {
          return new SCWifiCheckActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // The scan-items child is the one activity child that keeps its activity instance, which it
      // needs for the layout manager.
      this.sCScanItemsActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindScanItemsActivity.SCScanItemsActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindScanItemsActivity.SCScanItemsActivitySubcomponent.Factory get(
            ) {
          return new SCScanItemsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.sCHandCountActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindHandCountActivity.SCHandCountActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindHandCountActivity.SCHandCountActivitySubcomponent.Factory get(
            ) {
          return new SCHandCountActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.sCCongratulationActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindCongratulationActivity.SCCongratulationActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindCongratulationActivity.SCCongratulationActivitySubcomponent.Factory get(
            ) {
          return new SCCongratulationActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.sCBummerActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindBummerActivity.SCBummerActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindBummerActivity.SCBummerActivitySubcomponent.Factory get() {
          return new SCBummerActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.sCScanItemsSettingsActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindScanItemsSettingsActivity.SCScanItemsSettingsActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindScanItemsSettingsActivity.SCScanItemsSettingsActivitySubcomponent.Factory get(
            ) {
          return new SCScanItemsSettingsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.sCImageCaptureActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_ImageCaptureActivity.SCImageCaptureActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_ImageCaptureActivity.SCImageCaptureActivitySubcomponent.Factory get(
            ) {
          return new SCImageCaptureActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.sCCameraStoragePermissionActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_CameraStoragePermissionActivity.SCCameraStoragePermissionActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_CameraStoragePermissionActivity.SCCameraStoragePermissionActivitySubcomponent.Factory get(
            ) {
          return new SCCameraStoragePermissionActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.sCAuditCompleteActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_AuditCompleteActivity.SCAuditCompleteActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_AuditCompleteActivity.SCAuditCompleteActivitySubcomponent.Factory get(
            ) {
          return new SCAuditCompleteActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.sCWalkThroughActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_WalkThroughActivity.SCWalkThroughActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_WalkThroughActivity.SCWalkThroughActivitySubcomponent.Factory get() {
          return new SCWalkThroughActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.sCCountKeySelectionActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_CountKeySelectionActivity.SCCountKeySelectionActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_CountKeySelectionActivity.SCCountKeySelectionActivitySubcomponent.Factory get(
            ) {
          return new SCCountKeySelectionActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.sCStoreSelectionActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_StoreSelectionActivity.SCStoreSelectionActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_StoreSelectionActivity.SCStoreSelectionActivitySubcomponent.Factory get(
            ) {
          return new SCStoreSelectionActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.sCConfirmInventoryActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_InventorySelectionActivity.SCConfirmInventoryActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_InventorySelectionActivity.SCConfirmInventoryActivitySubcomponent.Factory get(
            ) {
          return new SCConfirmInventoryActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.sCQuickSignInActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_QuickSignInActivity.SCQuickSignInActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_QuickSignInActivity.SCQuickSignInActivitySubcomponent.Factory get(
            ) {
          return new SCQuickSignInActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.sCAuditDetailsActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_AuditDetailsActivity.SCAuditDetailsActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_AuditDetailsActivity.SCAuditDetailsActivitySubcomponent.Factory get(
            ) {
          return new SCAuditDetailsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Last provider of the first phase. Adding an activity takes a field above, a provider here,
      // and one key in the root map plus one in the dashboard map.
      this.sCModifyItemsActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_ModifyItemsActivity.SCModifyItemsActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_ModifyItemsActivity.SCModifyItemsActivitySubcomponent.Factory get(
            ) {
          return new SCModifyItemsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // InstanceFactory returns the given Application on every get() and rejects null at creation,
      // a case the builder has already excluded.
      this.applicationProvider = InstanceFactory.create(applicationParam);
      // The memoized context goes first because almost every later provider takes
      // provideContextProvider as an input.
      this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContext$24_6_1_278_PRODReleaseFactory.create(appModuleParam, applicationProvider));
      // The five file-name providers must be set before the preference-helper factory that follows
      // them, which takes all five.
      this.providePrefFileNameProvider = AppModule_ProvidePrefFileName$24_6_1_278_PRODReleaseFactory.create(appModuleParam);
      this.provideWalkThroughPrefFileNameProvider = AppModule_ProvideWalkThroughPrefFileName$24_6_1_278_PRODReleaseFactory.create(appModuleParam);
      this.provideConfigPrefFileNameProvider = AppModule_ProvideConfigPrefFileName$24_6_1_278_PRODReleaseFactory.create(appModuleParam);
      this.provideAuthPrefFileNameProvider = AppModule_ProvideAuthPrefFileName$24_6_1_278_PRODReleaseFactory.create(appModuleParam);
      this.provideLogPrefFileNameProvider = AppModule_ProvideLogPrefFileName$24_6_1_278_PRODReleaseFactory.create(appModuleParam);
      // Arguments follow the SCPreferenceHelper constructor order: context, then the main,
      // walk-through, config, auth and log file names. All five names are Strings, so a reorder
      // would compile and silently swap which file holds which data.
      this.sCPreferenceHelperProvider = SCPreferenceHelper_Factory.create(provideContextProvider, providePrefFileNameProvider, provideWalkThroughPrefFileNameProvider, provideConfigPrefFileNameProvider, provideAuthPrefFileNameProvider, provideLogPrefFileNameProvider);
      // The module method converts the concrete helper to ISCPreferenceHelper. Because it is
      // wrapped in DoubleCheck, the method runs once, on the first get().
      this.providePrefHelperProvider = DoubleCheck.provider(AppModule_ProvidePrefHelper$24_6_1_278_PRODReleaseFactory.create(appModuleParam, sCPreferenceHelperProvider));
      // The login helper takes the context and a preference helper from the plain factory.
      this.provideApiHelperProvider = DoubleCheck.provider(AppModule_ProvideApiHelper$24_6_1_278_PRODReleaseFactory.create(appModuleParam, provideContextProvider, sCPreferenceHelperProvider));
      // The storage helper depends only on the context.
      this.provideStorageHelperProvider = DoubleCheck.provider(AppModule_ProvideStorageHelper$24_6_1_278_PRODReleaseFactory.create(appModuleParam, provideContextProvider));
      // Each of the three config providers reads its own preference helper from the plain factory
      // once, on first use.
      this.provideKinesisConfigProvider = DoubleCheck.provider(AppModule_ProvideKinesisConfig$24_6_1_278_PRODReleaseFactory.create(appModuleParam, sCPreferenceHelperProvider));
      this.provideAppSyncConfigProvider = DoubleCheck.provider(AppModule_ProvideAppSyncConfig$24_6_1_278_PRODReleaseFactory.create(appModuleParam, sCPreferenceHelperProvider));
      this.provideS3BucketConfigProvider = DoubleCheck.provider(AppModule_ProvideS3BucketConfig$24_6_1_278_PRODReleaseFactory.create(appModuleParam, sCPreferenceHelperProvider));
      // SCStorage also depends only on the context, and is memoized separately from
      // provideStorageHelperProvider.
      this.sCStorageProvider = DoubleCheck.provider(SCStorage_Factory.create(provideContextProvider));
      // Must be assigned before provideAwsConfigProvider on the next line, which reads it.
      this.provideSQSConfigProvider = AppModule_ProvideSQSConfig$24_6_1_278_PRODReleaseFactory.create(appModuleParam, sCPreferenceHelperProvider);
      // Takes the three memoized configs and the plain SQS config provider, so it must follow all
      // four of those assignments.
      this.provideAwsConfigProvider = AWSConfig_Factory.create(provideKinesisConfigProvider, provideAppSyncConfigProvider, provideS3BucketConfigProvider, provideSQSConfigProvider);
      // The AppSync helper needs the context, an AWSConfig and a preference helper. It is assigned
      // before the subscription helper, which consumes it.
      this.provideAwsAppSyncHelperProvider = DoubleCheck.provider(AppModule_ProvideAwsAppSyncHelper$24_6_1_278_PRODReleaseFactory.create(appModuleParam, provideContextProvider, provideAwsConfigProvider, sCPreferenceHelperProvider));
      this.provideAwsS3BucketHelperProvider = DoubleCheck.provider(AppModule_ProvideAwsS3BucketHelper$24_6_1_278_PRODReleaseFactory.create(appModuleParam, provideContextProvider, provideAwsConfigProvider));
      // Last in the chain because it reads provideAwsAppSyncHelperProvider.
      this.provideAwsSubscriptionHelperProvider = DoubleCheck.provider(AppModule_ProvideAwsSubscriptionHelper$24_6_1_278_PRODReleaseFactory.create(appModuleParam, sCPreferenceHelperProvider, provideAwsAppSyncHelperProvider));
    }

    /**
     * Sets the application's dispatching injector, the only member this graph injects into
     * SCApplication; each call builds a new injector. The return value may be ignored, as the
     * annotation states.
     */
    @CanIgnoreReturnValue
    private SCApplication injectSCApplication(SCApplication instance) {
      SCApplication_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }

    /**
     * Holds 24 entries, one per activity; the expected size is only a capacity hint. The values
     * are providers, so a child factory is created only when an activity is actually injected.
     * build() throws if a class key repeats, so each activity class appears exactly once. Adding a
     * 25th activity means 25 entries here and 32 in the dashboard map.
     */
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> activityInjectorMap(
        ) {
      return (Map) ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(24)
          .put((Class) SCLoginActivity.class, (javax.inject.Provider) sCLoginActivitySubcomponentFactoryProvider)
          .put((Class) SCUserNameActivity.class, (javax.inject.Provider) sCUserNameActivitySubcomponentFactoryProvider)
          .put((Class) SCEmailConfirmationActivity.class, (javax.inject.Provider) sCEmailConfirmationActivitySubcomponentFactoryProvider)
          .put((Class) SCSplashActivity.class, (javax.inject.Provider) sCSplashActivitySubcomponentFactoryProvider)
          .put((Class) SCGatheringInfoActivity.class, (javax.inject.Provider) sCGatheringInfoActivitySubcomponentFactoryProvider)
          .put((Class) SCCameraPermissionActivity.class, (javax.inject.Provider) sCCameraPermissionActivitySubcomponentFactoryProvider)
          .put((Class) SCDashboardActivity.class, (javax.inject.Provider) sCDashboardActivitySubcomponentFactoryProvider)
          .put((Class) SCScanFixtureActivity.class, (javax.inject.Provider) sCScanFixtureActivitySubcomponentFactoryProvider)
          .put((Class) SCWifiCheckActivity.class, (javax.inject.Provider) sCWifiCheckActivitySubcomponentFactoryProvider)
          .put((Class) SCScanItemsActivity.class, (javax.inject.Provider) sCScanItemsActivitySubcomponentFactoryProvider)
          .put((Class) SCHandCountActivity.class, (javax.inject.Provider) sCHandCountActivitySubcomponentFactoryProvider)
          .put((Class) SCCongratulationActivity.class, (javax.inject.Provider) sCCongratulationActivitySubcomponentFactoryProvider)
          .put((Class) SCBummerActivity.class, (javax.inject.Provider) sCBummerActivitySubcomponentFactoryProvider)
          .put((Class) SCScanItemsSettingsActivity.class, (javax.inject.Provider) sCScanItemsSettingsActivitySubcomponentFactoryProvider)
          .put((Class) SCImageCaptureActivity.class, (javax.inject.Provider) sCImageCaptureActivitySubcomponentFactoryProvider)
          .put((Class) SCCameraStoragePermissionActivity.class, (javax.inject.Provider) sCCameraStoragePermissionActivitySubcomponentFactoryProvider)
          .put((Class) SCAuditCompleteActivity.class, (javax.inject.Provider) sCAuditCompleteActivitySubcomponentFactoryProvider)
          .put((Class) SCWalkThroughActivity.class, (javax.inject.Provider) sCWalkThroughActivitySubcomponentFactoryProvider)
          .put((Class) SCCountKeySelectionActivity.class, (javax.inject.Provider) sCCountKeySelectionActivitySubcomponentFactoryProvider)
          .put((Class) SCStoreSelectionActivity.class, (javax.inject.Provider) sCStoreSelectionActivitySubcomponentFactoryProvider)
          .put((Class) SCConfirmInventoryActivity.class, (javax.inject.Provider) sCConfirmInventoryActivitySubcomponentFactoryProvider)
          .put((Class) SCQuickSignInActivity.class, (javax.inject.Provider) sCQuickSignInActivitySubcomponentFactoryProvider)
          .put((Class) SCAuditDetailsActivity.class, (javax.inject.Provider) sCAuditDetailsActivitySubcomponentFactoryProvider)
          .put((Class) SCModifyItemsActivity.class, (javax.inject.Provider) sCModifyItemsActivitySubcomponentFactoryProvider)
          .build();
    }

    /**
     * The only inject target on the root. Activities reach the graph afterwards through the
     * dispatching injector set here.
     */
    @Override
    public void inject(SCApplication application) {
      // Delegates so that field assignment is kept in one helper that returns the instance.
      injectSCApplication(application);
    }
  }

  // Holds only the root. create() builds a new child per activity instance, so two login
  // activities never share a presenter or an interactor.
  private static final class SCLoginActivitySubcomponentFactory implements ActivityBuilder_BindLoginActivity.SCLoginActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SCLoginActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindLoginActivity.SCLoginActivitySubcomponent create(SCLoginActivity instance) {
      // A null activity throws NullPointerException before any child or module is built.
      Preconditions.checkNotNull(instance);
      // A new module per child. The activity is passed in, but the login child does not keep it
      // because no binding here needs it.
      return new SCLoginActivitySubcomponentImpl(appComponentImpl, new SCLoginActivityModule(), instance);
    }
  }

  // Keeps the root and its module. Each inject() constructs a chain of presenter, interactor and
  // REST helper over the root's shared preference and login helpers; nothing in this child is
  // cached between inject calls.
  private static final class SCLoginActivitySubcomponentImpl implements ActivityBuilder_BindLoginActivity.SCLoginActivitySubcomponent {
    private final SCLoginActivityModule sCLoginActivityModule;

    private final AppComponentImpl appComponentImpl;

    private final SCLoginActivitySubcomponentImpl sCLoginActivitySubcomponentImpl = this;

    private SCLoginActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SCLoginActivityModule sCLoginActivityModuleParam,
        SCLoginActivity sCLoginActivityParam) {
      this.appComponentImpl = appComponentImpl;
      this.sCLoginActivityModule = sCLoginActivityModuleParam;
    }

    /**
     * The module's static method takes the concrete interactor and returns it typed as
     * ISCLoginInteractor, the type the presenter's generic parameter declares.
     */
    private ISCLoginInteractor iSCLoginInteractor() {
      return SCLoginActivityModule_ProvideLoginInteractor$24_6_1_278_PRODReleaseFactory.provideLoginInteractor(sCLoginActivityModule, sCLoginInteractor());
    }

    /**
     * Takes the shared preference and login helpers plus a REST helper made just for this
     * interactor. The login screen receives no storage and no SQS helper.
     */
    private SCLoginInteractor sCLoginInteractor() {
      return new SCLoginInteractor(appComponentImpl.providePrefHelperProvider.get(), appComponentImpl.provideApiHelperProvider.get(), sCRestApiHelper());
    }

    /**
     * A new REST helper per call over the two shared helpers. The same two-argument wiring recurs
     * in every child that needs a REST helper, each with its own copy of this method.
     */
    private SCRestApiHelper sCRestApiHelper() {
      return new SCRestApiHelper(appComponentImpl.providePrefHelperProvider.get(), appComponentImpl.provideApiHelperProvider.get());
    }

    /**
     * The scheduler provider and composite disposable are requested from the root's AppModule on
     * each call and are not cached in this class.
     */
    private SCLoginPresenter<ISCLoginView, ISCLoginInteractor> sCLoginPresenterOfISCLoginViewAndISCLoginInteractor(
        ) {
      return new SCLoginPresenter<ISCLoginView, ISCLoginInteractor>(iSCLoginInteractor(), AppModule_ProvideSchedulerProvider$24_6_1_278_PRODReleaseFactory.provideSchedulerProvider(appComponentImpl.appModule), AppModule_ProvideCompositeDisposable$24_6_1_278_PRODReleaseFactory.provideCompositeDisposable(appComponentImpl.appModule));
    }

    /**
     * Assigns the presenter field of the activity and hands the same instance back.
     */
    @CanIgnoreReturnValue
    private SCLoginActivity injectSCLoginActivity(SCLoginActivity instance) {
      SCLoginActivity_MembersInjector.injectPresenter(instance, sCLoginPresenterOfISCLoginViewAndISCLoginInteractor());
      return instance;
    }

    /**
     * Injecting the same activity twice replaces its presenter with a second, unrelated chain.
     */
    @Override
    public void inject(SCLoginActivity activity) {
      injectSCLoginActivity(activity);
    }
  }

  // Same role as the login factory, for SCUserNameActivity; each create() yields an independent
  // child.
  private static final class SCUserNameActivitySubcomponentFactory implements ActivityBuilder_BindUserNameActivity.SCUserNameActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SCUserNameActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindUserNameActivity.SCUserNameActivitySubcomponent create(SCUserNameActivity instance) {
      // The null guard throws before the child or its module exists.
      Preconditions.checkNotNull(instance);
      return new SCUserNameActivitySubcomponentImpl(appComponentImpl, new SCUserNameActivityModule(), instance);
    }
  }

  // Of the sign-in screens, this one's interactor takes the widest set of services: preferences,
  // login helper, storage, a REST helper and an SQS helper.
  private static final class SCUserNameActivitySubcomponentImpl implements ActivityBuilder_BindUserNameActivity.SCUserNameActivitySubcomponent {
    private final SCUserNameActivityModule sCUserNameActivityModule;

    private final AppComponentImpl appComponentImpl;

    private final SCUserNameActivitySubcomponentImpl sCUserNameActivitySubcomponentImpl = this;

    private SCUserNameActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SCUserNameActivityModule sCUserNameActivityModuleParam,
        SCUserNameActivity sCUserNameActivityParam) {
      this.appComponentImpl = appComponentImpl;
      this.sCUserNameActivityModule = sCUserNameActivityModuleParam;
    }

    private ISCUserNameInteractor iSCUserNameInteractor() {
      // The module call retypes the concrete interactor to ISCUserNameInteractor for the
      // presenter.
      return SCUserNameActivityModule_ProvideUserNameInteractor$24_6_1_278_PRODReleaseFactory.provideUserNameInteractor(sCUserNameActivityModule, sCUserNameInteractor());
    }

    private SCUserNameInteractor sCUserNameInteractor() {
      // Argument order matches the constructor: preference helper, login helper, storage, REST
      // helper, SQS helper. aWSSQSHelper() makes a new SQS helper, with a new AWSConfig behind it,
      // on every call.
      return new SCUserNameInteractor(appComponentImpl.providePrefHelperProvider.get(), appComponentImpl.provideApiHelperProvider.get(), appComponentImpl.provideStorageHelperProvider.get(), sCRestApiHelper(), appComponentImpl.aWSSQSHelper());
    }

    private SCRestApiHelper sCRestApiHelper() {
      return new SCRestApiHelper(appComponentImpl.providePrefHelperProvider.get(), appComponentImpl.provideApiHelperProvider.get());
    }

    private SCUserNamePresenter<ISCUserNameView, ISCUserNameInteractor> sCUserNamePresenterOfISCUserNameViewAndISCUserNameInteractor(
        ) {
      // The presenter receives the interactor built just above plus a module-supplied scheduler
      // provider and composite disposable.
      return new SCUserNamePresenter<ISCUserNameView, ISCUserNameInteractor>(iSCUserNameInteractor(), AppModule_ProvideSchedulerProvider$24_6_1_278_PRODReleaseFactory.provideSchedulerProvider(appComponentImpl.appModule), AppModule_ProvideCompositeDisposable$24_6_1_278_PRODReleaseFactory.provideCompositeDisposable(appComponentImpl.appModule));
    }

    @CanIgnoreReturnValue
    private SCUserNameActivity injectSCUserNameActivity(SCUserNameActivity instance) {
      // The concrete presenter goes straight into the activity, with no module step for this
      // presenter.
      SCUserNameActivity_MembersInjector.injectPresenter(instance, sCUserNamePresenterOfISCUserNameViewAndISCUserNameInteractor());
      return instance;
    }

    @Override
    public void inject(SCUserNameActivity activity) {
      injectSCUserNameActivity(activity);
    }
  }

  // Factory for the email-confirmation child; each child gets a new
  // SCEmailConfirmationActivityModule.
  private static final class SCEmailConfirmationActivitySubcomponentFactory implements ActivityBuilder_BindEmailConfirmationActivity.SCEmailConfirmationActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SCEmailConfirmationActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindEmailConfirmationActivity.SCEmailConfirmationActivitySubcomponent create(
        SCEmailConfirmationActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SCEmailConfirmationActivitySubcomponentImpl(appComponentImpl, new SCEmailConfirmationActivityModule(), instance);
    }
  }

  // The leanest sign-in child. Its interactor takes only the shared preference helper and a REST
  // helper, so the login helper reaches it only inside that REST helper.
  private static final class SCEmailConfirmationActivitySubcomponentImpl implements ActivityBuilder_BindEmailConfirmationActivity.SCEmailConfirmationActivitySubcomponent {
    private final SCEmailConfirmationActivityModule sCEmailConfirmationActivityModule;

    private final AppComponentImpl appComponentImpl;

    private final SCEmailConfirmationActivitySubcomponentImpl sCEmailConfirmationActivitySubcomponentImpl =this;

    private SCEmailConfirmationActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SCEmailConfirmationActivityModule sCEmailConfirmationActivityModuleParam,
        SCEmailConfirmationActivity sCEmailConfirmationActivityParam) {
      this.appComponentImpl = appComponentImpl;
      this.sCEmailConfirmationActivityModule = sCEmailConfirmationActivityModuleParam;
    }

    private ISCEmailConfirmationInteractor iSCEmailConfirmationInteractor(
        ) {
      // The module method returns the interactor typed as ISCEmailConfirmationInteractor.
      return SCEmailConfirmationActivityModule_ProvideLoginInteractor$24_6_1_278_PRODReleaseFactory.provideEmailConfirmationInteractor(sCEmailConfirmationActivityModule, sCEmailConfirmationInteractor());
    }

    private SCEmailConfirmationInteractor sCEmailConfirmationInteractor(
        ) {
      // Two arguments: the shared preference helper and a fresh REST helper.
      return new SCEmailConfirmationInteractor(appComponentImpl.providePrefHelperProvider.get(), sCRestApiHelper());
    }

    private SCRestApiHelper sCRestApiHelper() {
      return new SCRestApiHelper(appComponentImpl.providePrefHelperProvider.get(), appComponentImpl.provideApiHelperProvider.get());
    }

    private SCEmailConfirmationPresenter<ISCEmailConfirmationView, ISCEmailConfirmationInteractor> sCEmailConfirmationPresenterOfISCEmailConfirmationViewAndISCEmailConfirmationInteractor(
        ) {
      return new SCEmailConfirmationPresenter<ISCEmailConfirmationView, ISCEmailConfirmationInteractor>(iSCEmailConfirmationInteractor(), AppModule_ProvideSchedulerProvider$24_6_1_278_PRODReleaseFactory.provideSchedulerProvider(appComponentImpl.appModule), AppModule_ProvideCompositeDisposable$24_6_1_278_PRODReleaseFactory.provideCompositeDisposable(appComponentImpl.appModule));
    }

    @CanIgnoreReturnValue
    private SCEmailConfirmationActivity injectSCEmailConfirmationActivity(
        SCEmailConfirmationActivity instance) {
      // Presenter construction and field assignment happen together on each inject call.
      SCEmailConfirmationActivity_MembersInjector.injectPresenter(instance, sCEmailConfirmationPresenterOfISCEmailConfirmationViewAndISCEmailConfirmationInteractor());
      return instance;
    }

    @Override
    public void inject(SCEmailConfirmationActivity activity) {
      injectSCEmailConfirmationActivity(activity);
    }
  }

  // Splash factory. Its child wraps both the interactor and the presenter through module methods.
  private static final class SCSplashActivitySubcomponentFactory implements ActivityBuilder_BindSplashActivity.SCSplashActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SCSplashActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindSplashActivity.SCSplashActivitySubcomponent create(SCSplashActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SCSplashActivitySubcomponentImpl(appComponentImpl, new SCSplashActivityModule(), instance);
    }
  }

  // Unlike the login child, the activity here receives an ISCSplashPresenter. The concrete
  // presenter is built first and then passed through the module, which returns the interface type.
  private static final class SCSplashActivitySubcomponentImpl implements ActivityBuilder_BindSplashActivity.SCSplashActivitySubcomponent {
    private final SCSplashActivityModule sCSplashActivityModule;

    private final AppComponentImpl appComponentImpl;

    private final SCSplashActivitySubcomponentImpl sCSplashActivitySubcomponentImpl = this;

    private SCSplashActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SCSplashActivityModule sCSplashActivityModuleParam, SCSplashActivity sCSplashActivityParam) {
      this.appComponentImpl = appComponentImpl;
      this.sCSplashActivityModule = sCSplashActivityModuleParam;
    }

    private ISCSplashInteractor iSCSplashInteractor() {
      return SCSplashActivityModule_ProvideSplashInteractor$24_6_1_278_PRODReleaseFactory.provideSplashInteractor(sCSplashActivityModule, sCSplashInteractor());
    }

    private SCSplashInteractor sCSplashInteractor() {
      // The interactor reads preferences, a REST helper, storage and a new SQS helper. The login
      // helper is reachable only through the REST helper.
      return new SCSplashInteractor(appComponentImpl.providePrefHelperProvider.get(), sCRestApiHelper(), appComponentImpl.provideStorageHelperProvider.get(), appComponentImpl.aWSSQSHelper());
    }

    private SCRestApiHelper sCRestApiHelper() {
      return new SCRestApiHelper(appComponentImpl.providePrefHelperProvider.get(), appComponentImpl.provideApiHelperProvider.get());
    }

    private SCSplashPresenter<ISCSplashView, ISCSplashInteractor> sCSplashPresenterOfISCSplashViewAndISCSplashInteractor(
        ) {
      // The concrete presenter is not injected directly; it is handed to the module method below.
      return new SCSplashPresenter<ISCSplashView, ISCSplashInteractor>(iSCSplashInteractor(), AppModule_ProvideSchedulerProvider$24_6_1_278_PRODReleaseFactory.provideSchedulerProvider(appComponentImpl.appModule), AppModule_ProvideCompositeDisposable$24_6_1_278_PRODReleaseFactory.provideCompositeDisposable(appComponentImpl.appModule));
    }

    private ISCSplashPresenter<ISCSplashView, ISCSplashInteractor> iSCSplashPresenterOfISCSplashViewAndISCSplashInteractor(
        ) {
      // The module step yields the interface type that the activity's presenter field expects.
      return SCSplashActivityModule_ProvideSplashPresenter$24_6_1_278_PRODReleaseFactory.provideSplashPresenter(sCSplashActivityModule, sCSplashPresenterOfISCSplashViewAndISCSplashInteractor());
    }

    @CanIgnoreReturnValue
    private SCSplashActivity injectSCSplashActivity(SCSplashActivity instance) {
      // Injects the interface-typed presenter from the module step, not the concrete one.
      SCSplashActivity_MembersInjector.injectPresenter(instance, iSCSplashPresenterOfISCSplashViewAndISCSplashInteractor());
      return instance;
    }

    @Override
    public void inject(SCSplashActivity activity) {
      injectSCSplashActivity(activity);
    }
  }

  // Factory for the gathering-info child, which builds one of the heaviest interactors in the
  // graph.
  private static final class SCGatheringInfoActivitySubcomponentFactory implements ActivityBuilder_BindGatheringInfoActivity.SCGatheringInfoActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SCGatheringInfoActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindGatheringInfoActivity.SCGatheringInfoActivitySubcomponent create(
        SCGatheringInfoActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SCGatheringInfoActivitySubcomponentImpl(appComponentImpl, new SCGatheringInfoModule(), instance);
    }
  }

  // Its interactor takes all eight services: preferences, REST, storage, SQS, AppSync, S3 bucket,
  // subscription and login helpers. Of these, only the REST and SQS helpers are new per inject;
  // the rest are the root's single instances.
  private static final class SCGatheringInfoActivitySubcomponentImpl implements ActivityBuilder_BindGatheringInfoActivity.SCGatheringInfoActivitySubcomponent {
    private final SCGatheringInfoModule sCGatheringInfoModule;

    private final AppComponentImpl appComponentImpl;

    private final SCGatheringInfoActivitySubcomponentImpl sCGatheringInfoActivitySubcomponentImpl =this;

    private SCGatheringInfoActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SCGatheringInfoModule sCGatheringInfoModuleParam,
        SCGatheringInfoActivity sCGatheringInfoActivityParam) {
      this.appComponentImpl = appComponentImpl;
      this.sCGatheringInfoModule = sCGatheringInfoModuleParam;
    }

    private ISCGatheringInfoInteractor iSCGatheringInfoInteractor(
        ) {
      return SCGatheringInfoModule_ProvideGatheringInfoInteractor$24_6_1_278_PRODReleaseFactory.provideGatheringInfoInteractor(sCGatheringInfoModule, sCGatheringInfoInteractor());
    }

    private SCGatheringInfoInteractor sCGatheringInfoInteractor(
        ) {
      // Order: preference helper, REST helper, storage, SQS helper, AppSync, S3 bucket,
      // subscription, login helper. Several other children pass this same eight-argument sequence
      // to their interactors.
      return new SCGatheringInfoInteractor(appComponentImpl.providePrefHelperProvider.get(), sCRestApiHelper(), appComponentImpl.provideStorageHelperProvider.get(), appComponentImpl.aWSSQSHelper(), (AWSAppSyncHelper) appComponentImpl.provideAwsAppSyncHelperProvider.get(), appComponentImpl.provideAwsS3BucketHelperProvider.get(), appComponentImpl.provideAwsSubscriptionHelperProvider.get(), appComponentImpl.provideApiHelperProvider.get());
    }

    private SCRestApiHelper sCRestApiHelper() {
      return new SCRestApiHelper(appComponentImpl.providePrefHelperProvider.get(), appComponentImpl.provideApiHelperProvider.get());
    }

    private SCGatheringInfoPresenter<ISCGatheringInfoView, ISCGatheringInfoInteractor> sCGatheringInfoPresenterOfISCGatheringInfoViewAndISCGatheringInfoInteractor(
        ) {
      return new SCGatheringInfoPresenter<ISCGatheringInfoView, ISCGatheringInfoInteractor>(iSCGatheringInfoInteractor(), AppModule_ProvideSchedulerProvider$24_6_1_278_PRODReleaseFactory.provideSchedulerProvider(appComponentImpl.appModule), AppModule_ProvideCompositeDisposable$24_6_1_278_PRODReleaseFactory.provideCompositeDisposable(appComponentImpl.appModule));
    }

    @CanIgnoreReturnValue
    private SCGatheringInfoActivity injectSCGatheringInfoActivity(SCGatheringInfoActivity instance) {
      // The concrete presenter goes into the activity field directly.
      SCGatheringInfoActivity_MembersInjector.injectPresenter(instance, sCGatheringInfoPresenterOfISCGatheringInfoViewAndISCGatheringInfoInteractor());
      return instance;
    }

    @Override
    public void inject(SCGatheringInfoActivity activity) {
      injectSCGatheringInfoActivity(activity);
    }
  }

  // Factory for the camera-permission child.
  private static final class SCCameraPermissionActivitySubcomponentFactory implements ActivityBuilder_BindCameraPermissionActivity.SCCameraPermissionActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SCCameraPermissionActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindCameraPermissionActivity.SCCameraPermissionActivitySubcomponent create(
        SCCameraPermissionActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SCCameraPermissionActivitySubcomponentImpl(appComponentImpl, new SCCameraPermissionModule(), instance);
    }
  }

  // Child whose interactor skips REST and storage; it gets preferences, a new SQS helper and the
  // shared S3 bucket helper. The presenter passes through the module before injection.
  private static final class SCCameraPermissionActivitySubcomponentImpl implements ActivityBuilder_BindCameraPermissionActivity.SCCameraPermissionActivitySubcomponent {
    private final SCCameraPermissionModule sCCameraPermissionModule;

    private final AppComponentImpl appComponentImpl;

    private final SCCameraPermissionActivitySubcomponentImpl sCCameraPermissionActivitySubcomponentImpl =this;

    private SCCameraPermissionActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SCCameraPermissionModule sCCameraPermissionModuleParam,
        SCCameraPermissionActivity sCCameraPermissionActivityParam) {
      this.appComponentImpl = appComponentImpl;
      this.sCCameraPermissionModule = sCCameraPermissionModuleParam;
    }

    private ISCCameraPermissionInteractor iSCCameraPermissionInteractor(
        ) {
      return SCCameraPermissionModule_ProvideCameraPermissionInteractor$24_6_1_278_PRODReleaseFactory.provideCameraPermissionInteractor(sCCameraPermissionModule, sCCameraPermissionInteractor());
    }

    private SCCameraPermissionInteractor sCCameraPermissionInteractor(
        ) {
      // Three arguments: the shared preference helper, a new SQS helper and the shared S3 bucket
      // helper.
      return new SCCameraPermissionInteractor(appComponentImpl.providePrefHelperProvider.get(), appComponentImpl.aWSSQSHelper(), appComponentImpl.provideAwsS3BucketHelperProvider.get());
    }

    private SCCameraPermissionPresenter<ISCCameraPermissionView, ISCCameraPermissionInteractor> sCCameraPermissionPresenterOfISCCameraPermissionViewAndISCCameraPermissionInteractor(
        ) {
      return new SCCameraPermissionPresenter<ISCCameraPermissionView, ISCCameraPermissionInteractor>(iSCCameraPermissionInteractor(), AppModule_ProvideSchedulerProvider$24_6_1_278_PRODReleaseFactory.provideSchedulerProvider(appComponentImpl.appModule), AppModule_ProvideCompositeDisposable$24_6_1_278_PRODReleaseFactory.provideCompositeDisposable(appComponentImpl.appModule));
    }

    private ISCCameraPermissionPresenter<ISCCameraPermissionView, ISCCameraPermissionInteractor> iSCCameraPermissionPresenterOfISCCameraPermissionViewAndISCCameraPermissionInteractor(
        ) {
      // The module method returns ISCCameraPermissionPresenter, the type injected below.
      return SCCameraPermissionModule_ProvideSCCameraPermissionPresenter$24_6_1_278_PRODReleaseFactory.provideSCCameraPermissionPresenter(sCCameraPermissionModule, sCCameraPermissionPresenterOfISCCameraPermissionViewAndISCCameraPermissionInteractor());
    }

    @CanIgnoreReturnValue
    private SCCameraPermissionActivity injectSCCameraPermissionActivity(
        SCCameraPermissionActivity instance) {
      SCCameraPermissionActivity_MembersInjector.injectPresenter(instance, iSCCameraPermissionPresenterOfISCCameraPermissionViewAndISCCameraPermissionInteractor());
      return instance;
    }

    @Override
    public void inject(SCCameraPermissionActivity activity) {
      injectSCCameraPermissionActivity(activity);
    }
  }

  // Factory for the dashboard child, the only child that creates further children.
  private static final class SCDashboardActivitySubcomponentFactory implements ActivityBuilder_BindDashboardActivity.SCDashboardActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SCDashboardActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindDashboardActivity.SCDashboardActivitySubcomponent create(
        SCDashboardActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SCDashboardActivitySubcomponentImpl(appComponentImpl, new SCDashboardActivityModule(), instance);
    }
  }

  // Acts as a parent. Besides the presenter, it gives the activity its own dispatching injector,
  // built over a map that includes seven fragment factories. Fragments hosted by the dashboard are
  // therefore injected from here, not from the root.
  private static final class SCDashboardActivitySubcomponentImpl implements ActivityBuilder_BindDashboardActivity.SCDashboardActivitySubcomponent {
    private final SCDashboardActivityModule sCDashboardActivityModule;

    private final AppComponentImpl appComponentImpl;

    /**
     * Alias of this used inside the anonymous fragment providers, where a bare this would mean the
     * anonymous object.
     */
    private final SCDashboardActivitySubcomponentImpl sCDashboardActivitySubcomponentImpl =this;

    /**
     * Seven fragment-factory providers, set in initialize(). None is memoized: each get() returns
     * a new factory bound to the root and to this dashboard child.
     */
    private Provider<SCBadgesProvider_BindBadgesFragment.SCBadgesFragmentSubcomponent.Factory> sCBadgesFragmentSubcomponentFactoryProvider;

    private Provider<SCSettingsProvider_BindSettingsFragment.SCSettingsFragmentSubcomponent.Factory> sCSettingsFragmentSubcomponentFactoryProvider;

    private Provider<SCAddUserProvider_BindAddUserFragment.SCAddUserFragmentSubcomponent.Factory> sCAddUserFragmentSubcomponentFactoryProvider;

    private Provider<SCModePasscodeProvider_BindModePasscodeFragment.SCModePasscodeFragmentSubcomponent.Factory> sCModePasscodeFragmentSubcomponentFactoryProvider;

    private Provider<SCTrainingProvider_TrainingFragment.SCTrainingFragmentSubcomponent.Factory> sCTrainingFragmentSubcomponentFactoryProvider;

    private Provider<SCProfileProvider_ProfileFragment.SCProfileFragmentSubcomponent.Factory> sCProfileFragmentSubcomponentFactoryProvider;

    private Provider<SCAppearanceProvider_BindSettingsFragment.SCAppearanceFragmentSubcomponent.Factory> sCAppearanceFragmentSubcomponentFactoryProvider;

    private SCDashboardActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SCDashboardActivityModule sCDashboardActivityModuleParam,
        SCDashboardActivity sCDashboardActivityParam) {
      this.appComponentImpl = appComponentImpl;
      this.sCDashboardActivityModule = sCDashboardActivityModuleParam;
      // Runs in the constructor so the fragment providers exist before inject() builds the map
      // that refers to them. A null provider in that map would fail once a fragment asked for it.
      initialize(sCDashboardActivityModuleParam, sCDashboardActivityParam);
    }

    /**
     * Built the same way as the root's injector, but over the 31-entry map, and again a new
     * injector per inject call.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          (Map) activityInjectorMap(),
          (Map) ImmutableMap.of());
    }

    private ISCDashboardInteractor iSCDashboardInteractor() {
      // The module method retypes the dashboard interactor to its interface.
      return SCDashboardActivityModule_ProvideDashboardInteractor$24_6_1_278_PRODReleaseFactory.provideDashboardInteractor(sCDashboardActivityModule, sCDashboardInteractor());
    }

    private SCDashboardInteractor sCDashboardInteractor() {
      // The dashboard interactor gets the shared preference and storage helpers and a new SQS
      // helper, but no REST helper.
      return new SCDashboardInteractor(appComponentImpl.providePrefHelperProvider.get(), appComponentImpl.provideStorageHelperProvider.get(), appComponentImpl.aWSSQSHelper());
    }

    /**
     * Sets only the seven fragment providers. The presenter chain needs no stored provider because
     * it is rebuilt on each inject.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SCDashboardActivityModule sCDashboardActivityModuleParam,
        final SCDashboardActivity sCDashboardActivityParam) {
      // Each fragment factory receives both the root and this child, through the alias field.
      this.sCBadgesFragmentSubcomponentFactoryProvider = new Provider<SCBadgesProvider_BindBadgesFragment.SCBadgesFragmentSubcomponent.Factory>() {
        @Override
        public SCBadgesProvider_BindBadgesFragment.SCBadgesFragmentSubcomponent.Factory get() {
          return new SCBadgesFragmentSubcomponentFactory(appComponentImpl, sCDashboardActivitySubcomponentImpl);
        }
      };
      this.sCSettingsFragmentSubcomponentFactoryProvider = new Provider<SCSettingsProvider_BindSettingsFragment.SCSettingsFragmentSubcomponent.Factory>() {
        @Override
        public SCSettingsProvider_BindSettingsFragment.SCSettingsFragmentSubcomponent.Factory get(
            ) {
          return new SCSettingsFragmentSubcomponentFactory(appComponentImpl, sCDashboardActivitySubcomponentImpl);
        }
      };
      this.sCAddUserFragmentSubcomponentFactoryProvider = new Provider<SCAddUserProvider_BindAddUserFragment.SCAddUserFragmentSubcomponent.Factory>() {
        @Override
        public SCAddUserProvider_BindAddUserFragment.SCAddUserFragmentSubcomponent.Factory get() {
          return new SCAddUserFragmentSubcomponentFactory(appComponentImpl, sCDashboardActivitySubcomponentImpl);
        }
      };
      this.sCModePasscodeFragmentSubcomponentFactoryProvider = new Provider<SCModePasscodeProvider_BindModePasscodeFragment.SCModePasscodeFragmentSubcomponent.Factory>() {
        @Override
        public SCModePasscodeProvider_BindModePasscodeFragment.SCModePasscodeFragmentSubcomponent.Factory get(
            ) {
          return new SCModePasscodeFragmentSubcomponentFactory(appComponentImpl, sCDashboardActivitySubcomponentImpl);
        }
      };
      this.sCTrainingFragmentSubcomponentFactoryProvider = new Provider<SCTrainingProvider_TrainingFragment.SCTrainingFragmentSubcomponent.Factory>() {
        @Override
        public SCTrainingProvider_TrainingFragment.SCTrainingFragmentSubcomponent.Factory get() {
          return new SCTrainingFragmentSubcomponentFactory(appComponentImpl, sCDashboardActivitySubcomponentImpl);
        }
      };
      this.sCProfileFragmentSubcomponentFactoryProvider = new Provider<SCProfileProvider_ProfileFragment.SCProfileFragmentSubcomponent.Factory>() {
        @Override
        public SCProfileProvider_ProfileFragment.SCProfileFragmentSubcomponent.Factory get() {
          return new SCProfileFragmentSubcomponentFactory(appComponentImpl, sCDashboardActivitySubcomponentImpl);
        }
      };
      this.sCAppearanceFragmentSubcomponentFactoryProvider = new Provider<SCAppearanceProvider_BindSettingsFragment.SCAppearanceFragmentSubcomponent.Factory>() {
        @Override
        public SCAppearanceProvider_BindSettingsFragment.SCAppearanceFragmentSubcomponent.Factory get(
            ) {
          return new SCAppearanceFragmentSubcomponentFactory(appComponentImpl, sCDashboardActivitySubcomponentImpl);
        }
      };
    }

    private SCDashboardPresenter<ISCDashboardView, ISCDashboardInteractor> sCDashboardPresenterOfISCDashboardViewAndISCDashboardInteractor(
        ) {
      // Built like the other screens' presenters: the interactor plus a module-supplied scheduler
      // provider and composite disposable.
      return new SCDashboardPresenter<ISCDashboardView, ISCDashboardInteractor>(iSCDashboardInteractor(), AppModule_ProvideSchedulerProvider$24_6_1_278_PRODReleaseFactory.provideSchedulerProvider(appComponentImpl.appModule), AppModule_ProvideCompositeDisposable$24_6_1_278_PRODReleaseFactory.provideCompositeDisposable(appComponentImpl.appModule));
    }

    @CanIgnoreReturnValue
    private SCDashboardActivity injectSCDashboardActivity(SCDashboardActivity instance) {
      // Presenter first, then the dispatching injector. The two assignments are independent, and
      // both objects are new on every inject call.
      SCDashboardActivity_MembersInjector.injectPresenter(instance, sCDashboardPresenterOfISCDashboardViewAndISCDashboardInteractor());
      SCDashboardActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }

    /**
     * Holds 31 entries: the root's 24 activity providers, read from appComponentImpl so they are
     * the very same provider objects, then this child's 7 fragment providers (24 + 7 = 31). The
     * activity list must stay in step with the root map, since an activity left out here cannot be
     * injected through the dashboard's injector. A class key listed twice makes build() throw.
     */
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> activityInjectorMap(
        ) {
      return (Map) ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(31)
          .put((Class) SCLoginActivity.class, (javax.inject.Provider) appComponentImpl.sCLoginActivitySubcomponentFactoryProvider)
          .put((Class) SCUserNameActivity.class, (javax.inject.Provider) appComponentImpl.sCUserNameActivitySubcomponentFactoryProvider)
          .put((Class) SCEmailConfirmationActivity.class, (javax.inject.Provider) appComponentImpl.sCEmailConfirmationActivitySubcomponentFactoryProvider)
          .put((Class) SCSplashActivity.class, (javax.inject.Provider) appComponentImpl.sCSplashActivitySubcomponentFactoryProvider)
          .put((Class) SCGatheringInfoActivity.class, (javax.inject.Provider) appComponentImpl.sCGatheringInfoActivitySubcomponentFactoryProvider)
          .put((Class) SCCameraPermissionActivity.class, (javax.inject.Provider) appComponentImpl.sCCameraPermissionActivitySubcomponentFactoryProvider)
          .put((Class) SCDashboardActivity.class, (javax.inject.Provider) appComponentImpl.sCDashboardActivitySubcomponentFactoryProvider)
          .put((Class) SCScanFixtureActivity.class, (javax.inject.Provider) appComponentImpl.sCScanFixtureActivitySubcomponentFactoryProvider)
          .put((Class) SCWifiCheckActivity.class, (javax.inject.Provider) appComponentImpl.sCWifiCheckActivitySubcomponentFactoryProvider)
          .put((Class) SCScanItemsActivity.class, (javax.inject.Provider) appComponentImpl.sCScanItemsActivitySubcomponentFactoryProvider)
          .put((Class) SCHandCountActivity.class, (javax.inject.Provider) appComponentImpl.sCHandCountActivitySubcomponentFactoryProvider)
          .put((Class) SCCongratulationActivity.class, (javax.inject.Provider) appComponentImpl.sCCongratulationActivitySubcomponentFactoryProvider)
          .put((Class) SCBummerActivity.class, (javax.inject.Provider) appComponentImpl.sCBummerActivitySubcomponentFactoryProvider)
          .put((Class) SCScanItemsSettingsActivity.class, (javax.inject.Provider) appComponentImpl.sCScanItemsSettingsActivitySubcomponentFactoryProvider)
          .put((Class) SCImageCaptureActivity.class, (javax.inject.Provider) appComponentImpl.sCImageCaptureActivitySubcomponentFactoryProvider)
          .put((Class) SCCameraStoragePermissionActivity.class, (javax.inject.Provider) appComponentImpl.sCCameraStoragePermissionActivitySubcomponentFactoryProvider)
          .put((Class) SCAuditCompleteActivity.class, (javax.inject.Provider) appComponentImpl.sCAuditCompleteActivitySubcomponentFactoryProvider)
          .put((Class) SCWalkThroughActivity.class, (javax.inject.Provider) appComponentImpl.sCWalkThroughActivitySubcomponentFactoryProvider)
          .put((Class) SCCountKeySelectionActivity.class, (javax.inject.Provider) appComponentImpl.sCCountKeySelectionActivitySubcomponentFactoryProvider)
          .put((Class) SCStoreSelectionActivity.class, (javax.inject.Provider) appComponentImpl.sCStoreSelectionActivitySubcomponentFactoryProvider)
          .put((Class) SCConfirmInventoryActivity.class, (javax.inject.Provider) appComponentImpl.sCConfirmInventoryActivitySubcomponentFactoryProvider)
          .put((Class) SCQuickSignInActivity.class, (javax.inject.Provider) appComponentImpl.sCQuickSignInActivitySubcomponentFactoryProvider)
          .put((Class) SCAuditDetailsActivity.class, (javax.inject.Provider) appComponentImpl.sCAuditDetailsActivitySubcomponentFactoryProvider)
          .put((Class) SCModifyItemsActivity.class, (javax.inject.Provider) appComponentImpl.sCModifyItemsActivitySubcomponentFactoryProvider)
          .put((Class) SCBadgesFragment.class, (javax.inject.Provider) sCBadgesFragmentSubcomponentFactoryProvider)
          .put((Class) SCSettingsFragment.class, (javax.inject.Provider) sCSettingsFragmentSubcomponentFactoryProvider)
          .put((Class) SCAddUserFragment.class, (javax.inject.Provider) sCAddUserFragmentSubcomponentFactoryProvider)
          .put((Class) SCModePasscodeFragment.class, (javax.inject.Provider) sCModePasscodeFragmentSubcomponentFactoryProvider)
          .put((Class) SCTrainingFragment.class, (javax.inject.Provider) sCTrainingFragmentSubcomponentFactoryProvider)
          .put((Class) SCProfileFragment.class, (javax.inject.Provider) sCProfileFragmentSubcomponentFactoryProvider)
          .put((Class) SCAppearanceFragment.class, (javax.inject.Provider) sCAppearanceFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * Called through the dashboard factory's child; it only delegates to the field-assigning
     * helper.
     */
    @Override
    public void inject(SCDashboardActivity activity) {
      injectSCDashboardActivity(activity);
    }
  }

  // Holds the root and the dashboard child that created it, and passes both on to each fragment
  // child it creates.
  private static final class SCBadgesFragmentSubcomponentFactory implements SCBadgesProvider_BindBadgesFragment.SCBadgesFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SCDashboardActivitySubcomponentImpl sCDashboardActivitySubcomponentImpl;

    private SCBadgesFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SCDashboardActivitySubcomponentImpl sCDashboardActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sCDashboardActivitySubcomponentImpl = sCDashboardActivitySubcomponentImpl;
    }

    @Override
    public SCBadgesProvider_BindBadgesFragment.SCBadgesFragmentSubcomponent create(
        SCBadgesFragment instance) {
      // A null fragment throws here, before any module is created.
      Preconditions.checkNotNull(instance);
      return new SCBadgesFragmentSubcomponentImpl(appComponentImpl, sCDashboardActivitySubcomponentImpl, new SCBadgesModule(), instance);
    }
  }

  // Fragment child under the dashboard. All its service dependencies come from the root, and each
  // inject builds a new presenter, interactor, REST helper and SQS helper.
  private static final class SCBadgesFragmentSubcomponentImpl implements SCBadgesProvider_BindBadgesFragment.SCBadgesFragmentSubcomponent {
    private final SCBadgesFragmentSubcomponentImpl sCBadgesFragmentSubcomponentImpl = this;

    private final SCBadgesModule sCBadgesModule;

    private final AppComponentImpl appComponentImpl;

    private final SCDashboardActivitySubcomponentImpl sCDashboardActivitySubcomponentImpl;

    private SCBadgesFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SCDashboardActivitySubcomponentImpl sCDashboardActivitySubcomponentImpl,
        SCBadgesModule sCBadgesModuleParam, SCBadgesFragment sCBadgesFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.sCDashboardActivitySubcomponentImpl = sCDashboardActivitySubcomponentImpl;
      this.sCBadgesModule = sCBadgesModuleParam;
    }

    private ISCBadgesInteractor iSCBadgesInteractor() {
      // Uses the module factory's newInstance helper instead of a provide-named one. The result is
      // the interactor typed as ISCBadgesInteractor.
      return SCBadgesModule_ProvideBadgesInteractor$24_6_1_278_PRODReleaseFactory.newInstance(sCBadgesModule, sCBadgesInteractor());
    }

    private SCBadgesInteractor sCBadgesInteractor() {
      // The same eight-service set as the gathering-info interactor, in the same order.
      return new SCBadgesInteractor(appComponentImpl.providePrefHelperProvider.get(), sCRestApiHelper(), appComponentImpl.provideStorageHelperProvider.get(), appComponentImpl.aWSSQSHelper(), (AWSAppSyncHelper) appComponentImpl.provideAwsAppSyncHelperProvider.get(), appComponentImpl.provideAwsS3BucketHelperProvider.get(), appComponentImpl.provideAwsSubscriptionHelperProvider.get(), appComponentImpl.provideApiHelperProvider.get());
    }

    private SCRestApiHelper sCRestApiHelper() {
      return new SCRestApiHelper(appComponentImpl.providePrefHelperProvider.get(), appComponentImpl.provideApiHelperProvider.get());
    }

    private SCBadgesPresenter<ISCBadgesView, ISCBadgesInteractor> sCBadgesPresenterOfISCBadgesViewAndISCBadgesInteractor(
        ) {
      return new SCBadgesPresenter<ISCBadgesView, ISCBadgesInteractor>(iSCBadgesInteractor(), AppModule_ProvideSchedulerProvider$24_6_1_278_PRODReleaseFactory.provideSchedulerProvider(appComponentImpl.appModule), AppModule_ProvideCompositeDisposable$24_6_1_278_PRODReleaseFactory.provideCompositeDisposable(appComponentImpl.appModule));
    }

    private ISCBadgesPresenter<ISCBadgesView, ISCBadgesInteractor> iSCBadgesPresenterOfISCBadgesViewAndISCBadgesInteractor(
        ) {
      // The module step retypes the presenter to ISCBadgesPresenter, the type injected into the
      // fragment.
      return SCBadgesModule_ProvideBadgesPresenter$24_6_1_278_PRODReleaseFactory.newInstance(sCBadgesModule, sCBadgesPresenterOfISCBadgesViewAndISCBadgesInteractor());
    }

    @CanIgnoreReturnValue
    private SCBadgesFragment injectSCBadgesFragment(SCBadgesFragment instance) {
      // Assigns the interface-typed presenter to the fragment.
      SCBadgesFragment_MembersInjector.injectPresenter(instance, iSCBadgesPresenterOfISCBadgesViewAndISCBadgesInteractor());
      return instance;
    }

    @Override
    public void inject(SCBadgesFragment fragment) {
      injectSCBadgesFragment(fragment);
    }
  }

  // Factory for the settings fragment child; the dashboard's provider returns a new one on each
  // get().
  private static final class SCSettingsFragmentSubcomponentFactory implements SCSettingsProvider_BindSettingsFragment.SCSettingsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SCDashboardActivitySubcomponentImpl sCDashboardActivitySubcomponentImpl;

    private SCSettingsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SCDashboardActivitySubcomponentImpl sCDashboardActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sCDashboardActivitySubcomponentImpl = sCDashboardActivitySubcomponentImpl;
    }

    @Override
    public SCSettingsProvider_BindSettingsFragment.SCSettingsFragmentSubcomponent create(
        SCSettingsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SCSettingsFragmentSubcomponentImpl(appComponentImpl, sCDashboardActivitySubcomponentImpl, new SCSettingsModule(), instance);
    }
  }

  // Settings fragment child. Both its interactor and its presenter pass through SCSettingsModule
  // before injection.
  private static final class SCSettingsFragmentSubcomponentImpl implements SCSettingsProvider_BindSettingsFragment.SCSettingsFragmentSubcomponent {
    private final SCSettingsFragmentSubcomponentImpl sCSettingsFragmentSubcomponentImpl =this;

    private final SCSettingsModule sCSettingsModule;

    private final AppComponentImpl appComponentImpl;

    private final SCDashboardActivitySubcomponentImpl sCDashboardActivitySubcomponentImpl;

    private SCSettingsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SCDashboardActivitySubcomponentImpl sCDashboardActivitySubcomponentImpl,
        SCSettingsModule sCSettingsModuleParam, SCSettingsFragment sCSettingsFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.sCDashboardActivitySubcomponentImpl = sCDashboardActivitySubcomponentImpl;
      this.sCSettingsModule = sCSettingsModuleParam;
    }

    private ISCSettingsInteractor iSCSettingsInteractor() {
      return SCSettingsModule_ProvideSettingsInteractor$24_6_1_278_PRODReleaseFactory.provideSettingsInteractor(sCSettingsModule, sCSettingsInteractor());
    }

    private SCSettingsInteractor sCSettingsInteractor() {
      // Eight services again; only the REST and SQS helpers are new for this fragment.
      return new SCSettingsInteractor(appComponentImpl.providePrefHelperProvider.get(), sCRestApiHelper(), appComponentImpl.provideStorageHelperProvider.get(), appComponentImpl.aWSSQSHelper(), (AWSAppSyncHelper) appComponentImpl.provideAwsAppSyncHelperProvider.get(), appComponentImpl.provideAwsS3BucketHelperProvider.get(), appComponentImpl.provideAwsSubscriptionHelperProvider.get(), appComponentImpl.provideApiHelperProvider.get());
    }

    private SCRestApiHelper sCRestApiHelper() {
      return new SCRestApiHelper(appComponentImpl.providePrefHelperProvider.get(), appComponentImpl.provideApiHelperProvider.get());
    }

    private SCSettingsPresenter<ISCSettingsView, ISCSettingsInteractor> sCSettingsPresenterOfISCSettingsViewAndISCSettingsInteractor(
        ) {
      return new SCSettingsPresenter<ISCSettingsView, ISCSettingsInteractor>(iSCSettingsInteractor(), AppModule_ProvideSchedulerProvider$24_6_1_278_PRODReleaseFactory.provideSchedulerProvider(appComponentImpl.appModule), AppModule_ProvideCompositeDisposable$24_6_1_278_PRODReleaseFactory.provideCompositeDisposable(appComponentImpl.appModule));
    }

    private ISCSettingsPresenter<ISCSettingsView, ISCSettingsInteractor> iSCSettingsPresenterOfISCSettingsViewAndISCSettingsInteractor(
        ) {
      // The module retypes the presenter to ISCSettingsPresenter.
      return SCSettingsModule_ProvideSettingsPresenter$24_6_1_278_PRODReleaseFactory.provideSettingsPresenter(sCSettingsModule, sCSettingsPresenterOfISCSettingsViewAndISCSettingsInteractor());
    }

    @CanIgnoreReturnValue
    private SCSettingsFragment injectSCSettingsFragment(SCSettingsFragment instance) {
      SCSettingsFragment_MembersInjector.injectPresenter(instance, iSCSettingsPresenterOfISCSettingsViewAndISCSettingsInteractor());
      return instance;
    }

    @Override
    public void inject(SCSettingsFragment fragment) {
      injectSCSettingsFragment(fragment);
    }
  }

  // Factory for the add-user fragment child.
  private static final class SCAddUserFragmentSubcomponentFactory implements SCAddUserProvider_BindAddUserFragment.SCAddUserFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SCDashboardActivitySubcomponentImpl sCDashboardActivitySubcomponentImpl;

    private SCAddUserFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SCDashboardActivitySubcomponentImpl sCDashboardActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sCDashboardActivitySubcomponentImpl = sCDashboardActivitySubcomponentImpl;
    }

    @Override
    public SCAddUserProvider_BindAddUserFragment.SCAddUserFragmentSubcomponent create(
        SCAddUserFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SCAddUserFragmentSubcomponentImpl(appComponentImpl, sCDashboardActivitySubcomponentImpl, new SCAddUserModule(), instance);
    }
  }

  // The lightest fragment child. Its interactor needs only the shared preference and login
  // helpers, so this child builds no REST or AWS helper at all.
  private static final class SCAddUserFragmentSubcomponentImpl implements SCAddUserProvider_BindAddUserFragment.SCAddUserFragmentSubcomponent {
    private final SCAddUserFragmentSubcomponentImpl sCAddUserFragmentSubcomponentImpl = this;

    private final SCAddUserModule sCAddUserModule;

    private final AppComponentImpl appComponentImpl;

    private final SCDashboardActivitySubcomponentImpl sCDashboardActivitySubcomponentImpl;

    private SCAddUserFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SCDashboardActivitySubcomponentImpl sCDashboardActivitySubcomponentImpl,
        SCAddUserModule sCAddUserModuleParam, SCAddUserFragment sCAddUserFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.sCDashboardActivitySubcomponentImpl = sCDashboardActivitySubcomponentImpl;
      this.sCAddUserModule = sCAddUserModuleParam;
    }

    private ISCAddUserInteractor iSCAddUserInteractor() {
      return SCAddUserModule_ProvideAddUserInteractor$24_6_1_278_PRODReleaseFactory.provideAddUserInteractor(sCAddUserModule, sCAddUserInteractor());
    }

    private SCAddUserInteractor sCAddUserInteractor() {
      // Two shared singletons; nothing is created per inject except the interactor itself and the
      // presenter above it.
      return new SCAddUserInteractor(appComponentImpl.providePrefHelperProvider.get(), appComponentImpl.provideApiHelperProvider.get());
    }

    private SCAddUserPresenter<ISCAddUserView, ISCAddUserInteractor> sCAddUserPresenterOfISCAddUserViewAndISCAddUserInteractor(
        ) {
      return new SCAddUserPresenter<ISCAddUserView, ISCAddUserInteractor>(iSCAddUserInteractor(), AppModule_ProvideSchedulerProvider$24_6_1_278_PRODReleaseFactory.provideSchedulerProvider(appComponentImpl.appModule), AppModule_ProvideCompositeDisposable$24_6_1_278_PRODReleaseFactory.provideCompositeDisposable(appComponentImpl.appModule));
    }

    private ISCAddUserPresenter<ISCAddUserView, ISCAddUserInteractor> iSCAddUserPresenterOfISCAddUserViewAndISCAddUserInteractor(
        ) {
      // The module step returns the ISCAddUserPresenter that the fragment field holds.
      return SCAddUserModule_ProvideAddUserPresenter$24_6_1_278_PRODReleaseFactory.provideAddUserPresenter(sCAddUserModule, sCAddUserPresenterOfISCAddUserViewAndISCAddUserInteractor());
    }

    @CanIgnoreReturnValue
    private SCAddUserFragment injectSCAddUserFragment(SCAddUserFragment instance) {
      SCAddUserFragment_MembersInjector.injectPresenter(instance, iSCAddUserPresenterOfISCAddUserViewAndISCAddUserInteractor());
      return instance;
    }

    @Override
    public void inject(SCAddUserFragment fragment) {
      injectSCAddUserFragment(fragment);
    }
  }

  // Factory for the mode-passcode fragment child.
  private static final class SCModePasscodeFragmentSubcomponentFactory implements SCModePasscodeProvider_BindModePasscodeFragment.SCModePasscodeFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SCDashboardActivitySubcomponentImpl sCDashboardActivitySubcomponentImpl;

    private SCModePasscodeFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SCDashboardActivitySubcomponentImpl sCDashboardActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sCDashboardActivitySubcomponentImpl = sCDashboardActivitySubcomponentImpl;
    }

    @Override
    public SCModePasscodeProvider_BindModePasscodeFragment.SCModePasscodeFragmentSubcomponent create(
        SCModePasscodeFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SCModePasscodeFragmentSubcomponentImpl(appComponentImpl, sCDashboardActivitySubcomponentImpl, new SCModePasscodeModule(), instance);
    }
  }

  // Its module wraps only the interactor; the concrete presenter is injected directly.
  private static final class SCModePasscodeFragmentSubcomponentImpl implements SCModePasscodeProvider_BindModePasscodeFragment.SCModePasscodeFragmentSubcomponent {
    private final SCModePasscodeFragmentSubcomponentImpl sCModePasscodeFragmentSubcomponentImpl =this;

    private final SCModePasscodeModule sCModePasscodeModule;

    private final AppComponentImpl appComponentImpl;

    private final SCDashboardActivitySubcomponentImpl sCDashboardActivitySubcomponentImpl;

    private SCModePasscodeFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SCDashboardActivitySubcomponentImpl sCDashboardActivitySubcomponentImpl,
        SCModePasscodeModule sCModePasscodeModuleParam, SCModePasscodeFragment sCModePasscodeFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.sCDashboardActivitySubcomponentImpl = sCDashboardActivitySubcomponentImpl;
      this.sCModePasscodeModule = sCModePasscodeModuleParam;
    }

    private ISCModePasscodeInteractor iSCModePasscodeInteractor(
        ) {
      return SCModePasscodeModule_ProvideModePasscodeInteractor$24_6_1_278_PRODReleaseFactory.provideModePasscodeInteractor(sCModePasscodeModule, sCModePasscodeInteractor());
    }

    private SCModePasscodeInteractor sCModePasscodeInteractor(
        ) {
      // Same eight-service interactor wiring as the settings fragment.
      return new SCModePasscodeInteractor(appComponentImpl.providePrefHelperProvider.get(), sCRestApiHelper(), appComponentImpl.provideStorageHelperProvider.get(), appComponentImpl.aWSSQSHelper(), (AWSAppSyncHelper) appComponentImpl.provideAwsAppSyncHelperProvider.get(), appComponentImpl.provideAwsS3BucketHelperProvider.get(), appComponentImpl.provideAwsSubscriptionHelperProvider.get(), appComponentImpl.provideApiHelperProvider.get());
    }

    private SCRestApiHelper sCRestApiHelper() {
      return new SCRestApiHelper(appComponentImpl.providePrefHelperProvider.get(), appComponentImpl.provideApiHelperProvider.get());
    }

    private SCModePasscodePresenter<ISCModePasscodeView, ISCModePasscodeInteractor> sCModePasscodePresenterOfISCModePasscodeViewAndISCModePasscodeInteractor(
        ) {
      return new SCModePasscodePresenter<ISCModePasscodeView, ISCModePasscodeInteractor>(iSCModePasscodeInteractor(), AppModule_ProvideSchedulerProvider$24_6_1_278_PRODReleaseFactory.provideSchedulerProvider(appComponentImpl.appModule), AppModule_ProvideCompositeDisposable$24_6_1_278_PRODReleaseFactory.provideCompositeDisposable(appComponentImpl.appModule));
    }

    @CanIgnoreReturnValue
    private SCModePasscodeFragment injectSCModePasscodeFragment(SCModePasscodeFragment instance) {
      // The concrete SCModePasscodePresenter goes into the fragment without a module step.
      SCModePasscodeFragment_MembersInjector.injectPresenter(instance, sCModePasscodePresenterOfISCModePasscodeViewAndISCModePasscodeInteractor());
      return instance;
    }

    @Override
    public void inject(SCModePasscodeFragment fragment) {
      injectSCModePasscodeFragment(fragment);
    }
  }

  // Factory for the training fragment child.
  private static final class SCTrainingFragmentSubcomponentFactory implements SCTrainingProvider_TrainingFragment.SCTrainingFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SCDashboardActivitySubcomponentImpl sCDashboardActivitySubcomponentImpl;

    private SCTrainingFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SCDashboardActivitySubcomponentImpl sCDashboardActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sCDashboardActivitySubcomponentImpl = sCDashboardActivitySubcomponentImpl;
    }

    @Override
    public SCTrainingProvider_TrainingFragment.SCTrainingFragmentSubcomponent create(
        SCTrainingFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SCTrainingFragmentSubcomponentImpl(appComponentImpl, sCDashboardActivitySubcomponentImpl, new SCTrainingModule(), instance);
    }
  }

  // Interactor with all eight services; the presenter is injected as its concrete type.
  private static final class SCTrainingFragmentSubcomponentImpl implements SCTrainingProvider_TrainingFragment.SCTrainingFragmentSubcomponent {
    private final SCTrainingFragmentSubcomponentImpl sCTrainingFragmentSubcomponentImpl =this;

    private final SCTrainingModule sCTrainingModule;

    private final AppComponentImpl appComponentImpl;

    private final SCDashboardActivitySubcomponentImpl sCDashboardActivitySubcomponentImpl;

    private SCTrainingFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SCDashboardActivitySubcomponentImpl sCDashboardActivitySubcomponentImpl,
        SCTrainingModule sCTrainingModuleParam, SCTrainingFragment sCTrainingFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.sCDashboardActivitySubcomponentImpl = sCDashboardActivitySubcomponentImpl;
      this.sCTrainingModule = sCTrainingModuleParam;
    }

    private ISCTrainingInteractor iSCTrainingInteractor() {
      return SCTrainingModule_ProvideTrainingInteractor$24_6_1_278_PRODReleaseFactory.provideTrainingInteractor(sCTrainingModule, sCTrainingInteractor());
    }

    private SCRestApiHelper sCRestApiHelper() {
      return new SCRestApiHelper(appComponentImpl.providePrefHelperProvider.get(), appComponentImpl.provideApiHelperProvider.get());
    }

    private SCTrainingInteractor sCTrainingInteractor() {
      // New REST and SQS helpers per call; the other six arguments are root singletons.
      return new SCTrainingInteractor(appComponentImpl.providePrefHelperProvider.get(), sCRestApiHelper(), appComponentImpl.provideStorageHelperProvider.get(), appComponentImpl.aWSSQSHelper(), (AWSAppSyncHelper) appComponentImpl.provideAwsAppSyncHelperProvider.get(), appComponentImpl.provideAwsS3BucketHelperProvider.get(), appComponentImpl.provideAwsSubscriptionHelperProvider.get(), appComponentImpl.provideApiHelperProvider.get());
    }

    private SCTrainingPresenter<ISCTrainingView, ISCTrainingInteractor> sCTrainingPresenterOfISCTrainingViewAndISCTrainingInteractor(
        ) {
      return new SCTrainingPresenter<ISCTrainingView, ISCTrainingInteractor>(iSCTrainingInteractor(), AppModule_ProvideSchedulerProvider$24_6_1_278_PRODReleaseFactory.provideSchedulerProvider(appComponentImpl.appModule), AppModule_ProvideCompositeDisposable$24_6_1_278_PRODReleaseFactory.provideCompositeDisposable(appComponentImpl.appModule));
    }

    @CanIgnoreReturnValue
    private SCTrainingFragment injectSCTrainingFragment(SCTrainingFragment instance) {
      SCTrainingFragment_MembersInjector.injectPresenter(instance, sCTrainingPresenterOfISCTrainingViewAndISCTrainingInteractor());
      return instance;
    }

    @Override
    public void inject(SCTrainingFragment fragment) {
      injectSCTrainingFragment(fragment);
    }
  }

  // Factory for the profile fragment child.
  private static final class SCProfileFragmentSubcomponentFactory implements SCProfileProvider_ProfileFragment.SCProfileFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SCDashboardActivitySubcomponentImpl sCDashboardActivitySubcomponentImpl;

    private SCProfileFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SCDashboardActivitySubcomponentImpl sCDashboardActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sCDashboardActivitySubcomponentImpl = sCDashboardActivitySubcomponentImpl;
    }

    @Override
    public SCProfileProvider_ProfileFragment.SCProfileFragmentSubcomponent create(
        SCProfileFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SCProfileFragmentSubcomponentImpl(appComponentImpl, sCDashboardActivitySubcomponentImpl, new SCProfileModule(), instance);
    }
  }

  // The interactor takes five services: preferences, REST, storage, SQS and AppSync. No S3 bucket,
  // subscription or login helper is passed to it.
  private static final class SCProfileFragmentSubcomponentImpl implements SCProfileProvider_ProfileFragment.SCProfileFragmentSubcomponent {
    private final SCProfileFragmentSubcomponentImpl sCProfileFragmentSubcomponentImpl = this;

    private final SCProfileModule sCProfileModule;

    private final AppComponentImpl appComponentImpl;

    private final SCDashboardActivitySubcomponentImpl sCDashboardActivitySubcomponentImpl;

    private SCProfileFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SCDashboardActivitySubcomponentImpl sCDashboardActivitySubcomponentImpl,
        SCProfileModule sCProfileModuleParam, SCProfileFragment sCProfileFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.sCDashboardActivitySubcomponentImpl = sCDashboardActivitySubcomponentImpl;
      this.sCProfileModule = sCProfileModuleParam;
    }

    private ISCProfileInteractor iSCProfileInteractor() {
      return SCProfileModule_ProvideProfileInteractor$24_6_1_278_PRODReleaseFactory.provideProfileInteractor(sCProfileModule, sCProfileInteractor());
    }

    private SCProfileInteractor sCProfileInteractor() {
      // Only the preference, storage and AppSync helpers here are shared; the REST and SQS helpers
      // are new.
      return new SCProfileInteractor(appComponentImpl.providePrefHelperProvider.get(), sCRestApiHelper(), appComponentImpl.provideStorageHelperProvider.get(), appComponentImpl.aWSSQSHelper(), (AWSAppSyncHelper) appComponentImpl.provideAwsAppSyncHelperProvider.get());
    }

    private SCRestApiHelper sCRestApiHelper() {
      return new SCRestApiHelper(appComponentImpl.providePrefHelperProvider.get(), appComponentImpl.provideApiHelperProvider.get());
    }

    private SCProfilePresenter<ISCProfileView, ISCProfileInteractor> sCProfilePresenterOfISCProfileViewAndISCProfileInteractor(
        ) {
      return new SCProfilePresenter<ISCProfileView, ISCProfileInteractor>(iSCProfileInteractor(), AppModule_ProvideSchedulerProvider$24_6_1_278_PRODReleaseFactory.provideSchedulerProvider(appComponentImpl.appModule), AppModule_ProvideCompositeDisposable$24_6_1_278_PRODReleaseFactory.provideCompositeDisposable(appComponentImpl.appModule));
    }

    @CanIgnoreReturnValue
    private SCProfileFragment injectSCProfileFragment(SCProfileFragment instance) {
      // Concrete presenter, with no module step.
      SCProfileFragment_MembersInjector.injectPresenter(instance, sCProfilePresenterOfISCProfileViewAndISCProfileInteractor());
      return instance;
    }

    @Override
    public void inject(SCProfileFragment fragment) {
      injectSCProfileFragment(fragment);
    }
  }

  // Factory for the appearance fragment child, keyed under SCAppearanceFragment in the dashboard
  // map.
  private static final class SCAppearanceFragmentSubcomponentFactory implements SCAppearanceProvider_BindSettingsFragment.SCAppearanceFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SCDashboardActivitySubcomponentImpl sCDashboardActivitySubcomponentImpl;

    private SCAppearanceFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SCDashboardActivitySubcomponentImpl sCDashboardActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sCDashboardActivitySubcomponentImpl = sCDashboardActivitySubcomponentImpl;
    }

    @Override
    public SCAppearanceProvider_BindSettingsFragment.SCAppearanceFragmentSubcomponent create(
        SCAppearanceFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SCAppearanceFragmentSubcomponentImpl(appComponentImpl, sCDashboardActivitySubcomponentImpl, new SCAppearanceModule(), instance);
    }
  }

  // Appearance fragment child. Its module's static methods carry settings-style names but take and
  // return appearance types, and both the interactor and the presenter pass through them.
  private static final class SCAppearanceFragmentSubcomponentImpl implements SCAppearanceProvider_BindSettingsFragment.SCAppearanceFragmentSubcomponent {
    private final SCAppearanceFragmentSubcomponentImpl sCAppearanceFragmentSubcomponentImpl =this;

    private final SCAppearanceModule sCAppearanceModule;

    private final AppComponentImpl appComponentImpl;

    private final SCDashboardActivitySubcomponentImpl sCDashboardActivitySubcomponentImpl;

    private SCAppearanceFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SCDashboardActivitySubcomponentImpl sCDashboardActivitySubcomponentImpl,
        SCAppearanceModule sCAppearanceModuleParam, SCAppearanceFragment sCAppearanceFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.sCDashboardActivitySubcomponentImpl = sCDashboardActivitySubcomponentImpl;
      this.sCAppearanceModule = sCAppearanceModuleParam;
    }

    private ISCAppearanceInteractor iSCAppearanceInteractor() {
      return SCAppearanceModule_ProvideSettingsInteractor$24_6_1_278_PRODReleaseFactory.provideSettingsInteractor(sCAppearanceModule, sCAppearanceInteractor());
    }

    private SCAppearanceInteractor sCAppearanceInteractor() {
      // Eight-service wiring identical to the settings interactor.
      return new SCAppearanceInteractor(appComponentImpl.providePrefHelperProvider.get(), sCRestApiHelper(), appComponentImpl.provideStorageHelperProvider.get(), appComponentImpl.aWSSQSHelper(), (AWSAppSyncHelper) appComponentImpl.provideAwsAppSyncHelperProvider.get(), appComponentImpl.provideAwsS3BucketHelperProvider.get(), appComponentImpl.provideAwsSubscriptionHelperProvider.get(), appComponentImpl.provideApiHelperProvider.get());
    }

    private SCRestApiHelper sCRestApiHelper() {
      return new SCRestApiHelper(appComponentImpl.providePrefHelperProvider.get(), appComponentImpl.provideApiHelperProvider.get());
    }

    private SCAppearancePresenter<ISCAppearanceView, ISCAppearanceInteractor> sCAppearancePresenterOfISCAppearanceViewAndISCAppearanceInteractor(
        ) {
      return new SCAppearancePresenter<ISCAppearanceView, ISCAppearanceInteractor>(iSCAppearanceInteractor(), AppModule_ProvideSchedulerProvider$24_6_1_278_PRODReleaseFactory.provideSchedulerProvider(appComponentImpl.appModule), AppModule_ProvideCompositeDisposable$24_6_1_278_PRODReleaseFactory.provideCompositeDisposable(appComponentImpl.appModule));
    }

    private ISCAppearancePresenter<ISCAppearanceView, ISCAppearanceInteractor> iSCAppearancePresenterOfISCAppearanceViewAndISCAppearanceInteractor(
        ) {
      // Returns ISCAppearancePresenter for the fragment field.
      return SCAppearanceModule_ProvideSettingsPresenter$24_6_1_278_PRODReleaseFactory.provideSettingsPresenter(sCAppearanceModule, sCAppearancePresenterOfISCAppearanceViewAndISCAppearanceInteractor());
    }

    @CanIgnoreReturnValue
    private SCAppearanceFragment injectSCAppearanceFragment(SCAppearanceFragment instance) {
      SCAppearanceFragment_MembersInjector.injectPresenter(instance, iSCAppearancePresenterOfISCAppearanceViewAndISCAppearanceInteractor());
      return instance;
    }

    @Override
    public void inject(SCAppearanceFragment fragment) {
      injectSCAppearanceFragment(fragment);
    }
  }

  // Factory for the scan-fixture child.
  private static final class SCScanFixtureActivitySubcomponentFactory implements ActivityBuilder_BindScanFixtureActivity.SCScanFixtureActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SCScanFixtureActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindScanFixtureActivity.SCScanFixtureActivitySubcomponent create(
        SCScanFixtureActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SCScanFixtureActivitySubcomponentImpl(appComponentImpl, new SCScanFixtureModule(), instance);
    }
  }

  // Activity child with the eight-service interactor. Its module wraps the interactor but not the
  // presenter.
  private static final class SCScanFixtureActivitySubcomponentImpl implements ActivityBuilder_BindScanFixtureActivity.SCScanFixtureActivitySubcomponent {
    private final SCScanFixtureModule sCScanFixtureModule;

    private final AppComponentImpl appComponentImpl;

    private final SCScanFixtureActivitySubcomponentImpl sCScanFixtureActivitySubcomponentImpl =this;

    private SCScanFixtureActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SCScanFixtureModule sCScanFixtureModuleParam,
        SCScanFixtureActivity sCScanFixtureActivityParam) {
      this.appComponentImpl = appComponentImpl;
      this.sCScanFixtureModule = sCScanFixtureModuleParam;
    }

    private ISCScanFixtureInteractor iSCScanFixtureInteractor() {
      return SCScanFixtureModule_ProvideScanInteractor$24_6_1_278_PRODReleaseFactory.provideScanInteractor(sCScanFixtureModule, sCScanFixtureInteractor());
    }

    private SCScanFixtureInteractor sCScanFixtureInteractor() {
      // Same eight arguments as the gathering-info interactor. The new SQS helper also means a new
      // AWSConfig and SQS config behind it.
      return new SCScanFixtureInteractor(appComponentImpl.providePrefHelperProvider.get(), sCRestApiHelper(), appComponentImpl.provideStorageHelperProvider.get(), appComponentImpl.aWSSQSHelper(), (AWSAppSyncHelper) appComponentImpl.provideAwsAppSyncHelperProvider.get(), appComponentImpl.provideAwsS3BucketHelperProvider.get(), appComponentImpl.provideAwsSubscriptionHelperProvider.get(), appComponentImpl.provideApiHelperProvider.get());
    }

    private SCRestApiHelper sCRestApiHelper() {
      return new SCRestApiHelper(appComponentImpl.providePrefHelperProvider.get(), appComponentImpl.provideApiHelperProvider.get());
    }

    private SCScanFixturePresenter<ISCScanFixtureView, ISCScanFixtureInteractor> sCScanFixturePresenterOfISCScanFixtureViewAndISCScanFixtureInteractor(
        ) {
      return new SCScanFixturePresenter<ISCScanFixtureView, ISCScanFixtureInteractor>(iSCScanFixtureInteractor(), AppModule_ProvideSchedulerProvider$24_6_1_278_PRODReleaseFactory.provideSchedulerProvider(appComponentImpl.appModule), AppModule_ProvideCompositeDisposable$24_6_1_278_PRODReleaseFactory.provideCompositeDisposable(appComponentImpl.appModule));
    }

    @CanIgnoreReturnValue
    private SCScanFixtureActivity injectSCScanFixtureActivity(SCScanFixtureActivity instance) {
      // The concrete presenter is injected directly.
      SCScanFixtureActivity_MembersInjector.injectPresenter(instance, sCScanFixturePresenterOfISCScanFixtureViewAndISCScanFixtureInteractor());
      return instance;
    }

    @Override
    public void inject(SCScanFixtureActivity activity) {
      injectSCScanFixtureActivity(activity);
    }
  }

  // Factory for the Wi-Fi check child, created with SCCheckWifiModule.
  private static final class SCWifiCheckActivitySubcomponentFactory implements ActivityBuilder_BindCheckWifiActivity.SCWifiCheckActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SCWifiCheckActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindCheckWifiActivity.SCWifiCheckActivitySubcomponent create(
        SCWifiCheckActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SCWifiCheckActivitySubcomponentImpl(appComponentImpl, new SCCheckWifiModule(), instance);
    }
  }

  // The interactor takes preferences, a new SQS helper and the shared S3 bucket helper. The module
  // methods used here are named provideInteractor and providePresenter.
  private static final class SCWifiCheckActivitySubcomponentImpl implements ActivityBuilder_BindCheckWifiActivity.SCWifiCheckActivitySubcomponent {
    private final SCCheckWifiModule sCCheckWifiModule;

    private final AppComponentImpl appComponentImpl;

    private final SCWifiCheckActivitySubcomponentImpl sCWifiCheckActivitySubcomponentImpl =this;

    private SCWifiCheckActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SCCheckWifiModule sCCheckWifiModuleParam, SCWifiCheckActivity sCWifiCheckActivityParam) {
      this.appComponentImpl = appComponentImpl;
      this.sCCheckWifiModule = sCCheckWifiModuleParam;
    }

    private ISCWifiCheckInteractor iSCWifiCheckInteractor() {
      return SCCheckWifiModule_ProvideSCWifiCheckInteractor$24_6_1_278_PRODReleaseFactory.provideInteractor(sCCheckWifiModule, sCWifiCheckInteractor());
    }

    private SCWifiCheckInteractor sCWifiCheckInteractor() {
      // Three arguments, the same set as the camera-permission interactor.
      return new SCWifiCheckInteractor(appComponentImpl.providePrefHelperProvider.get(), appComponentImpl.aWSSQSHelper(), appComponentImpl.provideAwsS3BucketHelperProvider.get());
    }

    private SCWifiCheckPresenter<ISCWifiCheckView, ISCWifiCheckInteractor> sCWifiCheckPresenterOfISCWifiCheckViewAndISCWifiCheckInteractor(
        ) {
      return new SCWifiCheckPresenter<ISCWifiCheckView, ISCWifiCheckInteractor>(iSCWifiCheckInteractor(), AppModule_ProvideSchedulerProvider$24_6_1_278_PRODReleaseFactory.provideSchedulerProvider(appComponentImpl.appModule), AppModule_ProvideCompositeDisposable$24_6_1_278_PRODReleaseFactory.provideCompositeDisposable(appComponentImpl.appModule));
    }

    private ISCWifiCheckPresenter<ISCWifiCheckView, ISCWifiCheckInteractor> iSCWifiCheckPresenterOfISCWifiCheckViewAndISCWifiCheckInteractor(
        ) {
      // The presenter is retyped to ISCWifiCheckPresenter before injection.
      return SCCheckWifiModule_ProvideSCWifiChecPresenter$24_6_1_278_PRODReleaseFactory.providePresenter(sCCheckWifiModule, sCWifiCheckPresenterOfISCWifiCheckViewAndISCWifiCheckInteractor());
    }

    @CanIgnoreReturnValue
    private SCWifiCheckActivity injectSCWifiCheckActivity(SCWifiCheckActivity instance) {
      SCWifiCheckActivity_MembersInjector.injectPresenter(instance, iSCWifiCheckPresenterOfISCWifiCheckViewAndISCWifiCheckInteractor());
      return instance;
    }

    @Override
    public void inject(SCWifiCheckActivity activity) {
      injectSCWifiCheckActivity(activity);
    }
  }

  // Factory for the scan-items child.
  private static final class SCScanItemsActivitySubcomponentFactory implements ActivityBuilder_BindScanItemsActivity.SCScanItemsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SCScanItemsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindScanItemsActivity.SCScanItemsActivitySubcomponent create(
        SCScanItemsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SCScanItemsActivitySubcomponentImpl(appComponentImpl, new SCScanItemsModule(), instance);
    }
  }

  // The only activity child that stores its activity, because the layout-manager binding needs it.
  // Each inject assigns three members: presenter, adapter and layout manager.
  private static final class SCScanItemsActivitySubcomponentImpl implements ActivityBuilder_BindScanItemsActivity.SCScanItemsActivitySubcomponent {
    private final SCScanItemsModule sCScanItemsModule;

    /**
     * Read by linearLayoutManager(), which builds each layout manager for this particular
     * activity.
     */
    private final SCScanItemsActivity sCScanItemsActivity;

    private final AppComponentImpl appComponentImpl;

    private final SCScanItemsActivitySubcomponentImpl sCScanItemsActivitySubcomponentImpl =this;

    private SCScanItemsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SCScanItemsModule sCScanItemsModuleParam, SCScanItemsActivity sCScanItemsActivityParam) {
      this.appComponentImpl = appComponentImpl;
      this.sCScanItemsModule = sCScanItemsModuleParam;
      // Stored at construction so that later inject calls can build the layout manager without
      // being passed the activity again.
      this.sCScanItemsActivity = sCScanItemsActivityParam;
    }

    private ISCScanItemsInteractor iSCScanItemsInteractor() {
      return SCScanItemsModule_ProvideScanItemInteractor$24_6_1_278_PRODReleaseFactory.provideScanItemInteractor(sCScanItemsModule, sCScanItemsInteractor());
    }

    private SCScanItemsInteractor sCScanItemsInteractor() {
      // Five services: preferences, REST, storage, SQS and AppSync.
      return new SCScanItemsInteractor(appComponentImpl.providePrefHelperProvider.get(), sCRestApiHelper(), appComponentImpl.provideStorageHelperProvider.get(), appComponentImpl.aWSSQSHelper(), (AWSAppSyncHelper) appComponentImpl.provideAwsAppSyncHelperProvider.get());
    }

    private SCRestApiHelper sCRestApiHelper() {
      return new SCRestApiHelper(appComponentImpl.providePrefHelperProvider.get(), appComponentImpl.provideApiHelperProvider.get());
    }

    private SCScanItemsAdapter sCScanItemsAdapter() {
      // The adapter gets the application-wide context from the root, not the activity.
      return SCScanItemsModule_ProvideScannedItemsAdapter$24_6_1_278_PRODReleaseFactory.provideScannedItemsAdapter(sCScanItemsModule, appComponentImpl.provideContextProvider.get());
    }

    private SCScanItemsPresenter<ISCScanItemsView, ISCScanItemsInteractor> sCScanItemsPresenterOfISCScanItemsViewAndISCScanItemsInteractor(
        ) {
      return new SCScanItemsPresenter<ISCScanItemsView, ISCScanItemsInteractor>(iSCScanItemsInteractor(), AppModule_ProvideSchedulerProvider$24_6_1_278_PRODReleaseFactory.provideSchedulerProvider(appComponentImpl.appModule), AppModule_ProvideCompositeDisposable$24_6_1_278_PRODReleaseFactory.provideCompositeDisposable(appComponentImpl.appModule));
    }

    private LinearLayoutManager linearLayoutManager() {
      // The layout manager is built from the stored activity, a new one per inject.
      return SCScanItemsModule_ProvideLinearLayoutManager$24_6_1_278_PRODReleaseFactory.provideLinearLayoutManager(sCScanItemsModule, sCScanItemsActivity);
    }

    @CanIgnoreReturnValue
    private SCScanItemsActivity injectSCScanItemsActivity(SCScanItemsActivity instance) {
      // Order: presenter, adapter, layout manager. Each assignment is independent of the others.
      SCScanItemsActivity_MembersInjector.injectPresenter(instance, sCScanItemsPresenterOfISCScanItemsViewAndISCScanItemsInteractor());
      SCScanItemsActivity_MembersInjector.injectAdapter(instance, sCScanItemsAdapter());
      SCScanItemsActivity_MembersInjector.injectLayoutManager(instance, linearLayoutManager());
      return instance;
    }

    @Override
    public void inject(SCScanItemsActivity activity) {
      injectSCScanItemsActivity(activity);
    }
  }

  // Factory for the hand-count child.
  private static final class SCHandCountActivitySubcomponentFactory implements ActivityBuilder_BindHandCountActivity.SCHandCountActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SCHandCountActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindHandCountActivity.SCHandCountActivitySubcomponent create(
        SCHandCountActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SCHandCountActivitySubcomponentImpl(appComponentImpl, new SCHandCountActivityModule(), instance);
    }
  }

  // The smallest interactor among the activities: only the shared preference helper and a new SQS
  // helper.
  private static final class SCHandCountActivitySubcomponentImpl implements ActivityBuilder_BindHandCountActivity.SCHandCountActivitySubcomponent {
    private final SCHandCountActivityModule sCHandCountActivityModule;

    private final AppComponentImpl appComponentImpl;

    private final SCHandCountActivitySubcomponentImpl sCHandCountActivitySubcomponentImpl =this;

    private SCHandCountActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SCHandCountActivityModule sCHandCountActivityModuleParam,
        SCHandCountActivity sCHandCountActivityParam) {
      this.appComponentImpl = appComponentImpl;
      this.sCHandCountActivityModule = sCHandCountActivityModuleParam;
    }

    private ISCHandCountInteractor iSCHandCountInteractor() {
      return SCHandCountActivityModule_ProvideHandCountInteractor$24_6_1_278_PRODReleaseFactory.provideHandCountInteractor(sCHandCountActivityModule, sCHandCountInteractor());
    }

    private SCHandCountInteractor sCHandCountInteractor() {
      // Two arguments. Besides the interactor and presenter, the SQS helper is the only object
      // built per inject.
      return new SCHandCountInteractor(appComponentImpl.providePrefHelperProvider.get(), appComponentImpl.aWSSQSHelper());
    }

    private SCHandCountPresenter<ISCHandCountView, ISCHandCountInteractor> sCHandCountPresenterOfISCHandCountViewAndISCHandCountInteractor(
        ) {
      return new SCHandCountPresenter<ISCHandCountView, ISCHandCountInteractor>(iSCHandCountInteractor(), AppModule_ProvideSchedulerProvider$24_6_1_278_PRODReleaseFactory.provideSchedulerProvider(appComponentImpl.appModule), AppModule_ProvideCompositeDisposable$24_6_1_278_PRODReleaseFactory.provideCompositeDisposable(appComponentImpl.appModule));
    }

    @CanIgnoreReturnValue
    private SCHandCountActivity injectSCHandCountActivity(SCHandCountActivity instance) {
      SCHandCountActivity_MembersInjector.injectPresenter(instance, sCHandCountPresenterOfISCHandCountViewAndISCHandCountInteractor());
      return instance;
    }

    @Override
    public void inject(SCHandCountActivity activity) {
      injectSCHandCountActivity(activity);
    }
  }

  // Factory for the congratulation child.
  private static final class SCCongratulationActivitySubcomponentFactory implements ActivityBuilder_BindCongratulationActivity.SCCongratulationActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SCCongratulationActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindCongratulationActivity.SCCongratulationActivitySubcomponent create(
        SCCongratulationActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SCCongratulationActivitySubcomponentImpl(appComponentImpl, new SCCongratulationActivityModule(), instance);
    }
  }

  // The interactor takes the same five-service set used by the profile and scan-items interactors.
  private static final class SCCongratulationActivitySubcomponentImpl implements ActivityBuilder_BindCongratulationActivity.SCCongratulationActivitySubcomponent {
    private final SCCongratulationActivityModule sCCongratulationActivityModule;

    private final AppComponentImpl appComponentImpl;

    private final SCCongratulationActivitySubcomponentImpl sCCongratulationActivitySubcomponentImpl =this;

    private SCCongratulationActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SCCongratulationActivityModule sCCongratulationActivityModuleParam,
        SCCongratulationActivity sCCongratulationActivityParam) {
      this.appComponentImpl = appComponentImpl;
      this.sCCongratulationActivityModule = sCCongratulationActivityModuleParam;
    }

    private ISCCongratulationInteractor iSCCongratulationInteractor(
        ) {
      return SCCongratulationActivityModule_ProvideCongratulationInteractor$24_6_1_278_PRODReleaseFactory.provideCongratulationInteractor(sCCongratulationActivityModule, sCCongratulationInteractor());
    }

    private SCCongratulationInteractor sCCongratulationInteractor(
        ) {
      // Order: preferences, REST, storage, SQS, AppSync.
      return new SCCongratulationInteractor(appComponentImpl.providePrefHelperProvider.get(), sCRestApiHelper(), appComponentImpl.provideStorageHelperProvider.get(), appComponentImpl.aWSSQSHelper(), (AWSAppSyncHelper) appComponentImpl.provideAwsAppSyncHelperProvider.get());
    }

    private SCRestApiHelper sCRestApiHelper() {
      return new SCRestApiHelper(appComponentImpl.providePrefHelperProvider.get(), appComponentImpl.provideApiHelperProvider.get());
    }

    private SCCongratulationPresenter<ISCCongratulationView, ISCCongratulationInteractor> sCCongratulationPresenterOfISCCongratulationViewAndISCCongratulationInteractor(
        ) {
      return new SCCongratulationPresenter<ISCCongratulationView, ISCCongratulationInteractor>(iSCCongratulationInteractor(), AppModule_ProvideSchedulerProvider$24_6_1_278_PRODReleaseFactory.provideSchedulerProvider(appComponentImpl.appModule), AppModule_ProvideCompositeDisposable$24_6_1_278_PRODReleaseFactory.provideCompositeDisposable(appComponentImpl.appModule));
    }

    @CanIgnoreReturnValue
    private SCCongratulationActivity injectSCCongratulationActivity(
        SCCongratulationActivity instance) {
      SCCongratulationActivity_MembersInjector.injectPresenter(instance, sCCongratulationPresenterOfISCCongratulationViewAndISCCongratulationInteractor());
      return instance;
    }

    @Override
    public void inject(SCCongratulationActivity activity) {
      injectSCCongratulationActivity(activity);
    }
  }

  // Factory for the bummer child; its module class sits in the view package.
  private static final class SCBummerActivitySubcomponentFactory implements ActivityBuilder_BindBummerActivity.SCBummerActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SCBummerActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindBummerActivity.SCBummerActivitySubcomponent create(
        SCBummerActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SCBummerActivitySubcomponentImpl(appComponentImpl, new SCBummerActivityModule(), instance);
    }
  }

  // The interactor takes the preference, SQS and S3 bucket helpers. The presenter passes through
  // the module to become ISCBummerPresenter.
  private static final class SCBummerActivitySubcomponentImpl implements ActivityBuilder_BindBummerActivity.SCBummerActivitySubcomponent {
    private final SCBummerActivityModule sCBummerActivityModule;

    private final AppComponentImpl appComponentImpl;

    private final SCBummerActivitySubcomponentImpl sCBummerActivitySubcomponentImpl =this;

    private SCBummerActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SCBummerActivityModule sCBummerActivityModuleParam,
        SCBummerActivity sCBummerActivityParam) {
      this.appComponentImpl = appComponentImpl;
      this.sCBummerActivityModule = sCBummerActivityModuleParam;
    }

    private ISCBummerInteractor iSCBummerInteractor() {
      return SCBummerActivityModule_ProvideBummerInteractor$24_6_1_278_PRODReleaseFactory.provideBummerInteractor(sCBummerActivityModule, sCBummerInteractor());
    }

    private SCBummerInteractor sCBummerInteractor() {
      return new SCBummerInteractor(appComponentImpl.providePrefHelperProvider.get(), appComponentImpl.aWSSQSHelper(), appComponentImpl.provideAwsS3BucketHelperProvider.get());
    }

    private SCBummerPresenter<ISCBummerView, ISCBummerInteractor> sCBummerPresenterOfISCBummerViewAndISCBummerInteractor(
        ) {
      return new SCBummerPresenter<ISCBummerView, ISCBummerInteractor>(iSCBummerInteractor(), AppModule_ProvideSchedulerProvider$24_6_1_278_PRODReleaseFactory.provideSchedulerProvider(appComponentImpl.appModule), AppModule_ProvideCompositeDisposable$24_6_1_278_PRODReleaseFactory.provideCompositeDisposable(appComponentImpl.appModule));
    }

    private ISCBummerPresenter<ISCBummerView, ISCBummerInteractor> iSCBummerPresenterOfISCBummerViewAndISCBummerInteractor(
        ) {
      // The module retypes the presenter before it is injected.
      return SCBummerActivityModule_ProvideBummerPresenter$24_6_1_278_PRODReleaseFactory.provideBummerPresenter(sCBummerActivityModule, sCBummerPresenterOfISCBummerViewAndISCBummerInteractor());
    }

    @CanIgnoreReturnValue
    private SCBummerActivity injectSCBummerActivity(SCBummerActivity instance) {
      SCBummerActivity_MembersInjector.injectPresenter(instance, iSCBummerPresenterOfISCBummerViewAndISCBummerInteractor());
      return instance;
    }

    @Override
    public void inject(SCBummerActivity activity) {
      injectSCBummerActivity(activity);
    }
  }

  // Factory for the scan-items settings child.
  private static final class SCScanItemsSettingsActivitySubcomponentFactory implements ActivityBuilder_BindScanItemsSettingsActivity.SCScanItemsSettingsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SCScanItemsSettingsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindScanItemsSettingsActivity.SCScanItemsSettingsActivitySubcomponent create(
        SCScanItemsSettingsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SCScanItemsSettingsActivitySubcomponentImpl(appComponentImpl, new SCScanItemsSettingsModule(), instance);
    }
  }

  // The interactor gets preferences, a new SQS helper and the shared S3 bucket helper; the
  // presenter is injected as its concrete type.
  private static final class SCScanItemsSettingsActivitySubcomponentImpl implements ActivityBuilder_BindScanItemsSettingsActivity.SCScanItemsSettingsActivitySubcomponent {
    private final SCScanItemsSettingsModule sCScanItemsSettingsModule;

    private final AppComponentImpl appComponentImpl;

    private final SCScanItemsSettingsActivitySubcomponentImpl sCScanItemsSettingsActivitySubcomponentImpl =this;

    private SCScanItemsSettingsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SCScanItemsSettingsModule sCScanItemsSettingsModuleParam,
        SCScanItemsSettingsActivity sCScanItemsSettingsActivityParam) {
      this.appComponentImpl = appComponentImpl;
      this.sCScanItemsSettingsModule = sCScanItemsSettingsModuleParam;
    }

    private ISCScanItemsSettingsInteractor iSCScanItemsSettingsInteractor(
        ) {
      return SCScanItemsSettingsModule_ProvideScanItemsSettingsInteractor$24_6_1_278_PRODReleaseFactory.provideScanItemsSettingsInteractor(sCScanItemsSettingsModule, sCScanItemsSettingsInteractor());
    }

    private SCScanItemsSettingsInteractor sCScanItemsSettingsInteractor(
        ) {
      return new SCScanItemsSettingsInteractor(appComponentImpl.providePrefHelperProvider.get(), appComponentImpl.aWSSQSHelper(), appComponentImpl.provideAwsS3BucketHelperProvider.get());
    }

    private SCScanItemsSettingsPresenter<ISCScanItemsSettingsView, ISCScanItemsSettingsInteractor> sCScanItemsSettingsPresenterOfISCScanItemsSettingsViewAndISCScanItemsSettingsInteractor(
        ) {
      return new SCScanItemsSettingsPresenter<ISCScanItemsSettingsView, ISCScanItemsSettingsInteractor>(iSCScanItemsSettingsInteractor(), AppModule_ProvideSchedulerProvider$24_6_1_278_PRODReleaseFactory.provideSchedulerProvider(appComponentImpl.appModule), AppModule_ProvideCompositeDisposable$24_6_1_278_PRODReleaseFactory.provideCompositeDisposable(appComponentImpl.appModule));
    }

    @CanIgnoreReturnValue
    private SCScanItemsSettingsActivity injectSCScanItemsSettingsActivity(
        SCScanItemsSettingsActivity instance) {
      SCScanItemsSettingsActivity_MembersInjector.injectPresenter(instance, sCScanItemsSettingsPresenterOfISCScanItemsSettingsViewAndISCScanItemsSettingsInteractor());
      return instance;
    }

    @Override
    public void inject(SCScanItemsSettingsActivity activity) {
      injectSCScanItemsSettingsActivity(activity);
    }
  }

  // Factory for the image-capture child.
  private static final class SCImageCaptureActivitySubcomponentFactory implements ActivityBuilder_ImageCaptureActivity.SCImageCaptureActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SCImageCaptureActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_ImageCaptureActivity.SCImageCaptureActivitySubcomponent create(
        SCImageCaptureActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SCImageCaptureActivitySubcomponentImpl(appComponentImpl, new SCImageCaptureModule(), instance);
    }
  }

  // The interactor takes the preference, SQS and S3 bucket helpers. Both the interactor and the
  // presenter pass through SCImageCaptureModule.
  private static final class SCImageCaptureActivitySubcomponentImpl implements ActivityBuilder_ImageCaptureActivity.SCImageCaptureActivitySubcomponent {
    private final SCImageCaptureModule sCImageCaptureModule;

    private final AppComponentImpl appComponentImpl;

    private final SCImageCaptureActivitySubcomponentImpl sCImageCaptureActivitySubcomponentImpl =this;

    private SCImageCaptureActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SCImageCaptureModule sCImageCaptureModuleParam,
        SCImageCaptureActivity sCImageCaptureActivityParam) {
      this.appComponentImpl = appComponentImpl;
      this.sCImageCaptureModule = sCImageCaptureModuleParam;
    }

    private ISCImageCaptureInteractor iSCImageCaptureInteractor() {
      return SCImageCaptureModule_ProvideImageCaptureInteractor$24_6_1_278_PRODReleaseFactory.provideImageCaptureInteractor(sCImageCaptureModule, sCImageCaptureInteractor());
    }

    private SCImageCaptureInteractor sCImageCaptureInteractor() {
      return new SCImageCaptureInteractor(appComponentImpl.providePrefHelperProvider.get(), appComponentImpl.aWSSQSHelper(), appComponentImpl.provideAwsS3BucketHelperProvider.get());
    }

    private SCImageCapturePresenter<ISCImageCaptureView, ISCImageCaptureInteractor> sCImageCapturePresenterOfISCImageCaptureViewAndISCImageCaptureInteractor(
        ) {
      return new SCImageCapturePresenter<ISCImageCaptureView, ISCImageCaptureInteractor>(iSCImageCaptureInteractor(), AppModule_ProvideSchedulerProvider$24_6_1_278_PRODReleaseFactory.provideSchedulerProvider(appComponentImpl.appModule), AppModule_ProvideCompositeDisposable$24_6_1_278_PRODReleaseFactory.provideCompositeDisposable(appComponentImpl.appModule));
    }

    private ISCImageCapturePresenter<ISCImageCaptureView, ISCImageCaptureInteractor> iSCImageCapturePresenterOfISCImageCaptureViewAndISCImageCaptureInteractor(
        ) {
      // The module returns ISCImageCapturePresenter, the injected type.
      return SCImageCaptureModule_ProvideImageCapturePresenter$24_6_1_278_PRODReleaseFactory.provideImageCapturePresenter(sCImageCaptureModule, sCImageCapturePresenterOfISCImageCaptureViewAndISCImageCaptureInteractor());
    }

    @CanIgnoreReturnValue
    private SCImageCaptureActivity injectSCImageCaptureActivity(SCImageCaptureActivity instance) {
      SCImageCaptureActivity_MembersInjector.injectPresenter(instance, iSCImageCapturePresenterOfISCImageCaptureViewAndISCImageCaptureInteractor());
      return instance;
    }

    @Override
    public void inject(SCImageCaptureActivity activity) {
      injectSCImageCaptureActivity(activity);
    }
  }

  // Factory for the camera-storage permission child.
  private static final class SCCameraStoragePermissionActivitySubcomponentFactory implements ActivityBuilder_CameraStoragePermissionActivity.SCCameraStoragePermissionActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SCCameraStoragePermissionActivitySubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_CameraStoragePermissionActivity.SCCameraStoragePermissionActivitySubcomponent create(
        SCCameraStoragePermissionActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SCCameraStoragePermissionActivitySubcomponentImpl(appComponentImpl, new SCCameraStoragePermissionModule(), instance);
    }
  }

  // Same three-service interactor as camera permission, with the interactor and the presenter both
  // retyped by the module.
  private static final class SCCameraStoragePermissionActivitySubcomponentImpl implements ActivityBuilder_CameraStoragePermissionActivity.SCCameraStoragePermissionActivitySubcomponent {
    private final SCCameraStoragePermissionModule sCCameraStoragePermissionModule;

    private final AppComponentImpl appComponentImpl;

    private final SCCameraStoragePermissionActivitySubcomponentImpl sCCameraStoragePermissionActivitySubcomponentImpl =this;

    private SCCameraStoragePermissionActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SCCameraStoragePermissionModule sCCameraStoragePermissionModuleParam,
        SCCameraStoragePermissionActivity sCCameraStoragePermissionActivityParam) {
      this.appComponentImpl = appComponentImpl;
      this.sCCameraStoragePermissionModule = sCCameraStoragePermissionModuleParam;
    }

    private ISCCameraStoragePermissionInteractor iSCCameraStoragePermissionInteractor(
        ) {
      return SCCameraStoragePermissionModule_ProvideCameraStoragePermissionInteractor$24_6_1_278_PRODReleaseFactory.provideCameraStoragePermissionInteractor(sCCameraStoragePermissionModule, sCCameraStoragePermissionInteractor());
    }

    private SCCameraStoragePermissionInteractor sCCameraStoragePermissionInteractor(
        ) {
      return new SCCameraStoragePermissionInteractor(appComponentImpl.providePrefHelperProvider.get(), appComponentImpl.aWSSQSHelper(), appComponentImpl.provideAwsS3BucketHelperProvider.get());
    }

    private SCCameraStoragePermissionPresenter<ISCCameraStoragePermissionView, ISCCameraStoragePermissionInteractor> sCCameraStoragePermissionPresenterOfISCCameraStoragePermissionViewAndISCCameraStoragePermissionInteractor(
        ) {
      return new SCCameraStoragePermissionPresenter<ISCCameraStoragePermissionView, ISCCameraStoragePermissionInteractor>(iSCCameraStoragePermissionInteractor(), AppModule_ProvideSchedulerProvider$24_6_1_278_PRODReleaseFactory.provideSchedulerProvider(appComponentImpl.appModule), AppModule_ProvideCompositeDisposable$24_6_1_278_PRODReleaseFactory.provideCompositeDisposable(appComponentImpl.appModule));
    }

    private ISCCameraStoragePermissionPresenter<ISCCameraStoragePermissionView, ISCCameraStoragePermissionInteractor> iSCCameraStoragePermissionPresenterOfISCCameraStoragePermissionViewAndISCCameraStoragePermissionInteractor(
        ) {
      return SCCameraStoragePermissionModule_ProvideCameraStoragePermissionPresenter$24_6_1_278_PRODReleaseFactory.provideCameraStoragePermissionPresenter(sCCameraStoragePermissionModule, sCCameraStoragePermissionPresenterOfISCCameraStoragePermissionViewAndISCCameraStoragePermissionInteractor());
    }

    @CanIgnoreReturnValue
    private SCCameraStoragePermissionActivity injectSCCameraStoragePermissionActivity(
        SCCameraStoragePermissionActivity instance) {
      SCCameraStoragePermissionActivity_MembersInjector.injectPresenter(instance, iSCCameraStoragePermissionPresenterOfISCCameraStoragePermissionViewAndISCCameraStoragePermissionInteractor());
      return instance;
    }

    @Override
    public void inject(SCCameraStoragePermissionActivity activity) {
      injectSCCameraStoragePermissionActivity(activity);
    }
  }

  // Factory for the audit-complete child.
  private static final class SCAuditCompleteActivitySubcomponentFactory implements ActivityBuilder_AuditCompleteActivity.SCAuditCompleteActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SCAuditCompleteActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_AuditCompleteActivity.SCAuditCompleteActivitySubcomponent create(
        SCAuditCompleteActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SCAuditCompleteActivitySubcomponentImpl(appComponentImpl, new SCAuditCompleteModule(), instance);
    }
  }

  // Five-service interactor (preferences, REST, storage, SQS, AppSync) and a concrete presenter.
  private static final class SCAuditCompleteActivitySubcomponentImpl implements ActivityBuilder_AuditCompleteActivity.SCAuditCompleteActivitySubcomponent {
    private final SCAuditCompleteModule sCAuditCompleteModule;

    private final AppComponentImpl appComponentImpl;

    private final SCAuditCompleteActivitySubcomponentImpl sCAuditCompleteActivitySubcomponentImpl =this;

    private SCAuditCompleteActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SCAuditCompleteModule sCAuditCompleteModuleParam,
        SCAuditCompleteActivity sCAuditCompleteActivityParam) {
      this.appComponentImpl = appComponentImpl;
      this.sCAuditCompleteModule = sCAuditCompleteModuleParam;
    }

    private ISCAuditCompleteInteractor iSCAuditCompleteInteractor(
        ) {
      return SCAuditCompleteModule_ProvideAuditCompleteInteractor$24_6_1_278_PRODReleaseFactory.provideAuditCompleteInteractor(sCAuditCompleteModule, sCAuditCompleteInteractor());
    }

    private SCAuditCompleteInteractor sCAuditCompleteInteractor(
        ) {
      return new SCAuditCompleteInteractor(appComponentImpl.providePrefHelperProvider.get(), sCRestApiHelper(), appComponentImpl.provideStorageHelperProvider.get(), appComponentImpl.aWSSQSHelper(), (AWSAppSyncHelper) appComponentImpl.provideAwsAppSyncHelperProvider.get());
    }

    private SCRestApiHelper sCRestApiHelper() {
      return new SCRestApiHelper(appComponentImpl.providePrefHelperProvider.get(), appComponentImpl.provideApiHelperProvider.get());
    }

    private SCAuditCompletePresenter<ISCAuditCompleteView, ISCAuditCompleteInteractor> sCAuditCompletePresenterOfISCAuditCompleteViewAndISCAuditCompleteInteractor(
        ) {
      return new SCAuditCompletePresenter<ISCAuditCompleteView, ISCAuditCompleteInteractor>(iSCAuditCompleteInteractor(), AppModule_ProvideSchedulerProvider$24_6_1_278_PRODReleaseFactory.provideSchedulerProvider(appComponentImpl.appModule), AppModule_ProvideCompositeDisposable$24_6_1_278_PRODReleaseFactory.provideCompositeDisposable(appComponentImpl.appModule));
    }

    @CanIgnoreReturnValue
    private SCAuditCompleteActivity injectSCAuditCompleteActivity(
        SCAuditCompleteActivity instance) {
      SCAuditCompleteActivity_MembersInjector.injectPresenter(instance, sCAuditCompletePresenterOfISCAuditCompleteViewAndISCAuditCompleteInteractor());
      return instance;
    }

    @Override
    public void inject(SCAuditCompleteActivity activity) {
      injectSCAuditCompleteActivity(activity);
    }
  }

  // Factory for the walk-through child.
  private static final class SCWalkThroughActivitySubcomponentFactory implements ActivityBuilder_WalkThroughActivity.SCWalkThroughActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SCWalkThroughActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_WalkThroughActivity.SCWalkThroughActivitySubcomponent create(
        SCWalkThroughActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SCWalkThroughActivitySubcomponentImpl(appComponentImpl, new SCWalkThroughActivityModule(), instance);
    }
  }

  // The interactor takes preferences, the login helper, storage, a REST helper and an SQS helper,
  // the same set as the user-name screen but through a separate child.
  private static final class SCWalkThroughActivitySubcomponentImpl implements ActivityBuilder_WalkThroughActivity.SCWalkThroughActivitySubcomponent {
    private final SCWalkThroughActivityModule sCWalkThroughActivityModule;

    private final AppComponentImpl appComponentImpl;

    private final SCWalkThroughActivitySubcomponentImpl sCWalkThroughActivitySubcomponentImpl =this;

    private SCWalkThroughActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SCWalkThroughActivityModule sCWalkThroughActivityModuleParam,
        SCWalkThroughActivity sCWalkThroughActivityParam) {
      this.appComponentImpl = appComponentImpl;
      this.sCWalkThroughActivityModule = sCWalkThroughActivityModuleParam;
    }

    private ISCWalkThroughInteractor iSCWalkThroughInteractor() {
      return SCWalkThroughActivityModule_ProvideWalkThroughInteractor$24_6_1_278_PRODReleaseFactory.provideWalkThroughInteractor(sCWalkThroughActivityModule, sCWalkThroughInteractor());
    }

    private SCRestApiHelper sCRestApiHelper() {
      return new SCRestApiHelper(appComponentImpl.providePrefHelperProvider.get(), appComponentImpl.provideApiHelperProvider.get());
    }

    private SCWalkThroughInteractor sCWalkThroughInteractor() {
      // Argument order: preference helper, login helper, storage, REST helper, SQS helper.
      return new SCWalkThroughInteractor(appComponentImpl.providePrefHelperProvider.get(), appComponentImpl.provideApiHelperProvider.get(), appComponentImpl.provideStorageHelperProvider.get(), sCRestApiHelper(), appComponentImpl.aWSSQSHelper());
    }

    private SCWalkThroughPresenter<ISCWalkThroughView, ISCWalkThroughInteractor> sCWalkThroughPresenterOfISCWalkThroughViewAndISCWalkThroughInteractor(
        ) {
      return new SCWalkThroughPresenter<ISCWalkThroughView, ISCWalkThroughInteractor>(iSCWalkThroughInteractor(), AppModule_ProvideSchedulerProvider$24_6_1_278_PRODReleaseFactory.provideSchedulerProvider(appComponentImpl.appModule), AppModule_ProvideCompositeDisposable$24_6_1_278_PRODReleaseFactory.provideCompositeDisposable(appComponentImpl.appModule));
    }

    private ISCWalkThroughPresenter<ISCWalkThroughView, ISCWalkThroughInteractor> iSCWalkThroughPresenterOfISCWalkThroughViewAndISCWalkThroughInteractor(
        ) {
      // The presenter is retyped to ISCWalkThroughPresenter.
      return SCWalkThroughActivityModule_ProvideWalkThroughPresenter$24_6_1_278_PRODReleaseFactory.provideWalkThroughPresenter(sCWalkThroughActivityModule, sCWalkThroughPresenterOfISCWalkThroughViewAndISCWalkThroughInteractor());
    }

    @CanIgnoreReturnValue
    private SCWalkThroughActivity injectSCWalkThroughActivity(SCWalkThroughActivity instance) {
      SCWalkThroughActivity_MembersInjector.injectPresenter(instance, iSCWalkThroughPresenterOfISCWalkThroughViewAndISCWalkThroughInteractor());
      return instance;
    }

    @Override
    public void inject(SCWalkThroughActivity activity) {
      injectSCWalkThroughActivity(activity);
    }
  }

  // Factory for the count-key selection child.
  private static final class SCCountKeySelectionActivitySubcomponentFactory implements ActivityBuilder_CountKeySelectionActivity.SCCountKeySelectionActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SCCountKeySelectionActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_CountKeySelectionActivity.SCCountKeySelectionActivitySubcomponent create(
        SCCountKeySelectionActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SCCountKeySelectionActivitySubcomponentImpl(appComponentImpl, new SCCountKeySelectionModule(), instance);
    }
  }

  // Eight-service interactor. The module method is named provideLoginInteractor but returns
  // ISCCountKeyInteractor here.
  private static final class SCCountKeySelectionActivitySubcomponentImpl implements ActivityBuilder_CountKeySelectionActivity.SCCountKeySelectionActivitySubcomponent {
    private final SCCountKeySelectionModule sCCountKeySelectionModule;

    private final AppComponentImpl appComponentImpl;

    private final SCCountKeySelectionActivitySubcomponentImpl sCCountKeySelectionActivitySubcomponentImpl =this;

    private SCCountKeySelectionActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SCCountKeySelectionModule sCCountKeySelectionModuleParam,
        SCCountKeySelectionActivity sCCountKeySelectionActivityParam) {
      this.appComponentImpl = appComponentImpl;
      this.sCCountKeySelectionModule = sCCountKeySelectionModuleParam;
    }

    private ISCCountKeyInteractor iSCCountKeyInteractor() {
      return SCCountKeySelectionModule_ProvideLoginInteractor$24_6_1_278_PRODReleaseFactory.provideLoginInteractor(sCCountKeySelectionModule, sCCountKeyInteractor());
    }

    private SCCountKeyInteractor sCCountKeyInteractor() {
      return new SCCountKeyInteractor(appComponentImpl.providePrefHelperProvider.get(), sCRestApiHelper(), appComponentImpl.provideStorageHelperProvider.get(), appComponentImpl.aWSSQSHelper(), (AWSAppSyncHelper) appComponentImpl.provideAwsAppSyncHelperProvider.get(), appComponentImpl.provideAwsS3BucketHelperProvider.get(), appComponentImpl.provideAwsSubscriptionHelperProvider.get(), appComponentImpl.provideApiHelperProvider.get());
    }

    private SCRestApiHelper sCRestApiHelper() {
      return new SCRestApiHelper(appComponentImpl.providePrefHelperProvider.get(), appComponentImpl.provideApiHelperProvider.get());
    }

    private SCCountKeyPresenter<ISCCountKeyView, ISCCountKeyInteractor> sCCountKeyPresenterOfISCCountKeyViewAndISCCountKeyInteractor(
        ) {
      return new SCCountKeyPresenter<ISCCountKeyView, ISCCountKeyInteractor>(iSCCountKeyInteractor(), AppModule_ProvideSchedulerProvider$24_6_1_278_PRODReleaseFactory.provideSchedulerProvider(appComponentImpl.appModule), AppModule_ProvideCompositeDisposable$24_6_1_278_PRODReleaseFactory.provideCompositeDisposable(appComponentImpl.appModule));
    }

    @CanIgnoreReturnValue
    private SCCountKeySelectionActivity injectSCCountKeySelectionActivity(
        SCCountKeySelectionActivity instance) {
      SCCountKeySelectionActivity_MembersInjector.injectPresenter(instance, sCCountKeyPresenterOfISCCountKeyViewAndISCCountKeyInteractor());
      return instance;
    }

    @Override
    public void inject(SCCountKeySelectionActivity activity) {
      injectSCCountKeySelectionActivity(activity);
    }
  }

  // Factory for the store-selection child.
  private static final class SCStoreSelectionActivitySubcomponentFactory implements ActivityBuilder_StoreSelectionActivity.SCStoreSelectionActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SCStoreSelectionActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_StoreSelectionActivity.SCStoreSelectionActivitySubcomponent create(
        SCStoreSelectionActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SCStoreSelectionActivitySubcomponentImpl(appComponentImpl, new SCStoreSelectionModule(), instance);
    }
  }

  // Eight-service interactor; the presenter is injected as its concrete type.
  private static final class SCStoreSelectionActivitySubcomponentImpl implements ActivityBuilder_StoreSelectionActivity.SCStoreSelectionActivitySubcomponent {
    private final SCStoreSelectionModule sCStoreSelectionModule;

    private final AppComponentImpl appComponentImpl;

    private final SCStoreSelectionActivitySubcomponentImpl sCStoreSelectionActivitySubcomponentImpl =this;

    private SCStoreSelectionActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SCStoreSelectionModule sCStoreSelectionModuleParam,
        SCStoreSelectionActivity sCStoreSelectionActivityParam) {
      this.appComponentImpl = appComponentImpl;
      this.sCStoreSelectionModule = sCStoreSelectionModuleParam;
    }

    private ISCStoreSelectionInteractor iSCStoreSelectionInteractor() {
      return SCStoreSelectionModule_ProvideLoginInteractor$24_6_1_278_PRODReleaseFactory.provideLoginInteractor(sCStoreSelectionModule, sCStoreSelectionInteractor());
    }

    private SCStoreSelectionInteractor sCStoreSelectionInteractor() {
      return new SCStoreSelectionInteractor(appComponentImpl.providePrefHelperProvider.get(), sCRestApiHelper(), appComponentImpl.provideStorageHelperProvider.get(), appComponentImpl.aWSSQSHelper(), (AWSAppSyncHelper) appComponentImpl.provideAwsAppSyncHelperProvider.get(), appComponentImpl.provideAwsS3BucketHelperProvider.get(), appComponentImpl.provideAwsSubscriptionHelperProvider.get(), appComponentImpl.provideApiHelperProvider.get());
    }

    private SCRestApiHelper sCRestApiHelper() {
      return new SCRestApiHelper(appComponentImpl.providePrefHelperProvider.get(), appComponentImpl.provideApiHelperProvider.get());
    }

    private SCStoreSelectionPresenter<ISCStoreSelectionView, ISCStoreSelectionInteractor> sCStoreSelectionPresenterOfISCStoreSelectionViewAndISCStoreSelectionInteractor(
        ) {
      return new SCStoreSelectionPresenter<ISCStoreSelectionView, ISCStoreSelectionInteractor>(iSCStoreSelectionInteractor(), AppModule_ProvideSchedulerProvider$24_6_1_278_PRODReleaseFactory.provideSchedulerProvider(appComponentImpl.appModule), AppModule_ProvideCompositeDisposable$24_6_1_278_PRODReleaseFactory.provideCompositeDisposable(appComponentImpl.appModule));
    }

    @CanIgnoreReturnValue
    private SCStoreSelectionActivity injectSCStoreSelectionActivity(
        SCStoreSelectionActivity instance) {
      SCStoreSelectionActivity_MembersInjector.injectPresenter(instance, sCStoreSelectionPresenterOfISCStoreSelectionViewAndISCStoreSelectionInteractor());
      return instance;
    }

    @Override
    public void inject(SCStoreSelectionActivity activity) {
      injectSCStoreSelectionActivity(activity);
    }
  }

  // Factory for the confirm-inventory child, registered under SCConfirmInventoryActivity in both
  // injector maps.
  private static final class SCConfirmInventoryActivitySubcomponentFactory implements ActivityBuilder_InventorySelectionActivity.SCConfirmInventoryActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SCConfirmInventoryActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_InventorySelectionActivity.SCConfirmInventoryActivitySubcomponent create(
        SCConfirmInventoryActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SCConfirmInventoryActivitySubcomponentImpl(appComponentImpl, new SCConfirmInventoryModule(), instance);
    }
  }

  // Eight-service interactor, retyped through the module's proxyProvideLoginInteractor helper.
  private static final class SCConfirmInventoryActivitySubcomponentImpl implements ActivityBuilder_InventorySelectionActivity.SCConfirmInventoryActivitySubcomponent {
    private final SCConfirmInventoryModule sCConfirmInventoryModule;

    private final AppComponentImpl appComponentImpl;

    private final SCConfirmInventoryActivitySubcomponentImpl sCConfirmInventoryActivitySubcomponentImpl =this;

    private SCConfirmInventoryActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SCConfirmInventoryModule sCConfirmInventoryModuleParam,
        SCConfirmInventoryActivity sCConfirmInventoryActivityParam) {
      this.appComponentImpl = appComponentImpl;
      this.sCConfirmInventoryModule = sCConfirmInventoryModuleParam;
    }

    private ISCConfirmInventoryInteractor iSCConfirmInventoryInteractor(
        ) {
      return SCConfirmInventoryModule_ProvideLoginInteractor$24_6_1_278_PRODReleaseFactory.proxyProvideLoginInteractor(sCConfirmInventoryModule, sCConfirmInventoryInteractor());
    }

    private SCConfirmInventoryInteractor sCConfirmInventoryInteractor(
        ) {
      return new SCConfirmInventoryInteractor(appComponentImpl.providePrefHelperProvider.get(), sCRestApiHelper(), appComponentImpl.provideStorageHelperProvider.get(), appComponentImpl.aWSSQSHelper(), (AWSAppSyncHelper) appComponentImpl.provideAwsAppSyncHelperProvider.get(), appComponentImpl.provideAwsS3BucketHelperProvider.get(), appComponentImpl.provideAwsSubscriptionHelperProvider.get(), appComponentImpl.provideApiHelperProvider.get());
    }

    private SCRestApiHelper sCRestApiHelper() {
      return new SCRestApiHelper(appComponentImpl.providePrefHelperProvider.get(), appComponentImpl.provideApiHelperProvider.get());
    }

    private SCConfirmInventoryPresenter<ISCConfirmInventoryView, ISCConfirmInventoryInteractor> sCConfirmInventoryPresenterOfISCConfirmInventoryViewAndISCConfirmInventoryInteractor(
        ) {
      return new SCConfirmInventoryPresenter<ISCConfirmInventoryView, ISCConfirmInventoryInteractor>(iSCConfirmInventoryInteractor(), AppModule_ProvideSchedulerProvider$24_6_1_278_PRODReleaseFactory.provideSchedulerProvider(appComponentImpl.appModule), AppModule_ProvideCompositeDisposable$24_6_1_278_PRODReleaseFactory.provideCompositeDisposable(appComponentImpl.appModule));
    }

    @CanIgnoreReturnValue
    private SCConfirmInventoryActivity injectSCConfirmInventoryActivity(
        SCConfirmInventoryActivity instance) {
      SCConfirmInventoryActivity_MembersInjector.injectPresenter(instance, sCConfirmInventoryPresenterOfISCConfirmInventoryViewAndISCConfirmInventoryInteractor());
      return instance;
    }

    @Override
    public void inject(SCConfirmInventoryActivity activity) {
      injectSCConfirmInventoryActivity(activity);
    }
  }

  // Factory for the quick sign-in child.
  private static final class SCQuickSignInActivitySubcomponentFactory implements ActivityBuilder_QuickSignInActivity.SCQuickSignInActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SCQuickSignInActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_QuickSignInActivity.SCQuickSignInActivitySubcomponent create(
        SCQuickSignInActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SCQuickSignInActivitySubcomponentImpl(appComponentImpl, new SCQuickSignInActivityModule(), instance);
    }
  }

  // Same shape as the login child: a preference helper, the login helper and a REST helper, with
  // no storage or AWS helpers.
  private static final class SCQuickSignInActivitySubcomponentImpl implements ActivityBuilder_QuickSignInActivity.SCQuickSignInActivitySubcomponent {
    private final SCQuickSignInActivityModule sCQuickSignInActivityModule;

    private final AppComponentImpl appComponentImpl;

    private final SCQuickSignInActivitySubcomponentImpl sCQuickSignInActivitySubcomponentImpl =this;

    private SCQuickSignInActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SCQuickSignInActivityModule sCQuickSignInActivityModuleParam,
        SCQuickSignInActivity sCQuickSignInActivityParam) {
      this.appComponentImpl = appComponentImpl;
      this.sCQuickSignInActivityModule = sCQuickSignInActivityModuleParam;
    }

    private ISCQuickSignInInteractor iSCQuickSignInInteractor() {
      return SCQuickSignInActivityModule_ProvideQuickSignInInteractor$24_6_1_278_PRODReleaseFactory.provideQuickSignInInteractor(sCQuickSignInActivityModule, sCQuickSignInInteractor());
    }

    private SCQuickSignInInteractor sCQuickSignInInteractor() {
      return new SCQuickSignInInteractor(appComponentImpl.providePrefHelperProvider.get(), appComponentImpl.provideApiHelperProvider.get(), sCRestApiHelper());
    }

    private SCRestApiHelper sCRestApiHelper() {
      return new SCRestApiHelper(appComponentImpl.providePrefHelperProvider.get(), appComponentImpl.provideApiHelperProvider.get());
    }

    private SCQuickSignInPresenter<ISCQuickSignInView, ISCQuickSignInInteractor> sCQuickSignInPresenterOfISCQuickSignInViewAndISCQuickSignInInteractor(
        ) {
      return new SCQuickSignInPresenter<ISCQuickSignInView, ISCQuickSignInInteractor>(iSCQuickSignInInteractor(), AppModule_ProvideSchedulerProvider$24_6_1_278_PRODReleaseFactory.provideSchedulerProvider(appComponentImpl.appModule), AppModule_ProvideCompositeDisposable$24_6_1_278_PRODReleaseFactory.provideCompositeDisposable(appComponentImpl.appModule));
    }

    @CanIgnoreReturnValue
    private SCQuickSignInActivity injectSCQuickSignInActivity(SCQuickSignInActivity instance) {
      SCQuickSignInActivity_MembersInjector.injectPresenter(instance, sCQuickSignInPresenterOfISCQuickSignInViewAndISCQuickSignInInteractor());
      return instance;
    }

    @Override
    public void inject(SCQuickSignInActivity activity) {
      injectSCQuickSignInActivity(activity);
    }
  }

  // Factory for the audit-details child.
  private static final class SCAuditDetailsActivitySubcomponentFactory implements ActivityBuilder_AuditDetailsActivity.SCAuditDetailsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SCAuditDetailsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_AuditDetailsActivity.SCAuditDetailsActivitySubcomponent create(
        SCAuditDetailsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SCAuditDetailsActivitySubcomponentImpl(appComponentImpl, new SCAuditDetailsModule(), instance);
    }
  }

  // Five-service interactor, wired like the audit-complete one.
  private static final class SCAuditDetailsActivitySubcomponentImpl implements ActivityBuilder_AuditDetailsActivity.SCAuditDetailsActivitySubcomponent {
    private final SCAuditDetailsModule sCAuditDetailsModule;

    private final AppComponentImpl appComponentImpl;

    private final SCAuditDetailsActivitySubcomponentImpl sCAuditDetailsActivitySubcomponentImpl =this;

    private SCAuditDetailsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SCAuditDetailsModule sCAuditDetailsModuleParam,
        SCAuditDetailsActivity sCAuditDetailsActivityParam) {
      this.appComponentImpl = appComponentImpl;
      this.sCAuditDetailsModule = sCAuditDetailsModuleParam;
    }

    private ISCAuditDetailsInteractor iSCAuditDetailsInteractor(
        ) {
      return SCAuditDetailsModule_ProvideAuditDetailsInteractor$24_6_1_278_PRODReleaseFactory.provideAuditDetailsInteractor(sCAuditDetailsModule, sCAuditDetailsInteractor());
    }

    private SCAuditDetailsInteractor sCAuditDetailsInteractor(
        ) {
      return new SCAuditDetailsInteractor(appComponentImpl.providePrefHelperProvider.get(), sCRestApiHelper(), appComponentImpl.provideStorageHelperProvider.get(), appComponentImpl.aWSSQSHelper(), (AWSAppSyncHelper) appComponentImpl.provideAwsAppSyncHelperProvider.get());
    }

    private SCRestApiHelper sCRestApiHelper() {
      return new SCRestApiHelper(appComponentImpl.providePrefHelperProvider.get(), appComponentImpl.provideApiHelperProvider.get());
    }

    private SCAuditDetailsPresenter<ISCAuditDetailsView, ISCAuditDetailsInteractor> sCAuditDetailsPresenterOfISCAuditDetailsViewAndISCAuditDetailsInteractor(
        ) {
      return new SCAuditDetailsPresenter<ISCAuditDetailsView, ISCAuditDetailsInteractor>(iSCAuditDetailsInteractor(), AppModule_ProvideSchedulerProvider$24_6_1_278_PRODReleaseFactory.provideSchedulerProvider(appComponentImpl.appModule), AppModule_ProvideCompositeDisposable$24_6_1_278_PRODReleaseFactory.provideCompositeDisposable(appComponentImpl.appModule));
    }

    @CanIgnoreReturnValue
    private SCAuditDetailsActivity injectSCAuditDetailsActivity(SCAuditDetailsActivity instance) {
      SCAuditDetailsActivity_MembersInjector.injectPresenter(instance, sCAuditDetailsPresenterOfISCAuditDetailsViewAndISCAuditDetailsInteractor());
      return instance;
    }

    @Override
    public void inject(SCAuditDetailsActivity activity) {
      injectSCAuditDetailsActivity(activity);
    }
  }

  // Factory for the modify-items child.
  private static final class SCModifyItemsActivitySubcomponentFactory implements ActivityBuilder_ModifyItemsActivity.SCModifyItemsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SCModifyItemsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_ModifyItemsActivity.SCModifyItemsActivitySubcomponent create(
        SCModifyItemsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SCModifyItemsActivitySubcomponentImpl(appComponentImpl, new SCModifyItemsModule(), instance);
    }
  }

  // Besides the presenter, this child injects an adapter built with the application context.
  // Unlike scan items, it keeps no activity and sets no layout manager.
  private static final class SCModifyItemsActivitySubcomponentImpl implements ActivityBuilder_ModifyItemsActivity.SCModifyItemsActivitySubcomponent {
    private final SCModifyItemsModule sCModifyItemsModule;

    private final AppComponentImpl appComponentImpl;

    private final SCModifyItemsActivitySubcomponentImpl sCModifyItemsActivitySubcomponentImpl =this;

    private SCModifyItemsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SCModifyItemsModule sCModifyItemsModuleParam,
        SCModifyItemsActivity sCModifyItemsActivityParam) {
      this.appComponentImpl = appComponentImpl;
      this.sCModifyItemsModule = sCModifyItemsModuleParam;
    }

    private ISCModifyItemsInteractor iSCModifyItemsInteractor() {
      return SCModifyItemsModule_ProvideModifyItemsInteractor$24_6_1_278_PRODReleaseFactory.provideModifyItemsInteractor(sCModifyItemsModule, sCModifyItemsInteractor());
    }

    private SCModifyItemsInteractor sCModifyItemsInteractor() {
      return new SCModifyItemsInteractor(appComponentImpl.providePrefHelperProvider.get(), sCRestApiHelper(), appComponentImpl.provideStorageHelperProvider.get(), appComponentImpl.aWSSQSHelper(), (AWSAppSyncHelper) appComponentImpl.provideAwsAppSyncHelperProvider.get());
    }

    private SCRestApiHelper sCRestApiHelper() {
      return new SCRestApiHelper(appComponentImpl.providePrefHelperProvider.get(), appComponentImpl.provideApiHelperProvider.get());
    }

    private SCModifyItemsAdapter sCModifyItemsAdapter() {
      // The adapter uses the root's memoized context.
      return SCModifyItemsModule_ProvideModifyItemsAdapter$24_6_1_278_PRODReleaseFactory.provideModifyItemsAdapter(sCModifyItemsModule, appComponentImpl.provideContextProvider.get());
    }

    private SCModifyItemsPresenter<ISCModifyItemsView, ISCModifyItemsInteractor> sCModifyItemsPresenterOfISCModifyItemsViewAndISCModifyItemsInteractor(
        ) {
      return new SCModifyItemsPresenter<ISCModifyItemsView, ISCModifyItemsInteractor>(iSCModifyItemsInteractor(), AppModule_ProvideSchedulerProvider$24_6_1_278_PRODReleaseFactory.provideSchedulerProvider(appComponentImpl.appModule), AppModule_ProvideCompositeDisposable$24_6_1_278_PRODReleaseFactory.provideCompositeDisposable(appComponentImpl.appModule));
    }

    @CanIgnoreReturnValue
    private SCModifyItemsActivity injectSCModifyItemsActivity(SCModifyItemsActivity instance) {
      SCModifyItemsActivity_MembersInjector.injectPresenter(instance, sCModifyItemsPresenterOfISCModifyItemsViewAndISCModifyItemsInteractor());
      // The adapter is assigned after the presenter; both are new per inject.
      SCModifyItemsActivity_MembersInjector.injectAdapter(instance, sCModifyItemsAdapter());
      return instance;
    }

    @Override
    public void inject(SCModifyItemsActivity activity) {
      injectSCModifyItemsActivity(activity);
    }
  }
}
