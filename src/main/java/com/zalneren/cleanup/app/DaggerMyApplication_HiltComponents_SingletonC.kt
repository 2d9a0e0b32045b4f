/*
 * Assembles the singleton component from an ApplicationContextModule through a nested builder. The
 * module is the component's only state, and build refuses to run until the module has been
 * supplied. Callers reach the finished component as an AppEntryPoint.
 */
package com.zalneren.cleanup.app

import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.internal.Preconditions
import injection.AppEntryPoint

/**
 * The application's singleton component, built once by MyApplication's component manager.
 */
class DaggerMyApplication_HiltComponents_SingletonC private constructor(
    val applicationContextModule: ApplicationContextModule
) : AppEntryPoint {

    class Builder {
        private var applicationContextModule: ApplicationContextModule? = null

        fun applicationContextModule(module: ApplicationContextModule): Builder {
            applicationContextModule = Preconditions.checkNotNull(module)
            return this
        }

        fun build(): DaggerMyApplication_HiltComponents_SingletonC {
            // If the builder's module was never set, build fails here with an
            // IllegalStateException naming the module class, so no component is ever made without
            // a context.
            val module = applicationContextModule
                ?: throw IllegalStateException(ApplicationContextModule::class.java.canonicalName + " must be set")
            return DaggerMyApplication_HiltComponents_SingletonC(module)
        }
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
