/*
 * Abstract base combining BaseDownloadHolder with the ExtendedDownloadListener callback contract.
 */
package app.download.aidl;

public abstract class BaseDownloadListener extends BaseDownloadHolder implements ExtendedDownloadListener {
}
