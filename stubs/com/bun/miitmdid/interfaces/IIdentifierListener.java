// Stand-in for the MSA OAID SDK 1.0.x (not served here): only the members this app calls.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
