// Stand-in for the backup service, written from the app's callers (no real server could be had).
package stubs;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * A self-signed certificate for localhost and 127.0.0.1, made once with keytool and kept in a
 * fixed folder, so that a test run can name the trust store before the JVM starts:
 * -Djavax.net.ssl.trustStore=PATH -Djavax.net.ssl.trustStorePassword=changeit
 */
final class Tls {
    static final String PASSWORD = "changeit";
    static final File DIR = new File(System.getProperty("stubs.tlsDir",
            new File(System.getProperty("java.io.tmpdir"), "backup-stub-tls").getPath()));
    static final File KEY_STORE = new File(DIR, "server.p12");
    static final File TRUST_STORE = new File(DIR, "truststore.p12");

    private Tls() {
    }

    static synchronized SSLContext serverContext() throws Exception {
        if (!KEY_STORE.isFile() || !TRUST_STORE.isFile()) {
            generate();
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(KEY_STORE)) {
            keyStore.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    private static void generate() throws Exception {
        DIR.mkdirs();
        KEY_STORE.delete();
        TRUST_STORE.delete();
        File cert = new File(DIR, "server.cer");
        keytool("-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=localhost", "-ext", "SAN=dns:localhost,ip:127.0.0.1",
                "-keystore", KEY_STORE.getPath(), "-storetype", "PKCS12",
                "-storepass", PASSWORD, "-keypass", PASSWORD);
        keytool("-exportcert", "-alias", "stub", "-rfc", "-file", cert.getPath(),
                "-keystore", KEY_STORE.getPath(), "-storepass", PASSWORD);
        keytool("-importcert", "-noprompt", "-alias", "stub", "-file", cert.getPath(),
                "-keystore", TRUST_STORE.getPath(), "-storetype", "PKCS12", "-storepass", PASSWORD);
    }

    private static void keytool(String... args) throws Exception {
        String[] command = new String[args.length + 1];
        command[0] = new File(System.getProperty("java.home"), "bin/keytool").getPath();
        System.arraycopy(args, 0, command, 1, args.length);
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes());
        if (process.waitFor() != 0) {
            throw new IllegalStateException("keytool failed: " + output);
        }
    }
}
