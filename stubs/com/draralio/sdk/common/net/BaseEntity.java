// Stand-in for the short-video SDK's response base (its core is not in the tree): only the members this app calls.
package com.draralio.sdk.common.net;

import java.io.Serializable;

public class BaseEntity implements Serializable {
    public int code;
    public String msg;

    public boolean isOk() {
        return code == 0;
    }
}
