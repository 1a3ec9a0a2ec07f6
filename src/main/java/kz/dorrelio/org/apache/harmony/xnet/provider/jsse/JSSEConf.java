/*
 * Empty class with no members; it declares nothing but its name.
 */
package kz.dorrelio.org.apache.harmony.xnet.provider.jsse;

public class JSSEConf {
}
