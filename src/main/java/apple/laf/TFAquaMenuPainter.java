/*
 * Paints Aqua-style menu items and menus with the label forced to the left, and leaves out the
 * check and arrow icons for top-level menus. paintMenuItem builds the accelerator strings, clears
 * the shared rectangles with resetRects and has layoutMenuItem fill them in. It then draws the
 * icon, check, accelerator, text and arrow in that order, and finally restores the graphics font
 * and color. The rectangles are inherited fields of the single shared instance, so every paint
 * reuses and overwrites them. isNotTopLevelMenu decides whether the check and arrow columns exist
 * at all.
 */
package apple.laf;

import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicHTML;
import javax.swing.text.View;

/**
 * Menu painter that lays out the label left-aligned and skips the check
 * and arrow icons for top-level menus.
 */
class TFAquaMenuPainter extends AquaMenuPainter {
    /**
     * The single painter shared by the menu and menu item UI delegates.
     */
    static TFAquaMenuPainter instance = new TFAquaMenuPainter();
    
    protected void paintMenuItem(
        final AquaMenuPainterClient a,
        final Graphics g, final JComponent c,
        final Icon checkIcon, final Icon arrowIcon,
        final Color background, final Color foreground,
        final Color disabledForeground, final Color acceleratorForeground,
        final int defaultTextIconGap, final Font acceleratorFont)
    {        
        final Graphics2D g2d = (Graphics2D)g;
        final Object savedAAVText = AquaUtils.beginFont(g2d);
        
        final JMenuItem mi = (JMenuItem)c;
        final ButtonModel model = mi.getModel();
 
        final int menuWidth = mi.getWidth();        
        final int menuHeight = mi.getHeight();
        
        final Insets i = c.getInsets();
        resetRects();
        
        viewRect.setBounds(0, 0, menuWidth, menuHeight);
        viewRect.x += i.left;
        viewRect.y += i.top;
        // Because x already holds the left inset, this subtracts both side insets: a 200-pixel
        // item with left inset 5 and right inset 7 gets a view 188 wide.
        viewRect.width -= (i.right + viewRect.x);
        viewRect.height -= (i.bottom + viewRect.y);
        
        final Font savedFont = g.getFont();
        final Color savedColor = g.getColor();
        final Font f = c.getFont();
        g.setFont(f);
        final FontMetrics fm = g.getFontMetrics(f);
        final FontMetrics fmAccel = g.getFontMetrics(acceleratorFont);
		
		// TFAquaMenuUI makes its menus non-opaque, so their background is not filled here.
		if (c.isOpaque()) a.paintBackground(g, c, menuWidth, menuHeight);
        
        final String text;
        KeyStroke accelerator = mi.getAccelerator();
        
        String acceleratorModifierText = "";
        String acceleratorKeyText = "";
        
        boolean isLeftToRight = AquaUtils.isLeftToRight(c);        
		
		if (accelerator != null) {
            int modifiers = accelerator.getModifiers();
            if (modifiers > 0) {
                acceleratorModifierText = AquaLookAndFeel.getKeyModifiersText(modifiers, isLeftToRight);
            }
            
            int keyCode = accelerator.getKeyCode();
            // A zero key code means the stroke was built from a typed character, so that character
            // is shown instead of a key name.
            if (keyCode != 0) {
                acceleratorKeyText = KeyEvent.getKeyText (keyCode);
            } else acceleratorKeyText += accelerator.getKeyChar();
        }
        
        // The text-icon gap drops to 0 for items without text, while the same default gap is still
        // passed as the shift applied to the whole label.
        text = layoutMenuItem(mi, fm, mi.getText(), fmAccel, acceleratorKeyText, acceleratorModifierText, mi.getIcon(), checkIcon, arrowIcon, mi.getVerticalAlignment(), mi.getHorizontalAlignment(), mi.getVerticalTextPosition(), mi.getHorizontalTextPosition(), viewRect, iconRect, textRect, acceleratorRect, checkIconRect, arrowIconRect, mi.getText() == null ? 0 : defaultTextIconGap, defaultTextIconGap);
        
        Container parent = mi.getParent();
        // Climbs to the enclosing popup; an item whose popup is hidden paints as disabled even
        // when its model is enabled.
        while(parent != null && !(parent instanceof JPopupMenu)) {
            parent = parent.getParent();
        }
        final boolean enabled = model.isEnabled() && ((parent == null) || parent.isVisible());
        
        if (mi.getIcon() != null) {
            paintIcon(g, c, iconRect, enabled);
        }
        
        boolean isSelected = false;
                
        // Armed items, and menus that are selected, use the selection color and set isSelected for
        // the later drawString calls.
        if (!enabled) {
            g.setColor(disabledForeground);
        } else if ((model.isArmed() || (c instanceof JMenu && model.isSelected()))) {
            g.setColor(acceleratorForeground);
            isSelected = true;
        } else {
        	g.setColor(mi.getForeground());
        }
        if (checkIcon != null) paintCheck(g, c, checkIcon);
		// Because this branch is empty, the accelerator is drawn only when there is key text;
		// modifiers are never drawn on their own.
		if ((acceleratorKeyText == null) || acceleratorKeyText.equals("")) {
        } else {
            // The baseline uses the ascent of the item font, not the accelerator font.
            int yAccel = acceleratorRect.y + fm.getAscent();
            if (acceleratorModifierText.equals("")) {
                g.drawString(acceleratorKeyText, acceleratorRect.x, yAccel);
			} else {
				int modifiers = accelerator.getModifiers();
                int mnemonic = 0;
                // A non-zero mnemonic is passed to drawString only when AltGraph is among the
                // modifiers.
                if ((modifiers & InputEvent.ALT_GRAPH_MASK) > 0) {
                    mnemonic = 0x2325;
                }
                // This uses the same minimum width of 'M' that layoutMenuItem reserves, so the key
                // column matches the laid-out box.
                int widthAccel = Math.max(fm.charWidth('M'), SwingUtilities.computeStringWidth(fm, acceleratorKeyText));
                
                if (isLeftToRight) {
                    g.setFont(acceleratorFont);
                    drawString(g, acceleratorModifierText, mnemonic, acceleratorRect.x, yAccel, enabled, isSelected);
                    g.setFont(f);
                    // In left-to-right layout the modifiers start at the box's left edge. The key
                    // starts widthAccel plus the arrow spacing before the right edge, so keys
                    // narrower than 'M' sit at the left of their column.
                    g.drawString(acceleratorKeyText, acceleratorRect.x + acceleratorRect.width - kAcceleratorArrowSpace - widthAccel, yAccel);
                } else {
                    // In right-to-left layout the modifiers start after the key column, and the
                    // key is drawn so that it ends at xAccel.
                    int xAccel = acceleratorRect.x + kAcceleratorArrowSpace + widthAccel;
                    g.setFont(acceleratorFont);
                    drawString(g, acceleratorModifierText, mnemonic, xAccel, yAccel, enabled, isSelected);
                    g.setFont(f);
                    g.drawString(acceleratorKeyText, xAccel - fm.stringWidth(acceleratorKeyText), yAccel);
                }
            }
        }
		
		if ((text == null) || text.equals("")) {
        } else {
            // When an HTML view is stored as a client property, it is painted into textRect
            // instead of the plain string.
            View v = (View)c.getClientProperty(BasicHTML.propertyKey);
            if (v != null) {
                v.paint(g, textRect);
            } else {
                drawString(g, text, model.getMnemonic(), textRect.x, textRect.y + fm.getAscent(), enabled, isSelected);
            }
        }
        
        if (arrowIcon != null) {
            if (model.isArmed() || (c instanceof JMenu && model.isSelected())) {
                g.setColor(foreground);
            }
            // Top-level menus get no arrow, matching the zero-sized arrow box that layout gives
            // them.
            if (isNotTopLevelMenu(mi)) {
                arrowIcon.paintIcon(c, g, arrowIconRect.x, arrowIconRect.y);
			}
        }
        // Restores the caller's color and font before ending the font rendering state that was
        // saved at the start.
        g.setColor(savedColor);
        g.setFont(savedFont);
        AquaUtils.endFont(g2d, savedAAVText);
    }
    
    /**
     * Zeroes every layout rectangle before each layout, because layoutMenuItem adds to several x
     * values with += and would otherwise build on the previous item's positions. viewRect is set
     * very large here, but the caller replaces it right afterwards.
     */
    private void resetRects() {
		iconRect.setBounds(this.zeroRect);
		textRect.setBounds(this.zeroRect);
		acceleratorRect.setBounds(this.zeroRect);
		checkIconRect.setBounds(this.zeroRect);
		arrowIconRect.setBounds(this.zeroRect);
        viewRect.setBounds(0, 0, Short.MAX_VALUE, Short.MAX_VALUE);
		r.setBounds(this.zeroRect);
    }
        
    /**
     * Fills the passed rectangles for one item and returns the text unchanged. The label is always
     * laid out left-aligned.
     */
    private String layoutMenuItem(
        final JMenuItem mi, final FontMetrics fm,
        final String text, final FontMetrics fmAccel,
        final String acceleratorText, final String acceleratorModifierText,
        final Icon icon, final Icon checkIcon, final Icon arrowIcon,
        final int verticalAlignment, final int horizontalAlignment,
        final int verticalTextPosition, final int horizontalTextPosition,
        final Rectangle viewRect, final Rectangle iconRect,
        final Rectangle textRect, final Rectangle acceleratorRect,
        final Rectangle checkIconRect, final Rectangle arrowIconRect,
        final int textIconGap, final int menuItemGap)
    {
        /* If a null or empty accelerator text was specified, the
        * accelerator bounds rectangle gets zero size.
        */

        boolean acceleratorTextIsEmpty = (acceleratorText == null) || acceleratorText.equals("");

        // find bounds of the main text
        SwingUtilities.layoutCompoundLabel(mi, fm, text, icon, verticalAlignment, SwingConstants.LEFT, verticalTextPosition, horizontalTextPosition, viewRect, iconRect, textRect, textIconGap);

        // find bounds of the optional accelerator text
        if (acceleratorTextIsEmpty) {
            acceleratorRect.height = 0;
            acceleratorRect.width = 0;
        } else {
            // The width is the modifier text in the accelerator font, plus the arrow spacing, plus
            // the wider of 'M' and the key text. For example, modifiers 20 wide, 'M' 10 wide and
            // key "A" 8 wide give 30 plus the spacing.
            acceleratorRect.width = SwingUtilities.computeStringWidth(fmAccel, acceleratorModifierText) + kAcceleratorArrowSpace;
            acceleratorRect.width += Math.max(fm.charWidth('M'), SwingUtilities.computeStringWidth(fm, acceleratorText));
            acceleratorRect.height = fmAccel.getHeight();
        }
        
        // For top-level menus the check and arrow boxes keep the zero size set by resetRects, so
        // no space is reserved for them.
        if (isNotTopLevelMenu(mi)) {
            // find bounds of optional checkIcon
            if (checkIcon != null) {
                checkIconRect.width = checkIcon.getIconWidth();
                checkIconRect.height = checkIcon.getIconHeight();
            } else {
                checkIconRect.height = 0;
                checkIconRect.width = 0;
            }
            
            // find bounds of optional arrowIcon
            if (arrowIcon != null) {
                arrowIconRect.width = arrowIcon.getIconWidth();
                arrowIconRect.height = arrowIcon.getIconHeight();
            } else {
                arrowIconRect.height = 0;
                arrowIconRect.width = 0;
            }
            
            // Position the check mark & the label
            textRect.x += checkIconRect.width;
            // Shifts both text and icon right, past the check column.
            iconRect.x += checkIconRect.width;
        }
        
        // The union is used to center the arrow and check on the label height rather than on the
        // whole view.
        Rectangle labelRect = iconRect.union(textRect);
                
        // position the accelerator Text
        acceleratorRect.x += viewRect.width - arrowIconRect.width - acceleratorRect.width;
        // Centers the accelerator vertically in the view: a view 18 high and an accelerator 14
        // high give viewRect.y + 2.
        acceleratorRect.y = viewRect.y + (viewRect.height / 2 - acceleratorRect.height / 2);
            
        // position the arrow icon
        if (isNotTopLevelMenu(mi)) {
            // The arrow sits at the right end of the view width.
            arrowIconRect.x = viewRect.width - arrowIconRect.width;
            arrowIconRect.y = viewRect.y + (labelRect.height / 2 - arrowIconRect.height / 2);

            // position the check mark
            checkIconRect.y = viewRect.y + (labelRect.height / 2 - checkIconRect.height / 2);
            // The check starts at the left edge.
            checkIconRect.x = 0;
        }

        final boolean leftToRight = AquaUtils.isLeftToRight(mi);
        if (!leftToRight) {
            final int w = viewRect.width;
            // Mirrors each box by setting x to w minus its right edge, so a 12-wide check at 0 in
            // a 188-wide view moves to 176.
            checkIconRect.x = w - (checkIconRect.x + checkIconRect.width);
            iconRect.x = w - (iconRect.x + iconRect.width);
            textRect.x = w - (textRect.x + textRect.width);
            acceleratorRect.x = w - (acceleratorRect.x + acceleratorRect.width);
            arrowIconRect.x = w - (arrowIconRect.x + arrowIconRect.width);
        }

        // The gap is added after mirroring, so it moves the label right even in right-to-left
        // layout.
        textRect.x += menuItemGap;
        iconRect.x += menuItemGap;

        return text;
    }
    
    protected void paintCheck(final Graphics g, final JComponent c, final Icon checkIcon) {
        if (isNotTopLevelMenu((JMenuItem)c)) {
            // The check is inset 3 pixels on both axes; nothing is drawn for top-level menus.
            checkIcon.paintIcon(c, g, checkIconRect.x + 3, checkIconRect.y + 3);
        }
    }
    
    /**
     * Returns false only for a JMenu that reports being top level; plain items and submenus count
     * as not top level.
     */
    private boolean isNotTopLevelMenu(final JMenuItem menuItem) {
        boolean result = true;
        if (menuItem instanceof JMenu && (((JMenu)menuItem).isTopLevelMenu())) {
            result = false;
        }
        return result;
    }
}
