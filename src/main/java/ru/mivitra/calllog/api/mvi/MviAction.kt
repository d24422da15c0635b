package ru.mivitra.calllog.api.mvi

/**
 * Interface marker for Action that is 'business logic'
 * units which execute each time they receive a corresponding [Intent] as
 * they were [ActionProcessor] in MVI structure.
 */
interface MviAction
