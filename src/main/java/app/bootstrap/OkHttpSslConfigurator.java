/*
 * A one-argument Kotlin function that configures an OkHttpClient.Builder. When UrlConstainer's
 * SHOW_LOG flag is true, it installs the socket factory, trust manager and hostname verifier from
 * CertificateManageHelper. Otherwise it leaves the builder unchanged.
 */
package app.bootstrap;

import cn.syvavan.kuwanapp.http.UrlConstainer;
import cn.syvavan.kuwanapp.http.https.CertificateManageHelper;

import okhttp3.OkHttpClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OkHttpSslConfigurator extends Lambda<Unit> implements Function1<OkHttpClient.Builder, Unit> {
    public final static OkHttpSslConfigurator INSTANCE = new OkHttpSslConfigurator();

    public OkHttpSslConfigurator() {
        // 1 is the lambda's arity, matching Function1.
        super(1);
    }

    public Unit invoke(OkHttpClient.Builder it) {
        Intrinsics.checkNotNullParameter(it, "it");

        if (UrlConstainer.INSTANCE.getSHOW_LOG()) {
            final CertificateManageHelper secretHelper = CertificateManageHelper.INSTANCE;
            it.sslSocketFactory(secretHelper.getSSLSocketFactory(), secretHelper.getTrustManager());
            it.hostnameVerifier(secretHelper.getHostnameVerifier());
        }

        // The changes are made on the builder passed in; the return value carries nothing.
        return Unit.INSTANCE;
    }
}
