/*
 * Runs the client mod with no game. The mod is loaded once from its entrypoint list, and each test
 * builds a world with ExampleClient.join, fires end-of-tick events and, on x86-64 only, draws
 * headless ImGui frames whose logged text and simulated clicks act as the player. Assertions read
 * CommandPopupClient's static COMMAND_TO_SEND and SCOREBOARD_PLAYERS, the config held by
 * AutoConfig, and the commands collected in sent. All of this state is static and lasts across
 * tests, so each test sets the player, commands and sidebar it relies on before ticking or
 * drawing.
 */
package uk.co.pelnonia.command_popup;

import static org.junit.jupiter.api.Assertions.*;
import static uk.co.pelnonia.command_popup.client.CommandPopupClient.*;

import example.ExampleClient;
import imgui.*;
import imgui.type.ImInt;
import java.nio.file.*;
import java.util.*;
import me.shedaniel.autoconfig.AutoConfig;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.*;
import net.minecraft.*;
import org.junit.jupiter.api.*;
import uk.co.pelnonia.command_popup.client.CommandPopupClient;
import uk.co.pelnonia.command_popup.config.*;
import xyz.breadloaf.imguimc.Imguimc;

class CommandPopupTest {
    /**
     * Collects every command string handed to the connection of any world made by join; only the
     * sending test clears it before checking.
     */
    static final List<String> sent = new ArrayList<>();
    /**
     * When false, ImGui is never set up and frame fails an assumption, so drawing tests are
     * skipped rather than failed.
     */
    static boolean imgui = System.getProperty("os.arch").equals("amd64");

    @BeforeAll
    static void load() throws Exception {
        ExampleClient.loadMod();
        ClientLifecycleEvents.CLIENT_STARTED.invoker().onClientStarted(class_310.method_1551());
        if (imgui) {
            ImGui.createContext();
            ImGuiIO io = ImGui.getIO();
            io.setIniFilename(null);
            // ImGui needs its font atlas built before the first newFrame; asking for the RGBA32
            // texture data builds it, and the width and height written to the two ImInt are
            // ignored.
            io.getFonts().getTexDataAsRGBA32(new ImInt(), new ImInt());
            io.setDisplaySize(800, 600);
            io.setDeltaTime(1 / 60f);
        }
    }

    static class_638 join(String... sidebarLines) {
        return ExampleClient.join(packet -> sent.add(packet.command()), sidebarLines);
    }

    static void tick(class_638 world) {
        ClientTickEvents.END_WORLD_TICK.invoker().onEndTick(world);
    }

    static ModConfig config() {
        return AutoConfig.getConfigHolder(ModConfig.class).getConfig();
    }

    static void commands(String... commands) {
        config().commands = Arrays.stream(commands).map(command -> {
            CommandConfigItem item = new CommandConfigItem();
            item.command = command;
            return item;
        }).toList();
    }

    // Draws a headless frame through Imguimc, the mouse on the window's row-th item; gives the text shown.
    static String frame(int row, boolean mouseDown) {
        Assumptions.assumeTrue(imgui); // imgui-java's Linux native is for x86-64 only
        // Row 0 puts the mouse at y 37 and row 2 at y 83; row -9 gives y -170, above the window
        // placed at the origin, which lets callers read the window without hovering anything.
        ImGui.getIO().setMousePos(20, 37 + 23 * row);
        ImGui.getIO().setMouseDown(0, mouseDown);
        ImGui.newFrame();
        // Text that ImGui emits while logging goes to the clipboard at logFinish, and
        // getClipboardText returns it.
        ImGui.logToClipboard();
        ImGui.setNextWindowPos(0, 0);
        ImGui.setNextWindowSize(400, 400);
        Imguimc.render();
        ImGui.logFinish();
        ImGui.render();
        return ImGui.getClipboardText();
    }

    /**
     * ImGui buttons fire on release over the item that was pressed, so this draws a hover frame, a
     * pressed frame and a released frame, and returns the last frame's text.
     */
    static String click(int row) {
        frame(row, false);
        frame(row, true);
        return frame(row, false);
    }

    @Test
    void loadingRegistersConfigAndPushesWindowOnStart() {
        assertNotNull(AutoConfig.getConfigHolder(ModConfig.class));
        assertTrue(frame(-9, false).contains("Command Popup"));
    }

    @Test
    void configComesFromFileAndMissingFileGetsEmptyDefault() throws Exception {
        Path file = Path.of("config/command_popup.json");
        // Deleting the file first makes registration take the path that writes a default file.
        Files.deleteIfExists(file);
        new CommandPopupClient().onInitializeClient();
        assertTrue(config().commands.isEmpty());
        assertTrue(Files.readString(file).contains("\"commands\": []"));
        Files.writeString(file, "{\"commands\": [{\"command\": \"/say hi\"}]}");
        new CommandPopupClient().onInitializeClient();
        assertEquals("/say hi", config().commands.get(0).command);
    }

    @Test
    void windowShowsStateAndQueuesPlainCommand() {
        class_310.method_1551().field_1724 = null;
        assertTrue(frame(-9, false).contains("Not in game"));
        join();
        commands();
        assertTrue(frame(-9, false).contains("No commands found"));
        // Row 0 is expected to be /say hi, so the null and empty entries must get no row.
        commands(null, "", "/say hi");
        click(0);
        assertEquals("/say hi", COMMAND_TO_SEND);
    }

    @Test
    void playerHeaderHasButtonPerPlayerAndExpandsOnlyPlayer() {
        join("Steve +1");
        commands("/msg {{player}} {{scoreboard_player}}");
        // join always adds a player named Player, so expanding the header fills {{player}} but
        // leaves {{scoreboard_player}}; row 2 is then expected to be Steve's button.
        assertTrue(click(0).contains("/msg Player {{scoreboard_player}}"));
        click(2);
        assertEquals("/msg Steve {{scoreboard_player}}", COMMAND_TO_SEND);
    }

    @Test
    void scoreboardHeaderHasButtonPerSidebarPlayer() {
        // The tick fills SCOREBOARD_PLAYERS from the sidebar before any frame is drawn.
        tick(join("Steve +1", "Alex -4"));
        commands("/spectate {{scoreboard_player}}");
        assertTrue(click(0).contains("/spectate Steve"));
        click(2);
        assertEquals("/spectate Alex", COMMAND_TO_SEND);
    }

    @Test
    void sidebarPlayersMatchOnlinePlayersAndAreTintedByTime() {
        class_638 world = join("Notch", "A +0", "B -3.5", "C +9", "D -2.5", "E - +2.5 -", "Herobrine 1");
        join("Notch", "A", "B", "C", "D", "E"); // Herobrine goes offline
        tick(world);
        tick(world);
        assertEquals(List.of("Notch", "A", "B", "C", "D", "E"), SCOREBOARD_PLAYERS.stream().map(p -> p.name).toList());
        int[] colours = SCOREBOARD_PLAYERS.stream().mapToInt(p -> p.color).toArray();
        int halfWay = class_5253.class_5254.method_48780(0.5f, -16776961, -16711936);
        // halfWay, the 0.5 blend of A's and C's expected colours, is expected for B; D's colour is
        // only checked to equal E's.
        assertArrayEquals(new int[] {-65536, -16776961, halfWay, -16711936, colours[5]}, Arrays.copyOf(colours, 5));
        // With no sidebar slot left, the next tick is expected to empty the list.
        world.method_8428().slots.clear();
        tick(world);
        assertTrue(SCOREBOARD_PLAYERS.isEmpty());
    }

    @Test
    void tickSendsQueuedCommandWithoutSlashAndDropsItWithoutPlayer() {
        class_638 world = join();
        sent.clear();
        COMMAND_TO_SEND = "/say hi";
        tick(world);
        // The second tick sends nothing more, so a queued command goes out once.
        tick(world);
        COMMAND_TO_SEND = "say bye";
        tick(world);
        class_310.method_1551().field_1724 = null;
        COMMAND_TO_SEND = "/lost";
        // With no player, the queued command is dropped without being sent and the queue is reset
        // to empty.
        tick(world);
        assertEquals("", COMMAND_TO_SEND);
        assertEquals(List.of("say hi", "say bye"), sent);
    }

    @Test
    void parseTimeToMillisReadsMinutesAndSeconds() {
        // 1:02.5 is 1 × 60000 + 2.5 × 1000 = 62500 ms; a bare 2.5 counts as seconds.
        assertEquals(62500, parseTimeToMillis("1:02.5"));
        assertEquals(2500, parseTimeToMillis("2.5"));
        assertThrows(NumberFormatException.class, () -> parseTimeToMillis("fast"));
    }
}
