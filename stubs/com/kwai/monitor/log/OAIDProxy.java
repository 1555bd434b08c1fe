/* Stand-in for the Kuaishou SDK's OAID source, which the app hands in. */
package com.kwai.monitor.log;

public interface OAIDProxy {
    String getOAID();
}
