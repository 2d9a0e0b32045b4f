/*
 * Gives the flower screens a ViewModel factory that builds FlowerViewModel through a small
 * hand-written Hilt component. Every other ViewModel class falls through to the activity's usual
 * factory. The component ignores saved state and lifecycle, and all FlowerViewModels share one
 * FlowerApi fetched lazily from ApiServiceProvider.
 */
package flowerui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.flower.FlowerViewModel
import app.fragment.BaseActivity
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import di.ApiServiceProvider
import network.api.FlowerApi
import javax.inject.Provider

/**
 * Hilt entry point of the flower screens (kind 0 detail, 1 history): their default ViewModel
 * factory is Hilt's, which builds FlowerViewModel with the app's FlowerApi.
 */
abstract class BaseFlowerActivity(val kind: Int) : BaseActivity() {

    /**
     * A new factory is made on every read, and only classes listed in viewModelKeys go through the
     * component.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = HiltViewModelFactory(viewModelKeys, super.defaultViewModelProviderFactory, ViewModelCBuilder())

    /**
     * Builds the ViewModel component; FlowerViewModel needs neither the saved state nor the
     * lifecycle.
     */
    class ViewModelCBuilder : ViewModelComponentBuilder {
        override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = this

        override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this

        // Each build gives a fresh component, but the FlowerApi it hands out is always the shared
        // lazy one.
        override fun build(): ViewModelComponent = ViewModelCImpl()
    }

    class ViewModelCImpl : ViewModelComponent, GeneratedComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {

        /**
         * The provider makes a new FlowerViewModel on each call; the first call fetches the
         * FlowerApi and keeps it.
         */
        override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
            mapOf(FlowerViewModel::class.java to Provider<ViewModel> { FlowerViewModel(flowerApi.value) })

        /**
         * No ViewModel here takes assisted arguments.
         */
        override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
    }

    companion object {
        private val viewModelKeys: Map<Class<*>, Boolean> = mapOf(FlowerViewModel::class.java to true)

        /** One FlowerApi for the whole app, as the network module provides it. */
        private val flowerApi = lazy { ApiServiceProvider().get() as FlowerApi }
    }
}
