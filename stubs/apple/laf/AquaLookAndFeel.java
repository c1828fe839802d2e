/*
 * Stand-in for Apple's apple.laf.AquaLookAndFeel, which only Apple's Java for macOS held:
 * only the Mac modifier glyphs that TFAquaMenuPainter draws beside an accelerator.
 */
package apple.laf;

import java.awt.event.InputEvent;

public class AquaLookAndFeel {

    /**
     * Returns the glyphs of the modifiers, old masks or _DOWN_MASK values alike:
     * control, option (alt or alt graph), shift, command; reversed right to left.
     */
    static String getKeyModifiersText(final int modifiers, final boolean isLeftToRight) {
        final StringBuilder glyphs = new StringBuilder();
        if ((modifiers & (InputEvent.CTRL_MASK | InputEvent.CTRL_DOWN_MASK)) != 0) {
            glyphs.append('\u2303');
        }
        if ((modifiers & (InputEvent.ALT_MASK | InputEvent.ALT_DOWN_MASK
                | InputEvent.ALT_GRAPH_MASK | InputEvent.ALT_GRAPH_DOWN_MASK)) != 0) {
            glyphs.append('\u2325');
        }
        if ((modifiers & (InputEvent.SHIFT_MASK | InputEvent.SHIFT_DOWN_MASK)) != 0) {
            glyphs.append('\u21E7');
        }
        if ((modifiers & (InputEvent.META_MASK | InputEvent.META_DOWN_MASK)) != 0) {
            glyphs.append('\u2318');
        }
        return isLeftToRight ? glyphs.toString() : glyphs.reverse().toString();
    }
}
