package app.constraints

import androidx.work.c_2
import logging.Logger
import state.ConstraintState

/** Constraints tracking tag */
val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")

/**
 * Both helpers are plain membership tests on the state; neither one changes it.
 */
fun ConstraintState<c_2.a_2>.isTrackingState() = hasFirstState()

fun ConstraintState<c_2.a_2>.isTrackingOther() = hasSecondState()

fun ConstraintState<c_2.a_2>.hasFirstState() = contains(c_2.a_2.a())

fun ConstraintState<c_2.a_2>.hasSecondState() = contains(c_2.a_2.b())
