/*
 * Plain holder for session content and a source listener; both public fields start out null.
 */
package session;

import app.base.Listener;

public final class SessionHolder
{
    public SessionContent content;
    public Listener source;
}
