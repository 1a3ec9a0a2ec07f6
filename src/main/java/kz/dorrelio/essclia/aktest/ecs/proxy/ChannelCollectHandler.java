/*
 * Keeps Context.allChannels in step with live channels: one shared instance adds each channel as
 * it opens and removes it when it closes, so Context.stop can close every open connection at once.
 */
package kz.dorrelio.essclia.aktest.ecs.proxy;

import org.jboss.netty.channel.ChannelHandler;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ChannelStateEvent;
import org.jboss.netty.channel.SimpleChannelHandler;

@ChannelHandler.Sharable
public class ChannelCollectHandler extends SimpleChannelHandler {
    /**
     * One instance serves every pipeline, which the Sharable annotation permits because the
     * handler keeps no per-channel state.
     */
    private static final ChannelCollectHandler instance = new ChannelCollectHandler();

    private ChannelCollectHandler() {

    }

    public static ChannelCollectHandler getInstance() {
        return instance;
    }

    @Override
    public void channelOpen(ChannelHandlerContext ctx, ChannelStateEvent e) throws Exception {
        Context.allChannels.add(e.getChannel());
        super.channelOpen(ctx, e);
    }

    @Override
    public void channelClosed(ChannelHandlerContext ctx, ChannelStateEvent e) throws Exception {
        Context.allChannels.remove(e.getChannel());
        super.channelClosed(ctx, e);
    }
}
