/*
 * Common initializer that does nothing; it only holds the mod identifier.
 */
package uk.co.pelnonia.command_popup;

import net.fabricmc.api.ModInitializer;

public class CommandPopup implements ModInitializer {
    public static final String MOD_ID = "command_popup";
    @Override
    public void onInitialize() {}
}
