// Stand-in for Minecraft's text.
package net.minecraft;

import java.util.List;

public record class_2561(String text, List<class_2561> method_10855) {
    public String method_10858(int length) {
        StringBuilder string = new StringBuilder(text);
        method_10855.forEach(sibling -> string.append(sibling.method_10858(length)));
        return string.substring(0, Math.min(length, string.length()));
    }
}
