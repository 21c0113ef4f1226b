package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * The stub backend's state: the tables of seed.json (agents, users, merchants, terminals, trades,
 * notices, bankCards, balances, agreements, versions) as lists of JSON rows, its "settings"
 * object, and the signed-in sessions. Every start reads the seed afresh; handlers read and change
 * the rows in place and hold the store's lock (synchronized on it) while they do.
 */
public final class Store {

    /** System property that names another seed file. */
    public static final String SEED_PROPERTY = "stubserver.seed";
    static final String SEED_PATH = "stubs/server/seed.json";

    private final JsonObject data;
    private final Map<String, String> sessions = new HashMap<>();
    private String lastToken;

    Store(JsonObject data) {
        this.data = data;
    }

    /**
     * The seed named by -Dstubserver.seed, else stubs/server/seed.json of the project, with the
     * tables of each seed-*.json beside it added (a file's own rows; "settings" objects merge).
     */
    public static Store load() throws IOException {
        File seed = seedFile();
        JsonObject data = read(seed);
        File[] parts = seed.getParentFile().listFiles((d, n) -> n.startsWith("seed-") && n.endsWith(".json"));
        if (parts != null) {
            java.util.Arrays.sort(parts);
            for (File part : parts) {
                for (Map.Entry<String, JsonElement> e : read(part).entrySet()) {
                    JsonElement have = data.get(e.getKey());
                    if (have != null && have.isJsonArray() && e.getValue().isJsonArray()) {
                        have.getAsJsonArray().addAll(e.getValue().getAsJsonArray());
                    } else if (have != null && have.isJsonObject() && e.getValue().isJsonObject()) {
                        for (Map.Entry<String, JsonElement> f : e.getValue().getAsJsonObject().entrySet()) {
                            have.getAsJsonObject().add(f.getKey(), f.getValue());
                        }
                    } else {
                        data.add(e.getKey(), e.getValue());
                    }
                }
            }
        }
        return new Store(data);
    }

    private static JsonObject read(File f) throws IOException {
        try (Reader reader = Files.newBufferedReader(f.toPath(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /** Looks for the seed from the working directory up, then from the compiled classes up. */
    static File seedFile() throws IOException {
        String named = System.getProperty(SEED_PROPERTY);
        if (named != null) return new File(named);
        List<File> starts = new ArrayList<>();
        starts.add(new File(System.getProperty("user.dir")).getAbsoluteFile());
        try {
            starts.add(new File(Store.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        } catch (Exception ignored) {
            // no code source: the working directory is the only start
        }
        for (File dir : starts) {
            for (File d = dir; d != null; d = d.getParentFile()) {
                File f = new File(d, SEED_PATH);
                if (f.isFile()) return f;
            }
        }
        throw new IOException("seed not found: " + SEED_PATH + " (set -D" + SEED_PROPERTY + ")");
    }

    /** The live rows of a table; an unknown table is created empty. */
    public synchronized List<JsonObject> rows(String table) {
        JsonArray array = data.getAsJsonArray(table);
        if (array == null) {
            array = new JsonArray();
            data.add(table, array);
        }
        List<JsonObject> out = new ArrayList<>(array.size());
        for (JsonElement e : array) out.add(e.getAsJsonObject());
        return out;
    }

    public synchronized List<JsonObject> where(String table, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows(table)) {
            if (filter.test(row)) out.add(row);
        }
        return out;
    }

    /** The first row whose field equals value, or null. */
    public synchronized JsonObject find(String table, String field, String value) {
        if (value == null) return null;
        for (JsonObject row : rows(table)) {
            if (value.equals(str(row, field))) return row;
        }
        return null;
    }

    /**
     * A new sub-agent of parent, not yet inserted: numbered after the highest agent number, its
     * node, level, top agent and team taken from parent, enabled, created today.
     */
    public synchronized JsonObject newSubAgent(JsonObject parent, String agentName, String mobilephone) {
        long max = 0;
        for (JsonObject a : rows("agents")) {
            try {
                max = Math.max(max, Long.parseLong(str(a, "agentNo")));
            } catch (NumberFormatException ignored) {
                // not a numbered agent
            }
        }
        String agentNo = String.valueOf(max + 1);
        JsonObject agent = new JsonObject();
        agent.addProperty("agentNo", agentNo);
        agent.addProperty("agentName", agentName);
        agent.addProperty("parentNo", str(parent, "agentNo"));
        agent.addProperty("agentNode", str(parent, "agentNode") + "-" + agentNo);
        agent.addProperty("agentLevel", parent.get("agentLevel").getAsInt() + 1);
        agent.addProperty("oneAgentNo", str(parent, "oneAgentNo"));
        agent.addProperty("oneLevelId", str(parent, "oneLevelId"));
        agent.addProperty("parentId", String.valueOf(rows("agents").indexOf(parent) + 1));
        agent.addProperty("teamId", str(parent, "teamId"));
        agent.addProperty("status", "1");
        agent.addProperty("lowerStatus", "1");
        agent.addProperty("toBeSetStatus", "0");
        agent.addProperty("mobilephone", mobilephone);
        agent.addProperty("createDate", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
        return agent;
    }

    public synchronized void insert(String table, JsonObject row) {
        rows(table);
        data.getAsJsonArray(table).add(row);
    }

    public synchronized boolean delete(String table, JsonObject row) {
        JsonArray array = data.getAsJsonArray(table);
        return array != null && array.remove(row);
    }

    /** An object under "settings" (publicData, agentCourse, merchantParams ...), or null. */
    public synchronized JsonElement setting(String name) {
        JsonObject settings = data.getAsJsonObject("settings");
        return settings == null ? null : settings.get(name);
    }

    // ---- agents: a tree by parentNo, agentNode is the path from the top agent

    public synchronized JsonObject agent(String agentNo) {
        return find("agents", "agentNo", agentNo);
    }

    /** The agents directly under agentNo. */
    public synchronized List<JsonObject> subAgents(String agentNo) {
        return where("agents", a -> agentNo.equals(str(a, "parentNo")));
    }

    /** The agent and every agent below it. */
    public synchronized List<JsonObject> team(String agentNo) {
        JsonObject top = agent(agentNo);
        if (top == null) return Collections.emptyList();
        String node = str(top, "agentNode");
        return where("agents", a -> str(a, "agentNode").equals(node) || str(a, "agentNode").startsWith(node + "-"));
    }

    // ---- sessions: login hands out a token; a request names it or the last login is taken

    public synchronized String signIn(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, str(user, "userId"));
        lastToken = token;
        return token;
    }

    /** The user of the token, or of the last login when token is null; null if neither holds. */
    public synchronized JsonObject sessionUser(String token) {
        String userId = sessions.get(token == null ? lastToken : token);
        return userId == null ? null : find("users", "userId", userId);
    }

    // ---- row helpers

    /** A field as text: "" when missing or null. */
    public static String str(JsonObject row, String field) {
        JsonElement e = row == null ? null : row.get(field);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static boolean bool(JsonObject row, String field) {
        JsonElement e = row == null ? null : row.get(field);
        return e != null && e.isJsonPrimitive() && ("true".equals(e.getAsString()) || "1".equals(e.getAsString()));
    }

    /** Rows of page pageNo (from 1) of pageSize rows; past the end an empty list. */
    public static <T> List<T> page(List<T> all, int pageNo, int pageSize) {
        if (pageSize <= 0) return new ArrayList<>(all);
        int from = Math.max(0, (Math.max(1, pageNo) - 1) * pageSize);
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }
}
