/*
 * Dagger module built around one Application. It hands that object out as both Context and
 * Application, and derives from it the default shared preferences, the package, activity and
 * download managers, the resources and the assets. Each provider carries the @Singleton scope.
 */
package io.gallero.sdk.barcode_scanner.di;

import android.app.ActivityManager;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;

import androidx.preference.PreferenceManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AndroidModule {

    /**
     * Both getContext and getApplication return this same object, so anything injected with a
     * Context receives the application context.
     */
    public final Application application;

    public AndroidModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    public Context getContext() {
        return application;
    }

    @Provides
    @Singleton
    public Application getApplication() {
        return application;
    }

    @Provides
    @Singleton
    public SharedPreferences getSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

    @Provides
    @Singleton
    public PackageManager getPackageManager() {
        return application.getPackageManager();
    }

    @Provides
    @Singleton
    public ActivityManager getActivityManager() {
        ActivityManager activityManager = (ActivityManager)
                application.getSystemService(Context.ACTIVITY_SERVICE);
        // getSystemService may return null; this provider turns that into an
        // UnsupportedOperationException at injection time instead of handing out null.
        if (activityManager == null) {
            throw new UnsupportedOperationException("Could not retrieve ActivityManager");
        }
        return activityManager;
    }

    @Provides
    @Singleton
    public DownloadManager getDownloadManager() {
        // No null check is made here; a null result is caught only by checkNotNullFromProvides in
        // the matching generated factory.
        return (DownloadManager) application.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    @Provides
    @Singleton
    public Resources getResources() {
        return application.getResources();
    }

    @Provides
    @Singleton
    public AssetManager getAssetManager() {
        return application.getAssets();
    }

}
