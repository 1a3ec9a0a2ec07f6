/*
 * Empty SimpleChannelHandler subclass that RelayHandler builds on; it adds no behavior.
 */
package kz.dorrelio.essclia.aktest.ecs.proxy;

import org.jboss.netty.channel.SimpleChannelHandler;

public class Handler extends SimpleChannelHandler {
}
