/*
 * Registers the config and pushes the popup window once the client starts. At the end of every
 * world tick it does two jobs: it sends any command the window left in COMMAND_TO_SEND, then
 * rebuilds SCOREBOARD_PLAYERS from the sidebar objective for the window's tinted buttons. These
 * two static fields are the only link between the window and this handler.
 */
package uk.co.pelnonia.command_popup.client;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_2561;
import net.minecraft.class_266;
import net.minecraft.class_268;
import net.minecraft.class_269;
import net.minecraft.class_310;
import net.minecraft.class_5253;
import net.minecraft.class_640;
import net.minecraft.class_746;
import net.minecraft.class_7472;
import net.minecraft.class_8646;
import net.minecraft.class_9011;

import uk.co.pelnonia.command_popup.config.ModConfig;
import uk.co.pelnonia.command_popup.screen.CommandPopupWindow;

import xyz.breadloaf.imguimc.Imguimc;

public class CommandPopupClient implements ClientModInitializer {
    /**
     * Set by the window on a click and consumed at most once per world tick; a later click before
     * the tick replaces an earlier one, and "" means nothing is pending.
     */
    public static String COMMAND_TO_SEND = "";
    /**
     * Cleared and refilled every world tick, so it stays empty while the display slot below has no
     * objective.
     */
    public static List<ScoreboardPlayer> SCOREBOARD_PLAYERS = new ArrayList<>();

    @Override
    public void onInitializeClient() {
        AutoConfig.register(ModConfig.class, GsonConfigSerializer::new);

        ClientLifecycleEvents.CLIENT_STARTED.register(client -> {
            // Push our renderable
            Imguimc.pushRenderable(new CommandPopupWindow());
        });

        ClientTickEvents.END_WORLD_TICK.register(clientWorld -> {
            if(COMMAND_TO_SEND != null && !Objects.equals(COMMAND_TO_SEND, "")){
                if (class_310.method_1551().field_1724 instanceof class_746 clientPlayer) {
                    // Command packets are sent without the leading slash
                    if (COMMAND_TO_SEND.startsWith("/")) {
                        clientPlayer.field_3944.method_52787(new class_7472(COMMAND_TO_SEND.substring(1)));
                    } else {
                        clientPlayer.field_3944.method_52787(new class_7472(COMMAND_TO_SEND));
                    }
                }
                // Reset whether or not a player was present, so a pending command is dropped
                // rather than retried on later ticks.
                COMMAND_TO_SEND = "";
            }

            SCOREBOARD_PLAYERS.clear();
            class_266 sidebar = clientWorld.method_8428().method_1189(class_8646.field_45157);
            if (sidebar != null) {
                getScoreboardPlayers(sidebar);
            }
        });
    }

    /**
     * Adds one entry for each sidebar score whose text contains a name from the connection's
     * player list, in descending score order.
     */
    public static void getScoreboardPlayers(class_266 objective) {

        // Rebuilt on each call; with no player the list is empty, so no entry can match and
        // nothing is added.
        List<String> allPlayers = new ArrayList<>();
        if (class_310.method_1551().field_1724 instanceof class_746 clientPlayerEntity) {
            for (class_640 player : clientPlayerEntity.field_3944.method_2880()) {
                allPlayers.add(player.method_2966().getName());
            }
        }

        class_269 scoreboard = objective.method_1117();
        Collection<class_9011> sidebarEntriesRaw = scoreboard.method_1184(objective);
        // Higher scores come first, e.g. scores 3, 10, 7 become 10, 7, 3, which is the order the
        // buttons appear in.
        class_9011[] sidebarEntriesRawSorted = sidebarEntriesRaw.stream()
                .sorted((a, b) -> b.comp_2128() - a.comp_2128()).toArray(class_9011[]::new);

        for (int i = 0; i < sidebarEntriesRawSorted.length; i++) {
            class_9011 scoreboardEntry = sidebarEntriesRawSorted[i];

            class_268 team = scoreboard.method_1164(scoreboardEntry.comp_2127());
            class_2561 txt = class_268.method_1142(team, scoreboardEntry.method_55387());
            // Flattens two levels: each child of txt followed by that child's own children; txt
            // itself and deeper levels are not searched.
            List<class_2561> parts = new ArrayList<>();
            for (class_2561 part : txt.method_10855()) {
                parts.add(part);
                parts.addAll(part.method_10855());
            }

            // A part matches only when its whole trimmed text equals a listed name, so a name
            // sharing a part with other characters is missed; the first match wins.
            class_2561 playerNamePart = parts.stream().filter(x -> {
                String str = x.method_10858(32).trim();
                return allPlayers.contains(str);
            }).findFirst().orElse(null);

            // Entries without a matching name are skipped, so the list can be shorter than the
            // sidebar.
            if (playerNamePart != null) {
                ScoreboardPlayer scoreboardPlayer = new ScoreboardPlayer();

                scoreboardPlayer.name = playerNamePart.method_10858(32).trim();

                // The first piece that is + or - then M:SS.SSS or SS.SSS is read as a time difference.
                // Its sign is dropped, so -2.5 and +2.5 give the same colour.
                class_2561 timeDiffPart = parts.stream().filter(x -> {
                    String str = x.method_10858(32).trim();
                    return str.matches("[+-](\\d+:)?\\d+(\\.\\d+)?");
                }).findFirst().orElse(null);

                if (timeDiffPart != null) {
                    // The regex guarantees a leading sign, so substring(1) leaves a form
                    // parseTimeToMillis accepts.
                    String timeDiffString = timeDiffPart.method_10858(32).trim().substring(1);

                    int timeDiff = parseTimeToMillis(timeDiffString);
                    // Scales so 7000 ms maps to 1, e.g. "+2.5" gives 2500 / 7000 ≈ 0.357; anything
                    // at or beyond 7000 ms clamps to 1.
                    float timeDiff01 = timeDiff / 7000.0f;
                    timeDiff01 = Math.clamp(timeDiff01,0.0f,1.0f);
                    scoreboardPlayer.color = class_5253.class_5254.method_48780(timeDiff01, -16776961, -16711936);
                } else {
                    // Rows with a name but no time difference get this fixed colour.
                    scoreboardPlayer.color = -65536;
                }

                SCOREBOARD_PLAYERS.add(scoreboardPlayer);
            }
        }
    }

    /**
     * Converts an unsigned M:SS.SSS or SS.SSS string to whole milliseconds, e.g. "1:02.5" splits
     * into 1 minute and 2.5 s, giving 62.5 s and 62500.
     */
    public static int parseTimeToMillis(String timeStr) {
        double seconds;

        if (timeStr.contains(":")) {
            // Format is M:SS.SSS
            String[] parts = timeStr.split(":");
            int minutes = Integer.parseInt(parts[0]);
            double sec = Double.parseDouble(parts[1]);
            seconds = minutes * 60 + sec;
        } else {
            // Format is SS.SSS
            seconds = Double.parseDouble(timeStr);
        }

        // Rounds before narrowing, so 2.4996 s gives 2500 rather than 2499.
        return (int) Math.round(seconds * 1000.0);
    }
}
