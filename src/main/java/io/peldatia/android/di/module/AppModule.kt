/*
 * Supplies the application-wide bindings: AWS service configurations and helpers, qualified
 * preference file names, local storage, RxJava helpers and Context. Methods marked Singleton yield
 * one shared object for the life of AppComponent. The unmarked ones build a fresh object on every
 * injection.
 */
package io.peldatia.android.di.module

import android.app.Application
import android.content.Context
import dagger.Module
import dagger.Provides
import io.peldatia.android.di.AuthPreferenceInfo
import io.peldatia.android.di.ConfigPreferenceInfo
import io.peldatia.android.di.LogsPreferenceInfo
import io.peldatia.android.di.PreferenceInfo
import io.peldatia.android.di.WTPreferenceInfo
import io.peldatia.android.services.local.ISCStorage
import io.peldatia.android.services.local.SCStorage
import io.peldatia.android.services.preferences.ISCPreferenceHelper
import io.peldatia.android.services.preferences.SCPreferenceHelper
import io.peldatia.android.services.remote.AWSAppSyncHelper
import io.peldatia.android.services.remote.AWSConfig
import io.peldatia.android.services.remote.AWSKinesisHelper
import io.peldatia.android.services.remote.AWSLoginHelper
import io.peldatia.android.services.remote.AWSS3BucketHelper
import io.peldatia.android.services.remote.AWSSQSHelper
import io.peldatia.android.services.remote.AWSSubscriptionHelper
import io.peldatia.android.services.remote.ISCApiHelper
import io.peldatia.android.services.remote.SCRestApiHelper
import io.peldatia.android.utils.SCAppConstants
import io.peldatia.android.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Singleton

@Module
internal class AppModule {
    @Provides
    fun provideSQSConfig(preferenceHelper: SCPreferenceHelper): AWSConfig.SQSConfig {
        // Unscoped, so the queue URL is read from preferences on every injection, and a changed
        // URL reaches the next consumer.
        return AWSConfig.SQSConfig(
            preferenceHelper.getScannerQueueUrl(),
            "us-east-1:00000000-0000-0000-0000-000000000000",
            "us-east-1"
        )
    }

    @Provides
    @Singleton
    fun provideS3BucketConfig(preferenceHelper: SCPreferenceHelper): AWSConfig.S3BucketConfig {
        return AWSConfig.S3BucketConfig(
            "us-east-1:00000000-0000-0000-0000-000000000000",
            "us-east-1"
        )
    }

    @Provides
    @Singleton
    fun provideKinesisConfig(preferenceHelper: SCPreferenceHelper): AWSConfig.KinesisConfig {
        return AWSConfig.KinesisConfig(
            "us-east-1:00000000-0000-0000-0000-000000000000",
            "us-east-1"
        )
    }

    @Provides
    @Singleton
    fun provideAppSyncConfig(preferenceHelper: SCPreferenceHelper?): AWSConfig.AppSyncConfig {
        return AWSConfig.AppSyncConfig(
            preferenceHelper?.getPoolId(),
            preferenceHelper?.getClientId(),
            "us-east-1",
            "https://appsync.example/graphql",
            "us-east-1:00000000-0000-0000-0000-000000000000",
            preferenceHelper
        )
    }

    @Provides
    fun provideCompositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

    @Provides
    fun provideSchedulerProvider(): SchedulerProvider {
        return SchedulerProvider()
    }

    @Provides
    @Singleton
    fun provideContext(application: Application): Context {
        // Every Context injected from this graph is the Application bound in AppComponent's
        // builder.
        return application
    }

    /**
     * The five String bindings here differ only by qualifier. Without the qualifiers, Dagger would
     * reject them at compile time as duplicate String bindings.
     */
    @Provides
    @PreferenceInfo
    fun providePreferenceName(): String {
        return SCAppConstants.prefName
    }

    @Provides
    @Singleton
    fun provideISCStorage(context: Context?): ISCStorage {
        // Takes applicationContext from the injected Context; a null Context passes null on.
        return SCStorage(context?.applicationContext)
    }

    @Provides
    @Singleton
    fun provideISCPreferenceHelper(appPreferenceHelper: SCPreferenceHelper): ISCPreferenceHelper {
        // Scoped, so every ISCPreferenceHelper consumer receives the same SCPreferenceHelper
        // object.
        return appPreferenceHelper
    }

    @Provides
    @AuthPreferenceInfo
    fun provideAuthPreferenceName(): String {
        return SCAppConstants.authPrefName
    }

    @Provides
    @ConfigPreferenceInfo
    fun provideConfigPreferenceName(): String {
        return SCAppConstants.configPrefName
    }

    @Provides
    @Singleton
    fun provideAWSAppSyncHelper(
        context: Context,
        token: AWSConfig,
        preferenceHelper: SCPreferenceHelper?
    ): AWSAppSyncHelper {
        // Singleton, so the whole app shares this AppSync helper, and AWSSubscriptionHelper below
        // receives the same instance.
        return AWSAppSyncHelper(context, token, preferenceHelper)
    }

    @Provides
    @Singleton
    fun provideAWSLoginHelper(context: Context, preferenceHelper: SCPreferenceHelper): AWSLoginHelper {
        return AWSLoginHelper(context, preferenceHelper)
    }

    @Provides
    fun provideAWSSQSHelper(context: Context?, config: AWSConfig, storage: SCStorage): AWSSQSHelper {
        return AWSSQSHelper(context?.applicationContext, config, storage)
    }

    @Provides
    @Singleton
    fun provideAWSKinesisHelper(context: Context, token: AWSConfig): AWSKinesisHelper {
        return AWSKinesisHelper(context, token)
    }

    @Provides
    @Singleton
    fun provideAWSS3BucketHelper(context: Context?, token: AWSConfig): AWSS3BucketHelper {
        return AWSS3BucketHelper(context?.applicationContext, token)
    }

    @Provides
    @Singleton
    fun provideAWSSubscriptionHelper(
        preferenceHelper: SCPreferenceHelper,
        appSync: AWSAppSyncHelper
    ): AWSSubscriptionHelper {
        return AWSSubscriptionHelper(preferenceHelper, appSync)
    }

    @Provides
    fun provideISCApiHelper(preferenceHelper: SCPreferenceHelper, awsLoginHelper: AWSLoginHelper): ISCApiHelper {
        return SCRestApiHelper(preferenceHelper, awsLoginHelper)
    }

    /**
     * SCApplication.applyNightMode reads the dark mode flag from this same walkthrough file, but
     * it takes the name from SCAppConstants directly.
     */
    @Provides
    @WTPreferenceInfo
    fun provideWTPreferenceName(): String {
        return SCAppConstants.walkthroughPrefName
    }

    @Provides
    @LogsPreferenceInfo
    fun provideLogsPreferenceName(): String {
        return SCAppConstants.logPrefName
    }
}
