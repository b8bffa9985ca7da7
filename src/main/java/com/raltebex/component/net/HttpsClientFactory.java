/*
 * Builds an OkHttp client builder that accepts only server certificates chaining to one X.509
 * certificate read from the app's assets. Hostnames are still checked by the platform's default
 * verifier. Any failure, such as a missing asset or no context, is printed, and the plain builder
 * is returned with default TLS settings.
 */
package com.raltebex.component.net;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.OkHttpClient;

import com.raltebex.component.core.ContextHolder;

public class HttpsClientFactory {
    public static OkHttpClient.Builder createClientBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");

            // load(null) creates an empty keystore, and the asset certificate is added as its only
            // entry under alias "0".
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null);
            keyStore.setCertificateEntry(Integer.toString(0), cf.generateCertificate(ContextHolder.getContext().getAssets().open("kaline.cn.cer")));

            SSLContext sslContext = SSLContext.getInstance("TLS");
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());

            builder.sslSocketFactory(sslContext.getSocketFactory());
            builder.hostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostName, SSLSession session) {
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostName, session);
                }
            });
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return builder;
    }
}
