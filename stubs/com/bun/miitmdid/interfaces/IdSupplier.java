// Stand-in for the MSA OAID SDK 1.0.x (not served here): only the members this app calls.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();

    String getVAID();

    String getAAID();
}
