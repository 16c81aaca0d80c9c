// Stand-in for Minecraft's client world.
package net.minecraft;

public record class_638(class_269 method_8428) {
}
