/*
 * Holds the gateway host given at construction; InternalProtocolHandler keys its cached encoding
 * by it.
 */
package kz.dorrelio.essclia.aktest.ecs.proxy.ext;

public class GwParams
{
    private String host;

    public GwParams(String host)
    {
        this.host = host;
    }

    public String getHost()
    {
        return host;
    }
}
