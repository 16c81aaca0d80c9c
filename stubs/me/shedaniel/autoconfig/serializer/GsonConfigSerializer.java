// Stand-in for Cloth Config's Gson serializer.
package me.shedaniel.autoconfig.serializer;

import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

public class GsonConfigSerializer<T extends ConfigData> {
    private final Path path;
    private final Class<T> type;

    public GsonConfigSerializer(Config definition, Class<T> type) {
        // The path is relative to the working directory here, whereas Cloth Config uses the
        // loader's config folder.
        this.path = Path.of("config", definition.name() + ".json");
        this.type = type;
    }

    public T load() {
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        try {
            if (Files.exists(path)) {
                return gson.fromJson(Files.readString(path), type);
            }
            T config = type.getDeclaredConstructor().newInstance();
            Files.createDirectories(path.getParent());
            Files.writeString(path, gson.toJson(config));
            return config;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
