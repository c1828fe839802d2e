/*
 * Stand-in for Apple's apple.laf.AquaMenuPainterClient, which only Apple's Java for macOS held:
 * the delegate that TFAquaMenuPainter asks to paint an item's background.
 */
package apple.laf;

import java.awt.Graphics;

import javax.swing.JComponent;

public interface AquaMenuPainterClient {

    void paintBackground(Graphics g, JComponent c, int menuWidth, int menuHeight);
}
