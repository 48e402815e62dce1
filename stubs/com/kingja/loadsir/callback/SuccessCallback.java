// Stand-in for the LoadSir library (not served here): only the members this app calls.
package com.kingja.loadsir.callback;

/** The target's own content: showing it hides every state view. */
public class SuccessCallback extends Callback {
    @Override
    protected int onCreateView() {
        return 0;
    }
}
