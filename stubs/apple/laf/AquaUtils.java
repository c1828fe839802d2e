/*
 * Stand-in for Apple's apple.laf.AquaUtils, which only Apple's Java for macOS held:
 * the text antialiasing and orientation helpers that TFAquaMenuPainter calls.
 */
package apple.laf;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

final class AquaUtils {

    private AquaUtils() {
    }

    /** Turns text antialiasing on and returns the hint it replaced. */
    static Object beginFont(final Graphics2D g2d) {
        final Object saved = g2d.getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING);
        g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        return saved;
    }

    /** Puts back the hint that beginFont replaced. */
    static void endFont(final Graphics2D g2d, final Object saved) {
        if (saved != null) {
            g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, saved);
        }
    }

    static boolean isLeftToRight(final Component c) {
        return c.getComponentOrientation().isLeftToRight();
    }
}
