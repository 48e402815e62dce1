// Stand-in for the ad SDK downloader's base listener holder (not served here): the app only extends it.
package app.download.aidl;

public abstract class BaseDownloadHolder {
}
