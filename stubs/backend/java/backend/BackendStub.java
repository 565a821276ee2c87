// Stands in for the app's real backend (the PHP scripts and api/ routes of TestApiMethods),
// which cannot be reached here: a small loopback HTTP server over made-up data (data.json).
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Serves the routes the app's TestService reaches, with JSON shaped like its response classes.
 * Every route but api/login needs a token ("token: Bearer &lt;t&gt;" header; api/ routes also a
 * "token" query parameter). api/login always refuses: there is no licence key here.
 */
public final class BackendStub {

    /** A question as held in data.json; served with wrong_answer as "[a|b|c|d]". */
    public static final class Question {
        private final int id, subjectId, fileCode, rating;
        private final String question, trueAnswer;
        private final List<String> wrongAnswers;

        Question(int id, int subjectId, int fileCode, String question, String trueAnswer,
                 List<String> wrongAnswers, int rating) {
            this.id = id;
            this.subjectId = subjectId;
            this.fileCode = fileCode;
            this.question = question;
            this.trueAnswer = trueAnswer;
            this.wrongAnswers = Collections.unmodifiableList(new ArrayList<>(wrongAnswers));
            this.rating = rating;
        }

        public int id() { return id; }
        public int subjectId() { return subjectId; }
        public int fileCode() { return fileCode; }
        public String question() { return question; }
        public String trueAnswer() { return trueAnswer; }
        public List<String> wrongAnswers() { return wrongAnswers; }
        public int rating() { return rating; }
    }

    /** Thrown by a handler to answer with an error status and a JSON body. */
    private static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static final ObjectMapper JSON = new ObjectMapper();

    private final JsonNode subjects;
    private final JsonNode files;
    private final List<Question> questions = new ArrayList<>();
    private final Map<Integer, Question> questionsById = new LinkedHashMap<>();

    // What the routes record. Requests arrive on several OkHttp threads at once.
    private final Map<String, Map<Integer, Boolean>> statistic = new ConcurrentHashMap<>();
    private final List<Map<String, Object>> registrations = new CopyOnWriteArrayList<>();
    private final List<String> logouts = new CopyOnWriteArrayList<>();
    private final List<Map<String, Object>> exams = new CopyOnWriteArrayList<>();
    private final List<Map<String, Object>> results = new CopyOnWriteArrayList<>();
    private final AtomicInteger nextExamId = new AtomicInteger(1);

    private HttpServer server;
    private ExecutorService executor;

    public BackendStub(Path dataFile) throws IOException {
        JsonNode root = JSON.readTree(Files.readAllBytes(dataFile));
        subjects = root.path("subjects");
        files = root.path("files");
        Map<Integer, Integer> subjectOfFile = new LinkedHashMap<>();
        for (JsonNode f : files) {
            subjectOfFile.put(f.path("file_code").asInt(), f.path("subject_id").asInt());
        }
        for (JsonNode q : root.path("questions")) {
            List<String> wrong = new ArrayList<>();
            q.path("wrong_answers").forEach(w -> wrong.add(w.asText()));
            Question question = new Question(q.path("id").asInt(), q.path("subject_id").asInt(),
                    q.path("file_code").asInt(), q.path("question").asText(),
                    q.path("true_answer").asText(), wrong, q.path("rating").asInt());
            if (!Integer.valueOf(question.subjectId()).equals(subjectOfFile.get(question.fileCode()))) {
                throw new IOException("question " + question.id() + ": file and subject disagree");
            }
            if (questionsById.put(question.id(), question) != null) {
                throw new IOException("duplicate question id " + question.id());
            }
            questions.add(question);
        }
    }

    /** Binds 127.0.0.1:port (0 = a free port) and starts serving; returns the bound port. */
    public synchronized int start(int port) throws IOException {
        if (server != null) throw new IllegalStateException("already started");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return getPort();
    }

    public synchronized int getPort() {
        if (server == null) throw new IllegalStateException("not started");
        return server.getAddress().getPort();
    }

    /** The base URL to give the app, e.g. "http://127.0.0.1:8080/". */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
        executor = null;
    }

    // ---- read-only views of what was recorded, for test assertions ----

    public List<Question> getQuestions() {
        return Collections.unmodifiableList(questions);
    }

    /** Latest result per question id (true = right) for a token, in the order last recorded. */
    public Map<Integer, Boolean> getStatistic(String token) {
        Map<Integer, Boolean> answers = statistic.get(token);
        if (answers == null) return Collections.emptyMap();
        synchronized (answers) {
            return Collections.unmodifiableMap(new LinkedHashMap<>(answers));
        }
    }

    /** registration.php bodies: email, login, password, speciality, course. */
    public List<Map<String, Object>> getRegistrations() {
        return Collections.unmodifiableList(registrations);
    }

    /** exit.php logins (null when the request carried none). */
    public List<String> getLogouts() {
        return Collections.unmodifiableList(logouts);
    }

    /** examsCreate.php: id, name, group, file_code, time, max_result, question_count. */
    public List<Map<String, Object>> getExams() {
        return Collections.unmodifiableList(exams);
    }

    /** storeResult.php: user, exam_id, result. */
    public List<Map<String, Object>> getResults() {
        return Collections.unmodifiableList(results);
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object body;
        try {
            body = route(exchange);
        } catch (HttpError e) {
            status = e.status;
            body = error(e.status, e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            body = error(500, String.valueOf(e));
        }
        byte[] bytes = JSON.writeValueAsBytes(body);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object route(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        String method = exchange.getRequestMethod();
        Map<String, List<String>> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String[] parts = path.split("/");

        if (path.equals("api/login")) {
            requireMethod(method, "POST");
            throw new HttpError(401, "Ключ не прийнято"); // no licence key is known here
        }
        if (!isKnown(path, parts)) throw new HttpError(404, "Немає такого шляху: /" + path);
        requireMethod(method, path.equals("registration.php") ? "POST" : "GET");
        boolean api = parts[0].equals("api");
        if (headerToken(exchange) == null) throw new HttpError(401, "Немає токена");
        if (api && !isToken(first(query, "token"))) throw new HttpError(401, "Немає токена в запиті");

        if (path.equals("registration.php")) return register(exchange);

        if (api) {
            String userToken = first(query, "token");
            if (path.equals("api/subjects")) return subjectList();
            if (path.equals("api/files")) return files(intParam(query, "subject_id", null));
            if (parts.length == 3 && parts[1].equals("tests")) {
                int fileCode = parseInt(parts[2], "fileCode");
                return page(filter(q -> q.fileCode() == fileCode), query);
            }
            if (path.equals("api/subject/test")) {
                int subjectId = intParam(query, "subject_id", null);
                return page(filter(q -> q.subjectId() == subjectId), query);
            }
            if (parts.length == 3 && parts[1].equals("rand")) return random(parseInt(parts[2], "count"));
            if (path.equals("api/search")) return search(first(query, "search"));
            if (path.equals("api/statistic/store/android")) return storeStatistic(userToken, query);
            return errors(userToken); // api/test/errors
        }
        switch (path) {
            case "controller.php": {
                int code = intParam(query, "code", null);
                return page(filter(q -> q.fileCode() == code), query);
            }
            case "exit.php":
                logouts.add(first(query, "login"));
                return ok();
            case "examsCreate.php":
                return createExam(query);
            case "getExams.php": {
                ObjectNode out = ok();
                ArrayNode list = out.putArray("exams");
                for (Map<String, Object> exam : exams) {
                    ObjectNode e = list.addObject();
                    for (String key : new String[]{"id", "name", "question_count", "time", "max_result", "file_code"}) {
                        e.putPOJO(key, exam.get(key));
                    }
                }
                return out;
            }
            default: { // storeResult.php
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("user", intParam(query, "user", null));
                result.put("exam_id", intParam(query, "exam_id", null));
                result.put("result", intParam(query, "result", null));
                results.add(Collections.unmodifiableMap(result));
                return ok();
            }
        }
    }

    private static boolean isKnown(String path, String[] parts) {
        switch (path) {
            case "api/subjects": case "api/files": case "api/subject/test": case "api/search":
            case "api/statistic/store/android": case "api/test/errors":
            case "controller.php": case "exit.php": case "examsCreate.php": case "getExams.php":
            case "storeResult.php": case "registration.php":
                return true;
            default:
                return parts.length == 3 && parts[0].equals("api")
                        && (parts[1].equals("tests") || parts[1].equals("rand"));
        }
    }

    // ---- routes ----

    private Object files(int subjectId) {
        ObjectNode out = ok();
        ArrayNode list = out.putArray("data");
        for (JsonNode f : files) {
            if (f.path("subject_id").asInt() != subjectId) continue;
            list.addObject()
                    .put("id", f.path("id").asInt())
                    .put("file_name", f.path("file_name").asText())
                    .put("file_code", f.path("file_code").asInt());
        }
        return out;
    }

    private Object page(List<Question> list, Map<String, List<String>> query) {
        int start = intParam(query, "start", 0);
        int count = intParam(query, "count", list.size());
        if (start < 0 || count < 0) throw new HttpError(400, "start і count не можуть бути від'ємними");
        int from = Math.min(start, list.size());
        int to = (int) Math.min((long) from + count, list.size());
        return questions(list.subList(from, to));
    }

    private Object random(int count) {
        if (count < 0) throw new HttpError(400, "count не може бути від'ємним");
        List<Question> all = new ArrayList<>(questions);
        Collections.shuffle(all, ThreadLocalRandom.current());
        return questions(all.subList(0, Math.min(count, all.size())));
    }

    private Object search(String search) {
        String text = search == null ? "" : search.trim().toLowerCase(Locale.ROOT);
        if (text.isEmpty()) return questions(Collections.<Question>emptyList());
        String[] words = text.split("\\s+");
        return questions(filter(q -> {
            String haystack = q.question().toLowerCase(Locale.ROOT);
            for (String w : words) {
                if (!haystack.contains(w)) return false;
            }
            return true;
        }));
    }

    private Object storeStatistic(String token, Map<String, List<String>> query) {
        Map<Integer, Boolean> parsed = new LinkedHashMap<>();
        for (String value : query.getOrDefault("statistic[]", Collections.<String>emptyList())) {
            int eq = value.indexOf('=');
            String result = eq < 0 ? "" : value.substring(eq + 1);
            if (!result.equals("1") && !result.equals("0")) {
                throw new HttpError(400, "Очікується <id>=<1|0>, отримано: " + value);
            }
            int id = parseInt(value.substring(0, eq), "statistic[]");
            if (!questionsById.containsKey(id)) throw new HttpError(400, "Немає питання " + id);
            parsed.remove(id);
            parsed.put(id, result.equals("1"));
        }
        Map<Integer, Boolean> answers = statistic.computeIfAbsent(token, t -> new LinkedHashMap<>());
        synchronized (answers) {
            parsed.forEach((id, right) -> {
                answers.remove(id); // so the order is that of the latest record
                answers.put(id, right);
            });
        }
        return ok();
    }

    private Object errors(String token) {
        List<Question> wrong = new ArrayList<>();
        getStatistic(token).forEach((id, right) -> {
            if (!right) wrong.add(questionsById.get(id));
        });
        return questions(wrong);
    }

    private Object createExam(Map<String, List<String>> query) {
        String name = first(query, "name");
        if (name == null || name.trim().isEmpty()) throw new HttpError(400, "Немає назви (name)");
        Map<String, Object> exam = new LinkedHashMap<>();
        exam.put("name", name);
        exam.put("group", intParam(query, "group", null));
        exam.put("file_code", intParam(query, "file", null));
        exam.put("time", intParam(query, "time", null));
        exam.put("max_result", intParam(query, "max_result", null));
        exam.put("question_count", intParam(query, "count", null));
        exam.put("id", nextExamId.getAndIncrement()); // only once the request is valid
        exams.add(Collections.unmodifiableMap(exam));
        return ok();
    }

    private Object register(HttpExchange exchange) throws IOException {
        JsonNode body;
        try (InputStream in = exchange.getRequestBody()) {
            body = JSON.readTree(in);
        } catch (IOException e) {
            throw new HttpError(400, "Тіло запиту не є JSON");
        }
        if (body == null || !body.isObject()) throw new HttpError(400, "Очікується JSON-об'єкт");
        Map<String, Object> user = new LinkedHashMap<>();
        for (String key : new String[]{"email", "login", "password", "speciality", "course"}) {
            JsonNode v = body.get(key);
            user.put(key, v == null || v.isNull() ? null : v.asText());
        }
        registrations.add(Collections.unmodifiableMap(user));
        return ok();
    }

    // ---- helpers ----

    private List<Question> filter(java.util.function.Predicate<Question> keep) {
        List<Question> out = new ArrayList<>();
        for (Question q : questions) {
            if (keep.test(q)) out.add(q);
        }
        return out;
    }

    private static ObjectNode questions(List<Question> list) {
        ObjectNode out = ok();
        ArrayNode data = out.putArray("data");
        for (Question q : list) {
            data.addObject()
                    .put("id", q.id())
                    .put("question", q.question())
                    .put("true_answer", q.trueAnswer())
                    .put("wrong_answer", "[" + String.join("|", q.wrongAnswers()) + "]")
                    .put("rating", q.rating());
        }
        return out;
    }

    private ObjectNode subjectList() {
        ObjectNode out = ok();
        ArrayNode list = out.putArray("data");
        for (JsonNode s : subjects) {
            list.addObject().put("id", s.path("id").asInt()).put("name", s.path("name").asText());
        }
        return out;
    }

    private static ObjectNode ok() {
        return JSON.createObjectNode().put("code", 200);
    }

    private static ObjectNode error(int status, String message) {
        return JSON.createObjectNode().put("code", status).put("message", message);
    }

    private static void requireMethod(String method, String expected) {
        if (!method.equals(expected)) throw new HttpError(405, "Очікується " + expected);
    }

    /** The token from the "token: Bearer <t>" header, or null when missing, empty or "null". */
    private static String headerToken(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("token");
        if (header == null) return null;
        String token = header.trim().replaceFirst("^Bearer(\\s+|$)", "");
        return isToken(token) ? token : null;
    }

    private static boolean isToken(String token) {
        return token != null && !token.trim().isEmpty() && !token.equals("null");
    }

    private static Map<String, List<String>> parseQuery(String raw) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            out.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return out;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException | IllegalArgumentException e) {
            throw new HttpError(400, "Неправильне кодування запиту: " + s);
        }
    }

    private static String first(Map<String, List<String>> query, String key) {
        List<String> values = query.get(key);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /** An int query parameter; a missing one gives the fallback, or 400 when there is none. */
    private static int intParam(Map<String, List<String>> query, String key, Integer fallback) {
        String value = first(query, key);
        if (value == null) {
            if (fallback == null) throw new HttpError(400, "Немає параметра " + key);
            return fallback;
        }
        return parseInt(value, key);
    }

    private static int parseInt(String value, String name) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new HttpError(400, name + " має бути цілим числом: " + value);
        }
    }

    /** Usage: BackendStub [port, default 8080] [data file, default stubs/backend/data.json]. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/backend/data.json");
        BackendStub stub = new BackendStub(data);
        stub.start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(stub::stop));
        System.out.println("Backend stand-in listening on " + stub.getUrl());
        Thread.currentThread().join();
    }
}
