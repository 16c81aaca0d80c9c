// Stand-in for Minecraft's scoreboard display slots.
package net.minecraft;

public enum class_8646 {
    field_45157
}
