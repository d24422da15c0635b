/*
 * Stand-in for paging-runtime-ktx 2.1.2 (androidx.paging), which no registry here serves: the
 * Kotlin builder of a LiveData of pages, made with paging-runtime's LivePagedListBuilder. Only the
 * member the app calls is here.
 */
package androidx.paging

import androidx.lifecycle.LiveData

fun <Key : Any, Value : Any> DataSource.Factory<Key, Value>.toLiveData(
    config: PagedList.Config,
    initialLoadKey: Key? = null,
    boundaryCallback: PagedList.BoundaryCallback<Value>? = null
): LiveData<PagedList<Value>> =
    LivePagedListBuilder(this, config)
        .setInitialLoadKey(initialLoadKey)
        .setBoundaryCallback(boundaryCallback)
        .build()
