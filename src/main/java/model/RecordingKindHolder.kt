package model

/** Holds the kinds of recordings a list shows. */
object RecordingKindHolder {
    /** Planned: not yet ended (coming or being recorded); finished: recorded to the end. */
    enum class Kind { PLANNED, FINISHED }
}
