// Stand-in for Minecraft's scoreboard objective.
package net.minecraft;

public record class_266(class_269 method_1117) {
}
