/*
 * Stand-in for the vendor's backend (not reachable here): one HTTP server on port 80 and one
 * HTTPS server on port 443 of the address the hosts file gives the app's hosts (127.0.0.1), with
 * the same routes, answering the app's REST, SOAP, OTP, media
 * and payment calls from stored state and the files in stubs/server/data. The app's host names
 * reach it through -Djdk.net.hosts.file=stubs/hosts.
 *
 * Settings (-D): standin.data (data folder, default stubs/server/data), standin.keystore (PKCS12
 * key store for HTTPS, password changeit; without it only HTTP is served), standin.httpPort
 * (default 80), standin.httpsPort (default 443).
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;

public final class Backend {
    static final Path DATA = Paths.get(System.getProperty("standin.data", "stubs/server/data"));

    private static final Object LOCK = new Object();

    private Backend() {
    }

    /**
     * Binds the servers once per JVM; later calls do nothing. The mark that says so is a system
     * property, which every class loader of the JVM shares (a Robolectric sandbox may load this
     * class again).
     */
    public static synchronized void start() {
        if ("bound".equals(System.getProperty("standin.started"))) {
            return;
        }
        bind();
        System.clearProperty(Billing.PAID);
        System.setProperty("standin.started", "bound");
    }

    private static void bind() {
        int httpPort = Integer.getInteger("standin.httpPort", 80);
        int httpsPort = Integer.getInteger("standin.httpsPort", 443);
        String keystore = System.getProperty("standin.keystore");
        // Started from a daemon thread, so the servers' threads are daemons too and never keep the
        // JVM alive after the app and the tests are done.
        final Exception[] failure = new Exception[1];
        Thread starter = new Thread(() -> {
            try {
                ExecutorService pool = Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "stand-in");
                    t.setDaemon(true);
                    return t;
                });
                // The address the app's host names resolve to (through -Djdk.net.hosts.file).
                InetAddress address = InetAddress.getByName("api.example");
                HttpServer http = HttpServer.create(new InetSocketAddress(address, httpPort), 0);
                http.createContext("/", Backend::handle);
                http.setExecutor(pool);
                http.start();
                if (keystore != null) {
                    HttpsServer https = HttpsServer.create(new InetSocketAddress(address, httpsPort), 0);
                    https.setHttpsConfigurator(new HttpsConfigurator(tls(Paths.get(keystore))) {
                        @Override
                        public void configure(HttpsParameters params) {
                            SSLParameters p = getSSLContext().getDefaultSSLParameters();
                            // With a provider ahead of the JDK's (Robolectric's Conscrypt), the JDK's TLS
                            // gets that provider's key-pair generators, which cannot make its ephemeral
                            // keys; the RSA key exchange of TLS 1.2 needs none.
                            if (aheadOf("SUN").length > 0) {
                                p.setProtocols(new String[]{"TLSv1.2"});
                                p.setCipherSuites(new String[]{"TLS_RSA_WITH_AES_128_GCM_SHA256", "TLS_RSA_WITH_AES_256_GCM_SHA384"});
                            }
                            params.setSSLParameters(p);
                        }
                    });
                    https.createContext("/", Backend::handle);
                    https.setExecutor(pool);
                    https.start();
                }
            } catch (Exception e) {
                failure[0] = e;
            }
        });
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (failure[0] != null) {
            throw new IllegalStateException("stand-in backend could not start: " + failure[0], failure[0]);
        }
        log("backend on http port " + httpPort
                + (keystore != null ? " and https port " + httpsPort : " (no HTTPS: standin.keystore not set)")
                + ", data " + DATA.toAbsolutePath());
    }

    /**
     * Test-only hook: billing answers "paid" while this is true. The default, and the start
     * command, keep it unpaid (start() clears the mark, so no -D setting can make it paid).
     */
    public static void setBillingPaid(boolean paid) {
        start();
        if (paid) {
            System.setProperty(Billing.PAID, "paid");
        } else {
            System.clearProperty(Billing.PAID);
        }
    }

    /** The last OTP made for a mobile (what the log shows), or null. */
    public static String lastOtp(String mobile) {
        return System.getProperty(Agents.OTP_SHOWN + mobile);
    }

    /** The photo the last profile upload of an agent stored (test hook), or null. */
    public static byte[] profilePhoto(String customerid) {
        String photo = System.getProperty(Agents.PHOTO_SHOWN + customerid);
        return photo == null ? null : java.util.Base64.getDecoder().decode(photo);
    }

    static void log(String line) {
        System.out.println("[stand-in] " + line);
    }

    // The JDK's own TLS provider is named, so a provider installed ahead of it in the JVM is not used.
    private static SSLContext tls(Path keystore) throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keystore)) {
            ks.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, password);
        SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE");
        ctx.init(kmf.getKeyManagers(), null, null);
        // The first engine builds the JDK's TLS tables (named groups, signature schemes) from the
        // JVM's providers. A provider put ahead of the JDK's (Robolectric's Conscrypt) cannot build
        // them, so it is set aside for that moment.
        Provider[] ahead = aheadOf("SUN");
        for (Provider p : ahead) {
            Security.removeProvider(p.getName());
        }
        try {
            ctx.createSSLEngine();
        } finally {
            for (int i = 0; i < ahead.length; i++) {
                Security.insertProviderAt(ahead[i], i + 1);
            }
        }
        return ctx;
    }

    private static Provider[] aheadOf(String name) {
        Provider[] all = Security.getProviders();
        int i = 0;
        while (i < all.length && !all[i].getName().equals(name)) {
            i++;
        }
        return i < all.length ? java.util.Arrays.copyOf(all, i) : new Provider[0];
    }

    private static void handle(HttpExchange ex) {
        try {
            Req r = new Req(ex);
            synchronized (LOCK) {
                route(r);
            }
            log(r.method + " " + r.host + r.path + " -> " + ex.getResponseCode());
        } catch (Exception e) {
            log("error on " + ex.getRequestURI() + ": " + e);
            try {
                Req.send(ex, 500, "text/plain; charset=utf-8", ("Stand-in error: " + e).getBytes("UTF-8"));
            } catch (Exception ignored) {
                // the response was already started
            }
        } finally {
            ex.close();
        }
    }

    /** Routes by method and path: the part after /api/ or /endpoint/, or the page's file name. */
    private static void route(Req r) throws Exception {
        String p = r.path;
        if (p.endsWith(".asmx")) {
            Prospects.soap(r);
            return;
        }
        if (p.startsWith("/files/")) {
            Content.file(r);
            return;
        }
        String page = p.substring(p.lastIndexOf('/') + 1);
        String name = p.startsWith("/api/") ? p.substring(5) : p.startsWith("/endpoint/") ? p.substring(10) : page;
        switch (r.method + " " + name) {
            case "GET Checkmobile":
                Agents.checkMobile(r);
                break;
            case "POST " + Agents.OTP_SEND_ROUTE:
                Agents.sendOtp(r);
                break;
            case "POST CheckOtp":
                Agents.checkOtp(r);
                break;
            case "POST RegisteredApp":
                Agents.register(r);
                break;
            case "POST CustomerProfile":
                Agents.profile(r);
                break;
            case "GET CheckPincode":
                Agents.pincode(r);
                break;
            case "GET CheckBranch":
                Agents.branch(r);
                break;
            case "GET card":
                Agents.card(r);
                break;
            case "GET Content":
                Content.content(r);
                break;
            case "GET PersonalizeContent":
                Content.personalized(r);
                break;
            case "GET Event":
                Content.events(r);
                break;
            case "GET AudioVideo":
                Content.audioVideo(r);
                break;
            case "GET Product/Getproduct":
                Billing.products(r);
                break;
            case "POST Product":
                Billing.product(r);
                break;
            case "POST Product/validatelicence":
                Billing.validateLicence(r);
                break;
            case "POST Product/licence":
                Billing.licence(r);
                break;
            case "GET data.aspx":
            case "POST data.aspx":
                Billing.paymentPage(r);
                break;
            case "GET Success.aspx":
            case "GET Failure.aspx":
                Billing.paymentResult(r);
                break;
            case "POST GetRSA.aspx":
            case "GET GetRSA.aspx":
                Billing.rsaKey(r);
                break;
            case "GET ccavResponseHandler.aspx":
            case "POST ccavResponseHandler.aspx":
                Billing.gatewayResponse(r);
                break;
            case "GET PMSMaster/RestorePMS":
                Prospects.restore(r);
                break;
            case "GET PMSMaster/webtoapp":
                Prospects.webToApp(r);
                break;
            case "POST PMSMaster/SaveCustomer":
                Prospects.saveCustomer(r);
                break;
            case "POST PMSMaster/sqltopg":
                Prospects.sqlToPg(r);
                break;
            default:
                r.send(404, "text/plain; charset=utf-8", "No such call: " + r.method + " " + p);
        }
    }
}
