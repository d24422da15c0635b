/*
 * Abstract factory that maps a binary resource to the repository for its type.
 */
package ru.mivitra.cmp.filemanager.data.repo

import ru.mivitra.cmp.filemanager.core.models.BinaryResource

abstract class BinaryRepoFactory {
    abstract fun <T: BinaryResource> provideRepo(binary: T): BinaryRepo<T>
}
