/*
 * Links a channel to a partner channel, its relay. When this channel closes, the relay is flushed
 * and closed too, and writes meant for the partner wait until a relay has been set. Errors are
 * logged and close the failing channel.
 */
package kz.dorrelio.essclia.aktest.ecs.proxy;

import android.util.Log;

import kz.dorrelio.essclia.aktest.FileLogger;

import org.jboss.netty.buffer.ChannelBuffers;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelFutureListener;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ChannelStateEvent;
import org.jboss.netty.channel.ExceptionEvent;
import org.jboss.netty.channel.WriteCompletionEvent;

public class RelayHandler extends Handler {
    /**
     * Volatile, so a relay set on one thread is seen by waitForRelay polling on another.
     */
    private volatile Channel relayChannel;

    public void setRelayChannel(Channel relayChannel) {
        this.relayChannel = relayChannel;
    }

    @Override
    public void channelClosed(ChannelHandlerContext ctx, final ChannelStateEvent e) throws Exception {
        Log.d("TAG", "channel closed");
        if (relayChannel != null) {
            closeOnFlush(relayChannel);
            // Cleared so isRelayConnected reports false and a later close event does not close the
            // relay again.
            relayChannel = null;
        }
        super.channelClosed(ctx, e);
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, ExceptionEvent e) throws Exception {
        FileLogger.appendLog("RelayHandler", e.getCause());
        // There is no super call, so the exception stops here and goes no further up the pipeline.
        if (e.getChannel().isOpen()) {
            closeOnFlush(e.getChannel());
        }
    }

    @Override
    public void writeComplete(ChannelHandlerContext ctx, WriteCompletionEvent e) throws Exception {
        super.writeComplete(ctx, e);
    }

    private void closeOnFlush(Channel ch) {
        // A connected channel first writes an empty buffer and closes once that write completes,
        // so writes queued ahead of it still go out; an unconnected channel closes at once.
        if (ch.isConnected()) {
            ch.write(ChannelBuffers.EMPTY_BUFFER).addListener(ChannelFutureListener.CLOSE);
        } else {
            ch.close();
        }
    }

    public void writeToRelayChannel(Object msg) {
        waitForRelay();
        // Read once: channelClosed may clear the field after the wait, and then the relay is gone.
        Channel channel = relayChannel;
        if (channel != null)
            channel.write(msg);
    }

    public boolean isRelayConnected() {
        return relayChannel != null;
    }

    public Channel getRelayChannel() {
        return relayChannel;
    }

    public void waitForRelay() {
        // Polls every 10 ms with no time limit; interrupts are ignored and the loop keeps going.
        while (relayChannel == null)
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {

            }
    }
}
