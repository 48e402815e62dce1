package app.bootstrap;

import cn.syvavan.kuwanapp.http.UrlConstainer;
import cn.syvavan.kuwanapp.http.https.CertificateManageHelper;

import okhttp3.OkHttpClient;

import s.j;
import s.p.b.l;
import s.p.c.h;
import s.p.c.i;

/**
 * Configures an OkHttpClient builder.
 */
public final class OkHttpSslConfigurator extends i implements l<OkHttpClient.Builder, j> {
    public final static OkHttpSslConfigurator INSTANCE = new OkHttpSslConfigurator();

    public OkHttpSslConfigurator() {
        super(1);
    }

    public j invoke(OkHttpClient.Builder it) {
        h.f(it, "it");

        // The custom socket factory, trust manager and hostname verifier are installed only when
        // SHOW_LOG is true; otherwise the builder keeps its defaults.
        if (UrlConstainer.INSTANCE.getSHOW_LOG()) {
            final CertificateManageHelper secretHelper = CertificateManageHelper.INSTANCE;
            it.sslSocketFactory(secretHelper.getSSLSocketFactory(), secretHelper.getTrustManager());
            it.hostnameVerifier(secretHelper.getHostnameVerifier());
        }

        return j.a;
    }
}
