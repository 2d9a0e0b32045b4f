package injection

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.internal.GeneratedEntryPoint

/**
 * The application's entry point into the singleton component; MyApplication has no injected
 * fields, so it declares no injector method.
 */
@GeneratedEntryPoint
@InstallIn(SingletonComponent::class)
interface AppEntryPoint
