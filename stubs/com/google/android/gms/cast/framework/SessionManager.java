// Stand-in for the Google Cast framework's SessionManager: the current Cast session and the
// listeners to sessions. No device is found on this machine, so there is no session until the
// device's side, played by a test, calls startSession.
package com.google.android.gms.cast.framework;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SessionManager {
    private final CastContext castContext;
    private final List<Object[]> listeners = new ArrayList<>();
    private CastSession currentSession;

    SessionManager(CastContext castContext) {
        this.castContext = castContext;
    }

    public CastSession getCurrentCastSession() {
        return currentSession;
    }

    public <T extends Session> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        listeners.add(new Object[] {listener, sessionClass});
    }

    public <T extends Session> void removeSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        listeners.removeIf(entry -> entry[0] == listener && entry[1] == sessionClass);
    }

    /** The device's side: the user chose a device and a session with it starts. */
    public void startSession(CastSession session) {
        castContext.setCastState(CastState.CONNECTING);
        for (SessionManagerListener<Session> listener : listenersFor(session)) listener.onSessionStarting(session);
        currentSession = session;
        castContext.setCastState(CastState.CONNECTED);
        String sessionId = UUID.randomUUID().toString();
        for (SessionManagerListener<Session> listener : listenersFor(session)) listener.onSessionStarted(session, sessionId);
    }

    @SuppressWarnings("unchecked")
    private List<SessionManagerListener<Session>> listenersFor(Session session) {
        List<SessionManagerListener<Session>> found = new ArrayList<>();
        for (Object[] entry : listeners) if (((Class<?>) entry[1]).isInstance(session)) found.add((SessionManagerListener<Session>) entry[0]);
        return found;
    }
}
