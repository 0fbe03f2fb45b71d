/*
 * Enters PermissionViewModel, built from CheckCameraPermissionUseCase, into the class-keyed view
 * model map. Because it is scoped per activity, each component hands out a single instance.
 */
package io.gallero.sdk.ui.barcode_scanner.di.modules

import androidx.lifecycle.ViewModel

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

import io.gallero.sdk.ui.di.PerActivity
import io.gallero.sdk.ui.di.ViewModelKey
import io.gallero.sdk.ui.view.base.PermissionViewModel
import io.gallero.sdk.ui.view.interactor.CheckCameraPermissionUseCase

@Module
class PermissionsModule {

    @Provides @IntoMap @PerActivity @ViewModelKey(PermissionViewModel::class)
    fun providePermissionsViewModel(checkCameraPermissionUseCase: CheckCameraPermissionUseCase): ViewModel =
            PermissionViewModel(checkCameraPermissionUseCase)

}
