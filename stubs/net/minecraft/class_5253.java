// Stand-in for Minecraft's colour helper.
package net.minecraft;

public class class_5253 {
    public static class class_5254 {
        public static int method_48780(float delta, int from, int to) {
            int blend = 0;
            for (int shift = 0; shift < 32; shift += 8) {
                int start = from >>> shift & 255;
                // Truncates toward zero; Minecraft floors.
                blend |= (start + (int) (delta * ((to >>> shift & 255) - start))) << shift;
            }
            return blend;
        }
    }
}
