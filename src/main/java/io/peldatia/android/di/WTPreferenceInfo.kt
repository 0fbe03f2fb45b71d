/*
 * Dagger qualifier selecting the String AppModule provides from
 * SCAppConstants.walkthroughPrefName.
 */
package io.peldatia.android.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
internal annotation class WTPreferenceInfo
