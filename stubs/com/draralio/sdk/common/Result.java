// Stand-in for the short-video SDK's result callback (its core is not in the tree): only the members this app calls.
package com.draralio.sdk.common;

public interface Result<T> {
    void callBack(T result);
}
