/*
 * Tests the TF delegates by painting fresh components into off-screen images and finding which
 * pixel columns hold matching pixels. Setup runs once and registers the delegates, a red disabled
 * foreground and an opaque default for menus before any component exists. Each test paints with
 * paint, measures with columns against DARK, RED or is, and checks positions against fixed pixel
 * bounds. The cases are label and accelerator placement, normal and disabled icons, check and
 * radio marks, top-level menus and submenus, right-to-left layout and the spinner's factory
 * buttons.
 */
package apple.laf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Graphics;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.function.IntPredicate;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JSpinner;
import javax.swing.KeyStroke;
import javax.swing.SpinnerNumberModel;
import javax.swing.UIManager;

import org.junit.BeforeClass;
import org.junit.Test;

import com.tf.common.control.laf.IArrowButtonFactory;

/** The TF delegates as a program installs them, painted into images: no display is needed. */
public class TFAquaDelegatesTest {

    /**
     * Channel sum under 400 of 765: black text (0) passes, white background (765) fails, and a
     * light antialiased edge such as 150,150,150 (450) also fails.
     */
    private static final IntPredicate DARK = rgb -> (rgb >> 16 & 255) + (rgb >> 8 & 255) + (rgb & 255) < 400;
    /**
     * Red must exceed green by more than 100: Color.RED gives 255 and passes, while white and
     * black both give 0 and fail.
     */
    private static final IntPredicate RED = rgb -> (rgb >> 16 & 255) - (rgb >> 8 & 255) > 100;

    @BeforeClass
    public static void installDelegates() {
        // BeforeClass runs once before any test, so every component built in the tests gets these
        // delegates.
        UIManager.put("MenuItemUI", "apple.laf.TFAquaMenuItemUI");
        UIManager.put("CheckBoxMenuItemUI", "apple.laf.TFAquaMenuItemUI");
        UIManager.put("RadioButtonMenuItemUI", "apple.laf.TFAquaMenuItemUI");
        UIManager.put("MenuUI", "apple.laf.TFAquaMenuUI");
        UIManager.put("SpinnerUI", "apple.laf.TFAquaSpinnerUI");
        // Red lets the disabled test find the label with RED, which neither black text nor the
        // white background passes.
        UIManager.put("MenuItem.disabledForeground", Color.RED);
        // With this default set to true, the top-level test's assertFalse on isOpaque checks that
        // a menu on a menu bar ends up not opaque anyway.
        UIManager.put("Menu.opaque", Boolean.TRUE);
    }

    /** Paints c on white at its preferred height, and at the given width or, when 0, its preferred one. */
    private static BufferedImage paint(final JComponent c, final int width) {
        c.setSize(width > 0 ? width : c.getPreferredSize().width, c.getPreferredSize().height);
        // TYPE_INT_RGB has no alpha channel, so every pixel starts at the white fill below.
        final BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
        final Graphics g = image.getGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, c.getWidth(), c.getHeight());
        // paint goes through paintComponent and the delegate's update, just as a real repaint
        // would.
        c.paint(g);
        g.dispose();
        return image;
    }

    /** The leftmost and rightmost columns holding a pixel that passes, and how many do; -1 for none. */
    private static int[] columns(final BufferedImage image, final IntPredicate pixel) {
        // The slots are leftmost column, rightmost column and column count; the two positions stay
        // -1 if nothing matches.
        final int[] found = { -1, -1, 0 };
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                if (pixel.test(image.getRGB(x, y))) {
                    // Only the first match sets the left edge, and because x rises, the last write
                    // to found[1] is the rightmost.
                    found[0] = found[0] < 0 ? x : found[0];
                    found[1] = x;
                    found[2]++;
                    // The break counts each column once: a column with five matching pixels adds
                    // 1.
                    break;
                }
            }
        }
        return found;
    }

    /** An 8 by 8 square that puts back the colour it changes. */
    private static Icon square(final Color color) {
        return new Icon() {
            public void paintIcon(final Component c, final Graphics g, final int x, final int y) {
                final Color saved = g.getColor();
                g.setColor(color);
                g.fillRect(x, y, 8, 8);
                // Restoring the colour keeps the label painted after the icon in the delegate's
                // colour.
                g.setColor(saved);
            }

            public int getIconWidth() {
                return 8;
            }

            public int getIconHeight() {
                return 8;
            }
        };
    }

    private static IntPredicate is(final Color color) {
        // Only the low 24 bits are compared, so the alpha byte that getRGB adds on both sides
        // plays no part.
        return rgb -> (rgb & 0xFFFFFF) == (color.getRGB() & 0xFFFFFF);
    }

    @Test
    public void plainItemDrawsLabelLeftAndAcceleratorRightInsideItsWidth() {
        final JMenuItem plain = new JMenuItem("Open");
        // Without an accelerator, the label starts within 10 pixels of the left edge.
        assertTrue(columns(paint(plain, 120), DARK)[0] < 10);

        final JMenuItem item = new JMenuItem("Open");
        item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.META_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK));
        // Width 0 paints at the preferred width, which the delegate works out.
        final int[] ink = columns(paint(item, 0), DARK);
        assertTrue(item.getWidth() > plain.getPreferredSize().width);
        // The rightmost ink must lie past the plain item's width, where the accelerator sits, yet
        // at least two pixels inside the right edge.
        assertTrue(ink[1] > plain.getPreferredSize().width && ink[1] < item.getWidth() - 2);

        final JMenuItem keyOnly = new JMenuItem("Open");
        keyOnly.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, 0));
        final int[] keyInk = columns(paint(keyOnly, item.getWidth()), DARK);
        // Painted at equal width, both accelerators end in the same column, so the key is
        // right-aligned; two modifier glyphs fill more columns than none.
        assertTrue(ink[1] == keyInk[1] && ink[2] > keyInk[2]);
    }

    @Test
    public void plainItemPaintsItsIconOrWhenDisabledItsDisabledIconAndLabel() {
        final JMenuItem item = new JMenuItem("Print", square(Color.BLUE));
        item.setDisabledIcon(square(Color.GREEN));
        assertTrue(columns(paint(item, 0), is(Color.BLUE))[0] >= 0);

        item.setEnabled(false);
        final BufferedImage image = paint(item, 0);
        assertTrue(columns(image, is(Color.GREEN))[0] >= 0);
        // A disabled item must show only the disabled icon, never the normal one.
        assertEquals(-1, columns(image, is(Color.BLUE))[0]);
        // The red disabled foreground proves the label was drawn in the disabled colour.
        assertTrue(columns(image, RED)[0] >= 0);
    }

    @Test
    public void checkAndRadioItemsMarkLeftOfLabelOnlyWhileSelected() {
        for (final JMenuItem item : new JMenuItem[] { new JCheckBoxMenuItem("Ruler"), new JRadioButtonMenuItem("Ruler") }) {
            final int label = columns(paint(item, 120), DARK)[0];
            item.setSelected(true);
            // Selecting the item adds a mark, which must move the leftmost ink left of where the
            // label began, for example from 20 to 5.
            assertTrue(label > 0 && columns(paint(item, 120), DARK)[0] < label);
        }
        final int listeners = new JMenuItem().getMouseListeners().length;
        assertEquals(listeners, new JRadioButtonMenuItem().getMouseListeners().length);
        // The radio item is expected to have as many mouse listeners as a plain item, and the
        // check item one fewer.
        assertEquals(listeners - 1, new JCheckBoxMenuItem().getMouseListeners().length);
    }

    @Test
    public void topLevelMenuDrawsNoArrowAndSubmenuItsArrowAndWiderGap() {
        final JMenu top = new JMenu("File");
        // Adding the menu to a JMenuBar makes it a top-level menu.
        new JMenuBar().add(top);
        assertFalse(top.isOpaque());
        final int[] topInk = columns(paint(top, 120), DARK);
        // All ink stays within the first 60 of 120 columns, so no arrow is drawn at the right.
        assertTrue(topInk[0] >= 0 && topInk[1] < 60);

        final int[] subInk = columns(paint(new JMenu("File"), 120), DARK);
        // A submenu's rightmost ink falls in the last 12 columns, which is where its arrow goes.
        assertTrue(subInk[1] > 120 - 12);
        // The submenu's label must start further right than a plain item's label.
        assertTrue(subInk[0] > columns(paint(new JMenuItem("File"), 120), DARK)[0]);
    }

    @Test
    public void rightToLeftItemDrawsLabelAtTheRight() {
        final JMenuItem item = new JMenuItem("Open");
        item.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
        // In right-to-left orientation, the label's first ink lies past the middle of 120 columns.
        assertTrue(columns(paint(item, 120), DARK)[0] > 60);
    }

    @Test
    public void spinnerButtonsFromTheFactoryStepTheValue() {
        final JSpinner spinner = new JSpinner(new SpinnerNumberModel(5, 0, 10, 1));
        // The cast works only because SpinnerUI was mapped to the TF spinner delegate; the test
        // then expects no plain arrow button from it.
        final IArrowButtonFactory factory = (IArrowButtonFactory)spinner.getUI();
        assertNull(factory.createTFArrowButton());
        final JButton next = factory.createTFNextButton();
        final JButton previous = factory.createTFPreviousButton();
        // The buttons are added to the spinner so the step listeners can find, by climbing from
        // the button, which spinner to change.
        spinner.add(next);
        spinner.add(previous);
        next.doClick(0);
        assertEquals(6, spinner.getValue());
        previous.doClick(0);
        previous.doClick(0);
        // Starting from 5, one next step gives 6, and two previous steps then give 4.
        assertEquals(4, spinner.getValue());
    }
}
