/*
 * Draws an ImGui window with one button per configured command; a click only stores the button's
 * text in CommandPopupClient.COMMAND_TO_SEND for the tick handler to send. Commands containing
 * {{player}} expand under a collapsible header into one button per player-list name. Commands
 * containing {{scoreboard_player}} expand into one tinted button per SCOREBOARD_PLAYERS entry.
 */
package uk.co.pelnonia.command_popup.screen;

import imgui.ImGui;
import imgui.flag.ImGuiCol;
import imgui.flag.ImGuiWindowFlags;

import me.shedaniel.autoconfig.AutoConfig;

import net.minecraft.class_310;
import net.minecraft.class_640;
import net.minecraft.class_746;

import uk.co.pelnonia.command_popup.client.CommandPopupClient;
import uk.co.pelnonia.command_popup.client.ScoreboardPlayer;
import uk.co.pelnonia.command_popup.config.CommandConfigItem;
import uk.co.pelnonia.command_popup.config.ModConfig;

import xyz.breadloaf.imguimc.interfaces.Renderable;
import xyz.breadloaf.imguimc.interfaces.Theme;
import xyz.breadloaf.imguimc.theme.ImGuiDarkTheme;

public class CommandPopupWindow implements Renderable {
    @Override
    public String getName() {
        return "Command Popup";
    }

    final private Theme theme = new ImGuiDarkTheme();

    @Override
    public Theme getTheme() {
        return this.theme;
    }

    @Override
    public void render() {
        // Matched by the single end call at the bottom, which both branches reach.
        ImGui.begin(getName(), ImGuiWindowFlags.NoDocking);
        if (class_310.method_1551().field_1724 instanceof class_746 clientPlayerEntity) {

            // Fetched on every render, so edits to the held config show on the next frame.
            ModConfig config = AutoConfig.getConfigHolder(ModConfig.class).getConfig();

            if(config.commands.isEmpty()){
                ImGui.text("No commands found, add commands on the mod config screen.");
            }

            for(CommandConfigItem command : config.commands){
                // Blank entries draw nothing, and the text above shows only when the list itself
                // is empty.
                if (command.command == null || command.command.isEmpty()) {
                    continue;
                }

                // {{player}} is tested first, so a command with both placeholders expands only
                // {{player}}.
                if(command.command.contains("{{player}}")) {
                    if (ImGui.collapsingHeader(command.command)) {
                        for (class_640 player : clientPlayerEntity.field_3944.method_2880()) {
                            // Every occurrence is replaced, e.g. "/tp {{player}} {{player}}" for
                            // Steve becomes "/tp Steve Steve".
                            String cmd = command.command.replace("{{player}}", player.method_2966().getName());
                            if (ImGui.button(cmd)) {
                                CommandPopupClient.COMMAND_TO_SEND = cmd;
                            }
                        }
                    }
                } else if(command.command.contains("{{scoreboard_player}}")){
                    if (ImGui.collapsingHeader(command.command)) {
                        // Already in descending score order.
                        for (ScoreboardPlayer scoreboardPlayer : CommandPopupClient.SCOREBOARD_PLAYERS) {
                            String cmd = command.command.replace("{{scoreboard_player}}", scoreboardPlayer.name);
                            // Tint the button with the player's colour
                            ImGui.pushStyleColor(ImGuiCol.Button, scoreboardPlayer.color);

                            if (ImGui.button(cmd)) {
                                CommandPopupClient.COMMAND_TO_SEND = cmd;
                            }
                            // Pops this button's colour whether or not it was clicked, keeping
                            // pushes and pops paired.
                            ImGui.popStyleColor();
                        }
                    }
                } else if(ImGui.button(command.command)){
                    CommandPopupClient.COMMAND_TO_SEND = command.command;
                }
            }
        } else {
            ImGui.text("Not in game");
        }
        ImGui.end();
    }
}
