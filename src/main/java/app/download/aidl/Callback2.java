/*
 * Interface of two no-argument, no-result hooks, onBegin and onEnd.
 */
package app.download.aidl;

public interface Callback2 {
   void onBegin();

   void onEnd();
}
