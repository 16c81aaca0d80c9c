/*
 * Name and packed colour for one matched sidebar row.
 */
package uk.co.pelnonia.command_popup.client;

public class ScoreboardPlayer {
    public String name;
    public int color;
}
