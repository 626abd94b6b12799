/*
 * Returns the view model stored under a key and creates one through the factory when the store
 * holds none of the requested type.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import providers.ViewModelProviders

import kotlin.reflect.KClass

class ViewModelProviderImpl(
    private val store: ViewModelStore,
    private val factory: ViewModelProvider.Factory,
    private val extras: CreationExtras,
) {

    constructor(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory, extras: CreationExtras)
            : this(owner.viewModelStore, factory, extras)

    fun <T : ViewModel> getViewModel(modelClass: KClass<T>, key: String = ViewModelProviders.getDefaultKey(modelClass)): T {
        val viewModel = store.get(key)
        // viewModel是否可以转换为modelClass类型
        if (modelClass.isInstance(viewModel)) {
            // A requery factory is told about every reuse.
            if (factory is ViewModelProvider.OnRequeryFactory) {
                factory.onRequery(viewModel!!)
            }
            @Suppress("UNCHECKED_CAST")
            return viewModel as T
        }
        // The extras are copied so that adding the key leaves the shared instance unchanged.
        val extras = MutableCreationExtras(this.extras)
        extras.set(ViewModelProviders.ViewModelKey, key)
        val viewModel1 = try {
            factory.create(modelClass, extras)
        } catch (e: Error) {
            factory.create(modelClass, CreationExtras.Empty)
        }
        store.put(key, viewModel1)
        return viewModel1
    }
}
