/*
 * Supplies a SapManager by calling SapSingleton.requireSapManager on each get; construction
 * receives the Application through @Inject.
 */
package io.gallero.sdk.barcode_scanner.di;

import android.app.Application;

import io.gallero.sap.SapManager;
import io.gallero.sdk.security.SapSingleton;

import javax.inject.Inject;
import javax.inject.Provider;

public class SapProvider implements Provider<SapManager> {

    public final Application application;

    @Inject
    public SapProvider(Application application) {
        this.application = application;
    }

    @Override
    public SapManager get() {
        return SapSingleton.requireSapManager();
    }
}
