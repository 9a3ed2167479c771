package app.constraints

import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.utils.futures.SettableFuture as ConstraintState

/** Constraints tracking tag */
val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")

/**
 * Each helper completes the tracking future, with failure or with retry; set is false once it is done.
 */
fun ConstraintState<ListenableWorker.Result>.isTrackingState() = hasFirstState()

fun ConstraintState<ListenableWorker.Result>.isTrackingOther() = hasSecondState()

fun ConstraintState<ListenableWorker.Result>.hasFirstState() = set(ListenableWorker.Result.failure())

fun ConstraintState<ListenableWorker.Result>.hasSecondState() = set(ListenableWorker.Result.retry())
