// Example game client, standing in for Minecraft and the Fabric loader.
package example;

import java.io.InputStreamReader;
import java.util.*;
import java.util.function.Consumer;

import com.google.gson.*;
import com.mojang.authlib.GameProfile;

import imgui.app.Application;

import net.fabricmc.api.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.*;
import net.minecraft.*;

import xyz.breadloaf.imguimc.Imguimc;

public class ExampleClient extends Application {
    private static String[] sidebarLines;
    private class_638 world;

    public static void main(String[] args) throws Exception {
        sidebarLines = args;
        loadMod();
        launch(new ExampleClient());
    }

    public static void loadMod() throws ReflectiveOperationException {
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(ExampleClient.class.getResourceAsStream("/fabric.mod.json")))
                .getAsJsonObject().getAsJsonObject("entrypoints");
        // Unlike the Fabric loader, which also accepts object entries and treats a missing main or
        // client list as empty, this reads each entry as a plain class name and needs both lists
        // to be present.
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
        }
    }

    // Each sidebar line is a player's score whose team suffix has the line's other words as siblings.
    public static class_638 join(Consumer<class_7472> server, String... sidebarLines) {
        class_269 scoreboard = new class_269();
        class_266 sidebar = new class_266(scoreboard);
        List<class_640> players = new ArrayList<>(List.of(new class_640(new GameProfile("Player"))));
        List<class_9011> scores = new ArrayList<>();
        for (int i = 0; i < sidebarLines.length; i++) {
            String[] words = sidebarLines[i].split("(?= )");
            players.add(new class_640(new GameProfile(words[0])));
            scores.add(new class_9011(words[0], sidebarLines.length - i, null));
            List<class_2561> pieces = Arrays.stream(words).skip(1).map(word -> new class_2561(word, List.of())).toList();
            scoreboard.teams.put(words[0], new class_268(new class_2561("", List.of()), new class_2561("", pieces)));
        }
        scoreboard.scores.put(sidebar, scores);
        scoreboard.slots.put(class_8646.field_45157, sidebar);
        class_310.method_1551().field_1724 = new class_746(new class_634(players, server));
        return new class_638(scoreboard);
    }

    @Override
    protected void preRun() {
        ClientLifecycleEvents.CLIENT_STARTED.invoker().onClientStarted(class_310.method_1551());
        world = join(packet -> System.out.println("Sent command: " + packet.command()), sidebarLines);
    }

    @Override
    public void process() {
        Imguimc.render();
        ClientTickEvents.END_WORLD_TICK.invoker().onEndTick(world);
    }
}
