/*
 * Rewrites the peer host and port recorded in an SSLEngine's handshake session by reaching into
 * private fields with reflection. updatePeerData goes from the engine to its handshakeProtocol
 * object, then to the session declared on that object's superclass, and sets peerHost and peerPort
 * there.
 */
package kz.dorrelio.essclia.aktest;

import java.lang.reflect.Field;

import javax.net.ssl.SSLEngine;

public class SslPeerUpdater {

    /**
     * Overwrites the peer host and port stored in the engine's handshake session via reflection.
     */
    public static void updatePeerData(SSLEngine engine, String sslDomain, int sslPort) throws SecurityException, NoSuchFieldException, IllegalArgumentException, IllegalAccessException {

        // getDeclaredField looks only at the engine's concrete class, so an engine of another
        // implementation throws NoSuchFieldException. All four declared reflection exceptions pass
        // to the caller.
        Field fldHandshakeImpl = engine.getClass().getDeclaredField("handshakeProtocol");
        fldHandshakeImpl.setAccessible(true);
        Object sHandshakeImpl = fldHandshakeImpl.get(engine);

        Class<?> clsClientHandshakeImpl = sHandshakeImpl.getClass();
        // session is looked up on the superclass because getDeclaredField does not search
        // inherited fields. A null handshakeProtocol value makes this chain throw
        // NullPointerException.
        Field fldSession = clsClientHandshakeImpl.getSuperclass().getDeclaredField("session");
        fldSession.setAccessible(true);
        Object oSession = fldSession.get(sHandshakeImpl);

        Class<?> clsSession = oSession.getClass();
        Field fldHost = clsSession.getDeclaredField("peerHost");
        fldHost.setAccessible(true);
        fldHost.set(oSession, sslDomain);

        Field fldPort = clsSession.getDeclaredField("peerPort");
        fldPort.setAccessible(true);
        fldPort.setInt(oSession, sslPort);

    }

}
