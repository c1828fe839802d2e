/*
 * Stand-in for Apple's apple.laf.AquaMenuPainter, which only Apple's Java for macOS held:
 * the layout rectangles and painting helpers that TFAquaMenuPainter uses, handed on to Swing.
 */
package apple.laf;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;

import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicGraphicsUtils;

class AquaMenuPainter {

    /** The space between the accelerator and the arrow. */
    static final int kAcceleratorArrowSpace = 16;

    protected final Rectangle zeroRect = new Rectangle(0, 0, 0, 0);
    protected final Rectangle r = new Rectangle();
    protected final Rectangle viewRect = new Rectangle();
    protected final Rectangle iconRect = new Rectangle();
    protected final Rectangle textRect = new Rectangle();
    protected final Rectangle acceleratorRect = new Rectangle();
    protected final Rectangle checkIconRect = new Rectangle();
    protected final Rectangle arrowIconRect = new Rectangle();

    /** Fills the item with the selection background while it is armed or a selected menu, else with its own. */
    static void paintBackground(final Graphics g, final JComponent c, final int menuWidth, final int menuHeight, final Color selectionBackground) {
        final ButtonModel model = ((JMenuItem)c).getModel();
        final boolean selected = model.isArmed() || (c instanceof JMenu && model.isSelected());
        g.setColor(selected ? selectionBackground : c.getBackground());
        g.fillRect(0, 0, menuWidth, menuHeight);
    }

    protected void paintIcon(final Graphics g, final JComponent c, final Rectangle iconRect, final boolean enabled) {
        final JMenuItem mi = (JMenuItem)c;
        final Icon icon = enabled ? mi.getIcon() : mi.getDisabledIcon();
        if (icon != null) {
            icon.paintIcon(c, g, iconRect.x, iconRect.y);
        }
    }

    protected void drawString(final Graphics g, final String text, final int mnemonic, final int x, final int y, final boolean enabled, final boolean selected) {
        BasicGraphicsUtils.drawString(g, text, mnemonic, x, y);
    }

    /** A size that holds what TFAquaMenuPainter.paintMenuItem lays out. */
    protected Dimension getPreferredMenuItemSize(final JComponent c, final Icon checkIcon, final Icon arrowIcon, final int defaultTextIconGap, final Font acceleratorFont) {
        final JMenuItem mi = (JMenuItem)c;
        final String text = mi.getText();
        final FontMetrics fm = mi.getFontMetrics(mi.getFont());
        final Rectangle view = new Rectangle(Short.MAX_VALUE, Short.MAX_VALUE);
        final Rectangle icon = new Rectangle();
        final Rectangle label = new Rectangle();
        SwingUtilities.layoutCompoundLabel(mi, fm, text, mi.getIcon(), mi.getVerticalAlignment(), SwingConstants.LEFT, mi.getVerticalTextPosition(), mi.getHorizontalTextPosition(), view, icon, label, text == null ? 0 : defaultTextIconGap);
        label.add(icon);
        int width = label.width + defaultTextIconGap;
        int height = label.height;

        final KeyStroke accelerator = mi.getAccelerator();
        if (accelerator != null) {
            final int modifiers = accelerator.getModifiers();
            final String modifierText = modifiers > 0 ? AquaLookAndFeel.getKeyModifiersText(modifiers, AquaUtils.isLeftToRight(c)) : "";
            final String keyText = accelerator.getKeyCode() != 0 ? KeyEvent.getKeyText(accelerator.getKeyCode()) : String.valueOf(accelerator.getKeyChar());
            final FontMetrics fmAccel = mi.getFontMetrics(acceleratorFont);
            width += defaultTextIconGap + SwingUtilities.computeStringWidth(fmAccel, modifierText) + kAcceleratorArrowSpace
                    + Math.max(fm.charWidth('M'), SwingUtilities.computeStringWidth(fm, keyText));
            height = Math.max(height, fmAccel.getHeight());
        }

        if (!(mi instanceof JMenu && ((JMenu)mi).isTopLevelMenu())) {
            for (final Icon i : new Icon[] { checkIcon, arrowIcon }) {
                if (i != null) {
                    width += i.getIconWidth();
                    height = Math.max(height, i.getIconHeight());
                }
            }
        }

        final Insets insets = c.getInsets();
        return new Dimension(width + insets.left + insets.right, height + insets.top + insets.bottom);
    }
}
