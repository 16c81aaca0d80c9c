/*
 * AutoConfig data saved under the mod ID by the Gson serializer; the window rereads this command
 * list on every render.
 */
package uk.co.pelnonia.command_popup.config;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

import uk.co.pelnonia.command_popup.CommandPopup;

@Config(name = CommandPopup.MOD_ID)
public class ModConfig implements ConfigData {
    public List<CommandConfigItem> commands = new ArrayList<>();
}
