/*
 * One configured command, optionally holding a player placeholder.
 */
package uk.co.pelnonia.command_popup.config;

public class CommandConfigItem {
    public String command;
}
