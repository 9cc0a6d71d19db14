// Stand-in for the backup service, written from the app's callers (no real server could be had).
package stubs;

import static stubs.SoapNames.*;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipInputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.w3c.dom.Element;

/**
 * In-memory backup service: accounts, their devices, uploaded files and protected entries. Plain
 * HTTP at {@link #baseUrl()} (sign-in, file links) and HTTPS at {@link #backupHost()} (the backup
 * host that sign-in hands out); both answer every path, each SOAP operation at its own path.
 */
public final class BackupServer {

    /** A protected file as the service records it; storedName keys its data in storedFiles(). */
    public record ProtectedFile(String id, String userName, String systemName, String folderPath,
                                String fileName, long size, String modifyDate, String hash, String storedName) {
    }

    private static final class Account {
        final String userName;
        final String password;
        final String firstName;
        final String email;
        final long quotaMb;
        long usedSpace;
        final String authToken = UUID.randomUUID().toString();
        final String encryptionKey = UUID.randomUUID().toString();
        final Set<String> systems = new LinkedHashSet<>();

        Account(String userName, String password, String firstName, String email, long quotaMb, long usedSpace) {
            this.userName = userName;
            this.password = password;
            this.firstName = firstName;
            this.email = email;
            this.quotaMb = quotaMb;
            this.usedSpace = usedSpace;
        }

        String physicalPath() {
            return "D:\\BackupData\\" + userName;
        }
    }

    private static final class Upload {
        final String userName;
        byte[] bytes = new byte[0];

        Upload(String userName) {
            this.userName = userName;
        }
    }

    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Upload> uploads = new LinkedHashMap<>();
    private final List<ProtectedFile> protectedFiles = new ArrayList<>();
    private final List<Map<String, String>> events = new ArrayList<>();
    private int nextId = 1;
    private HttpServer http;
    private HttpsServer https;
    private ExecutorService executor;

    public static void main(String[] args) throws Exception {
        BackupServer server = new BackupServer();
        server.start();
        server.addAccount("demo", "demo1234", "Demo", "demo@example.com", 5120, 0);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Backup stand-in running.");
        System.out.println("  base URL:    " + server.baseUrl());
        System.out.println("  backup host: " + server.backupHost() + " (https)");
        System.out.println("  sign in as:  demo / demo1234");
        System.out.println("  JVM flags:   -Djavax.net.ssl.trustStore=" + trustStorePath()
                + " -Djavax.net.ssl.trustStorePassword=" + trustStorePassword());
    }

    public synchronized void start() throws Exception {
        InetSocketAddress address = new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0);
        executor = Executors.newCachedThreadPool();
        http = HttpServer.create(address, 0);
        https = HttpsServer.create(address, 0);
        https.setHttpsConfigurator(new HttpsConfigurator(Tls.serverContext()));
        for (HttpServer server : new HttpServer[]{http, https}) {
            server.createContext("/", this::handle);
            server.setExecutor(executor);
            server.start();
        }
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            https.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    /** http://127.0.0.1:port/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** 127.0.0.1:tlsPort, the bare host GetAccountInfo hands out; the app calls https://{host}/... */
    public String backupHost() {
        return "127.0.0.1:" + https.getAddress().getPort();
    }

    public static String trustStorePath() {
        return Tls.TRUST_STORE.getAbsolutePath();
    }

    public static String trustStorePassword() {
        return Tls.PASSWORD;
    }

    // --- state for tests ---

    public synchronized void addAccount(String userName, String password, String firstName, String email,
                                        long quotaMb, long usedSpace) {
        accounts.put(userName, new Account(userName, password, firstName, email, quotaMb, usedSpace));
    }

    /** Puts a file on a device of the account as if it had been backed up now; returns its id. */
    public synchronized String addFile(String userName, String systemName, String folderPath, String fileName,
                                       byte[] content) throws Exception {
        String storedName = "seed\\" + nextId;
        Upload upload = new Upload(userName);
        upload.bytes = content.clone();
        uploads.put(storedName, upload);
        String hash = HexFormat.of().withUpperCase().formatHex(MessageDigest.getInstance("SHA-256").digest(content));
        return addEntry(accounts.get(userName), systemName, folderPath, fileName, content.length,
                Instant.now().truncatedTo(ChronoUnit.SECONDS).toString(), hash, storedName).id();
    }

    public synchronized String encryptionKey(String userName) {
        return accounts.get(userName).encryptionKey;
    }

    public synchronized String authToken(String userName) {
        return accounts.get(userName).authToken;
    }

    public synchronized List<String> devices(String userName) {
        return new ArrayList<>(accounts.get(userName).systems);
    }

    /** Uploaded data by the decoded FileName header: physical path, then __uuid.zip.xceedenc. */
    public synchronized Map<String, byte[]> storedFiles() {
        Map<String, byte[]> copy = new LinkedHashMap<>();
        uploads.forEach((name, upload) -> copy.put(name, upload.bytes.clone()));
        return copy;
    }

    public synchronized boolean removeStoredFile(String storedName) {
        return uploads.remove(storedName) != null;
    }

    /** Forgets a protected file, as if it had been deleted from the server; false if there was none. */
    public synchronized boolean removeFile(String id) {
        return protectedFiles.removeIf(file -> file.id().equals(id));
    }

    /** The first zip entry of an upload, decrypted with its owner's key as the app encrypts it. */
    public synchronized byte[] storedContent(String storedName) throws Exception {
        Upload upload = uploads.get(storedName);
        byte[] digest = MessageDigest.getInstance("SHA-256")
                .digest(accounts.get(upload.userName).encryptionKey.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(digest, 0, 16, "AES"));
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(cipher.doFinal(upload.bytes)))) {
            return zip.getNextEntry() == null ? null : zip.readAllBytes();
        }
    }

    public synchronized List<ProtectedFile> protectedFiles() {
        return new ArrayList<>(protectedFiles);
    }

    /** Each LogEvent: the event's fields by local name, plus the two authentication fields. */
    public synchronized List<Map<String, String>> loggedEvents() {
        return new ArrayList<>(events);
    }

    // --- HTTP ---

    private static final Map<String, String> PATHS = Map.of(
            OP_ACCOUNT, PATH_ACCOUNT, OP_ENC_KEY, PATH_ENC_KEY, OP_PHYSICAL, PATH_PHYSICAL,
            OP_PROTECT_BY_HASH, PATH_PROTECT, OP_PROTECT, PATH_PROTECT, OP_LOG, PATH_LOG,
            OP_SYSTEMS, PATH_DATA, OP_FILES, PATH_DATA, OP_LINK, PATH_MOBILE);

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            if (exchange.getRequestMethod().equals("GET") && path.startsWith(PATH_FILES)) {
                serveFile(exchange, path.substring(PATH_FILES.length()).split("/")[0]);
                return;
            }
            byte[] body = exchange.getRequestBody().readAllBytes();
            if ("1".equals(exchange.getRequestHeaders().getFirst(H_UPLOAD))) {
                upload(exchange, body);
                return;
            }
            try {
                Element op = Xml.bodyRoot(body);
                String name = op == null ? "" : Xml.localName(op);
                if (!path.equals(PATHS.get(name))) {
                    send(exchange, 404, "text/xml; charset=utf-8", fault("No " + name + " at " + path));
                    return;
                }
                String reply;
                synchronized (this) {
                    reply = answer(name, op).envelope();
                }
                send(exchange, 200, "text/xml; charset=utf-8", reply);
            } catch (Exception e) {
                send(exchange, 500, "text/xml; charset=utf-8", fault(String.valueOf(e)));
            }
        }
    }

    private Xml answer(String name, Element op) {
        switch (name) {
            case OP_ACCOUNT: return getAccountInfo(op);
            case OP_ENC_KEY: return getEncKey(op);
            case OP_PHYSICAL: return getPhysicalPath(op);
            case OP_PROTECT_BY_HASH: return protect(op, true);
            case OP_PROTECT: return protect(op, false);
            case OP_LOG: return logEvent(op);
            case OP_SYSTEMS: return getAccountSystems(op);
            case OP_FILES: return getDevicesFiles(op);
            default: return getFileLink(op);
        }
    }

    private static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String fault(String message) {
        String p = ENV_PREFIX + ":";
        return new Xml().open(p + "Fault").leaf("faultcode", p + "Server").leaf("faultstring", message)
                .close(p + "Fault").envelope();
    }

    private synchronized void upload(HttpExchange exchange, byte[] body) throws IOException {
        String fileName = decode(exchange.getRequestHeaders().getFirst(H_FILE));
        String userName = decode(exchange.getRequestHeaders().getFirst(H_USER));
        int offset = Integer.parseInt(exchange.getRequestHeaders().getFirst(H_OFFSET));
        if (!accounts.containsKey(userName)) {
            exchange.getResponseHeaders().set(H_EXISTS, "0");
            exchange.getResponseHeaders().set(H_STATUS, "0");
            exchange.sendResponseHeaders(403, -1);
            return;
        }
        Upload upload = uploads.computeIfAbsent(fileName, k -> new Upload(userName));
        if (upload.bytes.length < offset + body.length) {
            upload.bytes = Arrays.copyOf(upload.bytes, offset + body.length);
        }
        System.arraycopy(body, 0, upload.bytes, offset, body.length);
        exchange.getResponseHeaders().set(H_EXISTS, "1");
        exchange.getResponseHeaders().set(H_STATUS, "1");
        exchange.getResponseHeaders().set(H_SIZE, String.valueOf(upload.bytes.length));
        exchange.sendResponseHeaders(200, -1);
    }

    private synchronized void serveFile(HttpExchange exchange, String id) throws IOException {
        for (ProtectedFile file : protectedFiles) {
            Upload upload = uploads.get(file.storedName());
            if (file.id().equals(id) && upload != null) {
                exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
                exchange.sendResponseHeaders(200, upload.bytes.length == 0 ? -1 : upload.bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(upload.bytes);
                }
                return;
            }
        }
        exchange.sendResponseHeaders(404, -1);
    }

    private static String decode(String base64) {
        return base64 == null ? "" : new String(Base64.getDecoder().decode(base64), StandardCharsets.UTF_8);
    }

    // --- operations ---

    private Account account(String userName) {
        return userName == null ? null : accounts.get(userName);
    }

    private static String authResult(Account account, String password) {
        if (account == null) {
            return USER_NOT_FOUND;
        }
        return account.password.equals(password) ? SUCCESS : INVALID_PASSWORD;
    }

    private Xml getAccountInfo(Element op) {
        Account account = account(Xml.text(op, USER));
        String result = authResult(account, Xml.text(op, PASSWORD));
        Xml x = new Xml().open(ACCOUNT_RESPONSE, NS_ACCOUNT).open(ACCOUNT_RESULT)
                .leaf(RESULT, NS_ACCOUNT_INFO, result);
        if (result.equals(SUCCESS)) {
            x.open(ACCOUNT_INFO, NS_ACCOUNT_INFO)
                    .leaf(A_HOST, backupHost())
                    .leaf(A_FIRST_NAME, account.firstName)
                    .leaf(A_EMAIL, account.email)
                    .leaf(A_TOKEN, account.authToken)
                    .leaf(A_SIZE_TEXT, account.quotaMb + " MB")
                    .leaf(A_SIZE_MB, account.quotaMb)
                    .leaf(A_USED, account.usedSpace)
                    .close(ACCOUNT_INFO);
        }
        return x.close(ACCOUNT_RESULT).close(ACCOUNT_RESPONSE);
    }

    private Xml getEncKey(Element op) {
        Account account = account(Xml.text(op, ENC_USER));
        if (!authResult(account, Xml.text(op, ENC_PASSWORD)).equals(SUCCESS)) {
            throw new IllegalArgumentException("getenckey: wrong user or password");
        }
        return new Xml().open(ENC_RESPONSE, NS_TEMPURI).leaf(ENC_RESULT, account.encryptionKey).close(ENC_RESPONSE);
    }

    private Xml getPhysicalPath(Element op) {
        Account account = account(Xml.text(op, USER));
        String result = authResult(account, Xml.text(op, PASSWORD));
        return new Xml().open(PHYSICAL_RESPONSE, NS_TEMPURI).open(PHYSICAL_RESULT)
                .leaf(RESULT, NS_TEMPURI, result)
                .leaf(PHYSICAL_PATH, "", result.equals(SUCCESS) ? account.physicalPath() : "")
                .close(PHYSICAL_RESULT).close(PHYSICAL_RESPONSE);
    }

    private Xml protect(Element op, boolean byHash) {
        Account account = account(Xml.text(op, USER));
        String result = authResult(account, Xml.text(op, PASSWORD));
        String system = Xml.text(op, SYSTEM);
        String itemName = byHash ? BY_HASH_ITEM : PROTECT_ITEM;
        Xml x = new Xml().open(byHash ? BY_HASH_RESPONSE : PROTECT_RESPONSE, byHash ? NS_PROTECT_BY_HASH : NS_PROTECT)
                .open(byHash ? BY_HASH_RESULT : PROTECT_RESULT).leaf(RESULT, result).open(FILES);
        List<Element> items = new ArrayList<>();
        collectFileInfos(op, items);
        for (Element item : result.equals(SUCCESS) ? items : List.<Element>of()) {
            String[] outcome = byHash ? protectByHash(account, system, item) : protectUploaded(account, system, item);
            x.open(itemName).leaf(R_INDEX, Xml.childText(item, F_INDEX)).leaf(R_STATUS, outcome[0])
                    .leaf(R_BASELINE_ID, outcome[1]).leaf(R_INTERNAL_ID, "").leaf(R_BASELINE_HASH, outcome[2])
                    .leaf(R_ERROR, outcome[3]).close(itemName);
        }
        return x.close(FILES).close(byHash ? BY_HASH_RESULT : PROTECT_RESULT)
                .close(byHash ? BY_HASH_RESPONSE : PROTECT_RESPONSE);
    }

    /** Every element that has a ClientFileName child, whatever its wrappers are called. */
    private static void collectFileInfos(Element from, List<Element> into) {
        if (Xml.child(from, F_NAME) != null) {
            into.add(from);
            return;
        }
        Xml.children(from).forEach(child -> collectFileInfos(child, into));
    }

    /** {status, baseline id, baseline hash, error message} */
    private String[] protectByHash(Account account, String system, Element item) {
        String hash = Xml.childText(item, F_HASH);
        String folder = Xml.childText(item, F_FOLDER);
        String name = Xml.childText(item, F_NAME);
        ProtectedFile known = null;
        for (ProtectedFile file : protectedFiles) {
            if (file.userName().equals(account.userName) && file.hash().equalsIgnoreCase(hash)) {
                if (file.systemName().equals(system) && file.folderPath().equals(folder) && file.fileName().equals(name)) {
                    return new String[]{"Unchanged", file.id(), file.hash(), ""};
                }
                known = file;
            }
        }
        if (known == null) {
            return new String[]{"HashNotFound", "", "", ""};
        }
        ProtectedFile file = addEntry(account, system, folder, name, number(Xml.childText(item, F_SIZE), known.size()),
                Xml.childText(item, F_DATE), known.hash(), known.storedName());
        return new String[]{"Protected", file.id(), file.hash(), ""};
    }

    private String[] protectUploaded(Account account, String system, Element item) {
        String serverName = Xml.childText(item, F_SERVER_NAME);
        long expected = number(Xml.childText(item, F_TRANSFERRED), 0);
        String storedName = null;
        for (Map.Entry<String, Upload> upload : uploads.entrySet()) {
            String last = upload.getKey().substring(upload.getKey().replace('/', '\\').lastIndexOf('\\') + 1);
            if (upload.getValue().userName.equals(account.userName)
                    && (last.equals(serverName) || last.equals(serverName + ".zip.xceedenc"))) {
                storedName = upload.getKey();
            }
        }
        long stored = storedName == null ? 0 : uploads.get(storedName).bytes.length;
        if (storedName == null || stored < expected) {
            return new String[]{"FileNotProperlyUploaded", "", "", "Received " + stored + " of " + expected + " bytes"};
        }
        account.usedSpace += stored;
        ProtectedFile file = addEntry(account, system, Xml.childText(item, F_FOLDER), Xml.childText(item, F_NAME),
                number(Xml.childText(item, F_SIZE), stored), Xml.childText(item, F_DATE), Xml.childText(item, F_HASH),
                storedName);
        return new String[]{"Success", file.id(), file.hash(), ""};
    }

    /** Adds the entry, replacing one at the same device, folder and name. */
    private ProtectedFile addEntry(Account account, String system, String folder, String name, long size,
                                 String date, String hash, String storedName) {
        protectedFiles.removeIf(f -> f.userName().equals(account.userName) && f.systemName().equals(system)
                && f.folderPath().equals(folder) && f.fileName().equals(name));
        ProtectedFile file = new ProtectedFile(String.valueOf(nextId++), account.userName, system, folder, name,
                size, date, hash, storedName);
        protectedFiles.add(file);
        account.systems.add(system);
        return file;
    }

    private Xml logEvent(Element op) {
        Map<String, String> event = new LinkedHashMap<>();
        Element fields = Xml.find(op, EVENT);
        if (fields != null) {
            Xml.children(fields).forEach(field -> event.put(Xml.localName(field), field.getTextContent().trim()));
        }
        event.put(EVENT_TOKEN, Xml.text(op, EVENT_TOKEN));
        event.put(EVENT_TOKEN_TYPE, Xml.text(op, EVENT_TOKEN_TYPE));
        events.add(event);
        return new Xml().empty(LOG_RESPONSE, NS_LOG);
    }

    private Xml getAccountSystems(Element op) {
        Account account = account(Xml.text(op, R_USER));
        String result = authResult(account, Xml.text(op, R_PASSWORD));
        Xml x = new Xml().open(SYSTEMS_RESPONSE, NS_DATA).open(SYSTEMS_RESULT)
                .leaf(CODE, result.equals(SUCCESS) ? CODE_OK : CODE_FAILED).leaf(AUTH_RESULT, result)
                .close(SYSTEMS_RESULT).open(SYSTEMS);
        for (String system : result.equals(SUCCESS) ? account.systems : Set.<String>of()) {
            x.open(SYSTEM_INFO).leaf(NAME, system).close(SYSTEM_INFO);
        }
        return x.close(SYSTEMS).close(SYSTEMS_RESPONSE);
    }

    /** One level of a device's tree: sub-folders (sorted), then files (sorted), paged. */
    private Xml getDevicesFiles(Element op) {
        Account account = account(Xml.text(op, R_USER));
        String result = authResult(account, Xml.text(op, R_PASSWORD));
        String system = Xml.text(op, R_SYSTEM);
        List<String> base = segments(Xml.text(op, R_FOLDER));
        TreeSet<String> folders = new TreeSet<>();
        List<ProtectedFile> files = new ArrayList<>();
        for (ProtectedFile file : result.equals(SUCCESS) ? protectedFiles : List.<ProtectedFile>of()) {
            List<String> path = segments(file.folderPath());
            if (!file.userName().equals(account.userName) || !file.systemName().equals(system)) {
                continue;
            }
            if (path.equals(base)) {
                files.add(file);
            } else if (path.size() > base.size() && path.subList(0, base.size()).equals(base)) {
                folders.add(path.get(base.size()));
            }
        }
        files.sort((a, b) -> a.fileName().compareTo(b.fileName()));
        List<String[]> items = new ArrayList<>();
        for (String folder : folders) {
            List<String> path = new ArrayList<>(base);
            path.add(folder);
            items.add(new String[]{folder, "0", String.join("\\", path), "true", "0", ""});
        }
        for (ProtectedFile file : files) {
            items.add(new String[]{file.fileName(), file.id(), file.folderPath() + "\\" + file.fileName(), "false",
                    String.valueOf(file.size()), file.modifyDate()});
        }
        int from = (int) Math.min(items.size(), number(Xml.text(op, R_OFFSET), 0));
        int to = (int) Math.min(items.size(), from + number(Xml.text(op, R_COUNT), 100));
        Xml x = new Xml().open(FILES_RESPONSE, NS_DATA).open(FILES_RESULT)
                .leaf(CODE, result.equals(SUCCESS) ? CODE_OK : CODE_FAILED).leaf(AUTH_RESULT, result)
                .close(FILES_RESULT).open(ITEMS);
        for (String[] item : items.subList(from, to)) {
            x.open(FILE_INFO).leaf(NAME, item[0]).leaf(FI_ID, item[1]).leaf(FI_PATH, item[2])
                    .leaf(FI_IS_FOLDER, item[3]).leaf(FI_SIZE, item[4]).leaf(FI_DATE, item[5]).close(FILE_INFO);
        }
        return x.close(ITEMS).close(FILES_RESPONSE);
    }

    private static long number(String text, long fallback) {
        return text == null || text.isEmpty() ? fallback : Long.parseLong(text);
    }

    /** Folder segments without the app's leading \\{ROOT} marker, split on either slash. */
    private static List<String> segments(String path) {
        List<String> list = new ArrayList<>();
        for (String segment : (path == null ? "" : path).split("[\\\\/]+")) {
            if (!segment.isEmpty() && !segment.equals("{ROOT}")) {
                list.add(segment);
            }
        }
        return list;
    }

    private Xml getFileLink(Element op) {
        Account account = account(Xml.text(op, R_USER));
        String result = authResult(account, Xml.text(op, R_PASSWORD));
        String id = Xml.text(op, R_FILE_ID);
        String url = "";
        if (result.equals(SUCCESS)) {
            result = "InvalidInputParameters";
            for (ProtectedFile file : protectedFiles) {
                if (file.id().equals(id) && file.userName().equals(account.userName)) {
                    result = SUCCESS;
                    url = baseUrl() + PATH_FILES.substring(1) + id + "/"
                            + URLEncoder.encode(file.fileName(), StandardCharsets.UTF_8);
                }
            }
        }
        return new Xml().open(LINK_RESPONSE, NS_MOBILE).leaf(LINK_AUTH, result).leaf(LINK_URL, url)
                .close(LINK_RESPONSE);
    }
}
