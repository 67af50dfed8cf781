// Stand-in for Minecraft's ServerAdvancementLoader (class_2989): reads
// data/<ns>/advancement/<path>.json from the classpath, keeping its criteria names.
package net.minecraft;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class class_2989 {
    private final Map<class_2960, class_8779> loaded = new HashMap<>();

    /**
     * Reads the file at first lookup, unlike Minecraft, which only looks among the advancements
     * loaded on reload.
     */
    public class_8779 method_12896(class_2960 id) {
        return loaded.computeIfAbsent(id, class_2989::load);
    }

    private static class_8779 load(class_2960 id) {
        String path = "data/" + id.getNamespace() + "/advancement/" + id.getPath() + ".json";
        try (InputStream in = class_2989.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) return null;
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            return new class_8779(id, json.getAsJsonObject("criteria").keySet());
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
