/*
 * Implements every SessionManagerListener callback as a no-op for any Session type, so a subclass
 * overrides only the start, end, resume or suspend events it reacts to.
 */
package chromecast

import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManagerListener

/** A session listener that lets every session event pass; subclasses take the events they need. */
open class DefaultSessionListener : SessionManagerListener<Session> {
    /**
     * Error codes and reasons reach here unread; a subclass that needs them must override the
     * matching method.
     */
    override fun onSessionStarting(session: Session) {}
    override fun onSessionStarted(session: Session, sessionId: String) {}
    override fun onSessionStartFailed(session: Session, error: Int) {}
    override fun onSessionEnding(session: Session) {}
    override fun onSessionEnded(session: Session, error: Int) {}
    override fun onSessionResuming(session: Session, sessionId: String) {}
    override fun onSessionResumed(session: Session, wasSuspended: Boolean) {}
    override fun onSessionResumeFailed(session: Session, error: Int) {}
    override fun onSessionSuspended(session: Session, reason: Int) {}
}
