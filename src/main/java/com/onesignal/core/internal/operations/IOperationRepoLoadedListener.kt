package com.onesignal.core.internal.operations

/**
 * Notified when the operation repo has finished loading.
 */
interface IOperationRepoLoadedListener {
    /**
     * Implementations get no arguments; the call itself is the only signal.
     */
    fun onOperationRepoLoaded()
}
