/*
 * Root Dagger graph. The builder binds the given Application and AppModule exposes it as Context,
 * while ActivityBuilder adds the per-activity subcomponents. SCApplication.onCreate builds this
 * graph and calls inject to fill its dispatching injector.
 */
package io.peldatia.android.di.component

import android.app.Application
import dagger.BindsInstance
import dagger.Component
import dagger.android.support.AndroidSupportInjectionModule
import io.peldatia.android.SCApplication
import io.peldatia.android.di.builder.ActivityBuilder
import io.peldatia.android.di.module.AppModule
import javax.inject.Singleton

@Singleton
@Component(modules = [AndroidSupportInjectionModule::class, AppModule::class, ActivityBuilder::class])
internal interface AppComponent {
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun application(application: Application): io.peldatia.android.di.component.AppComponent.Builder

        fun build(): io.peldatia.android.di.component.AppComponent
    }

    fun inject(app: SCApplication)
}
