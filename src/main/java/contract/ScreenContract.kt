package contract

/** What a screen is to its presenter: each screen's contract extends this marker. */
interface ScreenContract
